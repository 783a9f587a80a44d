package zallavo.IDTE.studi2014.telematico.parametri.modelSession;

import java.util.StringTokenizer;

/**
 * Una sezione di una tabella di definizione: l'intestazione <code>[record*nome[*QM]]</code>
 * (per esempio <code>[S*Testa]</code>, <code>[T*Unita' locali*QM]</code>) e le righe che la seguono
 * fino alla sezione successiva, una per campo (<code>tipo*codice*descrizione[*lunghezza]</code>).
 */
public class SezioneTabella {

	private String record = "";

	private boolean quadroMultiplo = false;

	private String[] righe;

	/**
	 * @param righe le righe della tabella
	 * @param start indice dell'intestazione della sezione
	 * @param end indice (escluso) della fine della sezione
	 */
	public SezioneTabella(String[] righe, int start, int end) {
		// The first and last characters are dropped as the brackets, e.g. "[T*Unita' locali*QM]"
		// gives record "T" and QM true.
		String intestazione = righe[start].trim();
		StringTokenizer st = new StringTokenizer(intestazione.substring(1, intestazione.length() - 1), "*");
		if (st.hasMoreTokens())
			record = st.nextToken().trim();
		// The section name is not kept.
		if (st.hasMoreTokens())
			st.nextToken();
		if (st.hasMoreTokens())
			quadroMultiplo = st.nextToken().trim().equalsIgnoreCase("QM");
		// end must be greater than start; the rows are copied into a new array.
		this.righe = new String[end - start - 1];
		System.arraycopy(righe, start + 1, this.righe, 0, this.righe.length);
	}

	/** Il tipo di record della sezione ("S", "T", ...): il testo tra "[" e il primo "*". */
	public String getRecord() {
		return record;
	}

	/** Vero per la sezione del quadro multiplo (unita' locali), segnata "QM" nell'intestazione. */
	public boolean isQuadroMultiplo() {
		return quadroMultiplo;
	}

	/** Le righe della sezione, intestazione esclusa. */
	public String[] getRighe() {
		return righe;
	}
}
