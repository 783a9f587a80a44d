package zallavo.IDTE.studi2014.motore.calcolo.aggi.scorporo;

/**
 * Calcolo del coefficiente di scorporo (solo tipo).
 */
public interface ICoefficienteScorporo {
}
