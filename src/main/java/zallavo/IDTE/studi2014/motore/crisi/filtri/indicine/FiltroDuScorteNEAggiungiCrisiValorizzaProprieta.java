/*
 * Adjusts two DuScorteNE holders in place for the crisis case. A CorrettivoCrisi5 built from the
 * field table and the current maximum threshold yields a new maximum and an Rf crisis value. These
 * overwrite the Ind_Max holder (third argument) and the RFCrisi holder (second argument).
 */
package zallavo.IDTE.studi2014.motore.crisi.filtri.indicine;

import zallavo.IDTE.studi2014.libreria.gerico.filtri.Filtro;
import zallavo.IDTE.studi2014.motore.calcolo.normalita.DuScorteNE;
import zallavo.IDTE.studi2014.motore.crisi.CorrettivoCrisi5;

import java.util.Hashtable;

public class FiltroDuScorteNEAggiungiCrisiValorizzaProprieta implements Filtro {

	@Override
	public void filtra(Object... objsDaFiltrare) throws Exception {
		Hashtable hashcampi = (Hashtable) objsDaFiltrare[0];
		DuScorteNE.RFCrisi rf_crisi = (DuScorteNE.RFCrisi) objsDaFiltrare[1];
		DuScorteNE.Ind_Max indMax = (DuScorteNE.Ind_Max) objsDaFiltrare[2];
		
		double soglia_max = indMax.getInd_Max();
		
		CorrettivoCrisi5 correttivo5 = new CorrettivoCrisi5(hashcampi,soglia_max,false);
        
		double ind_max = correttivo5.getMaxSogliaVentileCrisi(soglia_max);
        double dbRfCrisi = correttivo5.getRfCrisi();
        
        // The old threshold is read before this overwrite, since it feeds both the constructor and
        // getMaxSogliaVentileCrisi.
        indMax.setInd_Max(ind_max);
        rf_crisi.setRf_crisi(dbRfCrisi);
	}

}
