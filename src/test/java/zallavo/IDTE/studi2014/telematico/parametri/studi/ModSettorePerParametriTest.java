/*
 * Runs ModSettorePerParametri.liquidaRecord on small hand-built returns and checks the diagnostics
 * left in the Trace, the maximum error level of the returned AreaColloquioStudi and
 * getNumeroErroriRicevute. busta and colloquio build an envelope and a declaration that agree, and
 * each test changes one amount, field or record to provoke one diagnostic code. prepara gives
 * every test a fresh Trace, a fresh engine and a temporary home folder.
 */
package zallavo.IDTE.studi2014.telematico.parametri.studi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import it.zallavo.entrate.sco.common.v1.Trace;
import it.zallavo.entrate.sco.modUNICO2014.ColloquioUnico;
import zallavo.IDTE.studi2014.libreria.io.SystemPath;
import zallavo.IDTE.studi2014.telematico.testing.TestInvisibile;

public class ModSettorePerParametriTest {

	static final String CF = "RSSMRA80A01H501U";

	@Rule
	public TemporaryFolder home = new TemporaryFolder();

	private Trace trace;
	private ModSettorePerParametri msp;

	@Before
	public void prepara() {
		// The instance is not kept, so the test relies on its constructor alone; the output-file
		// test expects OutputCalcolo.txt under this folder.
		new SystemPath(home.getRoot().getPath());
		trace = new Trace();
		msp = new ModSettorePerParametri(trace);
	}

