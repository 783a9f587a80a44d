/*
 * Checks LettoreCoeffCorrettivi against probabilities computed directly with Motore.
 * Cluster-weighted values are per-cluster coefficients times those probabilities: varCCS divides
 * each probability by 100, while the structural coefficient uses it as a percentage. Territorial
 * values are coefficients times weights passed in. SystemPath is set again before each test to a
 * relative folder name.
 */
package zallavo.IDTE.studi2014.motore.crisi.io;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.Hashtable;
import java.util.Vector;

import org.junit.Before;
import org.junit.Test;

import zallavo.IDTE.studi2014.libreria.io.SystemPath;
import zallavo.IDTE.studi2014.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2014.motore.calcolo.adreg.CalcoloVM18A;
import zallavo.IDTE.studi2014.motore.calcolo.adreg.CalcoloVM18B;
import zallavo.IDTE.studi2014.v8e1moto.Motore;

/** I coefficienti dei correttivi ponderati per cluster (probabilita' del motore) e per territorio. */
public class LettoreCoeffCorrettiviTest {

	@Before
	public void percorsi() {
		new SystemPath("gerico");
	}

	private static Hashtable<String, String> posizione(String studio, String comune) {
		Hashtable<String, String> p = new Hashtable<String, String>();
		p.put("CodiceStudio", studio);
		p.put("B00101", comune);
		p.put("D00801", "20");
		return p;
	}

	/**
	 * Builds a Motore from the calculator's two modules with an empty second argument, sets the
	 * cluster count, loads the matrices, feeds getAD() and returns the per-cluster probabilities
	 * on the 0-100 scale that the division by 100 below assumes.
	 */
	private static Vector probabilita(Calcolo calcolo, String studio, int cluster) throws Exception {
		Motore motore = new Motore(studio, "", calcolo.getModuloCalcoloDiscriminante(),
				calcolo.getModuloCaricatoreMatriciRegressione());
		motore.setNumCluster(cluster);
		motore.caricaMatrici();
		motore.setVettoreDiscriminante(calcolo.getAD());
		return motore.calcolaAnalisiDiscriminante();
	}

	private static double varCCS(Calcolo calcolo, int cluster) throws Exception {
		return new LettoreCoeffCorrettivi(SystemPath.FILE_CORRETTIVO_CRISI2_IMP).getVarCCSPonderazioneCluster(
				calcolo.getPosizione(), cluster, calcolo.getAD(), calcolo.getModuloCalcoloDiscriminante(),
				calcolo.getModuloCaricatoreMatriciRegressione());
	}

	@Test
	public void ponderaPerLeProbabilitaDelMotoreEPerIlTerritorio() throws Exception {
		Calcolo calcolo = new CalcoloVM18B(posizione("VM18B", "H501"));
		Vector p = probabilita(calcolo, "VM18B", 5);
		// VM18B in correttivocrisi2_imp.xml (varCCS) e correttivocrisi3_str_imp.xml (coeff)
		double[] var = { -0.05, -0.03, -0.06, -0.07, -0.05 };
		double[] coeff = { -0.002, -0.006, -0.002, -0.003, -0.007 };
		double attesoVar = 0, attesoCoeff = 0;
		for (int i = 0; i < 5; i++) {
			attesoVar += var[i] * (Double) p.get(i) / 100;
			attesoCoeff += coeff[i] * (Double) p.get(i);
		}
		assertEquals(attesoVar, varCCS(calcolo, 5), 1e-12);
		assertEquals(attesoCoeff, new LettoreCoeffCorrettivi(SystemPath.FILE_CORRETTIVO_CRISI3_STR_IMP)
				.getCoeffPonderazioneCluster(calcolo.getPosizione(), 5, calcolo.getAD(),
						calcolo.getModuloCalcoloDiscriminante(), calcolo.getModuloCaricatoreMatriciRegressione()), 1e-12);
		// correttivocrisi3_ter_imp.xml: VM18B cluster 1..3 = -0.07 -0.02 -0.17
		assertEquals(-0.07 * 0.5 - 0.02 * 0.25 - 0.17 * 0.25, new LettoreCoeffCorrettivi(SystemPath.FILE_CORRETTIVO_CRISI3_TER_IMP)
				.getCoeffPonderazioneTerr("VM18B", new double[] { 0.5, 0.25, 0.25 }), 1e-12);
	}

	@Test
	public void laVoceRegionaleValeSoloNellaSuaRegione() throws Exception {
		// VM18A cluster 1: -0.05 per la regione 12 (Roma, H501), -0.06 altrove (Milano, F205)
		Calcolo roma = new CalcoloVM18A(posizione("VM18A", "H501"));
		Calcolo milano = new CalcoloVM18A(posizione("VM18A", "F205"));
		// The two positions differ only in comune, so only cluster 1's regional entry changes: the
		// difference is (-0.05 + 0.06) * p1 / 100. Requiring p1 > 0.5 keeps that difference well
		// above the 1e-12 tolerance.
		double p1 = (Double) probabilita(roma, "VM18A", 6).get(0);
		assertTrue(p1 > 0.5);
		assertEquals((-0.05 + 0.06) * p1 / 100, varCCS(roma, 6) - varCCS(milano, 6), 1e-12);
	}

	@Test
	public void unFileCheNonEDeiSeiERifiutato() throws Exception {
		// A name outside the six known coefficient files fails already in the constructor, and the
		// message repeats the full path given.
		String altro = SystemPath.GERICO_DATI + "crisi/correttivocrisi4_imp.xml";
		try {
			new LettoreCoeffCorrettivi(altro);
			fail();
		} catch (Exception e) {
			assertEquals("File dei coefficienti " + altro + " inesistente", e.getMessage());
		}
	}
}
