/*
 * Builds the inputs of one sector calculation from the field map passed to the constructor,
 * through the inherited getDoubleValue, sommaCampi and related helpers. getAD fills a 30-element
 * vector of field values and one residual share, and getRegressione derives a 17-element vector of
 * cost, staff and equipment variables, some scaled by municipal differentials. The remaining
 * methods return the text of twelve group descriptions and fresh module objects for discriminant
 * analysis, matrix and ventili loading, and the aggi scorporo settings; the four module loaders
 * receive this instance.
 */
package zallavo.IDTE.studi2014.motore.calcolo.adreg;

import zallavo.IDTE.studi2014.libreria.io.SystemPath;
import zallavo.IDTE.studi2014.motore.calcolo.aggi.TipologiaScorporo;
import zallavo.IDTE.studi2014.motore.calcolo.aggi.calcolabilita.AggiCalcolabiliSpecificaTecnicaAggi2011;
import zallavo.IDTE.studi2014.motore.calcolo.aggi.calcolabilita.IAggiCalcolabili;
import zallavo.IDTE.studi2014.motore.calcolo.aggi.metodoscorporo.IMetodologiaScorporaValori;
import zallavo.IDTE.studi2014.motore.calcolo.aggi.metodoscorporo.MetodologiaScorporaValoriNoApprox;
import zallavo.IDTE.studi2014.motore.calcolo.aggi.salvataggio.ISalvaCampiAggi;
import zallavo.IDTE.studi2014.motore.calcolo.aggi.salvataggio.SalvaCampiAggiSpecificaTecnicaAggi2010;
import zallavo.IDTE.studi2014.motore.calcolo.aggi.scorporo.CoefficienteScorporoSpecificaTecnicaAggi2011;
import zallavo.IDTE.studi2014.motore.calcolo.aggi.scorporo.ICoefficienteScorporo;
import zallavo.IDTE.studi2014.motore.calcolo.ventili.caricamento.CaricatoreVentili;
import zallavo.IDTE.studi2014.motore.calcolo.ventili.caricamento.diretto.CaricatoreVentiliDiretto;
import zallavo.IDTE.studi2014.motore.common.CalcoliUtili;
import zallavo.IDTE.studi2014.motore.common.NumeroAddetti;
import zallavo.IDTE.studi2014.v8e1moto.analdisc.CalcoloDiscriminante;
import zallavo.IDTE.studi2014.v8e1moto.analdisc.fisher.CalcoloDiscriminanteFunzioneFisher;
import zallavo.IDTE.studi2014.v8e1moto.matrici.caricamento.CaricatoreMatrici;
import zallavo.IDTE.studi2014.v8e1moto.matrici.caricamento.diretto.gls.CaricatoreMatriciRegrDirettoPerCluster;

import java.util.Hashtable;
import java.util.Vector;

/**
 * Every method reads its data from the posizione map handed to the Calcolo constructor; none of
 * them keeps state of its own.
 */
public class CalcoloVM08U extends Calcolo {

	public CalcoloVM08U(Hashtable posizione) throws Exception {
		super(posizione);
	}

	/**
	 * Returns a new twelve-element array on each call, so callers may change it without affecting
	 * later calls.
	 */
	public String[] getDescrizioniGruppiOmogenei() {
		return new String[] { "Negozi con offerta focalizzata sul modellismo",
				"Negozi con offerta focalizzata prevalentemente su articoli per l'infanzia (abbigliamento, lettini, carrozzine, seggioloni, ecc.)",
				"Punti vendita organizzati in franchising o affiliati piuttosto che associati a gruppi di acquisto, unioni volontarie, consorzi, cooperative con offerta focalizzata prevalentemente su giochi e giocattoli",
				"Punti vendita organizzati in franchising o affiliati piuttosto che associati a gruppi di acquisto, unioni volontarie, consorzi, cooperative con offerta costituita prevalentemente da articoli sportivi (abbigliamento, attrezzature e accessori per varie discipline sportive)",
				"Punti vendita con assortimento alquanto ampio",
				"Punti vendita con offerta focalizzata prevalentemente su prodotti tecnico-sportivi per caccia e pesca",
				"Punti vendita con offerta focalizzata prevalentemente su prodotti tecnico-sportivi per attivit\u00e0 subacquea",
				"Punti vendita con offerta focalizzata prevalentemente su armi e munizioni",
				"Punti vendita con offerta focalizzata prevalentemente su biciclette e accessori",
				"Punti vendita con offerta costituita prevalentemente da prodotti tecnico-sportivi per varie discipline sportive",
				"Punti vendita con offerta focalizzata prevalentemente su giochi e giocattoli",
				"Punti vendita con offerta focalizzata prevalentemente su prodotti per la montagna (alpinismo, roccia, ecc.), lo sci ed altri sport invernali" };
	}

