package zallavo.IDTE.studi2014.motore.calcolo.normalita;

/**
 * Indicatore di normalita' economica della durata delle scorte. Le due proprieta' che il filtro
 * della crisi (FILTRO_CALCOLO_CRISI_DU_SCORTE_NE_VALORIZZA_PROPRIETA) valorizza sono tenute in
 * contenitori passati al filtro: le rimanenze finali dovute alla crisi e la soglia massima.
 */
public class DuScorteNE {

	/** Rimanenze finali dovute alla crisi (crescita delle scorte rispetto all'anno precedente). */
	public static class RFCrisi {

		/**
		 * Starts at 0 until the filter sets it.
		 */
		private double rf_crisi;

		public double getRf_crisi() {
			return rf_crisi;
		}

		public void setRf_crisi(double rfCrisi) {
			rf_crisi = rfCrisi;
		}
	}

	/** Soglia massima di normalita' della durata delle scorte. */
	public static class Ind_Max {

		/**
		 * Starts at 0, so a read before the filter sets it gives 0.
		 */
		private double ind_max;

		public double getInd_Max() {
			return ind_max;
		}

		public void setInd_Max(double indMax) {
			ind_max = indMax;
		}
	}
}
