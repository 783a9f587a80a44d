package zallavo.IDTE.studi2014.libreria.common;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;

import zallavo.IDTE.studi2014.libreria.gerico.filtri.Filtro;
import zallavo.IDTE.studi2014.libreria.gerico.filtri.TipologieFiltri;

/**
 * Contesto dell'applicazione: i filtri registrati per tipologia, nell'ordine di registrazione.
 */
public class ApplicationContext {

	/**
	 * Static, so one registry is shared by the whole JVM. Registering again replaces a type's list
	 * for every caller.
	 */
	private static final EnumMap<TipologieFiltri, List<Filtro>> mappaFiltri =
			new EnumMap<TipologieFiltri, List<Filtro>>(TipologieFiltri.class);

	/**
	 * @return i filtri della tipologia nell'ordine di esecuzione, null se non ne e' registrato nessuno.
	 */
	public static List<Filtro> getListaFiltri(TipologieFiltri tipologia) {
		// This returns the stored list itself, so changing it changes what later runs execute.
		return mappaFiltri.get(tipologia);
	}

	/**
	 * Registra la lista dei filtri di una tipologia, sostituendo quella registrata prima.
	 */
	public static void setListaFiltri(TipologieFiltri tipologia, List<Filtro> listaFiltri) {
		// Copied so that later changes to the caller's list do not alter the registered order. A
		// null list throws NullPointerException.
		mappaFiltri.put(tipologia, new ArrayList<Filtro>(listaFiltri));
	}
}
