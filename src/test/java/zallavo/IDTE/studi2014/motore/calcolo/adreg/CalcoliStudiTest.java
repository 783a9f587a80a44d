/*
 * Builds positions as maps from field code to string value and checks, for seven studies, the
 * discriminant vector from getAD and the regression vector from getRegressione of each Calcolo
 * subclass. The tests rely on the calculator seeing later put and remove calls on the same map, so
 * one calculator is recomputed under changed inputs. SystemPath is initialised once before all
 * tests, so its static paths are set before any calculator runs.
 */
package zallavo.IDTE.studi2014.motore.calcolo.adreg;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.Hashtable;
import java.util.Vector;

import org.junit.BeforeClass;
import org.junit.Test;

import zallavo.IDTE.studi2014.libreria.io.SystemPath;

/**
 * Le variabili di analisi discriminante e di regressione dei sette studi, su posizioni costruite qui;
 * i valori attesi sono calcolati a mano dal codice degli studi e dai dati territoriali di esempio.
 */
public class CalcoliStudiTest {

	/**
	 * The 16-character code is treated as a natural person and the 11-digit code as a company; the
	 * two switch between the hours formulas in the regression.
	 */
	private static final String PERSONA = "RSSMRA70A01H501U";
	private static final String SOCIETA = "01234567890";

	@BeforeClass
	public static void percorsi() {
		new SystemPath(System.getProperty("java.io.tmpdir"));
	}

	/**
	 * Arguments alternate key and value; an odd count throws ArrayIndexOutOfBoundsException on the
	 * last key, and a repeated key keeps the later value.
	 */
	private static Hashtable<String, String> pos(String... chiaviValori) {
		Hashtable<String, String> h = new Hashtable<String, String>();
		for (int i = 0; i < chiaviValori.length; i += 2) {
			h.put(chiaviValori[i], chiaviValori[i + 1]);
		}
		return h;
	}

	/**
	 * Reads element i of a raw Vector as a Double, with tolerance 1e-6; the message names the
	 * index, so a failure says which variable differs.
	 */
	private static void eq(double atteso, Vector v, int i) {
		assertEquals("elemento " + i, atteso, ((Double) v.get(i)).doubleValue(), 1e-6);
	}

	@Test
	public void uk29uMinimiProvincialiTempoPersonaSocietaMaggiorTempoEMesi() throws Exception {
		Hashtable<String, String> p = pos("CodiceFiscale", PERSONA, "B00101", "H501", "D01701", "1", "D01801", "2",
				"D02101", "3", "D02401", "4", "D02901", "5", "D02201", "10", "D02301", "10", "D02701", "10",
				"D03401", "7", "D03501", "8", "D03601", "9", "D03101", "600", "D03201", "400",
				"G00101", "10000", "D00501NEW", "4", "D00502NEW", "20", "D00601NEW", "2", "D00602NEW", "4",
				"G00501", "1000", "G00601", "500", "G00701", "300", "G00801", "200", "G00901", "100",
				"D04401", "40", "D04501", "44", "A00501", "2", "MaggiorTempo", "-1");
		CalcoloUK29U c = new CalcoloUK29U(p);
		assertEquals(10, c.getDescrizioniGruppiOmogenei().length);
		Vector ad = c.getAD();
		assertEquals(10, ad.size());
		// The first five expected values equal D01701, D01801, D02101, D02401 and D02901 in that
		// order, and the sixth, 30, matches the three fields set to 10.
		double[] attesi = { 1, 2, 3, 4, 5, 30, 15, 9, 300, 700 };
		for (int i = 0; i < attesi.length; i++) {
			eq(attesi[i], ad, i);
		}
		Vector reg = c.getRegressione();
		assertEquals(23, reg.size());
		eq(4 * 500 / 529.0, reg, 15); // 10000*20%/4 = 500 per unita', sopra il minimo RM 300
		eq(2 * 250 / 478.0, reg, 13); // 10000*4%/2 = 200, alzato al minimo RM 250
		double peso = 0.76; // 100 - (20 + 4) in percentuale
		eq(300 * peso, reg, 16);
		eq(1800 * peso, reg, 17);
		eq(2100 * peso, reg, 19);
		eq(1760 * peso * 1.0678, reg, 18); // persona: 40/50 * 44/48 * 2400; differenziale RM
		// With MaggiorTempo -1 nothing is added to the 1760 hours; with 100 they become 1860,
		// still scaled by peso and the differential.
		p.put("MaggiorTempo", "100");
		eq(1860 * peso * 1.0678, c.getRegressione(), 18);
		p.put("CodiceFiscale", SOCIETA); // societa': ore e settimane per A00501 = 2
		// Company hours: 0.4 * 22/48 * 2400 = 440 per head, times A00501 = 2 gives 880, plus the
		// 100 of MaggiorTempo gives 980.
		eq((100 + 0.4 * 22 / 48 * 2400 * 2) * peso * 1.0678, c.getRegressione(), 18);
		p.put("CodiceFiscale", PERSONA);
		p.put("MaggiorTempo", "-1");
		p.put("MesiAttivita", "6"); // settimane limitate a 24
		// Six months of activity give 0.8 * 0.5 * 2400 = 960 hours, half of the full-year 1920.
		eq(0.8 * 0.5 * 2400 * peso * 1.0678, c.getRegressione(), 18);
	}

