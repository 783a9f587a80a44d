/*
 * Registers two pairs in the caller's map, linking each declared revenue code (minimum KARIMI,
 * estimated KARIST) to its recalculated counterpart (KRRIMA, KRRISA); any existing entries for
 * those keys are replaced.
 */
package zallavo.IDTE.studi2014.motore.crisi.filtri.codicicampo;

import zallavo.IDTE.studi2014.libreria.gerico.filtri.Filtro;
import zallavo.IDTE.studi2014.motore.crisi.common.GericoCrisiConstants;

import java.util.Map;

public class FiltroCrisiAggiungiCoppieCodiciRicavoDichiaratoRicalcolato 
	implements GericoCrisiConstants, Filtro   {

	public void filtra(Object... objsDaFiltrare) {
		Map<String, String> mappaCoppieCodiciDichiaratoRicalco = (Map<String, String>) objsDaFiltrare[0];

		mappaCoppieCodiciDichiaratoRicalco.put("KARIMI", "KRRIMA");
		mappaCoppieCodiciDichiaratoRicalco.put("KARIST", "KRRISA");
	}
}
