/*
 * Validates a batch of fixed-width sector-study records from a ColloquioUnico and turns each
 * problem into an Anomalia that is written as a diagnostic line on the Trace. liquidaRecord drives
 * a batch: settaValori splits the records by first character into per-type vectors, verifica_ST
 * groups each S record with its T records in h_Studi, and controlla_ST builds a Posizione for each
 * group and runs formal, arithmetic and declaration cross-checks. Every check appends to the
 * shared v_anomalie, and many steps stop once it is non-empty. verificaParametri handles U records
 * and writes into a vector the caller supplies. Helpers such as isStudioDaImpresa read the field
 * posizione, so controlla_ST must set it first.
 */
package zallavo.IDTE.studi2014.telematico.parametri.studi;

import zallavo.IDTE.studi2014.telematico.common.Logger;
import zallavo.IDTE.studi2014.telematico.parametri.anomalie.Anomalia;
import zallavo.IDTE.studi2014.telematico.parametri.anomalie.ControlloFormaleException;
import zallavo.IDTE.studi2014.telematico.parametri.campi.CodAttModel;
import zallavo.IDTE.studi2014.telematico.parametri.campi.CodFiscModel;
import zallavo.IDTE.studi2014.telematico.parametri.campi.GericoModel;
import zallavo.IDTE.studi2014.telematico.parametri.campi.ProgressivoStudioModel;
import zallavo.IDTE.studi2014.telematico.parametri.campi.RangeNumericModel;
import zallavo.IDTE.studi2014.telematico.parametri.libreria.gerico.UtilityGerico;
import zallavo.IDTE.studi2014.telematico.parametri.modelSession.ChiaveAnnotazione;
import zallavo.IDTE.studi2014.telematico.parametri.modelSession.ChiaveStudio;
import zallavo.IDTE.studi2014.telematico.parametri.modelSession.Posizione;
import zallavo.IDTE.studi2014.telematico.parametri.utility.CreaChiave;
import zallavo.IDTE.studi2014.telematico.parametri.utility.MetodiUtili;
import zallavo.IDTE.studi2014.telematico.testing.TestInvisibile;

import it.zallavo.entrate.sco.common.v1.Trace;
import it.zallavo.entrate.sco.modUNICO2014.ColloquioUnico;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

/**
 * Classe principale per la validazione degli StudideSettore
 */

public class ModSettorePerParametri {
	/**
	 * Maps the ChiaveStudio of each S record to a Vector holding that S record followed by the T
	 * records with the same key. verifica_ST builds it fresh, verificaTipoReddito_ST and
	 * controlla_ST read it, and controlla_ST empties each stored vector as it finishes. It stays
	 * null until verifica_ST gets past its early returns.
	 */
	private Hashtable h_Studi = null;
	/**
	 * Records of types Q, R, S, T, U and X, filled by settaValori from the first character of each
	 * record; verifica_ST and associaRecordST remove S, T and X entries as they are matched or
	 * rejected.
	 */
	private Vector v_recordQ;
	private Vector v_recordR;
	private Vector v_recordS;
	private Vector v_recordT;
	private Vector v_recordU;
	private Vector v_recordX;
	/**
	 * The raw record list from ColloquioUnico.getRecords(); modificaRecord_SR replaces its R and S
	 * strings in place, and liquidaRecord hands it to AreaColloquioStudi.
	 */
	private Vector v_recordStudi;
	/**
	 * Working group for controlla_ST, which assigns it the very vector stored in h_Studi, so
	 * clearing it also clears the map entry; verifica_QR appends to it as well.
	 */
	private Vector v_studi;
	/**
	 * Both come from ColloquioUnico in settaValori and are passed to Anomalia.getRecordDgn when
	 * diagnostics are written.
	 */
	private boolean b_bancheEPoste = false;
	private boolean b_confermaErrori = false;
	/**
	 * Only read in this class, so it keeps its false default: verifica_ST then discards X records
	 * matched to an S key, verificaStudi takes the controlla_ST path, and controlla_QR is not
	 * reached.
	 */
	private boolean b_annotazioneSeparata = false;

	private int maxLivelloErrore = 0;
	/**
	 * Collects every Anomalia for the current call. settaValori creates a new vector for each
	 * liquidaRecord call, while verificaParametri adopts the caller's vector. Tests of its size
	 * act as gates, so an anomaly from any earlier step stops verificaStudi, verifica_QR and the
	 * position building in verificaParametri.
	 */
	private Vector v_anomalie = null;
	/**
	 * Starting capacity of the StringBuffer created in scriviAnomalie.
	 */
	private final static int initialCapacity = 1000;
	private boolean nonConforme_Q = false;
	private boolean nonConforme_S = false;
	private boolean nonConforme_U = false;
	/**
	 * Position being checked. controlla_ST and verificaParametri assign it; isStudioForfettario,
	 * isStudioDaImpresa, presenzaCauseEsclusione, verifica_StudiDichiarazione and
	 * verifica_QuoteCollaboratori read it instead of a parameter, and controlla_ST sets it back to
	 * null after each group.
	 */
	Posizione posizione = null;
	private Vector v_test = null;
	/**
	 * Number of S groups stored in h_Studi by verifica_ST, reset at each of its calls and used
	 * only in progress messages, as cont_posizioni_param is for U positions.
	 */
	private int cont_posizioni = 0;
	private int cont_posizioni_param = 0;

	/**
	 * Turns on console progress lines and the per-position text written through
	 * Logger.scriviOutputTest.
	 */
	public boolean stampaMsg = false;
	/**
	 * Bit flags from getFlag_Forfetario, read by isStudioForfettario: bit value 1 for business
	 * income and bit value 2 for self-employment income.
	 */
	private int info_forfettario;
	// vale true quando sono presenti almeno un Q o un R ed un S o un T
	private static boolean presenza_ST = false;
	
	/**
	 * When true, eseguiControlliAggiuntiviDaGerico returns true at once, and
	 * verificaTipoReddito_ST and eseguiControlliAggiuntivi are skipped.
	 */
	public boolean test5000  = false;
	/**
	 * Makes scriviAnomalie also pass each diagnostic line to TestInvisibile.
	 */
	public boolean testInvisibile  = false;
	
	/**
	 * Target file for the per-position text; liquidaRecord_invisibile replaces it with a suffixed
	 * name that stays for later calls.
	 */
	public String nomeFile_Calcolo  = "OutputCalcolo.txt";
	public String nomeFile_CalcoloDich  = "OutputCalcoloDich.txt";
	
	// Flag che indica se verranno eseguiti i controlli di interrogazione unico 
	private boolean eseguiControlliUnico = false;

	/**
	 * Result of liquidaRecord, built from v_recordStudi; scriviAnomalie raises its maximum error
	 * level to the highest severity it writes.
	 */
	public AreaColloquioStudi areaColloquioStudi;

	/**
	 * Declaration data for the current call, set by liquidaRecord or verificaParametri; every
	 * comparison with declaration totals reads from it.
	 */
	private ColloquioUnico colloquioUnico;

	/**
	 * Gates the declaration cross-checks and the additional checks. presenzaCauseEsclusione and
	 * verifica_StudiDichiarazione set it to false on exclusion or inapplicability flags, and only
	 * liquidaRecord_test_2005 assigns it again, so later groups on the same instance skip those
	 * checks too.
	 */
	private boolean attivaControlliDichStudi = true;

	/**
	 * Receives diagnostic lines and the count of rejected packets from scriviAnomalie.
	 */
	private Trace mTrace;

	/**
	 * Stores only the trace; records, flags and vectors are set up by liquidaRecord or
	 * verificaParametri, one of which must run before any check.
	 */
	public ModSettorePerParametri(Trace trace) {
		mTrace = trace;
	}

	private void acquisisciDatiColloquio(Posizione posizione) {
	}

	/**
	 * Checks that S, T and X records belong to the taxpayer of the Q record. An S record with a
	 * different fiscal code is dropped together with its T and X records when its income type is
	 * 2; with any other type the method adds anomaly 813 and stops. Any T or X record with a
	 * different fiscal code also adds 813 and stops, so verifica_ST runs only when every check
	 * passes.
	 */
	private void associaRecordST(ChiaveAnnotazione chiaveRecordQ) {
		String codiceFiscaleRecordQ = chiaveRecordQ.getCodiceFiscale();
		String codiceFiscaleRecordS = null;
		for (int i = 0; i < v_recordS.size(); i++) {
			codiceFiscaleRecordS = CreaChiave.getCodFisc((String) v_recordS.elementAt(i));
			if (codiceFiscaleRecordQ.equalsIgnoreCase(codiceFiscaleRecordS)) {
			} else {
				if (CreaChiave.getTipoReddInModDich((String) v_recordS.elementAt(i)) == 2) {
					// Non esiste alcuna dichiarazione per il r comunicato : il
					// record S viene eliminato
					v_recordS.removeElementAt(i);
					// Stepping back after the removal keeps the index on the element that moved
					// into this slot; the T and X loops below use the same pattern.
					i--;
					// codiceFiscaleRecordS still holds the removed S record's code, so every T and
					// X record of that taxpayer is removed as well.
					for (int j = 0; j < v_recordT.size(); j++) {
						if (codiceFiscaleRecordS.equalsIgnoreCase(CreaChiave.getCodFisc((String) v_recordT.elementAt(j)))) {
							v_recordT.removeElementAt(j);
							j--;
						}
					}
					for (int y = 0; y < v_recordX.size(); y++) {
						if (codiceFiscaleRecordS.equalsIgnoreCase(CreaChiave.getCodFisc((String) v_recordX.elementAt(y)))) {
							v_recordX.removeElementAt(y);
							y--;
						}
					}
				} else {
					// Non esiste una dichiarazione per lo studio comunicato
					// (in questo caso elimina l'intera chiave dell'annotazione
					// senza controllare se esistono record S , T e X incapsulati)
					v_anomalie.addElement(new Anomalia(new ChiaveStudio(codiceFiscaleRecordQ), "S", "scarto", "813"));
					return;
				}
			}
		}
		// At this point every remaining S record shares the Q fiscal code, so checking T and X
		// records against it leaves verifica_ST with records of one taxpayer.
		for (int i = 0; i < v_recordT.size(); i++) {
			if (codiceFiscaleRecordQ.equalsIgnoreCase(CreaChiave.getCodFisc((String) v_recordT.elementAt(i)))) {
			} else {
				// Non esiste una dichiarazione per lo studio comunicato
				// (in questo caso elimina l'intera chiave dell'annotazione
				// senza controllare se esistono record S , T e X incapsulati)
				v_anomalie.addElement(new Anomalia(new ChiaveStudio(codiceFiscaleRecordQ), "T", "scarto", "813"));
				return;
			}
		}
		for (int i = 0; i < v_recordX.size(); i++) {
			if (codiceFiscaleRecordQ.equalsIgnoreCase(CreaChiave.getCodFisc((String) v_recordX.elementAt(i)))) {
			} else {
				// Non esiste una dichiarazione per lo studio comunicato
				// (in questo caso elimina l'intera chiave dell'annotazione
				// senza controllare se esistono record S , T e X incapsulati)
				v_anomalie.addElement(new Anomalia(new ChiaveStudio(codiceFiscaleRecordQ), "X", "scarto", "813"));
				return;
			}
		}
		verifica_ST();
	}

	private void controlla_QR() throws IllegalArgumentException {
	}

