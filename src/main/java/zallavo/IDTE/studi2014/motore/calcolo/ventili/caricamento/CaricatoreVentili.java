package zallavo.IDTE.studi2014.motore.calcolo.ventili.caricamento;

/**
 * Modulo di caricamento dei ventili (solo tipo).
 */
public abstract class CaricatoreVentili {
}
