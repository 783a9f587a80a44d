package zallavo.IDTE.studi2014.motore.calcolo.territorialita;

/**
 * Dati della territorialita'.
 */
public class TerritorialitaService {

	/** Cartella (risorsa del classpath) dei file della territorialita', terminata dal separatore. */
	public static final String PATH_TERRITORIALITA = "/finanze/IDTE/studi2014/risorse/dati/territorialita/";
}
