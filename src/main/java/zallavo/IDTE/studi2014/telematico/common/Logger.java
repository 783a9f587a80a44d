package zallavo.IDTE.studi2014.telematico.common;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.UncheckedIOException;
import java.util.Vector;

import zallavo.IDTE.studi2014.libreria.io.SystemPath;

/**
 * Scrittura dei file di output dei test del telematico.
 */
public class Logger {

	/**
	 * Scrive le righe (String) nel file, una per riga. Un nome relativo e' preso nella cartella home
	 * (SystemPath.PATH_INIZIALE) se un SystemPath e' stato costruito, altrimenti nella cartella di
	 * lavoro.
	 * @param append false per riscrivere il file, true per accodare
	 */
	public static void scriviOutputTest(Vector righe, String nomeFile, boolean append) {
		File file = new File(nomeFile);
		// Absolute names are used as given; relative ones resolve against the working directory
		// while PATH_INIZIALE is null.
		if (!file.isAbsolute() && SystemPath.PATH_INIZIALE != null) {
			file = new File(SystemPath.PATH_INIZIALE, nomeFile);
		}
		// FileWriter creates a missing file; with append false any old content is lost.
		try (PrintWriter pw = new PrintWriter(new FileWriter(file, append))) {
			for (int i = 0; i < righe.size(); i++) {
				// Each element is written with its string form; a null element is written as
				// "null".
				pw.println(righe.elementAt(i));
			}
		} catch (IOException e) {
			throw new UncheckedIOException("Errore in scrittura di " + file, e);
		}
	}
}
