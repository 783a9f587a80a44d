package zallavo.IDTE.studi2014.motore.crisi;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.util.Hashtable;

import zallavo.IDTE.studi2014.libreria.gerico.GericoConstants;
import zallavo.IDTE.studi2014.libreria.io.SystemPath;
import zallavo.IDTE.studi2014.motore.common.CalcoliUtili;

/**
 * Base dei correttivi crisi: la posizione (hash di stringhe), il tipo di reddito (TipRedd: 2
 * lavoro autonomo, altrimenti impresa), il numero dei cluster dello studio, il ricavo dichiarato
 * dell'anno corrente e la traccia del correttivo (getFileTrace).
 */
public abstract class CorrettivoCrisi {

	protected Hashtable hashCampi;
	protected int tipoReddito;
	protected int numeroCluster;
	/** Ricavo dichiarato dell'anno corrente: quadro F o G secondo il tipo di reddito. */
	protected double RIC_CONG_ANNO_CORRENTE;

	private final String codiceCorrettivo;

	public CorrettivoCrisi(Hashtable hashCampi, String codiceCorrettivo) throws Exception {
		this.hashCampi = hashCampi;
		this.codiceCorrettivo = codiceCorrettivo;
		Object tipRedd = hashCampi.get("TipRedd");
		// A missing or blank TipRedd means business income. A non-numeric one throws
		// NumberFormatException.
		tipoReddito = tipRedd == null || tipRedd.toString().trim().length() == 0
				? GericoConstants.TIPO_REDDITO_IMPRESA : Integer.parseInt(tipRedd.toString().trim());
		// Computed once, after hashCampi and tipoReddito are set. Later changes to the hash do not
		// update it.
		RIC_CONG_ANNO_CORRENTE = calcolaRicavoDichiarato();
	}

	/**
	 * Quadro G: G00101 + G00201. Quadro F: max(0, F00101 + F00201 - F00202 + (F00701 - F00702)
	 * - (F00601 - F00602)).
	 */
	private double calcolaRicavoDichiarato() throws Exception {
		if (tipoReddito == GericoConstants.TIPO_REDDITO_AUTONOMO) {
			return valore("G00101") + valore("G00201");
		}
		// Each term is net of its 02 column: F00601 = 100 and F00602 = 20 give 80.
		double esistenze = valore("F00601") - valore("F00602");
		double rimanenze = valore("F00701") - valore("F00702");
		// Revenue 1000 with stock 300 at the end and 100 at the start gives 1200. A negative total
		// is raised to 0.
		return Math.max(0.0, valore("F00101") + valore("F00201") - valore("F00202") + rimanenze - esistenze);
	}

	private double valore(String codice) throws Exception {
		return CalcoliUtili.getDoubleValue(codice, hashCampi);
	}

	/** Numero dei gruppi omogenei dello studio (uno per cluster dell'analisi discriminante). */
	public void setNumeroCluster(int numeroCluster) {
		this.numeroCluster = numeroCluster;
	}

	/** File della traccia del correttivo: SystemPath.FILE_TRACE_CORRETTIVO. */
	protected String getFileTrace() {
		return SystemPath.FILE_TRACE_CORRETTIVO;
	}

	/** Aggiunge in fondo alla traccia (getFileTrace, cartella creata se manca) la riga "codice: messaggio". */
	protected void trace(String messaggio) throws Exception {
		File file = new File(getFileTrace());
		// The folder must exist before FileWriter opens the file.
		file.getParentFile().mkdirs();
		// Opened in append mode and reopened for every line, so lines from successive runs
		// accumulate.
		try (PrintWriter out = new PrintWriter(new FileWriter(file, true))) {
			out.println(codiceCorrettivo + ": " + messaggio);
		}
	}

	/** Posizione congrua: ricavo dichiarato non inferiore al ricavo puntuale di riferimento KNRIST. */
	protected boolean isCongruoNormalita() throws Exception {
		// An absent KNRIST counts as 0, so any non-negative revenue is congruous.
		return RIC_CONG_ANNO_CORRENTE >= valore("KNRIST");
	}

	/** File dei coefficienti del correttivo 2 (variazione dei costi del cluster) per tipo di reddito. */
	protected String discriminaFileCorr2PerTipologia() throws Exception {
		return tipoReddito == GericoConstants.TIPO_REDDITO_AUTONOMO
				? SystemPath.FILE_CORRETTIVO_CRISI2_AUT : SystemPath.FILE_CORRETTIVO_CRISI2_IMP;
	}

	/**
	 * File dei coefficienti del correttivo 3 per tipo di reddito: strutturale (ponderati per
	 * cluster) o territoriale (ponderati per cluster territoriali).
	 */
	protected String discriminaFileCorr3PerTipologia(boolean strutturale) throws Exception {
		if (tipoReddito == GericoConstants.TIPO_REDDITO_AUTONOMO) {
			return strutturale ? SystemPath.FILE_CORRETTIVO_CRISI3_STR_AUT : SystemPath.FILE_CORRETTIVO_CRISI3_TER_AUT;
		}
		return strutturale ? SystemPath.FILE_CORRETTIVO_CRISI3_STR_IMP : SystemPath.FILE_CORRETTIVO_CRISI3_TER_IMP;
	}

	/** Il correttivo si applica alla posizione. */
	public abstract boolean isCrisiApplicabile() throws Exception;
}
