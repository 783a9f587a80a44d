/*
 * Marks a grid as the study's repeatable frame when its occurrence count is set and positive.
 */
package zallavo.IDTE.studi2014.services.model.analisi.trasversale;

import zallavo.IDTE.studi.libreria.xml.modello.v1.GridType;
import zallavo.IDTE.studi2014.services.binding.JaxbedXmlException;
import zallavo.IDTE.studi2014.services.binding.TagAnalyzer;
import zallavo.IDTE.studi2014.services.model.ModelService;

import java.math.BigInteger;

public class GridTypeAnalyzer implements TagAnalyzer<ModelService> {
	
	@Override
	public void analyze(ModelService modelService, Object xmlElementParent, Object xmlElement, int index) throws JaxbedXmlException {
		GridType gridType = (GridType) xmlElement;
		//occorrenze: quante volte può apparire il quadro
		BigInteger numeroMaxQuadriMultipli = gridType.getOccorrenze();
		// A missing, zero or negative count leaves the service unchanged.
		if (numeroMaxQuadriMultipli != null) {
			//solo con occorrenze positive la grid è registrata come quadro multiplo
			if( numeroMaxQuadriMultipli.signum() > 0 ) {
				// For example, occorrenze 3 stores this grid's id and a maximum of 3; a later grid
				// with a positive count replaces both.
				modelService.setIdGridQuadroMultiplo(gridType.getId());
				modelService.setNumeroMaxQuadriMultipli(numeroMaxQuadriMultipli.intValue());
			}
		}
	}
}