	/**
	 * Controlla i vettori di record relativi agli studi contenuti nella
	 * HashTable.
	 * 
	 */
	private void controlla_ST() throws IllegalArgumentException {
		// For each group in h_Studi, the first record, the S record, supplies fiscal code,
		// activity code, progressive and year, validated in that order; a
		// ControlloFormaleException from any of them adds an anomaly on type S carrying the
		// failing model, empties the group and moves on. A group that passes becomes a Posizione
		// that is reported and cross-checked. An IllegalArgumentException, including a
		// NumberFormatException from parsing a field, is rethrown for liquidaRecord.
		String codiceFiscaleStudio = null;
		Enumeration enumeration = h_Studi.keys();
		int cont_p = 0;
		ChiaveStudio key_studio = null;
		String str = null;
		while (enumeration.hasMoreElements()) {
			key_studio = null;
			v_studi = (Vector) h_Studi.get(enumeration.nextElement());
			// Groups are never empty here because verifica_ST stores only groups holding an S
			// record and at least one T record.
			codiceFiscaleStudio = CreaChiave.getCodFisc((String) v_studi.elementAt(0));
			CodFiscModel codiceFiscaleModel = new CodFiscModel("CodiceFiscale", "Codice fiscale", true);
			try {
				codiceFiscaleModel.setValore(codiceFiscaleStudio);
			} catch (ControlloFormaleException cfe) {
				v_anomalie.addElement(
					new Anomalia(CreaChiave.getChiaveDoc((String) v_studi.elementAt(0)), "S", codiceFiscaleModel));
				v_studi.removeAllElements();
				continue;
			}
			try {
				// La variabile codiceAtt è inizializzata alla classe CreaChiave
				CreaChiave.codAtt.setValore(CreaChiave.getCodAtt((String) v_studi.elementAt(0)));
			} catch (ControlloFormaleException cfe) {
				v_anomalie.addElement(
					new Anomalia(CreaChiave.getChiaveDoc((String) v_studi.elementAt(0)), "S", CreaChiave.codAtt));
				v_studi.removeAllElements();
				continue;
			}
			ProgressivoStudioModel progStudio =
				new ProgressivoStudioModel("Progressivo", "Numero progressivo unita' produttiva", 2, 1, 99);
			try {
				progStudio.setValore(CreaChiave.getProg((String) v_studi.elementAt(0)));
			} catch (ControlloFormaleException cfe) {
				v_anomalie.addElement(
					new Anomalia(CreaChiave.getChiaveDoc((String) v_studi.elementAt(0)), "S", progStudio));
				v_studi.removeAllElements();
				continue;
			}

			RangeNumericModel anno = new RangeNumericModel("Anno", "Anno modello", 4, 2010, 2010);
			RangeNumericModel tipoReddito = null;
			try {
				anno.setValore(CreaChiave.getAnno((String) v_studi.elementAt(0)));
			} catch (ControlloFormaleException cfe) {
				v_anomalie.addElement(
					new Anomalia(CreaChiave.getChiaveDoc((String) v_studi.elementAt(0)), "S", anno));
				v_studi.removeAllElements();
				continue;
			}
			try {
				String t_Reddito = "";
				String codAtt = CreaChiave.codAtt.getValue();
				key_studio = CreaChiave.getChiaveDoc((String) v_studi.elementAt(0));
				// Studi con doppio quadro contabile e con il campo
				// 'Tipo di reddito'
				// a 2008 valorizzato
				if (UtilityGerico.hasDoppioQuadroContabile(key_studio.getCodiceStudio())
					&& CreaChiave.getTipoRecord((String) v_studi.elementAt(0)).equals("S")) {
					// For studies with a double accounting section, the S record's income type
					// read by getTipoReddito2008 is validated and stored on the key;
					// isStudioDaImpresa later treats such a study as business income only when
					// that type is 1.
					tipoReddito = new RangeNumericModel("TipRedd", "Tipologia di reddito", 1, 1, 2);
					t_Reddito = CreaChiave.getTipoReddito2008((String) v_studi.elementAt(0));
					tipoReddito.setValore(t_Reddito);
				}

				// For other studies t_Reddito stays empty, so the key keeps the income type
				// ChiaveStudio gave it.
				if (!t_Reddito.equals("")) {
					key_studio.setTipoReddito(Integer.parseInt(t_Reddito));
				}
				posizione = new Posizione(key_studio, "S");

				if (stampaMsg) {
					MetodiUtili.printLine("Posizione CF : " + key_studio.getCodiceFiscale() + " prima del calcolo");
				}
				// ordinaT works on a copy and moves the T record that holds the multiple-section
				// counter code to second place, so leggiRecords reads it first among the T
				// records.
				Vector recordLettiOrdinati = ordinaT(v_studi, posizione.getCodiceNumeroQM());
				posizione.leggiRecords(recordLettiOrdinati);

				System.out.println("CODICE STUDIO >>>>>  " + CreaChiave.codAtt.getCodiceStudio() );
				posizione.getCampo("CodiceStudio").setValore(CreaChiave.codAtt.getCodiceStudio());
				
				if (CreaChiave.codAtt.getCodiceStudio().toUpperCase().equals("UM44U")) {
					System.out.println("CODICE STUDIO >>>>>  " + CreaChiave.codAtt.getCodiceStudio() );
				}
				
				// Anomaly 800 goes into the position's own list, which makes the size test below
				// take the 'Presenza Anomalie' branch and skips the calculation.
				if (verificaIncoerenzaCodiceQM(posizione)) {
					Anomalia anomalia = new Anomalia(posizione.getChiave(), posizione.getTipoRecord(), "scarto_confermabile", "800");
					
					posizione.getMessaggioErrore().addElement(anomalia);
				}
				
				// The calculation runs only for an error-free, non-questionnaire, non-flat-rate
				// position without exclusion causes; the other cases write an explanatory header
				// into v_out instead.
				if (posizione.getMessaggioErrore().size() == 0) {
					if (!posizione.isQuestionario()) {
						if (isStudioForfettario()) {
							posizione.v_out = new Vector();
							str = "***************************************************************************";
							posizione.v_out.addElement(str);
							str = "Codice Fiscale / Partita Iva : " + posizione.getChiave().getCodiceFiscale();
							posizione.v_out.addElement(str);
							str = "Codice Studio : " + posizione.getChiave().getCodiceStudio()+
							      " Codice Attivita' : " + posizione.getChiave().getCodiceAttivita()+
							      " Progressivo : " + posizione.getChiave().getProgressivo();							
							posizione.v_out.addElement(str);
							str = "***************************************************************************";
							posizione.v_out.addElement(str);								
							str = "Calcolo non effettuato - Utente forfettario";
							posizione.v_out.addElement(str);
							
						} else {
							// presenzaCauseEsclusione may switch off attivaControlliDichStudi,
							// which then also skips the cross-checks below for this group and
							// later ones.
							if (!presenzaCauseEsclusione()) {
								if (eseguiControlliAggiuntiviDaGerico(posizione)) {
								}
							}
						}
					} else {
						posizione.v_out = new Vector();
						str = "***************************************************************************";
						posizione.v_out.addElement(str);
						str = "Codice Fiscale / Partita Iva : " + posizione.getChiave().getCodiceFiscale();
						posizione.v_out.addElement(str);
						str = "Codice Studio : " + posizione.getChiave().getCodiceStudio()+
						      " Codice Attivita' : " + posizione.getChiave().getCodiceAttivita()+
						      " Progressivo : " + posizione.getChiave().getProgressivo();							
						posizione.v_out.addElement(str);
						str = "***************************************************************************";
						posizione.v_out.addElement(str);								
						str = "Calcolo non effettuato - Studio di settore di tipo 'questionario'";									
						posizione.v_out.addElement(str);						
					}
				} else {
					posizione.v_out = new Vector();
					str = "***************************************************************************";
					posizione.v_out.addElement(str);
					str = "Codice Fiscale / Partita Iva : " + posizione.getChiave().getCodiceFiscale();
					posizione.v_out.addElement(str);
					str = "Codice Studio : " + posizione.getChiave().getCodiceStudio()+
					      " Codice Attivita' : " + posizione.getChiave().getCodiceAttivita()+
					      " Progressivo : " + posizione.getChiave().getProgressivo();							
					posizione.v_out.addElement(str);
					str = "***************************************************************************";
					posizione.v_out.addElement(str);								
					str = "Presenza Anomalie";									
					posizione.v_out.addElement(str);	
				}	
				// cont_p is 0 only for the first group handled here, so that group passes false as
				// the last argument to scriviOutputTest and every later group passes true.
				if (stampaMsg){
					if (posizione.v_out != null && posizione.v_out.size() > 0){
						if (cont_p > 0){
							Logger.scriviOutputTest(posizione.v_out, nomeFile_Calcolo, true );
						}
						else{
							Logger.scriviOutputTest(posizione.v_out, nomeFile_Calcolo, false);		
						}
					}	
					
				}
				
				// Errors gathered inside the Posizione while its records were read are copied into
				// the shared list in their order.
				Vector v_appo_anomalie = posizione.getMessaggioErrore();
				if (v_appo_anomalie.size() > 0) {
					for (int i = 0; i < v_appo_anomalie.size(); i++) {
						v_anomalie.addElement(v_appo_anomalie.elementAt(i));
					}
				}
				// Questionnaire studies skip both the declaration cross-checks and the additional
				// checks; test5000 skips only the additional ones.
				if (!posizione.isQuestionario()) {
					if(attivaControlliDichStudi)
						verifica_StudiDichiarazione(posizione);
					// Esegue i controlli aggiuntivi
					if (!test5000 && attivaControlliDichStudi) {
						eseguiControlliAggiuntivi(posizione);
					}

				}
				
				cont_p++;
				// Clearing posizione keeps helpers that read it from seeing this group, and
				// clearing v_studi below also empties the h_Studi entry.
				posizione = null;
				if (stampaMsg) {
					MetodiUtili.printLine("Posizione relative a Studi elaborate : " + cont_p + " su " + cont_posizioni + " CF : " + key_studio.getCodiceFiscale() + " Prog : " + key_studio.getProgressivo());
				}
				v_studi.removeAllElements();
			} catch (ControlloFormaleException cfe) {
				// tipoReddito is assigned only for double-accounting S records, so for other
				// studies this anomaly carries a null model.
				v_anomalie.addElement(
					new Anomalia(CreaChiave.getChiaveDoc((String) v_studi.elementAt(0)), "S", tipoReddito));
				v_studi.removeAllElements();
			} catch (IllegalArgumentException iae) {
				// Rethrown with only the message; liquidaRecord catches it and records anomaly 127
				// keyed on the first input record.
				throw new IllegalArgumentException(iae.getMessage());
			}
		}
		
	}

	/**
	 * Ritorna vero se esistono campi valorizzati nel quadro multiplo
	 * @param posizione
	 * @return
	 */
	private boolean isQuadroMultiploCompilato(Posizione posizione) {
		// Returns true at the first element whose field exists in the position and holds a
		// non-default value; codes the position does not know give null and are passed over. An
		// entry shorter than six characters throws StringIndexOutOfBoundsException.
		String codiceCampo = null;
		GericoModel gm = null;
		Vector elementiQM = posizione.getQuadroMultiplo();
		for (int i = 0; i < elementiQM.size(); i++) {
			// codice del campo: primi 6 caratteri del secondo elemento, senza spazi
			codiceCampo = ((String[])elementiQM.elementAt(i))[1].substring(0,6).trim();
			gm = posizione.getCampo(codiceCampo);
			if (gm != null && !gm.isValorePredefinito()) {
				return true;				
			}
		}
		return false;
	}

	/**
	 * Concatena i dati passati, separati da '*', nella stringa dei campi d'errore
	 * 
	 */
	private String costruisci_msg_err(String nome_campo_dich, long val_campo_dich, String nome_campo_studi, String val_campo_studi) {
		// Produces the four-part string Anomalia receives as its field list, e.g. ('RG2 Col.2',
		// 1500, 'F00101+F00801', '1498') gives 'RG2 Col.2*1500*F00101+F00801*1498'.
		return nome_campo_dich + "*" + String.valueOf(val_campo_dich) + "*" + nome_campo_studi + "*" + val_campo_studi;
	}

	/**
	 * Esegue i controlli aggiuntivi sugli studi di settore e sui 
	 * dati della dichiarazione
	 * 
	 */
	public void eseguiControlliAggiuntivi(Posizione posizione) {
		// Controlla le percentuali di lavoro prevalente solo se
		// lo studio NON è un evoluto 2010
		if (!UtilityGerico.isStudioEvolutoAnno(posizione.getChiave().getCodiceStudio(), 2010)) {
			// verifica_LavoroPrevalente adds anomaly 405 for each worker category whose percentage
			// per person falls below 50.
			verifica_LavoroPrevalente(posizione);			
		}
		// Se lo studio è da Reddito di Impresa effettua  anche il controllo dei costi e ricavi
		// della sezione I dello studio
		if(isStudioDaImpresa())
	   	verifica_CostiRicavi(posizione);
		
		} 
		
		

	private double getValoreCampo(Posizione p, String codiceCampo) {
			// Parses the field as a double. If getCampo returns null for a missing field, this
			// throws NullPointerException; a non-numeric value throws NumberFormatException, which
			// is an IllegalArgumentException and so reaches liquidaRecord's 127 handling when
			// raised under controlla_ST.
			return Double.parseDouble(p.getCampo(codiceCampo).getValue());
		}

	/**
	 * Questo metodo esegue tutti i controlli statistici da Generatore
	 * 
	 * @param Un
	 *            oggetto Posizione
	 * @return true se tutti i controlli esito positivo false altrimenti
	 */
	public boolean eseguiControlliAggiuntiviDaGerico(Posizione posizione) {
		// per i test dei 5000
		if (test5000) {
			return true;
		}

		
		// isStudioDaImpresa reads the field posizione, not the parameter, so this relies on both
		// being the same object, as in controlla_ST. Business studies use the income balance of
		// verifica_RedditoImpresa, all others the fee balance of verifica_CostiCompensi.
		boolean rit = false;
		// Studio da Reddito di Impresa
		if (isStudioDaImpresa()) {
			rit = verifica_RedditoImpresa(posizione);
			// Studio da Reddito di Lavoro Autonomo
		} else {
			rit = verifica_CostiCompensi(posizione);
		}

		return rit;
	}
		/**
	 * Questo metodo esegue i controlli aggiuntivi della sezione parametri
	 * 
	 * @param Un
	 *            oggetto Posizione
	 */
	public void eseguiControlliAggiuntiviParametri(Posizione posizione) {
		// Called only for self-employment U positions. The percentage check runs every time; the
		// comparison with declaration totals and the section IV check run only while
		// attivaControlliDichStudi holds.
		verifica_PercentualiAttivitaParametri(posizione);
		if ( attivaControlliDichStudi ) {
			verifica_UnicoParametri(posizione);
			verificaPresenzaSezIV(posizione);
		}
	}

	public static String getDataVersione() {
		return  "24092014";
	}

	/**
	 * 
	 * Metodo che restituisce la stringa che identifica il programma
	 */
	public static String getDescrizione() {
		return " Studi di Settore  vers. 1.0.2 del 24/09/2014";
	}

	public static boolean getPresenza_ST() {
		return presenza_ST;
	}

	public boolean getStampaMsg() {
		return stampaMsg;
	}

	/**
	 * 
	 * Metodo che restituisce il numero identificativo della versione
	 */
	public static String getVersione() {
		return "010002";
	}

	/**
	 * Ritorna vero se lo studio è di tipo forfettario 
	 * 
	 * @return true se lo studio è di tipo forfettario 
	 *          false altrimenti
	 */
	private boolean isStudioForfettario() {
		int modello;
		// Zero means no flat-rate flag. Otherwise the declaration model of the field posizione
		// decides which bit is tested; models 2, 5, 7, 9, 11 and any unlisted number give false.
		if (info_forfettario > 0) {
			modello = posizione.getModelloDichiarazione();
			switch (modello) {
				case 1 :
				case 4 : 
				case 8 : {
					// 0 bit = 1 reddito d'impresa
					// 1 bit = 2 reddito di lavoro autonomo					
				    // Models 1, 4 and 8 test the business bit. For example, info_forfettario 3
				    // makes them flat-rate, and so does 1, but 2 does not.
				    if ( (info_forfettario & 1) > 0 ) {					
						return true;
					}
					return false;
				}
				case 3 :
				case 6 :
				case 10 : {
					// 0 bit = 1 reddito d'impresa
					// 1 bit = 2 reddito di lavoro autonomo					
				    // Models 3, 6 and 10 test the self-employment bit. For example,
				    // info_forfettario 2 or 3 makes them flat-rate.
				    if ( (info_forfettario & 2) > 0 ) {					
						return true;
					}
					return false;
				}
				case 2 :
				case 5 :
				case 7 :
				case 9 :
				case 11 :
					break;						
			}
		}

		return false;
	}

	/**
	 * Ritorna vero se lo studio della posizione in elaborazione è di tipo da
	 * reddito di impresa
	 * 
	 * @return true se lo studio è di tipo reddito di impresa 
	 *          false altrimenti
	 */
	private boolean isStudioDaImpresa() {

		// True only when the declaration model's income type is 1 and UtilityGerico does not mark
		// the study as self-employment. Studies with a double accounting section also need the
		// key's income type, set in controlla_ST, to be 1: such a study with type 2 returns false,
		// so verifica_CostiCompensi is used for it.
		boolean ritorno = false;
		
		if ( CreaChiave.getTipoReddInModDich(posizione.getModelloDichiarazione()) == 1 &&
			 !UtilityGerico.isLavoroAutonomo(posizione.getChiave().getCodiceStudio()) ) {
				 if ( UtilityGerico.hasDoppioQuadroContabile(posizione.getChiave().getCodiceStudio()) ) {
			   if(posizione.getChiave().getTipoReddito() == 1)
				   			ritorno = true;
		     }
			 else
				   ritorno = true;
		   }
		return ritorno;
		}

	private boolean presenzaCauseEsclusione() {
		// Exclusion flag values 2, 3, 5, 6, 7, 8 and 11 count as exclusion causes, read from the F
		// flag for business-income models and from the G flag for self-employment ones. A match
		// also turns off attivaControlliDichStudi for the rest of the instance. Values 1, 4, 9 and
		// 10 are handled by verifica_StudiDichiarazione with anomaly 410.
		boolean ritorno = false;

		if (CreaChiave.getTipoReddInModDich(posizione.getModelloDichiarazione()) == 1) {
			if (colloquioUnico.getFlag_Esclusione_Studi_F() == 2
		         || colloquioUnico.getFlag_Esclusione_Studi_F() == 3
		         || colloquioUnico.getFlag_Esclusione_Studi_F() == 5
		         || colloquioUnico.getFlag_Esclusione_Studi_F() == 6
		         || colloquioUnico.getFlag_Esclusione_Studi_F() == 7
		         || colloquioUnico.getFlag_Esclusione_Studi_F() == 8
		         || colloquioUnico.getFlag_Esclusione_Studi_F() == 11) {
				attivaControlliDichStudi = false;
				ritorno = true;
			}
		} else if (CreaChiave.getTipoReddInModDich(posizione.getModelloDichiarazione()) == 2
			&& (colloquioUnico.getFlag_Esclusione_Studi_G() == 2
		         || colloquioUnico.getFlag_Esclusione_Studi_G() == 3
		         || colloquioUnico.getFlag_Esclusione_Studi_G() == 5
		         || colloquioUnico.getFlag_Esclusione_Studi_G() == 6
		         || colloquioUnico.getFlag_Esclusione_Studi_G() == 7
		         || colloquioUnico.getFlag_Esclusione_Studi_G() == 8
		         || colloquioUnico.getFlag_Esclusione_Studi_G() == 11)
		         ) {
			attivaControlliDichStudi = false;
			ritorno = true;
		}

		return ritorno;
	}

