package zallavo.IDTE.studi2014.v8e1moto.analdisc.fisher;

import java.util.Vector;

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

	/**
	 * Per ogni cluster score = costante + somma(c * x); probabilita' = 100 e^score / somma e^score,
	 * calcolata con gli score diminuiti del massimo, cosi' l'esponenziale non trabocca.
	 */
	@Override
	public double[] calcolaProbabilita(double[][] matrice, Vector ad) throws Exception {
		double[] score = new double[matrice.length];
		double massimo = Double.NEGATIVE_INFINITY;
		for (int i = 0; i < matrice.length; i++) {
			// Column 1 is the constant, and the coefficients start at column 2.
			score[i] = matrice[i][1];
			for (int k = 0; k < ad.size(); k++) {
				score[i] += matrice[i][k + 2] * ((Number) ad.get(k)).doubleValue();
			}
			massimo = Math.max(massimo, score[i]);
		}
		double somma = 0;
		for (int i = 0; i < score.length; i++) {
			// For example, scores 1000 and 998 give e^0 = 1 and e^-2 ≈ 0.135, i.e. 88.1% and
			// 11.9%, with no overflow.
			score[i] = Math.exp(score[i] - massimo);
			somma += score[i];
		}
		for (int i = 0; i < score.length; i++) {
			score[i] = 100 * score[i] / somma;
		}
		return score;
	}
}
