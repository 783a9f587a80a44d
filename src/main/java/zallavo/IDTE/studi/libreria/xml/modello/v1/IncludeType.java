package zallavo.IDTE.studi.libreria.xml.modello.v1;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * Tag &lt;include url&gt;: al suo posto va il contenuto del file indicato (relativo alla cartella dei modelli).
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "includeType")
public class IncludeType {

	/**
	 * The attribute text as written, null when the attribute is missing.
	 */
	@XmlAttribute
	protected String url;

	public String getUrl() {
		return url;
	}
}
