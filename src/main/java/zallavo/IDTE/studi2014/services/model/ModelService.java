/*
 * Holds the state of one study's model while an XML analysis fills it in. The constructor stores
 * the study service, income type, batch flag, study code and bean builder, and creates the empty
 * field and link maps. It then hands itself, the JAXB context, the study's modello tag and the
 * analyzer package paths to JaxbedXmlAnalysisService.analizza. The analyzers found there receive
 * this object, read settings such as the income type through the getters, and write back through
 * hashcampi, addLegame and the multiple-frame setters.
 */
package zallavo.IDTE.studi2014.services.model;

import zallavo.IDTE.studi.libreria.xml.modello.v1.ModelloType;
import zallavo.IDTE.studi2014.beansModel.GericoModel;
import zallavo.IDTE.studi2014.libreria.gerico.legami.LegameInfo;
import zallavo.IDTE.studi2014.services.binding.JaxbedXmlAnalysisService;
import zallavo.IDTE.studi2014.services.binding.JaxbedXmlException;
import zallavo.IDTE.studi2014.services.studio.StudioService;

import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;

public class ModelService {
	private StudioService mStudioService;
	
	private int mTipoReddito;
	private boolean mBatchComune;
	
	private String mCodiceStudio;

	private CostruttoreBeanModel<ModelService> mCostruttoreBeanModel;
	
	private String idGridQuadroMultiplo;
	private Map<String, LegameInfo> mLegamiMap;
	
	/**
	 * Keyed field models merged in by the model analyzers; as a Hashtable it rejects null keys and
	 * values.
	 */
	private Map<String, GericoModel> hashcampi;
	
	private int numeroMaxQuadriMultipli;
	private String codiceCampoNumeroQuadriMultipli;
	
	public ModelService(String szJaxbContext, StudioService studioService, String codiceStudio, int tipoReddito, boolean batchComune, String packageAbsolutePathAnalyzers[],
		CostruttoreBeanModel<ModelService> costruttoreBeanModel) throws ModelServiceException {
		mStudioService = studioService;
		mTipoReddito = tipoReddito;
		mBatchComune = batchComune;
		mCodiceStudio = codiceStudio;
		mCostruttoreBeanModel = costruttoreBeanModel;
		
		// Both maps must exist before analizza runs, since analyzers add to them during that call.
		mLegamiMap = new HashMap<String, LegameInfo>();
		hashcampi = new Hashtable<String, GericoModel>();
		
		ModelloType modelloTag = studioService.getModello();
		
		JaxbedXmlAnalysisService<ModelService> jaxbedXmlAnalysisService = new JaxbedXmlAnalysisService<ModelService>();
		try {
			jaxbedXmlAnalysisService.analizza(this, szJaxbContext, modelloTag, packageAbsolutePathAnalyzers);
		}
		catch (JaxbedXmlException eXml) {			
			// Any analysis failure surfaces as ModelServiceException, so callers only get an
			// instance whose analysis finished.
			throw new ModelServiceException(eXml);
		}
	}
	
	public StudioService getStudioService() {
		return( mStudioService );
	}
	
	public int getTipoReddito() {
		return( mTipoReddito );
	}
	
	public boolean getBatchComune() {
		return( mBatchComune );
	}
	
	public String getCodiceStudio() {
		return mCodiceStudio;
	}

	public CostruttoreBeanModel<ModelService> getCostruttoreBeanModel() {
		return( mCostruttoreBeanModel );
	}
	
	/**
	 * Returns the live map, not a copy, and analyzers add to it directly.
	 */
	public Map<String, GericoModel> getHashcampi() {
		return hashcampi;
	}
	
	public String getIdGridQuadroMultiplo() {
		return( idGridQuadroMultiplo );
	}
	
	public int getNumeroMaxQuadriMultipli() {
		return( numeroMaxQuadriMultipli );
	}
	
	public String getCodiceCampoNumeroQuadriMultipli() {
		return( codiceCampoNumeroQuadriMultipli );
	}
	
	public Map<String, LegameInfo> getLegamiMap() {
		return mLegamiMap;
	}
	
	/**
	 * A second link with the same code replaces the first.
	 */
	public void addLegame(String codiceLegame, LegameInfo legameInfo) {
		mLegamiMap.put(codiceLegame, legameInfo);
	}
	
	public void setIdGridQuadroMultiplo(String id) {
		this.idGridQuadroMultiplo = id;
	}
	
	public void setNumeroMaxQuadriMultipli(int numero) {
		this.numeroMaxQuadriMultipli = numero;
	}
	
	public void setCodiceCampoNumeroQuadriMultipli(String codice) {
		this.codiceCampoNumeroQuadriMultipli = codice;
	}
}
