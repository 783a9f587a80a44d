package zallavo.IDTE.studi2014.services.model;

/**
 * Errore nella costruzione dei campi del modello: porta con se' la causa.
 */
public class ModelServiceException extends Exception {

	private static final long serialVersionUID = 1L;

	/**
	 * The message becomes the cause's toString(), or null if the cause is null.
	 */
	public ModelServiceException(Throwable causa) {
		super(causa);
	}
}
