package zallavo.IDTE.studi2014.services.model.analisi.trasversale;

import java.util.List;

import zallavo.IDTE.studi.libreria.xml.modello.v1.FormType;
import zallavo.IDTE.studi2014.services.binding.JaxbedXmlException;

/**
 * Toglie dal modello i form di un tipo di reddito diverso da quello della posizione.
 */
public class FormHelper {

	/**
	 * Un form senza tipoReddito resta; uno con tipoReddito diverso da quello dato e' tolto dalla lista
	 * che lo contiene, alla posizione index.
	 * @throws JaxbedXmlException se il form da togliere non e' in una lista
	 */
	public void rimuoviFormSeNecessario(Object xmlElementParent, FormType formType, int index, int tipoReddito) throws JaxbedXmlException {
		Integer tipoRedditoForm = formType.getTipoReddito();
		// Unboxed only after the null check; a form without tipoReddito is kept for every income
		// type.
		if (tipoRedditoForm == null || tipoRedditoForm.intValue() == tipoReddito) {
			return;
		}
		// Removal by position needs the live parent list; the visitor then revisits the same
		// index, where the next sibling now sits.
		if (!(xmlElementParent instanceof List)) {
			throw new JaxbedXmlException("Il form " + formType.getId() + " non e' in una lista");
		}
		((List<?>) xmlElementParent).remove(index);
	}
}
