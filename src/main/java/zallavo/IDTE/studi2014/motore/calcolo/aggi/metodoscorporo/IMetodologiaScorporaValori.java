package zallavo.IDTE.studi2014.motore.calcolo.aggi.metodoscorporo;

/**
 * Metodologia da impiegare per lo scorporo dei valori (solo tipo).
 */
public interface IMetodologiaScorporaValori {
}
