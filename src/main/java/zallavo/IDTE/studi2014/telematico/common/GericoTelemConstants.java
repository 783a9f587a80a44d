package zallavo.IDTE.studi2014.telematico.common;

import zallavo.IDTE.studi2014.telematico.parametri.modelEntity.IConst_risorse;

/**
 * Costanti del telematico.
 */
public interface GericoTelemConstants {

	/** La classe che estrae i valori dei record telematici: la stessa di IConst_risorse.PATH_DATI_VISUALIZZATORE. */
	String CLASSE_ESTRAI_VALORE_TELEM = IConst_risorse.PATH_DATI_VISUALIZZATORE;
}
