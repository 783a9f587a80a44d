/*
 * Registers JAXB factory methods for the crisis-correction binding types. Each create method
 * returns a new empty instance of one type, and createCorrettivoPond wraps a given value as the
 * correttivoPond root element with no namespace, so it can be marshalled as a document root.
 */
package zallavo.IDTE.studi2014.motore.crisi.io.xmlbinding;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * Crea gli oggetti delle classi JAXB dei coefficienti dei correttivi crisi.
 */
@XmlRegistry
public class ObjectFactory {

	private final static QName _CorrettivoPond_QNAME = new QName("", "correttivoPond");

	public ObjectFactory() {
	}

	public CorrettivoPondType createCorrettivoPondType() {
		return new CorrettivoPondType();
	}

	public CodStudioType createCodStudioType() {
		return new CodStudioType();
	}

	public ClusterType createClusterType() {
		return new ClusterType();
	}

	/** L'elemento radice correttivoPond. */
	@XmlElementDecl(namespace = "", name = "correttivoPond")
	public JAXBElement<CorrettivoPondType> createCorrettivoPond(CorrettivoPondType value) {
		// The null scope makes this a global element declaration, not one local to an enclosing
		// type.
		return new JAXBElement<CorrettivoPondType>(_CorrettivoPond_QNAME, CorrettivoPondType.class, null, value);
	}
}
