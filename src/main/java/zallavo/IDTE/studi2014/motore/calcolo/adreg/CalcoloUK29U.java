package zallavo.IDTE.studi2014.motore.calcolo.adreg;

import zallavo.IDTE.studi2014.libreria.io.SystemPath;
import zallavo.IDTE.studi2014.motore.calcolo.aggi.TipologiaScorporo;
import zallavo.IDTE.studi2014.motore.calcolo.aggi.calcolabilita.IAggiCalcolabili;
import zallavo.IDTE.studi2014.motore.calcolo.aggi.metodoscorporo.IMetodologiaScorporaValori;
import zallavo.IDTE.studi2014.motore.calcolo.aggi.metodoscorporo.MetodologiaScorporaValoriNoApprox;
import zallavo.IDTE.studi2014.motore.calcolo.aggi.salvataggio.ISalvaCampiAggi;
import zallavo.IDTE.studi2014.motore.calcolo.aggi.scorporo.ICoefficienteScorporo;
import zallavo.IDTE.studi2014.motore.calcolo.interfacce.IStudioConOreSettimane;
import zallavo.IDTE.studi2014.motore.calcolo.minimi.provinciali.MinimiProvinciali;
import zallavo.IDTE.studi2014.motore.calcolo.ventili.caricamento.CaricatoreVentili;
import zallavo.IDTE.studi2014.motore.calcolo.ventili.caricamento.diretto.CaricatoreVentiliDiretto;
import zallavo.IDTE.studi2014.motore.common.CalcoliUtili;
import zallavo.IDTE.studi2014.v8e1moto.analdisc.CalcoloDiscriminante;
import zallavo.IDTE.studi2014.v8e1moto.analdisc.fisher.CalcoloDiscriminanteFunzioneFisher;
import zallavo.IDTE.studi2014.v8e1moto.matrici.caricamento.CaricatoreMatrici;
import zallavo.IDTE.studi2014.v8e1moto.matrici.caricamento.diretto.gls.CaricatoreMatriciRegrDirettoPerCluster;

import java.util.Hashtable;
import java.util.Map;
import java.util.Vector;

/**
 * Classe di calcolo per i geologi
 */
public class CalcoloUK29U extends Calcolo implements IStudioConOreSettimane  {
 
	
	public CalcoloUK29U(Hashtable posizione) throws Exception {
		super(posizione);
	}

	// Servono nome e descrizione dei gruppi

	public String[] getDescrizioniGruppiOmogenei() {
		// The array index is the homogeneous group position, so the order of the descriptions must
		// follow the group numbering.
		return new String[] { 
				"Geologi che operano per imprese di sfruttamento di georisorse",
				"Geologi che operano per imprese di costruzioni e/o per società di ingegneria",
				"Geologi che operano nell'ambito di differenti aree specialistiche",
				"Geologi che operano per studi tecnici",
				"Geologi specializzati in geologia applicata all'ingegneria",
				"Geologi specializzati in geologia applicata all'ambiente",
				"Geologi che operano per Enti pubblici",
				"Geologi specializzati nel rilevamento geologico di base e tematico",
				"Geologi specializzati in idrogeologia",
				"Geologi che operano nell'ambito della sicurezza del territorio, della geologia applicata alla pianificazione territoriale e/o alla difesa del suolo e si rivolgono prevalentemente ad Enti pubblici" };

	}


	/******************************
	 * CALCOLO VARIABILI DI ADREG
	 ******************************/

	/**
	 * getAD: Recupera le variabili di analisi discriminante
	 * 
	 * @return vettore di variabili AD
	 */
	
