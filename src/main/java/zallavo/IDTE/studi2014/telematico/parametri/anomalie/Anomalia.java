/*
 * Models one finding on a position's records and turns it into a fixed-layout diagnostic line. A
 * static table maps each three-digit code to its text. The constructors store the key, record
 * type, class and optional field detail, and set a provisional severity. getRecordDgn recomputes
 * the severity from the confirmation flag before formatting, so getGravitaErrore reflects the most
 * recent call.
 */
package zallavo.IDTE.studi2014.telematico.parametri.anomalie;

import java.util.Hashtable;

import it.zallavo.entrate.sco.common.v1.Trace;
import zallavo.IDTE.studi2014.telematico.parametri.campi.GericoModel;
import zallavo.IDTE.studi2014.telematico.parametri.modelSession.ChiaveStudio;

/**
 * Un'anomalia trovata sui record di una posizione: chiave, tipo del record, classe ("scarto",
 * "scarto_confermabile", "anomalia"), codice a tre cifre e testo aggiuntivo (campi e valori separati
 * da '*'). getRecordDgn ne fa il record diagnostico:
 * <pre>codice fiscale(16) codice attivita'(6) progressivo(2) tipo record(1) codice(3) gravita'(2) testo</pre>
 * Gravita': scarto 16; scarto_confermabile 14, 6 se gli errori sono confermati; anomalia 4.
 * Da 14 in su il pacchetto e' scartato.
 */
public class Anomalia {

	private static final int GRAVITA_SCARTO = 16;
	private static final int GRAVITA_SCARTO_CONFERMABILE = 14;
	private static final int GRAVITA_CONFERMATA = 6;
	private static final int GRAVITA_ANOMALIA = 4;

	/**
	 * This table is filled once when the class is initialised and is only read afterwards; its
	 * keys are the values passed as codiceAnomalia.
	 */
	private static final Hashtable TESTI = new Hashtable();
	static {
		String[][] testi = {
			{"005", "Codice attivita' ATECOFIN 1993 non ammesso"},
			{"011", "Dato non numerico"},
			{"013", "Dato formalmente errato"},
			{"127", "Errore nell'elaborazione dei dati"},
			{"178", "Collaboratori o associati senza codice fiscale alfanumerico"},
			{"179", "La somma delle percentuali delle attivita' supera 100"},
			{"180", "Percentuale di un'attivita' secondaria non inferiore a quella dell'attivita' principale"},
			{"405", "Percentuale di lavoro prestato inferiore al 50%"},
			{"407", "Dati degli studi di settore difformi da quelli della dichiarazione"},
			{"408", "Controllo con la dichiarazione non eseguibile"},
			{"410", "Causa di esclusione incompatibile con lo studio presentato"},
			{"411", "Causa di inapplicabilita' incompatibile con lo studio presentato"},
			{"421", "Modello del reddito assente nella dichiarazione"},
			{"434", "Altre spese difformi da quelle della dichiarazione"},
			{"435", "Costo del venduto superiore agli aggi"},
			{"800", "Numero dei quadri multipli zero con quadro multiplo compilato"},
			{"803", "Record corrispondente assente"},
			{"804", "Record duplicato"},
			{"811", "Tipologia del codice attivita' diversa da quella del contribuente"},
			{"812", "Sezione IV dei parametri non compilata"},
			{"813", "Codice fiscale diverso da quello dell'annotazione"},
			{"814", "Piu' dichiarazioni di reddito d'impresa nella stessa busta"},
			{"816", "Busta priva di record"},
			{"817", "Busta con i soli record X"},
			{"818", "Record X senza record S corrispondente"},
			{"902", "Reddito di lavoro autonomo non coerente con compensi e costi"},
			{"907", "Reddito d'impresa non coerente con i componenti positivi e negativi"},
			{"908", "Codice attivita' ATECO 2007 non correlato al codice ATECOFIN 1993"},
			{"960", "Costi degli studi di settore difformi da quelli della dichiarazione"},
			{"961", "Dati dei parametri difformi da quelli della dichiarazione"},
			{"962", "Controllo dei parametri con la dichiarazione non eseguibile"},
			{"964", "Reddito dei parametri non indicato"}};
		for (String[] t : testi) {
			TESTI.put(t[0], t[1]);
		}
	}

	private ChiaveStudio chiave;
	private String tipoRecord;
	private String tipoAnomalia;
	private String codiceAnomalia;
	private String campiErrore;
	/**
	 * This holds the provisional value set by the constructor, with confirmation taken as off,
	 * until getRecordDgn recomputes it.
	 */
	private int gravitaErrore;

	public Anomalia(ChiaveStudio chiave, String tipoRecord, String tipoAnomalia, String codiceAnomalia) {
		this(chiave, tipoRecord, tipoAnomalia, codiceAnomalia, null);
	}

	public Anomalia(ChiaveStudio chiave, String tipoRecord, String tipoAnomalia, String codiceAnomalia, String campiErrore) {
		this.chiave = chiave;
		this.tipoRecord = tipoRecord;
		this.tipoAnomalia = tipoAnomalia;
		this.codiceAnomalia = codiceAnomalia;
		this.campiErrore = campiErrore;
		// The severity is computed without confirmation, so a scarto_confermabile reads 14 here
		// until getRecordDgn is called with confermaErrori true.
		this.gravitaErrore = gravita(false);
	}

	/** Controllo formale fallito sul campo (null se sconosciuto): scarto confermabile 013 con la sua descrizione. */
	public Anomalia(ChiaveStudio chiave, String tipoRecord, GericoModel campo) {
		// A null field leaves campiErrore null, so the line carries only the generic text for 013.
		this(chiave, tipoRecord, "scarto_confermabile", "013", campo == null ? null : campo.getDescription());
	}

	/**
	 * Any class other than the two scarto strings, not just anomalia, falls through to severity 4;
	 * a null tipoAnomalia throws NullPointerException.
	 */
	private int gravita(boolean confermaErrori) {
		if (tipoAnomalia.equals("scarto")) {
			return GRAVITA_SCARTO;
		}
		if (tipoAnomalia.equals("scarto_confermabile")) {
			return confermaErrori ? GRAVITA_CONFERMATA : GRAVITA_SCARTO_CONFERMABILE;
		}
		return GRAVITA_ANOMALIA;
	}

	/** Il record diagnostico dell'anomalia; fissa anche la gravita' secondo i flag. */
	public String getRecordDgn(boolean bancheEPoste, boolean confermaErrori, Trace trace) {
		// This overwrites the stored severity, so what getGravitaErrore returns depends on the
		// last flags used: a scarto_confermabile reads 14, then 6 after a call with true.
		gravitaErrore = gravita(confermaErrori);
		// A code missing from the table leaves testo null, which the format prints as the word
		// null.
		String testo = (String) TESTI.get(codiceAnomalia);
		if (campiErrore != null) {
			testo = testo + ": " + campiErrore;
		}
		// The fields of width 16, 6, 2 and 1 are padded on the right and the code on the left, but
		// longer values are not truncated. %02d writes severity 4 as 04 and 16 as 16.
		return String.format("%-16s%-6s%-2s%-1s%3s%02d%s", chiave.getCodiceFiscale(), chiave.getCodiceAttivita(),
			chiave.getProgressivo(), tipoRecord, codiceAnomalia, gravitaErrore, testo);
	}

	public int getGravitaErrore() {
		return gravitaErrore;
	}
}
