package zallavo.IDTE.studi2014.motore.calcolo.ventili.caricamento.diretto;

import zallavo.IDTE.studi2014.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2014.motore.calcolo.ventili.caricamento.CaricatoreVentili;

/**
 * Caricamento diretto dei ventili (solo tipo).
 */
public class CaricatoreVentiliDiretto extends CaricatoreVentili {

	/** Il calcolo dello studio. */
	protected final Calcolo calcolo;

	/**
	 * Only keeps the study's calculation for later use. Nothing is computed at construction.
	 */
	public CaricatoreVentiliDiretto(Calcolo calcolo) {
		this.calcolo = calcolo;
	}
}
