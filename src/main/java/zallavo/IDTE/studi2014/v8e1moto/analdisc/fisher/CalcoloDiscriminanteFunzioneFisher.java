package zallavo.IDTE.studi2014.v8e1moto.analdisc.fisher;

import zallavo.IDTE.studi2014.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2014.v8e1moto.analdisc.CalcoloDiscriminante;

/**
 * Analisi discriminante con le funzioni di classificazione di Fisher.
 */
public class CalcoloDiscriminanteFunzioneFisher extends CalcoloDiscriminante {

	/** Il calcolo dello studio. */
	protected final Calcolo calcolo;

	public CalcoloDiscriminanteFunzioneFisher(Calcolo calcolo) {
		this.calcolo = calcolo;
	}
}
