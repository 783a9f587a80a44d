package zallavo.IDTE.studi2014.v8e1moto.matrici.caricamento;

/**
 * Caricatore delle matrici di regressione di un cluster.
 */
public abstract class CaricatoreMatrici {

	/**
	 * @param nomeMatrice nome della matrice discriminante (file matrici/&lt;nome&gt;.txt)
	 * @return una riga per cluster: numero, costante, un coefficiente per variabile
	 */
	public abstract double[][] caricaMatriceDiscriminante(String nomeMatrice) throws Exception;
}
