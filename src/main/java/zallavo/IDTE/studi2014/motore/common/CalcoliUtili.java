package zallavo.IDTE.studi2014.motore.common;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Hashtable;

/**
 * Calcoli comuni sulla posizione (Hashtable di codici campo e valori testuali) con i campi dei
 * quadri F (impresa) e G (lavoro autonomo).
 */
public class CalcoliUtili {

	/**
	 * Arrotondamento come ROUND in formato SAS8: alla meta' ci si allontana dallo zero.
	 * NaN e infiniti restano tali.
	 */
	public static double roundSas8(double valore, int decimali) {
		if (Double.isNaN(valore) || Double.isInfinite(valore)) {
			return valore;
		}
		// BigDecimal.valueOf works from the shortest decimal text of the double. So 2.675 at 2
		// decimals gives 2.68, where binary arithmetic would give 2.67, and -2.5 at 0 decimals
		// gives -3. A negative decimali rounds to tens, hundreds and so on.
		return BigDecimal.valueOf(valore).setScale(decimali, RoundingMode.HALF_UP).doubleValue();
	}

	/**
	 * Valore numerico di una chiave; una chiave assente o vuota vale 0.
	 * @throws Exception se il valore non e' un numero (il messaggio nomina la chiave)
	 */
	public static double getDoubleValue(String chiave, Hashtable hash) throws Exception {
		Object valore = hash.get(chiave);
		// Null and blank both count as 0, so an unfilled field never stops a calculation.
		if (valore == null || valore.toString().trim().length() == 0) {
			return 0;
		}
		try {
			// Only surrounding spaces are trimmed. A comma as decimal separator is not a number
			// here.
			return Double.parseDouble(valore.toString().trim());
		} catch (NumberFormatException e) {
			throw new Exception("Valore non numerico per " + chiave + ": " + valore, e);
		}
	}

	/** ALTS_CAN_OMAG_LIB_EURO = F01901 (canoni beni mobili) + F02301 (altre spese). */
	public static double getAltsCanOmagLibEuro(Hashtable posizione) throws Exception {
		return getDoubleValue("F01901", posizione) + getDoubleValue("F02301", posizione);
	}

	/** CE_SERVIZI_EURO = F01601 (costi per servizi). */
	public static double getCeServiziEuro(Hashtable posizione) throws Exception {
		return getDoubleValue("F01601", posizione);
	}

	/** CE_SERVIZI_EURO, variante massima: max(F01601, 0), i costi per servizi mai negativi. */
	public static double getCeServiziEuroMax(Hashtable posizione) throws Exception {
		// F01601 = -300 gives 0.
		return Math.max(getDoubleValue("F01601", posizione), 0);
	}

	/**
	 * CE_SPS_DIP_EURO con abbattimento = max(F01701 + F01801, 0): spese per lavoro dipendente e
	 * per collaboratori, abbattute a 0 se negative.
	 */
	public static double getCeSpsDipEuroAbbattimento(Hashtable posizione) throws Exception {
		// The sum is clamped, not each term: F01701 = 500 and F01801 = -800 give 0, not 500.
		return Math.max(getDoubleValue("F01701", posizione) + getDoubleValue("F01801", posizione), 0);
	}

	/**
	 * Costo del venduto: esistenze + acquisti - rimanenze =
	 * F00901 + F01201 + F01101 + F01401 - F01001 - F01301.
	 */
	public static double getCv(Hashtable posizione) throws Exception {
		// 100 + 50 + 400 + 20 - 80 - 30 = 460. The result can be negative.
		return getDoubleValue("F00901", posizione) + getDoubleValue("F01201", posizione)
				+ getDoubleValue("F01101", posizione) + getDoubleValue("F01401", posizione)
				- getDoubleValue("F01001", posizione) - getDoubleValue("F01301", posizione);
	}

	/**
	 * CV_PROD_POS_EURO con la variazione art.93: getCv + F01501 (costi produzione servizi)
	 * + F00601 (esistenze art.93) - F00701 (rimanenze art.93).
	 */
	public static double getCvProdCondDeltaArt93(Hashtable posizione) throws Exception {
		return getCv(posizione) + getDoubleValue("F01501", posizione) + getDoubleValue("F00601", posizione)
				- getDoubleValue("F00701", posizione);
	}

	/** VBS_EURO = F02901 (valore dei beni strumentali mobili); puo' essere negativo. */
	public static double getBeniStrumentaliMobili(Hashtable posizione) throws Exception {
		return getDoubleValue("F02901", posizione);
	}

	/** Spese per lavoro dipendente del quadro G = G00501. */
	public static double getSpeseLavDipG(Hashtable posizione) throws Exception {
		return getDoubleValue("G00501", posizione);
	}
}