	@Test
	public void vd27uCostiSociCollaboratoriDifferenzialeEMesi() throws Exception {
		Hashtable<String, String> p = pos("C01801", "5", "C00801", "1", "C00401", "2", "D01101", "7",
				"F01901", "1000", "F02301", "500", "F01601", "2000", "F01701", "3000", "F01801", "1000",
				"F00901", "100", "F01201", "5000", "F01401", "20000", "F01001", "50", "F01301", "4000",
				"F01501", "1000", "F00601", "300", "F00701", "200", "F02901", "10000",
				"A00702", "100", "A01002", "50", "A00902", "50", "B00101", "H501");
		CalcoloVD27U c = new CalcoloVD27U(p);
		assertEquals(9, c.getDescrizioniGruppiOmogenei().length);
		Vector ad = c.getAD();
		assertEquals(35, ad.size());
		eq(5, ad, 0);
		eq(1, ad, 22); // C00801 == 1
		eq(7, ad, 33);
		eq(0, ad, 34); // C00401 == 2
		Vector reg = c.getRegressione();
		assertEquals(10, reg.size());
		// Element 0 is 7500; element 4 is element 1 (21050 + 1000 + 300 - 200 = 22150) plus
		// element 0, giving 29650.
		eq(1500 + 2000 + 4000, reg, 0);
		eq(21050 + 1000 + 300 - 200, reg, 1);
		eq(0.5 + 0.5, reg, 2); // FORMULA_90 = 1.5 - 1, FORMULA_89 = 0.5
		eq(1.0512, reg, 3);
		eq(22150 + 7500, reg, 4);
		eq(Math.pow(10000, 0.2), reg, 5);
		eq(100, reg, 8);
		// With MesiAttivita 6, elements 2 and 8 halve: 1.0 becomes 0.5 and 100 becomes 50.
		p.put("MesiAttivita", "6");
		reg = c.getRegressione();
		eq(0.25 + 0.25, reg, 2);
		eq(50, reg, 8);
	}

	@Test
	public void vd28uUnitaLocaliDipendentiEDifferenzialiSommati() throws Exception {
		// NumeroQuadriMultipli 2 makes the keys ending in #2 a second local unit, with its own
		// comune F205 next to H501.
		Hashtable<String, String> p = pos("NumeroQuadriMultipli", "2", "B00101", "H501", "B00101#2", "F205",
				"B00701", "3", "B00701#2", "4", "B00401", "-5", "B00501#2", "6", "D05001", "2", "D05601", "3",
				"A02201", "624", "A02202", "50", "C00201", "8", "F01401", "300000", "A00902", "100", "MesiAttivita", "6");
		CalcoloVD28U c = new CalcoloVD28U(p);
		assertEquals(9, c.getDescrizioniGruppiOmogenei().length);
		Vector ad = c.getAD();
		assertEquals(58, ad.size());
		eq(5, ad, 9);
		eq(2 - 1, ad, 10); // 624/312 dipendenti meno 624*50%/312 di sospensione, senza ponderazione
		eq(7, ad, 24);
		eq(0, ad, 50); // somma negativa portata a 0
		eq(6, ad, 53);
		eq(8, ad, 57);
		Vector<Double> reg = c.getRegressione();
		assertEquals(11, reg.size());
		eq(300000, reg, 1);
		eq(228561, reg, 2);
		eq(0.5, reg, 4); // FORMULA_89 = 1 per 6 mesi, FORMULA_90 = -1 portata a 0
		eq(0.5 * 2.3234, reg, 5); // diffsdcomp1: H501 1.1234 + F205 1.2
		// The 0.5 factor in elements 4, 5, 8 and 10 comes from the six months of activity; element
		// 8 is sqrt(500) scaled by it.
		eq(Math.pow(500, 0.5) * 0.5, reg, 8);
		eq(0.5 * 2.5346, reg, 10); // diffcomredd: 1.23456 + 1.3 arrotondato a 4 decimali
	}

