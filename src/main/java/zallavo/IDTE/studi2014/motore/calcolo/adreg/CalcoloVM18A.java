/*
 * Supplies one model's inputs: getAD turns declared fields into discriminant-analysis variables,
 * and getRegressione turns cost, staff and capital-goods figures into regression variables. Vector
 * elements carry no names, so each variable is identified only by its position in the vector. The
 * remaining overrides choose the modules used alongside these vectors: Fisher discriminant,
 * per-cluster regression matrices, direct ventile loading, and the scorporo modules.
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

public class CalcoloVM18A extends Calcolo {
	public CalcoloVM18A(Hashtable posizione) throws Exception {
		super(posizione);
	}

	/**
	 * Builds a new array on each call, with six group descriptions in a fixed order.
	 */
	public String[] getDescrizioniGruppiOmogenei() {
		return new String[] { //
				"Ingrossi che effettuano prevalentemente la vendita al banco e/o la vendita a libero servizio (cash & carry)", //
				"Ingrossi che effettuano prevalentemente la tentata vendita giornaliera", //
				"Ingrossi con offerta prevalente di piante ornamentali e piante da esterno", //
				"Ingrossi che effettuano prevalentemente la vendita sul territorio ad altri commercianti all'ingrosso", //
				"Ingrossi che effettuano prevalentemente la vendita tramite posteggio presso mercati floreali o mercati generali", //
				"Ingrossi che effettuano prevalentemente la vendita sul territorio", //
		};
	}

	/**
	 * Returns eleven values in fixed order: a 0/1 flag, then field values read as doubles, with
	 * only the seventh transformed.
	 */
	public Vector getAD() throws Exception {
		double tmp;
		Vector<Double> vettAD;
		vettAD = new Vector<Double>();
		// var_secca
		tmp = getMaxUnitaLocali("B00901", "B00401", "B00501", "B00601", "B00701") == 4 ? 1 : 0;
		vettAD.addElement(new Double(tmp));
		vettAD.addElement(new Double(getDoubleValue("D00301")));
		vettAD.addElement(new Double(getDoubleValue("D00401")));
		vettAD.addElement(new Double(getDoubleValue("D01801")));
		vettAD.addElement(new Double(getDoubleValue("Z00801")));
		vettAD.addElement(new Double(getDoubleValue("Z00901")));
		// Multiplies Z01001 by itself divided by 100, for example 40 gives 40 * 0.4 = 16.
		vettAD.addElement(new Double(getDoubleValue("Z01001") * (getDoubleValue("Z01001") / 100)));
		vettAD.addElement(new Double(getDoubleValue("Z01101")));
		vettAD.addElement(new Double(getDoubleValue("Z01201")));
		vettAD.addElement(new Double(getDoubleValue("Z01301")));
		vettAD.addElement(new Double(getDoubleValue("Z01401")));
		return vettAD;
	}

	/**
	 * Returns eight regressors: total costs capped at 140,000, 30,000 and 60,000, the staff count,
	 * log10 of total costs, raw total costs, and two capital-goods values weighted by
	 * getPonderazioneMesi. For example, TOT_COSTI of 90,000 gives caps of 90,000, 30,000 and
	 * 60,000.
	 */
	public Vector getRegressione() throws Exception {
		Vector<Double> vettREG;
		vettREG = new Vector<Double>();
		NumeroAddetti numeroAddetti = NumeroAddetti.getInstance(getPonderazioneMesi());
		// The returned cluster array is discarded here, whereas CalcoloVM18B passes it to
		// impostaTerrPonderata.
		getClustersTerritoriali(SystemPath.FILE_SM21TER, new String[] { "B00101" }, false, true);
		// Only the FORMULA_92 result is clamped at 0 before FORMULA_91 is added, so a negative
		// FORMULA_91 can still lower the count.
		double SOCI_COL_N = max(0, numeroAddetti.calcola(numeroAddetti.FORMULA_92, posizione)) + numeroAddetti.calcola(numeroAddetti.FORMULA_91, posizione);
		double CV_PROD_POS_EURO = 0;
		// Only the string "-1" selects the derived value from CalcoliUtili. A missing key or any
		// other value is read through getDoubleValue.
		if (posizione.get("KNNUCV") != null && ((String) posizione.get("KNNUCV")).equalsIgnoreCase("-1")) {
			CV_PROD_POS_EURO = CalcoliUtili.getCvProdCondDeltaArt93(getPosizione());
		} else {
			CV_PROD_POS_EURO = getDoubleValue("KNNUCV");
		}

		double AL_COSTI_SPS_EURO = CalcoliUtili.getAltsCanOmagLibEuro(getPosizione()) + CalcoliUtili.getCeServiziEuro(getPosizione()) + CalcoliUtili.getCeSpsDipEuroAbbattimento(getPosizione());
		double TOT_COSTI = CV_PROD_POS_EURO + AL_COSTI_SPS_EURO;
		// Clamping at 0 keeps log10(VBS_EURO + 10) at 1 or more.
		double VBS_EURO = max(CalcoliUtili.getBeniStrumentaliMobili(getPosizione()), 0);
		// TOT_COSTI_troncata140
		vettREG.addElement(new Double(Math.min(TOT_COSTI, 140000)));
		// TOT_COSTI_troncata30
		vettREG.addElement(new Double(Math.min(TOT_COSTI, 30000)));
		// TOT_COSTI_troncata60
		vettREG.addElement(new Double(Math.min(TOT_COSTI, 60000)));
		// SOCI_COL_N
		vettREG.addElement(new Double(SOCI_COL_N));
		// TOT_COSTI_LOG
		double TOT_COSTI_LOG = log10(TOT_COSTI + 10);
		// The +10 shift keeps zero costs defined: TOT_COSTI 0 gives 1, and 990 gives 3.
		vettREG.addElement(new Double(TOT_COSTI_LOG));
		// TOT_COSTI
		vettREG.addElement(new Double(TOT_COSTI));
		// VBS_EURO_LOG_PM
		vettREG.addElement(new Double(log10(VBS_EURO + 10) * getPonderazioneMesi()));
		// VBS_EURO_PM
		vettREG.addElement(new Double(VBS_EURO * getPonderazioneMesi()));
		// The last two entries multiply capital goods and their shifted log by the same month
		// weight, so zero capital goods still yields the weight itself in the log entry.
		return vettREG;
	}

	/**
	 * Sums codiciMax within each repeated block and returns codiceOut from the block with the
	 * largest sum. The strict comparison keeps the earliest block on ties, so sums 3, 7, 7 pick
	 * block 1. Starting max at -1 lets a first block summing to 0 still be chosen.
	 */
	protected double getMaxUnitaLocali(String codiceOut, String... codiciMax) throws Exception {
		double val = 0;

		double max = -1;
		double maxTemp = 0;
		int nNumeroQuadri = getNumeroQuadriMultipli();
		for (int i = 0; i < nNumeroQuadri; i++) {
			maxTemp = 0;
			for (String codice : codiciMax) {
				maxTemp += getDoubleValueQuadroMultiplo(codice, i);
			}

			if (maxTemp > max) {
				val = getDoubleValueQuadroMultiplo(codiceOut, i);
				max = maxTemp;
			}
		}

		return val;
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

	/**
	 * Separation applies only to the regression part.
	 */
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

	/**
	 * Returns null rather than an empty array.
	 */
	@Override
	protected int[] getElencoProgressiviVariabiliRegressioneDaScorporare() {
		return null;
	}
}
