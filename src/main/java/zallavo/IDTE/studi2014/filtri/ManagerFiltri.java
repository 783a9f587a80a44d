/*
 * Turns lists of (filter type, class name) pairs into filter objects by reflection, stores them
 * per type in ApplicationContext, and later runs the stored filters for one type. The carica
 * methods only build those pair lists, and nothing is loaded until registraFiltri passes each name
 * to creaIstanzaFiltro. filtra reads the list back from the context, so a type must be registered
 * before it is filtered. filtra does nothing when the context returns null for the type.
 */
package zallavo.IDTE.studi2014.filtri;

import zallavo.IDTE.studi2014.libreria.common.ApplicationContext;
import zallavo.IDTE.studi2014.libreria.gerico.filtri.CaricamentoFiltriException;
import zallavo.IDTE.studi2014.libreria.gerico.filtri.Filtro;
import zallavo.IDTE.studi2014.libreria.gerico.filtri.TipologieFiltri;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ManagerFiltri {

	/**
	 * Questa classe contiene le informazioni del filtro: tipo di filtro e
	 * classe da caricare
	 */
	public static class FiltroInfo {

		/**
		 * Pairs the type under which the filter is stored with the fully qualified name that
		 * creaIstanzaFiltro hands to Class.forName; neither value is checked here.
		 */
		private TipologieFiltri tipologiaFiltro;
		private String className;

		public FiltroInfo(TipologieFiltri parTipologiaFiltro, String parClassName) {
			tipologiaFiltro = parTipologiaFiltro;
			className = parClassName;
		}

		public TipologieFiltri getTipologia() {
			return tipologiaFiltro;
		}

		public String getClassName() {
			return className;
		}
	}

	/**
	 * Loads the class, calls its public no-argument constructor and returns the new object cast to
	 * Filtro, building a fresh instance on each call. Every reflection failure, including an
	 * exception thrown inside the constructor, comes back as CaricamentoFiltriException with the
	 * original as cause. A class that is built but is not a Filtro raises the unchecked
	 * IllegalArgumentException instead.
	 */
	public Filtro creaIstanzaFiltro(String className) throws CaricamentoFiltriException {
		Filtro filtro = null;
		Class<?> classForName = null;
		try {
			// Class.forName also initializes the class, so its static initializers run here,
			// before any constructor lookup.
			classForName = Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new CaricamentoFiltriException(e);
		}
		Constructor<?> constructor = null;
		try {
			// getConstructor matches only a public constructor with no parameters, so a class
			// whose constructors all take arguments, or whose no-argument constructor is not
			// public, ends in NoSuchMethodException.
			constructor = classForName.getConstructor();
		} catch (SecurityException e) {
			throw new CaricamentoFiltriException(e);
		} catch (NoSuchMethodException e) {
			throw new CaricamentoFiltriException(e);
		}
		Object newInstance = null;
		try {
			newInstance = constructor.newInstance();
		} catch (IllegalArgumentException e) {
			throw new CaricamentoFiltriException(e);
		} catch (InstantiationException e) {
			throw new CaricamentoFiltriException(e);
		} catch (IllegalAccessException e) {
			throw new CaricamentoFiltriException(e);
		} catch (InvocationTargetException e) {
			throw new CaricamentoFiltriException(e);
		}
		// The type is checked only after construction, so whatever the constructor did has already
		// happened when a non-Filtro class is rejected.
		if (newInstance instanceof Filtro) {
			filtro = (Filtro) newInstance;
		} else {
			throw new IllegalArgumentException("La classe indicata non e' di tipo Filtro: " + className);
		}
		return filtro;
	}

	/**
	 * Crea con creaIstanzaFiltro i filtri della lista e li registra in ApplicationContext per
	 * tipologia, nell'ordine della lista; la lista di una tipologia sostituisce quella registrata
	 * prima. Se una classe non si carica non registra nulla.
	 */
	public void registraFiltri(List<FiltroInfo> listaFiltriInfo) throws CaricamentoFiltriException {
		Map<TipologieFiltri, List<Filtro>> filtriPerTipologia = new LinkedHashMap<TipologieFiltri, List<Filtro>>();
		for (FiltroInfo filtroInfo : listaFiltriInfo) {
			// Groups instances by type, keeping the order in which types first appear and the list
			// order inside each type: [A:X, B:Y, A:Z] gives {A:[X, Z], B:[Y]}. creaIstanzaFiltro
			// runs here for every entry before the second loop touches the context.
			filtriPerTipologia.computeIfAbsent(filtroInfo.getTipologia(), t -> new ArrayList<Filtro>())
					.add(creaIstanzaFiltro(filtroInfo.getClassName()));
		}
		for (Map.Entry<TipologieFiltri, List<Filtro>> filtri : filtriPerTipologia.entrySet()) {
			// Each type is set once with its complete list, so two input entries of the same type
			// end up together rather than the second replacing the first.
			ApplicationContext.setListaFiltri(filtri.getKey(), filtri.getValue());
		}
	}

	// applica in sequenza tutti i filtri registrati per la tipologia indicata
	public void filtra(TipologieFiltri tipologiaFiltro, Object... params) throws Exception {

		// params is the same array for every filter, so a filter that changes its elements passes
		// the change on to the filters after it.
		List<Filtro> listaFiltri = ApplicationContext.getListaFiltri(tipologiaFiltro);

		if (listaFiltri != null) {
			for (Filtro filtro : listaFiltri) {
				// An exception from a filter ends the loop, so later filters in the list do not
				// run and the exception reaches the caller.
				filtro.filtra(params);
			}
		}
	}

	/**
	 * Carica i filtri del calcolo crisi.
	 * @return la lista delle informazioni sui filtri da caricare.
	 */
	public List<FiltroInfo> caricaFiltriCrisiCalcolo() {
		// A new list on each call. Its six entries all use different types, so registering it
		// gives each type a one-element list. The class names are resolved only at registration,
		// where one that does not load stops the whole list.
		List<FiltroInfo> listaFiltriInfo = new ArrayList<ManagerFiltri.FiltroInfo>();

		// FILTRO_CALCOLO_ATTIVAZIONE_CORRETTIVI_CRISI
		FiltroInfo filtroInfo = new FiltroInfo(
				TipologieFiltri.FILTRO_CALCOLO_ATTIVAZIONE_CORRETTIVI_CRISI,
				"zallavo.IDTE.studi2014.motore.crisi.filtri.calcolo.FiltroCalcoloAttivazioneCorrettiviCrisi");
		listaFiltriInfo.add(filtroInfo);

		// FILTRO_CALCOLO_IMPOSTA_RICAVI_ANTICRISI_RICALCOLO
		filtroInfo = new FiltroInfo(
				TipologieFiltri.FILTRO_CALCOLO_IMPOSTA_RICAVI_ANTICRISI_RICALCOLO,
				"zallavo.IDTE.studi2014.motore.crisi.filtri.calcolo.FiltroCalcoloImpostaRicaviAntiCrisiRicalcolo");
		listaFiltriInfo.add(filtroInfo);

		// FILTRO_CALCOLO_REIMPOSTA_RICAVI_DICHIARATI_IN_RICALCOLO
		filtroInfo = new FiltroInfo(
				TipologieFiltri.FILTRO_CALCOLO_REIMPOSTA_RICAVI_DICHIARATI_IN_RICALCOLO,
				"zallavo.IDTE.studi2014.motore.crisi.filtri.calcolo.FiltroCalcoloReimpostaRicaviDichiaratiInRicalcolo");
		listaFiltriInfo.add(filtroInfo);

		// FILTRO_CRISI_AGGIUNGI_COPPIE_CODICI_RICAVO_DICHIARATO_RICALCOLATO
		filtroInfo = new FiltroInfo(
				TipologieFiltri.FILTRO_CRISI_AGGIUNGI_COPPIE_CODICI_RICAVO_DICHIARATO_RICALCOLATO,
				"zallavo.IDTE.studi2014.motore.crisi.filtri.codicicampo.FiltroCrisiAggiungiCoppieCodiciRicavoDichiaratoRicalcolato");
		listaFiltriInfo.add(filtroInfo);

		// FILTRO_CRISI_PER_CODICI_CAMPO_RICAVI
		filtroInfo = new FiltroInfo(
				TipologieFiltri.FILTRO_CRISI_PER_CODICI_CAMPO_RICAVI,
				"zallavo.IDTE.studi2014.motore.crisi.filtri.codicicampo.FiltroCrisiPerCodiciCampoRicavi");
		listaFiltriInfo.add(filtroInfo);

		filtroInfo = new FiltroInfo(
				TipologieFiltri.FILTRO_CALCOLO_CRISI_DU_SCORTE_NE_VALORIZZA_PROPRIETA,
				"zallavo.IDTE.studi2014.motore.crisi.filtri.indicine.FiltroDuScorteNEAggiungiCrisiValorizzaProprieta");
		listaFiltriInfo.add(filtroInfo);

		return listaFiltriInfo;
	}

	/**
	 * Carica i filtri interattivi della crisi.
	 * @return la lista delle informazioni sui filtri da caricare.
	 */
	public List<FiltroInfo> caricaFiltriCrisiInterattivo() {

		// The nine types here are all different, so the order of the entries affects only the
		// order in which registraFiltri creates the instances.
		List<FiltroInfo> listaFiltriInfo = new ArrayList<ManagerFiltri.FiltroInfo>();

		// FILTRO_ESITO_VISUALE
		FiltroInfo filtroInfo = new FiltroInfo(
				TipologieFiltri.FILTRO_ESITO_VISUALE,
				"zallavo.IDPC.studi2014.crisi.filtri.esitovisuale.FiltroEsitoCtrlAggiungiCrisi");
		listaFiltriInfo.add(filtroInfo);

		// FILTRO_ESITO_VISUALE_AGGIUNGI_CRISI_RICALCOLO
		filtroInfo = new FiltroInfo(
				TipologieFiltri.FILTRO_ESITO_VISUALE_AGGIUNGI_CRISI_RICALCOLO,
				"zallavo.IDPC.studi2014.crisi.filtri.esitovisuale.FiltroEsitoCtrlAggiungiCrisiRicalcolo");
		listaFiltriInfo.add(filtroInfo);

		// FILTRO_ESITO_VISUALE_AGGIUNGI_CRISI_PANNELLO_ATTESTAZIONE_NON_ADEGUAMENTO
		filtroInfo = new FiltroInfo(
				TipologieFiltri.FILTRO_ESITO_VISUALE_AGGIUNGI_CRISI_PANNELLO_ATTESTAZIONE_NON_ADEGUAMENTO,
				"zallavo.IDPC.studi2014.crisi.filtri.esitovisuale.FiltroEsitoCtrlAggiungiCrisiPannelloAttestazioneNonAdeguamento");
		listaFiltriInfo.add(filtroInfo);

		// FILTRO_IS_TERR_CORR3
		filtroInfo = new FiltroInfo(
				TipologieFiltri.FILTRO_IS_TERR_CORR3,
				"zallavo.IDPC.studi2014.crisi.filtri.esitovisuale.FiltroIsTerrCorr3Crisi");
		listaFiltriInfo.add(filtroInfo);

		// FILTRO_STAMPA_APPLICAZIONE_CRISI
		filtroInfo = new FiltroInfo(
				TipologieFiltri.FILTRO_STAMPA_APPLICAZIONE_CRISI,
				"zallavo.IDPC.studi2014.crisi.filtri.stampa.FiltroCrisiPerStampaApplicazioneCrisi");
		listaFiltriInfo.add(filtroInfo);

		// FILTRO_STAMPA_RISULTATI_CRISI
		filtroInfo = new FiltroInfo(
				TipologieFiltri.FILTRO_STAMPA_RISULTATI_CRISI,
				"zallavo.IDPC.studi2014.crisi.filtri.stampa.FiltroCrisiPerStampaRisultatiCrisi");
		listaFiltriInfo.add(filtroInfo);

		// FILTRO_STAMPA_TERRITORIALITA_CRISI
		filtroInfo = new FiltroInfo(
				TipologieFiltri.FILTRO_STAMPA_TERRITORIALITA_CRISI,
				"zallavo.IDPC.studi2014.crisi.filtri.stampa.FiltroCrisiPerStampaTerritorialitaCrisi");
		listaFiltriInfo.add(filtroInfo);

		// FILTRO_STAMPA_CONGRUO_PER_EFFETTO_CRISI
		filtroInfo = new FiltroInfo(
				TipologieFiltri.FILTRO_STAMPA_CONGRUO_PER_EFFETTO_CRISI,
				"zallavo.IDPC.studi2014.crisi.filtri.stampa.FiltroCrisiPerStampaCongruoEffettoCrisi");
		listaFiltriInfo.add(filtroInfo);

		// FILTRO_STAMPA_DESCRIZIONE_DU_SCORTE_PER_EFFETTO_CRISI
		filtroInfo = new FiltroInfo(
				TipologieFiltri.FILTRO_STAMPA_DESCRIZIONE_DU_SCORTE_PER_EFFETTO_CRISI,
				"zallavo.IDPC.studi2014.crisi.filtri.stampa.FiltroCrisiPerStampaDescrizioneDuScorteNE");
		listaFiltriInfo.add(filtroInfo);

		return listaFiltriInfo;
	}

	/**
	 * Returns a single entry, so registering it stores a one-element list for that type.
	 */
	public List<FiltroInfo> caricaFiltriTelematico() {

		List<FiltroInfo> listaFiltriInfo = new ArrayList<ManagerFiltri.FiltroInfo>();

		//FILTRO_CONTROLLI_ELIMINA_WCV_UG40U_UG69U_UK23U
		FiltroInfo filtroInfo = new FiltroInfo(
				TipologieFiltri.FILTRO_CONTROLLI_ELIMINA_WCV_UG40U_UG69U_UK23U,
				"zallavo.IDTE.studi2014.telematico.filtri.FiltroEliminaWCV");
		listaFiltriInfo.add(filtroInfo);

		return listaFiltriInfo;
	}

	/**
	 * Like caricaFiltriTelematico, this returns one entry. Its class name lies outside this
	 * package tree, so whether it loads depends on what the runtime class loader can see.
	 */
	public List<FiltroInfo> caricaFiltriModificaElencoNormalitaEliminaVbsNE() {
		List<FiltroInfo> listaFiltriInfo = new ArrayList<ManagerFiltri.FiltroInfo>();

		//FILTRO_CALCOLO_ELENCO_INE_ELIMINA_VBS_NE
		FiltroInfo filtroInfo = new FiltroInfo(
				TipologieFiltri.FILTRO_CALCOLO_ELENCO_INE_ELIMINA_VBS_NE,
				"zallavo.IDSV.studi2014.test5000.filtri.FiltroModificaElencoIndicatoriNormalitaEliminaVbsNE");
		listaFiltriInfo.add(filtroInfo);

		return listaFiltriInfo;
	}

	/**
	 * Four entries, each with a different type, so each list registered from here holds exactly
	 * one filter.
	 */
	public List<FiltroInfo> caricaFiltriInterattivo() {
		List<FiltroInfo> listaFiltriInfo = new ArrayList<ManagerFiltri.FiltroInfo>();

		FiltroInfo filtroInfo = new FiltroInfo(
				TipologieFiltri.FILTRO_ESITO_VISUALE_AGGIUNGI_RIMANENZE_FINALI_DURATA_DELLE_SCORTE_COERENZA,
				"zallavo.IDPC.studi2014.filtri.esitovisuale.FiltroEsitoCtrlCorreggiPannelloCoerenza");
		listaFiltriInfo.add(filtroInfo);

		filtroInfo = new FiltroInfo(
				TipologieFiltri.FILTRO_ESITO_VISUALE_AGGIUNGI_RIMANENZE_FINALI_DURATA_DELLE_SCORTE_NORMALITA,
				"zallavo.IDPC.studi2014.filtri.esitovisuale.FiltroEsitoCtrlCorreggiPannelloNormalita");
		listaFiltriInfo.add(filtroInfo);

		filtroInfo = new FiltroInfo(
				TipologieFiltri.FILTRO_ESITO_VISUALE_AGGIUNGI_RIMANENZE_FINALI_DURATA_DELLE_SCORTE_PANNELLO_RICALCOLO,
				"zallavo.IDPC.studi2014.filtri.esitovisuale.FiltroEsitoCtrlCorreggiPannelloRicalcolo");
		listaFiltriInfo.add(filtroInfo);

		filtroInfo = new FiltroInfo(
				TipologieFiltri.FILTRO_ESITO_VISUALE_AGGIUNGI_RIMANENZE_FINALI_DURATA_DELLE_SCORTE_REFRESH_RICALCOLO,
				"zallavo.IDPC.studi2014.filtri.esitovisuale.FiltroEsitoCtrlCorreggiRefreshRicalcolo");
		listaFiltriInfo.add(filtroInfo);

		return listaFiltriInfo;
	}

}
