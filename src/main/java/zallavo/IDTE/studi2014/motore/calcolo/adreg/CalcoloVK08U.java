/*
 * Builds the study-specific inputs that the inherited Calcolo engine consumes: twelve
 * homogeneous-group descriptions, twelve discriminant variables copied straight from D-fields, and
 * a regression vector. The regression vector is assembled one of two ways, depending on whether
 * the inherited tipoReddito marks business income (F-fields) or not (G-fields). Both branches
 * yield seventeen values whose only identity is their position in the Vector. The remaining
 * overrides choose which modules the superclass plugs in: Fisher discriminant, direct per-cluster
 * regression matrices, direct ventili loading and the 2010/2011 aggi helpers. The hours and weeks
 * field codes are exposed through IStudioConOreSettimane.
 */
package zallavo.IDTE.studi2014.motore.calcolo.adreg;

import zallavo.IDTE.studi2014.libreria.gerico.GericoConstants;
import zallavo.IDTE.studi2014.libreria.io.SystemPath;
import zallavo.IDTE.studi2014.motore.calcolo.aggi.TipologiaScorporo;
import zallavo.IDTE.studi2014.motore.calcolo.aggi.calcolabilita.AggiCalcolabiliSpecificaTecnicaAggi2011;
import zallavo.IDTE.studi2014.motore.calcolo.aggi.calcolabilita.IAggiCalcolabili;
import zallavo.IDTE.studi2014.motore.calcolo.aggi.metodoscorporo.IMetodologiaScorporaValori;
import zallavo.IDTE.studi2014.motore.calcolo.aggi.salvataggio.ISalvaCampiAggi;
import zallavo.IDTE.studi2014.motore.calcolo.aggi.salvataggio.SalvaCampiAggiSpecificaTecnicaAggi2010;
import zallavo.IDTE.studi2014.motore.calcolo.aggi.scorporo.CoefficienteScorporoSpecificaTecnicaAggi2011;
import zallavo.IDTE.studi2014.motore.calcolo.aggi.scorporo.ICoefficienteScorporo;
import zallavo.IDTE.studi2014.motore.calcolo.interfacce.IStudioConOreSettimane;
import zallavo.IDTE.studi2014.motore.calcolo.ventili.caricamento.CaricatoreVentili;
import zallavo.IDTE.studi2014.motore.calcolo.ventili.caricamento.diretto.CaricatoreVentiliDiretto;
import zallavo.IDTE.studi2014.motore.common.CalcoliUtili;
import zallavo.IDTE.studi2014.v8e1moto.analdisc.CalcoloDiscriminante;
import zallavo.IDTE.studi2014.v8e1moto.analdisc.fisher.CalcoloDiscriminanteFunzioneFisher;
import zallavo.IDTE.studi2014.v8e1moto.matrici.caricamento.CaricatoreMatrici;
import zallavo.IDTE.studi2014.v8e1moto.matrici.caricamento.diretto.gls.CaricatoreMatriciRegrDirettoPerCluster;

import java.util.Hashtable;
import java.util.Vector;

public class CalcoloVK08U extends Calcolo implements IStudioConOreSettimane {

    /**
     * The same posizione map is also read directly in getRegressione, where the MaggiorTempo entry
     * is cast to String.
     */
    public CalcoloVK08U(Hashtable posizione) throws Exception {
        super(posizione);
    }

    /**
     * Builds a new array on every call, so a caller that edits the result does not affect later
     * calls.
     */
    public String[] getDescrizioniGruppiOmogenei() {
        return new String[]{"Contribuenti specializzati nell'area tessile/abbigliamento",
                    "Contribuenti che operano in larga prevalenza per il committente principale",
                    "Contribuenti che si occupano prevalentemente dell'esecuzione di illustrazioni, bozzetti e fumetti",
                    "Contribuenti non specializzati",
                    "Contribuenti specializzati nell'area impiantistica",
                    "Contribuenti specializzati nell'area edilizia che si occupano prevalentemente dell'esecuzione di disegni tecnici",
                    "Contribuenti che si occupano prevalentemente dell'esecuzione di disegni tecnici per l'area meccanica",
                    "Contribuenti che operano prevalentemente nell'ambito delle aree specialistiche pubblicità, multimedia ed editoria",
                    "Contribuenti che operano prev. nell'ambito delle aree specialistiche arredamento e complementi per l'arredamento",
                    "Contribuenti specializzati nell'area impiantistica che si occupano prev. dell'esecuzione di disegni tecnici",
                    "Contribuenti specializzati nell'area edilizia",
                    "Contribuenti specializzati nell'area meccanica"};
    }

