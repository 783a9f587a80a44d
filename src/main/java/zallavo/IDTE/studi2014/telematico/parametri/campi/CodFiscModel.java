package zallavo.IDTE.studi2014.telematico.parametri.campi;

import zallavo.IDTE.studi2014.telematico.parametri.anomalie.ControlloFormaleException;

/**
 * Codice fiscale: 16 caratteri della persona fisica (con le lettere di omocodia) o 11 cifre della
 * partita Iva, in entrambi i casi con il carattere di controllo esatto. Se il campo e' obbligatorio
 * il valore vuoto non e' ammesso.
 */
public class CodFiscModel extends GericoModel {

	private static final String PERSONA = "[A-Z]{6}[0-9LMNPQRSTUV]{2}[A-Z][0-9LMNPQRSTUV]{2}[A-Z][0-9LMNPQRSTUV]{3}[A-Z]";

	/** Valori dei caratteri in posizione dispari (A..Z, e le cifre come A..J). */
	private static final int[] DISPARI = {1, 0, 5, 7, 9, 13, 15, 17, 19, 21, 2, 4, 18, 20, 11, 3, 6, 8, 12, 14, 16, 10, 22, 25, 24, 23};

	private boolean obbligatorio;

	public CodFiscModel(String code, String description, boolean obbligatorio) {
		super(code, description, 16);
		this.obbligatorio = obbligatorio;
	}

	public void setValore(String valore) throws ControlloFormaleException {
		String v = valore == null ? "" : valore.trim().toUpperCase();
		// Empty is rejected only when mandatory; input is upper-cased first, so lower case is
		// accepted.
		if (v.length() == 0 ? obbligatorio : !(isPersonaValido(v) || isPartitaIvaValida(v))) {
			throw errore(v);
		}
		this.valore = v;
	}

	/** Vero per il codice alfanumerico (16 caratteri) della persona fisica. */
	public boolean isCodFisc() {
		// An 11-digit partita Iva or an empty value returns false.
		return valore.length() == 16;
	}

	private static boolean isPersonaValido(String cf) {
		if (!cf.matches(PERSONA)) {
			return false;
		}
		int somma = 0;
		for (int i = 0; i < 15; i++) {
			char c = cf.charAt(i);
			// Digits map to 0..9 like A..J, so one table index serves both.
			int indice = Character.isDigit(c) ? c - '0' : c - 'A';
			// le posizioni dispari (1, 3, ...) sono gli indici pari
			somma += (i % 2 == 0) ? DISPARI[indice] : indice;
		}
		// Example: a sum of 27 gives 27 % 26 = 1, so the control character must be 'B'.
		return cf.charAt(15) == (char) ('A' + somma % 26);
	}

	private static boolean isPartitaIvaValida(String piva) {
		if (!piva.matches("[0-9]{11}")) {
			return false;
		}
		int somma = 0;
		for (int i = 0; i < 10; i++) {
			int cifra = piva.charAt(i) - '0';
			if (i % 2 == 1) {
				// Doubled digits are at indices 1, 3, ... 9; example: 7 doubles to 14 and becomes
				// 5.
				cifra = cifra * 2 > 9 ? cifra * 2 - 9 : cifra * 2;
			}
			somma += cifra;
		}
		// Example: sum 33 gives (10 - 3) % 10 = 7; sum 40 gives 0.
		return piva.charAt(10) - '0' == (10 - somma % 10) % 10;
	}
}
