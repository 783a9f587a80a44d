/*
 * Supplies the 28U variant of Calcolo with its input data and its choice of calculation modules.
 * The position Hashtable goes to the base class, and getAD and getRegressione read it to build
 * Vectors whose meaning rests only on element order. Some discriminant elements are sums of two
 * fields, a NumeroAddetti formula or clamped local-unit totals rather than single fields. The
 * regression adds capped cost totals and two municipal differentials rounded to four decimals. The
 * module overrides choose the same strategy types as 27U, each created fresh on every call.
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
 * Impresa
 * Codice 28U
 */
public class CalcoloVD28U extends Calcolo {

    /**
     * Costruttore.
     *
     * @param posizione Hashtable
     * @throws Exception
     */
    public CalcoloVD28U(Hashtable posizione) throws Exception {
        super(posizione);
    }

    /**
     * Recupero i dati delle Analisi Discriminanti
     *
     * @return Vector
     * @throws Exception
     */
    public Vector getAD() throws Exception {
        Vector<Double> variabiliAD = new Vector<Double>();
        // The instance is taken with a fixed weighting of 1, unlike getRegressione, which uses the
        // month weighting. This means the discriminant headcount does not depend on it.
        NumeroAddetti numeroAddetti = NumeroAddetti.getInstance(1);

        // Builds 58 elements in this order. Three of them are sums of two fields, one comes from a
        // NumeroAddetti formula, and three are clamped local-unit totals. Every other element is a
        // single field.
        variabiliAD.addElement(new Double(getDoubleValue("D01201")));
        variabiliAD.addElement(new Double(getDoubleValue("D04201")));
        variabiliAD.addElement(new Double(getDoubleValue("D05701")));
        variabiliAD.addElement(new Double(getDoubleValue("D00701")));
        variabiliAD.addElement(new Double(getDoubleValue("E00301")));
        variabiliAD.addElement(new Double(getDoubleValue("D00101")));
        variabiliAD.addElement(new Double(getDoubleValue("D02601")));
        variabiliAD.addElement(new Double(getDoubleValue("D05901")));
        variabiliAD.addElement(new Double(getDoubleValue("E00401")));
        // Two fields share one slot, so a maintainer must not split them into separate elements
        // without shifting every later position.
        variabiliAD.addElement(new Double(getDoubleValue("D05001") + getDoubleValue("D05601")));
        // formula "dipendenti-giornate di sospensione" valutata sulla posizione
        variabiliAD.addElement(new Double(numeroAddetti.calcola(numeroAddetti.getDipendenti(22) + "-" + numeroAddetti.getGiornateSospensione(22), getPosizione())));
        // The element after the headcount formula is a plain field again.
        variabiliAD.addElement(new Double(getDoubleValue("D02901")));
        variabiliAD.addElement(new Double(getDoubleValue("C01201")));
        variabiliAD.addElement(new Double(getDoubleValue("D02201")));
        variabiliAD.addElement(new Double(getDoubleValue("D01501")));
        // Another two-field sum that occupies a single position.
        variabiliAD.addElement(new Double(getDoubleValue("D05101") + getDoubleValue("D05201")));
        variabiliAD.addElement(new Double(getDoubleValue("E01301")));
        variabiliAD.addElement(new Double(getDoubleValue("D05801")));
        variabiliAD.addElement(new Double(getDoubleValue("D03601")));
        variabiliAD.addElement(new Double(getDoubleValue("D03501")));
        variabiliAD.addElement(new Double(getDoubleValue("E01401")));
        variabiliAD.addElement(new Double(getDoubleValue("D01601")));
        variabiliAD.addElement(new Double(getDoubleValue("D04501")));
        variabiliAD.addElement(new Double(getDoubleValue("D03701")));
        // The sum over local units is clamped so that a negative total becomes 0. The same rule
        // holds for B00401 and B00501 further down.
        variabiliAD.addElement(new Double(max(0, getSommaUnitaLocali("B00701"))));
        variabiliAD.addElement(new Double(getDoubleValue("D00201")));
        variabiliAD.addElement(new Double(getDoubleValue("D02501")));
        variabiliAD.addElement(new Double(getDoubleValue("E00101")));
        variabiliAD.addElement(new Double(getDoubleValue("C01801")));
        variabiliAD.addElement(new Double(getDoubleValue("D03001")));
        variabiliAD.addElement(new Double(getDoubleValue("E01801")));
        variabiliAD.addElement(new Double(getDoubleValue("D02401")));
        variabiliAD.addElement(new Double(getDoubleValue("D00301")));
        variabiliAD.addElement(new Double(getDoubleValue("E00801")));
        variabiliAD.addElement(new Double(getDoubleValue("C02001")));
        variabiliAD.addElement(new Double(getDoubleValue("D04701")));
        variabiliAD.addElement(new Double(getDoubleValue("D04101")));
        variabiliAD.addElement(new Double(getDoubleValue("D00601")));
        variabiliAD.addElement(new Double(getDoubleValue("D04001")));
        variabiliAD.addElement(new Double(getDoubleValue("D03101")));
        variabiliAD.addElement(new Double(getDoubleValue("C00601")));
        variabiliAD.addElement(new Double(getDoubleValue("C00501")));
        variabiliAD.addElement(new Double(getDoubleValue("D01801")));
        variabiliAD.addElement(new Double(getDoubleValue("E00501")));
        variabiliAD.addElement(new Double(getDoubleValue("C01101")));
        variabiliAD.addElement(new Double(getDoubleValue("Z00401")));
        variabiliAD.addElement(new Double(getDoubleValue("D02801")));
        variabiliAD.addElement(new Double(getDoubleValue("D01701")));
        variabiliAD.addElement(new Double(getDoubleValue("D03401")));
        variabiliAD.addElement(new Double(getDoubleValue("E00201")));
        // A clamped local-unit sum, as for B00701 above.
        variabiliAD.addElement(new Double(max(0, getSommaUnitaLocali("B00401"))));
        variabiliAD.addElement(new Double(getDoubleValue("D03901")));
        variabiliAD.addElement(new Double(getDoubleValue("E00601")));
        // The third clamped local-unit sum.
        variabiliAD.addElement(new Double(max(0, getSommaUnitaLocali("B00501"))));
        variabiliAD.addElement(new Double(getDoubleValue("D03801")));
        variabiliAD.addElement(new Double(getDoubleValue("E00901")));
        variabiliAD.addElement(new Double(getDoubleValue("D02701")));
        // Last of the 58 elements.
        variabiliAD.addElement(new Double(getDoubleValue("C00201")));


        return variabiliAD;
    }

