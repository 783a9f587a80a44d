package zallavo.IDTE.studi2014.telematico.parametri.campi;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Hashtable;
import java.util.Vector;

import zallavo.IDTE.studi2014.libreria.gerico.CodiciStudio.CodiciStudioService;
import zallavo.IDTE.studi2014.libreria.io.LettoreRisorse;
import zallavo.IDTE.studi2014.telematico.parametri.anomalie.ControlloFormaleException;
import zallavo.IDTE.studi2014.telematico.parametri.modelEntity.IConst_risorse;

/**
 * Codice attivita'. Il campo "CodiceAttivita93" e' un codice ATECOFIN 1993 (5 cifre), ogni altro un
 * codice ATECO 2007 (6 cifre). Sul record S il codice 2007 deve avere uno studio in codicistudio.txt;
 * sul record U i codici devono stare nelle tabelle di PATH_PARAMETRI: atti2007.txt
 * ({@code codice;descrizione}), attivita.txt ({@code codice;tipologia;descrizione}, tipologia 1 impresa,
 * 2 lavoro autonomo, 3 entrambi, 4 non ammesso) e il raccordo raccordo19932007.txt
 * ({@code codice2007;codice1993}, ordinato per codice 2007).
 */
public class CodAttModel extends GericoModel {

	private static Hashtable attivita2007;
	private static Hashtable tipologie1993;
	private static Vector raccordo2007;
	private static Vector raccordo1993;

	private String tipoRecord;
	private boolean ateco1993;
	private String tipologia = "";

	/** @throws IllegalArgumentException se le tabelle del record U non si possono leggere */
	public CodAttModel(String code, String description, String tipoRecord) throws IllegalArgumentException {
		// Length 5 for codes ending in "93", otherwise 6, so the length check in setValore also
		// separates the two codings.
		super(code, description, code.endsWith("93") ? 5 : 6);
		this.tipoRecord = tipoRecord;
		this.ateco1993 = code.endsWith("93");
		// Only U records load the tables; on other records they may stay null and setValore uses
		// CodiciStudioService instead.
		if (tipoRecord.equals("U")) {
			caricaTabelle();
		}
	}

	private static synchronized void caricaTabelle() {
		// raccordo1993 is assigned last, so a non-null value means all four tables are complete.
		if (raccordo1993 != null) {
			return;
		}
		// Built in locals and published at the end, so a read failure leaves the tables null and
		// the next U constructor retries.
		Hashtable a2007 = new Hashtable();
		Hashtable t1993 = new Hashtable();
		Vector r2007 = new Vector();
		Vector r1993 = new Vector();
		for (String[] riga : leggi(IConst_risorse.FILE_PARAMETRI_ATTIVITA)) {
			// Only the first two columns are kept; a line with a single column throws
			// ArrayIndexOutOfBoundsException.
			a2007.put(riga[0], riga[1]);
		}
		for (String[] riga : leggi(IConst_risorse.FILE_PARAMETRI_ATTIVITA_93)) {
			// For attivita.txt the second column is the tipologia, not the description.
			t1993.put(riga[0], riga[1]);
		}
		for (String[] riga : leggi(IConst_risorse.FILE_PARAMETRI_ATTIVITA_RACCORDO)) {
			// The same index in both vectors links a 2007 code to its 1993 code; file order is
			// preserved.
			r2007.addElement(riga[0]);
			r1993.addElement(riga[1]);
		}
		attivita2007 = a2007;
		tipologie1993 = t1993;
		raccordo2007 = r2007;
		raccordo1993 = r1993;
	}

	private static Vector<String[]> leggi(String risorsa) {
		Vector<String[]> righe = new Vector<String[]>();
		try (BufferedReader br = new BufferedReader(new InputStreamReader(new LettoreRisorse().creaInputStreamDaJar(risorsa)))) {
			for (String riga = br.readLine(); riga != null; riga = br.readLine()) {
				if (riga.trim().length() > 0) {
					// Blank lines are skipped; the line is trimmed before splitting, but single
					// fields are not.
					righe.addElement(riga.trim().split(";"));
				}
			}
		} catch (IOException e) {
			throw new IllegalArgumentException("Tabella dei codici attivita' non leggibile: " + risorsa, e);
		}
		return righe;
	}

	/** Controlla il codice (cifre, lunghezza, presenza in tabella) e, per il 1993, ne prende la tipologia. */
	public void setValore(String valore) throws ControlloFormaleException {
		String v = valore == null ? "" : valore.trim();
		if (v.length() != lunghezza || !v.chars().allMatch(Character::isDigit)) {
			throw errore(v);
		}
		boolean presente;
		if (!tipoRecord.equals("U")) {
			// On records other than U only 2007 codes listed in codicistudio.txt are accepted.
			presente = CodiciStudioService.getCodiceStudio(v) != null;
		} else if (ateco1993) {
			presente = tipologie1993.containsKey(v);
			// A rejected 1993 code clears the tipologia before the exception is thrown.
			tipologia = presente ? (String) tipologie1993.get(v) : "";
		} else {
			presente = attivita2007.containsKey(v);
		}
		if (!presente) {
			throw errore(v);
		}
		// valore is left unchanged when any check fails.
		this.valore = v;
	}

	/** Tipologia del codice 1993: "1" impresa, "2" lavoro autonomo, "3" entrambi, "4" non ammesso. */
	public String getTipologia() {
		return tipologia;
	}

	public void setTipologia(String tipologia) {
		this.tipologia = tipologia;
	}

	/** Codici 2007 del raccordo, paralleli a getV_codatt_racc_1993. */
	public Vector getV_codatt_racc_2007() {
		return raccordo2007;
	}

	public Vector getV_codatt_racc_1993() {
		return raccordo1993;
	}

	/** Lo studio di settore del codice 2007 impostato (codicistudio.txt), null se nessuno. */
	public String getCodiceStudio() {
		return CodiciStudioService.getCodiceStudio(valore);
	}
}
