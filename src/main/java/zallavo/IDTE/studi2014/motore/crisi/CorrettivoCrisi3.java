/*
 * Computes an individual crisis abatement of the theoretical revenue read from the field table,
 * meant for positions whose variable costs fell below their historical level. The constructor
 * fixes current variable costs and the larger of two prior years' costs, unless the study code is
 * excluded, then loads a resource that maps study codes to territorial parameters.
 * getCorrettivoCrisi3 checks applicability, then chains calcolaVAR_CCI, getCoeffPondCrisi and
 * calcolaPesoRigidita into one capped product times the revenue. The territorial weights,
 * discriminant analysis and both modules are read from fields the setters fill, so those setters
 * must run before getCorrettivoCrisi3.
 */
package zallavo.IDTE.studi2014.motore.crisi;

import zallavo.IDTE.studi2014.libreria.gerico.GericoConstants;
import zallavo.IDTE.studi2014.libreria.io.LettoreRisorse;
import zallavo.IDTE.studi2014.libreria.io.SystemPath;
import zallavo.IDTE.studi2014.motore.common.CalcoliUtili;
import zallavo.IDTE.studi2014.motore.common.calcolo.elementicontabili.R_COSTI_NO_SPSDIP;
import zallavo.IDTE.studi2014.motore.common.calcolo.elementicontabiliprof.CalcoliQuadroG;
import zallavo.IDTE.studi2014.motore.crisi.io.LettoreCoeffCorrettivi;
import zallavo.IDTE.studi2014.v8e1moto.analdisc.CalcoloDiscriminante;
import zallavo.IDTE.studi2014.v8e1moto.matrici.caricamento.CaricatoreMatrici;

import java.io.InputStream;
import java.util.Hashtable;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.Vector;

public class CorrettivoCrisi3 extends CorrettivoCrisi implements GericoConstants {
	
	/**
	 * Study codes for which the corrective is not applied; matched case-insensitively by
	 * isStudioEscluso, with an override for VK23U.
	 */
	private static Vector<String> studiEsclusi = new Vector<String>();
		
	static{
		studiEsclusi.add("UK29U");
		studiEsclusi.add("VK01U");
		studiEsclusi.add("VK23U");
		studiEsclusi.add("VK24U");
		studiEsclusi.add("VK25U");
		studiEsclusi.add("WK02U");
		studiEsclusi.add("WK03U");
		studiEsclusi.add("WK04U");
		studiEsclusi.add("WK05U");
		studiEsclusi.add("WK06U");
		studiEsclusi.add("WK17U");
		studiEsclusi.add("WK18U");
	}

	/**
	 * Larger of COSTI_VAR_2010 and COSTI_VAR_2011; stays 0 for excluded studies.
	 */
	protected double COSTI_VAR_STORICI = 0;
	protected double COSTI_VAR_2010 = 0;
	protected double COSTI_VAR_2011 = 0;
	/**
	 * Current-year variable costs; stays 0 for excluded studies, so the comparison with
	 * COSTI_VAR_STORICI is false for them.
	 */
	protected double COSTI_VARIABILI = 0;
	
	/**
	 * Study code to "file*code" entries, loaded once in the constructor and read by
	 * leggiParametriTerritorialita.
	 */
	private Properties fileTerrList = new Properties();	
	/**
	 * Territorial weights passed to the territorial coefficient reader; null until
	 * setPonderazioneTerritoriale is called.
	 */
	private double[] ponderazioneTerritoriale = null;
	private Vector analisiDiscriminante = null;
	
	private String nomeFileTerr = "";
	private boolean isTerrComunale = false;
	private boolean isTerrRegionale = false;
	private String codComuneProvincia = "";
	
	private CalcoloDiscriminante mModuloCalcoloDiscriminante;
	private CaricatoreMatrici mModuloCaricatoreMatriciRegressione;

