package zallavo.IDTE.studi2014.libreria.gerico;

/**
 * Costanti comuni del calcolo: i tipi di reddito della chiave TipRedd della posizione.
 */
public interface GericoConstants {

	/** Reddito d'impresa (quadro F), anche quando TipRedd manca. */
	int TIPO_REDDITO_IMPRESA = 1;

	/** Reddito di lavoro autonomo (quadro G). */
	int TIPO_REDDITO_AUTONOMO = 2;
}
