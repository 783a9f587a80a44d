package zallavo.IDTE.studi2014.motore.calcolo.aggi.scorporo;

import zallavo.IDTE.studi2014.motore.calcolo.adreg.Calcolo;

/**
 * Coefficiente di scorporo secondo la specifica tecnica aggi 2011 (solo tipo).
 */
public class CoefficienteScorporoSpecificaTecnicaAggi2011 implements ICoefficienteScorporo {

	/** Il calcolo dello studio. */
	protected final Calcolo calcolo;

	/**
	 * Only keeps the study's calculation for later use. Nothing is computed at construction.
	 */
	public CoefficienteScorporoSpecificaTecnicaAggi2011(Calcolo calcolo) {
		this.calcolo = calcolo;
	}
}