	public Vector getAD() throws Exception {
		// The order of elements is positional and must match the discriminant function
		// coefficients. Inserting or reordering entries shifts every later variable.
		Vector<Double> variabiliAD = new Vector<Double>();
        variabiliAD.addElement(new Double(getDoubleValue("D01701")));
        variabiliAD.addElement(new Double(getDoubleValue("D01801")));
        variabiliAD.addElement(new Double(getDoubleValue("D02101")));
        variabiliAD.addElement(new Double(getDoubleValue("D02401")));
        variabiliAD.addElement(new Double(getDoubleValue("D02901")));
        variabiliAD.addElement(new Double(sommaCampi("D02201", "D02301","D02701")));
        variabiliAD.addElement(new Double(sommaCampi("D03401", "D03501")));
        variabiliAD.addElement(new Double(getDoubleValue("D03601")));
        // The sum of D02201, D02301 and D02701 is treated as a percentage. This element takes that
        // share of D03101 + D03201, and the next element takes the remaining share, so for the
        // same inputs the two add up to D03101 + D03201. Example: 30 and 1000 give 300 here and
        // 700 next.
        variabiliAD.addElement(new Double(sommaCampi("D02201", "D02301","D02701") * sommaCampi("D03101", "D03201")/100));
        variabiliAD.addElement(new Double(sommaCampi("D03101", "D03201") * (1 - sommaCampi("D02201", "D02301","D02701")/100)));
        
		return variabiliAD;
	}

	/********************************
	 * CALCOLO VARIABILI DI REGRESSIONE
	 ********************************/
	
	/**
	 * Recupera le variabili di regressione
	 * 
	 * @return vettore di variabili Reg
	 */

