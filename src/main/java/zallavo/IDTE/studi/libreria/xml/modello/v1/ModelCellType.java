/*
 * JAXB binds a cell straight into its fields: id and codice come from attributes, model from a
 * child element.
 */
package zallavo.IDTE.studi.libreria.xml.modello.v1;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * Tag &lt;modelCell id codice&gt; con il &lt;model&gt; del campo della cella.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "modelCellType")
public class ModelCellType {

	/**
	 * With no annotation, field access maps this to a child element named model; it stays null
	 * when the tag has none.
	 */
	protected ModelType model;
	@XmlAttribute
	protected String id;
	@XmlAttribute
	protected String codice;

	public ModelType getModel() {
		return model;
	}

	public String getId() {
		return id;
	}

	public String getCodice() {
		return codice;
	}
}
