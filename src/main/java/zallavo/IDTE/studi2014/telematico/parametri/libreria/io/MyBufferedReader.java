package zallavo.IDTE.studi2014.telematico.parametri.libreria.io;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.Reader;
import java.util.Vector;

/**
 * BufferedReader che sa restituire in un colpo tutte le righe rimaste.
 */
public class MyBufferedReader extends BufferedReader {

	public MyBufferedReader(Reader in) {
		super(in);
	}

	/** Legge tutte le righe rimaste dello stream, senza i fine riga. */
	public String[] readLines() throws IOException {
		Vector righe = new Vector();
		String riga;
		// An empty stream yields a zero-length array, never null.
		while ((riga = readLine()) != null) {
			righe.addElement(riga);
		}
		String[] risultato = new String[righe.size()];
		// copyInto fills a String[] directly, so callers need no cast.
		righe.copyInto(risultato);
		return risultato;
	}
}
