package zallavo.IDTE.studi2014.telematico.parametri.utility;

import java.math.BigDecimal;

import zallavo.IDTE.studi2014.telematico.parametri.modelEntity.IConst_risorse;

/**
 * Metodi di servizio della parte telematica: nomi delle risorse dei dati, messaggi, controlli.
 */
public class MetodiUtili {

	/** Nome della risorsa del classpath di un file di dati (percorso assoluto con "/"), per Class.getResourceAsStream. */
	public static String getInputStreamDati(String percorso) {
		return percorso;
	}

	/** Percorso di un file nella cartella dei dati di Gerico (IConst_risorse.PATH_GERICO). */
	public static String getPathFileDatiGerico(String nomeFile) {
		return IConst_risorse.PATH_GERICO + "/" + nomeFile;
	}

	/** Scrive un messaggio di avanzamento sulla console. */
	public static void printLine(String messaggio) {
		System.out.println(messaggio);
	}

	/** Vero se il testo (spazi esterni esclusi) e' un numero diverso da zero. */
	public static boolean isNumericNotZero(String valore) {
		try {
			// "000" gives false, "-1.5" and "1E3" true; "" and "1,5" give false; null throws
			// NullPointerException.
			return new BigDecimal(valore.trim()).signum() != 0;
		} catch (NumberFormatException e) {
			return false;
		}
	}
}
