package zallavo.IDTE.studi2014.telematico.parametri.studi;

import java.util.Vector;

/**
 * Risultato dei controlli restituito al programma chiamante: i record della busta e il livello
 * massimo di gravita' delle anomalie scritte (0 = nessuna).
 */
public class AreaColloquioStudi {

	private Vector records;
	private int maxLivelloErrore = 0;

	public AreaColloquioStudi(Vector records) {
		this.records = records;
	}

	public Vector getRecords() {
		return records;
	}

	public int getMaxLivelloErrore() {
		return maxLivelloErrore;
	}

	public void setMaxLivelloErrore(int maxLivelloErrore) {
		this.maxLivelloErrore = maxLivelloErrore;
	}
}