	public CorrettivoCrisi3(Hashtable hashCampi) throws Exception{

		super(hashCampi, "CORR3");
		
		// Excluded studies skip the cost reads entirely, but the territorial list is still loaded
		// below for every study.
		if (isStudioEscluso(hashCampi.get("CodiceStudio").toString())){  
			COSTI_VARIABILI = 0; 
			COSTI_VAR_STORICI= 0;			
			trace("----- correttivo 3 -------- ");
			trace("correttivo non applicabile, studio escluso");
		}else{			
			COSTI_VARIABILI = setCostiVariabili();  			
			COSTI_VAR_STORICI= setCostiVarStorici();			
			trace("----- inizio correttivo 3 -------- ");
			trace("Costi variabili 2012   : " + COSTI_VARIABILI);
			trace("Costi storici 2011\t  : " + COSTI_VAR_2011);
			trace("Costi storici 2010\t  : " + COSTI_VAR_2010);						
			trace("Costi var storici \t  : " + COSTI_VAR_STORICI);
			trace("Ric. puntuale rif.: " + CalcoliUtili.getDoubleValue("KNRIST", hashCampi));
		}                
		
		// try-with-resources closes the stream even if load fails; the list must be loaded before
		// leggiParametriTerritorialita reads it.
		try (InputStream lista = new LettoreRisorse().creaInputStreamDaJar(SystemPath.FILE_CORRETTIVO_CRISI3_LISTA_FILE_TER)) {
			fileTerrList.load(lista);
		}
		leggiParametriTerritorialita();
	}	
	
	/**
	 * Goods and inventory terms are summed first and floored at zero, then service costs are added
	 * unfloored. Example: 100 + 50 + 10 - 200 + 0 - 0 = -40 becomes 0, plus services 30 + 20 gives
	 * 50.
	 */
	private double formulaVarCostiGeneraleImpresa(double QF_ACQ_EURO, double QF_PRODSER_EURO, double QF_EI_PRIME_EURO, double QF_RF_PRIME_EURO, 
			double QF_EI_ART93_EURO, double QF_RF_ART93,
			double QF_SERVIZI_EURO, double QF_CST_SERVIZIO_EURO){
		
		return Math.max((
				QF_ACQ_EURO + QF_PRODSER_EURO + QF_EI_PRIME_EURO - QF_RF_PRIME_EURO
				+ QF_EI_ART93_EURO - QF_RF_ART93
				),0)		
				+ QF_SERVIZI_EURO + QF_CST_SERVIZIO_EURO;		
	}
	
	private double formulaVarCostiGeneraleAutonomo(double QG_COMP_TERZ_EURO, double QG_CONS_EURO, double QG_ALTRO_SPS_EURO){
		
		return QG_COMP_TERZ_EURO
				+ QG_CONS_EURO
				+ QG_ALTRO_SPS_EURO;
	}

	/**
	 * Self-employed income sums three quadro G lines; any other income type takes the
	 * variable-cost figure from R_COSTI_NO_SPSDIP.
	 */
	private double setCostiVariabili() throws Exception{
		double costi = 0;
		if (tipoReddito == TIPO_REDDITO_AUTONOMO){
			CalcoliQuadroG quadroG = new CalcoliQuadroG(hashCampi);
			double G07 = quadroG.getG00701(hashCampi);
			double G08 = quadroG.getG00801(hashCampi);
			double G09 = quadroG.getG00901(hashCampi);
			costi = G07 + G08 + G09;
		}else{
			R_COSTI_NO_SPSDIP rCosti = new R_COSTI_NO_SPSDIP(hashCampi, false);
			costi = rCosti.getCostiVariabiliCorrettivo3();
		}
		return costi;
	}
	
	/**
	 * Also fills COSTI_VAR_2010 (suffix "2") and COSTI_VAR_2011 (suffix "1") as a side effect, so
	 * the constructor's trace can print them. Example: 800 and 900 give 900.
	 */
	private double setCostiVarStorici() throws Exception{

		COSTI_VAR_2010 = calcolaCostiVarAnnualitaPregressa("2");
		COSTI_VAR_2011 = calcolaCostiVarAnnualitaPregressa("1");
		
		return Math.max(COSTI_VAR_2010, COSTI_VAR_2011);
	}
	
