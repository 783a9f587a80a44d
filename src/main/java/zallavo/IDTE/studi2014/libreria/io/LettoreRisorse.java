package zallavo.IDTE.studi2014.libreria.io;

import java.io.FileNotFoundException;
import java.io.InputStream;

/**
 * Legge le risorse del classpath (contenute nel jar).
 */
public class LettoreRisorse {

	/**
	 * @param percorsoRisorsa percorso assoluto della risorsa nel classpath
	 * @return lo stream della risorsa
	 * @throws FileNotFoundException se la risorsa non esiste
	 */
	public InputStream creaInputStreamDaJar(String percorsoRisorsa) throws FileNotFoundException {
		// A path starting with "/" is looked up from the classpath root. Without it, the path is
		// relative to this class's package.
		InputStream is = LettoreRisorse.class.getResourceAsStream(percorsoRisorsa);
		// A missing resource becomes an IOException instead of a null stream. The caller closes
		// the returned stream.
		if (is == null) {
			throw new FileNotFoundException("Risorsa non trovata: " + percorsoRisorsa);
		}
		return is;
	}
}
