/*
 * Turns one model cell tag into field models and merges them into the service's hashcampi. The
 * cast assumes the binder passes only ModelCellType elements here.
 */
package zallavo.IDTE.studi2014.services.model.analisi.creamodel;

import zallavo.IDTE.studi.libreria.xml.modello.v1.ModelCellType;
import zallavo.IDTE.studi.libreria.xml.modello.v1.ModelType;
import zallavo.IDTE.studi2014.beansModel.GericoModel;
import zallavo.IDTE.studi2014.services.binding.JaxbedXmlException;
import zallavo.IDTE.studi2014.services.binding.TagAnalyzer;
import zallavo.IDTE.studi2014.services.model.ModelService;

import java.util.Map;

public class ModelCellTypeAnalyzer implements TagAnalyzer<ModelService> {
	private ModelHelper mModelHelper;

	public ModelCellTypeAnalyzer() {
		mModelHelper = new ModelHelper();
	}
	
	@Override
	public void analyze(ModelService modelService, Object xmlElementParent, Object xmlElement, int index) throws JaxbedXmlException {
		ModelCellType modelCellType = (ModelCellType) xmlElement;

		String id = modelCellType.getId();
		String codice = modelCellType.getCodice();
		ModelType model = modelCellType.getModel();
		
		// A cell without a nested model contributes nothing.
		if( model == null )
			return;
		
		String descrizione = model.getDescrizione();
		
		// The id and code come from the cell, while the description comes from its nested model.
		Map<String, GericoModel> gmMap = mModelHelper.creaModel(modelService,
			id, codice, descrizione, model);
		
		Map<String, GericoModel> hashcampi = modelService.getHashcampi();
		// Keys already present, for example from an earlier cell, are overwritten.
		hashcampi.putAll(gmMap);
	}
}