	/**
	 * Metodo che
	 *  - inizializza la struttura interna l'Area Colloqui Studi con la struttura
	 *   dei record di tipo S,T,X
	 *  - esegue tutti i controlli formali e numerici degli studi di settore
	 *  - restituisce il risultato in una istanza di AreaColloquioStudi
	 */
	public AreaColloquioStudi liquidaRecord(ColloquioUnico AC_Unico) throws IllegalArgumentException {
		//inizializza il colloquio unico
		colloquioUnico = AC_Unico;
		// settaValori must run first: it resets the anomaly list and fills the per-type vectors
		// that every later step reads.
		settaValori(colloquioUnico);

		// imposta il flag di conferma errori nei record R e S
		if (b_confermaErrori) {
			// Only v_recordStudi receives the rewritten strings; the per-type vectors keep the
			// strings settaValori copied from it before.
			modificaRecord_SR();
		}

		areaColloquioStudi = new AreaColloquioStudi(v_recordStudi);
		// No records at all: anomaly 816 with an empty key is written straight away and no checks
		// run.
		if (v_recordStudi == null || v_recordStudi.size() == 0) {
			v_anomalie.addElement(new Anomalia((new ChiaveStudio("")), "", "scarto", "816"));
			scriviAnomalie();
		} else {
			try {
				if (stampaMsg) {
					MetodiUtili.printLine("*************************** Inizio elaborazione ***************************");
				}
				verificaStudi();
				if (stampaMsg) {
					MetodiUtili.printLine("**************************** Fine elaborazione ****************************\n\n");
				}
			} catch (IllegalArgumentException iae) {
				// On an argument error, the 127 reject is keyed on the first input record: type at
				// column 0, fiscal code at columns 1 to 16, and a progressive at columns 94 to 97
				// that is parsed (0 when it is not a number) but not used. Only S and U types
				// produce a reject.
				String s_record = v_recordStudi.elementAt(0).toString();
				// The first record must be at least 98 characters long for these substrings.
				String s_tipRec = s_record.substring(0, 1);
				String s_cf = s_record.substring(1, 17).trim();
				String s_prog = s_record.substring(94, 98).trim();
				int i_prog = s_prog.matches("\\d+") ? Integer.parseInt(s_prog) : 0;
				if (s_tipRec.equalsIgnoreCase("S")) {
					v_anomalie.addElement(
						new Anomalia(new ChiaveStudio(s_cf), "S", "scarto", "127", "relativi alla Posizione"));
				} else if (s_tipRec.equalsIgnoreCase("U")) {
					v_anomalie.addElement(
						new Anomalia(new ChiaveStudio(s_cf), "U", "scarto", "127", "relativi alla Posizione"));
				}
			}
			// Without anomalies the maximum error level is set to 0 explicitly; otherwise
			// scriviAnomalie sets it while writing.
			if (v_anomalie.size() > 0) {
				scriviAnomalie();
			} else {
				areaColloquioStudi.setMaxLivelloErrore(0);
			}
			
			Runtime.getRuntime().gc();
		}
		
		return areaColloquioStudi;

	}

	
		
	/**
	 * Metodo per il test invisibile
	 * @param AC_Unico
	 * @param stampaMessaggi
	 * @param testDei5000
	 * @param controlloDichStudi
	 * @return
	 * @throws IllegalArgumentException
	 */
	public AreaColloquioStudi liquidaRecord_invisibile(ColloquioUnico AC_Unico, boolean stampaMessaggi, boolean testDei5000, boolean controlloDichStudi, boolean invisibile, String nomeFile)
	throws IllegalArgumentException {
		// For nomeFile 'a.txt' the output name becomes 'OutputCalcolo_a.txt'. The names and flags
		// set here stay on the instance for later calls.
		testInvisibile = invisibile;
		nomeFile_Calcolo = "OutputCalcolo_"+ nomeFile;
		nomeFile_CalcoloDich = "OutputCalcoloDich_"+ nomeFile;
		liquidaRecord_test_2005(AC_Unico, stampaMessaggi, testDei5000, controlloDichStudi);
		return areaColloquioStudi;

	}
	
	
	
	
	
	/**
	 * Metodo per il test con i dati 2005
	 * @param AC_Unico
	 * @param stampaMessaggi
	 * @param testDei5000
	 * @param controlloDichStudi
	 * @return
	 * @throws IllegalArgumentException
	 */
	public AreaColloquioStudi liquidaRecord_test_2005(ColloquioUnico AC_Unico, boolean stampaMessaggi, boolean testDei5000, boolean controlloDichStudi)
		throws IllegalArgumentException {
			
		// These flags are assigned before liquidaRecord reads them and are not restored
		// afterwards.
		attivaControlliDichStudi = controlloDichStudi;
		test5000 = testDei5000;
		stampaMsg = stampaMessaggi;

		liquidaRecord(AC_Unico);
		
		return areaColloquioStudi;

	}

	
	
	/**
	 * Passa i campi di conferma errori a 1 nei record R e S
	 */
	private void modificaRecord_SR() {
		// Writes '1' at a fixed character of each R record, index 98, and each S record, index
		// 283, keeping the length: for R, characters 0 to 97, then '1', then the rest from index
		// 99. A record shorter than 99 characters for R or 284 for S throws
		// StringIndexOutOfBoundsException. The counters feed only the messages.
		String rec = null;
		String rec_Fleg = null;
		String flagForzatura = "1";
		int cont_posizioniR = 0;
		int cont_posizioniS = 0;
		for (int i = 0; i < v_recordStudi.size(); i++) {
			rec = (String) v_recordStudi.elementAt(i);
			if (rec.substring(0, 1).equalsIgnoreCase("R")) {
				rec_Fleg = rec.substring(0, 98);
				rec_Fleg = rec_Fleg + flagForzatura;
				rec_Fleg = rec_Fleg + rec.substring(99);
				v_recordStudi.setElementAt(rec_Fleg, i);
				cont_posizioniR++;
			}
			if (rec.substring(0, 1).equalsIgnoreCase("S")) {
				rec_Fleg = rec.substring(0, 283);
				rec_Fleg = rec_Fleg + flagForzatura;
				rec_Fleg = rec_Fleg + rec.substring(284);
				v_recordStudi.setElementAt(rec_Fleg, i);
				cont_posizioniS++;
			}
		}
		if (stampaMsg)
			MetodiUtili.printLine("Multiposizioni aggiornate con flag conferma errori impostato : " + cont_posizioniR);
		if (stampaMsg)
			MetodiUtili.printLine("Posizioni aggiornate con flag conferma errori impostato : " + cont_posizioniS);
	}

	private boolean presenzaDatiCalcolo_R(String record) {
		// True when characters 190 to 211 of an R record are numeric and not zero, as
		// MetodiUtili.isNumericNotZero decides.
		return MetodiUtili.isNumericNotZero(record.substring(190, 212));
	}

	private void scriviAnomalie() throws IllegalArgumentException {
		// inizializza la stringa bufferizzata
		StringBuffer sb = new StringBuffer(initialCapacity);
		int gravitaErrore = 0;
		String appo_sb = null;
		// ciclo sul vettore delle anomalie
		for (int i = 0; i < v_anomalie.size(); i++) {
			// crea la stringa in formato diagnostici
			appo_sb = ((Anomalia) v_anomalie.elementAt(i)).getRecordDgn(b_bancheEPoste, b_confermaErrori,mTrace);
			// getRecordDgn returns an empty string for anomalies that give no diagnostic; those
			// are skipped entirely and leave the error level and trace count unchanged.
			if (!appo_sb.equals("")) {
				gravitaErrore = ((Anomalia) v_anomalie.elementAt(i)).getGravitaErrore();
				// Tracks the highest severity on areaColloquioStudi, which liquidaRecord must have
				// created before this runs.
				if (gravitaErrore > areaColloquioStudi.getMaxLivelloErrore()) {
					areaColloquioStudi.setMaxLivelloErrore(gravitaErrore);
				}

				// Severity 8, or 14 and above, counts as a rejected packet: the trace counter goes
				// up by one per such anomaly, so three of them add three.
				if (gravitaErrore == 8 || gravitaErrore >= 14) {
					// è stata trovata un'anomalia che prevede lo scarto
					// del pacchetto
					int numeroErroriRicevute = mTrace.getNumeroErroriRicevute();
					numeroErroriRicevute++;
					mTrace.setNumeroErroriRicevute(numeroErroriRicevute);
				}

				mTrace.scriviDiagnostici(appo_sb);
				if (testInvisibile)  {
					TestInvisibile.scriviDiagnostici(appo_sb);
				}

			}

			// inizializza la variabile temporanea
			appo_sb = null;
		}

	}

	private void settaValori(ColloquioUnico AC_Unico) {
		// Resets per-call state from the ColloquioUnico. An empty record string makes charAt throw
		// StringIndexOutOfBoundsException, and records starting with any other character are
		// ignored.
		info_forfettario = AC_Unico.getFlag_Forfetario();
		b_bancheEPoste = AC_Unico.isFlag_BancheEPoste();
		b_confermaErrori = AC_Unico.isFlag_ConfermaErrori();

		maxLivelloErrore = 0;

		v_recordStudi = AC_Unico.getRecords();
		v_anomalie = new Vector();
		v_studi = new Vector();
		v_recordQ = new Vector();
		v_recordR = new Vector();
		v_recordS = new Vector();
		v_recordT = new Vector();
		v_recordU = new Vector();
		v_recordX = new Vector();
		v_test = new Vector();

		for (int i = 0; i < v_recordStudi.size(); i++) {
			String record = (String) v_recordStudi.elementAt(i);
			char tipoRecord = record.charAt(0);
			switch (tipoRecord) {
				case 'Q' :
					v_recordQ.addElement(record);
					break;
				case 'R' :
					v_recordR.addElement(record);
					break;
				case 'S' :
					v_recordS.addElement(record);
					v_test.addElement(record);
					break;
				case 'T' :
					v_recordT.addElement(record);
					break;
				case 'U' :
					v_recordU.addElement(record);
					break;
				case 'X' :
					v_recordX.addElement(record);
					break;
			}
		}

		// Example: one Q and one T record set the flag; S and T records alone leave it as it was.
		if ((v_recordQ.size() > 0 || v_recordR.size() > 0) && (v_recordS.size() > 0 || v_recordT.size() > 0))
			presenza_ST = true;

	}

