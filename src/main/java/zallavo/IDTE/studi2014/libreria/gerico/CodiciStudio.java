package zallavo.IDTE.studi2014.libreria.gerico;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Hashtable;

import zallavo.IDTE.studi2014.libreria.io.LettoreRisorse;
import zallavo.IDTE.studi2014.libreria.io.SystemPath;

/**
 * Gli studi gestiti, letti da SystemPath.FILE_CODICI_STUDIO (codicistudio.txt), una riga per studio:
 * <pre>codice;attivita[,attivita...];doppioQuadro;lavoroAutonomo;annoRevisione;questionario;clusterRegionali</pre>
 * con le attivita' in codici ATECO 2007 e i flag a 0/1.
 */
public class CodiciStudio {

	private final String codice;
	private final String[] codiciAttivita;
	private final boolean doppioQuadroContabile;
	private final boolean lavoroAutonomo;
	private final int annoRevisione;
	private final boolean questionario;
	private final boolean clusterRegionali;

	/**
	 * split(";") drops trailing empty fields, so a row with fewer than seven non-empty trailing
	 * fields throws ArrayIndexOutOfBoundsException. A non-numeric year throws
	 * NumberFormatException. Neither is caught in getStudi.
	 */
	private CodiciStudio(String riga) {
		String[] campi = riga.split(";");
		// Stored as written, while getStudio upper-cases the request, so codes in the file must be
		// upper case to be found.
		codice = campi[0].trim();
		// The activities are not trimmed one by one, so spaces around commas become part of the
		// code.
		codiciAttivita = campi[1].trim().split(",");
		// A flag is true only for exactly "1". Any other text is false.
		doppioQuadroContabile = campi[2].trim().equals("1");
		lavoroAutonomo = campi[3].trim().equals("1");
		annoRevisione = Integer.parseInt(campi[4].trim());
		questionario = campi[5].trim().equals("1");
		clusterRegionali = campi[6].trim().equals("1");
	}

	/**
	 * Risponde alle domande sugli studi; il file e' letto al primo uso (SystemPath gia' costruito).
	 * Uno studio non gestito e' un IllegalArgumentException.
	 */
	public static class CodiciStudioService {

		private static Hashtable<String, CodiciStudio> studi;

		/**
		 * Synchronized so the file is read once. studi is assigned only after a complete read, so
		 * a failed read leaves it null and the next call reads again.
		 */
		private static synchronized Hashtable<String, CodiciStudio> getStudi() {
			if (studi == null) {
				Hashtable<String, CodiciStudio> letti = new Hashtable<String, CodiciStudio>();
				try (BufferedReader reader = new BufferedReader(new InputStreamReader(
						new LettoreRisorse().creaInputStreamDaJar(SystemPath.FILE_CODICI_STUDIO), StandardCharsets.UTF_8))) {
					String riga;
					while ((riga = reader.readLine()) != null) {
						if (riga.trim().length() > 0) {
							CodiciStudio studio = new CodiciStudio(riga);
							// With a duplicate code, the later row replaces the earlier one.
							letti.put(studio.codice, studio);
						}
					}
				} catch (IOException e) {
					throw new IllegalStateException("Errore in lettura di " + SystemPath.FILE_CODICI_STUDIO, e);
				}
				studi = letti;
			}
			return studi;
		}

		private static CodiciStudio getStudio(String codiceStudio) {
			// A null code throws NullPointerException.
			CodiciStudio studio = getStudi().get(codiceStudio.toUpperCase());
			if (studio == null) {
				throw new IllegalArgumentException("Studio non gestito: " + codiceStudio);
			}
			return studio;
		}

		/** Studio con i quadri contabili F (impresa) e G (lavoro autonomo). */
		public static boolean hasDoppioQuadroContabile(String codiceStudio) {
			return getStudio(codiceStudio).doppioQuadroContabile;
		}

		/** Studio del lavoro autonomo (quadro G). */
		public static boolean isLavoroAutonomo(String codiceStudio) {
			return getStudio(codiceStudio).lavoroAutonomo;
		}

		/** Studio evoluto (rivisto) nell'anno indicato. */
		public static boolean isStudioEvolutoAnno(String codiceStudio, int anno) {
			// True only for exactly the given year.
			return getStudio(codiceStudio).annoRevisione == anno;
		}

		/** Studio che e' solo un questionario, senza calcolo. */
		public static boolean isQuestionario(String codiceStudio) {
			return getStudio(codiceStudio).questionario;
		}

		/** Studio i cui cluster dipendono dalla regione. */
		public static boolean hasClusterRegionali(String codiceStudio) {
			return getStudio(codiceStudio).clusterRegionali;
		}

		/** @return lo studio del codice attivita' (ATECO 2007), null se nessuno studio lo ha */
		public static String getCodiceStudio(String codiceAttivita) {
			// Hashtable order is not fixed, so if two studies list the same activity, either may
			// be returned. The match is exact, with no trim or case folding.
			for (CodiciStudio studio : getStudi().values()) {
				for (String attivita : studio.codiciAttivita) {
					if (attivita.equals(codiceAttivita)) {
						return studio.codice;
					}
				}
			}
			return null;
		}
	}
}
