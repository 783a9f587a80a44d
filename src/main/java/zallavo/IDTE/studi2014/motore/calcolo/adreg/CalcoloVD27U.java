/*
 * Supplies the 27U variant of Calcolo with its input data and its choice of calculation modules.
 * The position Hashtable goes to the base class in the constructor, and every value below is read
 * back from it through getDoubleValue or getPosizione. getAD and getRegressione append values to a
 * Vector in a fixed order and attach no names, so the position of each element is all that
 * identifies it. The remaining overrides each return a fresh module: Fisher discriminant,
 * per-cluster regression matrices, direct ventile loading, and the aggi and scorporo strategy
 * objects.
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
* Codice 27U
*/
public class CalcoloVD27U extends Calcolo {

  /**
   * Costruttore.
   *
   * @param posizione Hashtable
   * @throws Exception
   */
  public CalcoloVD27U(Hashtable posizione) throws Exception {
    super(posizione);
  }

  public String[] getDescrizioniGruppiOmogenei() {
    // Returns nine descriptions built anew on each call. Reordering them changes which text sits
    // at which index.
    return new String[] { "Imprese operanti in conto proprio specializzate nella produzione di cinture e piccola pelletteria",
                      "Imprese operanti in conto proprio specializzate nella produzione di borse da donna di fascia qualitativa economica",
                      "Imprese operanti in conto proprio specializzate nella produzione di borse da donna",
                      "Imprese operanti in conto terzi specializzate nella produzione di articoli da viaggio e valigeria",
                      "Aziende specializzate nella produzione di articoli destinati ad ufficio, cartoleria e gadget aziendali",
                      "Piccoli laboratori di pelletteria con vendita a privati",
                      "Imprese operanti in conto terzi specializzate nella produzione di borse da donna e pelletteria con forte incidenza delle lavorazioni affidate a terzi",
                      "Imprese operanti in conto terzi specializzate nella produzione di piccola pelletteria e cinture",
                      "Imprese operanti in conto terzi specializzate nel montaggio di borse da donna" };
  }

  /**
   * Recupero i dati delle Analisi Discriminanti
   *
   * @return Vector
   * @throws Exception
   */
  public Vector getAD() throws Exception {
    // Builds 35 values: 33 raw field values plus two 0/1 indicators, appended in the order listed.
    // Inserting or moving a line shifts every later element by one position.
    Vector<Double> variabiliAD = new Vector<Double>();
    variabiliAD.addElement(new Double(getDoubleValue("C01801")));
    variabiliAD.addElement(new Double(getDoubleValue("C00201")));
    variabiliAD.addElement(new Double(getDoubleValue("D01501")));
    variabiliAD.addElement(new Double(getDoubleValue("D02401")));
    variabiliAD.addElement(new Double(getDoubleValue("D00902")));
    variabiliAD.addElement(new Double(getDoubleValue("D00301")));
    variabiliAD.addElement(new Double(getDoubleValue("D00401")));
    variabiliAD.addElement(new Double(getDoubleValue("D01301")));
    variabiliAD.addElement(new Double(getDoubleValue("D01801")));
    variabiliAD.addElement(new Double(getDoubleValue("D01901")));
    variabiliAD.addElement(new Double(getDoubleValue("D02001")));
    variabiliAD.addElement(new Double(getDoubleValue("D01102")));
    variabiliAD.addElement(new Double(getDoubleValue("D02501")));
    variabiliAD.addElement(new Double(getDoubleValue("D02101")));
    variabiliAD.addElement(new Double(getDoubleValue("D02201")));
    variabiliAD.addElement(new Double(getDoubleValue("C01501")));
    variabiliAD.addElement(new Double(getDoubleValue("C00601")));
    variabiliAD.addElement(new Double(getDoubleValue("D01701")));
    variabiliAD.addElement(new Double(getDoubleValue("D00701")));
    variabiliAD.addElement(new Double(getDoubleValue("D00101")));
    variabiliAD.addElement(new Double(getDoubleValue("C00501")));
    variabiliAD.addElement(new Double(getDoubleValue("C01601")));
    // Turns C00801 into an indicator that is 1 only when the field equals exactly 1. Values such
    // as 0, 2 or 0.5 all give 0.
    if (getDoubleValue("C00801") == 1)
      variabiliAD.addElement(new Double(1));
    else
      variabiliAD.addElement(new Double(0));
    variabiliAD.addElement(new Double(getDoubleValue("D00201")));
    variabiliAD.addElement(new Double(getDoubleValue("D01201")));
    variabiliAD.addElement(new Double(getDoubleValue("E01201")));
    variabiliAD.addElement(new Double(getDoubleValue("C00101")));
    variabiliAD.addElement(new Double(getDoubleValue("C01701")));
    variabiliAD.addElement(new Double(getDoubleValue("D00601")));
    variabiliAD.addElement(new Double(getDoubleValue("D01002")));
    variabiliAD.addElement(new Double(getDoubleValue("D00901")));
    variabiliAD.addElement(new Double(getDoubleValue("D00801")));
    variabiliAD.addElement(new Double(getDoubleValue("C01101")));
    variabiliAD.addElement(new Double(getDoubleValue("D01101")));
    // Same indicator rule for C00401, appended as the last element.
    if (getDoubleValue("C00401") == 1)
      variabiliAD.addElement(new Double(1));
    else
      variabiliAD.addElement(new Double(0));

    return variabiliAD;
  }