	/**
	 * Aggiunge al Vector d'anomalie le discordanze riscontrate per uno studio di tipo a regime
	 * 
	 */
	private void stampaAnomalia_StudiDichiarazione(ChiaveStudio key_studio, String nome_campo_studi, String valore_campo_studi, int tipo_reddito) {
		// Turns one mismatched study value into an anomaly naming the matching declaration line,
		// chosen by getModello_F and getRegime_F for business income or by the G model and regime
		// for self-employment. Most fields give 407 'scarto_confermabile'; costs, third-party fees
		// and expenses give 960 'anomalia' and other expenses 434. Every recognised field ends
		// with return, and combinations without a branch add nothing.
		String campi = "";
		if (tipo_reddito == 1) {

			if (nome_campo_studi.equalsIgnoreCase("F00101+F00801")) {

				// Example: model 1 with regime 1 gives 'RG2 Col.2*<declared
				// value>*F00101+F00801*<study value>'; model 3, or any regime other than 1, adds
				// no anomaly for this field.
				if (colloquioUnico.getModello_F() == 1 && colloquioUnico.getRegime_F() == 1) {
					campi = costruisci_msg_err("RG2 Col.2", colloquioUnico.getRicaviAggi_unico(), nome_campo_studi, valore_campo_studi);
					v_anomalie.addElement(new Anomalia(key_studio, "S", "scarto_confermabile", "407", campi));

				} else if ((colloquioUnico.getModello_F() == 2 || colloquioUnico.getModello_F() == 4) && colloquioUnico.getRegime_F() == 1) {
					campi = costruisci_msg_err("RG2 Col.3", colloquioUnico.getRicaviAggi_unico(), nome_campo_studi, valore_campo_studi);
					v_anomalie.addElement(new Anomalia(key_studio, "S", "scarto_confermabile", "407", campi));
				}
				return;
			} else if (nome_campo_studi.equalsIgnoreCase("F00301")) {

				// Model 3 uses one line whatever the regime; models 1, 2 and 4 choose by regime 1
				// or 2, and any other regime adds nothing.
				if (colloquioUnico.getModello_F() == 3) {
					campi = costruisci_msg_err("RF13 Col.3", colloquioUnico.getAdeguamento_unico(), nome_campo_studi, valore_campo_studi);
					v_anomalie.addElement(new Anomalia(key_studio, "S", "scarto_confermabile", "407", campi));
				} else if (colloquioUnico.getModello_F() == 1) {
					if (colloquioUnico.getRegime_F() == 1) {
						campi = costruisci_msg_err("RG4 Col.2", colloquioUnico.getAdeguamento_unico(), nome_campo_studi, valore_campo_studi);
						v_anomalie.addElement(new Anomalia(key_studio, "S", "scarto_confermabile", "407", campi));

					} else if (colloquioUnico.getRegime_F() == 2) {
						campi = costruisci_msg_err("RF9 Col.2", colloquioUnico.getAdeguamento_unico(), nome_campo_studi, valore_campo_studi);
						v_anomalie.addElement(new Anomalia(key_studio, "S", "scarto_confermabile", "407", campi));
					}

				} else if (colloquioUnico.getModello_F() == 2) {
					if (colloquioUnico.getRegime_F() == 1) {
						campi = costruisci_msg_err("RG4 Col.2", colloquioUnico.getAdeguamento_unico(), nome_campo_studi, valore_campo_studi);
						v_anomalie.addElement(new Anomalia(key_studio, "S", "scarto_confermabile", "407", campi));

					} else if (colloquioUnico.getRegime_F() == 2) {
						campi = costruisci_msg_err("RF12 Col.2", colloquioUnico.getAdeguamento_unico(), nome_campo_studi, valore_campo_studi);
						v_anomalie.addElement(new Anomalia(key_studio, "S", "scarto_confermabile", "407", campi));
					}

				} else if (colloquioUnico.getModello_F() == 4) {
					if (colloquioUnico.getRegime_F() == 1) {
						campi = costruisci_msg_err("RG5 Col.2", colloquioUnico.getAdeguamento_unico(), nome_campo_studi, valore_campo_studi);
						v_anomalie.addElement(new Anomalia(key_studio, "S", "scarto_confermabile", "407", campi));
					} else if (colloquioUnico.getRegime_F() == 2) {
						campi = costruisci_msg_err("RF9 Col.2", colloquioUnico.getAdeguamento_unico(), nome_campo_studi, valore_campo_studi);
						v_anomalie.addElement(new Anomalia(key_studio, "S", "scarto_confermabile", "407", campi));
					}
				}
				return;
			} else if (nome_campo_studi.equalsIgnoreCase("Ricavi Dichiarati")) {

				// Model 3 is reported whatever the regime, any other positive model only under
				// regime 2, and model 0 adds nothing.
				if (colloquioUnico.getModello_F() > 0) {
					if (colloquioUnico.getModello_F() == 3) {
						campi = costruisci_msg_err("RF1 Col.4", colloquioUnico.getRicaviDich_unico(), nome_campo_studi, valore_campo_studi);
						v_anomalie.addElement(new Anomalia(key_studio, "S", "scarto_confermabile", "407", campi));
					} else if (colloquioUnico.getRegime_F() == 2) {
						campi = costruisci_msg_err("RF1 Col.4", colloquioUnico.getRicaviDich_unico(), nome_campo_studi, valore_campo_studi);
						v_anomalie.addElement(new Anomalia(key_studio, "S", "scarto_confermabile", "407", campi));
					}
				}
				return;
			} else if (nome_campo_studi.equalsIgnoreCase("F02801")) {

				if (colloquioUnico.getModello_F() == 1) {
					if (colloquioUnico.getRegime_F() == 1) {
						campi = costruisci_msg_err("RG26 Col.2", colloquioUnico.getReddito_unico(), nome_campo_studi, valore_campo_studi);
						v_anomalie.addElement(new Anomalia(key_studio, "S", "scarto_confermabile", "407", campi));
					} else if (colloquioUnico.getRegime_F() == 2) {
						campi = costruisci_msg_err("RF44 Col.2", colloquioUnico.getReddito_unico(), nome_campo_studi, valore_campo_studi);
						v_anomalie.addElement(new Anomalia(key_studio, "S", "scarto_confermabile", "407", campi));
					}
				} else if (colloquioUnico.getModello_F() == 2) {
					if (colloquioUnico.getRegime_F() == 1) {
						campi = costruisci_msg_err("RG27 Col.2", colloquioUnico.getReddito_unico(), nome_campo_studi, valore_campo_studi);
						v_anomalie.addElement(new Anomalia(key_studio, "S", "scarto_confermabile", "407", campi));
					} else if (colloquioUnico.getRegime_F() == 2) {
						campi = costruisci_msg_err("RF52 Col.2", colloquioUnico.getReddito_unico(), nome_campo_studi, valore_campo_studi);
						v_anomalie.addElement(new Anomalia(key_studio, "S", "scarto_confermabile", "407", campi));
					}
				} else if (colloquioUnico.getModello_F() == 3) {
					campi = costruisci_msg_err("RF59 Col.2", colloquioUnico.getReddito_unico(), nome_campo_studi, valore_campo_studi);
					v_anomalie.addElement(new Anomalia(key_studio, "S", "scarto_confermabile", "407", campi));
				} else if (colloquioUnico.getModello_F() == 4) {
					if (colloquioUnico.getRegime_F() == 1) {
						campi = costruisci_msg_err("RG27 col.2", colloquioUnico.getReddito_unico(), nome_campo_studi, valore_campo_studi);
						v_anomalie.addElement(new Anomalia(key_studio, "S", "scarto_confermabile", "407", campi));
					} else if (colloquioUnico.getRegime_F() == 2) {
						campi = costruisci_msg_err("RF46 Col.2", colloquioUnico.getReddito_unico(), nome_campo_studi, valore_campo_studi);
						v_anomalie.addElement(new Anomalia(key_studio, "S", "scarto_confermabile", "407", campi));
					}
				}
				return;
			} else if (nome_campo_studi.equalsIgnoreCase("F03101")) {
				// VAT comparisons are reported here without further tests because
				// verifica_StudiDichiarazione calls them only when isIva is true and there is no G
				// model.
				campi = costruisci_msg_err("VE40", colloquioUnico.getVolumeAffari_iva(), nome_campo_studi, valore_campo_studi);
				v_anomalie.addElement(new Anomalia(key_studio, "S", "scarto_confermabile", "407", campi));
				return;
			} else if (nome_campo_studi.equalsIgnoreCase("F03301")) {
				campi = costruisci_msg_err("VE26", colloquioUnico.getImponibili_iva(), nome_campo_studi, valore_campo_studi);
				v_anomalie.addElement(new Anomalia(key_studio, "S", "scarto_confermabile", "407", campi));
				return;
			} else if (
				nome_campo_studi.equalsIgnoreCase("F01201+F00901")
					|| nome_campo_studi.equalsIgnoreCase("F00601")
					|| nome_campo_studi.equalsIgnoreCase("F01301+F01001")
					|| nome_campo_studi.equalsIgnoreCase("F00701")
					|| nome_campo_studi.equalsIgnoreCase("F01401+F01101")) {

				// The five stock and cost fields are reported only for model 1 or 2 under regime
				// 1; the line label changes with the model, e.g. esistenze go to RG11 for model 1
				// and RG12 for model 2.
				if (((colloquioUnico.getModello_F() == 1) || (colloquioUnico.getModello_F() == 2))
					&& (colloquioUnico.getRegime_F() == 1)) {
					if (nome_campo_studi.equalsIgnoreCase("F01201+F00901")) {
						if (colloquioUnico.getModello_F() == 1) {
							campi =
								costruisci_msg_err(
									"RG11",
									colloquioUnico.getEsistenze_unico(),
									nome_campo_studi,
									valore_campo_studi);
						} else if (colloquioUnico.getModello_F() == 2) {
							campi =
								costruisci_msg_err(
									"RG12",
									colloquioUnico.getEsistenze_unico(),
									nome_campo_studi,
									valore_campo_studi);
						}
						v_anomalie.addElement(new Anomalia(key_studio, "S", "scarto_confermabile", "407", campi));
					} else if (nome_campo_studi.equalsIgnoreCase("F00601")) {
						if (colloquioUnico.getModello_F() == 1) {
							campi =
								costruisci_msg_err(
									"RG12",
									colloquioUnico.getEsistenzeUA_unico(),
									nome_campo_studi,
									valore_campo_studi);
						} else if (colloquioUnico.getModello_F() == 2) {
							campi =
								costruisci_msg_err(
									"RG13",
									colloquioUnico.getEsistenzeUA_unico(),
									nome_campo_studi,
									valore_campo_studi);
						}
						v_anomalie.addElement(new Anomalia(key_studio, "S", "scarto_confermabile", "407", campi));
					} else if (nome_campo_studi.equalsIgnoreCase("F01301+F01001")) {
						campi =
							costruisci_msg_err(
								"RG7",
								colloquioUnico.getRimanenze_unico(),
								nome_campo_studi,
								valore_campo_studi);
						v_anomalie.addElement(new Anomalia(key_studio, "S", "scarto_confermabile", "407", campi));
					} else if (nome_campo_studi.equalsIgnoreCase("F00701")) {
						campi =
							costruisci_msg_err(
								"RG8",
								colloquioUnico.getRimanenzeUA_unico(),
								nome_campo_studi,
								valore_campo_studi);
						v_anomalie.addElement(new Anomalia(key_studio, "S", "scarto_confermabile", "407", campi));
					} else if (nome_campo_studi.equalsIgnoreCase("F01401+F01101")) {
						if (colloquioUnico.getModello_F() == 1) {
							campi =
								costruisci_msg_err("RG13", colloquioUnico.getCosti_unico(), nome_campo_studi, valore_campo_studi);
						} else if (colloquioUnico.getModello_F() == 2) {
							campi =
								costruisci_msg_err("RG14", colloquioUnico.getCosti_unico(), nome_campo_studi, valore_campo_studi);
						}
						v_anomalie.addElement(new Anomalia(key_studio, "S", "anomalia", "960", campi));
					}
				}
				return;

			}
		} else if (tipo_reddito == 2) {

			// Self-employment mismatches are reported only when a G model is present, is not 3,
			// and the G regime is 3.
			if (nome_campo_studi.equalsIgnoreCase("G00201") && colloquioUnico.getModello_G() > 0 && colloquioUnico.getModello_G() != 3 && colloquioUnico.getRegime_G() == 3) {
				campi = costruisci_msg_err("RE5 Col.2", colloquioUnico.getCompensiAdeg_unico(), nome_campo_studi, valore_campo_studi);
				v_anomalie.addElement(new Anomalia(key_studio, "S", "scarto_confermabile", "407", campi));
				return;
			}

			else if (nome_campo_studi.equalsIgnoreCase("G00101") && colloquioUnico.getModello_G() > 0 && colloquioUnico.getModello_G() != 3 && colloquioUnico.getRegime_G() == 3) {
				if (colloquioUnico.getModello_G() == 1) {
					campi = costruisci_msg_err("RE2 col.2", colloquioUnico.getCompensi_unico(), nome_campo_studi, valore_campo_studi);
					v_anomalie.addElement(new Anomalia(key_studio, "S", "scarto_confermabile", "407", campi));
				} else {
					campi = costruisci_msg_err("RE2", colloquioUnico.getCompensi_unico(), nome_campo_studi, valore_campo_studi);
					v_anomalie.addElement(new Anomalia(key_studio, "S", "scarto_confermabile", "407", campi));
				}
				return;
			}

			else if (nome_campo_studi.equalsIgnoreCase("G00701") && colloquioUnico.getModello_G() > 0 && colloquioUnico.getModello_G() != 3 && colloquioUnico.getRegime_G() == 3) {
				campi = costruisci_msg_err("RE12", colloquioUnico.getCompensiTerzi_unico(), nome_campo_studi, valore_campo_studi);
				v_anomalie.addElement(new Anomalia(key_studio, "S", "anomalia", "960", campi));
				return;
			}

			else if (nome_campo_studi.equalsIgnoreCase("G00501+G00601") && colloquioUnico.getModello_G() > 0 && colloquioUnico.getModello_G() != 3 && colloquioUnico.getRegime_G() == 3) {
				campi = costruisci_msg_err("RE11", colloquioUnico.getSpese_unico(), nome_campo_studi, valore_campo_studi);
				v_anomalie.addElement(new Anomalia(key_studio, "S", "anomalia", "960", campi));
				return;
			}

			else if (nome_campo_studi.equalsIgnoreCase("G00801+G00901") && colloquioUnico.getModello_G() > 0 && colloquioUnico.getModello_G() != 3 && colloquioUnico.getRegime_G() == 3) {
				// Unlike the others, this message has two parts only, the declared value and the
				// study value.
				campi = colloquioUnico.getAltreSpese_unico() + "*" + valore_campo_studi;
				v_anomalie.addElement(new Anomalia(key_studio, "S", "anomalia", "434", campi));
				return;
			}
		}
	}
	
	
	/**
	  * Aggiunge al Vector d'anomalie le discordanze riscontrate per i parametri
	  * 
	  */
	 private void stampaAnomalia_UnicoParametri(ChiaveStudio key_studio, String nome_campo_studi, String valore_campo_studi, int tipo_reddito) {
		 // Works like stampaAnomalia_StudiDichiarazione but for parameter fields on record type U,
		 // and every report is 961 'anomalia'. Only tipo_reddito 2 is handled, which is the value
		 // verifica_UnicoParametri passes.
		 String campi = "";
		 if (tipo_reddito == 2) {
	   if (nome_campo_studi.equalsIgnoreCase("P03601")) {
	    
	    // Example: model 2 with regime 1 gives 'RG5 col.1*<declared>*P03601*<value>'; model 4 adds
	    // nothing for this field.
	    if (colloquioUnico.getModello_F() == 3) {
					campi = costruisci_msg_err("RF12 col.1", colloquioUnico.getAdeguamento_unico(), nome_campo_studi, valore_campo_studi);
		     v_anomalie.addElement(new Anomalia(key_studio, "U", "anomalia", "961", campi));
	    } else if (colloquioUnico.getModello_F() == 1) {
	     if (colloquioUnico.getRegime_F() == 1) {
	      campi = costruisci_msg_err("RG5 col.1", colloquioUnico.getAdeguamento_unico(), nome_campo_studi, valore_campo_studi);
	      v_anomalie.addElement(new Anomalia(key_studio, "U", "anomalia", "961", campi));
	     } else if (colloquioUnico.getRegime_F() == 2) {
		      campi = costruisci_msg_err("RF12 col.1", colloquioUnico.getAdeguamento_unico(), nome_campo_studi, valore_campo_studi);
		      v_anomalie.addElement(new Anomalia(key_studio, "U", "anomalia", "961", campi));
	     }
	    } else if (colloquioUnico.getModello_F() == 2) {
	     if (colloquioUnico.getRegime_F() == 1) {
	      campi = costruisci_msg_err("RG5 col.1", colloquioUnico.getAdeguamento_unico(), nome_campo_studi, valore_campo_studi);
	      v_anomalie.addElement(new Anomalia(key_studio, "U", "anomalia", "961", campi));
	     } else if (colloquioUnico.getRegime_F() == 2) {
		      campi = costruisci_msg_err("RF12 col.1", colloquioUnico.getAdeguamento_unico(), nome_campo_studi, valore_campo_studi);
		      v_anomalie.addElement(new Anomalia(key_studio, "U", "anomalia", "961", campi));
	     }
	    }
	    return;
	   } else if (nome_campo_studi.equalsIgnoreCase("P04701")) {
	    if (colloquioUnico.getModello_F() == 1) {
	     if (colloquioUnico.getRegime_F() == 1) {
	      campi = costruisci_msg_err("RG28 col.2", colloquioUnico.getReddito_unico(), nome_campo_studi, valore_campo_studi);
	      v_anomalie.addElement(new Anomalia(key_studio, "U", "anomalia", "961", campi));
	     } else if (colloquioUnico.getRegime_F() == 2) {
	      campi = costruisci_msg_err("RF60 col.2", colloquioUnico.getReddito_unico(), nome_campo_studi, valore_campo_studi);
	      v_anomalie.addElement(new Anomalia(key_studio, "U", "anomalia", "961", campi));
	     }
	    } else if (colloquioUnico.getModello_F() == 2) {
	     if (colloquioUnico.getRegime_F() == 1) {
	      campi = costruisci_msg_err("RG28 col.2", colloquioUnico.getReddito_unico(), nome_campo_studi, valore_campo_studi);
	      v_anomalie.addElement(new Anomalia(key_studio, "U", "anomalia", "961", campi));
	     } else if (colloquioUnico.getRegime_F() == 2) {
	      campi = costruisci_msg_err("RF60 col.2", colloquioUnico.getReddito_unico(), nome_campo_studi, valore_campo_studi);
	      v_anomalie.addElement(new Anomalia(key_studio, "U", "anomalia", "961", campi));
	     }
	    } else if (colloquioUnico.getModello_F() == 3) {
	     campi = costruisci_msg_err("RF60 col.2", colloquioUnico.getReddito_unico(), nome_campo_studi, valore_campo_studi);
	     v_anomalie.addElement(new Anomalia(key_studio, "U", "anomalia", "961", campi));
	    }
	    return;
	   } else if (nome_campo_studi.equalsIgnoreCase("P02601")) {
	    campi = costruisci_msg_err("VE40", colloquioUnico.getVolumeAffari_iva(), nome_campo_studi, valore_campo_studi);
	    v_anomalie.addElement(new Anomalia(key_studio, "U", "anomalia", "961", campi));
	    return;
	   } else if (nome_campo_studi.equalsIgnoreCase("P02801")) {
	    campi = costruisci_msg_err("VE26", colloquioUnico.getImponibili_iva(), nome_campo_studi, valore_campo_studi);
	    v_anomalie.addElement(new Anomalia(key_studio, "U", "anomalia", "961", campi));
	    return;
	   } else if (
		nome_campo_studi.equalsIgnoreCase("P00101")
					|| nome_campo_studi.equalsIgnoreCase("P00301")
					|| nome_campo_studi.equalsIgnoreCase("P00501")
					|| nome_campo_studi.equalsIgnoreCase("P00701")
					|| nome_campo_studi.equalsIgnoreCase("P00901")) {

	    // The five stock and cost fields need model 1 or 2 under regime 1; both models map to the
	    // same line, e.g. P00501 always to RG8.
	    if (((colloquioUnico.getModello_F() == 1) || (colloquioUnico.getModello_F() == 2))
					&& (colloquioUnico.getRegime_F() == 1)) {
						
	     if (nome_campo_studi.equalsIgnoreCase("P00101")) {   // ESISTENZE
	      if (colloquioUnico.getModello_F() == 1) {
				campi = costruisci_msg_err("RG13", colloquioUnico.getEsistenze_unico(), nome_campo_studi, valore_campo_studi);
	      } else if (colloquioUnico.getModello_F() == 2) {
				campi = costruisci_msg_err("RG13", colloquioUnico.getEsistenze_unico(), nome_campo_studi, valore_campo_studi);
			  }
			  v_anomalie.addElement(new Anomalia(key_studio, "U", "anomalia", "961", campi));
	     	} else if (nome_campo_studi.equalsIgnoreCase("P00301")) {
						if (colloquioUnico.getModello_F() == 1) {
						campi = costruisci_msg_err("RG14", colloquioUnico.getEsistenzeUA_unico(), nome_campo_studi, valore_campo_studi);
						} 
						else if (colloquioUnico.getModello_F() == 2) {
						campi = costruisci_msg_err("RG14", colloquioUnico.getEsistenzeUA_unico(), nome_campo_studi, valore_campo_studi);
						}
						v_anomalie.addElement(new Anomalia(key_studio, "U", "anomalia", "961", campi));
	     	}
			else if (nome_campo_studi.equalsIgnoreCase("P00501")) { // RIMANENZE
						campi = costruisci_msg_err("RG8", colloquioUnico.getRimanenze_unico(), nome_campo_studi, valore_campo_studi);
						v_anomalie.addElement(new Anomalia(key_studio, "U", "anomalia", "961", campi));
	     	} 
			else if (nome_campo_studi.equalsIgnoreCase("P00701")) {
						campi = costruisci_msg_err("RG9", colloquioUnico.getRimanenzeUA_unico(), nome_campo_studi, valore_campo_studi);
						v_anomalie.addElement(new Anomalia(key_studio, "U", "anomalia", "961", campi));
	     	} 
			else if (nome_campo_studi.equalsIgnoreCase("P00901")) {
						if (colloquioUnico.getModello_F() == 1) {
						campi = costruisci_msg_err("RG15", colloquioUnico.getCosti_unico(), nome_campo_studi, valore_campo_studi);
						} 
						else if (colloquioUnico.getModello_F() == 2) {
						campi = costruisci_msg_err("RG15", colloquioUnico.getCosti_unico(), nome_campo_studi, valore_campo_studi);
						}
						v_anomalie.addElement(new Anomalia(key_studio, "U", "anomalia", "961", campi));
	     	
	     	}	
	    
	    }	
	   
	    
	   }
		 }
	 }


	private Vector stampaDatiColloquio(Posizione posizione) {
		return null;
	}

