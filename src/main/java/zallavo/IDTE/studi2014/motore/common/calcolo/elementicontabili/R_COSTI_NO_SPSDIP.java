package zallavo.IDTE.studi2014.motore.common.calcolo.elementicontabili;

import java.util.Hashtable;

import zallavo.IDTE.studi2014.motore.common.CalcoliUtili;

/**
 * Costi dell'impresa (quadro F) senza le spese per lavoro dipendente e collaboratori.
 */
public class R_COSTI_NO_SPSDIP {

	private final Hashtable hashCampi;

	/** @param arrotondaEuro non usato */
	public R_COSTI_NO_SPSDIP(Hashtable hashCampi, boolean arrotondaEuro) throws Exception {
		this.hashCampi = hashCampi;
	}

	/**
	 * Costi variabili dell'anno corrente per il correttivo 3, con la formula dei costi storici
	 * (CorrettivoCrisi3.formulaVarCostiGeneraleImpresa) sui campi correnti: la parte merci
	 * max(0, ACQ + PRODSER + EI_PRIME - RF_PRIME + EI_ART93 - RF_ART93) =
	 * max(0, F01101 + F01401 + F01501 + F00901 + F01201 - F01001 - F01301 + F00601 - F00701)
	 * (CalcoliUtili.getCvProdCondDeltaArt93), piu' i servizi F01601 (CalcoliUtili.getCeServiziEuro:
	 * il quadro F ha un solo rigo per SERVIZI e CST_SERVIZIO).
	 */
	public double getCostiVariabiliCorrettivo3() throws Exception {
		// Only the goods part is clamped at 0. A negative F01601 still lowers the total: goods
		// -200 and services 300 give 300.
		return Math.max(CalcoliUtili.getCvProdCondDeltaArt93(hashCampi), 0)
				+ CalcoliUtili.getCeServiziEuro(hashCampi);
	}
}
