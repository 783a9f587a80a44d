package zallavo.IDTE.studi2014.telematico.parametri.modelSession;

/**
 * La sezione <code>[pannelli]</code> in fondo a una tabella di definizione: una riga per pannello
 * della form, <code>titolo*sezione[*sezione...]</code>, con i nomi delle sezioni che mostra.
 */
public class SezioneTabellaPannelli extends SezioneTabella {

	/**
	 * The header has no '*', so getRecord returns the whole "pannelli".
	 */
	public SezioneTabellaPannelli(String[] righe, int start, int end) {
		super(righe, start, end);
	}
}
