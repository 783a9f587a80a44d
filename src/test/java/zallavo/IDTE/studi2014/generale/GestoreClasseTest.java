/*
 * Checks that GestoreClasse gives length 1900 and the viewer data path as owner for four exact
 * codes with type "V", and length 0 with an empty owner for anything else.
 */
package zallavo.IDTE.studi2014.generale;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import zallavo.IDTE.studi2014.telematico.parametri.modelEntity.IConst_risorse;

public class GestoreClasseTest {

	@Test
	public void iCodiciGestitiDiTipoVHannoLunghezzaEOwner() {
		for (String codice : new String[] {"UNI14", "U5014", "U6014", "U6114"}) {
			GestoreClasse gestore = new GestoreClasse(codice, "V");
			assertEquals(1900, gestore.getLunghezza());
			assertEquals(IConst_risorse.PATH_DATI_VISUALIZZATORE, gestore.getOwner());
		}
	}

	@Test
	public void altriCodiciOTipiRestanoVuoti() {
		// Each pair differs from a handled case in one thing: a lower-case type, another type, a
		// lower-case code or an unknown code, so matching is case-sensitive.
		String[][] casi = {{"UNI14", "v"}, {"UNI14", "X"}, {"uni14", "V"}, {"UNI13", "V"}};
		for (String[] caso : casi) {
			GestoreClasse gestore = new GestoreClasse(caso[0], caso[1]);
			assertEquals(0, gestore.getLunghezza());
			assertEquals("", gestore.getOwner());
		}
	}
}
