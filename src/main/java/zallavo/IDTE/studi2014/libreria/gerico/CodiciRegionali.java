package zallavo.IDTE.studi2014.libreria.gerico;

import java.util.Hashtable;

import zallavo.IDTE.studi2014.motore.calcolo.territorialita.TerritorialitaService;

/**
 * Regione della posizione per gli studi con cluster regionali.
 */
public class CodiciRegionali {

	/**
	 * @return per uno studio con cluster regionali (CodiciStudioService.hasClusterRegionali) la
	 *         regione del comune B00101 della posizione, dal file dei comuni della territorialita';
	 *         "" per gli altri studi
	 * @throws Exception se lo studio ha cluster regionali e B00101 manca o non e' nel file
	 */
	public static String getValoreCodiceRegione(String codiceStudio, Hashtable hashCampi) throws Exception {
		// This check comes first, so studies without regional clusters never need B00101. An
		// unknown study throws IllegalArgumentException from CodiciStudioService.
		if (!CodiciStudio.CodiciStudioService.hasClusterRegionali(codiceStudio)) {
			return "";
		}
		Object comune = hashCampi.get("B00101");
		// A blank value counts as missing. The code is trimmed before the lookup.
		if (comune == null || comune.toString().trim().length() == 0) {
			throw new Exception("Comune B00101 assente: serve la regione dello studio " + codiceStudio);
		}
		return TerritorialitaService.getRegione(comune.toString().trim());
	}
}
