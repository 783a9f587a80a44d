package zallavo.IDTE.studi2014.motore.crisi;

import zallavo.IDTE.studi2014.libreria.io.SystemPath;
import zallavo.IDTE.studi2014.motore.common.CalcoliUtili;

import java.util.Hashtable;

/**
 * Correttivo crisi della durata delle scorte (indicatore di normalita' DuScorteNE). Le scorte
 * cresciute nella crisi sono RF_CRISI = max(0, F01301 + F01001 - RF_PRIME_1AP_EURO): le
 * rimanenze finali dell'anno meno quelle dell'anno precedente. La soglia massima dell'indicatore
 * cresce nella stessa proporzione delle scorte. Per una posizione congrua (ricavo dichiarato non
 * inferiore a KNRIST) o con scorte non cresciute non cambia nulla.
 */
public class CorrettivoCrisi5 extends CorrettivoCrisi {

	private final boolean traccia;
	private final double RF_ANNO_CORRENTE;
	private final double RF_ANNO_PRECEDENTE;
	private final double RF_CRISI;

	/**
	 * @param sogliaMax soglia massima originale dell'indicatore (solo tracciata)
	 * @param traccia true: le righe della traccia vanno in SystemPath.FILE_TRACE_CORRETTIVO5;
	 *        false: nessuna traccia
	 */
	public CorrettivoCrisi5(Hashtable hashCampi, double sogliaMax, boolean traccia) throws Exception {
		// The superclass constructor runs before traccia is assigned. Any trace call made from it
		// would see false and be dropped.
		super(hashCampi, "CORR5");
		this.traccia = traccia;
		RF_ANNO_CORRENTE = CalcoliUtili.getDoubleValue("F01301", hashCampi)
				+ CalcoliUtili.getDoubleValue("F01001", hashCampi);
		RF_ANNO_PRECEDENTE = CalcoliUtili.getDoubleValue("RF_PRIME_1AP_EURO", hashCampi);
		// 1200 this year and 1000 last year give 200. A fall in stock gives 0.
		RF_CRISI = Math.max(RF_ANNO_CORRENTE - RF_ANNO_PRECEDENTE, 0);
		// Written only when traccia is true, since trace is overridden below.
		trace("----- correttivo 5 -------- ");
		trace("Rimanenze finali anno corrente : " + RF_ANNO_CORRENTE);
		trace("Rimanenze finali anno precedente: " + RF_ANNO_PRECEDENTE);
		trace("Soglia massima: " + sogliaMax);
	}

	/** Si applica a una posizione non congrua le cui scorte sono cresciute. */
	@Override
	public boolean isCrisiApplicabile() throws Exception {
		// RF_CRISI is tested first, so KNRIST is read only when stock grew.
		return RF_CRISI > 0 && !isCongruoNormalita();
	}

	/** Crescita delle scorte nella crisi, RF_CRISI; 0 se il correttivo non si applica. */
	public double getRfCrisi() throws Exception {
		double rfCrisi = isCrisiApplicabile() ? RF_CRISI : 0;
		trace("RF_CRISI: " + rfCrisi);
		return rfCrisi;
	}

	/**
	 * Soglia massima in crisi: sogliaMax * (1 + RF_CRISI / RF_PRIME_1AP_EURO), cioe' cresciuta
	 * quanto le scorte. Resta sogliaMax se il correttivo non si applica o se l'anno precedente non
	 * aveva scorte (la proporzione non e' definita).
	 */
	public double getMaxSogliaVentileCrisi(double sogliaMax) throws Exception {
		double soglia = sogliaMax;
		// A zero or negative prior-year stock is excluded, since it would divide by zero or flip
		// the sign.
		if (isCrisiApplicabile() && RF_ANNO_PRECEDENTE > 0) {
			// Soglia 90, RF_CRISI 200 and prior stock 1000 give 90 * 1.2 = 108.
			soglia = sogliaMax * (1 + RF_CRISI / RF_ANNO_PRECEDENTE);
		}
		trace("Soglia massima in crisi: " + soglia);
		return soglia;
	}

	/**
	 * Sends this correttivo's lines to its own file instead of the shared trace file.
	 */
	@Override
	protected String getFileTrace() {
		return SystemPath.FILE_TRACE_CORRETTIVO5;
	}

	/** Solo con traccia. */
	@Override
	protected void trace(String messaggio) throws Exception {
		if (traccia) {
			super.trace(messaggio);
		}
	}
}
