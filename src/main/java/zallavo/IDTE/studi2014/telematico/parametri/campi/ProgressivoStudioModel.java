package zallavo.IDTE.studi2014.telematico.parametri.campi;

import zallavo.IDTE.studi2014.telematico.parametri.anomalie.ControlloFormaleException;

/**
 * Numero progressivo dell'unita' produttiva: esattamente {@code lunghezza} cifre (con gli zeri
 * iniziali, "01") nell'intervallo min..max.
 */
public class ProgressivoStudioModel extends RangeNumericModel {

	public ProgressivoStudioModel(String code, String description, int lunghezza, int min, int max) {
		super(code, description, lunghezza, min, max);
	}

	public void setValore(String valore) throws ControlloFormaleException {
		// Length is checked before trimming, so " 1" with length 2 is rejected; the superclass
		// then stores "01" as "1".
		if (valore == null || valore.length() != lunghezza) {
			throw errore(valore);
		}
		super.setValore(valore);
	}
}