  /**
   * Recupero i dati delle Regressioni
   *
   * @return Vector
   * @throws Exception
   */
  public Vector getRegressione() throws Exception {
    Vector<Double> variabiliReg = new Vector<Double>();
    // The instance is obtained with the month weighting, unlike the 28U getAD, which passes a
    // fixed 1.
    NumeroAddetti numeroAddetti = NumeroAddetti.getInstance(this.getPonderazioneMesi());

    // Three position-derived amounts are summed into one cost figure, which is appended on its own
    // and again inside the total at the fifth element.
    double AL_COSTI_SPS_EURO = CalcoliUtili.getAltsCanOmagLibEuro(getPosizione())+
                                  CalcoliUtili.getCeServiziEuroMax(getPosizione()) +
                                  CalcoliUtili.getCeSpsDipEuroAbbattimento(getPosizione());
    double CV_PROD_POS_EURO = CalcoliUtili.getCvProdCondDeltaArt93(getPosizione());
    // soci collaboratori
    double SOCI_COL_N = max(0.0, numeroAddetti.calcola(numeroAddetti.FORMULA_90, posizione)) +
                                 numeroAddetti.calcola(numeroAddetti.FORMULA_89, posizione);

    // differenziale comunale
    double smap = getSommaDifferenzialiComunali(SystemPath.FILE_DIFFERENZIALI_SDCOMP3,"B00101",new String[]{"B00101"},false);
    // arrotondamento a 4 decimali (ROUND... in formato SAS8)
    double df2ret = CalcoliUtili.roundSas8(smap, 4);
  
    // Negative capital-goods values are clamped to 0 here. The power terms below raise this to a
    // floor of 400 in any case.
    double VBS_EURO = max(CalcoliUtili.getBeniStrumentaliMobili(getPosizione()), 0);
      
    // The first five elements are cost, production cost, partner count, partner count times the
    // rounded differential, and the cost sum.
    variabiliReg.addElement(new Double(AL_COSTI_SPS_EURO));
    variabiliReg.addElement(new Double(CV_PROD_POS_EURO));
    variabiliReg.addElement(new Double(SOCI_COL_N));
    // This is an interaction term, so with no partners it is 0 whatever the differential. For
    // example, 2 partners with df2ret 1.2345 give 2.469.
    variabiliReg.addElement(new Double(SOCI_COL_N*df2ret));
    // Same total as AL_COSTI_SPS_EURO plus CV_PROD_POS_EURO, added here inline rather than held in
    // a variable.
    variabiliReg.addElement(new Double(CV_PROD_POS_EURO + AL_COSTI_SPS_EURO));

    // Five power terms of the capital goods, floored at 400 and multiplied by the month weighting.
    // With VBS_EURO 0 the 0.5 term is 400^0.5 = 20 times the weighting; with VBS_EURO 10000 it is
    // 100 times the weighting.
    variabiliReg.addElement(new Double(Math.pow(max(VBS_EURO, 400), 0.2)*getPonderazioneMesi()));
    variabiliReg.addElement(new Double(Math.pow(max(VBS_EURO, 400), 0.3)*getPonderazioneMesi()));
    variabiliReg.addElement(new Double(Math.pow(max(VBS_EURO, 400), 0.4)*getPonderazioneMesi()));
    variabiliReg.addElement(new Double(Math.pow(max(VBS_EURO, 400), 0.5)*getPonderazioneMesi()));
    variabiliReg.addElement(new Double(Math.pow(max(VBS_EURO, 400), 0.8)*getPonderazioneMesi()));

    // Ten elements in all: five cost and partner terms, then five power terms.
    return variabiliReg;
  }

  /**
   * Restituisce il modulo che calcola i discriminanti
   *
   * @return CalcoloDiscriminante
   */
  @Override
  public CalcoloDiscriminante getModuloCalcoloDiscriminante() {
    // A new discriminant module is built on each call and given this object, so it reads the same
    // position.
    return new CalcoloDiscriminanteFunzioneFisher(this);
  }

  /**
   * Restituisce il modulo che carica le matrici sas
   *
   * @return CaricatoreMatrici
   */
  @Override
  public CaricatoreMatrici getModuloCaricatoreMatriciRegressione() {
    // Regression matrices are loaded per cluster through a module that also receives this object.
    return new CaricatoreMatriciRegrDirettoPerCluster(this);
  }

  /**
   * Restituisce il modulo che calcola i ventili
   *
   * @return CaricatoreVentili
   */
  @Override
  public CaricatoreVentili getModuloCaricatoreVentili() {
    // Each call creates a new direct ventile loader bound to this calculation.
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
    // The saving module is created with no reference to this object, unlike the coefficient
    // module.
    return new SalvaCampiAggiSpecificaTecnicaAggi2010();
  }

  /**
   * Restituisce il modulo che determina gli aggi calcolabili
   *
   * @return IAggiCalcolabili
   */
  @Override
  protected IAggiCalcolabili getModuloAggiCalcolabili() {
    // The calculability module is also built without this object.
    return new AggiCalcolabiliSpecificaTecnicaAggi2011();
  }

  /**
   * Restituisce il modulo che calcola il coefficiente di scorporo.
   *
   * @return ICoefficienteScorporo
   */
  @Override
  protected ICoefficienteScorporo getModuloCalcoloCoefficienteScorporo() {
    // The coefficient module receives this object, so it can read the same position.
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
    // A new no-approximation strategy is returned on every call.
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
