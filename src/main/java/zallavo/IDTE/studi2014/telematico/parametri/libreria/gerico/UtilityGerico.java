package zallavo.IDTE.studi2014.telematico.parametri.libreria.gerico;

import zallavo.IDTE.studi2014.libreria.gerico.CodiciStudio.CodiciStudioService;

/**
 * Domande sugli studi di settore per il telematico: risponde CodiciStudio.CodiciStudioService
 * (codicistudio.txt).
 */
public class UtilityGerico {

	/** Studio con i quadri contabili F e G e il campo "Tipo di reddito" sul record S. */
	public static boolean hasDoppioQuadroContabile(String codiceStudio) {
		// These methods only delegate to CodiciStudioService with the same arguments.
		return CodiciStudioService.hasDoppioQuadroContabile(codiceStudio);
	}

	/** Studio evoluto (rivisto) nell'anno indicato. */
	public static boolean isStudioEvolutoAnno(String codiceStudio, int anno) {
		return CodiciStudioService.isStudioEvolutoAnno(codiceStudio, anno);
	}

	/** Studio del lavoro autonomo. */
	public static boolean isLavoroAutonomo(String codiceStudio) {
		return CodiciStudioService.isLavoroAutonomo(codiceStudio);
	}
}
