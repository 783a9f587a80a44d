/*
 * JUnit tests of ManagerFiltri. They check that its five filter lists together name each
 * TipologieFiltri value exactly once, and that creating a filter fails with different exceptions
 * for a missing class and for a class that is not a filter. They also check that registering
 * another program's list fails without leaving a list in ApplicationContext, and that filtering on
 * a type with no filters leaves the object empty.
 */
package zallavo.IDTE.studi2014.filtri;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;

import org.junit.Test;

import zallavo.IDTE.studi2014.filtri.ManagerFiltri.FiltroInfo;
import zallavo.IDTE.studi2014.libreria.common.ApplicationContext;
import zallavo.IDTE.studi2014.libreria.gerico.filtri.CaricamentoFiltriException;
import zallavo.IDTE.studi2014.libreria.gerico.filtri.TipologieFiltri;

public class ManagerFiltriTest {

	private final ManagerFiltri manager = new ManagerFiltri();

	@Test
	public void leCinqueListeCopronoOgniTipologiaUnaVolta() {
		List<FiltroInfo> tutti = new ArrayList<FiltroInfo>();
		tutti.addAll(manager.caricaFiltriCrisiCalcolo());
		tutti.addAll(manager.caricaFiltriCrisiInterattivo());
		tutti.addAll(manager.caricaFiltriTelematico());
		tutti.addAll(manager.caricaFiltriModificaElencoNormalitaEliminaVbsNE());
		tutti.addAll(manager.caricaFiltriInterattivo());
		EnumSet<TipologieFiltri> tipologie = EnumSet.noneOf(TipologieFiltri.class);
		for (FiltroInfo info : tutti) {
			// EnumSet.add returns false for a value already present, so a repeated type fails here
			// with its name; the equality that follows catches any type missing from every list.
			assertTrue(info.getTipologia() + " due volte", tipologie.add(info.getTipologia()));
		}
		assertEquals(EnumSet.allOf(TipologieFiltri.class), tipologie);
		// The crisis-calculation list must hold six entries, and its order matters: the first must
		// be the correctives-activation filter.
		assertEquals(6, manager.caricaFiltriCrisiCalcolo().size());
		assertEquals("zallavo.IDTE.studi2014.motore.crisi.filtri.calcolo.FiltroCalcoloAttivazioneCorrettiviCrisi",
				manager.caricaFiltriCrisiCalcolo().get(0).getClassName());
	}

	@Test(expected = CaricamentoFiltriException.class)
	public void unaClasseCheNonEsisteNonSiCarica() throws Exception {
		manager.creaIstanzaFiltro("zallavo.IDTE.studi2014.NessunFiltro");
	}

	@Test(expected = IllegalArgumentException.class)
	public void unaClasseCheNonEUnFiltroERifiutata() throws Exception {
		manager.creaIstanzaFiltro("java.util.ArrayList");
	}

	@Test
	public void leListeDiAltriProgrammiNonSiRegistrano() throws Exception {
		List<FiltroInfo> lista = manager.caricaFiltriTelematico();
		try {
			manager.registraFiltri(lista);
			fail("registrata: " + lista.get(0).getClassName());
		} catch (CaricamentoFiltriException e) {
			// The failure must come from loading a listed class, not from some other error.
			assertTrue(e.getCause() instanceof ClassNotFoundException);
		}
		// Only the type of the first entry is checked for having no registered list.
		assertNull(ApplicationContext.getListaFiltri(lista.get(0).getTipologia()));
	}

	@Test
	public void filtraSuUnaTipologiaSenzaFiltriNonFaNulla() throws Exception {
		List<String> oggetto = new ArrayList<String>();
		// Must complete without an exception and leave the list untouched.
		manager.filtra(TipologieFiltri.FILTRO_ESITO_VISUALE, oggetto);
		assertTrue(oggetto.isEmpty());
	}
}
