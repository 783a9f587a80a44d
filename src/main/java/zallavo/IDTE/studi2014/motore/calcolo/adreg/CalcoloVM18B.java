/*
 * Supplies a second model's inputs in the same shape as CalcoloVM18A. getAD builds four variables
 * from D-section fields, and getRegressione builds thirteen positional regressors from costs,
 * staff and capital goods. The module overrides return the same choices as CalcoloVM18A. Unlike
 * that class, it stores the territorial cluster weights through impostaTerrPonderata, and it reads
 * service costs through getCeServiziEuroMax.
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

public class CalcoloVM18B extends Calcolo {
	public CalcoloVM18B(Hashtable posizione) throws Exception {
		super(posizione);
	}

	/**
	 * Builds a new array on each call, with five group descriptions in a fixed order.
	 */
	public String[] getDescrizioniGruppiOmogenei() {
		return new String[] { //
				"Grossisti di bovini", //
				"Grossisti di suini", //
				"Grossisti di animali vivi con un'offerta generalmente diversificata", //
				"Grossisti di equini", //
				"Grossisti di bovini che si approvvigionano prevalentemente all'estero", //
		};
	}

	/**
	 * The fourth value is D00901 scaled by D02801 as a percentage, for example 200 and 25 give 50.
	 */
	public Vector getAD() throws Exception {
		Vector<Double> vettAD;
		vettAD = new Vector<Double>();
		// privati_ven
		vettAD.addElement(new Double(getDoubleValue("D00901")));
		// privati_acq
		vettAD.addElement(new Double(getDoubleValue("D00801")));
		// privati_
		vettAD.addElement(new Double(getDoubleValue("D00701")));
		// act
		vettAD.addElement(new Double((getDoubleValue("D00901") * getDoubleValue("D02801")) / 100));
		return vettAD;
	}

	/**
	 * Entries six to eight cap CV_PROD_POS_EURO at 100,000, 200,000 and 250,000, so 150,000 gives
	 * 100,000, 150,000 and 150,000. Entries ten and eleven are CV_PROD_POS_EURO plus service
	 * costs, first raw and then capped at 200,000.
	 */
	public Vector getRegressione() throws Exception {
		Vector<Double> vettREG;
		vettREG = new Vector<Double>();
		// The cluster weights are fetched and stored before any regressor is computed.
		double[] TERPOND = getClustersTerritoriali(SystemPath.FILE_SM21TER, new String[] { "B00101" }, false, true);
		impostaTerrPonderata(TERPOND);
		double CV_PROD_POS_EURO = 0;
		// Only the string "-1" selects the derived value from CalcoliUtili. A missing key or any
		// other value is read through getDoubleValue.
		if (posizione.get("KNNUCV") != null && ((String) posizione.get("KNNUCV")).equalsIgnoreCase("-1")) {
			CV_PROD_POS_EURO = CalcoliUtili.getCvProdCondDeltaArt93(getPosizione());
		} else {
			CV_PROD_POS_EURO = getDoubleValue("KNNUCV");
		}

		// costi_post92_atic
		double ALTS_CAN_OMAG_LIB_DIP_EURO = CalcoliUtili.getAltsCanOmagLibEuro(getPosizione()) + CalcoliUtili.getCeSpsDipEuroAbbattimento(getPosizione());
		// ALTS_CAN_OMAG_LIB_EURO
		double ALTS_CAN_OMAG_LIB_EURO = CalcoliUtili.getAltsCanOmagLibEuro(posizione);
		// alts_organizzativi
		double AL_COSTI_SPS_EURO = CalcoliUtili.getAltsCanOmagLibEuro(getPosizione()) + CalcoliUtili.getCeServiziEuroMax(getPosizione()) + CalcoliUtili.getCeSpsDipEuroAbbattimento(getPosizione());
		// Only the FORMULA_92 result is clamped at 0 before FORMULA_91 is added.
		NumeroAddetti numeroAddetti = NumeroAddetti.getInstance(getPonderazioneMesi());
		// SOCI_COL_N
		double SOCI_COL_N = max(0, numeroAddetti.calcola(numeroAddetti.FORMULA_92, posizione)) + numeroAddetti.calcola(numeroAddetti.FORMULA_91, posizione);
		// Negative capital-goods values are clamped to 0 before the month weighting.
		double VBS_EURO = max(CalcoliUtili.getBeniStrumentaliMobili(getPosizione()), 0);
		// The first three entries all include getAltsCanOmagLibEuro. The first adds the reduced
		// employee costs, the second stands alone, and the third adds both the reduced employee
		// costs and getCeServiziEuroMax.
		vettREG.addElement(new Double(ALTS_CAN_OMAG_LIB_DIP_EURO));
		vettREG.addElement(new Double(ALTS_CAN_OMAG_LIB_EURO));
		vettREG.addElement(new Double(AL_COSTI_SPS_EURO));
		// CE_SERVIZI_EURO
		double CE_SERVIZI_EURO = CalcoliUtili.getCeServiziEuroMax(getPosizione());
		// The value is autoboxed, with the same effect as the explicit new Double used for the
		// other entries.
		vettREG.addElement(CE_SERVIZI_EURO);
		// CE_SPS_DIP_EURO
		double CE_SPS_DIP_EURO = CalcoliUtili.getCeSpsDipEuroAbbattimento(getPosizione());
		vettREG.addElement(CE_SPS_DIP_EURO);
		// CV_PROD_POS_EURO_troncata100
		vettREG.addElement(new Double(Math.min(CV_PROD_POS_EURO, 100000)));
		// CV_PROD_POS_EURO_troncata200
		vettREG.addElement(new Double(Math.min(CV_PROD_POS_EURO, 200000)));
		// CV_PROD_POS_EURO_troncata250
		vettREG.addElement(new Double(Math.min(CV_PROD_POS_EURO, 250000)));
		// CV_PROD_POS_EURO
		vettREG.addElement(new Double(CV_PROD_POS_EURO));
		// totcosti_ld
		vettREG.addElement(new Double(CV_PROD_POS_EURO + CE_SERVIZI_EURO));
		// totcosti_ld_troncata200000
		vettREG.addElement(new Double(Math.min(200000, (CV_PROD_POS_EURO + CE_SERVIZI_EURO))));
		// The twelfth entry is the staff count and the thirteenth is the month-weighted capital
		// goods. These two come last here, unlike their positions in CalcoloVM18A.
		vettREG.addElement(new Double(SOCI_COL_N));
		// VBS_EURO_PM
		vettREG.addElement(new Double(VBS_EURO * getPonderazioneMesi()));
		return vettREG;
	}

	@Override
	public CalcoloDiscriminante getModuloCalcoloDiscriminante() {
		return new CalcoloDiscriminanteFunzioneFisher(this);
	}

	@Override
	public CaricatoreMatrici getModuloCaricatoreMatriciRegressione() {
		return new CaricatoreMatriciRegrDirettoPerCluster(this);
	}

	@Override
	public CaricatoreVentili getModuloCaricatoreVentili() {
		return new CaricatoreVentiliDiretto(this);
	}

	@Override
	protected TipologiaScorporo getTipologiaScorporo() {
		return TipologiaScorporo.SCORPORO_SOLO_REGRESSIONE;
	}

	@Override
	protected ISalvaCampiAggi getModuloSalvaCampiAggi() {
		return new SalvaCampiAggiSpecificaTecnicaAggi2010();
	}

	@Override
	protected IAggiCalcolabili getModuloAggiCalcolabili() {
		return new AggiCalcolabiliSpecificaTecnicaAggi2011();
	}

	@Override
	protected ICoefficienteScorporo getModuloCalcoloCoefficienteScorporo() {
		return new CoefficienteScorporoSpecificaTecnicaAggi2011(this);
	}

	@Override
	protected IMetodologiaScorporaValori getModuloMetodologiaScorporaValori() {
		return new MetodologiaScorporaValoriNoApprox();
	}

	@Override
	protected int[] getElencoProgressiviVariabiliRegressioneDaScorporare() {
		// Returns null rather than an empty array, the same as CalcoloVM18A.
		return null;
	}
}
