package zallavo.IDTE.studi2014.motore.crisi.io.xmlbinding;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Coefficienti di uno studio (attributo nome): un elemento cluster per gruppo omogeneo.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "codStudioType")
public class CodStudioType {

	@XmlAttribute(name = "nome")
	protected String nome;

	/**
	 * Repeated cluster elements directly under codStudio, with no wrapper element.
	 */
	@XmlElement(name = "cluster")
	protected List<ClusterType> cluster;

	public String getNome() {
		return nome;
	}

	public void setNome(String nome) {
		this.nome = nome;
	}

	/** I cluster dello studio, nell'ordine del documento (lista viva). */
	public List<ClusterType> getCluster() {
		// Created on first access so the getter never returns null. Additions go straight into
		// this object.
		if (cluster == null) {
			cluster = new ArrayList<ClusterType>();
		}
		return cluster;
	}
}