    /**
     * Nine descriptions built anew on each call. Their order fixes which text sits at which index.
     */
    public String[] getDescrizioniGruppiOmogenei() {
        return new String[] { "Imprese produttrici di cristalleria e vetri per complementi d'arredo",
                "Laboratori specializzati nella lavorazione delle vetrate artistiche",
                "Imprese produttrici di vetro piano tagliato",
                "Imprese produttrici di vetrocamera per infissi",
                "Imprese specializzate nella produzione di bigiotteria ed oggettistica in vetro",
                "Imprese specializzate nella produzione di vetro a specchio per edilizia/arredamento e ciclo di produzione parzialmente esternalizzato",
                "Imprese produttrici di articoli vari in vetro piano",
                "Imprese produttrici di vetrocamera per infissi e ciclo di produzione parzialmente esternalizzato",
                "Imprese specializzate nella lavorazione e/o fabbricazione di vetro a mano ed a soffio" };
    }

    /**
     * Recupero i dati delle Regressioni
     *
     * @return Vector
     * @throws Exception
     */
    public Vector<Double> getRegressione() throws Exception {
        Vector<Double> variabiliReg = new Vector<Double>();
        // This instance uses the month weighting, unlike the one in getAD.
        NumeroAddetti numeroAddetti = NumeroAddetti.getInstance(getPonderazioneMesi());

        double CV_PROD_POS_EURO = CalcoliUtili.getCvProdCondDeltaArt93(getPosizione());
        double AL_COSTI_SPS_EURO = CalcoliUtili.getAltsCanOmagLibEuro(getPosizione()) +
                        CalcoliUtili.getCeServiziEuroMax(getPosizione()) +
                        CalcoliUtili.getCeSpsDipEuroAbbattimento(getPosizione());
        // The total cost feeds three elements: itself and two capped copies.
        double TOT_COSTI = CV_PROD_POS_EURO + AL_COSTI_SPS_EURO;
        // Caps the total. With TOT_COSTI 1,500,000 the two capped values are 1,000,000 and
        // 228,561; with 100,000 both equal 100,000.
        double COSTIMIN_1000000 = min(TOT_COSTI, 1000000);
        double COSTIMIN_228561 = min(TOT_COSTI, 228561);

        // soci collaboratori
        double VBS_EURO = max(CalcoliUtili.getBeniStrumentaliMobili(getPosizione()), 0);
        // The result of FORMULA_90 is floored at 0 before FORMULA_89 is added. FORMULA_89 is added
        // unclamped.
        double SOCI_COL_N = max(0, numeroAddetti.calcola(numeroAddetti.FORMULA_90, posizione)) +
                numeroAddetti.calcola(numeroAddetti.FORMULA_89, posizione);
        // The differential from the SDCOMP1 file, rounded to four decimals, is used only in the
        // partner interaction term.
        double df2 = CalcoliUtili.roundSas8(getSommaDifferenzialiComunali(SystemPath.FILE_DIFFERENZIALI_SDCOMP1, "B00101", new String[]{"B00101"}, false), 4);
        // The differential from the municipal income file, rounded the same way, is used only in
        // the last element.
        double df3 = CalcoliUtili.roundSas8(getSommaDifferenzialiComunali(SystemPath.FILE_DIFFERENZIALI_COMUNALE_REDDITO, "B00101", new String[]{"B00101"}, false), 4);

        // The first seven elements are the cost figure, the two capped totals, production cost,
        // partners, partners times df2, and the uncapped total.
        variabiliReg.addElement(new Double(AL_COSTI_SPS_EURO));
        variabiliReg.addElement(new Double(COSTIMIN_1000000));
        variabiliReg.addElement(new Double(COSTIMIN_228561));
        variabiliReg.addElement(new Double(CV_PROD_POS_EURO));
        variabiliReg.addElement(new Double(SOCI_COL_N));
        // This product is 0 when there are no partners. For example, 3 partners with df2 0.5 give
        // 1.5.
        variabiliReg.addElement(new Double(SOCI_COL_N * df2));
        variabiliReg.addElement(new Double(TOT_COSTI));
        // Three power terms of the capital goods, floored at 500 here where 27U uses 400, each
        // multiplied by the month weighting. With VBS_EURO 0 the 0.5 term is 500^0.5 ≈ 22.36 times
        // the weighting.
        variabiliReg.addElement(new Double(Math.pow(max(VBS_EURO, 500), 0.3) * getPonderazioneMesi()));
        variabiliReg.addElement(new Double(Math.pow(max(VBS_EURO, 500), 0.5) * getPonderazioneMesi()));
        variabiliReg.addElement(new Double(Math.pow(max(VBS_EURO, 500), 0.7) * getPonderazioneMesi()));
        // No 500 floor applies here. Because VBS_EURO is already floored at 0, the argument is at
        // least 10. The term is multiplied by the weighting and by df3, so a zero df3 makes it 0.
        variabiliReg.addElement(new Double(log10(VBS_EURO + 10) * getPonderazioneMesi() * df3));

        // Eleven elements: seven cost and partner terms, then four capital-goods terms.
        return variabiliReg;
    }

