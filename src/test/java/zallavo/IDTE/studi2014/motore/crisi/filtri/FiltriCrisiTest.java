/*
 * Registers the whole crisis filter list once for the class and runs the non-activation filter
 * types through ManagerFiltri.filtra. Each type takes its own kind of argument: string maps of
 * engine output, GericoModel field maps, a code-pair map, a BeanRicavi, or DuScorteNE holders. The
 * checks read what the filters write back into those arguments. Each test builds fresh arguments,
 * so only the static manager, folder and MOTORE carry over between tests.
 */
package zallavo.IDTE.studi2014.motore.crisi.filtri;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import zallavo.IDTE.studi2014.beansModel.GericoModel;
import zallavo.IDTE.studi2014.filtri.ManagerFiltri;
import zallavo.IDTE.studi2014.libreria.beans.BeanRicavi;
import zallavo.IDTE.studi2014.libreria.gerico.filtri.TipologieFiltri;
import zallavo.IDTE.studi2014.libreria.io.SystemPath;
import zallavo.IDTE.studi2014.motore.calcolo.normalita.DuScorteNE;

/** I filtri crisi diversi dall'attivazione, eseguiti da ManagerFiltri dopo aver registrato tutta la lista. */
public class FiltriCrisiTest {

	@ClassRule
	public static TemporaryFolder home = new TemporaryFolder();

	private static final ManagerFiltri manager = new ManagerFiltri();

	@BeforeClass
	public static void registra() throws Exception {
		new SystemPath(home.getRoot().getPath());
		manager.registraFiltri(manager.caricaFiltriCrisiCalcolo());
	}

	private static Hashtable<String, String> hash(String... coppie) {
		Hashtable<String, String> h = new Hashtable<String, String>();
		for (int i = 0; i < coppie.length; i += 2) {
			h.put(coppie[i], coppie[i + 1]);
		}
		return h;
	}

	/**
	 * Each GericoModel uses the code as both codice and descrizione and holds the paired string as
	 * its value.
	 */
	private static Hashtable<String, GericoModel> campi(String... coppie) {
		Hashtable<String, GericoModel> c = new Hashtable<String, GericoModel>();
		for (int i = 0; i < coppie.length; i += 2) {
			GericoModel gm = new GericoModel(coppie[i], coppie[i]);
			gm.setValue(coppie[i + 1]);
			c.put(coppie[i], gm);
		}
		return c;
	}

	/**
	 * The fractional values make rounding visible: KNRIST 1000.6 rounds to 1001, and the
	 * corrections 20.4 + 10.6 sum to 31. The map is shared between tests, so any write into it
	 * would reach later tests.
	 */
	private static final Hashtable<String, String> MOTORE =
			hash("KNRIST", "1000.6", "KNRIMI", "900.4", "KACOR1", "20.4", "KACOR3", "10.6");

	@Test
	public void impostaRicaviAnticrisiTogliendoOgniCorrettivoArrotondato() throws Exception {
		Hashtable<String, GericoModel> campi = campi("KRRISA", "", "KRRIMA", "");
		// Boolean.FALSE subtracts the corrections; the minimum 900.4 rounds to 900 before 31 is
		// taken off.
		manager.filtra(TipologieFiltri.FILTRO_CALCOLO_IMPOSTA_RICAVI_ANTICRISI_RICALCOLO, MOTORE, campi, Boolean.FALSE);
		// 1001 - (20 + 11), 900 - 31
		assertEquals("970", campi.get("KRRISA").getValue());
		assertEquals("869", campi.get("KRRIMA").getValue());
	}

	@Test
	public void impostaRicaviAnticrisiConIsUkIgnoraICorrettivi() throws Exception {
		Hashtable<String, GericoModel> campi = campi("KRRISA", "", "KRRIMA", "");
		// With Boolean.TRUE only rounding applies: 1000.6 becomes 1001 and 900.4 becomes 900.
		manager.filtra(TipologieFiltri.FILTRO_CALCOLO_IMPOSTA_RICAVI_ANTICRISI_RICALCOLO, MOTORE, campi, Boolean.TRUE);
		assertEquals("1001", campi.get("KRRISA").getValue());
		assertEquals("900", campi.get("KRRIMA").getValue());
	}