	public Vector getRegressione() throws Exception {
		
		// The order of additions fixes each regression variable's position, which must match the
		// regression coefficients loaded for the cluster. Labels like QZ_MACRO_GEO_22 follow
		// insertion order, not numeric order.
		final Vector<Double> variabiliReg = new Vector<Double>();
		
		//Recupero i minimi provinciali
		final MinimiProvinciali minimiProvinciali = new MinimiProvinciali();
		// The map is looked up by province field B00101. Each get below unboxes a Double, so a key
		// missing from the file throws a NullPointerException before any variable is built.
		final Map<String, Double> mappaMinimiProvinciali = minimiProvinciali.getMinimiProvinciali(this, "UK29U_MINIMI_PROV_V1.txt", "B00101" ,new String[]{"B00101"}, true, true );
		final double CU_MODATT_RELAZ_GEOL_MIN= mappaMinimiProvinciali.get("MODATT_RELAZ_GEOL_PR");
		final double CU_MODATT_INDAGIN_GEOGNO_MIN= mappaMinimiProvinciali.get("MODATT_INDAGIN_GEOGNO_PR");
		final double CU_MODATT_ALTRI_RILEV_MIN= mappaMinimiProvinciali.get("MODATT_ALTRI_RILEV_PR");
		final double CU_MODATT_REDAZ_CARTE_MIN= mappaMinimiProvinciali.get("MODATT_REDAZ_CARTE_PR");
		final double CU_MODATT_IMPATTO_AMBIENT_MIN= mappaMinimiProvinciali.get("MODATT_IMPATTO_AMBIENT_PR");
		final double CU_MODATT_GEORISORSA_MIN= mappaMinimiProvinciali.get("MODATT_GEORISORSA_PR");
		final double CU_MODATT_GESTIONE_SICUREZZA_MIN= mappaMinimiProvinciali.get("MODATT_GESTIONE_SICUREZZA_PR");
		final double CU_QZ_MODATT_PROG_MASS_MIN= mappaMinimiProvinciali.get("QZ_MODATT_PROG_MASS_PR");
		final double CU_QZ_MODATT_PROG_ESEC_MIN= mappaMinimiProvinciali.get("QZ_MODATT_PROG_ESEC_PR");
		final double CU_QZ_MODATT_DIR_GEO_MIN= mappaMinimiProvinciali.get("QZ_MODATT_DIR_GEO_PR");
		final double CU_QZ_MODATT_RILEV_GEO_MIN= mappaMinimiProvinciali.get("QZ_MODATT_RILEV_GEO_PR");
		final double CU_QZ_MODATT_ANALISI_PETRO_MIN= mappaMinimiProvinciali.get("QZ_MODATT_ANALISI_PETRO_PR");
		final double CU_W_MODATT_PROGETTAZ_DIREZ_MIN= mappaMinimiProvinciali.get("W_MODATT_PROGETTAZ_DIREZ_PR");
		
		// MODATT_GESTIONE_SICUREZZA
		final double MODATT_GESTIONE_SICUREZZA_W1 = calcModAtt("D013", "G00101", 469, CU_MODATT_GESTIONE_SICUREZZA_MIN);
		
		// W_QZ_MODATT_ANALISI_PETRO
		final double W_QZ_MODATT_ANALISI_PETRO_W1 = calcModAtt("D008", "G00101", 469, CU_QZ_MODATT_ANALISI_PETRO_MIN);
		
		// W_QZ_MODATT_DIR_GEO
		final double W_QZ_MODATT_DIR_GEO_W1 = calcModAtt("D003", "G00101", 469, CU_QZ_MODATT_DIR_GEO_MIN);
		
		// W_QZ_MODATT_PROG_ESEC
		final double W_QZ_MODATT_PROG_ESEC_W1 = calcModAtt("D002", "G00101", 469, CU_QZ_MODATT_PROG_ESEC_MIN);
		
		// W_QZ_MODATT_PROG_MASS
		final double W_QZ_MODATT_PROG_MASS_W1 = calcModAtt("D001", "G00101", 469, CU_QZ_MODATT_PROG_MASS_MIN);
		
		//W_QZ_MODATT_RILEV_GEO
		final double W_QZ_MODATT_RILEV_GEO_W1 = calcModAtt("D007", "G00101", 469, CU_QZ_MODATT_RILEV_GEO_MIN);
		
		// W_MODATT_PROGETTAZ_DIREZ
		final double W_MODATT_PROGETTAZ_DIREZ_W1 = calcModAtt("D004", "G00101", 469, CU_W_MODATT_PROGETTAZ_DIREZ_MIN);
		
		// MODATT_GEORISORSA_W1
		final double MODATT_GEORISORSA_W1 = calcModAtt("D012", "G00101", 469, CU_MODATT_GEORISORSA_MIN);
		
		// MODATT_IMPATTO_AMBIENT_W1
		final double MODATT_IMPATTO_AMBIENT_W1 = calcModAtt("D011", "G00101", 469, CU_MODATT_IMPATTO_AMBIENT_MIN);
		
		// MODATT_REDAZ_CARTE_W1
		final double MODATT_REDAZ_CARTE_W1 = calcModAtt("D010", "G00101", 469, CU_MODATT_REDAZ_CARTE_MIN);
		
		// W_MODATT_ALTRI_RILEV_W1
		final double W_MODATT_ALTRI_RILEV_W1 = calcModAtt("D009", "G00101", 434, CU_MODATT_ALTRI_RILEV_MIN);
		
		// BASE 434
		
		// MODATT_GESTIONE_SICUREZZA_W2
		final double MODATT_GESTIONE_SICUREZZA_W2 = calcModAtt("D013", "G00101", 434, CU_MODATT_GESTIONE_SICUREZZA_MIN);
		
		// MODATT_IMPATTO_AMBIENT_W2
		final double MODATT_IMPATTO_AMBIENT_W2 = calcModAtt("D011", "G00101", 434, CU_MODATT_IMPATTO_AMBIENT_MIN);
		
		// MODATT_REDAZ_CARTE_W2
		final double MODATT_REDAZ_CARTE_W2 = calcModAtt("D010", "G00101", 434, CU_MODATT_REDAZ_CARTE_MIN);
		
		// W_QZ_MODATT_ANALISI_PETRO_W2
		final double W_QZ_MODATT_ANALISI_PETRO_W2 = calcModAtt("D008", "G00101", 434, CU_QZ_MODATT_ANALISI_PETRO_MIN);
		
		// W_QZ_MODATT_DIR_GEO_W2
		final double W_QZ_MODATT_DIR_GEO_W2 = calcModAtt("D003", "G00101", 434, CU_QZ_MODATT_DIR_GEO_MIN);
		
		// W_QZ_MODATT_PROG_ESEC_W2
		final double W_QZ_MODATT_PROG_ESEC_W2 = calcModAtt("D002", "G00101", 434, CU_QZ_MODATT_PROG_ESEC_MIN);
		
		// W_QZ_MODATT_PROG_MASS_W2
		final double W_QZ_MODATT_PROG_MASS_W2 = calcModAtt("D001", "G00101", 434, CU_QZ_MODATT_PROG_MASS_MIN);
		
		// W_QZ_MODATT_RILEV_GEO_W2
		final double W_QZ_MODATT_RILEV_GEO_W2 = calcModAtt("D007", "G00101", 434, CU_QZ_MODATT_RILEV_GEO_MIN);
		
		// PESO
		final double PESO = (100 - (
				getDoubleValue("D00102NEW") + getDoubleValue("D00202NEW") + getDoubleValue("D00302NEW") + 
				getDoubleValue("D00402NEW") + getDoubleValue("D00502NEW") + getDoubleValue("D00602NEW") + 
				getDoubleValue("D00702NEW") + getDoubleValue("D00802NEW") + getDoubleValue("D00902NEW") + 
				getDoubleValue("D01002NEW") + getDoubleValue("D01102NEW") + getDoubleValue("D01202NEW") + 
				getDoubleValue("D01302NEW") 
		))/100;
		
		// The provincial differential is rounded to 4 decimals before it multiplies TEMPO and PESO
		// in QZ_MACRO_GEO_9. Changing the rounding changes that regression input.
		final double df2red = CalcoliUtili.roundSas8(this.getSommaDifferenzialiProvinciali(SystemPath.FILE_DIFFERENZIALI_PROVINCIALE_REDDITO, "B00101", new String[]{"B00101"},false,true),4);	
	
		// TEMPO a seconda che codice fiscale o partita iva 
		double TEMPO = 0;
		double FAT_CORR = 0;
		if (isCodFisc()) {
			// Hours are capped at 50 per week and weeks at 48 times getPonderazioneMesi(), and
			// each is scaled to a 0..1 fraction, so FAT_CORR lies between 0 and 1 for non-negative
			// inputs. Example: 40 hours and 44 weeks with a full-year ponderazione give 0.8 *
			// (44/48) ≈ 0.733, so TEMPO ≈ 1760.
			FAT_CORR = (min(50,getDoubleValue("D04401"))/50) * (min(48 * getPonderazioneMesi(),getDoubleValue("D04501"))/48);
			TEMPO = FAT_CORR * 2400;
		} else {
			// Here D04401 and D04501 are divided by A00501 before capping, so the caps apply per
			// unit of A00501, and TEMPO is multiplied back by A00501. If A00501 is zero the
			// divisions give NaN or Infinity in double arithmetic, and TEMPO and QZ_MACRO_GEO_9
			// carry that value.
			FAT_CORR = (min(50,getDoubleValue("D04401")/getDoubleValue("A00501"))/50) * (min(48 * getPonderazioneMesi(),getDoubleValue("D04501")/getDoubleValue("A00501"))/48);
			TEMPO = FAT_CORR * 2400*getDoubleValue("A00501");
		}
		// Se il maggior tempo e' presente e diverso da -1 lo aggiungo al tempo
		
		if ( posizione.get("MaggiorTempo") != null &&   
		    !((String)posizione.get("MaggiorTempo")).equalsIgnoreCase("-1") )
		{	
		   	TEMPO = TEMPO +  getDoubleValue("MaggiorTempo");
		}
		
		// QZ_MACRO_GEO_15
		variabiliReg.addElement(new Double(
				MODATT_GESTIONE_SICUREZZA_W1
				+W_QZ_MODATT_ANALISI_PETRO_W1
				+W_QZ_MODATT_DIR_GEO_W1
				+W_QZ_MODATT_PROG_ESEC_W1
				+W_QZ_MODATT_PROG_MASS_W1
				+W_QZ_MODATT_RILEV_GEO_W1
				+W_MODATT_PROGETTAZ_DIREZ_W1
				+MODATT_REDAZ_CARTE_W1));
		// QZ_MACRO_GEO_17
		variabiliReg.addElement(new Double(
				MODATT_GEORISORSA_W1
				+ MODATT_GESTIONE_SICUREZZA_W1 
				+ MODATT_IMPATTO_AMBIENT_W1 
				+ W_QZ_MODATT_ANALISI_PETRO_W1
				+ W_QZ_MODATT_DIR_GEO_W1
				+ W_QZ_MODATT_PROG_ESEC_W1
				+ W_QZ_MODATT_PROG_MASS_W1
				+ W_QZ_MODATT_RILEV_GEO_W1
				));
		// QZ_MACRO_GEO_18
		variabiliReg.addElement(new Double(
				MODATT_GESTIONE_SICUREZZA_W1 
				+ W_QZ_MODATT_ANALISI_PETRO_W1
				+W_QZ_MODATT_DIR_GEO_W1
				+W_QZ_MODATT_PROG_ESEC_W1
				+W_QZ_MODATT_PROG_MASS_W1
				+W_QZ_MODATT_RILEV_GEO_W1
			));
		// QZ_MACRO_GEO_19
		variabiliReg.addElement(new Double(
				W_QZ_MODATT_ANALISI_PETRO_W1
				+ W_QZ_MODATT_DIR_GEO_W1 
				+W_QZ_MODATT_PROG_MASS_W1
				+W_QZ_MODATT_RILEV_GEO_W1
				));
		// QZ_MACRO_GEO_22
		variabiliReg.addElement(new Double(
				MODATT_GESTIONE_SICUREZZA_W1 
				+ W_QZ_MODATT_ANALISI_PETRO_W1
				+W_QZ_MODATT_DIR_GEO_W1
				+W_QZ_MODATT_PROG_ESEC_W1
				+W_QZ_MODATT_PROG_MASS_W1
				+W_QZ_MODATT_RILEV_GEO_W1
			));
		// QZ_MACRO_GEO_20
		variabiliReg.addElement(new Double(
				MODATT_GESTIONE_SICUREZZA_W1 
				+ MODATT_IMPATTO_AMBIENT_W1 
				+ W_QZ_MODATT_ANALISI_PETRO_W1
				+ W_QZ_MODATT_DIR_GEO_W1
				+ W_QZ_MODATT_PROG_ESEC_W1
				+ W_QZ_MODATT_PROG_MASS_W1
				+ W_QZ_MODATT_RILEV_GEO_W1
				+ MODATT_REDAZ_CARTE_W1
			));
		// QZ_MACRO_GEO_21
		variabiliReg.addElement(new Double(
				MODATT_GEORISORSA_W1
				+ MODATT_GESTIONE_SICUREZZA_W1 
				+ W_QZ_MODATT_ANALISI_PETRO_W1
				+ W_QZ_MODATT_DIR_GEO_W1
				+ W_QZ_MODATT_PROG_ESEC_W1
				+ W_QZ_MODATT_PROG_MASS_W1
				+ W_QZ_MODATT_RILEV_GEO_W1
				+ MODATT_REDAZ_CARTE_W1
			));
		// QZ_MACRO_GEO_23
		variabiliReg.addElement(new Double(
				MODATT_GESTIONE_SICUREZZA_W1
				+ MODATT_IMPATTO_AMBIENT_W1 
				+ W_QZ_MODATT_ANALISI_PETRO_W1
				+ W_QZ_MODATT_DIR_GEO_W1
				+ W_QZ_MODATT_PROG_ESEC_W1
				+ W_QZ_MODATT_PROG_MASS_W1
				+ W_QZ_MODATT_RILEV_GEO_W1
			));
		// QZ_MACRO_GEO_24
		variabiliReg.addElement(new Double(
				MODATT_GEORISORSA_W1
				+ MODATT_GESTIONE_SICUREZZA_W1 
				+ MODATT_IMPATTO_AMBIENT_W1 
				+ MODATT_REDAZ_CARTE_W1 
				+ W_QZ_MODATT_ANALISI_PETRO_W1
				+ W_QZ_MODATT_DIR_GEO_W1
				+ W_QZ_MODATT_PROG_ESEC_W1
				+ W_QZ_MODATT_PROG_MASS_W1
				+ W_QZ_MODATT_RILEV_GEO_W1
			));
		// QZ_MACRO_GEO_25
		variabiliReg.addElement(new Double(
				W_MODATT_ALTRI_RILEV_W1
				+ MODATT_GESTIONE_SICUREZZA_W2
				+ MODATT_IMPATTO_AMBIENT_W2
				+ MODATT_REDAZ_CARTE_W2
				+ W_QZ_MODATT_ANALISI_PETRO_W2
				+ W_QZ_MODATT_DIR_GEO_W2
				+ W_QZ_MODATT_PROG_ESEC_W2
				+ W_QZ_MODATT_PROG_MASS_W2
				+ W_QZ_MODATT_RILEV_GEO_W2
			));
		
		// QZ_MACRO_GEO_1 : MODATT_GEORISORSA
		variabiliReg.addElement(new Double((calcModAtt("D012", "G00101", 532, CU_MODATT_GEORISORSA_MIN))));
		
		// QZ_MACRO_GEO_2 : MODATT_GESTIONE_SICUREZZA
		variabiliReg.addElement(new Double((calcModAtt("D013", "G00101", 637, CU_MODATT_GESTIONE_SICUREZZA_MIN))));

		// QZ_MACRO_GEO_3 : MODATT_IMPATTO_AMBIENT
		variabiliReg.addElement(new Double((calcModAtt("D011", "G00101", 976, CU_MODATT_IMPATTO_AMBIENT_MIN))));
		
		// QZ_MACRO_GEO_4 : MODATT_INDAGIN_GEOGNO
		variabiliReg.addElement(new Double((calcModAtt("D006", "G00101", 478, CU_MODATT_INDAGIN_GEOGNO_MIN))));
		
		// QZ_MACRO_GEO_5 : MODATT_REDAZ_CARTE
		variabiliReg.addElement(new Double((calcModAtt("D010", "G00101", 652, CU_MODATT_REDAZ_CARTE_MIN))));

		// QZ_MACRO_GEO_6 : MODATT_RELAZ_GEOL
		variabiliReg.addElement(new Double((calcModAtt("D005", "G00101", 529, CU_MODATT_RELAZ_GEOL_MIN))));
			
		// QZ_MACRO_GEO_7 :	(G00901 + G00801)*PESO
		variabiliReg.addElement(new Double((
				getDoubleValue("G00901") + 
				getDoubleValue("G00801")
			) * PESO));

		// QZ_MACRO_GEO_8 :	(G00501 + G00601 + G00701)*PESO
		variabiliReg.addElement(new Double((
				getDoubleValue("G00501") + 
				getDoubleValue("G00601") + 
				getDoubleValue("G00701")
			) * PESO));

		// QZ_MACRO_GEO_9 :	TEMPO*PESO*df2red
		variabiliReg.addElement(new Double(TEMPO * PESO * df2red));
		
		// QZ_MACRO_GEO_10 :	(G00501 + G00601 + G00701 + G00801 + G00901)*PESO
		variabiliReg.addElement(new Double((
				getDoubleValue("G00501") + 
				getDoubleValue("G00601") + 
				getDoubleValue("G00701") + 
				getDoubleValue("G00801") + 
				getDoubleValue("G00901")
			) * PESO));
		
		// QZ_MACRO_GEO_13 : MODATT_ALTRI_RILEV
		variabiliReg.addElement(new Double(calcModAtt("D009", "G00101", 434 , CU_MODATT_ALTRI_RILEV_MIN)));

		//QZ_MACRO_GEO_40
		variabiliReg.addElement(new Double(calcModAtt("D004", "G00101", 596 , CU_W_MODATT_PROGETTAZ_DIREZ_MIN)));
		//QZ_MACRO_GEO_54 : QZ_MODATT_PROG_ESEC
		variabiliReg.addElement(new Double(calcModAtt("D002", "G00101", 617 , CU_QZ_MODATT_PROG_ESEC_MIN)));
		return variabiliReg;
	}
	