	/**
	 * Field keys are built as prefix + anniPrima + "AP_EURO", so anniPrima "1" reads keys such as
	 * "ACQ_1AP_EURO".
	 */
	private double calcolaCostiVarAnnualitaPregressa(String anniPrima) throws Exception{
		
		double costi = 0;
		String AP_EURO = "AP_EURO";
		
		if (tipoReddito == TIPO_REDDITO_AUTONOMO){
			
			double COMP_TERZ_EURO = CalcoliUtili.getDoubleValue("COMP_TERZ_".concat(anniPrima).concat(AP_EURO), hashCampi);	
			double CONS_EURO = CalcoliUtili.getDoubleValue("CONS_".concat(anniPrima).concat(AP_EURO), hashCampi);	
			double ALTRO_SPS_EURO = CalcoliUtili.getDoubleValue("ALTRO_SPS_".concat(anniPrima).concat(AP_EURO), hashCampi);	
			costi = formulaVarCostiGeneraleAutonomo(COMP_TERZ_EURO, CONS_EURO, ALTRO_SPS_EURO);
	
		}else{
			
			double ACQ_EURO = CalcoliUtili.getDoubleValue("ACQ_".concat(anniPrima).concat(AP_EURO), hashCampi);	
			double PRODSER_EURO = CalcoliUtili.getDoubleValue("PRODSER_".concat(anniPrima).concat(AP_EURO), hashCampi);	
			double EI_PRIME_EURO = CalcoliUtili.getDoubleValue("EI_PRIME_".concat(anniPrima).concat(AP_EURO), hashCampi);	
			double RF_PRIME_EURO = CalcoliUtili.getDoubleValue("RF_PRIME_".concat(anniPrima).concat(AP_EURO), hashCampi);	
			double EI_ART93_EURO = CalcoliUtili.getDoubleValue("EI_ART93_".concat(anniPrima).concat(AP_EURO), hashCampi);	
			double RF_ART93 = CalcoliUtili.getDoubleValue("RF_ART93_".concat(anniPrima).concat(AP_EURO), hashCampi);	
			double SERVIZI_EURO = CalcoliUtili.getDoubleValue("SERVIZI_".concat(anniPrima).concat(AP_EURO), hashCampi);	
			double CST_SERVIZIO_EURO = CalcoliUtili.getDoubleValue("CST_SERVIZIO_".concat(anniPrima).concat(AP_EURO), hashCampi);	
			costi = formulaVarCostiGeneraleImpresa(ACQ_EURO, PRODSER_EURO, EI_PRIME_EURO, RF_PRIME_EURO, EI_ART93_EURO, RF_ART93, SERVIZI_EURO, CST_SERVIZIO_EURO);		
		}
		
		return costi;
	}		
	
	/**
	 * A positive or zero summed coefficient yields no weighting at all. With COEFF_CORR3 = -0.5
	 * and VAR_CCI = -0.2 the numerator is 0.1, the denominator 1 - 0.2 + 0.1 = 0.9, giving about
	 * 0.111, below the cap of 0.5.
	 */
	private double getCoeffPondCrisi(double VAR_CCI) throws Exception{
		
		double COEFF_STR = 0;
		double COEFF_TER = 0;
		double COEFF_CORR3 = 0;
		double coeff_pond = 0;		
		
		COEFF_STR = getCoeff_str();
		COEFF_TER = getCoeff_ter();			
		
		COEFF_CORR3 = COEFF_STR + COEFF_TER;
		
		if (COEFF_CORR3 < 0){
			// The result is capped at -COEFF_CORR3, the size of the negative coefficient.
			coeff_pond = Math.min((VAR_CCI *COEFF_CORR3)/ (1 + VAR_CCI + VAR_CCI * COEFF_CORR3), -COEFF_CORR3);
		}else{
			coeff_pond = 0;
		}
		trace("COEFF_STR: " + COEFF_STR);
		trace("COEFF_TER: " + COEFF_TER);
		trace("COEFF_CORR3: " + COEFF_CORR3);
		trace("Ric. dich. Anno Corrente   : " + RIC_CONG_ANNO_CORRENTE);
		trace("Coeff_pond -> Math.min((VAR_CCI * COEFF_CORR3)/ (1 + VAR_CCI + VAR_CCI * COEFF_CORR3), -COEFF_CORR3): "
				+ coeff_pond);

		return coeff_pond;
	}
	
