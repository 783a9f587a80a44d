/*
 * Registers only the first filter from the crisis list, runs it under the correttivi-activation
 * type on real Calcolo subclasses, and compares the KACOR3 it writes into the position with an
 * independent recomputation in atteso. SystemPath is pointed at a new temporary folder and the
 * filter registered again before each test. Positions fix KNRIST and KGRIST at 200000, the same
 * figure atteso multiplies by.
 */
package zallavo.IDTE.studi2014.motore.crisi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Hashtable;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import zallavo.IDTE.studi2014.filtri.ManagerFiltri;
import zallavo.IDTE.studi2014.libreria.gerico.filtri.TipologieFiltri;
import zallavo.IDTE.studi2014.libreria.io.SystemPath;
import zallavo.IDTE.studi2014.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2014.motore.calcolo.adreg.CalcoloUK29U;
import zallavo.IDTE.studi2014.motore.calcolo.adreg.CalcoloVK08U;
import zallavo.IDTE.studi2014.motore.calcolo.adreg.CalcoloVM18B;

/** Il correttivo 3 dal filtro di attivazione dei correttivi crisi, sui coefficienti di esempio. */
public class CorrettivoCrisi3FiltroTest {

	@Rule
	public TemporaryFolder home = new TemporaryFolder();

	private final ManagerFiltri manager = new ManagerFiltri();

	@Before
	public void registra() throws Exception {
		new SystemPath(home.getRoot().getPath());
		// subList(0, 1) registers a single filter.
		manager.registraFiltri(manager.caricaFiltriCrisiCalcolo().subList(0, 1));
	}

	/**
	 * The fixed entries are put first, so pairs passed for the same keys override them.
	 */
	static Hashtable<String, String> posizione(String studio, String... coppie) {
		Hashtable<String, String> p = new Hashtable<String, String>();
		p.put("CodiceStudio", studio);
		p.put("B00101", "H501");
		p.put("KNRIST", "200000");
		p.put("KGRIST", "200000");
		for (int i = 0; i < coppie.length; i += 2) {
			p.put(coppie[i], coppie[i + 1]);
		}
		return p;
	}

	/** Impresa: dichiarati 150000 < KNRIST; costi (acquisti F01401) contro i storici max(100000, 90000). */
	private static Hashtable<String, String> impresa(String studio, String ricavi, String acquisti) {
		return posizione(studio, "F00101", ricavi, "F01401", acquisti, "ACQ_1AP_EURO", "100000", "ACQ_2AP_EURO", "90000");
	}

	/**
	 * The filter writes KACOR3 as a string into the calculator's position; if it were left unset,
	 * parseDouble would throw NullPointerException.
	 */
	private double kacor3(Calcolo calcolo) throws Exception {
		manager.filtra(TipologieFiltri.FILTRO_CALCOLO_ATTIVAZIONE_CORRETTIVI_CRISI, calcolo);
		return Double.parseDouble((String) calcolo.getPosizione().get("KACOR3"));
	}

	/**
	 * Il correttivo a mano. Le variabili discriminanti sono tutte 0, quindi le probabilita' (in %)
	 * vengono dalle sole costanti della matrice: 100 e^c / somma e^c.
	 */
	static double atteso(double[] costanti, double[] varCCS, double[] coeffStr, double[] coeffTer, double[] terPond,
			double costi, double storici) {
		double somma = 0, varCcs = 0, cStr = 0, cTer = 0;
		for (double c : costanti) {
			somma += Math.exp(c);
		}
		// varCcs weights each cluster's variation by its probability as a fraction, while cStr
		// weights the coefficient by the percentage itself, so the two sums are on different
		// scales.
		for (int i = 0; i < costanti.length; i++) {
			double p = 100 * Math.exp(costanti[i]) / somma;
			varCcs += varCCS[i] * p / 100;
			cStr += coeffStr[i] * p;
		}
		for (int j = 0; j < terPond.length; j++) {
			cTer += coeffTer[j] * terPond[j];
		}
		// With costs 80000 against a historical 100000, varCst = -0.2.
		double varCst = (costi - storici) / storici;
		// The correction applies only when costs fell further than the weighted expected
		// variation; otherwise varCci is 0 and the result is 0.
		double varCci = varCst < varCcs ? varCst - varCcs : 0;
		double c = cStr + cTer;
		// Only a negative combined coefficient gives a weight, and that weight is capped at -c.
		double pond = c < 0 ? Math.min(varCci * c / (1 + varCci + varCci * c), -c) : 0;
		// exp(-varCci) is capped at 1.5 and the product at 1, so the result never exceeds 200000.
		return 200000 * Math.min(pond * Math.min(Math.exp(-varCci), 1.5), 1);
	}

