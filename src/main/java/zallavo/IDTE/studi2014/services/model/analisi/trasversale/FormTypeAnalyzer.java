/*
 * Lets FormHelper decide, from the service's income type, whether a form tag should be removed
 * from its parent.
 */
package zallavo.IDTE.studi2014.services.model.analisi.trasversale;

import zallavo.IDTE.studi.libreria.xml.modello.v1.FormType;
import zallavo.IDTE.studi2014.services.binding.JaxbedXmlException;
import zallavo.IDTE.studi2014.services.binding.TagAnalyzer;
import zallavo.IDTE.studi2014.services.model.ModelService;

public class FormTypeAnalyzer implements TagAnalyzer<ModelService> {
	private FormHelper mFormHelper;
	
	public FormTypeAnalyzer() {
		mFormHelper = new FormHelper();
	}
	
	@Override
	public void analyze(ModelService modelService, Object xmlElementParent, Object xmlElement, int index) throws JaxbedXmlException {
		FormType formType = (FormType) xmlElement;
		int tipoReddito = modelService.getTipoReddito();

		// The parent and index are passed so the helper can act on the form's position inside the
		// parent.
		mFormHelper.rimuoviFormSeNecessario(xmlElementParent, formType, index, tipoReddito);
	}
}