	/**
	 * Compares the position's own cost change with the cluster-weighted change read from the
	 * corrective-2 coefficient file. Only a shortfall below that reference counts, so the result
	 * is negative or 0.
	 */
	private double calcolaVAR_CCI() throws Exception{
		
		double VAR_CCI = 0;
		double VAR_CCS = 0;
		double VAR_CST = 0;
		
		// Runs only after isCrisiApplicabile, so current costs are below historical ones; with
		// non-negative current costs that makes the divisor positive.
		VAR_CST = (COSTI_VARIABILI - COSTI_VAR_STORICI) / COSTI_VAR_STORICI;
		
		String nomeFile = super.discriminaFileCorr2PerTipologia();
		LettoreCoeffCorrettivi lettore = new LettoreCoeffCorrettivi(nomeFile);
		VAR_CCS = lettore.getVarCCSPonderazioneCluster(hashCampi, 
				numeroCluster, 
				analisiDiscriminante, 
				mModuloCalcoloDiscriminante, 
				mModuloCaricatoreMatriciRegressione);
		
		// Example: 700 against 1000 gives VAR_CST = -0.3; with VAR_CCS = -0.1 the gap is -0.2,
		// while VAR_CCS = -0.4 gives 0.
		VAR_CCI = VAR_CST < VAR_CCS ? VAR_CST - VAR_CCS : 0;
		
		trace("VAR_CST -> (COSTI_VARIABILI - COSTI_VAR_STORICI) / COSTI_VAR_STORICI " + VAR_CST);
		trace("VAR_CCS: " + VAR_CCS);
		trace("VAR_CCI: " + VAR_CCI);
		
		return VAR_CCI;
	}
	
	/**
	 * Reads the territorial coefficient for this study code, weighted by ponderazioneTerritoriale,
	 * from the file chosen with the false flag.
	 */
	private double getCoeff_ter() throws Exception{	
		String codiceStudio  = hashCampi.get("CodiceStudio").toString();		
		String nomeFile = discriminaFileCorr3PerTipologia(false);
		LettoreCoeffCorrettivi lettore = new LettoreCoeffCorrettivi(nomeFile);
		return lettore.getCoeffPonderazioneTerr(codiceStudio, ponderazioneTerritoriale);		
	}
	
	/**
	 * Reads the cluster-weighted structural coefficient from the file chosen with the true flag,
	 * using the cluster number, the discriminant analysis and both modules set on this object.
	 */
	private double getCoeff_str() throws Exception{			
		String nomeFile = discriminaFileCorr3PerTipologia(true);
		LettoreCoeffCorrettivi lettore = new LettoreCoeffCorrettivi(nomeFile);
		return lettore.getCoeffPonderazioneCluster(hashCampi,
				numeroCluster,
				analisiDiscriminante,
				mModuloCalcoloDiscriminante,
				mModuloCaricatoreMatriciRegressione
				);		
	}
	