    /**
     * Restituisce il modulo che calcola i discriminanti
     *
     * @return CalcoloDiscriminante
     */
    @Override
    public CalcoloDiscriminante getModuloCalcoloDiscriminante() {
        // A new Fisher discriminant module is created on every call and given this object.
        return new CalcoloDiscriminanteFunzioneFisher(this);
    }

    /**
     * Restituisce il modulo che carica le matrici sas
     *
     * @return CaricatoreMatrici
     */
    @Override
    public CaricatoreMatrici getModuloCaricatoreMatriciRegressione() {
        // The per-cluster matrix loader receives this object and is not cached.
        return new CaricatoreMatriciRegrDirettoPerCluster(this);
    }

    /**
     * Restituisce il modulo che calcola i ventili
     *
     * @return CaricatoreVentili
     */
    @Override
    public CaricatoreVentili getModuloCaricatoreVentili() {
        // A direct ventile loader is built anew on each call.
        return new CaricatoreVentiliDiretto(this);
    }

    /**
     * Restituisce la tipologia dello scorporo.
     * I valori possibili sono quelli riportati in TipologiaScorporo.
     *
     * @return TipologiaScorporo
     */
    @Override
    protected TipologiaScorporo getTipologiaScorporo() {
        // Scorporo applies only to the regression stage.
        return TipologiaScorporo.SCORPORO_SOLO_REGRESSIONE;
    }

    /**
     * Restituisce il modulo che salva i campi relativi agli aggi
     *
     * @return ISalvaCampiAggi
     */
    @Override
    protected ISalvaCampiAggi getModuloSalvaCampiAggi() {
        // The saving module is built without a reference to this object.
        return new SalvaCampiAggiSpecificaTecnicaAggi2010();
    }

    /**
     * Restituisce il modulo che determina gli aggi calcolabili
     *
     * @return IAggiCalcolabili
     */
    @Override
    protected IAggiCalcolabili getModuloAggiCalcolabili() {
        // The calculability module is created fresh with no arguments.
        return new AggiCalcolabiliSpecificaTecnicaAggi2011();
    }

    /**
     * Restituisce il modulo che calcola il coefficiente di scorporo.
     *
     * @return ICoefficienteScorporo
     */
    @Override
    protected ICoefficienteScorporo getModuloCalcoloCoefficienteScorporo() {
        // The coefficient module receives this object, so it reads the same position.
        return new CoefficienteScorporoSpecificaTecnicaAggi2011(this);
    }

    /**
     * Restituisce il modulo che calcola il ricavo partendo dal valore dello scorporo
     * e dal coefficiente di scorporo, senza approssimazione dei valori.
     *
     * @return IMetodologiaScorporaValori
     */
    @Override
    protected IMetodologiaScorporaValori getModuloMetodologiaScorporaValori() {
        // A new no-approximation strategy is returned each time.
        return new MetodologiaScorporaValoriNoApprox();
    }

    /**
     * Recupera l'elenco di progressivi delle variabili di regressione che riguardano gli
     * aggi e da "scorporare". Nessuna variabile da scorporare.
     *
     * @return int[]
     */
    @Override
    protected int[] getElencoProgressiviVariabiliRegressioneDaScorporare() {
        // The base class receives null here rather than an empty array.
        return null;
    }
}
