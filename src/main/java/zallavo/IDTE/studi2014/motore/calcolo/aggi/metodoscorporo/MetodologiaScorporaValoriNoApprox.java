package zallavo.IDTE.studi2014.motore.calcolo.aggi.metodoscorporo;

/**
 * Calcola il ricavo dal valore dello scorporo e dal coefficiente di scorporo, senza approssimazione
 * dei valori (solo tipo).
 */
public class MetodologiaScorporaValoriNoApprox implements IMetodologiaScorporaValori {
}
