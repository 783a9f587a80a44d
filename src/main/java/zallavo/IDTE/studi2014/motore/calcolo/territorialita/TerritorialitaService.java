package zallavo.IDTE.studi2014.motore.calcolo.territorialita;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Hashtable;
import java.util.Vector;

import zallavo.IDTE.studi2014.libreria.io.LettoreRisorse;
import zallavo.IDTE.studi2014.libreria.io.SystemPath;

/**
 * Dati della territorialita'. I file sono testo, campi separati da ';', una riga per chiave
 * (comune, provincia o regione) nella prima colonna; sono letti una volta e tenuti in memoria.
 */
public class TerritorialitaService {

	/** Cartella (risorsa del classpath) dei file della territorialita', terminata dal separatore. */
	public static final String PATH_TERRITORIALITA = "/finanze/IDTE/studi2014/risorse/dati/territorialita/";

	/**
	 * Keyed by full resource path, and entries are never removed. Each file is read at most once
	 * per JVM and the same Vector is handed to every caller.
	 */
	private static final Hashtable<String, Vector<String[]>> righeLette = new Hashtable<String, Vector<String[]>>();

	/**
	 * @param nomeFile nome del file sotto PATH_TERRITORIALITA
	 * @return le righe non vuote del file, ciascuna divisa sui ';'
	 */
	public static Vector<String[]> leggiRighe(String nomeFile) throws Exception {
		return leggi(PATH_TERRITORIALITA + nomeFile);
	}

	/** Le righe della risorsa del classpath percorso, come leggiRighe. */
	private static synchronized Vector<String[]> leggi(String percorso) throws Exception {
		Vector<String[]> righe = righeLette.get(percorso);
		if (righe == null) {
			righe = new Vector<String[]>();
			try (BufferedReader reader = new BufferedReader(new InputStreamReader(
					new LettoreRisorse().creaInputStreamDaJar(percorso), StandardCharsets.UTF_8))) {
				String riga;
				while ((riga = reader.readLine()) != null) {
					// Blank lines are skipped, so row 0 is the first non-blank line: the header in
					// the minimi files.
					if (riga.trim().length() > 0) {
						// String.split drops trailing empty fields, so a row ending in ';' has
						// fewer columns than its separators suggest.
						String[] campi = riga.split(";");
						for (int i = 0; i < campi.length; i++) {
							campi[i] = campi[i].trim();
						}
						righe.add(campi);
					}
				}
			}
			righeLette.put(percorso, righe);
		}
		return righe;
	}

	/**
	 * @return la riga del file con la chiave nella prima colonna
	 * @throws Exception se la chiave non e' nel file (il messaggio nomina chiave e file)
	 */
	public static String[] getRiga(String nomeFile, String chiave) throws Exception {
		return cerca(PATH_TERRITORIALITA + nomeFile, chiave);
	}

	/** getRiga sulla risorsa del classpath percorso. */
	private static String[] cerca(String percorso, String chiave) throws Exception {
		for (String[] riga : leggi(percorso)) {
			// The match ignores case and the first matching row wins, so a later duplicate key is
			// never returned.
			if (riga[0].equalsIgnoreCase(chiave)) {
				return riga;
			}
		}
		throw new Exception("Codice " + chiave + " assente dal file " + percorso);
	}

	/** @return i valori numerici della riga della chiave, dopo la prima colonna */
	public static double[] getValori(String nomeFile, String chiave) throws Exception {
		String[] riga = getRiga(nomeFile, chiave);
		// A non-numeric value makes parseDouble throw NumberFormatException. Only the first column
		// is skipped.
		double[] valori = new double[riga.length - 1];
		for (int i = 1; i < riga.length; i++) {
			valori[i - 1] = Double.parseDouble(riga[i]);
		}
		return valori;
	}

	/** @return quanti valori segue la chiave nella prima riga del file */
	public static int getNumeroValori(String nomeFile) throws Exception {
		Vector<String[]> righe = leggiRighe(nomeFile);
		// An empty file gives 0 instead of failing on get(0).
		return righe.isEmpty() ? 0 : righe.get(0).length - 1;
	}

	/** @return la sigla della provincia del comune (codice catastale) */
	public static String getProvincia(String comune) throws Exception {
		// In the cadastral file, column 1 is the province and column 2 the region. An unknown
		// comune throws from cerca.
		return cerca(SystemPath.FILE_CODICE_CATASTALE_PROVINCIA_REGIONE, comune)[1];
	}

	/** @return il codice della regione del comune (codice catastale) */
	public static String getRegione(String comune) throws Exception {
		return cerca(SystemPath.FILE_CODICE_CATASTALE_PROVINCIA_REGIONE, comune)[2];
	}

	/**
	 * Chiave con cui cercare un comune in un file territoriale.
	 * @param regionale true: la regione del comune (prevale su provinciale)
	 * @param provinciale true: la provincia del comune; con entrambi false il comune stesso
	 */
	public static String getChiave(String comune, boolean regionale, boolean provinciale) throws Exception {
		if (regionale) {
			return getRegione(comune);
		}
		return provinciale ? getProvincia(comune) : comune;
	}
}
