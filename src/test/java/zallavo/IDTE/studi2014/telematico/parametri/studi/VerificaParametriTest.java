/*
 * Calls verificaParametri on one U record against the ColloquioUnico set up in prepara and reads
 * the codes of the Anomalia objects it adds to a Vector. U records reuse
 * ModSettorePerParametriTest.record and campi, so field widths match that test.
 */
package zallavo.IDTE.studi2014.telematico.parametri.studi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.junit.Before;
import org.junit.Test;

import it.zallavo.entrate.sco.common.v1.Trace;
import it.zallavo.entrate.sco.modUNICO2014.ColloquioUnico;
import zallavo.IDTE.studi2014.telematico.parametri.anomalie.Anomalia;
import zallavo.IDTE.studi2014.telematico.parametri.modelSession.ChiaveStudio;

public class VerificaParametriTest {

	private ModSettorePerParametri msp;
	private ColloquioUnico cu;
	/**
	 * Anomalies accumulate across calls, so the 013 loop replaces this Vector for each case.
	 */
	private Vector anomalie = new Vector();

	@Before
	public void prepara() {
		msp = new ModSettorePerParametri(new Trace());
		cu = new ColloquioUnico();
		cu.setModello_F(1);
		cu.setRegime_F(1);
		cu.setEsistenze_unico(5000);
		cu.setReddito_unico(30000);
	}

	/** Record U (testa di testa_parametri.txt): modello 3, lavoro autonomo, modulo 1. */
	static String recordU(String cf, String att2007, String att1993, String perc, Object... campi) {
		// The head is 1+16+6+5+2+3+1+60+4 = 98 characters, as in testa, so fields still start at
		// index 101; att2007 must be six characters, att1993 five and perc three.
		String testa = String.format("U%-16s%s%s32%s0%60s0001", cf, att2007, att1993, perc, "");
		return ModSettorePerParametriTest.record(testa, ModSettorePerParametriTest.campi(campi));
	}

	private List<String> verifica(String record) {
		msp.verificaParametri(List.of(record), cu, anomalie);
		List<String> codici = new ArrayList<String>();
		for (Object a : anomalie) {
			// As with the Trace diagnostics, the code sits at 25-27 and the message starts at 30.
			codici.add(((Anomalia) a).getRecordDgn(false, false, null).substring(25, 28));
		}
		return codici;
	}

	@Test
	public void recordCorrettoCostruisceLaPosizioneSenzaAnomalie() {
		ChiaveStudio chiave = msp.verificaParametri(List.of(recordU(ModSettorePerParametriTest.CF, "702209", "74143", "080",
			"P00101", 5000, "P04701", 30000, "P04802", 15)), cu, anomalie);
		assertEquals(0, anomalie.size());
		assertNotNull(chiave);
		assertEquals(2, chiave.getTipoReddito());
		// P00101 5000 and P04701 30000 match the 5000 and 30000 set in prepara; the head's "080"
		// is expected back as PercAtt2007 "80".
		assertEquals("30000", msp.posizione.getCampo("P04701").getValue());
		assertEquals("80", msp.posizione.getCampo("PercAtt2007").getValue());
	}

	@Test
	public void datiFormalmenteErratiDanno013ConLaDescrizioneDelCampo() {
		String[][] casi = {{"RSSMRA80A01H501X", "702209", "74143", "Codice fiscale"},
			{ModSettorePerParametriTest.CF, "999999", "74143", "Codice attivita' ATECO 2007"},
			{ModSettorePerParametriTest.CF, "702209", "99999", "Codice attivita' ATECOFIN 1993"}};
		for (String[] caso : casi) {
			anomalie = new Vector();
			assertEquals(List.of("013"), verifica(recordU(caso[0], caso[1], caso[2], "080", "P00101", 5000, "P04701", 30000)));
			assertEquals("Dato formalmente errato: " + caso[3],
				((Anomalia) anomalie.get(0)).getRecordDgn(false, false, null).substring(30));
		}
	}

	@Test
	public void coppiaAteco2007e1993FuoriRaccordoDa908() {
		// Only the 1993 code differs from the correct 74143, and that pair is expected to give 908
		// alone.
		assertEquals(List.of("908"), verifica(recordU(ModSettorePerParametriTest.CF, "702209", "72220", "080", "P00101", 5000, "P04701", 30000)));
	}

	@Test
	public void percentualiDelleAttivitaSecondarieDanno180e179() {
		assertEquals(List.of("180", "179"), verifica(recordU(ModSettorePerParametriTest.CF, "702209", "74143", "080",
			"P00101", 5000, "P04701", 30000, "P04802", 80, "P04902", 30)));
		// P04802 at 15 passes in the first test; at 80, with P04902 at 30, it gives 180 then 179,
		// and the first message names P04802.
		assertEquals("P04802", ((Anomalia) anomalie.get(0)).getRecordDgn(false, false, null).substring(30).split(": ")[1]);
	}

	@Test
	public void importiDiversiDallaDichiarazioneDanno961() {
		assertEquals(List.of("961"), verifica(recordU(ModSettorePerParametriTest.CF, "702209", "74143", "080",
			"P00101", 5100, "P04701", 30000)));
		// P00101 at 5100 is set against the 5000 from prepara; the message joins RG13, 5000, the
		// field and 5100 with '*'.
		assertEquals("RG13*5000*P00101*5100", ((Anomalia) anomalie.get(0)).getRecordDgn(false, false, null).split(": ")[1]);
	}
}
