/*
 * JAXB binding of one cluster element: with field access, each of the four XML attributes is
 * copied as raw text into the matching field, with no parsing or checks, and the getters and
 * setters only read and write those fields.
 */
package zallavo.IDTE.studi2014.motore.crisi.io.xmlbinding;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * Un cluster: numero ("1".."n"), regione facoltativa (null se assente), coefficiente e
 * variazione dei costi del cluster, come testo decimale.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "clusterType")
public class ClusterType {

	@XmlAttribute(name = "numero")
	protected String numero;

	@XmlAttribute(name = "regione")
	protected String regione;

	@XmlAttribute(name = "coeff")
	protected String coeff;

	/**
	 * Bound to the attribute with the same name; when the attribute is absent, the field stays
	 * null.
	 */
	@XmlAttribute(name = "varCCS")
	protected String varCCS;

	public String getNumero() {
		return numero;
	}

	public void setNumero(String numero) {
		this.numero = numero;
	}

	public String getRegione() {
		return regione;
	}

	public void setRegione(String regione) {
		this.regione = regione;
	}

	public String getCoeff() {
		return coeff;
	}

	public void setCoeff(String coeff) {
		this.coeff = coeff;
	}

	public String getVarCCS() {
		return varCCS;
	}

	public void setVarCCS(String varCCS) {
		this.varCCS = varCCS;
	}
}