    /**
     * Twelve values in a fixed order; a field missing from the position is whatever getDoubleValue
     * returns for it.
     */
    public Vector getAD() throws Exception {
        Vector<Double> variabiliAD = new Vector();
        variabiliAD.addElement(new Double(this.getDoubleValue("D00402")));
        variabiliAD.addElement(new Double(this.getDoubleValue("D00502")));
        variabiliAD.addElement(new Double(this.getDoubleValue("D01001")));
        variabiliAD.addElement(new Double(this.getDoubleValue("D01101")));
        variabiliAD.addElement(new Double(this.getDoubleValue("D01201")));
        variabiliAD.addElement(new Double(this.getDoubleValue("D01301")));
        variabiliAD.addElement(new Double(this.getDoubleValue("D01401")));
        variabiliAD.addElement(new Double(this.getDoubleValue("D01501")));
        variabiliAD.addElement(new Double(this.getDoubleValue("D01701")));
        variabiliAD.addElement(new Double(this.getDoubleValue("D01801")));
        variabiliAD.addElement(new Double(this.getDoubleValue("D02101")));
        variabiliAD.addElement(new Double(this.getDoubleValue("D03301")));
        return variabiliAD;
    }

    public Vector getRegressione() throws Exception {

        Vector<Double> variabiliReg = new Vector();
        // Business income uses F-fields and per-partner time; every other income type uses
        // G-fields and per-A00601 time.
        if (tipoReddito == GericoConstants.TIPO_REDDITO_IMPRESA) {

            // Subtracts X00301 and 30% of the local-unit amount in excess of X00301; e.g.
            // F01501=10000, X00301=1000, B00401+B00501 sums=3000 gives 10000-1000-0.3*2000=8400.
            double f015 = getDoubleValue("F01501") - getDoubleValue("X00301") - 0.3 * (getSommaUnitaLocali("B00401") + getSommaUnitaLocali("B00501") - getDoubleValue("X00301"));
            // Provincial differential for B00101, rounded to four decimals with roundSas8, later
            // used only as a multiplier of the time variable.
            double df2red = CalcoliUtili.roundSas8(getSommaDifferenzialiProvinciali(SystemPath.FILE_DIFFERENZIALI_PROVINCIALE_REDDITO, "B00101", new String[]{"B00101"}, false, true), 4);

            // cf
            double acodfis16 = 1 + getDoubleValue("A00701") + getDoubleValue("A00801") + getDoubleValue("A00901");

            // società
            double acodfis11 = getDoubleValue("A00801") + getDoubleValue("A00901") + getDoubleValue("A01001") + getDoubleValue("A01101");

            // cf e società
            double ALTS_CAN_OMAG_LIB_EURO = CalcoliUtili.getAltsCanOmagLibEuro(getPosizione());
            double CE_SPS_DIP_EURO = CalcoliUtili.getCeSpsDipEuroAbbattimento(getPosizione());
            double CE_SERVIZI_EURO = CalcoliUtili.getCeServiziEuroMax(getPosizione());
            // Clamped at zero, so a negative adjusted value contributes nothing instead of
            // lowering the estimate.
            double CV_PROD_POS_EURO = max((CalcoliUtili.getCv(getPosizione()) + getDoubleValue("F00602") - getDoubleValue("F00702") + f015), 0);
            double TOTSER_CAN_OMAG_LIB_EURO = ALTS_CAN_OMAG_LIB_EURO + CE_SERVIZI_EURO;
            // TOTSER adds services to ALTS, and AL_COSTI_SPS adds employee spending on top, so
            // both share the same ALTS and services terms.
            double AL_COSTI_SPS_EURO = TOTSER_CAN_OMAG_LIB_EURO + CE_SPS_DIP_EURO;

            // TEMPO
            double PESO_ORE_I = 0;
            double PESO_SETT_I = 0;
            double TEMPO_I = 0;

            // cf
            if (isCodFisc()) {
                // Hours per person are capped at 50 and scaled to 0..1. E.g. D03501=120 and
                // acodfis16=3 give 40/50=0.8. With D03601=96 and a month weighting of 1, weeks
                // give min(48,32)/48≈0.667, so TEMPO_I=0.8*0.667*2400*3=3840.
                PESO_ORE_I = min(50, getDoubleValue("D03501") / acodfis16) / 50;
                // 48 settimane annue, ponderate per i mesi di attività
                PESO_SETT_I = min(48 * getPonderazioneMesi(), getDoubleValue("D03601") / acodfis16) / 48;
                TEMPO_I = (PESO_ORE_I * PESO_SETT_I) * 50 * 48 * acodfis16;
            } // società
            else if (acodfis11 > 0) {
                PESO_ORE_I = min(50, getDoubleValue("D03501") / acodfis11) / 50;
                // 48 settimane annue, ponderate per i mesi di attività

                PESO_SETT_I = min(48 * getPonderazioneMesi(), getDoubleValue("D03601") / acodfis11) / 48;
                TEMPO_I = (PESO_ORE_I * PESO_SETT_I) * 50 * 48 * acodfis11;
            } else {
                PESO_ORE_I = 0.0;
                PESO_SETT_I = 0.0;
                TEMPO_I = 0.0;

            }

            // Extra time is added only when the key is present and not the sentinel "-1"; it is
            // added after the 50-hour and 48-week caps, so it is not limited by them.
            if ((posizione.get("MaggiorTempo") != null) && !((String) posizione.get("MaggiorTempo")).equalsIgnoreCase("-1")) {
                TEMPO_I += getDoubleValue("MaggiorTempo");
            }

            variabiliReg.addElement(new Double(ALTS_CAN_OMAG_LIB_EURO));
            variabiliReg.addElement(new Double(AL_COSTI_SPS_EURO));
            variabiliReg.addElement(new Double(CE_SERVIZI_EURO));
            variabiliReg.addElement(new Double(CE_SPS_DIP_EURO));
            variabiliReg.addElement(new Double(CV_PROD_POS_EURO));
            // Each call scales a D-field count by its share of revenue F00101, capped at the given
            // threshold; see getModAtt.
            variabiliReg.addElement(new Double(getModAtt("D004", "F00101", 14563)));
            variabiliReg.addElement(new Double(getModAtt("D007", "F00101", 8740)));
            variabiliReg.addElement(new Double(getModAtt("D005", "F00101", 41310)));
            variabiliReg.addElement(new Double(getModAtt("D003", "F00101", 20885)));
            variabiliReg.addElement(new Double(getModAtt("D006", "F00101", 23660)));
            variabiliReg.addElement(new Double(getModAtt("D008", "F00101", 36537)));
            variabiliReg.addElement(new Double(getModAtt("D001", "F00101", 27745)));
            variabiliReg.addElement(new Double(getModAtt("D002", "F00101", 73668)));
            variabiliReg.addElement(new Double(TEMPO_I));
            // Interaction term, which is zero whenever either the time or the provincial
            // differential is zero.
            variabiliReg.addElement(new Double(TEMPO_I * df2red));
            variabiliReg.addElement(new Double(TOTSER_CAN_OMAG_LIB_EURO));
            variabiliReg.addElement(new Double(AL_COSTI_SPS_EURO + CV_PROD_POS_EURO));

        } else {

            double df2red = CalcoliUtili.roundSas8(getSommaDifferenzialiProvinciali(SystemPath.FILE_DIFFERENZIALI_PROVINCIALE_REDDITO, "B00101", new String[]{"B00101"}, false, true), 4);

            double g07 = getDoubleValue("G00701") - getDoubleValue("X00301") - 0.3 * (getSommaUnitaLocali("B00401")
                    + getSommaUnitaLocali("B00501") - getDoubleValue("X00301"));


            // Years of activity counted back from a fixed year constant, floored at zero so a
            // later start year never gives a negative age.
            double ETA_PROF = max(0, 2013 - getDoubleValue("AnnoInizioAtt"));

            // Employee costs plus G00601 plus g07, where g07 is adjusted with the same 30%
            // local-unit rule as f015.
            double SPSLAVTERZ = CalcoliUtili.getSpeseLavDipG(getPosizione()) + getDoubleValue("G00601") + g07;
            double CONS_ALSPE = sommaCampi("G00801", "G00901");

            // TEMPO
            double TEMPO_A = 0;
            double PESO_ORE_A = 0;
            double PESO_SETT_A = 0;

            if (isCodFisc()) {
                PESO_ORE_A = min(50, getDoubleValue("D03501")) / 50;
                // 48 settimane annue, ponderate per i mesi di attività
                PESO_SETT_A = min(48 * getPonderazioneMesi(), getDoubleValue("D03601")) / 48;
                //ES 48 * 50 = 2400
                TEMPO_A = (PESO_ORE_A * PESO_SETT_A) * 2400;
            } else {
                // Non-sole-trader positions spread hours and weeks over A00601 before capping,
                // then multiply the resulting time back by A00601.
                PESO_ORE_A = min(50, (getDoubleValue("D03501") / getDoubleValue("A00601"))) / 50;
                // 48 settimane annue, ponderate per i mesi di attività
                PESO_SETT_A = min(48 * getPonderazioneMesi(), (getDoubleValue("D03601") / getDoubleValue("A00601"))) / 48;
                TEMPO_A = (PESO_ORE_A * PESO_SETT_A) * 2400 * getDoubleValue("A00601");
            }

            if ((posizione.get("MaggiorTempo") != null) && !((String) posizione.get("MaggiorTempo")).equalsIgnoreCase("-1")) {
                TEMPO_A += getDoubleValue("MaggiorTempo");
            }

            double TEFINOA4 = 0;
            double TEFINOA5 = 0;
            double TEFINOA10 = 0;

            // Thresholds are nested, so a young activity fills several variables: ETA_PROF=3 sets
            // all three to TEMPO_A, 5 sets TEFINOA5 and TEFINOA10, 7 sets only TEFINOA10, and 11
            // leaves all zero.
            if (ETA_PROF <= 4) {
                TEFINOA4 = TEMPO_A;
            }
            if (ETA_PROF <= 5) {
                TEFINOA5 = TEMPO_A;
            }
            if (ETA_PROF <= 10) {
                TEFINOA10 = TEMPO_A;
            }

            // Order differs from the business branch and must stay as written, because position is
            // the only identity of each value.
            variabiliReg.addElement(new Double(CONS_ALSPE));
            variabiliReg.addElement(new Double(getModAtt("D004", "G00101", 8747)));
            variabiliReg.addElement(new Double(getModAtt("D005", "G00101", 20550)));
            variabiliReg.addElement(new Double(getModAtt("D003", "G00101", 13288)));
            variabiliReg.addElement(new Double(getModAtt("D006", "G00101", 12588)));
            variabiliReg.addElement(new Double(getModAtt("D008", "G00101", 16466)));
            variabiliReg.addElement(new Double(getModAtt("D001", "G00101", 24212)));
            variabiliReg.addElement(new Double(getModAtt("D002", "G00101", 35559)));
            variabiliReg.addElement(new Double(getDoubleValue("G00901")));
            variabiliReg.addElement(new Double(getDoubleValue("G00801")));
            variabiliReg.addElement(new Double(SPSLAVTERZ));
            variabiliReg.addElement(new Double(TEFINOA10));
            variabiliReg.addElement(new Double(TEFINOA4));
            variabiliReg.addElement(new Double(TEFINOA5));
            variabiliReg.addElement(new Double(TEMPO_A));
            variabiliReg.addElement(new Double(TEMPO_A * df2red));
            variabiliReg.addElement(new Double(SPSLAVTERZ + CONS_ALSPE));

        }

        return variabiliReg;
    }

