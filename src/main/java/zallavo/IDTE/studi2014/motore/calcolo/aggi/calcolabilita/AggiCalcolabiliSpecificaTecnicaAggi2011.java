package zallavo.IDTE.studi2014.motore.calcolo.aggi.calcolabilita;

/**
 * Aggi calcolabili secondo la specifica tecnica aggi 2011 (solo tipo).
 */
public class AggiCalcolabiliSpecificaTecnicaAggi2011 implements IAggiCalcolabili {
}
