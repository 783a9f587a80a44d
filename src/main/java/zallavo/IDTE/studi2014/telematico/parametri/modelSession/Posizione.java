package zallavo.IDTE.studi2014.telematico.parametri.modelSession;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Hashtable;
import java.util.Vector;

import zallavo.IDTE.studi2014.libreria.gerico.CodiciStudio.CodiciStudioService;
import zallavo.IDTE.studi2014.libreria.io.LettoreRisorse;
import zallavo.IDTE.studi2014.libreria.io.SystemPath;
import zallavo.IDTE.studi2014.telematico.parametri.anomalie.Anomalia;
import zallavo.IDTE.studi2014.telematico.parametri.anomalie.ControlloFormaleException;
import zallavo.IDTE.studi2014.telematico.parametri.campi.CodFiscModel;
import zallavo.IDTE.studi2014.telematico.parametri.campi.GericoModel;
import zallavo.IDTE.studi2014.telematico.parametri.campi.RangeNumericModel;
import zallavo.IDTE.studi2014.telematico.parametri.modelEntity.IConst_risorse;
import zallavo.IDTE.studi2014.telematico.parametri.modelEntity.InterpreteTabellaSet;
import zallavo.IDTE.studi2014.telematico.parametri.utility.CreaChiave;
import zallavo.IDTE.studi2014.telematico.parametri.utility.MetodiUtili;

/**
 * Una posizione: la chiave, i campi della tabella di definizione (la tabella dello studio in
 * dati_gerico per il record S, parametri.txt per il record U), un modello per riga di campo secondo il
 * tipo di beans.txt, e gli errori formali trovati leggendo i record.
 * Dopo la testa (colonna 102) il record S ha i campi delle sezioni S, uno dopo l'altro; i record T e
 * U hanno campi di 24 caratteri: codice (8, allineato a sinistra) e valore (16). Un codice vuoto chiude
 * il record. I campi del quadro multiplo (sezione "QM", il primo campo e' il numero dei quadri) del
 * modulo k maggiore di 1 hanno il codice "codice#k".
 */
public class Posizione {

	/**
	 * Zero-based offset of column 102, where the fields after the head start.
	 */
	private static final int INIZIO_CAMPI = 101;
	private static final int LUNGHEZZA_CODICE = 8;
	/**
	 * Code (8) plus value (16).
	 */
	private static final int LUNGHEZZA_CAMPO = 24;

	/** tipo -> {classe, lunghezza} di beans.txt */
	private static Hashtable tipi;

	public Vector v_out;

	private ChiaveStudio chiave;
	private String tipoRecord;
	private Hashtable campi = new Hashtable();
	private Vector campiS = new Vector();
	private Vector quadroMultiplo = new Vector();
	private String codiceNumeroQM = "";
	private Vector messaggioErrore = new Vector();
	private RangeNumericModel modelloDichiarazione =
		new RangeNumericModel("ModelloDichiarazione", "Modello dichiarazione", 2, 1, 11);

	public Posizione(ChiaveStudio chiave, String tipoRecord) {
		this.chiave = chiave;
		this.tipoRecord = tipoRecord;
		// For any record but U the studio code must be non-null; it names the dati_gerico table.
		String tabella = tipoRecord.equals("U") ? IConst_risorse.FILE_PARAMETRI
			: MetodiUtili.getPathFileDatiGerico(chiave.getCodiceStudio().toUpperCase() + IConst_risorse.SUFFISSO_DATI);
		SezioneTabella[] sezioni = new InterpreteTabellaSet(tabella).getSezioni();
		for (int i = 0; i < sezioni.length; i++) {
			String[] righe = sezioni[i].getRighe();
			for (int r = 0; r < righe.length; r++) {
				if (righe[r].trim().length() == 0) {
					continue;
				}
				// Row parts: [0] type, [1] code, [2] description, [3] length when the type has
				// none.
				String[] campo = righe[r].trim().split("\\*");
				if (sezioni[i].getRecord().equalsIgnoreCase("S")) {
					// Free-space rows are kept here too, so that they still move the offset of the
					// following S fields.
					campiS.addElement(campo);
				}
				// '#' segna lo spazio libero, senza campo
				if (righe[r].indexOf('#') != -1) {
					continue;
				}
				// A duplicate code replaces the earlier model.
				campi.put(campo[1], creaCampo(campo, campo[1]));
				if (sezioni[i].isQuadroMultiplo()) {
					// Only the first field of the first QM section becomes the count of quadri; it
					// is never added to quadroMultiplo.
					if (codiceNumeroQM.length() == 0) {
						codiceNumeroQM = campo[1];
					} else {
						quadroMultiplo.addElement(campo);
					}
				}
			}
		}
	}

