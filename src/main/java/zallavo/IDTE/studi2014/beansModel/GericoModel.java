/*
 * Holds one model field: codice and descrizione are fixed once the constructor runs, while value
 * is null until setValue stores its text, and a later call can replace it.
 */
package zallavo.IDTE.studi2014.beansModel;

/**
 * Un campo del modello: codice, descrizione e valore (testo).
 */
public class GericoModel {

	private String codice;
	private String descrizione;
	private String value;

	public GericoModel(String codice, String descrizione) {
		this.codice = codice;
		this.descrizione = descrizione;
	}

	public String getCodice() {
		return codice;
	}

	public String getDescrizione() {
		return descrizione;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}
}
