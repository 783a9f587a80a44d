package zallavo.IDTE.studi.libreria.xml.modello.v1;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElements;
import javax.xml.bind.annotation.XmlType;

/**
 * Tag &lt;form id descrizione tipoReddito&gt;: un quadro; tipoReddito (1 impresa, 2 lavoro autonomo)
 * se il quadro vale per un solo tipo di reddito.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "formType")
public class FormType {

	/**
	 * Children are kept in document order, and the class of each entry tells which tag it came
	 * from.
	 */
	@XmlElements({
		@XmlElement(name = "grid", type = GridType.class),
		@XmlElement(name = "modelCell", type = ModelCellType.class),
		@XmlElement(name = "models", type = ModelsType.class),
		@XmlElement(name = "include", type = IncludeType.class)
	})
	protected List<Object> content;
	@XmlAttribute
	protected String id;
	@XmlAttribute
	protected String descrizione;
	/**
	 * Integer rather than int, so a missing attribute stays null, meaning the form applies to
	 * every income type.
	 */
	@XmlAttribute
	protected Integer tipoReddito;

	public String getId() {
		return id;
	}

	/** @return il tipo di reddito del quadro, null se vale per ogni tipo */
	public Integer getTipoReddito() {
		return tipoReddito;
	}
}
