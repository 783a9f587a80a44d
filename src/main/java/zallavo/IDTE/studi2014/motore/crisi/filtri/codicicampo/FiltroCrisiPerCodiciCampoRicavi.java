package zallavo.IDTE.studi2014.motore.crisi.filtri.codicicampo;

import zallavo.IDTE.studi2014.libreria.beans.BeanRicavi;
import zallavo.IDTE.studi2014.libreria.gerico.filtri.Filtro;

/**
 * Points the revenue bean at the minimum and estimated revenue codes and at their recalculated
 * counterparts.
 */
public class FiltroCrisiPerCodiciCampoRicavi implements Filtro {

	public void filtra(Object... objsDaFiltrare) {
		// Vengono impostati i codici campo
		// - del ricavo minimo e del ricavo stimato
		// - dei corrispondenti ricavi ricalcolati al netto degli anticrisi
		BeanRicavi beanRicavi = (BeanRicavi) objsDaFiltrare[0];
				
		// These codes must match the pairs registered in
		// FiltroCrisiAggiungiCoppieCodiciRicavoDichiaratoRicalcolato.
		beanRicavi.setCodiceCampoRicavoMinimo("KARIMI");	
		beanRicavi.setCodiceCampoRicavoMinimoRicalc("KRRIMA");
		beanRicavi.setCodiceCampoRicavoStimato("KARIST");	
		beanRicavi.setCodiceCampoRicavoStimatoRicalc("KRRISA");	
	}
}