	/**
	 * Returns 0 unless isCrisiApplicabile holds. The product of weight and rigidity is capped at
	 * 1, and the final max keeps the result from going negative.
	 */
	public double getCorrettivoCrisi3() throws Exception{		
				
		double RIC_TEO = CalcoliUtili.getDoubleValue("KGRIST", hashCampi);
				
		double coeff_pond = 0;
		double peso_rigidita = 0;
		double ABB_CORR3 = 0;
						
		if(isCrisiApplicabile()){
			double VAR_CCI = calcolaVAR_CCI();			
			coeff_pond = getCoeffPondCrisi(VAR_CCI);				
			peso_rigidita = calcolaPesoRigidita(VAR_CCI);				
			// Example: RIC_TEO 10000, coeff_pond 0.111 and peso_rigidita 1.2214 give 0.1356 below
			// the cap, so ABB_CORR3 is about 1356.
			ABB_CORR3 = RIC_TEO * Math.min((coeff_pond*peso_rigidita),1.0);			
			trace("Correttivo 3 applicabile");
			trace("coeff_pond "+ coeff_pond);
			trace("peso_rigidita "+ peso_rigidita);
			trace("ABB_CORR3 --> RIC_TEO * Math.min(coeff_pond*peso_rigidita,1d) = "+ ABB_CORR3);
		}
		
		trace("RIC_TEO   : " + RIC_TEO);
		trace("ABB_CORR3 : " + ABB_CORR3);
		
		return Math.max(ABB_CORR3,0.0);
	}
	
	/**
	 * Since VAR_CCI is negative or 0, exp(-VAR_CCI) is at least 1; it reaches the 1.5 cap once
	 * VAR_CCI is below about -0.405. Example: -0.2 gives 1.2214.
	 */
	private double calcolaPesoRigidita(double VAR_CCI) throws Exception{	
		
		double peso_rigidita = 0;
		peso_rigidita=Math.min(Math.exp(-VAR_CCI),1.5);			
		trace("VAR_CCI: " + VAR_CCI);
		trace("peso_rigidita': " + peso_rigidita);		
		return peso_rigidita;
	}

	/**
	 * Applies only to non-excluded studies whose current variable costs are below the historical
	 * ones and which are not congruous under isCongruoNormalita.
	 */
	@Override
	public boolean isCrisiApplicabile()throws Exception{
		
		String codiceStudio  = hashCampi.get("CodiceStudio").toString();
		if(isStudioEscluso(codiceStudio)){				
			return false;
		}
		if ((confrontoCostiVariabili()) && (!isCongruoNormalita())) {			
			return true;			
		}
		trace("Correttivo 3 non applicabile: posizione " + (!isCongruoNormalita()?"non ":"") + "congrua"
				+ ", >COSTI_VARIABILI < COSTI_VAR_STORICI" + (!confrontoCostiVariabili()?"non ":"") + "soddisfatto");
		return false;
	}
	
	private boolean confrontoCostiVariabili(){		
		return COSTI_VARIABILI < COSTI_VAR_STORICI;
	}

	/**
	 * The value's first "*" token plus ".txt" names the territorial file and sets the municipal or
	 * regional flag. An optional second token is the municipality/province code. A study code
	 * missing from the list makes getProperty return null, and the StringTokenizer constructor
	 * then throws NullPointerException.
	 */
	private void leggiParametriTerritorialita() throws Exception{		
		
		String paramString = fileTerrList.getProperty(
						hashCampi.get("CodiceStudio").toString());
		StringTokenizer tokenizer = new StringTokenizer(paramString, "*");
		
		nomeFileTerr = tokenizer.nextToken() + ".txt";	
		if(nomeFileTerr.equalsIgnoreCase(SystemPath.FILE_GENTR) ||
				nomeFileTerr.equalsIgnoreCase(SystemPath.FILE_COMTR)){
			isTerrComunale = true;
			trace("Terr Comunale: " + nomeFileTerr);			
		}else if(nomeFileTerr.equalsIgnoreCase(SystemPath.FILE_SGPROVTR) ||
				nomeFileTerr.equalsIgnoreCase(SystemPath.FILE_SM21TER)){
			// The provincial branch only resets the municipal flag; file names matching no
			// constant leave both flags unchanged.
			isTerrComunale = false;
			trace("Terr Provinciale: " + nomeFileTerr);
		}else if(nomeFileTerr.equalsIgnoreCase(SystemPath.FILE_SG50TREG)){
			isTerrRegionale = true;
			trace("Terr Regionale: " + nomeFileTerr);
		}		
		if (tokenizer.hasMoreTokens()){
			codComuneProvincia = tokenizer.nextToken();		
			trace("codComuneProvincia: " + codComuneProvincia);
		}
	}	
	
