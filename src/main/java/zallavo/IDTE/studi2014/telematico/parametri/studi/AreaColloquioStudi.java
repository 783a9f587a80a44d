package zallavo.IDTE.studi2014.telematico.parametri.studi;

import java.util.Vector;

/**
 * Risultato dei controlli restituito al programma chiamante: il livello massimo di gravita' delle
 * anomalie scritte (0 = nessuna).
 */
public class AreaColloquioStudi {

	private int maxLivelloErrore = 0;

	/** @param records i record della busta controllata (restano al ColloquioUnico) */
	public AreaColloquioStudi(Vector records) {
	}

	public int getMaxLivelloErrore() {
		return maxLivelloErrore;
	}

	/**
	 * Stored as given: the caller keeps the maximum.
	 */
	public void setMaxLivelloErrore(int maxLivelloErrore) {
		this.maxLivelloErrore = maxLivelloErrore;
	}
}