	@Test
	public void impresaNonCongruaConCostiCalatiHaLaRiduzione() throws Exception {
		// VM18B.txt, correttivocrisi2_imp, 3_str_imp, 3_ter_imp; sm21ter di RM (comune H501): 0.6 0.4 0
		double atteso = atteso(new double[] { -1.9, -2.5, 2.3, 1.5, 2.9 },
				new double[] { -0.05, -0.03, -0.06, -0.07, -0.05 },
				new double[] { -0.002, -0.006, -0.002, -0.003, -0.007 },
				new double[] { -0.07, -0.02, -0.17 }, new double[] { 0.6, 0.4, 0 }, 80000, 100000);
		// Ensures the case really produces a reduction, so the equality below is not just zero
		// against zero.
		assertTrue(atteso > 1000);
		assertEquals(atteso, kacor3(new CalcoloVM18B(impresa("VM18B", "150000", "80000"))), 1e-6);
		// quote territoriali medie sulle unita' locali: una seconda unita' nello stesso comune non cambia nulla
		Hashtable<String, String> dueUnita = impresa("VM18B", "150000", "80000");
		dueUnita.put("NumeroQuadriMultipli", "2");
		dueUnita.put("B00101#2", "H501");
		assertEquals(atteso, kacor3(new CalcoloVM18B(dueUnita)), 1e-6);
	}

	@Test
	public void congruaCostiNonCalatiOStudioEsclusoDannoZero() throws Exception {
		// Declared 200000 is not below KNRIST, so the result is zero; purchases of 100000 equal
		// the higher historical cost, so varCst is 0, which is not below the negative varCcs.
		assertEquals(0, kacor3(new CalcoloVM18B(impresa("VM18B", "200000", "80000"))), 0);
		assertEquals(0, kacor3(new CalcoloVM18B(impresa("VM18B", "150000", "100000"))), 0);
		Hashtable<String, String> uk = impresa("UK29U", "150000", "80000");
		uk.put("TipRedd", "2");
		// UK29U gives zero even with the falling costs and lower revenue that produce a correction
		// for VM18B.
		assertEquals(0, kacor3(new CalcoloUK29U(uk)), 0);
	}

	@Test
	public void lavoroAutonomoUsaIFileAutEIlQuadroG() throws Exception {
		// G07+G08+G09 = 80000 contro COMP_TERZ+CONS+ALTRO_SPS dell'anno prima = 100000;
		// VK08U_prof.txt, correttivocrisi2_aut, 3_str_aut, 3_ter_aut; gentr di H501: 0.5 0.5 0 0
		Hashtable<String, String> p = posizione("VK08U", "TipRedd", "2", "G00101", "150000",
				"G00701", "30000", "G00801", "30000", "G00901", "20000",
				"COMP_TERZ_1AP_EURO", "40000", "CONS_1AP_EURO", "40000", "ALTRO_SPS_1AP_EURO", "20000");
		double atteso = atteso(new double[] { -2.1, 1.2, 1.2, 1.1, -2.2, -2.5, 2.9, .1, 1.6, -2.1, -2.8, 2.0 },
				new double[] { -0.03, -0.02, -0.03, -0.02, -0.06, -0.03, -0.05, -0.02, -0.02, -0.08, -0.08, -0.07 },
				new double[] { -0.009, -0.002, -0.006, -0.001, -0.002, -0.006, -0.005, -0.005, -0.004, -0.004, -0.005, -0.004 },
				new double[] { -0.02, -0.12, -0.14, 0 }, new double[] { 0.5, 0.5, 0, 0 }, 80000, 100000);
		assertTrue(atteso > 1000);
		assertEquals(atteso, kacor3(new CalcoloVK08U(p)), 1e-6);
	}
}
