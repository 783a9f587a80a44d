/*
 * Checks that constructing SystemPath rewrites its static path fields from a base folder. The base
 * always gets exactly one trailing separator, and derived files sit under it. The crisis
 * correction file is a fixed absolute resource path that does not follow the base. Territorial
 * files live under TerritorialitaService's folder. Each test constructs a new SystemPath first,
 * because the fields are static and shared between tests.
 */
package zallavo.IDTE.studi2014.libreria.io;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Test;

import zallavo.IDTE.studi2014.motore.calcolo.territorialita.TerritorialitaService;

public class SystemPathTest {

	private static final String SEP = File.separator;

	@Test
	public void iPercorsiDerivanoDallaCartellaConUnSoloSeparatore() {
		String home = SEP + "tmp" + SEP + "gerico";
		new SystemPath(home);
		assertEquals(home + SEP, SystemPath.PATH_INIZIALE);
		assertEquals(home + SEP + "archivi" + SEP + "studi.txt", SystemPath.FILE_STUDI);
		assertEquals(home + SEP + "sistema" + SEP + "trace.txt", SystemPath.FILE_TRACE);
		// A folder that already ends in a separator must not get a second one: home + SEP still
		// yields home + SEP + the file name.
		new SystemPath(home + SEP);
		assertEquals(home + SEP + "gerico_err.txt", SystemPath.GERICO_ERR);
		assertEquals("/finanze/IDTE/studi2014/risorse/dati/crisi/correttivocrisi2_imp.xml",
				SystemPath.FILE_CORRETTIVO_CRISI2_IMP);
	}

	@Test
	public void senzaArgomentiUsaLaCartellaDiLavoro() {
		new SystemPath();
		assertEquals(System.getProperty("user.dir") + SEP, SystemPath.PATH_INIZIALE);
	}

	@Test
	public void iFileDellaTerritorialitaSonoSottoIlSuoPercorso() {
		new SystemPath("gerico");
		assertTrue(SystemPath.FILE_CODICE_CATASTALE_PROVINCIA_REGIONE.startsWith(TerritorialitaService.PATH_TERRITORIALITA));
		assertEquals(TerritorialitaService.PATH_TERRITORIALITA + "PROVINCIA_CODICE_SIGLA_DES_2012.txt",
				SystemPath.FILE_PROVINCIA_CODICE_SIGLA);
	}
}
