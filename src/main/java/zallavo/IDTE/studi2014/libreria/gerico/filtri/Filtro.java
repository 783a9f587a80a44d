package zallavo.IDTE.studi2014.libreria.gerico.filtri;

/**
 * Un filtro applicato da ManagerFiltri a tutti gli oggetti passati per la sua tipologia.
 * Le implementazioni hanno un costruttore pubblico senza argomenti.
 */
public interface Filtro {

	/**
	 * Implementations get the objects exactly as the caller passed them. Esempio passes one
	 * Calcolo.
	 */
	void filtra(Object... objsDaFiltrare) throws Exception;
}
