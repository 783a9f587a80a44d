/*
 * Rebuilds the recalculated estimated and minimum revenues from the engine's output map and writes
 * them into the KRRISA and KRRIMA field models. Arguments arrive by position: the engine string
 * map, the field table, then an isUk flag. Each revenue is the rounded engine value minus the sum
 * of the rounded correctives KACOR1 to KACOR4. The correctives are skipped entirely when isUk is
 * true.
 */
package zallavo.IDTE.studi2014.motore.crisi.filtri.calcolo;

import zallavo.IDTE.studi2014.beansModel.GericoModel;
import zallavo.IDTE.studi2014.libreria.gerico.filtri.Filtro;

import java.util.Hashtable;

public class FiltroCalcoloImpostaRicaviAntiCrisiRicalcolo implements Filtro {

	@Override
	public void filtra(Object... objsDaFiltrare) throws Exception {
		Hashtable <String, String> hashCampiMotoreRicalcolo =  (Hashtable<String, String>) objsDaFiltrare[0];
		Hashtable campi =  (Hashtable) objsDaFiltrare[1];
		Boolean isUk = (Boolean) objsDaFiltrare[2];

		// RIPRISTINO ALLA SITUAZIONE ANTE-CALCOLO
		// Con isUk i correttivi non vengono considerati

		long corr1 = 0;
		long corr2 = 0;
		long corr3 = 0;
		long corr4 = 0;

		long totCorr = 0;

		// Absent corrective keys count as zero; e.g. KACOR1 "100.4" and KACOR3 "50.6" with the
		// other two missing give 100 + 0 + 51 + 0 = 151.
		if(!isUk) {			
				if (hashCampiMotoreRicalcolo.containsKey("KACOR1")) {
					corr1 = Math.round(Double.parseDouble(hashCampiMotoreRicalcolo.get("KACOR1")));
				}
				if (hashCampiMotoreRicalcolo.containsKey("KACOR2")) {
					corr2 = Math.round(Double.parseDouble(hashCampiMotoreRicalcolo.get("KACOR2")));
				}
				if (hashCampiMotoreRicalcolo.containsKey("KACOR3")) {
					corr3 = Math.round(Double.parseDouble(hashCampiMotoreRicalcolo.get("KACOR3")));
				}
				if (hashCampiMotoreRicalcolo.containsKey("KACOR4")) {
					corr4 = Math.round(Double.parseDouble(hashCampiMotoreRicalcolo.get("KACOR4")));
				}
	
				totCorr = corr1 + corr2 + corr3 + corr4;
		}
		
		// KNRIST and KNRIMI must be present and numeric, otherwise parseDouble throws.
		long ricavoStimatoAnticrisiRicalc = 
			Math.round(Double.parseDouble(hashCampiMotoreRicalcolo.get("KNRIST")))
			- totCorr;
		long ricavoMinimoAnticrisiRicalc = 
			Math.round(Double.parseDouble(hashCampiMotoreRicalcolo.get("KNRIMI")))
			- totCorr;
		
		GericoModel gm = (GericoModel) campi.get("KRRISA");
	
		gm.setValue(String.valueOf(ricavoStimatoAnticrisiRicalc));
		
		gm = (GericoModel) campi.get("KRRIMA");
		gm.setValue(String.valueOf(ricavoMinimoAnticrisiRicalc));
	}

}