	public void setPonderazioneTerritoriale(double[] TERPOND){
		ponderazioneTerritoriale = TERPOND;		
	}

	public String getNomeFileTerr() {
		return nomeFileTerr;
	}

	public boolean isTerrComunale() {
		return isTerrComunale;
	}

	public boolean isTerrRegionale() {
		return isTerrRegionale;
	}

	public String getCodComuneProvincia() {
		return codComuneProvincia;
	}
	
	public void setAnalisiDiscriminante(Vector analisiDiscriminante) {
		this.analisiDiscriminante = analisiDiscriminante;
	}
	
	/**
	 * Scans the whole list, then lets an exact "VK23U" match override the result so that code
	 * counts as excluded only for self-employed income. Other casings of that code stay excluded
	 * through the case-insensitive list check.
	 */
	private boolean isStudioEscluso(String codiceStudio){
		
		boolean esito = false;
		for(int i=0; i<studiEsclusi.size();i++){
			if (studiEsclusi.get(i).equalsIgnoreCase(codiceStudio)){
				esito = true;
			}
		}
		if(codiceStudio.equals("VK23U")){
			esito = tipoReddito == TIPO_REDDITO_AUTONOMO;
		}
		return esito;
	}
	
	/**
	 * Seven study codes get the longer description naming the territorial coefficient; any other
	 * code gets the short one.
	 */
	public static String getDescrizione(String codiceStudio){
		
		if(codiceStudio.equalsIgnoreCase("UD07A") ||
			    codiceStudio.equalsIgnoreCase("UD07B") ||
			    codiceStudio.equalsIgnoreCase("UD08U") ||
			    codiceStudio.equalsIgnoreCase("UD13U") ||
			    codiceStudio.equalsIgnoreCase("UD14U") ||
			    codiceStudio.equalsIgnoreCase("UD18U") ||
			    codiceStudio.equalsIgnoreCase("UM05U")
			    ){
			return "Correttivo congiunturale individuale (applicazione del coefficiente congiunturale territoriale)";
		}else{
			return "Correttivo congiunturale individuale";
		}

	}
	
	/**
	 * Fills five regional cluster probabilities from percentage fields, with WG61F reading its own
	 * field set. Index 3 is always 0 because both variants return 0 for cluster four.
	 */
	public double[] getClustersGenReg() throws Exception{
		
		double[] TERPOND = new double[5];
		String codiceStudio  = hashCampi.get("CodiceStudio").toString();
		
		ClusterRegionali clusterRegionali = null;
		if (codiceStudio.equalsIgnoreCase("WG61F")){
			clusterRegionali = new ClusterRegionaliWG61F(hashCampi);
		}else{
			clusterRegionali = new ClusterRegionali(hashCampi);
		}
		 		   		   		   
		TERPOND[0] = clusterRegionali.getProbClusterUno();  
		TERPOND[1] = clusterRegionali.getProbClusterDue();
		TERPOND[2] = clusterRegionali.getProbClusterTre();
		TERPOND[3] = clusterRegionali.getProbClusterQuattro();
		TERPOND[4] = clusterRegionali.getProbClusterCinque();
	    return TERPOND;		
	}
	
	/**
	 * Each probability sums percentage fields and divides by 100. Example: Z01601 = 30 and Z01201
	 * = 20 give 0.5.
	 */
	class ClusterRegionali{
		
		Hashtable hc = null;
		
		ClusterRegionali(Hashtable hashCampi){			
			this.hc = hashCampi;			
		}		
		