	/**
	 * Element order is fixed by the order of the addElement calls; the residual share sits at
	 * index 8 and the B00901 unit sum at index 24.
	 */
	public Vector getAD() throws Exception {
		Vector vettAD = new Vector();
		vettAD.addElement(new Double(getDoubleValue("D02101")));
		vettAD.addElement(new Double(getDoubleValue("D01201")));
		vettAD.addElement(new Double(getDoubleValue("D03601")));
		vettAD.addElement(new Double(getDoubleValue("D02401")));
		vettAD.addElement(new Double(getDoubleValue("D01101_NEW")));
		vettAD.addElement(new Double(getDoubleValue("D01501")));
		vettAD.addElement(new Double(getDoubleValue("Z00201")));
		vettAD.addElement(new Double(getDoubleValue("D00901")));
		// Residual share: 100 minus the sum of these 24 fields and of D01001_NEW and D01101_NEW.
		// Example: listed fields summing to 70 and the two NEW fields to 20 give 10; the result is
		// not clamped, so sums above 100 give a negative value.
		vettAD.addElement(new Double(100 - (sommaCampi(new String[] { "D01601", "D01701", "D01801", "D01201", "D03301",
				"D01501", "D03201", "D00801", "D00901", "D03001", "D00501", "D00701", "D01301", "D01401", "D03101",
				"Z00101", "Z00201", "Z00301", "Z00401", "Z00501", "Z00601", "D02101", "D02401", "D01901" })
				+ (getDoubleValue("D01001_NEW") + getDoubleValue("D01101_NEW")))));
		vettAD.addElement(new Double(getDoubleValue("D01001_NEW")));
		vettAD.addElement(new Double(getDoubleValue("Z00101")));
		vettAD.addElement(new Double(getDoubleValue("D00801")));
		vettAD.addElement(new Double(getDoubleValue("D01301")));
		vettAD.addElement(new Double(getDoubleValue("D00501")));
		vettAD.addElement(new Double(getDoubleValue("D01401")));
		vettAD.addElement(new Double(getDoubleValue("D00701")));
		vettAD.addElement(new Double(getDoubleValue("Z00301")));
		vettAD.addElement(new Double(getDoubleValue("D03001")));
		vettAD.addElement(new Double(getDoubleValue("D03101")));
		vettAD.addElement(new Double(getDoubleValue("D04701")));
		vettAD.addElement(new Double(getDoubleValue("D03201")));
		vettAD.addElement(new Double(getDoubleValue("D04601")));
		vettAD.addElement(new Double(getDoubleValue("Z00401")));
		vettAD.addElement(new Double(getDoubleValue("D03301")));
		// B00901 is summed over all local units and floored at 0.
		vettAD.addElement(new Double(max(getSommaUnitaLocali("B00901"), 0)));
		vettAD.addElement(new Double(getDoubleValue("Z00601")));
		vettAD.addElement(new Double(getDoubleValue("D01801")));
		vettAD.addElement(new Double(getDoubleValue("D01701")));
		vettAD.addElement(new Double(getDoubleValue("Z00501")));
		vettAD.addElement(new Double(getDoubleValue("D01601")));
		return vettAD;
	}