	@Test
	public void reimpostaRicaviDichiaratiTogliendoIlTotaleDeiCorrettivi() throws Exception {
		Hashtable<String, GericoModel> campi = campi("KGRIST", "1000.6", "KGRIMI", "900", "KRRISA", "", "KRRIMA", "");
		// KACOR2 is empty and KACOR3 absent, and neither adds anything: the total is 20.4 + 10.6 =
		// 31.
		Hashtable<String, String> motore = hash("KACOR1", "20.4", "KACOR2", "", "KACOR4", "10.6");
		manager.filtra(TipologieFiltri.FILTRO_CALCOLO_REIMPOSTA_RICAVI_DICHIARATI_IN_RICALCOLO, campi, motore);
		// totale 31, arrotondato solo alla fine: 969.6 e 869
		assertEquals("970", campi.get("KRRISA").getValue());
		assertEquals("869", campi.get("KRRIMA").getValue());

		// Without a KRRIMA field the filter fills only KRRISA (1000 - 31 = 969) and does not
		// create KRRIMA.
		campi = campi("KGRIST", "1000", "KGRIMI", "900", "KRRISA", "");
		manager.filtra(TipologieFiltri.FILTRO_CALCOLO_REIMPOSTA_RICAVI_DICHIARATI_IN_RICALCOLO, campi, motore);
		assertEquals("969", campi.get("KRRISA").getValue());
		assertFalse(campi.containsKey("KRRIMA"));
	}

	@Test
	public void codiciDeiRicaviDichiaratiERicalcolati() throws Exception {
		Map<String, String> coppie = new HashMap<String, String>();
		coppie.put("KARIST", "altro");
		// The existing value under KARIST is replaced rather than kept, and KARIMI is added, so
		// the map ends with exactly these two pairs.
		manager.filtra(TipologieFiltri.FILTRO_CRISI_AGGIUNGI_COPPIE_CODICI_RICAVO_DICHIARATO_RICALCOLATO, coppie);
		Map<String, String> attese = new HashMap<String, String>();
		attese.put("KARIMI", "KRRIMA");
		attese.put("KARIST", "KRRISA");
		assertEquals(attese, coppie);

		BeanRicavi bean = new BeanRicavi();
		manager.filtra(TipologieFiltri.FILTRO_CRISI_PER_CODICI_CAMPO_RICAVI, bean);
		assertEquals("KARIMI", bean.getCodiceCampoRicavoMinimo());
		assertEquals("KRRIMA", bean.getCodiceCampoRicavoMinimoRicalc());
		assertEquals("KARIST", bean.getCodiceCampoRicavoStimato());
		assertEquals("KRRISA", bean.getCodiceCampoRicavoStimatoRicalc());
	}

	/** Esegue il filtro della durata delle scorte con soglia 60; restituisce {rf crisi, soglia}. */
	private static double[] duScorte(String... coppie) throws Exception {
		DuScorteNE.RFCrisi rf = new DuScorteNE.RFCrisi();
		DuScorteNE.Ind_Max indMax = new DuScorteNE.Ind_Max();
		indMax.setInd_Max(60);
		manager.filtra(TipologieFiltri.FILTRO_CALCOLO_CRISI_DU_SCORTE_NE_VALORIZZA_PROPRIETA, hash(coppie), rf, indMax);
		return new double[] { rf.getRf_crisi(), indMax.getInd_Max() };
	}

	@Test
	public void duScorteCresciuteNellaCrisiAlzanoLaSoglia() throws Exception {
		// non congrua (1000 < 1500): rimanenze 600 + 200 contro 500: +300, la soglia cresce del 60%
		double[] esito = duScorte("F00101", "1000", "KNRIST", "1500", "F01301", "600", "F01001", "200",
				"RF_PRIME_1AP_EURO", "500");
		assertEquals(300, esito[0], 1e-9);
		// The increase of 300 over 500 is 60%, so the threshold becomes 60 * 1.6 = 96.
		assertEquals(96, esito[1], 1e-9);
	}

	@Test
	public void duScorteSenzaCrescitaOCongruaLascianoLaSoglia() throws Exception {
		// Stock of 400 is below the previous 500, so nothing counts as crisis stock.
		double[] scese = duScorte("F00101", "1000", "KNRIST", "1500", "F01301", "400", "RF_PRIME_1AP_EURO", "500");
		assertEquals(0, scese[0], 0);
		assertEquals(60, scese[1], 0);
		// F00101 equal to KNRIST counts as congruous, so stock rising from 500 to 800 still leaves
		// the threshold at 60.
		double[] congrua = duScorte("F00101", "1500", "KNRIST", "1500", "F01301", "800", "RF_PRIME_1AP_EURO", "500");
		assertEquals(0, congrua[0], 0);
		assertEquals(60, congrua[1], 0);
		// senza scorte l'anno prima la proporzione non e' definita: tutte le scorte sono crisi, soglia invariata
		double[] senzaScorte = duScorte("F00101", "1000", "KNRIST", "1500", "F01301", "800");
		assertEquals(800, senzaScorte[0], 0);
		assertEquals(60, senzaScorte[1], 0);
	}
}
