/*
 * Checks how InterpreteTabellaSet splits a table file into sections: their order and type, which
 * sections are multiple, the rows that replace a brick line, and the closing panel section.
 * Expected values are either section-name strings built by nomi or row arrays read straight from
 * resource files.
 */
package zallavo.IDTE.studi2014.telematico.parametri.modelEntity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.BufferedReader;
import java.io.InputStreamReader;

import org.junit.Test;

import zallavo.IDTE.studi2014.telematico.parametri.modelSession.SezioneTabella;
import zallavo.IDTE.studi2014.telematico.parametri.modelSession.SezioneTabellaPannelli;

public class InterpreteTabellaSetTest {

	/**
	 * A missing resource gives a null stream, which InputStreamReader rejects with a
	 * NullPointerException, so a wrong resource name fails the test at once.
	 */
	private static String[] righe(String risorsa) {
		return new BufferedReader(new InputStreamReader(InterpreteTabellaSetTest.class.getResourceAsStream(risorsa)))
				.lines().toArray(String[]::new);
	}

	private static InterpreteTabellaSet tabella(String studio) {
		return new InterpreteTabellaSet(IConst_risorse.PATH_GERICO + "/" + studio + ".txt");
	}

	private static String nomi(SezioneTabella[] sezioni) {
		StringBuilder sb = new StringBuilder();
		// Each record name gets "*QM" when its section is multiple, so one string fixes order and
		// flag together; for VK08U the third section reads "T*QM;".
		for (SezioneTabella s : sezioni)
			sb.append(s.getRecord()).append(s.isQuadroMultiplo() ? "*QM;" : ";");
		return sb.toString();
	}

	@Test
	public void sezioniESezioniPerTipo() {
		InterpreteTabellaSet its = tabella("VK08U");
		assertEquals("S;T;T*QM;T;T;T;T;", nomi(its.getSezioni()));
		// Lower-case "t" is still expected to find all six T sections, and a type with no section
		// gives an empty array, not null.
		assertEquals(6, its.getSezioniPerTipo("t").length);
		assertEquals("S;", nomi(its.getSezioniPerTipo("S")));
		assertEquals(0, its.getSezioniPerTipo("Q").length);
		// una tabella che non apre con una sezione riceve la testa [S*Testa]
		SezioneTabella[] regole = new InterpreteTabellaSet("/telem3/regole.txt").getSezioni();
		assertEquals("S;S;S;T;", nomi(regole));
		assertEquals("Titolo saltato", regole[0].getRighe()[0]);
	}

	@Test
	public void ilMattoneESostituitoDaiCampiDelBlocco() {
		String[] f = righe(IConst_risorse.FILE_GERICO_MATTONE_F);
		String[] g = righe(IConst_risorse.FILE_GERICO_MATTONE_G);
		SezioneTabella[] vk08u = tabella("VK08U").getSezioni();
		// Sections 5 and 6, the last two of the seven, must equal the F and G brick files line for
		// line.
		assertArrayEquals(f, vk08u[5].getRighe());
		assertArrayEquals(g, vk08u[6].getRighe());
		// il mattone come ultima riga del file
		SezioneTabella[] vm18b = tabella("VM18B").getSezioni();
		assertArrayEquals(f, vm18b[vm18b.length - 1].getRighe());
	}

	@Test
	public void laSezioneDeiPannelliChiudeLaTabella() {
		SezioneTabellaPannelli pannelli = tabella("VK08U").getSezioneTabellaPannelli();
		assertEquals("pannelli", pannelli.getRecord());
		assertEquals(4, pannelli.getRighe().length);
		assertEquals("Personale*Personale addetto all'attivita'", pannelli.getRighe()[0]);
		assertNull(tabella("VM18B").getSezioneTabellaPannelli());
	}
}
