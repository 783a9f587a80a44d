package zallavo.IDTE.studi2014.services.binding;

/**
 * Errore nell'analisi di un albero JAXB: porta con se' la causa.
 */
public class JaxbedXmlException extends Exception {

	private static final long serialVersionUID = 1L;

	public JaxbedXmlException(String messaggio) {
		super(messaggio);
	}

	/**
	 * Wraps runtime and reflection errors so callers handle a single checked type.
	 */
	public JaxbedXmlException(Throwable causa) {
		super(causa);
	}
}
