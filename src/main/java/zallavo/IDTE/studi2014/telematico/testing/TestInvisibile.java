package zallavo.IDTE.studi2014.telematico.testing;

import java.util.Vector;

/**
 * Test invisibile: riceve una copia di ogni record diagnostico scritto (liquidaRecord_invisibile)
 * e la tiene, nell'ordine, per il confronto.
 */
public class TestInvisibile {

	private static Vector diagnostici = new Vector();

	public static synchronized void scriviDiagnostici(String recordDgn) {
		// Additions are synchronized on the class; getDiagnostici returns the live list, not a
		// copy.
		diagnostici.addElement(recordDgn);
	}

	/** I diagnostici ricevuti finora (il chiamante puo' svuotarli). */
	public static Vector getDiagnostici() {
		return diagnostici;
	}
}
