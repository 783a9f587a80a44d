/*
 * Converts every model listed in a models tag into field models and merges each result into the
 * service's hashcampi, in list order.
 */
package zallavo.IDTE.studi2014.services.model.analisi.creamodel;

import zallavo.IDTE.studi.libreria.xml.modello.v1.ModelType;
import zallavo.IDTE.studi.libreria.xml.modello.v1.ModelsType;
import zallavo.IDTE.studi2014.beansModel.GericoModel;
import zallavo.IDTE.studi2014.services.binding.JaxbedXmlException;
import zallavo.IDTE.studi2014.services.binding.TagAnalyzer;
import zallavo.IDTE.studi2014.services.model.ModelService;

import java.util.List;
import java.util.Map;

public class ModelsTypeAnalyzer implements TagAnalyzer<ModelService>{
	private ModelHelper mModelHelper;

	public ModelsTypeAnalyzer() {
		mModelHelper = new ModelHelper();
	}
	
	@Override
	public void analyze(ModelService modelService, Object xmlElementParent, Object xmlElement, int index) throws JaxbedXmlException {
		ModelsType modelsType = (ModelsType) xmlElement;
		
		List<ModelType> modelsList = modelsType.getModel();
		for (ModelType model: modelsList) {
			// Unlike a single cell, the id, code and description all come from the model itself.
			String id = model.getId();
			String codice = model.getCodice();
			String descrizione = model.getDescrizione();
			
			Map<String, GericoModel> gmMap = mModelHelper.creaModel(modelService,
				id, codice, descrizione, model);
			
			Map<String, GericoModel> hashcampi = modelService.getHashcampi();
			// Because the merge happens inside the loop, a later model overwrites an earlier one's
			// entries with the same key; an empty list adds nothing.
			hashcampi.putAll(gmMap);
		}
	}
}
