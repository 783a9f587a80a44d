package it.zallavo.entrate.sco.common.v1;

import java.util.Vector;

/**
 * Stand-in for the Trace of the outside control program (the host): where the diagnostics of the
 * studies go. It keeps the diagnostic records it receives, in order, and the count of rejected
 * receipts.
 */
public class Trace {

	private int numeroErroriRicevute = 0;

	private Vector diagnostici = new Vector();

	public int getNumeroErroriRicevute() {
		return numeroErroriRicevute;
	}

	public void setNumeroErroriRicevute(int numeroErroriRicevute) {
		this.numeroErroriRicevute = numeroErroriRicevute;
	}

	/** Accoda un record diagnostico. */
	public void scriviDiagnostici(String recordDgn) {
		diagnostici.addElement(recordDgn);
	}

	/** I record diagnostici ricevuti, nell'ordine. */
	public Vector getDiagnostici() {
		return diagnostici;
	}
}