	/**
	 * Funzione che serve per calcolare le variabili di modulazione dell'attività
	 * @param prefisso prefisso dei campi dell'attività
	 * @param campoCompensi campo dei compensi
	 * @param div divisore
	 * @param min minimo provinciale
	 * @return valore della variabile, 0 se il campo <prefisso>01NEW non e' positivo
	 */
	
	private double calcModAtt(String prefisso, String campoCompensi, double div, double min) throws Exception {
		double value = 0;
		// When <prefisso>01NEW is zero or negative, the variable is 0 and the provincial minimum
		// has no effect.
		if (getDoubleValue(prefisso + "01NEW") > 0) { 
			// The compensation share is G00101 * (<prefisso>02NEW / 100), divided by
			// <prefisso>01NEW to give a per-unit amount. It is raised to at least the provincial
			// minimum, then scaled by div and multiplied back by <prefisso>01NEW. Example: G00101 =
			// 10000, <prefisso>02NEW = 20, <prefisso>01NEW = 4 gives 500 per unit; with min = 300
			// and div = 469 the result is 4 * 500 / 469 ≈ 4.26.
			// The guard above stops a division by a zero or negative <prefisso>01NEW.
			value = getDoubleValue(prefisso + "01NEW") * (max(getDoubleValue(campoCompensi) * (getDoubleValue(prefisso + "02NEW")/100) / getDoubleValue(prefisso + "01NEW") , min)/div);
		}
		return value;
	}

	
	/***
	 * Ritorna lo strumento di calcolo del tipo di analisi discriminante.
	 * @return
	 */
	@Override
	public CalcoloDiscriminante getModuloCalcoloDiscriminante() {
		
		return new CalcoloDiscriminanteFunzioneFisher(this);
	}