	/** Campi da colonna 102: codice (8) e valore (16). */
	static String campi(Object... codiciValori) {
		// Each code/value pair becomes 24 characters, the code left-aligned in 8 and the value
		// right-aligned in 16; an odd argument count throws ArrayIndexOutOfBoundsException.
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < codiciValori.length; i += 2) {
			sb.append(String.format("%-8s%16s", codiciValori[i], codiciValori[i + 1]));
		}
		return sb.toString();
	}

	static String record(String testa, String corpo) {
		// Fields start at index 101 (column 102). testa yields 1+16+6+6+2+1+62+4 = 98 characters
		// with a six-character activity code, padded here to 101; a longer head would shift every
		// field.
		return String.format("%-1900s", String.format("%-101s", testa) + corpo);
	}

	/** Testa di testa.txt: tipo, CF, attivita', progressivo 01, anno 2010, modello, tipo reddito, modulo. */
	static String testa(char tipo, String attivita, int modello, int modulo) {
		return String.format("%c%-16s%s012010%02d %62s%04d", tipo, CF, attivita, modello, "", modulo);
	}

	/** S e T di VM08U (impresa, modello 1): reddito 35000 = 100000 + 25000 - 20000 - 60000 - 10000. */
	static Vector busta(long f02801) {
		// Only F02801 varies between calls: 35000 agrees with the other F amounts, and another
		// value is expected to raise 907.
		Vector records = new Vector();
		records.add(record(testa('S', "471100", 1, 1), "VM08U"));
		records.add(record(testa('T', "471100", 1, 1), campi("A00101", 300, "B00001", 1, "B00101", "H501",
			"F00101", 100000, "F01201", 20000, "F01301", 25000, "F01401", 60000, "F01601", 10000, "F02801", f02801)));
		return records;
	}

	/** Dichiarazione d'impresa (RG, modello 1 regime 1) che concorda con busta(35000). */
	static ColloquioUnico colloquio(Vector records) {
		ColloquioUnico cu = new ColloquioUnico();
		cu.setRecords(records);
		cu.setCodAtt_F("471100");
		cu.setModello_F(1);
		cu.setRegime_F(1);
		cu.setRicaviAggi_unico(100000);
		cu.setRicaviDich_unico(100000);
		cu.setEsistenze_unico(20000);
		cu.setRimanenze_unico(25000);
		cu.setCosti_unico(60000);
		cu.setReddito_unico(35000);
		return cu;
	}

	private List<String> codici() {
		List<String> codici = new ArrayList<String>();
		for (Object dgn : trace.getDiagnostici()) {
			// A diagnostic holds the CF (0-15), activity (16-21), two digits, record type (24),
			// code (25-27), two more digits, then text from 30; CF+"47110001S96004..." yields
			// "960".
			codici.add(((String) dgn).substring(25, 28));
		}
		return codici;
	}

	@Test
	public void bustaCheConcordaConLaDichiarazioneNonHaDiagnostici() {
		AreaColloquioStudi area = msp.liquidaRecord(colloquio(busta(35000)));
		assertEquals(0, trace.getDiagnostici().size());
		assertEquals(0, area.getMaxLivelloErrore());
		assertEquals(0, trace.getNumeroErroriRicevute());
	}

	@Test
	public void importiDifformiOltreCinqueDanno407e960() {
		ColloquioUnico cu = colloquio(busta(35000));
		cu.setRicaviAggi_unico(100010);
		cu.setCosti_unico(60100);
		cu.setReddito_unico(35005);
		AreaColloquioStudi area = msp.liquidaRecord(cu);
		// Ricavi off by 10 and costi off by 100 give 960, then 407; reddito off by 5 gives none.
		// The two digits after the codes, 04 and 14, agree with the maximum level of 14.
		assertEquals(2, trace.getDiagnostici().size());
		assertEquals(CF + "47110001S96004Costi degli studi di settore difformi da quelli della dichiarazione: "
			+ "RG13*60100*F01401+F01101*60000", trace.getDiagnostici().get(0));
		assertEquals(CF + "47110001S40714Dati degli studi di settore difformi da quelli della dichiarazione: "
			+ "RG2 Col.2*100010*F00101+F00801*100000", trace.getDiagnostici().get(1));
		assertEquals(14, area.getMaxLivelloErrore());
		assertEquals(1, trace.getNumeroErroriRicevute());
	}

	@Test
	public void erroriConfermatiRiscrivonoIlFlagDelRecordSEAbbassanoLoScarto() {
		ColloquioUnico cu = colloquio(busta(35000));
		cu.setRicaviAggi_unico(100010);
		cu.setFlag_ConfermaErrori(true);
		AreaColloquioStudi area = msp.liquidaRecord(cu);
		// With the confirm flag, the S record in cu's Vector is replaced by one with '1' at offset
		// 283 and the T record keeps a space. The 407 that reached level 14 above tops out at 6
		// here, with no getNumeroErroriRicevute count.
		assertEquals('1', ((String) cu.getRecords().get(0)).charAt(283));
		assertEquals(' ', ((String) cu.getRecords().get(1)).charAt(283));
		assertEquals("407", codici().get(0));
		assertEquals(6, area.getMaxLivelloErrore());
		assertEquals(0, trace.getNumeroErroriRicevute());
	}

	@Test
	public void bustaVuotaDa816() {
		AreaColloquioStudi area = msp.liquidaRecord(colloquio(new Vector()));
		assertEquals(List.of("816"), codici());
		assertEquals(16, area.getMaxLivelloErrore());
		assertEquals(1, trace.getNumeroErroriRicevute());
	}

	@Test
	public void recordTSenzaSDa803() {
		Vector records = busta(35000);
		records.remove(0);
		msp.liquidaRecord(colloquio(records));
		assertEquals(List.of("803"), codici());
		// Only a T record is sent, yet the 803 diagnostic carries type S at index 24.
		assertEquals('S', ((String) trace.getDiagnostici().get(0)).charAt(24));
	}

	@Test
	public void redditoDiLavoroAutonomoIncoerenteDa902() {
		Vector records = new Vector();
		records.add(record(testa('S', "711250", 3, 1), "UK29U"));
		// Compensi of 50000 minus spese of 10000 is 40000, against 40100 in G01301, hence 902
		// ending in 40000*40100.
		records.add(record(testa('T', "711250", 3, 1), campi("G00101", 50000, "G00501", 10000, "G01301", 40100)));
		ColloquioUnico cu = new ColloquioUnico();
		cu.setRecords(records);
		cu.setCodAtt_G("711250");
		cu.setModello_G(1);
		cu.setRegime_G(3);
		cu.setCompensi_unico(50000);
		cu.setSpese_unico(10000);
		msp.liquidaRecord(cu);
		assertEquals(List.of("902"), codici());
		assertTrue(((String) trace.getDiagnostici().get(0)).endsWith("compensi e costi: 40000*40100"));
	}

	@Test
	public void redditoDImpresaIncoerenteDa907() {
		// Other diagnostics may come too, so the test asserts membership only.
		msp.liquidaRecord(colloquio(busta(35100)));
		assertTrue(codici().contains("907"));
		assertTrue(trace.getDiagnostici().contains(CF + "47110001T90716"
			+ "Reddito d'impresa non coerente con i componenti positivi e negativi: 35100*35000"));
	}

	@Test
	public void campiErratiONonPrevistiSonoAnomalieDellaPosizione() {
		Vector records = new Vector();
		for (Object r : busta(35000)) {
			records.add(((String) r).replace("471100", "310910").replace("VM08U", "VD28U"));
		}
		// Of this second module, only B00401 "12A" and the unknown X99901 are expected to give
		// 013, in field order, the first named "Rigo B004".
		records.add(record(testa('T', "310910", 1, 2), campi("B00101", "F205", "B00401", "12A", "X99901", 5, "A02201", 624, "A02202", 50)));
		ColloquioUnico cu = colloquio(records);
		cu.setCodAtt_F("310910");
		msp.liquidaRecord(cu);
		assertEquals(List.of("013", "013"), codici());
		assertTrue(((String) trace.getDiagnostici().get(0)).endsWith("T01314Dato formalmente errato: Rigo B004"));
		assertTrue(((String) trace.getDiagnostici().get(1)).endsWith("T01314Dato formalmente errato: X99901"));
	}

	@Test
	public void quadroMultiploCompilatoConNumeroZeroDa800() {
		Vector records = busta(35000);
		// The replacement uses the same format as campi so that replace finds the stored field; a
		// mismatch would leave the record as it is and give no 800.
		records.set(1, ((String) records.get(1)).replace(String.format("%-8s%16s", "B00001", 1), String.format("%-8s%16s", "B00001", 0)));
		msp.liquidaRecord(colloquio(records));
		assertEquals(List.of("800"), codici());
	}

	@Test
	public void conIMessaggiScriveIlFileOutputCalcolo() throws Exception {
		ColloquioUnico cu = colloquio(busta(35000));
		cu.setFlag_Forfetario(1);
		msp.liquidaRecord_test_2005(cu, true, false, true);
		List<String> righe = Files.readAllLines(new File(home.getRoot(), "OutputCalcolo.txt").toPath());
		assertEquals("Codice Fiscale / Partita Iva : " + CF, righe.get(1));
		assertEquals("Calcolo non effettuato - Utente forfettario", righe.get(4));
	}

	@Test
	public void ilTestInvisibileRiceveGliStessiDiagnostici() {
		ColloquioUnico cu = colloquio(busta(35000));
		cu.setCosti_unico(60100);
		// The list is reached through a static getter, so entries left by other tests are cleared
		// before the comparison.
		TestInvisibile.getDiagnostici().clear();
		msp.liquidaRecord_invisibile(cu, false, false, true, true, "a.txt");
		assertEquals(1, trace.getDiagnostici().size());
		assertEquals(trace.getDiagnostici(), TestInvisibile.getDiagnostici());
	}

	@Test
	public void visualizzaColloquioUnicoStampaGliImporti() {
		PrintStream out = System.out;
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		System.setOut(new PrintStream(buffer));
		try {
			msp.visualizzaColloquioUnico(colloquio(new Vector()));
		} finally {
			// Restoring in finally keeps a failing call from leaving System.out on the buffer for
			// later tests; the amounts come from colloquio although the Vector is empty.
			System.setOut(out);
		}
		assertTrue(buffer.toString().contains("getRicaviAggi_unico    :100000"));
		assertTrue(buffer.toString().contains("getReddito_unico           :35000"));
	}
}
