package zallavo.IDTE.studi2014.motore.crisi.common;

import zallavo.IDTE.studi2014.motore.common.CalcoliUtili;

import java.util.Hashtable;

/**
 * Calcoli comuni dei correttivi anticrisi sull'hash dei campi del motore.
 */
public class CalcoliUtiliCrisi {

	/** Codici dei correttivi anticrisi apportati ai ricavi. */
	private static final String[] CORRETTIVI = { "KACOR1", "KACOR2", "KACOR3", "KACOR4" };

	/**
	 * Totale dei correttivi anticrisi: KACOR1 + KACOR2 + KACOR3 + KACOR4, senza arrotondare; un
	 * correttivo assente o vuoto vale 0.
	 * @throws Exception se un correttivo presente non e' un numero
	 */
	public static double getTotaleCorrettiviAnticrisi(Hashtable<String, String> hashCampiMotore) throws Exception {
		double totale = 0;
		for (String codice : CORRETTIVI) {
			// A missing code adds 0. A non-numeric one aborts the whole total.
			totale += CalcoliUtili.getDoubleValue(codice, hashCampiMotore);
		}
		return totale;
	}
}
