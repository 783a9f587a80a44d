package zallavo.IDTE.studi2014.motore.common.calcolo.elementicontabiliprof;

import java.util.Hashtable;

import zallavo.IDTE.studi2014.motore.common.CalcoliUtili;

/**
 * Elementi contabili del quadro G (lavoro autonomo) di una posizione.
 */
public class CalcoliQuadroG {

	/** La posizione si passa a ogni metodo. */
	public CalcoliQuadroG(Hashtable hashCampi) throws Exception {
	}

	/** Rigo G07, compensi corrisposti a terzi (G00701) della posizione indicata. */
	public double getG00701(Hashtable hashCampi) throws Exception {
		// Reads the hash passed here, not the one given to the constructor. A blank or absent
		// field gives 0.
		return CalcoliUtili.getDoubleValue("G00701", hashCampi);
	}

	/** Rigo G08, consumi (G00801). */
	public double getG00801(Hashtable hashCampi) throws Exception {
		return CalcoliUtili.getDoubleValue("G00801", hashCampi);
	}

	/** Rigo G09, altre spese (G00901). */
	public double getG00901(Hashtable hashCampi) throws Exception {
		return CalcoliUtili.getDoubleValue("G00901", hashCampi);
	}
}
