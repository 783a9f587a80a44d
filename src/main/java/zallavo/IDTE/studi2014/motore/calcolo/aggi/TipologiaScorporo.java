package zallavo.IDTE.studi2014.motore.calcolo.aggi;

/**
 * Tipologia dello scorporo degli aggi applicata da uno studio.
 */
public enum TipologiaScorporo {
	/** Nessuno scorporo. */
	SCORPORO_ASSENTE,
	/** Allo scorporo partecipano solo le variabili di regressione, non quelle discriminanti. */
	SCORPORO_SOLO_REGRESSIONE
}