	/**
	 * metodo che ritorna l'istanza di CaricatoreMatriciRegressione, indicando
	 * quale modulo debba la classe impiegare per costruire le matrici di
	 * regressione.
	 * 
	 * @return caricatore tramite il quale è possibile ottenere da cluster
	 *         specificato le sue matrici di regressione.
	 */
	@Override
	public CaricatoreMatrici getModuloCaricatoreMatriciRegressione() {
		return new CaricatoreMatriciRegrDirettoPerCluster(this);
	}

    /**
     * Ritorna il modulo di ventilazione, il modulo deve essere di quelli del package
     * motore.calcolo.ventili.caricamento
     * @return
     */
	@Override
	public CaricatoreVentili getModuloCaricatoreVentili(){
		return new CaricatoreVentiliDiretto(this);
	}
	
    @Override
    protected TipologiaScorporo getTipologiaScorporo(){
    	// No scorporo is applied, which is consistent with the null modules and the null list of
    	// variables to scorporare returned below.
    	return TipologiaScorporo.SCORPORO_ASSENTE;
    }
   
    @Override
    protected int[] getElencoProgressiviVariabiliRegressioneDaScorporare(){
    	// Null rather than an empty array, matching SCORPORO_ASSENTE.
    	return null;
    }
    
    
    /**
     * Questo metodo deve salvataggio dei campi che sono presenti in moduloAggi,
     * posso avere anche più di un modulo, ad esempio uno riservato al calcolo
     * dell'aggiuntivo di autosufficenza e l'altro da posizione
     * usato solo quando la tipologia inclusioneAggiuntivi e partizioneIn
     * per cui servono alcuni campi di variabili aggiuntivo di aggiuntivo
     *  
     * @return
     */
    @Override
    protected ISalvaCampiAggi getModuloSalvaCampiAggi(){
    	return null;
    }
    
    /**
     * Elementi che rappresenta l'insieme degli aggiuntivi
     * @return
     */
    @Override
    protected IAggiCalcolabili getModuloAggiCalcolabili(){
    	return null;
    	
    };
    
    /**
     * Metodo che calcola il coefficiente dello scorporo, devo fare attenzione a
     * non calcolare il coefficiente se non in caso di calcolo della regressione
     * @return
     */
    @Override
    protected ICoefficienteScorporo getModuloCalcoloCoefficienteScorporo(){
    	return null;
    };
	
    /**
     * Metodologia da impiegare per lo scorporo dei valori
     * @return
     */
    @Override
    protected IMetodologiaScorporaValori getModuloMetodologiaScorporaValori(){
    	return new MetodologiaScorporaValoriNoApprox();
    };
  

	@Override
	public String getCodiceOldCampoOreSettimanali() {
		// The weekly hours field is the same one capped at 50 in the TEMPO calculation.
		return "D04401";
	}

	@Override
	public String getCodiceOldCampoSettimaneNellAnno() {
		// The weeks-in-year field is the same one capped at 48 times the month weighting in the
		// TEMPO calculation.
		return "D04501";
	}
}