	private void verifica_LavoroPrevalente(Posizione p) {

		// Picks field codes from the highest-numbered A counter field present, from A01901 down to
		// A01201, then tests family collaborators, associates and partners. For each, a positive
		// _Perc field divided by its _Num field below 50 adds anomaly 405 on type T with the short
		// label. Example: 60 divided by 2 gives 30, so 405 is added; a divisor of 0 gives Infinity
		// and no anomaly. With no counter field present the method returns without checks.
		String collFam_Num = "0.0", collFam_Perc = "0.0";
		String asso_Num = "0.0", asso_Perc = "0.0";
		String soci_Num = "0.0", soci_Perc = "0.0";
		String collFam = "0.0", asso = "0.0", soci = "0.0";
		double perc_prev = 50.0;
		String codStudio = "";

		if (codStudio.equalsIgnoreCase("TG82U")) {
			collFam_Num = "A01201";
			collFam_Perc = "A01202";
			asso_Num = "A01401";
			asso_Perc = "A01402";
			soci_Num = "A01601";
			soci_Perc = "A01602";
			collFam = "A12";
			asso = "A14";
			soci = "A16";
		}
		if (p.getCampi().get("A01901") != null) {
			collFam_Num = "A01201";
			collFam_Perc = "A01202";
			asso_Num = "A01401";
			asso_Perc = "A01402";
			soci_Num = "A01601";
			soci_Perc = "A01602";
			collFam = "A12";
			asso = "A14";
			soci = "A16";
		} else if (p.getCampi().get("A01801") != null) {
			// With A01801 as the highest field present, the six listed studies use the A11, A13,
			// A15 set and all others the A12, A14, A16 set.
			codStudio = p.getChiave().getCodiceStudio();
			if (codStudio.equalsIgnoreCase("TD03U")
				|| codStudio.equalsIgnoreCase("UD06U")
				|| codStudio.equalsIgnoreCase("UD07A")
				|| codStudio.equalsIgnoreCase("UD07B")
				|| codStudio.equalsIgnoreCase("UD08U")
				|| codStudio.equalsIgnoreCase("UD10B")) {
				collFam_Num = "A01101";
				collFam_Perc = "A01102";
				asso_Num = "A01301";
				asso_Perc = "A01302";
				soci_Num = "A01501";
				soci_Perc = "A01502";
				collFam = "A11";
				asso = "A13";
				soci = "A15";
			} else {
				collFam_Num = "A01201";
				collFam_Perc = "A01202";
				asso_Num = "A01401";
				asso_Perc = "A01402";
				soci_Num = "A01601";
				soci_Perc = "A01602";
				collFam = "A12";
				asso = "A14";
				soci = "A16";
			}
		} else if (p.getCampi().get("A01701") != null) {
			collFam_Num = "A01101";
			collFam_Perc = "A01102";
			asso_Num = "A01301";
			asso_Perc = "A01302";
			soci_Num = "A01501";
			soci_Perc = "A01502";
			collFam = "A11";
			asso = "A13";
			soci = "A15";
		} else if (p.getCampi().get("A01601") != null) {
			collFam_Num = "A01001";
			collFam_Perc = "A01002";
			asso_Num = "A01201";
			asso_Perc = "A01202";
			soci_Num = "A01401";
			soci_Perc = "A01402";
			collFam = "A10";
			asso = "A12";
			soci = "A14";
		} else if (p.getCampi().get("A01501") != null) {
			collFam_Num = "A00901";
			collFam_Perc = "A00902";
			asso_Num = "A01101";
			asso_Perc = "A01102";
			soci_Num = "A01301";
			soci_Perc = "A01302";
			collFam = "A09";
			asso = "A11";
			soci = "A13";
		} else if (p.getCampi().get("A01401") != null) {
			collFam_Num = "A00701";
			collFam_Perc = "A00702";
			asso_Num = "A00901";
			asso_Perc = "A00902";
			soci_Num = "A01101";
			soci_Perc = "A01102";
			collFam = "A07";
			asso = "A09";
			soci = "A11";
		} else if (p.getCampi().get("A01301") != null) {
			collFam_Num = "A00701";
			collFam_Perc = "A00702";
			asso_Num = "A00901";
			asso_Perc = "A00902";
			soci_Num = "A01101";
			soci_Perc = "A01102";
			collFam = "A07";
			asso = "A09";
			soci = "A11";

		} else if (p.getCampi().get("A01201") != null) {
			collFam_Num = "A00601";
			collFam_Perc = "A00602";
			asso_Num = "A00801";
			asso_Perc = "A00802";
			soci_Num = "A01001";
			soci_Perc = "A01002";
			collFam = "A06";
			asso = "A08";
			soci = "A10";
		} else {
			return;
		}
		// Test collaboratori familiari.
		if (Double.parseDouble(p.getCampo(collFam_Perc).getValue()) > 0
			&& (Double.parseDouble(p.getCampo(collFam_Perc).getValue())
				/ Double.parseDouble(p.getCampo(collFam_Num).getValue())
				) < perc_prev) {
			v_anomalie.addElement(new Anomalia(p.getChiave(), "T", "anomalia", "405", collFam));
		}

		// Test associati in partecipazione.
		if (Double.parseDouble(p.getCampo(asso_Perc).getValue()) > 0
			&& (Double.parseDouble(p.getCampo(asso_Perc).getValue())
				/ Double.parseDouble(p.getCampo(asso_Num).getValue())
				) < perc_prev) {
			v_anomalie.addElement(new Anomalia(p.getChiave(), "T", "anomalia", "405", asso));
		}

		// Test soci.
		if (Double.parseDouble(p.getCampo(soci_Perc).getValue()) > 0
			&& (Double.parseDouble(p.getCampo(soci_Perc).getValue())
				/ Double.parseDouble(p.getCampo(soci_Num).getValue())
				) < perc_prev) {
			v_anomalie.addElement(new Anomalia(p.getChiave(), "T", "anomalia", "405", soci));
		}

	}

	private void verifica_QR() {
		// Requires exactly one Q and one R record: a missing one adds 803 keyed on the other's
		// fiscal code and a duplicate adds 804. Any anomaly already present stops the method
		// before keys are built, and a key error copies the first anomaly from
		// CreaChiave.getAnomalie(). After associaRecordST, a clean run puts Q, R and every grouped
		// S and T record into v_studi. With neither Q nor R records, elementAt(0) throws
		// ArrayIndexOutOfBoundsException.
		ChiaveAnnotazione chiaveRecordQ = null;
		ChiaveAnnotazione chiaveRecordR = null;

		// controllo sull'esistenza dei record Q e dei record R
		if (v_recordQ.size() == 0) {
			v_anomalie.addElement(
				new Anomalia(
					new ChiaveStudio(CreaChiave.getCodFisc((String) v_recordR.elementAt(0))),
					"Q",
					"scarto",
					"803"));
		}
		if (v_recordR.size() == 0) {
			v_anomalie.addElement(
				new Anomalia(
					new ChiaveStudio(CreaChiave.getCodFisc((String) v_recordQ.elementAt(0))),
					"R",
					"scarto",
					"803"));
		}

		// controllo sull'esistenza di record Q ed R duplicati
		if (v_recordQ.size() > 1) {
			v_anomalie.addElement(
				new Anomalia(
					new ChiaveStudio(CreaChiave.getCodFisc((String) v_recordQ.elementAt(0))),
					"Q",
					"scarto",
					"804"));
		}
		if (v_recordR.size() > 1) {
			v_anomalie.addElement(
				new Anomalia(
					new ChiaveStudio(CreaChiave.getCodFisc((String) v_recordR.elementAt(0))),
					"R",
					"scarto",
					"804"));
		}
		if (v_anomalie.size() > 0) {
			return;
		}

		// ottiene le chiavi dei record Q ed R
		try {
			chiaveRecordQ =
				CreaChiave.getChiaveDocAS(v_recordQ.elementAt(0).toString(), v_recordQ.elementAt(0).toString().substring(0, 1));
		} catch (ControlloFormaleException cfe) {
			v_anomalie.addElement(CreaChiave.getAnomalie().elementAt(0));
		}

		try {
			chiaveRecordR =
				CreaChiave.getChiaveDocAS(v_recordR.elementAt(0).toString(), v_recordR.elementAt(0).toString().substring(0, 1));
		} catch (ControlloFormaleException cfe) {
			v_anomalie.addElement(CreaChiave.getAnomalie().elementAt(0));
		}

		if (v_anomalie.size() > 0) {
			return;
		}

		associaRecordST(chiaveRecordQ);
		if (v_anomalie.size() == 0) {
			v_studi.addElement(v_recordQ.elementAt(0));
			v_studi.addElement(v_recordR.elementAt(0));
			if (!h_Studi.isEmpty()) {
				Enumeration e = h_Studi.elements();
				while (e.hasMoreElements()) {
					Vector v = (Vector) e.nextElement();
					for (int i = 0; i < v.size(); i++) {
						v_studi.addElement(v.elementAt(i));
					}
				}
			}
		}
	}

	/**
	 * Controllo da attuare nel caso di studio da reddito di impresa: la somma dei
	 * componenti positivi meno i negativi, piu' F02401, deve coincidere con F02801
	 * entro una tolleranza di 5.
	 * 
	 * @param p
	 */
	private boolean verifica_RedditoImpresa(Posizione p) {
	
		double f28 = 0.0;
		double f24 = 0.0;
		double comp_positivi = 0.0;
		double comp_negativi = 0.0;
		double risultato = 0.0;
	
		f28 = getValoreCampo(p, "F02801");
		f24 = getValoreCampo(p, "F02401");
	
		// Ten F fields are summed as positive components and sixteen as negative ones; F02401 is
		// then added to their difference.
		comp_positivi = 
			getValoreCampo(p, "F01301") + getValoreCampo(p, "F00701") +
			getValoreCampo(p, "F00101") + getValoreCampo(p, "F00201") +
			getValoreCampo(p, "F00801") + getValoreCampo(p, "F01001") +
			getValoreCampo(p, "F00301") + getValoreCampo(p, "F00401") +
			getValoreCampo(p, "F00501") + getValoreCampo(p, "F02601");
	
		comp_negativi = 
			getValoreCampo(p, "F01201") + getValoreCampo(p, "F00601") +
			getValoreCampo(p, "F01401") + getValoreCampo(p, "F01501") +
			getValoreCampo(p, "F01901") + getValoreCampo(p, "F01601") + 
			getValoreCampo(p, "F01801") + getValoreCampo(p, "F01701") + 
			getValoreCampo(p, "F02001") + getValoreCampo(p, "F02101") +
			getValoreCampo(p, "F02201") + getValoreCampo(p, "F02301") + 
			getValoreCampo(p, "F02501") + getValoreCampo(p, "F02701") +
			getValoreCampo(p, "F00901") + getValoreCampo(p, "F01101");
	
		risultato = comp_positivi - comp_negativi + f24;
	
		double d_f28 = getValoreCampo(p, "F02801");
		// Example: positives 100000, negatives 80000 and F02401 500 give 20500; F02801 of 20503
		// passes, while 20510 adds 907 'scarto' with '20510*20500', the declared value first, both
		// truncated to whole numbers.
		if (Math.abs(risultato - d_f28) > 5) {
	
			String s_ris = String.valueOf((long) risultato);
			String s_f28 = String.valueOf((long) f28);
			String campi = s_f28 + "*" + s_ris;
	
			v_anomalie.addElement(new Anomalia(p.getChiave(), "T", "scarto", "907", campi));
	
			return false;
		}
		return true;
	}
	

	/**
	 * Controllo per gli studi UM13U, TM80U e TM85U:
	 * F00901 - F01001 + F01101 non deve superare F00801.
	 * 
	 * @param p
	 */
	private void verifica_CostiRicavi(Posizione p) {

		// Example: F00901 1000, F01001 200 and F01101 300 give 1100; with F00801 at 1000 this adds
		// 435 with '1100.0*1000.0', since both doubles are printed as they are.
		if (p.getChiave().getCodiceStudio().equalsIgnoreCase("UM13U")
			|| p.getChiave().getCodiceStudio().equalsIgnoreCase("TM80U")
			|| p.getChiave().getCodiceStudio().equalsIgnoreCase("TM85U")) {

			double risultato = getValoreCampo(p, "F00901")
			 -
			getValoreCampo(p, "F01001") +
			getValoreCampo(p, "F01101");
			
			double d_f08 = getValoreCampo(p, "F00801");
			if (risultato > d_f08) {
				String campi = risultato + "*" + String.valueOf(d_f08);
				v_anomalie.addElement(
					new Anomalia(
						p.getChiave(),
						"T",
						"scarto_confermabile",
						"435",
						campi));
			}
		}
	}

	/**
	 * Controllo da attuare nel caso di studio da reddito di lavoro autonomo:
	 * (G00101 + G00201 + G00301 + G00401 - G01001) meno la somma dei costi
	 * deve coincidere con G01301 entro una tolleranza di 5.
	 * 
	 * @param p
	 */

	private boolean verifica_CostiCompensi(Posizione p) {

		// Example: G00101 50000 with the other fee fields at 0 and costs of 20000 gives 30000;
		// G01301 of 30004 passes, while 30010 adds 902 'scarto' with '30000*30010', the computed
		// value first, the reverse of the order in verifica_RedditoImpresa.
		double compensi =
			getValoreCampo(p, "G00101")
				+ getValoreCampo(p, "G00201")
				+ getValoreCampo(p, "G00301")
				+ getValoreCampo(p, "G00401")
				- getValoreCampo(p, "G01001");

		double costi =
			getValoreCampo(p, "G00501")
				+ getValoreCampo(p, "G00601")
				+ getValoreCampo(p, "G00701")
				+ getValoreCampo(p, "G00801")
				+ getValoreCampo(p, "G00901")
				+ getValoreCampo(p, "G01101")
			    + getValoreCampo(p, "G01201");

		double risultato = compensi - costi;

		//  RE13
		double d_g13 = getValoreCampo(p, "G01301");
		if (Math.abs(d_g13 - risultato) > 5) {
			
			String campi = String.valueOf((long) risultato) + "*" + String.valueOf((long) d_g13); 
			v_anomalie.addElement(
				new Anomalia(p.getChiave(), "T", "scarto", "902", campi));
			return false;
		}
		return true;
	}

	/**
	 * Controllo sui campi percentuali delle attivita'.
	 * 
	 * Le percentuali delle attivita' secondarie (P04802, P04902, P05002, P05102)
	 * devono essere inferiori alla percentuale dell'attivita' principale.
	 *  
	 * @param p
	 */
	private void verifica_PercentualiAttivitaParametri(Posizione p) {

		// PercAtt2007 is the model verificaParametri inserts into the position's fields for income
		// type 2, the only case that reaches this method. Example: primary 60, P04802 40 and
		// P04902 60 add 180 for P04902, because an equal percentage counts, and the sum 160 adds
		// 179.
		double percCodAttPrimario = getValoreCampo(p, "PercAtt2007");
		double p48 = getValoreCampo(p, "P04802");
		double p49 = getValoreCampo(p, "P04902");
		double p50 = getValoreCampo(p, "P05002");
		double p51 = getValoreCampo(p, "P05102");

		// se presente un'attività secondaria
		// la relativa percentuale non può essere superiore (rispetto alla prima attività)
		if (p48 > 0 && p48 >= percCodAttPrimario) {
			v_anomalie.addElement(new Anomalia(p.getChiave(), "U", "anomalia", "180", "P04802"));
		}

		if (p49 > 0 && p49 >= percCodAttPrimario) {
			v_anomalie.addElement(new Anomalia(p.getChiave(), "U", "anomalia", "180", "P04902"));
		}

		if (p50 > 0 && p50 >= percCodAttPrimario) {
			v_anomalie.addElement(new Anomalia(p.getChiave(), "U", "anomalia", "180", "P05002"));
		}

		if (p51 > 0 && p51 >= percCodAttPrimario) {
			v_anomalie.addElement(new Anomalia(p.getChiave(), "U", "anomalia", "180", "P05102"));
		}

		// la somma delle percentuali non può superare il 100%
		if ((percCodAttPrimario + p48 + p49 + p50 + p51) > 100) {
			v_anomalie.addElement(new Anomalia(p.getChiave(), "U", "anomalia", "179"));
		}
	}

