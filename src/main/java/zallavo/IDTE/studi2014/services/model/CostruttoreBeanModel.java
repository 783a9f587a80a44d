package zallavo.IDTE.studi2014.services.model;

import zallavo.IDTE.studi.libreria.xml.modello.v1.ModelType;
import zallavo.IDTE.studi2014.beansModel.GericoModel;

/**
 * Costruisce il campo (GericoModel) di un model del modello; lo fornisce chi crea il ModelService.
 */
public interface CostruttoreBeanModel<T> {

	/**
	 * @param id l'id della cella (o del model)
	 * @param codice il codice del campo
	 * @param model il tag da cui nasce il campo
	 */
	GericoModel creaBean(T service, String id, String codice, String descrizione, ModelType model);
}
