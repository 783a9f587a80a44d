package zallavo.IDTE.studi2014.telematico.parametri.utility;

import java.io.IOException;
import java.util.Hashtable;
import java.util.Vector;

import zallavo.IDTE.studi2014.libreria.gerico.CodiciStudio.CodiciStudioService;
import zallavo.IDTE.studi2014.telematico.parametri.anomalie.Anomalia;
import zallavo.IDTE.studi2014.telematico.parametri.anomalie.ControlloFormaleException;
import zallavo.IDTE.studi2014.telematico.parametri.campi.CodAttModel;
import zallavo.IDTE.studi2014.telematico.parametri.campi.CodFiscModel;
import zallavo.IDTE.studi2014.telematico.parametri.modelEntity.IConst_risorse;
import zallavo.IDTE.studi2014.telematico.parametri.modelEntity.LeggiRisorsePerParametri;
import zallavo.IDTE.studi2014.telematico.parametri.modelSession.ChiaveAnnotazione;
import zallavo.IDTE.studi2014.telematico.parametri.modelSession.ChiaveStudio;

/**
 * Legge i campi della testa dei record. Le posizioni vengono dalle tabelle della testa, lette con
 * LeggiRisorsePerParametri.leggiTesta: testa.txt per i record Q, R, S, T, X e testa_parametri.txt per
 * i record U; ogni campo comincia dove finisce il precedente, dalla colonna 1.
 */
public class CreaChiave {

	/** Il codice attivita' del record S in elaborazione (ATECO 2007, con il suo studio). */
	public static CodAttModel codAtt = new CodAttModel("CodiceAttivita", "Codice attivita' ATECO 2007", "S");

	private static Hashtable testa;
	private static Hashtable testaParametri;
	private static Vector anomalie = new Vector();

	/** Carica le tabelle della testa. */
	public CreaChiave() {
		// Both head tables are loaded together on first use, under the class lock.
		getTesta(false);
	}

	private static synchronized Hashtable getTesta(boolean parametri) {
		if (testa == null) {
			testa = caricaTesta(IConst_risorse.FILE_GERICO_TESTA);
			testaParametri = caricaTesta(IConst_risorse.FILE_PARAMETRI_TESTA);
		}
		return parametri ? testaParametri : testa;
	}

	/** codice -> {inizio (da 0), lunghezza}; i campi "#" (spazio libero) contano solo per la posizione. */
	private static Hashtable caricaTesta(String file) {
		Vector campi = new Vector();
		try {
			new LeggiRisorsePerParametri().leggiTesta(campi, file);
		} catch (IOException e) {
			throw new IllegalArgumentException(e.getMessage(), e);
		}
		Hashtable posizioni = new Hashtable();
		// Offsets accumulate, e.g. lengths 1 and 16 give {0,1} and {1,16}; free-space rows shift
		// everything after them.
		int inizio = 0;
		for (int i = 0; i < campi.size(); i++) {
			String[] campo = (String[]) campi.elementAt(i);
			int lunghezza = Integer.parseInt(campo[1].trim());
			posizioni.put(campo[0], new int[] {inizio, lunghezza});
			inizio += lunghezza;
		}
		return posizioni;
	}

	/**
	 * Il testo del campo della testa (testa_parametri.txt per i record U), "" oltre la fine del record.
	 * @throws IllegalArgumentException se la testa non ha il campo
	 */
	public static String getCampoTesta(String record, String codice) {
		// Records starting with "U" use testa_parametri.txt, all others testa.txt.
		int[] posizione = (int[]) getTesta(record.startsWith("U")).get(codice);
		if (posizione == null) {
			throw new IllegalArgumentException("Campo " + codice + " assente nella testa dei record");
		}
		// A record shorter than the field returns the part it has, or "" if the field starts past
		// its end.
		int fine = Math.min(posizione[0] + posizione[1], record.length());
		return posizione[0] < fine ? record.substring(posizione[0], fine) : "";
	}

	public static String getCodFisc(String record) {
		return getCampoTesta(record, "CodiceFiscale").trim();
	}