	@Test
	public void vk08uImpresaEAutonomoPersonaSocietaMaggiorTempo() throws Exception {
		Hashtable<String, String> p = pos("CodiceFiscale", PERSONA, "B00101", "H501", "D03301", "12",
				"F01501", "10000", "X00301", "1000", "B00401", "3000", "B00501", "2000",
				"D00401", "2", "D00402", "50", "D00701", "2", "D00702", "10", "F00101", "100000",
				"D03501", "40", "D03601", "44", "A01001", "2",
				"G00701", "5000", "G00501", "1000", "G00601", "500", "G00801", "200", "G00901", "300",
				"AnnoInizioAtt", "2008", "MaggiorTempo", "-1");
		CalcoloVK08U c = new CalcoloVK08U(p);
		assertEquals(12, c.getDescrizioniGruppiOmogenei().length);
		Vector ad = c.getAD();
		assertEquals(12, ad.size());
		eq(50, ad, 0);
		eq(12, ad, 11);
		Vector reg = c.getRegressione(); // TipRedd assente: impresa
		assertEquals(17, reg.size());
		eq(7800, reg, 4); // 10000 - 1000 - 0.3 * (3000 + 2000 - 1000)
		eq(2, reg, 5); // D004: 25000 per unita', limitato a 14563
		eq(2 * 5000 / 8740.0, reg, 6); // D007: 5000 per unita', sotto 8740
		eq(1760, reg, 13); // persona: 40/50 * 44/48 * 2400 * 1
		eq(1760 * 1.0678, reg, 14);
		p.put("CodiceFiscale", SOCIETA); // societa': per A01001 = 2 teste
		eq(0.4 * 22 / 48 * 2400 * 2, c.getRegressione(), 13);

		// TipRedd 2 takes the other income branch; a new calculator is built on the same map, and
		// the vector still has 17 elements.
		p.put("TipRedd", "2");
		c = new CalcoloVK08U(p);
		reg = c.getRegressione();
		assertEquals(17, reg.size());
		eq(500, reg, 0);
		eq(300, reg, 8);
		// g07 = 4000 - 0.3 * 4000 = 2800, so element 10 is 1000 + 500 + 2800 = 4300.
		double g07 = 5000 - 1000 - 0.3 * (5000 - 1000);
		eq(1000 + 500 + g07, reg, 10);
		p.put("A00601", "2"); // societa': per A00601 = 2 teste
		eq(0.4 * 22 / 48 * 2400 * 2, c.getRegressione(), 14);
		p.put("CodiceFiscale", PERSONA);
		// With MaggiorTempo 40 the person's hours become 1800 and appear in elements 11, 13 and
		// 14; element 16 is element 10 plus 500.
		p.put("MaggiorTempo", "40");
		reg = c.getRegressione();
		eq(1800, reg, 11); // eta' 5: fino a 10 anni
		eq(0, reg, 12); // non fino a 4
		eq(1800, reg, 13);
		eq(1800, reg, 14);
		eq(1800 * 1.0678, reg, 15);
		eq(1000 + 500 + g07 + 500, reg, 16);
	}

	@Test
	public void vm08uUnitaCompilateClustersTerritorialiKnnucvEMesi() throws Exception {
		// Three units: #2 adds comune F205 and a second B00401, while #3 only sets B00901.
		Hashtable<String, String> p = pos("NumeroQuadriMultipli", "3", "B00101", "H501", "B00101#2", "F205",
				"B00401", "100", "B00401#2", "50", "B00901", "4", "B00901#3", "5",
				"D02101", "20", "D01201", "30", "D01101_NEW", "10", "D01001_NEW", "10", "D01601", "6",
				"KNNUCV", "50000", "D03001", "10", "F01701", "95000", "F02901", "1000",
				"A00702", "100", "A00802", "50", "A01602", "150", "A02302", "25");
		CalcoloVM08U c = new CalcoloVM08U(p);
		assertEquals(12, c.getDescrizioniGruppiOmogenei().length);
		Vector ad = c.getAD();
		assertEquals(30, ad.size());
		eq(14, ad, 8); // 100 - (D02101 20 + D01201 30 + D01601 6 + D03001 10) - (10 + 10)
		eq(9, ad, 24);
		eq(6, ad, 29);
		Vector reg = c.getRegressione();
		assertEquals(17, reg.size());
		eq(95000, reg, 1);
		eq(80000, reg, 2);
		eq(1.5, reg, 3);
		eq(1.5 * 1.0338, reg, 4); // diffsmcomp2 in media: (0.9876 + 1.08) / 2
		eq(50000, reg, 5);
		eq(50000 * (0.7 + 0.4 + 0.6) / 2, reg, 6); // comtr H501 + F205, cluster 1, 2, 4, su 2 unita'
		eq(5000, reg, 7);
		eq(0.5, reg, 8);
		eq(0.5 + 0.25, reg, 10);
		eq(145000, reg, 13);
		eq(1000 * 2.5346, reg, 16);
		// terrPonderata is a field that getRegressione fills with the territorial weights, so it
		// is read only after that call.
		assertArrayEquals(new double[] { 0.7, 0.4, 0.3, 0.6, 0 }, c.terrPonderata, 1e-9);
		// With KNNUCV -1, element 5 falls back to F01401 + F00601 = 30500, and F01401 30000
		// replaces the earlier F01701 basis.
		p.put("KNNUCV", "-1");
		p.put("F01401", "30000");
		p.put("F00601", "500");
		p.put("MesiAttivita", "6");
		reg = c.getRegressione();
		eq(30500, reg, 5);
		eq(0.25, reg, 8);
		eq(0.25 + 0.125, reg, 10); // 1.5 * 0.5 - 0.5 + 0.25 * 0.5
		eq(500 * 2.5346, reg, 16);
		p.remove("B00401");
		p.remove("B00401#2");
		eq(0, c.getRegressione(), 6); // nessuna unita' con B00401: la quota territoriale e' 0, non una divisione per zero
	}

