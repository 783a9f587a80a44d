package zallavo.IDTE.studi2014.motore.calcolo.aggi.salvataggio;

/**
 * Salvataggio dei campi aggi secondo la specifica tecnica aggi 2010 (solo tipo).
 */
public class SalvaCampiAggiSpecificaTecnicaAggi2010 implements ISalvaCampiAggi {
}