	@SuppressWarnings("unchecked")
	public Vector getRegressione() throws Exception {

		Vector vettREG = new Vector();

		NumeroAddetti numeroAddetti = NumeroAddetti.getInstance(getPonderazioneMesi());
		
		// Only the FORMULA_92 count is floored at 0; the FORMULA_91 count is added as is.
		double SOCI_COL_N = max(0, numeroAddetti.calcola(numeroAddetti.FORMULA_92, this.posizione))
						+ numeroAddetti.calcola(numeroAddetti.FORMULA_91, this.posizione);
						
		// TERPOND is stored with impostaTerrPonderata before its shares are read, and it must hold
		// at least four entries because index 3 is used; index 2 is not read here.
		double[] TERPOND = this.getClustersTerritoriali(SystemPath.FILE_COMTR, new String[] { "B00101" }, false,
				false);
		this.impostaTerrPonderata(TERPOND);
		double n1 = TERPOND[0], n2 = TERPOND[1], n4 = TERPOND[3];

		getDoubleValue("MaggiorVBS");
		
		// Count of local units with B00401 filled in, used as the denominator of the cluster share
		// below.
		double n = this.getUnitaLocaliCompilate(new String[] { "B00401" });

		double ponderazioneMesi = this.getPonderazioneMesi();

		//ALTS_CAN_OMAG_LIB
		double AL_COSTI_SPS_EURO = CalcoliUtili.getAltsCanOmagLibEuro(getPosizione()) + CalcoliUtili.getCeServiziEuro(getPosizione()) + CalcoliUtili.getCeSpsDipEuroAbbattimento(getPosizione());
		
		// This amount is also one of the three terms already added into AL_COSTI_SPS_EURO, so it
		// enters the vector both alone and inside that total.
		double CE_SPS_DIP_EURO = CalcoliUtili.getCeSpsDipEuroAbbattimento(this.posizione);

		// Both differential sums are rounded to 4 decimals with roundSas8; the two calls differ in
		// file and in the final boolean argument.
		double df2ret = CalcoliUtili.roundSas8(this.getSommaDifferenzialiComunali(SystemPath.FILE_DIFFERENZIALI_SMCOMP2, "B00101",
				new String[] { "B00101" }, true), 4);
		
		double df2red_p = CalcoliUtili.roundSas8(this.getSommaDifferenzialiComunali(SystemPath.FILE_DIFFERENZIALI_COMUNALE_REDDITO, "B00101",
				new String[] { "B00101" }, false), 4);

		// The month weighting is subtracted from the soci count before flooring at 0, then
		// associati are added. Example: soci 2, weighting 1, associati 0.5 gives 1 + 0.5 = 1.5.
		double SOCI_REG_N = max(0,numeroAddetti.calcola(numeroAddetti.getSoci(16), this.posizione)
						- this.getPonderazioneMesi())
						+ numeroAddetti.calcola(numeroAddetti.getAssociati(23), this.posizione);

		double CV_PROD_POS_EURO=0, TOT_COSTI=0, TOTSER_CAN_OMAG_LIB_EURO=0;
		// The string "-1" in KNNUCV, in any letter case, selects the computed value from
		// getCvProdCondDeltaArt93; a missing key or any other value is read as a number.
		if (this.posizione.get("KNNUCV")!=null && ((String)this.posizione.get("KNNUCV")).equalsIgnoreCase("-1"))
			CV_PROD_POS_EURO = CalcoliUtili.getCvProdCondDeltaArt93(this.getPosizione());
		else
			CV_PROD_POS_EURO = this.getDoubleValue("KNNUCV");
		//ALTS_CAN_OMAG_LIB
		TOTSER_CAN_OMAG_LIB_EURO = CalcoliUtili.getAltsCanOmagLibEuro(getPosizione())+CalcoliUtili.getCeServiziEuro(getPosizione());
		// TOT_COSTI adds the same three cost terms summed into AL_COSTI_SPS_EURO to
		// CV_PROD_POS_EURO.
		TOT_COSTI = CV_PROD_POS_EURO + AL_COSTI_SPS_EURO;
		
		// Movable equipment value, floored at 0 so the two weighted terms at the end are never
		// negative.
		double VBS_EURO = max(CalcoliUtili.getBeniStrumentaliMobili(this.getPosizione()), 0);

		
		vettREG.addElement(new Double(AL_COSTI_SPS_EURO));
		vettREG.addElement(new Double(CE_SPS_DIP_EURO));
		// Same amount capped at 80000.
		vettREG.addElement(new Double(min(CE_SPS_DIP_EURO, 80000)));
		// Sum of A00702 and A00802 divided by 100; the next element multiplies it by df2ret.
		vettREG.addElement(new Double((sommaCampi(new String[] { "A00702", "A00802" })) / 100));
		vettREG.addElement(new Double((sommaCampi(new String[] { "A00702", "A00802" })) / 100 * df2ret));
		vettREG.addElement(new Double(CV_PROD_POS_EURO));
		// Scaled by the share of local units in territorial clusters 1, 2 and 4. Example: n1=0.5,
		// n2=0.25, n4=0, n=1 gives CV_PROD_POS_EURO * 0.75. If no B00401 unit is filled in, n is 0
		// and the term is 0.
		vettREG.addElement(new Double(CV_PROD_POS_EURO * (n > 0 ? (n1 + n2 + n4) / n : 0)));
		// D03001 is applied as a percentage: 40 turns 10000 into 4000.
		vettREG.addElement(new Double(CV_PROD_POS_EURO * getDoubleValue("D03001") / 100));
		vettREG.addElement(new Double(SOCI_COL_N));// addetti_coll
		vettREG.addElement(new Double(SOCI_COL_N * df2ret));
		vettREG.addElement(new Double(SOCI_REG_N));// addetti_reg
		vettREG.addElement(new Double(SOCI_REG_N * df2ret));
		vettREG.addElement(new Double(TOTSER_CAN_OMAG_LIB_EURO));
		vettREG.addElement(new Double(TOT_COSTI));
		// The +10 keeps the logarithm defined at zero cost: TOT_COSTI 0 gives log10(10) = 1, and
		// 990 gives 3.
		vettREG.addElement(new Double(log10(TOT_COSTI + 10)));
		// Weighted by the month weighting; the next element also multiplies by the income
		// differential df2red_p.
		vettREG.addElement(new Double(VBS_EURO * ponderazioneMesi));
		vettREG.addElement(new Double(VBS_EURO * ponderazioneMesi * df2red_p));

		return vettREG;
	}

