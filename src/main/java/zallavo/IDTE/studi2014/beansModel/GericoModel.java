package zallavo.IDTE.studi2014.beansModel;

/**
 * Un campo del modello: codice, descrizione e valore (testo).
 */
public class GericoModel {

	private String codice;
	private String descrizione;
	private String value;

	public GericoModel() {
	}

	public GericoModel(String codice, String descrizione) {
		this.codice = codice;
		this.descrizione = descrizione;
	}

	public String getCodice() {
		return codice;
	}

	public void setCodice(String codice) {
		this.codice = codice;
	}

	public String getDescrizione() {
		return descrizione;
	}

	public void setDescrizione(String descrizione) {
		this.descrizione = descrizione;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}
}
