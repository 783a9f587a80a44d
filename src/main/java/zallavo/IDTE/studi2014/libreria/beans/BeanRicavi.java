/*
 * Holder of four field codes, set and read through matching accessors with no checks; each field
 * stays null until its setter runs, and a later call overwrites it.
 */
package zallavo.IDTE.studi2014.libreria.beans;

/**
 * Codici campo dei ricavi dell'esito: ricavo minimo e ricavo stimato (puntuale) e i corrispondenti
 * ricavi ricalcolati al netto dei correttivi anticrisi.
 */
public class BeanRicavi {

	/**
	 * The fields hold codes as text; nothing here checks that a code is known or distinct, so two
	 * setters may name the same field.
	 */
	private String codiceCampoRicavoMinimo;
	private String codiceCampoRicavoMinimoRicalc;
	private String codiceCampoRicavoStimato;
	private String codiceCampoRicavoStimatoRicalc;

	public String getCodiceCampoRicavoMinimo() {
		return codiceCampoRicavoMinimo;
	}

	public void setCodiceCampoRicavoMinimo(String codice) {
		codiceCampoRicavoMinimo = codice;
	}

	public String getCodiceCampoRicavoMinimoRicalc() {
		return codiceCampoRicavoMinimoRicalc;
	}

	public void setCodiceCampoRicavoMinimoRicalc(String codice) {
		codiceCampoRicavoMinimoRicalc = codice;
	}

	public String getCodiceCampoRicavoStimato() {
		return codiceCampoRicavoStimato;
	}

	public void setCodiceCampoRicavoStimato(String codice) {
		codiceCampoRicavoStimato = codice;
	}

	public String getCodiceCampoRicavoStimatoRicalc() {
		return codiceCampoRicavoStimatoRicalc;
	}

	public void setCodiceCampoRicavoStimatoRicalc(String codice) {
		codiceCampoRicavoStimatoRicalc = codice;
	}
}
