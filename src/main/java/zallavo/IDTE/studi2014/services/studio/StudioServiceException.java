package zallavo.IDTE.studi2014.services.studio;

/**
 * Errore nel caricamento del modello di uno studio: porta con se' la causa.
 */
public class StudioServiceException extends Exception {

	private static final long serialVersionUID = 1L;

	public StudioServiceException(String messaggio, Throwable causa) {
		// The cause may be null, as for a root that is not a modello.
		super(messaggio, causa);
	}
}
