package zallavo.IDTE.studi2014.services.model.analisi.creamodel;

import java.util.HashMap;
import java.util.Map;

import zallavo.IDTE.studi.libreria.xml.modello.v1.ModelType;
import zallavo.IDTE.studi2014.beansModel.GericoModel;
import zallavo.IDTE.studi2014.services.binding.JaxbedXmlException;
import zallavo.IDTE.studi2014.services.model.ModelService;

/**
 * Crea i campi di un model con il CostruttoreBeanModel del ModelService.
 */
public class ModelHelper {

	/**
	 * @return i campi del model per codice
	 */
	public Map<String, GericoModel> creaModel(ModelService modelService, String id, String codice, String descrizione, ModelType model) throws JaxbedXmlException {
		// The bean comes from the factory supplied to the ModelService, so the concrete field type
		// depends on that factory.
		GericoModel campo = modelService.getCostruttoreBeanModel().creaBean(modelService, id, codice, descrizione, model);
		Map<String, GericoModel> campi = new HashMap<String, GericoModel>();
		// The map always holds exactly one entry, keyed by codice.
		campi.put(codice, campo);
		return campi;
	}
}