	/**
	 * Loads beans.txt once under the class lock; an unknown type throws IllegalArgumentException.
	 */
	private static synchronized String[] getTipo(String tipo) {
		if (tipi == null) {
			Hashtable letti = new Hashtable();
			try (BufferedReader br = new BufferedReader(new InputStreamReader(
					new LettoreRisorse().creaInputStreamDaJar(SystemPath.FILE_BEANS_GERICO)))) {
				for (String riga = br.readLine(); riga != null; riga = br.readLine()) {
					// A line "tipo=classe*lunghezza" splits into three parts; without a length "0"
					// is stored, meaning the row decides.
					String[] parti = riga.split("[=*]");
					letti.put(parti[0], new String[] {parti[1], parti.length > 2 ? parti[2] : "0"});
				}
			} catch (IOException e) {
				throw new IllegalArgumentException(e.getMessage(), e);
			}
			tipi = letti;
		}
		String[] classe = (String[]) tipi.get(tipo);
		if (classe == null) {
			throw new IllegalArgumentException("Tipo di campo " + tipo + " assente in beans.txt");
		}
		return classe;
	}

	/** Lunghezza del campo: quella del tipo in beans.txt, se positiva, altrimenti quella della riga. */
	private static int lunghezza(String[] campo) {
		int lunghezza = Integer.parseInt(getTipo(campo[0])[1]);
		// Digits up to the first non-digit, e.g. "12N" gives 12; a row starting with a non-digit
		// throws NumberFormatException.
		return lunghezza > 0 ? lunghezza : Integer.parseInt(campo[3].replaceAll("[^0-9].*", ""));
	}

	private static GericoModel creaCampo(String[] campo, String codice) {
		String classe = getTipo(campo[0])[0];
		int lunghezza = lunghezza(campo);
		if (classe.equals("RangeNumericModel")) {
			// For example, length 3 gives the range -999..999.
			long massimo = (long) Math.pow(10, lunghezza) - 1;
			return new RangeNumericModel(codice, campo[2], lunghezza, -massimo, massimo);
		}
		if (classe.equals("CodFiscModel")) {
			return new CodFiscModel(codice, campo[2], false);
		}
		return new GericoModel(codice, campo[2], lunghezza);
	}

	/**
	 * Legge i record della posizione: il record S (campi posizionali e modello di dichiarazione della
	 * testa) e i record T, o il record U. Gli errori formali vanno in getMessaggioErrore.
	 */
	public void leggiRecords(Vector records) {
		for (int i = 0; i < records.size(); i++) {
			String record = (String) records.elementAt(i);
			if (record.startsWith("S")) {
				leggiRecordS(record);
			} else {
				leggiCampi(record);
			}
		}
	}

	private void leggiRecordS(String record) {
		imposta(modelloDichiarazione, CreaChiave.getCampoTesta(record, "ModelloDichiarazione"), "S");
		int inizio = INIZIO_CAMPI;
		for (int i = 0; i < campiS.size(); i++) {
			String[] campo = (String[]) campiS.elementAt(i);
			int lunghezza = lunghezza(campo);
			// A field past the end of the record is skipped and a cut one is passed partially.
			int fine = Math.min(inizio + lunghezza, record.length());
			GericoModel gm = (GericoModel) campi.get(campo[1]);
			// gm is null for free-space rows, which are only skipped.
			if (gm != null && inizio < fine) {
				imposta(gm, record.substring(inizio, fine), "S");
			}
			// The offset grows even for skipped fields, so later fields keep their columns.
			inizio += lunghezza;
		}
	}

