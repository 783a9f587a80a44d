/*
 * Builds a ModelService for each study from StudioService's JAXB context, with a factory lambda
 * that turns every field into a plain GericoModel, and checks the resulting field map. The checks
 * cover descriptions, the multiple grid, fields brought in by included frames, and which income
 * frame is kept for each tipoReddito. Other tests check that an unreadable model or include file
 * and a model without a code surface as StudioServiceException and ModelServiceException, with the
 * underlying cause kept in the chain.
 */
package zallavo.IDTE.studi2014.services.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.FileNotFoundException;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

import zallavo.IDTE.studi2014.beansModel.GericoModel;
import zallavo.IDTE.studi2014.services.binding.JaxbedXmlException;
import zallavo.IDTE.studi2014.services.studio.StudioService;
import zallavo.IDTE.studi2014.services.studio.StudioServiceException;

public class ModelServiceTest {

	/**
	 * Package names handed to ModelService as its analysers.
	 */
	private static final String[] ANALIZZATORI = {
		"zallavo.IDTE.studi2014.services.model.analisi.creamodel",
		"zallavo.IDTE.studi2014.services.model.analisi.trasversale" };

	/**
	 * The lambda ignores the service and the id and uses only the code and the description.
	 */
	private static ModelService crea(String studio, int tipoReddito) throws Exception {
		return new ModelService(StudioService.JAXB_CONTEXT, new StudioService(studio), studio, tipoReddito, false, ANALIZZATORI,
				(service, id, codice, descrizione, model) -> new GericoModel(codice, descrizione));
	}

	@Test
	public void ogniStudioDaICampiDiCelleModelsEQuadroInclusoConLaGrigliaMultipla() throws Exception {
		String[] studi = { "UK29U", "VD27U", "VD28U", "VK08U", "VM08U", "VM18A", "VM18B" };
		Map<String, Map<String, GericoModel>> tutti = new HashMap<String, Map<String, GericoModel>>();
		for (String studio : studi) {
			// il solo quadro contabile di UK29U (G) non dipende dal tipo di reddito
			ModelService ms = crea(studio, 1);
			Map<String, GericoModel> campi = ms.getHashcampi();
			tutti.put(studio, campi);
			assertEquals(studio, "Comune dell'unita' locale", campi.get("B00101").getDescrizione());
			assertEquals(studio, "B", ms.getIdGridQuadroMultiplo());
			assertEquals(studio, 10, ms.getNumeroMaxQuadriMultipli());
			String reddito = studio.equals("UK29U") ? "G00101" : "F00101";
			assertEquals(studio, reddito, campi.get(reddito).getCodice());
		}
		Map<String, GericoModel> campi = tutti.get("VD28U");
		// 4 celle del quadro B, 63 campi dei models, 34 del quadro F incluso
		assertEquals(101, campi.size());
		assertEquals("Rigo B07", campi.get("B00701").getDescrizione());
		assertEquals("Rigo D59", campi.get("D05901").getDescrizione());
		assertEquals("Imponibili IVA", campi.get("F03301").getDescrizione());
		assertEquals(56, tutti.get("UK29U").size());
	}

	@Test
	public void vk08uTieneSoloIlQuadroDelTipoDiReddito() throws Exception {
		Map<String, GericoModel> impresa = crea("VK08U", 1).getHashcampi();
		// 38 fields common to both income types plus 34 of frame F = 72; with TipRedd 2, frame G's
		// 13 replace them, giving 51.
		assertEquals(38 + 34, impresa.size());
		assertTrue(impresa.containsKey("F02901"));
		assertFalse(impresa.containsKey("G00101"));
		// il quadro F precede il G: tolto F, il G che gli succede va comunque visitato
		Map<String, GericoModel> autonomo = crea("VK08U", 2).getHashcampi();
		assertEquals(38 + 13, autonomo.size());
		assertTrue(autonomo.containsKey("G01301"));
		assertTrue(autonomo.containsKey("D03501"));
		assertFalse(autonomo.containsKey("F00101"));
	}

	private static Throwable causaUltima(Throwable t) {
		while (t.getCause() != null) {
			t = t.getCause();
		}
		return t;
	}

	@Test
	public void modelloOIncludeIllegibiliFinisconoInStudioServiceException() {
		// One case lacks the model file itself and the other lacks an included file; both must end
		// in a FileNotFoundException whose message ends with /modelli/ plus the missing name.
		String[][] casi = { { "XX99U", "XX99U.xml" }, { "PROVAINC", "mancante.xml" } };
		for (String[] caso : casi) {
			try {
				new StudioService(caso[0]);
				fail(caso[0]);
			}
			catch (StudioServiceException e) {
				Throwable causa = causaUltima(e);
				assertTrue(caso[0], causa instanceof FileNotFoundException);
				assertTrue(causa.getMessage(), causa.getMessage().endsWith("/modelli/" + caso[1]));
			}
		}
	}

	@Test
	public void unModelSenzaCodiceFinisceInModelServiceException() throws Exception {
		try {
			crea("PROVACOD", 1);
			fail();
		}
		catch (ModelServiceException e) {
			// Only the direct cause is checked here, unlike the full-chain walk with causaUltima
			// above.
			assertTrue(e.getCause() instanceof JaxbedXmlException);
		}
	}
}
