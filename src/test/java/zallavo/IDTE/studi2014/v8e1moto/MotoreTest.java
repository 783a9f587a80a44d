/*
 * Feeds a CalcoloVM18B holding a single D00801 value into a Motore for VM18B with 5 clusters. It
 * then checks the returned probabilities against a softmax, in percent, of scores computed by
 * hand.
 */
package zallavo.IDTE.studi2014.v8e1moto;

import static org.junit.Assert.assertEquals;

import java.util.Collections;
import java.util.Hashtable;
import java.util.Vector;

import org.junit.Before;
import org.junit.Test;

import zallavo.IDTE.studi2014.libreria.io.SystemPath;
import zallavo.IDTE.studi2014.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2014.motore.calcolo.adreg.CalcoloVM18B;

/** L'analisi discriminante con le funzioni di Fisher sulla matrice VM18B.txt. */
public class MotoreTest {

	@Before
	public void percorsi() {
		new SystemPath("gerico");
	}

	/**
	 * The helper sets the cluster count, then loads the matrices, then sets the vector, in that
	 * order.
	 */
	private static Motore motore(Calcolo calcolo, int cluster, Vector ad) throws Exception {
		Motore motore = new Motore("VM18B", "", calcolo.getModuloCalcoloDiscriminante(),
				calcolo.getModuloCaricatoreMatriciRegressione());
		motore.setNumCluster(cluster);
		motore.caricaMatrici();
		motore.setVettoreDiscriminante(ad);
		return motore;
	}

	private static Vector probabilita(String d00801) throws Exception {
		Hashtable<String, String> p = new Hashtable<String, String>();
		p.put("D00801", d00801);
		Calcolo calcolo = new CalcoloVM18B(p);
		return motore(calcolo, 5, calcolo.getAD()).calcolaAnalisiDiscriminante();
	}

	private static double somma(Vector p) {
		double somma = 0;
		for (Object x : p) {
			somma += (Double) x;
		}
		return somma;
	}

	@Test
	public void leProbabilitaInPercentualeSeguonoLaMatrice() throws Exception {
		// AD = (0, 20, 0, 0): score = costante + coefficiente di D00801 * 20
		double[] score = { -1.9 - 0.1 * 20, -2.5 + 0.3 * 20, 2.3 + 0.3 * 20, 1.5 - 0.2 * 20, 2.9 + 0.2 * 20 };
		double e = 0;
		for (double s : score) {
			e += Math.exp(s);
		}
		Vector p = probabilita("20");
		assertEquals(5, p.size());
		for (int i = 0; i < 5; i++) {
			// For D00801 at 20, the scores are -4.1, 3.5, 8.3, -2.5 and 6.9, so index 2 holds the
			// largest probability.
			assertEquals(100 * Math.exp(score[i]) / e, (Double) p.get(i), 1e-9);
		}
		assertEquals(100, somma(p), 1e-9);
		assertEquals(2, p.indexOf(Collections.max(p)));
		// senza D00801 vincono le costanti: il cluster 5 (2.9)
		assertEquals(4, probabilita("0").indexOf(Collections.max(probabilita("0"))));
	}

	@Test
	public void punteggiGrandiNonTraboccano() throws Exception {
		// score intorno a 1500: e^score non e' rappresentabile, il calcolo resta esatto
		Vector p = probabilita("5000");
		assertEquals(100, somma(p), 1e-9);
		// At D00801 5000 the top scores are 1502.3 and 1497.5, beyond the ~709 where Math.exp
		// overflows, so a direct ratio would give NaN. The others are 499 or more lower, which
		// leaves only the 4.8 gap.
		assertEquals(100 / (1 + Math.exp(-4.8)), (Double) p.get(2), 1e-9);
	}
}
