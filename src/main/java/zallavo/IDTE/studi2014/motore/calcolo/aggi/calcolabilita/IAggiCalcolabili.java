package zallavo.IDTE.studi2014.motore.calcolo.aggi.calcolabilita;

/**
 * Elementi che rappresentano l'insieme degli aggiuntivi (solo tipo).
 */
public interface IAggiCalcolabili {
}
