/*
 * Decides from a code and a type letter whether an item gets length 1900 and an owner constant;
 * for any other pair the getters return 0 and an empty string.
 */
package zallavo.IDTE.studi2014.generale;

import zallavo.IDTE.studi2014.telematico.common.GericoTelemConstants;

/**
 * Per i codici gestiti e il tipo "V" imposta lunghezza 1900 e owner
 * CLASSE_ESTRAI_VALORE_TELEM.
 */
public class GestoreClasse {

	private String owner;
	private int lunghezza;
	private String[] codici = {"UNI14", "U5014", "U6014", "U6114"};

	public GestoreClasse(String cod, String tipo) {
		lunghezza = 0;
		owner = "";
		// Both comparisons are exact and case-sensitive: ("U5014", "V") sets both values, while
		// ("U5014", "v") keeps 0 and "". Because of the short-circuit, tipo is compared only when
		// the code is allowed.
		if (codIsAllowed(cod) && tipo.equals("V")) {
			setLunghezza(1900);
			setOwner(GericoTelemConstants.CLASSE_ESTRAI_VALORE_TELEM);
		}
	}

	private boolean codIsAllowed(String cod) {
		boolean gestibile = false;
		for ( int i=0; i<codici.length; i++) {
			if (cod.equals(codici[i])) {
				gestibile = true;
				break;
			}
		}
		return gestibile;
	}

	public int getLunghezza() {
		return lunghezza;
	}

	public String getOwner(){
		return owner;
	}
	private void setLunghezza(int lunghezza) {
		this.lunghezza = lunghezza;
	}

	private void setOwner(String owner) {
		this.owner = owner;
	}
}