	/**
	 * A new Fisher discriminant module bound to this instance is built on each call.
	 */
	public CalcoloDiscriminante getModuloCalcoloDiscriminante() {
		return new CalcoloDiscriminanteFunzioneFisher(this);
	}

	/**
	 * Regression matrices are loaded per cluster by a new loader on each call.
	 */
	public CaricatoreMatrici getModuloCaricatoreMatriciRegressione() {
		return new CaricatoreMatriciRegrDirettoPerCluster(this);
	}

	public CaricatoreVentili getModuloCaricatoreVentili() {
		return new CaricatoreVentiliDiretto(this);
	}

	/**
	 * Scorporo is applied to the regression only.
	 */
	protected TipologiaScorporo getTipologiaScorporo() {
		return TipologiaScorporo.SCORPORO_SOLO_REGRESSIONE;
	}

	/**
	 * Field saving follows the 2010 aggi rules, while calculability and the coefficient use the
	 * 2011 rules.
	 */
	protected ISalvaCampiAggi getModuloSalvaCampiAggi() {
		return new SalvaCampiAggiSpecificaTecnicaAggi2010();
	}

	protected IAggiCalcolabili getModuloAggiCalcolabili() {
		return new AggiCalcolabiliSpecificaTecnicaAggi2011();
	}

	protected ICoefficienteScorporo getModuloCalcoloCoefficienteScorporo() {
		return new CoefficienteScorporoSpecificaTecnicaAggi2011(this);
	}

	protected int[] getElencoProgressiviVariabiliRegressioneDaScorporare() {
		return null;
	}

	/**
	 * Values are split without approximation.
	 */
	protected IMetodologiaScorporaValori getModuloMetodologiaScorporaValori() {
		return new MetodologiaScorporaValoriNoApprox();
	}
}