		public double getProbClusterUno() throws Exception{			
			double prob =  CalcoliUtili.getDoubleValue("Z01601",hc) +
			   			   CalcoliUtili.getDoubleValue("Z01201",hc);					
				return prob / 100;
		}		
		public double getProbClusterDue() throws Exception{			
			double prob =   CalcoliUtili.getDoubleValue("Z02401",hc) +					
							CalcoliUtili.getDoubleValue("Z02301",hc) +
				            CalcoliUtili.getDoubleValue("Z02501",hc) +
				            CalcoliUtili.getDoubleValue("Z02601",hc) +
				            CalcoliUtili.getDoubleValue("Z03001",hc) +
				            CalcoliUtili.getDoubleValue("Z02901",hc);
			return prob / 100;
		}		
		public double getProbClusterTre() throws Exception{
			double prob  = 
							CalcoliUtili.getDoubleValue("Z01801",hc) +
							CalcoliUtili.getDoubleValue("Z02201",hc) +
							CalcoliUtili.getDoubleValue("Z01701",hc) +
							CalcoliUtili.getDoubleValue("Z01301",hc) +
							CalcoliUtili.getDoubleValue("Z02101",hc) +				
							CalcoliUtili.getDoubleValue("Z01101",hc) +
							CalcoliUtili.getDoubleValue("Z01901",hc) +
							CalcoliUtili.getDoubleValue("Z01401",hc) +
							CalcoliUtili.getDoubleValue("Z02001",hc) +
							CalcoliUtili.getDoubleValue("Z01501",hc);
			return prob / 100;
		}
		
		public double getProbClusterQuattro() throws Exception{
			return 0;
		}
		
		public double getProbClusterCinque() throws Exception{
			double prob  = CalcoliUtili.getDoubleValue("Z02701",hc) +
						   CalcoliUtili.getDoubleValue("Z02801",hc);
			return prob / 100;
		}		
	}
	
	/**
	 * Overrides clusters one, two, three and five with different field codes; cluster four keeps
	 * the parent's constant 0.
	 */
	class ClusterRegionaliWG61F extends ClusterRegionali{		   
		
		ClusterRegionaliWG61F(Hashtable hashCampi){
			super(hashCampi);			
		}
		public double getProbClusterUno() throws Exception{			
			double prob =  CalcoliUtili.getDoubleValue("Z00601",hc) +
						   CalcoliUtili.getDoubleValue("Z00201",hc);					
			return prob / 100;
		}		
		public double getProbClusterDue() throws Exception{			
			double prob =   CalcoliUtili.getDoubleValue("Z01401",hc) +					
							CalcoliUtili.getDoubleValue("Z01301",hc) +
				            CalcoliUtili.getDoubleValue("Z01501",hc) +
				            CalcoliUtili.getDoubleValue("Z01601",hc) +
				            CalcoliUtili.getDoubleValue("Z02001",hc) +
				            CalcoliUtili.getDoubleValue("Z01901",hc);
			return prob / 100;
		}		
		public double getProbClusterTre() throws Exception{
			double prob  = 
				CalcoliUtili.getDoubleValue("Z00801",hc) +
				CalcoliUtili.getDoubleValue("Z01201",hc) +
				CalcoliUtili.getDoubleValue("Z00701",hc) +
				CalcoliUtili.getDoubleValue("Z00301",hc) +
				CalcoliUtili.getDoubleValue("Z01101",hc) +				
				CalcoliUtili.getDoubleValue("Z00101",hc) +
				CalcoliUtili.getDoubleValue("Z00901",hc) +
				CalcoliUtili.getDoubleValue("Z00401",hc) +
				CalcoliUtili.getDoubleValue("Z01001",hc) +
				CalcoliUtili.getDoubleValue("Z00501",hc);
			return prob / 100;
		}			
		public double getProbClusterCinque() throws Exception{
			double prob  = CalcoliUtili.getDoubleValue("Z01701",hc) +
						   CalcoliUtili.getDoubleValue("Z01801",hc);
			return prob / 100;
		}		
	}
	
	public void setModuloCalcoloDiscriminante(CalcoloDiscriminante moduloCalcoloDiscriminante){
		mModuloCalcoloDiscriminante = moduloCalcoloDiscriminante;
	}
	
	public void setModuloCaricatoreMatriciRegressione(CaricatoreMatrici moduloCaricatoreMatriciRegressione){
		mModuloCaricatoreMatriciRegressione = moduloCaricatoreMatriciRegressione;
	}
}
