package zallavo.IDTE.studi2014.motore.crisi.io.xmlbinding;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Radice di un file dei coefficienti dei correttivi crisi: un elemento codStudio per studio.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "correttivoPondType")
public class CorrettivoPondType {

	@XmlElement(name = "codStudio")
	protected List<CodStudioType> codStudio;

	/** Gli studi del file, nell'ordine del documento (lista viva). */
	public List<CodStudioType> getCodStudio() {
		// Created on first access so the getter never returns null. Additions go straight into
		// this object.
		if (codStudio == null) {
			codStudio = new ArrayList<CodStudioType>();
		}
		return codStudio;
	}
}