	/**
	 * Non è ammessa la presenza del numero di collaboratori familiari, associati in
	 * partecipazione senza la compilazione del codice fiscale dello stesso.
	 *  
	 * @param p
	 */
	private void verifica_QuoteCollaboratori(Posizione p) {
		// Reads the fiscal code model from the field posizione, not from p. Any positive sum of
		// P01301 and P01302 without a fiscal code that isCodFisc accepts adds 178.
		double p01301 = getValoreCampo(p, "P01301");
		double p01302 = getValoreCampo(p, "P01302");
		
		boolean isCFAlfanumerico = ((CodFiscModel)posizione.getCampo("CodiceFiscale")).isCodFisc();
		// Se il campo P01301 è valorizzato deve esserlo anche il campo CodiceFiscale
		if (!isCFAlfanumerico && (p01301 + p01302 > 0)) {
			v_anomalie.addElement(new Anomalia(p.getChiave(), "U", "scarto_confermabile", "178"));
	    }
	
	}
		
	/**
	 * Verifica che i campi della sezione IV dei parametri non siano tutti a zero
	 * (da P03701 a P04701 per il modello 1, il solo P04701 negli altri casi).
	 *  
	 * @param p
	 */
	private void verificaPresenzaSezIV(Posizione p) {

		// Model 1 sums eleven fields, P03701 to P04701, and adds 812 when the sum is 0; other
		// models look at P04701 alone and add 964. Because values are summed, 100 and -100 in two
		// fields also give 0 and add 812.
		String listaCampi = "";
		
			if ( colloquioUnico.getModello_F() == 1 ) {
				double p37 = getValoreCampo(p, "P03701");
				double p38 = getValoreCampo(p, "P03801");
				double p39 = getValoreCampo(p, "P03901");
				double p40 = getValoreCampo(p, "P04001");
				double p41 = getValoreCampo(p, "P04101");
				double p42 = getValoreCampo(p, "P04201");
				double p43 = getValoreCampo(p, "P04301");
				double p44 = getValoreCampo(p, "P04401");
				double p45 = getValoreCampo(p, "P04501");
				double p46 = getValoreCampo(p, "P04601");
				double p47 = getValoreCampo(p, "P04701");
				listaCampi = "P37,P38,P39,P40,P41,P42,P43,P44,P45,P46,P47,";
				if (p37 + p38 + p39 + p40 + p41 + p42 + p43 + p44 + p45 + p46 + p47 == 0) {
					v_anomalie.addElement(new Anomalia(p.getChiave(), "U", "anomalia", "812", listaCampi));
				}
			} else {
				double p47 = getValoreCampo(p, "P04701");
				listaCampi = "P47";
				if (p47 == 0) {
					v_anomalie.addElement(new Anomalia(p.getChiave(), "U", "anomalia", "964", listaCampi));
				}
			}
	}

	/**
	 * L'Hashtable h_Studi è riempita coi vettori contenenti:
	 * <li>ogni record S facente parte della busta
	 * <li> e con i corrispondenti record T qualora sia riscontrata la loro corrispondenza con il
	 * record S.
	 *  
	 */
	private void verifica_ST() throws IllegalArgumentException {

		// Resets cont_posizioni. With only T records, each distinct T key gets 803 on type S,
		// since the Hashtable keyed by ChiaveStudio keeps one entry per key; with only S records,
		// each distinct S key gets 803 on type T. Otherwise S records are grouped one by one;
		// leftovers then give 803 on type S for each T record or, when no T is left, 818
		// 'scarto_confermabile' for each X record.
		Hashtable errori = new Hashtable();
		cont_posizioni = 0;

		try {
			if (v_recordS.size() == 0 && v_recordT.size() > 0) {
				for (int i = 0; i < v_recordT.size(); i++) {
					errori.put(CreaChiave.getChiaveDoc((String) v_recordT.elementAt(i)), "scarto");
				}
				Enumeration enumeration = errori.keys();
				while (enumeration.hasMoreElements()) {
					v_anomalie.addElement(new Anomalia((ChiaveStudio) enumeration.nextElement(), "S", "scarto", "803"));
				}
				v_recordT.removeAllElements();
				return;
			}
			if (v_recordT.size() == 0 && v_recordS.size() > 0) {
				for (int i = 0; i < v_recordS.size(); i++) {
					errori.put(CreaChiave.getChiaveDoc((String) v_recordS.elementAt(i)), "scarto");
				}
				Enumeration enumeration = errori.keys();
				while (enumeration.hasMoreElements()) {
					v_anomalie.addElement(new Anomalia((ChiaveStudio) enumeration.nextElement(), "T", "scarto", "803"));
				}
				v_recordS.removeAllElements();
				return;
			}
			ChiaveStudio chiave = null;
			ChiaveStudio chiaveRecordT = null;
			ChiaveStudio chiaveRecordX = null;
			Vector v_Studi = new Vector();
			h_Studi = new Hashtable();
			// il record S elaborato viene rimosso, quindi si elabora sempre quello in testa
			int i = 0;
			while (i < v_recordS.size()) {
				v_Studi.addElement(v_recordS.elementAt(i));
				// Chiave = codice fiscale 1 + codice attività ATECOFIN + progressivo
				chiave = CreaChiave.getChiaveDoc((String) v_recordS.elementAt(i));
				
				v_recordS.removeElementAt(i);
				// Associa i record T con la stessa chiave e rimuove i record X corrispondenti
				for (int j = 0; j < v_recordT.size(); j++) {
					chiaveRecordT = CreaChiave.getChiaveDoc((String) v_recordT.elementAt(j));
					if (chiave.equals(chiaveRecordT)) {
						v_Studi.addElement(v_recordT.elementAt(j));
						v_recordT.removeElementAt(j);
						j--;
					}
					chiaveRecordT = null;
				}
				if (!b_annotazioneSeparata) {
					for (int j = 0; j < v_recordX.size(); j++) {
						chiaveRecordX = CreaChiave.getChiaveDoc((String) v_recordX.elementAt(j));
						if (chiave.equals(chiaveRecordX)) {
							v_recordX.removeElementAt(j);
							j--;
						}
						chiaveRecordX = null;
					}
				}
				// Se v_Studi.size() == 1 arriva un record S senza T che può essere un duplicato oppure una
				// dichiarazione senza annotazione.
				// In entrambi i casi dovrà essere portato sullo scarto senza carico
				if (v_Studi.size() == 1) {
					// Example: two S records with key K and one T with key K; the first S takes
					// the T and is stored, the second finds no T, sees K already in h_Studi and
					// adds 804. An S whose key is new adds 803 on type T.
					Enumeration e = h_Studi.keys();
					boolean chiave_Hstudi_S = false;
					while (e.hasMoreElements()) {
						if (chiave.equals(e.nextElement())) {
							v_anomalie.addElement(new Anomalia(chiave, "S", "scarto", "804"));
							chiave_Hstudi_S = true;
						}
					}
					if (!chiave_Hstudi_S) {
						v_anomalie.addElement(new Anomalia(chiave, "T", "scarto", "803"));
					}
					// v_Studi holds only this S record, so removing index 0 empties it for the
					// next pass.
					v_Studi.removeElementAt(i);
					continue;
				}
				// A copy is stored so v_Studi can be reused. A later S with the same key and its
				// own T records replaces this entry, as Hashtable.put does.
				Vector v_Appo = new Vector();
				for (int k = 0; k < v_Studi.size(); k++) {
					v_Appo.addElement(v_Studi.elementAt(k));
				} 
				h_Studi.put(chiave, v_Appo);
				cont_posizioni++;
				if (stampaMsg)
					MetodiUtili.printLine("Posizioni relative a Studi presenti : " + cont_posizioni + " CF : " + chiave.getCodiceFiscale());
				v_Studi.removeAllElements();
				chiave = null;
			}
			// Se dopo aver eseguito tutti i controlli esistono ancora record T tali record sono
			// da scartare perchè non hanno corrispondenti record S
			if (v_recordT.size() > 0) {
				for (int i1 = 0; i1 < v_recordT.size(); i1++) {
					v_anomalie.addElement(
						new Anomalia(
							CreaChiave.getChiaveDoc((String) v_recordT.elementAt(i1)),
							"S",
							"scarto",
							"803"));
				}
				return;
			}
			// Se dopo aver eseguito tutti i controlli esistono ancora record X tali record sono
			// da scartare perchè non hanno corrispondenti record S
			if (v_recordX.size() > 0 && !b_annotazioneSeparata) {
				for (int i1 = 0; i1 < v_recordX.size(); i1++) {
					v_anomalie.addElement(
						new Anomalia(
							CreaChiave.getChiaveDoc((String) v_recordX.elementAt(i1)),
							"X",
							"scarto_confermabile",
							"818"));
				}
				return;
			}

		} catch (IllegalArgumentException iae) {
			throw new IllegalArgumentException(iae.getMessage());
		}
	}
		
	 /**
	 * Verifica congruenza
	 * @param p
	 */
	 private void verifica_StudiDichiarazione(Posizione p) {
		try {
			// Guards in order: flat-rate positions, eseguiControlliUnico still false, and F regime
			// 3 end the method without anomalies; the regime 3 test applies to self-employment
			// declarations as well. The income type comes from the model of the field posizione,
			// while field values come from p.
			if ( isStudioForfettario() ) 
				return;
			
			if ( !eseguiControlliUnico ) {
				 return;
			}
			
			// Se il regime dichiarativo di reddito di Impresa è '3' non si eseguono i controlli 
			// di congruenza
			if ( this.colloquioUnico.getRegime_F() == 3)
			  return;
			
			String campi = "";
			int tipoReddito = 0;
			long l_value = 0;

			if (CreaChiave.getTipoReddInModDich(posizione.getModelloDichiarazione()) == 1) { // Dichiarazione di impresa
				// A business declaration without an F model adds 421 and skips all comparisons.
				if (colloquioUnico.getModello_F() == 0) { // nessun modello di reddito di impresa
					v_anomalie.addElement(new Anomalia(p.getChiave(), "S", "scarto_confermabile", "421"));
					return;
				}
				tipoReddito = 1; // REDDITO DA IMPRESA
				// F exclusion flags 1, 4, 9 and 10 add 410 and switch off
				// attivaControlliDichStudi, so controlla_ST skips eseguiControlliAggiuntivi for
				// this group and the checks for the following ones.
				if (colloquioUnico.getFlag_Esclusione_Studi_F() > 0) {
					if (colloquioUnico.getFlag_Esclusione_Studi_F() == 1
						|| colloquioUnico.getFlag_Esclusione_Studi_F() == 4
						|| colloquioUnico.getFlag_Esclusione_Studi_F() == 9
						|| colloquioUnico.getFlag_Esclusione_Studi_F() == 10) {
						attivaControlliDichStudi = false;
						v_anomalie.addElement(new Anomalia(p.getChiave(), "S", "scarto_confermabile", "410"));
						return;
					}
				}
				// Inapplicability flag 1 has the same effect with anomaly 411.
				if (colloquioUnico.getFlag_Inapplicabilita_F() == 1) {
					attivaControlliDichStudi = false;
					v_anomalie.addElement(new Anomalia(p.getChiave(), "S", "scarto_confermabile", "411"));
					return;
				}
				try {
					// When getCodAtt_F() returns null, calling equalsIgnoreCase on it throws
					// NullPointerException, which the catch below turns into 407 with 'assente' as
					// the declared code.
					if (colloquioUnico.getCodAtt_F().equalsIgnoreCase(null)) {
						new NullPointerException();
					}
					// Compares the activity code from the study's specification with the declared
					// one, ignoring case; a mismatch adds 407 with both codes.
					if (!p.getChiave().getCodiceAttivitaDaSpecifica().equalsIgnoreCase(colloquioUnico.getCodAtt_F())) {
						campi =
							"Codice Attivita'*"
								+ colloquioUnico.getCodAtt_F()
								+ "*"
								+ "Codice Attivita'"
								+ "*"
								+ p.getChiave().getCodiceAttivitaDaSpecifica();
						v_anomalie.addElement(new Anomalia(p.getChiave(), "S", "scarto_confermabile", "407", campi));
					}
				} catch (NullPointerException npe) {
					campi = "Codice Attivita'*assente*Codice Attivita'*" + p.getChiave().getCodiceAttivitaDaSpecifica();
					v_anomalie.addElement(new Anomalia(p.getChiave(), "S", "scarto_confermabile", "407", campi));
				}

				// Each comparison parses study fields as whole numbers; a non-numeric value throws
				// NumberFormatException, which controlla_ST rethrows as IllegalArgumentException
				// and liquidaRecord turns into 127. Paired fields are added first, e.g. F01201 300
				// and F00901 200 are compared as 500.
				long l_f12 = Long.parseLong(p.getCampo("F01201").getValue().toString());
				long l_f09 = Long.parseLong(p.getCampo("F00901").getValue().toString());
				l_value = l_f12 + l_f09;
				if (!verificaCampi(l_value, colloquioUnico.getEsistenze_unico())) {
					stampaAnomalia_StudiDichiarazione(p.getChiave(), "F01201+F00901", String.valueOf(l_value), tipoReddito);
				}
				l_value = Long.parseLong(p.getCampo("F00601").getValue().toString());
				if (!verificaCampi(l_value, colloquioUnico.getEsistenzeUA_unico())) {
					stampaAnomalia_StudiDichiarazione(p.getChiave(), "F00601", String.valueOf(l_value), tipoReddito);
				}
				long l_f13 = Long.parseLong(p.getCampo("F01301").getValue().toString());
				long l_f10 = Long.parseLong(p.getCampo("F01001").getValue().toString());
				l_value = l_f13 + l_f10;
				if (!verificaCampi(l_value, colloquioUnico.getRimanenze_unico())) {
					stampaAnomalia_StudiDichiarazione(p.getChiave(), "F01301+F01001", String.valueOf(l_value), tipoReddito);
				}
				l_value = Long.parseLong(p.getCampo("F00701").getValue().toString());
				if (!verificaCampi(l_value, colloquioUnico.getRimanenzeUA_unico())) {
					stampaAnomalia_StudiDichiarazione(p.getChiave(), "F00701", String.valueOf(l_value), tipoReddito);
				}
				long l_f14 = Long.parseLong(p.getCampo("F01401").getValue().toString());
				long l_f11 = Long.parseLong(p.getCampo("F01101").getValue().toString());
				l_value = l_f14 + l_f11;
				if (!verificaCampi(l_value, colloquioUnico.getCosti_unico())) {
					stampaAnomalia_StudiDichiarazione(p.getChiave(), "F01401+F01101", String.valueOf(l_value), tipoReddito);
				}
				long l_f01 = Long.parseLong(p.getCampo("F00101").getValue().toString());
				long l_f08 = Long.parseLong(p.getCampo("F00801").getValue().toString());
				l_value = l_f01 + l_f08;
				if (!verificaCampi(l_value, colloquioUnico.getRicaviAggi_unico())) {
					stampaAnomalia_StudiDichiarazione(p.getChiave(), "F00101+F00801", String.valueOf(l_value), tipoReddito);
				}
				l_value = Long.parseLong(p.getCampo("F00301").getValue().toString());
				if (!verificaCampi(l_value, colloquioUnico.getAdeguamento_unico())) {
					stampaAnomalia_StudiDichiarazione(p.getChiave(), "F00301", String.valueOf(l_value), tipoReddito);
				}

				// Calcolo del ricavo dichiarato (se negativo vale 0)
				double esistenze = 0.0;
				double rimanenze = 0.0;
				double ricavoRichiarato = 0.0;
				// Example: F00101 100000, F00201 2000, F00202 500, F00701 3000, F00702 0, F00601
				// 5000 and F00602 1000 give rimanenze 3000, esistenze 4000 and a declared revenue
				// of 100500. TM81U adds D03801 and UG72B adds D01401; a negative total becomes 0,
				// and the cast to long drops decimals.
				esistenze = getValoreCampo(p, "F00601") - getValoreCampo(p, "F00602");
				rimanenze = getValoreCampo(p, "F00701") - getValoreCampo(p, "F00702");
				if (p.getChiave().getCodiceStudio().equalsIgnoreCase("TM81U")) {
					ricavoRichiarato = Math.max(0.0,
						getValoreCampo(p, "F00101") + getValoreCampo(p, "F00201") - getValoreCampo(p, "F00202")
						+ rimanenze - esistenze + getValoreCampo(p, "D03801"));
				} else if (p.getChiave().getCodiceStudio().equalsIgnoreCase("UG72B")) {
					ricavoRichiarato = Math.max(0.0,
						getValoreCampo(p, "F00101") + getValoreCampo(p, "F00201") - getValoreCampo(p, "F00202")
						+ rimanenze - esistenze + getValoreCampo(p, "D01401"));
				} else {
					ricavoRichiarato = Math.max(0.0,
						getValoreCampo(p, "F00101") + getValoreCampo(p, "F00201") - getValoreCampo(p, "F00202")
						+ rimanenze - esistenze);
				}
				l_value = (long) ricavoRichiarato;
				if (!verificaCampi(l_value, colloquioUnico.getRicaviDich_unico())) {
					stampaAnomalia_StudiDichiarazione(p.getChiave(), "Ricavi Dichiarati", String.valueOf(l_value), tipoReddito);
				}
				l_value = Long.parseLong(p.getCampo("F02801").getValue().toString());
				if (!verificaCampi(l_value, colloquioUnico.getReddito_unico())) {
					stampaAnomalia_StudiDichiarazione(p.getChiave(), "F02801", String.valueOf(l_value), tipoReddito);
				}
		
				// VAT totals are compared only when isIva holds and there is no G model.
				if (colloquioUnico.isIva() && colloquioUnico.getModello_G() == 0) {
					l_value = Long.parseLong(p.getCampo("F03101").getValue().toString());
					if (!verificaCampi(l_value, colloquioUnico.getVolumeAffari_iva())) {
						stampaAnomalia_StudiDichiarazione(p.getChiave(), "F03101", String.valueOf(l_value), tipoReddito);
					}
					l_value = Long.parseLong(p.getCampo("F03301").getValue().toString());
					if (!verificaCampi(l_value, colloquioUnico.getImponibili_iva())) {
						stampaAnomalia_StudiDichiarazione(p.getChiave(), "F03301", String.valueOf(l_value), tipoReddito);
					}
				}
			} else if (CreaChiave.getTipoReddInModDich(posizione.getModelloDichiarazione()) == 2) { // Dichiarazione di lavoro autonomo
				// The self-employment branch mirrors the business one with the G flags, the G
				// activity code and the G fields.
				if (colloquioUnico.getModello_G() == 0) { // nessun modello di reddito
					v_anomalie.addElement(new Anomalia(p.getChiave(), "S", "scarto_confermabile", "421"));
					return;
				}
				tipoReddito = 2; // REDDITO DI LAVORO AUTONOMO
				if (colloquioUnico.getFlag_Esclusione_Studi_G() > 0) {
					if (colloquioUnico.getFlag_Esclusione_Studi_G() == 1
						|| colloquioUnico.getFlag_Esclusione_Studi_G() == 4
						|| colloquioUnico.getFlag_Esclusione_Studi_G() == 9
						|| colloquioUnico.getFlag_Esclusione_Studi_G() == 10) {
						attivaControlliDichStudi = false;
						v_anomalie.addElement(new Anomalia(p.getChiave(), "S", "scarto_confermabile", "410"));
						return;
					}
				}
				if (colloquioUnico.getFlag_Inapplicabilita_G() == 1 ) {
					attivaControlliDichStudi = false;
					v_anomalie.addElement(new Anomalia(p.getChiave(), "S", "scarto_confermabile", "411"));
					return;
				}
				try {
					if (colloquioUnico.getCodAtt_G().equalsIgnoreCase(null)) {
						new NullPointerException();
					}
					if (!p.getChiave().getCodiceAttivitaDaSpecifica().equalsIgnoreCase(colloquioUnico.getCodAtt_G())) {
						campi =
							"Codice Attivita'*"
								+ colloquioUnico.getCodAtt_G()
								+ "*"
								+ "Codice Attivita'"
								+ "*"
								+ p.getChiave().getCodiceAttivitaDaSpecifica();
						v_anomalie.addElement(new Anomalia(p.getChiave(), "S", "scarto_confermabile", "407", campi));
					}
				} catch (NullPointerException npe) {
					campi = "Codice Attivita'*assente*Codice Attivita'*" + p.getChiave().getCodiceAttivitaDaSpecifica();
					v_anomalie.addElement(new Anomalia(p.getChiave(), "S", "scarto_confermabile", "407", campi));
				}

				l_value = Long.parseLong(p.getCampo("G00201").getValue().toString());
				if (!verificaCampi(l_value, colloquioUnico.getCompensiAdeg_unico())) {
					stampaAnomalia_StudiDichiarazione(p.getChiave(), "G00201", String.valueOf(l_value), tipoReddito);
				}
				l_value = Long.parseLong(p.getCampo("G00101").getValue().toString());
				if (!verificaCampi(l_value, colloquioUnico.getCompensi_unico())) {
					stampaAnomalia_StudiDichiarazione(p.getChiave(), "G00101", String.valueOf(l_value), tipoReddito);
				}
				long l_g02 = Long.parseLong(p.getCampo("G00501").getValue().toString());
				long l_g03 = Long.parseLong(p.getCampo("G00601").getValue().toString());
				l_value = l_g02 + l_g03;
				if (!verificaCampi(l_value, colloquioUnico.getSpese_unico())) {
					stampaAnomalia_StudiDichiarazione(p.getChiave(), "G00501+G00601", String.valueOf(l_value), tipoReddito);
				}
				l_value = Long.parseLong(p.getCampo("G00701").getValue().toString());
				if (!verificaCampi(l_value, colloquioUnico.getCompensiTerzi_unico())) {
					stampaAnomalia_StudiDichiarazione(p.getChiave(), "G00701", String.valueOf(l_value), tipoReddito);
				}
				// Consumption and other expenses are added before the comparison;
				// stampaAnomalia_StudiDichiarazione reports this pair with a two-part message.
				long l_valueConsumi = Long.parseLong(p.getCampo("G00801").getValue().toString());
				long l_valueAltreSpese = Long.parseLong(p.getCampo("G00901").getValue().toString());
				l_value = l_valueConsumi + l_valueAltreSpese;
				long l_valueUnico = colloquioUnico.getAltreSpese_unico();
				if (!verificaCampi(l_value, l_valueUnico)) {
					stampaAnomalia_StudiDichiarazione(p.getChiave(), "G00801+G00901", String.valueOf(l_value), tipoReddito);
				}
			}
		} catch (NullPointerException npex) {
			// Any NullPointerException in the block, such as one from a missing field, ends the
			// remaining comparisons with a single 408 anomaly.
			String s = "Dati della Dichiarazione e degli Studi allegati incongruenti";
			v_anomalie.addElement(new Anomalia(p.getChiave(), "S", "scarto_confermabile", "408", s));
		}
	}
	
	
	
