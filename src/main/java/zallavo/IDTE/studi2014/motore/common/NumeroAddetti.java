package zallavo.IDTE.studi2014.motore.common;

import java.util.Hashtable;

/**
 * Numero degli addetti calcolato dai campi del quadro A. Una formula e' un'espressione sui campi A
 * (riga r: colonna 01 = numero, o giornate per i dipendenti; colonna 02 = percentuale di lavoro,
 * sommata sulle persone della riga) con + - * / ( ) e numeri. calcola la valuta sulla posizione e
 * la moltiplica per la ponderazione dei mesi dell'istanza.
 */
public class NumeroAddetti {

	/**
	 * Soci collaboratori, seconda parte (studi VD): associati in partecipazione (A009) e soci
	 * diversi (A011), per percentuale di lavoro.
	 */
	public static final String FORMULA_89 = "(A00902+A01102)/100";
	/**
	 * Soci collaboratori, prima parte (studi VD): collaboratori familiari (A007), familiari diversi
	 * (A008) e soci con occupazione prevalente (A010) per percentuale di lavoro, meno il titolare.
	 */
	public static final String FORMULA_90 = "(A00702+A00802+A01002)/100-1";
	/** Soci collaboratori, seconda parte (studi VM): associati in partecipazione (A009). */
	public static final String FORMULA_91 = "A00902/100";
	/**
	 * Soci collaboratori, prima parte (studi VM): collaboratori familiari (A007), familiari diversi
	 * (A008), soci con occupazione prevalente (A010) e soci diversi (A011) per percentuale di
	 * lavoro, meno il titolare.
	 */
	public static final String FORMULA_92 = "(A00702+A00802+A01002+A01102)/100-1";

	/** Giornate retribuite di un dipendente a tempo pieno in un anno. */
	private static final int GIORNATE_ANNO = 312;

	/**
	 * Multiplies every calcola result: 0.5 for half a year halves the count.
	 */
	private final double ponderazioneMesi;

	private NumeroAddetti(double ponderazioneMesi) {
		this.ponderazioneMesi = ponderazioneMesi;
	}

	/** @param ponderazioneMesi ponderazione dei mesi di attivita' (1 = anno intero) */
	public static NumeroAddetti getInstance(double ponderazioneMesi) {
		return new NumeroAddetti(ponderazioneMesi);
	}

	/** Dipendenti della riga r: giornate retribuite / 312. */
	public String getDipendenti(int r) {
		// Row 1 gives "(A00101/312)". 624 days yield 2.
		return "(" + campo(r, 1) + "/" + GIORNATE_ANNO + ")";
	}

	/** Giornate di sospensione della riga r, in anni: giornate * (100 - % di lavoro) / 100 / 312. */
	public String getGiornateSospensione(int r) {
		// 312 days at 75% give 312*25/100/312 = 0.25.
		return "(" + campo(r, 1) + "*(100-" + campo(r, 2) + ")/100/" + GIORNATE_ANNO + ")";
	}

	/** Soci della riga r: percentuale di lavoro / 100. */
	public String getSoci(int r) {
		return "(" + campo(r, 2) + "/100)";
	}

	/** Associati della riga r: stessa formula dei soci. */
	public String getAssociati(int r) {
		return getSoci(r);
	}

	private static String campo(int riga, int colonna) {
		// Row padded to three digits, column to two: riga 9, colonna 2 gives A00902.
		return String.format("A%03d%02d", riga, colonna);
	}

	/**
	 * Valuta la formula sulla posizione (campo assente = 0) e la moltiplica per la ponderazione.
	 * @throws Exception se la formula non e' un'espressione valida
	 */
	public double calcola(String formula, Hashtable posizione) throws Exception {
		Valutatore v = new Valutatore(formula, posizione);
		double valore = v.somma();
		// Text left after a complete expression, such as a stray ')', is an error, not ignored.
		if (v.pos < v.formula.length()) {
			throw v.errore();
		}
		return valore * ponderazioneMesi;
	}

	/** Discesa ricorsiva: somma := prodotto (+|- prodotto)*, prodotto := fattore (*|/ fattore)*. */
	private static class Valutatore {
		private final String formula;
		private final Hashtable posizione;
		private int pos;

		Valutatore(String formula, Hashtable posizione) {
			// Only spaces are removed. A tab or other whitespace ends the parse with an error.
			this.formula = formula.replace(" ", "");
			this.posizione = posizione;
		}

		double somma() throws Exception {
			double v = prodotto();
			while (pos < formula.length() && (formula.charAt(pos) == '+' || formula.charAt(pos) == '-')) {
				// Left-associative: 10-2-3 gives 5.
				v = formula.charAt(pos++) == '+' ? v + prodotto() : v - prodotto();
			}
			return v;
		}

		double prodotto() throws Exception {
			double v = fattore();
			while (pos < formula.length() && (formula.charAt(pos) == '*' || formula.charAt(pos) == '/')) {
				// Dividing by a zero or absent field gives Infinity or NaN, not an exception.
				v = formula.charAt(pos++) == '*' ? v * fattore() : v / fattore();
			}
			return v;
		}

		double fattore() throws Exception {
			if (pos >= formula.length()) {
				throw errore();
			}
			char c = formula.charAt(pos);
			// Unary minus binds to the next factor only, so -2*3 is (-2)*3 and -(1+2) negates the
			// group.
			if (c == '-') {
				pos++;
				return -fattore();
			}
			if (c == '(') {
				pos++;
				double v = somma();
				if (pos >= formula.length() || formula.charAt(pos++) != ')') {
					throw errore();
				}
				return v;
			}
			int inizio = pos;
			// Letters, digits, '.' and '_' form one token, so field codes and decimals such as 0.5
			// are read whole.
			while (pos < formula.length() && (Character.isLetterOrDigit(formula.charAt(pos)) || formula.charAt(pos) == '.' || formula.charAt(pos) == '_')) {
				pos++;
			}
			String token = formula.substring(inizio, pos);
			if (token.isEmpty()) {
				throw errore();
			}
			// A token starting with a letter is a field code, with absent counting as 0. Otherwise
			// it is a number, and a malformed one such as 1.2.3 throws NumberFormatException.
			return Character.isLetter(c) ? CalcoliUtili.getDoubleValue(token, posizione) : Double.parseDouble(token);
		}

		Exception errore() {
			return new Exception("Formula non valida alla posizione " + pos + ": " + formula);
		}
	}
}
