package zallavo.IDTE.studi2014.telematico.parametri.modelEntity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Vector;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class LeggiRisorsePerParametriTest {

	@Rule
	public TemporaryFolder cartella = new TemporaryFolder();

	private final LeggiRisorsePerParametri lettore = new LeggiRisorsePerParametri();

	/**
	 * Each element is a {name, length} pair. "#" names a filler gap.
	 */
	private static String coppie(Vector v) {
		StringBuilder sb = new StringBuilder();
		for (Object o : v)
			sb.append(((String[]) o)[0]).append('=').append(((String[]) o)[1]).append(';');
		return sb.toString();
	}

	@Test
	public void mainStampaLaTabellaDeiTipi() {
		PrintStream out = System.out;
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		System.setOut(new PrintStream(buffer));
		try {
			LeggiRisorsePerParametri.main(new String[0]);
		} finally {
			// Restored in finally, so a main that throws does not leave later output going into
			// the buffer.
			System.setOut(out);
		}
		String stampa = buffer.toString();
		assertTrue(stampa, stampa.contains("CF=16") && stampa.contains("N=0") && stampa.contains("AN=0"));
	}

	@Test
	public void laTestaDaCodiciELunghezzeInOrdine() throws IOException {
		Vector testa = new Vector();
		lettore.leggiTesta(testa, IConst_risorse.FILE_GERICO_TESTA);
		// The lengths add up to 101, the head width after which record bodies start.
		assertEquals("TipoRecord=1;CodiceFiscale=16;CodiceAttivita=6;Progressivo=2;Anno=4;ModelloDichiarazione=2;"
				+ "TipoReddito=1;#=62;NumeroModulo=4;#=3;", coppie(testa));
	}

	@Test
	public void laTabellaDelloStudioDaIlCorpoDelRecordS() throws IOException {
		Vector campi = lettore.leggiTabella(new Vector(), IConst_risorse.PATH_GERICO + "/VK08U.txt", false);
		// dopo la testa di 101 caratteri il flag di conferma cade a 283, il record finisce a 1900
		assertEquals("Codice studio=5;Anno di inizio attivita'=4;Mesi di attivita' nel periodo=2;#=171;"
				+ "Flag conferma errori=1;#=1616;", coppie(campi));
	}

	@Test
	public void laTabellaApplicaLeRegoleDelleRighe() throws IOException {
		Vector campi = lettore.leggiTabella(new Vector(), "/telem3/regole.txt", false);
		assertEquals("Descrizione=5;Ricavo/Compenso puntuale=7;#=4;#=3;Flag omocodice=1;Codice fiscale=16;", coppie(campi));
	}

	@Test
	public void unaSezioneFinaleDopoUnSaltoFermaLaLettura() throws IOException {
		assertEquals("Descrizione=5;", coppie(lettore.leggiTabella(new Vector(), "/telem3/trattino.txt", false)));
		assertEquals("Descrizione=5;", coppie(lettore.leggiTabella(new Vector(), "/telem3/anagrafici.txt", false)));
	}

	@Test
	public void ilFileSuDiscoTieneSoloIRecordQRSTUX() throws IOException {
		File file = cartella.newFile("invio.txt");
		// Empty lines, lines with a leading space and record types other than Q, R, S, T, U, X are
		// dropped. The order is kept.
		Files.write(file.toPath(), Arrays.asList("Q1", "A2", "", "R3", "S4", " T9", "T5", "U6", "X7", "Z8"));
		assertEquals(Arrays.asList("Q1", "R3", "S4", "T5", "U6", "X7"), lettore.leggiFile(file.getPath()));
	}

	@Test
	public void ilFileDiHelpERestituitoRigaPerRiga() throws IOException {
		String testo = lettore.leggiFileHelp(IConst_risorse.FILE_GERICO_MATTONE_G).toString();
		// The lines come back joined by CRLF, thirteen in all.
		assertTrue(testo.startsWith("N*G00101*Compensi*11\r\nN*G00201*"));
		assertEquals(13, testo.split("\r\n").length);
	}

	/**
	 * Mode 0 reads a table, 1 a head, anything else a disk file. Gives the IOException message, or
	 * null when nothing is thrown.
	 */
	private String errore(int lettura, String nome) {
		try {
			if (lettura == 0)
				lettore.leggiTabella(new Vector(), nome, false);
			else if (lettura == 1)
				lettore.leggiTesta(new Vector(), nome);
			else
				lettore.leggiFile(nome);
		} catch (IOException e) {
			return e.getMessage();
		}
		return null;
	}

	@Test
	public void risorseMancantiOErrate() {
		String manca = IConst_risorse.PATH_GERICO + "/XX00X.txt";
		String disco = new File(cartella.getRoot(), "manca.txt").getPath();
		// A missing classpath resource and a missing disk file give the same "non trovato"
		// wording. A malformed table gives its own message, trailing space included.
		assertEquals("File " + manca + " non trovato", errore(0, manca));
		assertEquals("File " + manca + " non trovato", errore(1, manca));
		assertEquals("File " + disco + " non trovato", errore(2, disco));
		assertEquals("Errore nella lettura : il file /telem3/errata.txt e'errato ", errore(0, "/telem3/errata.txt"));
	}
}
