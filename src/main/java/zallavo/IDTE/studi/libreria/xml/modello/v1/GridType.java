package zallavo.IDTE.studi.libreria.xml.modello.v1;

import java.math.BigInteger;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElements;
import javax.xml.bind.annotation.XmlType;

/**
 * Tag &lt;grid id occorrenze&gt;: una griglia di celle; con occorrenze positive e' un quadro multiplo
 * (quante volte puo' apparire).
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "gridType")
public class GridType {

	/**
	 * Mixed children in document order. Each entry is a ModelCellType, a ModelsType or an
	 * IncludeType.
	 */
	@XmlElements({
		@XmlElement(name = "modelCell", type = ModelCellType.class),
		@XmlElement(name = "models", type = ModelsType.class),
		@XmlElement(name = "include", type = IncludeType.class)
	})
	protected List<Object> content;
	@XmlAttribute
	protected String id;
	/**
	 * Null when the attribute is missing. Only a positive value makes the grid a multiple form.
	 */
	@XmlAttribute
	protected BigInteger occorrenze;

	public String getId() {
		return id;
	}

	public BigInteger getOccorrenze() {
		return occorrenze;
	}
}
