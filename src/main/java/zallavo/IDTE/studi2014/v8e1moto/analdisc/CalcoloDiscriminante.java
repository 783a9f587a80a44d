package zallavo.IDTE.studi2014.v8e1moto.analdisc;

import java.util.Vector;

/**
 * Strategia di calcolo dell'analisi discriminante.
 */
public abstract class CalcoloDiscriminante {

	/**
	 * @param matrice una riga per cluster: numero, costante, un coefficiente per variabile
	 * @param ad le variabili dell'analisi discriminante della posizione (Double)
	 * @return la probabilita' in percentuale di ogni riga della matrice, nello stesso ordine
	 * @throws Exception se una riga non ha un coefficiente per variabile
	 */
	public abstract double[] calcolaProbabilita(double[][] matrice, Vector ad) throws Exception;
}
