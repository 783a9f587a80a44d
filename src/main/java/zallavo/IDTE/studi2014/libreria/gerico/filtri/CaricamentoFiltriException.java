package zallavo.IDTE.studi2014.libreria.gerico.filtri;

/**
 * Errore nel caricamento di un filtro: porta con se' la causa.
 */
public class CaricamentoFiltriException extends Exception {

	private static final long serialVersionUID = 1L;

	/**
	 * With only a cause, the message is the cause's toString().
	 */
	public CaricamentoFiltriException(Throwable causa) {
		super(causa);
	}
}
