package zallavo.IDTE.studi2014.telematico.parametri.campi;

import zallavo.IDTE.studi2014.telematico.parametri.anomalie.ControlloFormaleException;

/**
 * Campo numerico intero di al piu' {@code lunghezza} cifre (segno escluso) compreso fra min e max
 * (estremi inclusi). Il valore e' tenuto senza zeri iniziali ("0050" vale "50"); "0" e' il valore
 * predefinito.
 */
public class RangeNumericModel extends GericoModel {

	private long min;
	private long max;

	public RangeNumericModel(String code, String description, int lunghezza, long min, long max) {
		super(code, description, lunghezza);
		this.min = min;
		this.max = max;
		valorePredefinito = "0";
		valore = valorePredefinito;
	}

	public void setValore(String valore) throws ControlloFormaleException {
		String v = valore == null ? "" : valore.trim();
		// The sign does not count toward lunghezza: with lunghezza 3, "-999" is accepted; "+5" is
		// rejected.
		String cifre = v.startsWith("-") ? v.substring(1) : v;
		if (cifre.length() == 0 || cifre.length() > lunghezza || !cifre.chars().allMatch(Character::isDigit)) {
			throw errore(v);
		}
		// Cannot overflow for lunghezza up to 18; with more digits a long value throws
		// NumberFormatException.
		long numero = Long.parseLong(v);
		if (numero < min || numero > max) {
			throw errore(v);
		}
		// Example: "0050" is stored as "50", "-007" as "-7" and "-0" as "0".
		this.valore = String.valueOf(numero);
	}
}