	/** Codice attivita' ATECO 2007 del record. */
	public static String getCodAtt(String record) {
		return getCampoTesta(record, "CodiceAttivita").trim();
	}

	/** Record U: codice attivita' ATECOFIN 1993. */
	public static String getCodAtt93(String record) {
		return getCampoTesta(record, "CodiceAttivita93").trim();
	}

	/** Progressivo dell'unita' produttiva, come scritto (due cifre). */
	public static String getProg(String record) {
		// Not trimmed, so " 1" and "01" give different keys.
		return getCampoTesta(record, "Progressivo");
	}

	public static String getAnno(String record) {
		return getCampoTesta(record, "Anno");
	}

	public static String getTipoRecord(String record) {
		return record.substring(0, 1);
	}

	/** Record S degli studi con doppio quadro contabile: tipo di reddito (1 impresa, 2 lavoro autonomo). */
	public static String getTipoReddito2008(String record) {
		return getCampoTesta(record, "TipoReddito").trim();
	}

	/** Record U: vero se il flag di non conformita' vale 1. */
	public static boolean getFlagNonConformita(String record) {
		// Not trimmed, so only an exact "1" counts.
		return getCampoTesta(record, "FlagNonConformita").equals("1");
	}

	public static String getModelloDichParametri(String record) {
		return getCampoTesta(record, "ModelloDichiarazione").trim();
	}

	/** Record U: 1 reddito d'impresa, 2 lavoro autonomo. */
	public static String getTipologiaContribuente(String record) {
		return getCampoTesta(record, "TipologiaContribuente").trim();
	}

	/** Record U: percentuale dei ricavi dell'attivita' ATECO 2007 (tre cifre). */
	public static String getPercAtt2007(String record) {
		return getCampoTesta(record, "PercAtt2007");
	}

	/**
	 * Tipo di reddito del modello di dichiarazione del record.
	 * @throws NumberFormatException se il modello non e' numerico
	 */
	public static int getTipoReddInModDich(String record) {
		// A blank field throws NumberFormatException too.
		return getTipoReddInModDich(Integer.parseInt(getCampoTesta(record, "ModelloDichiarazione").trim()));
	}

	/** Modelli 1, 4, 8: reddito d'impresa (1); 3, 6, 10: lavoro autonomo (2); gli altri 0. */
	public static int getTipoReddInModDich(int modelloDichiarazione) {
		switch (modelloDichiarazione) {
			case 1 :
			case 4 :
			case 8 :
				return 1;
			case 3 :
			case 6 :
			case 10 :
				return 2;
			default :
				return 0;
		}
	}

	/** Chiave del record S, T o X: codice fiscale, codice attivita', progressivo e lo studio dell'attivita'. */
	public static ChiaveStudio getChiaveDoc(String record) {
		String codiceAttivita = getCodAtt(record);
		// getCodAtt is read once, so the key and its studio agree.
		return new ChiaveStudio(getCodFisc(record), codiceAttivita, getProg(record), CodiciStudioService.getCodiceStudio(codiceAttivita));
	}

	/**
	 * Chiave del record di annotazione Q o R.
	 * @throws ControlloFormaleException se il codice fiscale e' errato; l'anomalia e' in getAnomalie
	 */
	public static ChiaveAnnotazione getChiaveDocAS(String record, String tipoRecord) throws ControlloFormaleException {
		// Replaced on every call, so getAnomalie holds only this call's anomaly.
		anomalie = new Vector();
		CodFiscModel codiceFiscale = new CodFiscModel("CodiceFiscale", "Codice fiscale", true);
		try {
			codiceFiscale.setValore(getCodFisc(record));
		} catch (ControlloFormaleException cfe) {
			// The key is built from the raw code, since the model has rejected it.
			anomalie.addElement(new Anomalia(new ChiaveStudio(getCodFisc(record)), tipoRecord, codiceFiscale));
			throw cfe;
		}
		return new ChiaveAnnotazione(codiceFiscale.getValue());
	}

	/** Le anomalie dell'ultimo getChiaveDocAS. */
	public static Vector getAnomalie() {
		return anomalie;
	}
}
