package zallavo.IDTE.studi2014.v8e1moto.matrici.caricamento.diretto.gls;

import zallavo.IDTE.studi2014.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2014.v8e1moto.matrici.caricamento.CaricatoreMatrici;

/**
 * Caricamento diretto, per cluster, delle matrici di regressione.
 */
public class CaricatoreMatriciRegrDirettoPerCluster extends CaricatoreMatrici {

	/** Il calcolo dello studio. */
	protected final Calcolo calcolo;

	public CaricatoreMatriciRegrDirettoPerCluster(Calcolo calcolo) {
		this.calcolo = calcolo;
	}
}
