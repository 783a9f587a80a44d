package zallavo.IDTE.studi2014.telematico.parametri.campi;

import zallavo.IDTE.studi2014.telematico.parametri.anomalie.ControlloFormaleException;

/**
 * Un campo dei record telematici: codice, descrizione, lunghezza massima e valore. Il campo base e'
 * alfanumerico: il controllo formale e' sulla sola lunghezza (0 = senza limite); vuoto e' il valore
 * predefinito. Le sottoclassi aggiungono i loro controlli.
 */
public class GericoModel {

	protected String code;
	protected String description;
	protected int lunghezza;
	protected String valore;
	/**
	 * Subclasses change this default in their constructor and must reset valore too, since this
	 * constructor has already copied it.
	 */
	protected String valorePredefinito = "";

	public GericoModel(String code, String description, int lunghezza) {
		this.code = code;
		this.description = description;
		this.lunghezza = lunghezza;
		this.valore = valorePredefinito;
	}

	/**
	 * Imposta il valore letto dal record (senza spazi ai lati) dopo il controllo formale.
	 * @throws ControlloFormaleException se il valore non supera il controllo
	 */
	public void setValore(String valore) throws ControlloFormaleException {
		String v = valore == null ? "" : valore.trim();
		// Only too long is rejected: there is no minimum, and null or blank becomes "".
		if (lunghezza > 0 && v.length() > lunghezza) {
			throw errore(v);
		}
		this.valore = v;
	}

	protected ControlloFormaleException errore(String v) {
		return new ControlloFormaleException(description + " (" + code + ") non valido: '" + v + "'");
	}

	public String getValue() {
		return valore;
	}

	public String getCode() {
		return code;
	}

	public String getDescription() {
		return description;
	}

	/** Vero se il campo ha il valore predefinito, cioe' non e' stato compilato. */
	public boolean isValorePredefinito() {
		// A value explicitly set equal to the default also counts as not filled in.
		return valore.equals(valorePredefinito);
	}
}