	@Test
	public void vm18aUnitaConIlTotalePiuAltoEKnnucv() throws Exception {
		Hashtable<String, String> p = pos("NumeroQuadriMultipli", "3", "B00101", "H501", "B00401", "10",
				"B00901", "1", "B00401#2", "30", "B00501#2", "5", "B00901#2", "4", "B00601#3", "20",
				"B00901#3", "2", "Z01001", "50", "KNNUCV", "50000");
		CalcoloVM18A c = new CalcoloVM18A(p);
		assertEquals(6, c.getDescrizioniGruppiOmogenei().length);
		Vector ad = c.getAD();
		assertEquals(11, ad.size());
		eq(1, ad, 0); // l'unita' 2 (35) ha B00901 = 4
		eq(25, ad, 6);
		// Unit 3 now totals B00601 20 + B00701 40 = 60, above unit 2's 35 and unit 1's 10, so its
		// B00901 = 2 decides element 0.
		p.put("B00701#3", "40");
		eq(0, c.getAD(), 0); // ora vince l'unita' 3 con B00901 = 2
		Vector reg = c.getRegressione();
		assertEquals(8, reg.size());
		eq(50000, reg, 0);
		eq(30000, reg, 1);
		eq(50000, reg, 2);
		eq(Math.log10(50010), reg, 4);
		eq(1, reg, 6);
		// With KNNUCV -1, element 5 takes F01401 = 70000 and element 2 changes from 50000 to
		// 60000.
		p.put("KNNUCV", "-1");
		p.put("F01401", "70000");
		reg = c.getRegressione();
		eq(60000, reg, 2);
		eq(70000, reg, 5);
	}

	@Test
	public void vm18bTroncatureEKnnucv() throws Exception {
		Hashtable<String, String> p = pos("B00101", "H501", "D00901", "40", "D02801", "50", "KNNUCV", "120000",
				"F01601", "100000", "F02301", "500", "F02901", "1000", "MesiAttivita", "9");
		CalcoloVM18B c = new CalcoloVM18B(p);
		assertEquals(5, c.getDescrizioniGruppiOmogenei().length);
		Vector ad = c.getAD();
		assertEquals(4, ad.size());
		eq(20, ad, 3);
		Vector reg = c.getRegressione();
		assertEquals(13, reg.size());
		eq(500, reg, 0);
		eq(100500, reg, 2);
		eq(100000, reg, 5);
		eq(120000, reg, 8);
		eq(220000, reg, 9);
		eq(200000, reg, 10);
		eq(750, reg, 12);
		assertArrayEquals(new double[] { 0.6, 0.4, 0 }, c.terrPonderata, 1e-9); // sm21ter RM
		// With KNNUCV -1, element 8 uses F01401 = 8000 instead of the KNNUCV value 120000.
		p.put("KNNUCV", "-1");
		p.put("F01401", "8000");
		eq(8000, c.getRegressione(), 8);
	}

	/**
	 * Each error message must name both the unknown comune code and the file it was looked up in;
	 * for VM18B the lookup goes through the province table, because sm21ter is keyed by province.
	 */
	@Test
	public void unComuneAssenteDaUnFileTerritorialeEUnErroreCheLoNomina() throws Exception {
		try {
			new CalcoloVM08U(pos("B00101", "F839", "B00401", "1")).getRegressione(); // Napoli, assente da comtr
			fail();
		} catch (Exception e) {
			assertTrue(e.getMessage(), e.getMessage().contains("F839") && e.getMessage().contains("comtr.txt"));
		}
		try {
			new CalcoloVM18B(pos("B00101", "Z999")).getRegressione(); // sm21ter e' per provincia
			fail();
		} catch (Exception e) {
			assertTrue(e.getMessage(), e.getMessage().contains("Z999")
					&& e.getMessage().contains("CODICE_CATASTALE_PROVINCIA_REGIONE_2013.txt"));
		}
	}
}
