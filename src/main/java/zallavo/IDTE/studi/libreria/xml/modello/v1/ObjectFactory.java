package zallavo.IDTE.studi.libreria.xml.modello.v1;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * Le radici ammesse: &lt;modello&gt; (il modello di uno studio) e &lt;form&gt; (un quadro incluso).
 */
@XmlRegistry
public class ObjectFactory {

	/**
	 * The QName has no namespace, so root tags are matched unqualified. LettoreJAXBXml needs this
	 * factory in the context package.
	 */
	@XmlElementDecl(name = "modello")
	public JAXBElement<ModelloType> createModello(ModelloType value) {
		return new JAXBElement<ModelloType>(new QName("modello"), ModelloType.class, value);
	}

	@XmlElementDecl(name = "form")
	public JAXBElement<FormType> createForm(FormType value) {
		return new JAXBElement<FormType>(new QName("form"), FormType.class, value);
	}
}
