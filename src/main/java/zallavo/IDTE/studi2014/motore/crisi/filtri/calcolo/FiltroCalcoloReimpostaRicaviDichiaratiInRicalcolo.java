/*
 * Resets the recalculated revenues KRRISA and KRRIMA from the congruity-point (KGRIST) and
 * minimum-congruity (KGRIMI) field values, net of the total anti-crisis correctives that
 * CalcoliUtiliCrisi computes from the engine map. The field table comes first and the engine map
 * second. Rounding is applied only when writing, after the subtraction has been done in double.
 */
package zallavo.IDTE.studi2014.motore.crisi.filtri.calcolo;

import zallavo.IDTE.studi2014.beansModel.GericoModel;
import zallavo.IDTE.studi2014.libreria.gerico.GericoConstants;
import zallavo.IDTE.studi2014.libreria.gerico.filtri.Filtro;
import zallavo.IDTE.studi2014.motore.crisi.common.CalcoliUtiliCrisi;
import zallavo.IDTE.studi2014.motore.crisi.common.GericoCrisiConstants;

import java.util.Hashtable;

public class FiltroCalcoloReimpostaRicaviDichiaratiInRicalcolo implements Filtro, GericoCrisiConstants, GericoConstants {

	@Override
	public void filtra(Object... objsDaFiltrare) throws Exception {
		Hashtable<String, GericoModel> htCampi = (Hashtable<String, GericoModel>) objsDaFiltrare[0];
		Hashtable<String, String> hashCampiMotore = (Hashtable<String, String>) objsDaFiltrare[1];
		
		//0. totale correttivi apportati ai ricavi dichiarati
		double totCorr = CalcoliUtiliCrisi.getTotaleCorrettiviAnticrisi(hashCampiMotore);
		
		// 1. ricavi in punto congruita' al netto di correttivi
		double ricPuntCong = Double.parseDouble(getCampo("KGRIST", htCampi).getValue()) - totCorr;
		
		 // 2. ricavi in minimo congruita' al netto di correttivi
		double ricMinCong = Double.parseDouble(getCampo("KGRIMI", htCampi).getValue()) - totCorr;
		
		// 3. modifica codici KRRISA e KRRIMA
		if (getCampo("KRRISA", htCampi) != null) {
			getCampo("KRRISA", htCampi).setValue(String.valueOf(Math.round(ricPuntCong)));
		}
		// Target fields missing from the table are skipped, while the KGRIST and KGRIMI sources
		// must exist; e.g. KGRIST "1000.4" with correctives totalling 200.0 writes "800".
		if (getCampo("KRRIMA", htCampi) != null) {
			getCampo("KRRIMA", htCampi).setValue(String.valueOf(Math.round(ricMinCong)));
		}
	}

	private GericoModel getCampo(String chiave, Hashtable<String, GericoModel> campi) {
		return campi.get(chiave);
	}
}