	/**
	* Verifica la congruenza tra i dati dei parametri (record U) e i dati della dichiarazione
	*/

	private void verifica_UnicoParametri(Posizione p) {
		
		// Compares seven parameter fields from P00101 to P04701, plus the VAT fields when isIva
		// holds without a G model, against the same declaration totals as
		// verifica_StudiDichiarazione, each within the tolerance of verificaCampi. A
		// NullPointerException ends the comparisons with one 962 anomaly; a non-numeric field
		// throws NumberFormatException out of verificaParametri.
		try {
				// Esegue i controlli di congruenza dei dati relativi a Parametri
				
				int tipoReddito = 2;
				long l_value = 0;

					    l_value = Long.parseLong(p.getCampo("P00101").getValue().toString());				
					    if(!verificaCampi(l_value,colloquioUnico.getEsistenze_unico())){
					     stampaAnomalia_UnicoParametri(p.getChiave(), "P00101",String.valueOf(l_value),tipoReddito);
					    }

						l_value = Long.parseLong(p.getCampo("P00301").getValue().toString());
						if(!verificaCampi(l_value, colloquioUnico.getEsistenzeUA_unico())){
						 stampaAnomalia_UnicoParametri(p.getChiave(), "P00301",String.valueOf(l_value),tipoReddito);
						}
						l_value = Long.parseLong(p.getCampo("P00501").getValue().toString());
						if(!verificaCampi(l_value, colloquioUnico.getRimanenze_unico())){
						 stampaAnomalia_UnicoParametri(p.getChiave(), "P00501",String.valueOf(l_value),tipoReddito);
						}
						l_value = Long.parseLong(p.getCampo("P00701").getValue().toString());
						if(!verificaCampi(l_value, colloquioUnico.getRimanenzeUA_unico())){
						 stampaAnomalia_UnicoParametri(p.getChiave(), "P00701",String.valueOf(l_value),tipoReddito);
						}
						
						l_value = Long.parseLong(p.getCampo("P00901").getValue().toString());
						if(!verificaCampi(l_value, colloquioUnico.getCosti_unico())){
							stampaAnomalia_UnicoParametri(p.getChiave(), "P00901",String.valueOf(l_value),tipoReddito);
						   }
						
						l_value = Long.parseLong(p.getCampo("P03601").getValue().toString());
						if(!verificaCampi(l_value, colloquioUnico.getAdeguamento_unico())){
						 stampaAnomalia_UnicoParametri(p.getChiave(), "P03601",String.valueOf(l_value),tipoReddito);
						}
						
						l_value = Long.parseLong(p.getCampo("P04701").getValue().toString());
						if(!verificaCampi(l_value, colloquioUnico.getReddito_unico())){
						 stampaAnomalia_UnicoParametri(p.getChiave(), "P04701",String.valueOf(l_value),tipoReddito);
						}
						if (colloquioUnico.isIva() && colloquioUnico.getModello_G() == 0) { 
							l_value = Long.parseLong(p.getCampo("P02601").getValue().toString());
							if (!verificaCampi(l_value, colloquioUnico.getVolumeAffari_iva())) {
								stampaAnomalia_UnicoParametri(p.getChiave(), "P02601", String.valueOf(l_value), tipoReddito);
							}
							l_value = Long.parseLong(p.getCampo("P02801").getValue().toString());
							if (!verificaCampi(l_value, colloquioUnico.getImponibili_iva())) {
								stampaAnomalia_UnicoParametri(p.getChiave(), "P02801", String.valueOf(l_value), tipoReddito);
							}
						}
				
			} catch (NullPointerException npex) {
				String s = "Dati della Dichiarazione e degli allegati da Parametri incongruenti";				
				v_anomalie.addElement(new Anomalia(p.getChiave(), "U", "anomalia", "962", s));
			}
	 }

	/**
	 * Verifica che la differenza tra i due valori non superi la tolleranza.
	 * 
	 */
	private boolean verificaCampi(long campoStudi, long campoDich) {
		// True when the two values differ by at most 5 in either direction. Example: 1000 and 1005
		// match, while 1000 and 1006, or 1006 and 1000, do not.
		long tolleranza = 5;
		long campoA = 0, campoB = 0;
		if (campoStudi >= campoDich) {
			campoA = campoStudi;
			campoB = campoDich;
		} else if (campoStudi < campoDich) {
			campoA = campoDich;
			campoB = campoStudi;
		}
		if ((campoA - campoB) > tolleranza) {
			return false;
		}
		return true;
	}

