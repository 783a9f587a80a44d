/*
 * Runs as a pipeline filter that takes the congruity calculation as its first argument, reads that
 * calculation's field table, and hands both to a new CorrettiviCrisiCtrl to activate the
 * anti-crisis correctives with calculation enabled.
 */
package zallavo.IDTE.studi2014.motore.crisi.filtri.calcolo;

import zallavo.IDTE.studi2014.libreria.gerico.filtri.Filtro;
import zallavo.IDTE.studi2014.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2014.motore.crisi.controller.CorrettiviCrisiCtrl;

import java.util.Hashtable;

public class FiltroCalcoloAttivazioneCorrettiviCrisi implements Filtro {

	public void filtra(Object... objsDaFiltrare) throws Exception {

		Calcolo calcoloCongruita = (Calcolo) objsDaFiltrare[0];

		Hashtable hashCampi = calcoloCongruita.getPosizione();
		
		// 1. attivazione correttivi
		CorrettiviCrisiCtrl correttiviCrisiCtrl = new CorrettiviCrisiCtrl();

		boolean effettuaCalcoloCorrettivi = true;
		correttiviCrisiCtrl.attivaCorrettiviAnticrisi(calcoloCongruita, effettuaCalcoloCorrettivi, hashCampi);

	}
}
