/*
 * Root type of a study model: JAXB keeps form and include children together in one list in
 * document order, binding each one to FormType or IncludeType by its tag name.
 */
package zallavo.IDTE.studi.libreria.xml.modello.v1;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElements;
import javax.xml.bind.annotation.XmlType;

/**
 * Tag &lt;modello codice descrizione&gt;: il modello di uno studio, fatto di form e include.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "modelloType")
public class ModelloType {

	/**
	 * Putting both tags in one list keeps their relative order.
	 */
	@XmlElements({
		@XmlElement(name = "form", type = FormType.class),
		@XmlElement(name = "include", type = IncludeType.class)
	})
	protected List<Object> formOrInclude;
	@XmlAttribute
	protected String codice;
	@XmlAttribute
	protected String descrizione;
}
