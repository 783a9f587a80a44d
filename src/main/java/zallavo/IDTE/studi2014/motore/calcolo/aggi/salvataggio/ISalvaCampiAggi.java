package zallavo.IDTE.studi2014.motore.calcolo.aggi.salvataggio;

/**
 * Salvataggio dei campi presenti nel modulo aggi (solo tipo).
 */
public interface ISalvaCampiAggi {
}