    /**
     * Returns count*min(revenue*percent/100/count, cap)/cap when the count field campo+"01" is
     * positive, otherwise 0, which also avoids dividing by zero. E.g. D00401=2, F00101=100000,
     * D00402=10 gives 10000/2=5000 per unit, so 2*5000/14563≈0.687. With D00402=30, the 15000 per
     * unit is capped, giving exactly 2.
     */
    private double getModAtt(String campo, String moltiplicatore, double divisore) throws Exception {
        double result = 0.0;
        if (getDoubleValue(campo + "01") > 0) {
            result = getDoubleValue(campo + "01") * (min((getDoubleValue(moltiplicatore) * (getDoubleValue(campo + "02") / 100) / getDoubleValue(campo + "01")), divisore) / divisore);

        }
        return result;
    }

    @Override
    public CalcoloDiscriminante getModuloCalcoloDiscriminante() {
        // Each call returns a new module bound to this instance.
        return new CalcoloDiscriminanteFunzioneFisher(this);
    }

    @Override
    public CaricatoreMatrici getModuloCaricatoreMatriciRegressione() {
        // The regression matrices are loaded directly and per cluster, with this instance
        // supplying the data.
        return new CaricatoreMatriciRegrDirettoPerCluster(this);
    }

    @Override
    public CaricatoreVentili getModuloCaricatoreVentili() {
        return new CaricatoreVentiliDiretto(this);
    }

    @Override
    protected TipologiaScorporo getTipologiaScorporo() {
        // Selects the regression-only scorporo type.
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
        // Returns null, so the superclass gets no scorporo method module from this class.
        return null;
    }

    /**
     * Same field the regression reads as weekly hours (D03501) in both branches.
     */
    public String getCodiceOldCampoOreSettimanali() {
        return "D03501";
    }

    /**
     * Same field the regression reads as weeks in the year (D03601), which is capped at 48 times
     * the month weighting.
     */
    public String getCodiceOldCampoSettimaneNellAnno() {
        return "D03601";
    }

    @Override
    protected int[] getElencoProgressiviVariabiliRegressioneDaScorporare() {
        // Returns null rather than an array of regression variable indices.
        return null;
    }
}
