/*
 * JAXB gathers every model child of the tag into one list, in document order.
 */
package zallavo.IDTE.studi.libreria.xml.modello.v1;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Tag &lt;models&gt;: un elenco di &lt;model&gt;.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "modelsType")
public class ModelsType {

	protected List<ModelType> model;

	public List<ModelType> getModel() {
		// Created on first call, so a tag with no model children gives an empty list rather than
		// null.
		if (model == null) {
			model = new ArrayList<ModelType>();
		}
		return model;
	}
}
