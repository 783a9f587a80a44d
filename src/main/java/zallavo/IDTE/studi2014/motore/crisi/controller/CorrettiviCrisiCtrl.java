package zallavo.IDTE.studi2014.motore.crisi.controller;

import java.math.BigDecimal;
import java.util.Hashtable;

import zallavo.IDTE.studi2014.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2014.motore.crisi.CorrettivoCrisi3;

/**
 * Attiva i correttivi anticrisi di un calcolo di congruita': il correttivo 3.
 */
public class CorrettiviCrisiCtrl {

	/**
	 * Costruisce il correttivo 3 sulla posizione (traccia dei costi) con i cluster dello studio; se
	 * effettuaCalcoloCorrettivi, quando si applica gli passa le variabili discriminanti, i moduli e
	 * la ponderazione territoriale del calcolo, e scrive in KACOR3 di hashCampi la riduzione dei
	 * ricavi (0 se non si applica).
	 */
	public void attivaCorrettiviAnticrisi(Calcolo calcoloCongruita, boolean effettuaCalcoloCorrettivi, Hashtable hashCampi)
			throws Exception {
		CorrettivoCrisi3 correttivo3 = new CorrettivoCrisi3(hashCampi);
		// One cluster per descrizione of the gruppi omogenei of the calculation.
		correttivo3.setNumeroCluster(calcoloCongruita.getDescrizioniGruppiOmogenei().length);
		if (!effettuaCalcoloCorrettivi) {
			// Without calculation KACOR3 in hashCampi is left as it was, not set to 0.
			return;
		}
		if (correttivo3.isCrisiApplicabile()) {
			// These inputs are passed only when the correttivo applies, but getCorrettivoCrisi3 is
			// called below in both cases.
			correttivo3.setAnalisiDiscriminante(calcoloCongruita.getAD());
			correttivo3.setModuloCalcoloDiscriminante(calcoloCongruita.getModuloCalcoloDiscriminante());
			correttivo3.setModuloCaricatoreMatriciRegressione(calcoloCongruita.getModuloCaricatoreMatriciRegressione());
			correttivo3.setPonderazioneTerritoriale(getPonderazioneTerritoriale(calcoloCongruita, correttivo3));
		}
		// toPlainString avoids exponent notation: 1.0E-7 is written 0.00000010.
		hashCampi.put("KACOR3", BigDecimal.valueOf(correttivo3.getCorrettivoCrisi3()).toPlainString());
	}

	/**
	 * File regionale: i cluster regionali dai campi Z della posizione (getClustersGenReg).
	 * Altrimenti i cluster del file territoriale dello studio, per comune o per provincia, sul
	 * comune del campo indicato nel file della territorialita' (B00101 se non indicato).
	 */
	private double[] getPonderazioneTerritoriale(Calcolo calcolo, CorrettivoCrisi3 correttivo3) throws Exception {
		if (correttivo3.isTerrRegionale()) {
			return correttivo3.getClustersGenReg();
		}
		// An empty field name falls back to B00101.
		String campoComune = correttivo3.getCodComuneProvincia().length() > 0 ? correttivo3.getCodComuneProvincia() : "B00101";
		// Negated: a file that is not by comune is read by province.
		return calcolo.getClustersTerritorialiCorrettivi(correttivo3.getNomeFileTerr(), campoComune, !correttivo3.isTerrComunale());
	}
}