	/**
	 * Controlla coerenza tra codice di attività ATECO 2007 e ATECOFIN 1993 segnalando anomalia 908
	 * 
	 * @param codAtt2007 codice attività ATECO 2007
	 * @param codAtt1993 codice attività ATECOFIN 1993
	 * @return true se sono congruenti la attività 2007 con quella 1993, falso altrimenti.
	 *  
	 */
	private boolean verificaCoerenzaCodAttParametri(CodAttModel codAtt2007, CodAttModel codAtt1993) {
		// getV_codatt_racc_2007 and getV_codatt_racc_1993 are read as parallel lists. Every
		// position from the first to the last occurrence of the 2007 code is checked, so equal
		// 2007 codes are expected to sit next to each other. Example: 2007 list A, B, B, C with
		// 1993 list w, x, y, z and code B checks positions 1 and 2, true for x or y.
		int indice2007min = (codAtt2007.getV_codatt_racc_2007()).indexOf(codAtt2007.getValue());
		int indice2007max = (codAtt2007.getV_codatt_racc_2007()).lastIndexOf(codAtt2007.getValue());
		int intervallo = indice2007max - indice2007min + 1;

		int[] indici2007 = new int[intervallo];

		for (int i = 0; i < indici2007.length; i++) {
			indici2007[i] = indice2007min + i;
		}
		for (int i = 0; i < indici2007.length; i++) {
			String codAtt93DiControllo = (String) codAtt2007.getV_codatt_racc_1993().elementAt(indici2007[i]);
			if (codAtt1993.getValue().equals(codAtt93DiControllo)) {
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Validates a list of U records one by one against the caller's anomaly vector and
	 * colloquioUnico, returning the key of the last record handled, or null for an empty list.
	 * Fiscal code and declaration model errors add 013 but let the record continue; activity code,
	 * 1993 code, contributor type and percentage errors add 013 and drop it. A Posizione is built
	 * only while the anomaly vector is empty, so after any anomaly, including ones passed in,
	 * later records are checked but not built.
	 */
	public ChiaveStudio verificaParametri(List<String> v_recordUParam, ColloquioUnico colloquioUnicoParam,
			Vector v_anomalieParam) throws IllegalArgumentException {
		this.v_anomalie = v_anomalieParam;
		this.colloquioUnico = colloquioUnicoParam;

		ChiaveStudio chiaveParametri = null;

		// An empty list returns before posizione or any counter is touched.
		if (v_recordUParam.size() == 0) {
			return null;
		}

		String codFiscale = null;
		Vector v_Parametri = new Vector();
		int tot_record = v_recordUParam.size();
		int i;

		for (i = 0; i < tot_record; i++) {

			// v_Parametri is emptied on every path that moves to the next record, so index 0 is
			// the current record.
			v_Parametri.addElement(v_recordUParam.get(i));
			
			codFiscale = CreaChiave.getCodFisc((String) v_Parametri.elementAt(0));
			// nonConforme_U keeps the non-conformity flag of the latest record only.
			nonConforme_U = CreaChiave.getFlagNonConformita((String) v_Parametri.elementAt(0));
			CodFiscModel cfm = new CodFiscModel("CodiceFiscale", "Codice fiscale", true);
			
				try {
					cfm.setValore(codFiscale);
				} catch (ControlloFormaleException cfe) {
					chiaveParametri =
						new ChiaveStudio(
							codFiscale,
							CreaChiave.getCodAtt((String) v_Parametri.elementAt(0)));
					v_anomalie.addElement(
						new Anomalia(
							chiaveParametri,
							"U",
							"scarto_confermabile",
							"013",
							cfm.getDescription()));				
				}
			
			RangeNumericModel modelloDichModel =
				new RangeNumericModel("ModelloDichiarazione", "Modello dichiarazione", 1, 1, 8);
			String modDich = CreaChiave.getModelloDichParametri(v_Parametri.elementAt(0).toString());
			try {
				modelloDichModel.setValore(modDich);
			} catch (ControlloFormaleException e) {
				chiaveParametri = new ChiaveStudio(codFiscale);
				v_anomalie.addElement(
					new Anomalia(
						chiaveParametri,
						"U",
						"scarto_confermabile",
						"013",
						modelloDichModel.getDescription()));
			}

			CodAttModel codiceAtt = null;
			try {
				// Codice attività 1 (ATECO 2007)
				codiceAtt = new CodAttModel("CodiceAttivita", "Codice attivita' ATECO 2007", "U");
			} catch (IllegalArgumentException iae) {
				throw new IllegalArgumentException(iae.getMessage());
			}
			
			String codAtt = CreaChiave.getCodAtt((String) v_Parametri.elementAt(0));
			
			try {
				codiceAtt.setValore(codAtt);
			} catch (ControlloFormaleException cfe) {
				// Viene scartato il Record del modulo
				chiaveParametri =
					new ChiaveStudio(
						codFiscale,
						CreaChiave.getCodAtt((String) v_Parametri.elementAt(0)));
				v_anomalie.addElement(
					new Anomalia(
						chiaveParametri,
						"U",
						"scarto_confermabile",
						"013",
						codiceAtt.getDescription()));
				v_Parametri.removeAllElements();
				continue;
			}
			
			// Codice attività 1 (ATECOFIN 1993)
			CodAttModel codiceAtt93 = null;
			try {
				codiceAtt93 = new CodAttModel("CodiceAttivita93", "Codice attivita' ATECOFIN 1993", "U");
			} catch (IllegalArgumentException iae) {
				throw new IllegalArgumentException(iae.getMessage());
			}
			
			try {
				// For these twelve ATECO 2007 codes the 1993 code is set to 93050 with type 3 and
				// no coherence check is done; type 3 then passes both the type 4 rejection and the
				// type 1 or 2 comparison below.
				if(codiceAtt.getValue().equals("011400") || codiceAtt.getValue().equals("641920") || codiceAtt.getValue().equals("641930") || codiceAtt.getValue().equals("661910") || codiceAtt.getValue().equals("661930") || codiceAtt.getValue().equals("661950") || codiceAtt.getValue().equals("662901") || codiceAtt.getValue().equals("970000") || codiceAtt.getValue().equals("981000") || codiceAtt.getValue().equals("982000") || codiceAtt.getValue().equals("014400") || codiceAtt.getValue().equals("960905"))
				{
				  codiceAtt93.setValore("93050");
				  codiceAtt93.setTipologia("3");
				}
				else
				{
					codiceAtt93.setValore(CreaChiave.getCodAtt93((String) v_Parametri.elementAt(0)));
					// Any other 1993 code must sit beside the 2007 code in the parallel lists, or
					// 908 is added while the checks go on.
					if(!verificaCoerenzaCodAttParametri(codiceAtt, codiceAtt93))
					{
						chiaveParametri = new ChiaveStudio(codFiscale,CreaChiave.getCodAtt((String) v_Parametri.elementAt(0)));
						v_anomalie.addElement(
								new Anomalia(chiaveParametri, "U", "scarto_confermabile", "908"));
					}	
				}
			} catch (ControlloFormaleException cfe) {
				// Viene scartato il Record del modulo
				chiaveParametri =
					new ChiaveStudio(
						codFiscale,
						CreaChiave.getCodAtt((String) v_Parametri.elementAt(0)));
				v_anomalie.addElement(
					new Anomalia(
						chiaveParametri,
						"U",
						"scarto_confermabile",
						"013",
						codiceAtt93.getDescription()));
				v_Parametri.removeAllElements();
				continue;
			}
		
			// Type 4 adds 005 and drops the record; with no continue, the else is skipped and the
			// loop moves on.
			if (codiceAtt93.getTipologia().equalsIgnoreCase("4")) {	
				// Viene scartato il Record del modulo
				chiaveParametri =
					new ChiaveStudio(
						codFiscale,
						CreaChiave.getCodAtt((String) v_Parametri.elementAt(0)));

				v_anomalie.addElement(
					new Anomalia(chiaveParametri, "U", "scarto_confermabile", "005"));
				v_Parametri.removeAllElements();
			} else {
				RangeNumericModel tipoContribuente =
					new RangeNumericModel("TipoContribuente", "Tipologia del contribuente", 1, 1, 2);
				// 1 - reddito di impresa
				// 2 - reddito di lavoro autonomo
				try {
					tipoContribuente.setValore(
						CreaChiave.getTipologiaContribuente((String) v_Parametri.elementAt(0)));
				} catch (ControlloFormaleException cfe) {

					// Viene scartato il Record del modulo
					chiaveParametri =
						new ChiaveStudio(
							codFiscale,
							CreaChiave.getCodAtt((String) v_Parametri.elementAt(0)));
					v_anomalie.addElement(
						new Anomalia(
							chiaveParametri,
							"U",
							"scarto_confermabile",
							"013",
							tipoContribuente.getDescription()));
					v_Parametri.removeAllElements();
					continue;
				}
				// Tipologie 1 e 2 incompatibili
				if (codiceAtt93.getTipologia().equals("1") || codiceAtt93.getTipologia().equals("2")) {
					if (!codiceAtt93.getTipologia().equals(tipoContribuente.getValue())) {
						chiaveParametri =
							new ChiaveStudio(
								codFiscale,
								CreaChiave.getCodAtt((String) v_Parametri.elementAt(0)));
						v_anomalie.addElement(
							new Anomalia(chiaveParametri, "U", "anomalia", "811"));
					}
				}

				// Se la tipologia = 1 reddito di impresa = 2 reddito di lavoro autonomo
				chiaveParametri =
					new ChiaveStudio(
						codFiscale,
						CreaChiave.getCodAtt((String) v_Parametri.elementAt(0)));
				chiaveParametri.setTipoReddito(
					Integer.parseInt(
						CreaChiave.getTipologiaContribuente((String) v_Parametri.elementAt(0))));

				RangeNumericModel PercAtt2007 = null;
				// Viene fatto il controllo solo per la tipologia 2 = reddito di lavoro autonomo
				if (chiaveParametri.getTipoReddito() == 2) {
					PercAtt2007 = new RangeNumericModel("PercAtt2007", "Percentuale ricavi attivita' ATECO 2007", 3, 0, 999);
					try {
						PercAtt2007.setValore(CreaChiave.getPercAtt2007((String) v_Parametri.elementAt(0)));
					} catch (ControlloFormaleException cfe) {
						// Viene scartato il Record del modulo
						chiaveParametri =
							new ChiaveStudio(
								codFiscale,
								CreaChiave.getCodAtt((String) v_Parametri.elementAt(0)));	
						v_anomalie.addElement(
							new Anomalia(
								chiaveParametri,
								"U",
								"scarto_confermabile",
								"013",
								PercAtt2007.getDescription()));					
						v_Parametri.removeAllElements();
						continue;
					}
				}

				// Tests the whole vector, not just this record's findings.
				if (v_anomalie.size() > 0) {
					v_Parametri.removeAllElements();
				} else {
					// Costruisce la posizione
						posizione = new Posizione(chiaveParametri, "U");
						
						// Introduce nel DB in memoria l'elemento aggiuntivo
						if (chiaveParametri.getTipoReddito() == 2) {
							// Placing PercAtt2007 among the position's fields is what lets
							// getValoreCampo find it in verifica_PercentualiAttivitaParametri.
							posizione.getCampi().put(PercAtt2007.getCode(), PercAtt2007);
						}
						
						posizione.leggiRecords(v_Parametri);
						
						// Esegue i controlli aggiuntivi solo per gli studi da lavoro autonomo
						if (chiaveParametri.getTipoReddito() == 2) {
							eseguiControlliAggiuntiviParametri(posizione);
						}

						cont_posizioni_param++;
						if (stampaMsg)
							MetodiUtili.printLine("Posizioni relative a Parametri elaborate : " + cont_posizioni_param +
							" su " + tot_record);
						Vector v_appo_anomalie = posizione.getMessaggioErrore();
						if (v_appo_anomalie.size() > 0) {
							for (int j = 0; j < v_appo_anomalie.size(); j++) {
								v_anomalie.addElement(v_appo_anomalie.elementAt(j));
							}
						}
					v_Parametri.removeAllElements();
				}
			}
		}
		return chiaveParametri;
		
	}	

	/**
	 * With no S, T or X records, 816 is added only when U records are absent too; X records alone
	 * add 817 on the first X. Otherwise verifica_ST groups S and T and any anomaly so far stops
	 * here. With a non-empty h_Studi, verificaTipoReddito_ST runs unless test5000 is set or checks
	 * are off, and controlla_ST follows only if that added nothing.
	 */
	private void verificaStudi() throws IllegalArgumentException {
		// se non esistono record S, T e X
		if (v_recordS.size() <= 0 && v_recordT.size() <= 0 && v_recordX.size() <= 0) {
			if (v_recordU.size() == 0) {
				// scrive il record di errore in v_anomalie
				v_anomalie.addElement(new Anomalia((new ChiaveStudio("")), "", "scarto", "816"));
			}
			return;
		}
		// se non esistono record S e T
		if (v_recordS.size() <= 0 && v_recordT.size() <= 0) {
			// scrive il primo record X in v_anomalie
			new CreaChiave();
			v_anomalie.addElement(
				new Anomalia(
					new ChiaveStudio(CreaChiave.getCodFisc((String) v_recordX.elementAt(0))),
					"X",
					"scarto",
					"817"));
			return;
		}
		// isola i vettori di record S, T, X nei vettori v_recordS, v_recordT
		// v_recordX
		verifica_ST();
		if (this.v_anomalie.size() > 0) {
			return;
		}
		if (!b_annotazioneSeparata) {
			if (!h_Studi.isEmpty() ) {
				if ( !test5000 && attivaControlliDichStudi) {
					verificaTipoReddito_ST();
				}
				if (this.v_anomalie.size() > 0) {
					return;
				}
				controlla_ST();
			}
		}
		if (b_annotazioneSeparata) {
			controlla_QR();
		}
	}

	/**
	 * Controlla che non esistano dichiarazioni contrastanti in termini di tipologia di reddito
	 * per una stessa busta
	 *
	 */
	private void verificaTipoReddito_ST() {
		// Counts groups by the income type of their first record. A second business-income group
		// adds 814 and returns; a NumberFormatException from the model adds 011 and returns.
		// Cross-checks are enabled only with no U records and at most one self-employment group:
		// types 1 and 2 enable them, 2 and 2 leave them off, 1 and 1 add 814. settaValori does not
		// reset eseguiControlliUnico, so once set it stays true on this instance.
		Enumeration enumeration;
		Vector v_studi_ST = new Vector();
		int n_tipoReddito = 0;
		int cont_Reddito_Impresa = 0;
		int cont_Reddito_Autonomo = 0;
		enumeration = h_Studi.keys();
		//Controlla la tipologia dichiara di reddito per lo stesso contribuente in ognuna delle buste
		while (enumeration.hasMoreElements()) {
			try {
				v_studi_ST = (Vector) h_Studi.get(enumeration.nextElement());
				n_tipoReddito = CreaChiave.getTipoReddInModDich((String) v_studi_ST.elementAt(0));
				if (n_tipoReddito == 1) {
					cont_Reddito_Impresa++;
				} else if (n_tipoReddito == 2) {
					cont_Reddito_Autonomo++;
				}
				if (cont_Reddito_Impresa > 1) {
					//Tipologia di reddito non idonea, impossibile associare i dati di due dichiarazioni da Reddito di Impresa
					v_anomalie.addElement(
						new Anomalia(
							new ChiaveStudio(CreaChiave.getCodFisc((String) v_studi_ST.elementAt(0))),
							"S",
							"scarto",
							"814"));
					return;
				}
			} catch (NumberFormatException ne) {
				v_anomalie.addElement(
					new Anomalia(
						new ChiaveStudio(CreaChiave.getCodFisc((String) v_studi_ST.elementAt(0))),
						"S",
						"scarto",
						"011",
						"Modello Dichiarazione"));
				return;
			}
		}

		// In presenza di record U non viene eseguito alcun controllo di congruenza Unico-Studi
		if (v_recordU.size() > 0) {
			return;
		}

		if (cont_Reddito_Autonomo <= 1) {
			// i controlli di congruenza sono eseguiti
			eseguiControlliUnico = true;
		}

	}

	/**
	 * Stampa un riepilogo dei dati del colloquio unico.
	 * 
	 */
	public void visualizzaColloquioUnico(ColloquioUnico collUnico) {

		// Prints each ColloquioUnico value on its own line, with an extra newline after each.
		System.out.println("\nisFlag_BancheEPoste    :" + collUnico.isFlag_BancheEPoste() + "\n");
		System.out.println("isFlag_ConfermaErrori  :" + collUnico.isFlag_ConfermaErrori() + "\n");
		System.out.println("getFlag_Forfetario     :" + collUnico.getFlag_Forfetario() + "\n");
		System.out.println("Flag_Esclusione_RE      :" + collUnico.getFlag_Esclusione_Studi_G() + "\n");
		System.out.println("Flag_Esclusione_RFRG      :" + collUnico.getFlag_Esclusione_Studi_F() + "\n");
		System.out.println("Flag_Inapplicabilita_RE :" + collUnico.getFlag_Inapplicabilita_G() + "\n");
		System.out.println("Flag_Inapplicabilita_RFRG :" + collUnico.getFlag_Inapplicabilita_F() + "\n");		
		System.out.println("getCodAtt_F            :" + collUnico.getCodAtt_F() + "\n");
		System.out.println("getCodAtt_G            :" + collUnico.getCodAtt_G() + "\n");
		System.out.println("getModello_F           :" + collUnico.getModello_F() + "\n");
		System.out.println("getModello_G           :" + collUnico.getModello_G() + "\n");
		System.out.println("getRegime_F            :" + collUnico.getRegime_F() + "\n");
		System.out.println("getRegime_G            :" + collUnico.getRegime_G() + "\n");
		System.out.println("isIva                  :" + collUnico.isIva() + "\n");
		System.out.println("getRicaviDich_unico    :" + collUnico.getRicaviDich_unico() + "\n");
		System.out.println("getEsistenze_unico           :" + collUnico.getEsistenze_unico() + "\n");
		System.out.println("getEsistenzeUA_unico           :" + collUnico.getEsistenzeUA_unico() + "\n");
		System.out.println("getRimanenze_unico           :" + collUnico.getRimanenze_unico() + "\n");
		System.out.println("getRimanenzeUA_unico           :" + collUnico.getRimanenzeUA_unico() + "\n");
		System.out.println("getCosti_unico           :" + collUnico.getCosti_unico() + "\n");
		System.out.println("getCompensiAdeg_unico           :" + collUnico.getCompensiAdeg_unico() + "\n");
		System.out.println("getVolumeAffari_iva             :" + collUnico.getVolumeAffari_iva() + "\n");
		System.out.println("getImponibili_iva             :" + collUnico.getImponibili_iva() + "\n");
		System.out.println("getAdeguamento_iva             :" + collUnico.getAdeguamento_iva() + "\n");
		System.out.println("getReddito_unico           :" + collUnico.getReddito_unico() + "\n");
		System.out.println("getRicaviAggi_unico    :" + collUnico.getRicaviAggi_unico() + "\n");
		System.out.println("getAdeguamento_unico           :" + collUnico.getAdeguamento_unico() + "\n");
		System.out.println("getCompensi_unico           :" + collUnico.getCompensi_unico() + "\n");
		System.out.println("getSpese_unico           :" + collUnico.getSpese_unico() + "\n");
		System.out.println("getCompensiTerzi_unico           :" + collUnico.getCompensiTerzi_unico() + "\n");
		System.out.println("getAltreSpese_unico           :" + collUnico.getAltreSpese_unico() + "\n");
	}

	/**
	 * Se è presente un incoerenza tra il codice nel quadro multiplo e i codici all'interno del quadro multiplo
	 * torna vero
	 */
	private boolean verificaIncoerenzaCodiceQM(Posizione posizione) {
		// An empty counter code returns false. Otherwise the counter field is parsed as an int,
		// and 0 combined with any filled multiple-section field returns true; a non-numeric
		// counter throws NumberFormatException.
		String codiceNumeroQM = posizione.getCodiceNumeroQM();
		if (codiceNumeroQM.length() != 0) {
			GericoModel gm = posizione.getCampo(codiceNumeroQM);
			int numeroQMDich = Integer.parseInt(gm.getValue());
			if (numeroQMDich == 0 && isQuadroMultiploCompilato(posizione)) {
				return true;
			}
		}
		return false;
	}

	private Vector ordinaT(Vector recordLetti, String codiceNumeroQM) {
		// Reorders a shallow copy, leaving the vector in h_Studi untouched. With at least two T
		// records, if the first T lacks the counter code from index 101 onward, each later T
		// containing it is moved to index 1, so with several matches the last one found ends
		// first. Example: S, T1, T2 with the code only in T2 gives S, T2, T1. An empty code is
		// found by indexOf at 0, so nothing moves.
		final int COLONNA_CONTR_INIZIO_SX_T = 102;
		Vector recordLettiTemp = (Vector) recordLetti.clone();
		if (recordLettiTemp.size() > 2) {
			String recordT = (String)recordLettiTemp.elementAt(1);
			if (recordT.substring(COLONNA_CONTR_INIZIO_SX_T-1).indexOf(codiceNumeroQM) == -1) {
				for (int i = 2; i < recordLettiTemp.size(); i++) {
					recordT = (String)recordLettiTemp.elementAt(i);
					if (recordT.substring(COLONNA_CONTR_INIZIO_SX_T-1).indexOf(codiceNumeroQM) != -1) {
						recordLettiTemp.remove(i);
						recordLettiTemp.insertElementAt(recordT, 1);
						}							
				}			
			}
		}
		return recordLettiTemp;
	}
}
