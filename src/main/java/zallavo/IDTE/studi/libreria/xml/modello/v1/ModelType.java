/*
 * JAXB fills the three attribute fields directly through field access; the class has no child
 * elements and only exposes the fields through getters.
 */
package zallavo.IDTE.studi.libreria.xml.modello.v1;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * Tag &lt;model id codice descrizione&gt;: un campo del modello.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "modelType")
public class ModelType {

	/**
	 * Any attribute missing from the tag leaves its field null.
	 */
	@XmlAttribute
	protected String id;
	@XmlAttribute
	protected String codice;
	@XmlAttribute
	protected String descrizione;

	public String getId() {
		return id;
	}

	public String getCodice() {
		return codice;
	}

	public String getDescrizione() {
		return descrizione;
	}
}
