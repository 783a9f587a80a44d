package zallavo.IDTE.studi2014.telematico.parametri.anomalie;

/**
 * Il valore di un campo non supera il suo controllo formale (lunghezza, numerico, intervallo,
 * codice fiscale o codice attivita' non valido).
 */
public class ControlloFormaleException extends Exception {

	/**
	 * Checked, so every setValore caller has to handle a failed check.
	 */
	public ControlloFormaleException(String messaggio) {
		super(messaggio);
	}
}
