package zallavo.IDTE.studi2014.telematico.parametri.modelSession;

/**
 * Chiave di un record di annotazione Q o R: il codice fiscale.
 */
public class ChiaveAnnotazione {

	/**
	 * Compared by identity, since no equals or hashCode is defined here.
	 */
	private String codiceFiscale;

	public ChiaveAnnotazione(String codiceFiscale) {
		this.codiceFiscale = codiceFiscale;
	}

	public String getCodiceFiscale() {
		return codiceFiscale;
	}
}