	private void leggiCampi(String record) {
		String tipo = record.substring(0, 1);
		RangeNumericModel modulo = new RangeNumericModel("NumeroModulo", "Numero modulo", 4, 1, 9999);
		imposta(modulo, CreaChiave.getCampoTesta(record, "NumeroModulo"), tipo);
		int numeroModulo = Integer.parseInt(modulo.getValue());
		// Only whole 24-character fields are read; a shorter tail is ignored.
		for (int i = INIZIO_CAMPI; i + LUNGHEZZA_CAMPO <= record.length(); i += LUNGHEZZA_CAMPO) {
			String codice = record.substring(i, i + LUNGHEZZA_CODICE).trim();
			if (codice.length() == 0) {
				break;
			}
			GericoModel gm = (GericoModel) campi.get(codice);
			String[] campoQM = getCampoQM(codice);
			// From module 2 on, a QM field gets its own model "codice#k", created from the QM row
			// the first time it is met.
			if (numeroModulo > 1 && campoQM != null) {
				String codiceModulo = codice + "#" + numeroModulo;
				gm = (GericoModel) campi.get(codiceModulo);
				if (gm == null) {
					gm = creaCampo(campoQM, codiceModulo);
					campi.put(codiceModulo, gm);
				}
			}
			if (gm == null) {
				// An unknown code is recorded as anomaly 013, and reading goes on with the next
				// field.
				messaggioErrore.addElement(new Anomalia(chiave, tipo, "scarto_confermabile", "013", codice));
			} else {
				imposta(gm, record.substring(i + LUNGHEZZA_CODICE, i + LUNGHEZZA_CAMPO), tipo);
			}
		}
	}

	private String[] getCampoQM(String codice) {
		for (int i = 0; i < quadroMultiplo.size(); i++) {
			String[] campo = (String[]) quadroMultiplo.elementAt(i);
			if (campo[1].equals(codice)) {
				return campo;
			}
		}
		return null;
	}

	/** Un valore tutto di spazi lascia il campo al valore predefinito. */
	private void imposta(GericoModel gm, String valore, String tipo) {
		if (valore.trim().length() == 0) {
			return;
		}
		try {
			gm.setValore(valore);
		} catch (ControlloFormaleException cfe) {
			// A formal error does not stop the reading: the anomaly is stored and the remaining
			// fields are still set.
			messaggioErrore.addElement(new Anomalia(chiave, tipo, gm));
		}
	}

	public ChiaveStudio getChiave() {
		return chiave;
	}

	public String getTipoRecord() {
		return tipoRecord;
	}

	/** Le anomalie (Anomalia) trovate leggendo i record. */
	public Vector getMessaggioErrore() {
		return messaggioErrore;
	}

	/** Studio di tipo questionario (mai per il record U). */
	public boolean isQuestionario() {
		return !tipoRecord.equals("U") && CodiciStudioService.isQuestionario(chiave.getCodiceStudio());
	}

	/** Modello di dichiarazione della testa del record S (0 se non letto). */
	public int getModelloDichiarazione() {
		return Integer.parseInt(modelloDichiarazione.getValue());
	}

	public GericoModel getCampo(String codiceCampo) {
		return (GericoModel) campi.get(codiceCampo);
	}

	/** I campi per codice (la tabella viva). */
	public Hashtable getCampi() {
		return campi;
	}

	/** I campi del quadro multiplo, righe della tabella divise sugli '*': [1] e' il codice. */
	public Vector getQuadroMultiplo() {
		return quadroMultiplo;
	}

	/** Il codice del numero dei quadri multipli, "" se lo studio non ne ha. */
	public String getCodiceNumeroQM() {
		return codiceNumeroQM;
	}
}
