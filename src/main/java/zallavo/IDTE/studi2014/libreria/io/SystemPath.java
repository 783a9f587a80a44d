/*
 * Works out where the application's folders and files live and publishes each location as a public
 * static String that other code reads directly. A constructor sets the start directory in the
 * private static pathAssoluto, either from its argument or from the working directory, and then
 * calls inizializza, which rebuilds the derived fields from it. All of this state is static, so
 * building another SystemPath overwrites these paths for the whole process, and nothing in this
 * class gives them a value before the first construction. Folders under the start directory use
 * the host separator, while resource-style prefixes are fixed strings joined with forward slashes.
 */
package zallavo.IDTE.studi2014.libreria.io;

import zallavo.IDTE.studi2014.motore.calcolo.territorialita.TerritorialitaService;

import java.io.File;

/**
 * <p>Questa classe fornisce le urls del sistema basate sul DEFAULT sistem path
 * passato al costruttore oppure allo startup se non si supera il costruttore con argomenti all'Application</p>
 *
 */

public class SystemPath
{
  /**
   * These resource locations are final and set when the class loads. They do not depend on the
   * start directory and stay the same when a new instance is built.
   */
  public final static String SPLASH_IMAGE_URL = "/zallavo/IDPC/studi2014/risorse/immagini/splash.png";
  public final static String ICONA_OK_ROLL_URL = "/zallavo/IDPC/studi2014/risorse/immagini/hp_ok.gif";
  public final static String FILE_BEANS_GERICO = "/zallavo/IDTE/studi2014/risorse/dati/beans.txt";
  public final static String URL_DEFAULT_CSS = "/zallavo/IDPC/studi2014/risorse/default.css";
	public static final String URL_ICONA_TAB_DELETE = "/zallavo/IDPC/studi2014/risorse/immagini/ico_tab_delete.png";
	public static final String URL_ICONA_TAB_NEW = "/zallavo/IDPC/studi2014/risorse/immagini/ico_tab_new.png";
  /**
   * Read from the JVM property at class load, so it holds the host separator (a backslash on
   * Windows, a slash on Unix) before any constructor calls inizializza. It is not final, so
   * reassigning it would affect only the paths built after that.
   */
  public static String FILE_SEPARATOR = System.getProperty("file.separator");
  /**
   * A fixed forward slash, used where a name is joined onto the forward-slash resource prefixes
   * whatever the host system is.
   */
  public static String FILE_SEPARATOR_JAR = "/";
  public static String FILE_EXT = ".txt";
  public static String FILE_EXT_XML = ".xml";
  
  /**
   * The fields from here on have no initializer and stay null until a constructor runs
   * inizializza. Each run replaces the references for every reader in the process; a caller that
   * copied an older value keeps the old string.
   */
  public static String PATH_INIZIALE;
  public static String GERICO_RISORSE_PC;
  public static String GERICO_DATI_PC;
  public static String GERICO_ARCHIVI; //"archivi" + File.separator
  public static String GERICO_ARCHIVI_PER_UNICO; //"archiviperunico" + File.separator
  public static String GERICO_STAMPE; //"stampe" + File.separator
  public static String GERICO_SISTEMA; //"sistema" + File.separator
  public static String GERICO_RISORSE;
  public static String GERICO_DATI;
  public static String GERICO_GUIDA;
  public static String GERICO_IMMAGINI;
  
  /**
   * Each file entry is one of three things: a folder field plus a name, a fixed prefix plus a
   * name, or a bare name. inizializza alone decides which, so it is the place to check before
   * moving a file.
   */
  public static String FILE_STUDI;
  public static String FILE_STUDI_BAK;
  public static String FILE_STUDITXT_BAK;
  public static String FILE_STUDI_MODIFICATI;
  public static String FILE_SCONTI_APPRENDISTI;
  public static String FILE_CODICI_STUDIO;
  public static String FILE_GRC;
  public static String FILE_GRCQUEST;
  public static String GRCNOFILE_FILE;
  public static String GRCFILESALVAANNO_FILE;
  public static String FILE_TESTA;
  public static String FILE_RECOVERY; //"sistema" + File.separator + "recovery.txt"
  public static String FILE_RECOVERY_BAK; //"sistema" + File.separator + "recovery.bak"
  public static String FILE_INSTALLATI;
  public static String FILE_MACCHINE;
  public static String FILE_MACCHINE_BAK;
  public static String FILE_TRACE;
  public static String FILE_UTENTI;
  public static String FILE_UTENTI_BAK;
  public static String FILE_WINFORNITURA;
  public static String FILE_WINFORNITURA_BAK;
  public static String FILE_ESITO;
  public static String FILE_GERICOUT;
  public static String FILE_COEFFCON;
  public static String FILE_IND_RIF;
  public static String FILE_INFO;
  public static String FILE_LOG;
  public static String FILE_OLD;
  public static String FILE_OLDNEW;
  public static String FILE_VENTILI;
  public static String FILE_VENTILI_PROF;
  public static String FILE_CC;
  public static String FILE_COMREG;
  public static String FILE_COMTR;
  public static String FILE_DESC_TERR;
  public static String FILE_GENTR; //file tipe di calcolo  terreni
  public static String FILE_SGPROVTR; //file tipe di calcolo  terreni
  public static String FILE_SG50TREG; //file tipe di calcolo  terreni
  public static String FILE_SM21TER; //file tipe di calcolo studio terreni
  public static String FILE_TRASPRO; //file tipe di calcolo studio raffronto prezzi di coerenza
  public static String FILE_SETTAGGI_SVILUPPO;

  public static String FILE_TRACE_CORRETTIVO;
  public static String FILE_TRACE_CORRETTIVO5;

  public static String GERICO_GUIDA_GEN_GUIDAOPERATIVA;

  public static String FILE_RICALCOLO_XML;
  public static String FILE_TRACELOG_XML;
  public static String FILE_COEFF_INC_COS_GEST_RIC_NE;
  public static String FILE_COEFF_INC_COS_GEST_VALPROD_NE;
  public static String FILE_DIFFERENZIALI_COMUNALE_CANONE_AFFITTO_LOCALI;
  public static String FILE_DIFFERENZIALI_COMUNALE_REDDITO;
  public static String FILE_DIFFERENZIALI_PROVINCIALE_REDDITO;
  public static String FILE_DIFFERENZIALI_REGIONALE_REDDITO;
  public static String FILE_DIFFERENZIALI_REGIONALE_RETRIBUZIONI;
  public static String FILE_DISTANZA_FOC_VICINO;
  public static String FILE_DIFFERENZIALI_SDCOMP1;
  public static String FILE_DIFFERENZIALI_SDCOMP2;
  public static String FILE_DIFFERENZIALI_SDCOMP3;
  public static String FILE_DIFFERENZIALI_SMCOMP1;
  public static String FILE_DIFFERENZIALI_SMCOMP2;
  public static String FILE_DIFFERENZIALI_SMCOMP3;
  public static String FILE_DIFFERENZIALI_SGCOMP1;
  public static String FILE_DIFFERENZIALI_SGCOMP3;
  public static String FILE_DIFFERENZIALI_SGCOMP4;
  public static String FILE_DIFFERENZIALI_SGCOMP5;
  public static String FILE_DIFFERENZIALI_SGCOMP6;
  public static String FILE_DIFFERENZIALI_SGCOMP7;
  public static String FILE_DIFFERENZIALI_SGCOMP8;
  public static String FILE_PREZZO_CARNI_PROVINCIE;
  public static String FILE_TERR_PREZZI_IMMOBILI_COMUNE;
  public static String FILE_TERR_PREZZI_IMMOBILI_PROVINCIA;
  public static String FILE_TERR_PREZZI_IMMOBILI_REGIONE;
  public static String FILE_DIFFLOCAZIONI_COMUNALI;
  public static String FILE_DIFFLOCAZIONI_PROVINCIALI;
  public static String FILE_DIFFLOCAZIONI_REGIONALI;
  public static String TERR_REDDITO_AREA;
  public static String TERR_PREZZI_IMMOBILI_AREA;
  public static String TERR_LOCAZIONE_IMMOBILI_AREA;
  public static String TERR_REDDITO_IMPONIB_AREA;
  public static String FILE_TERR_RETRIB_SD_COMP1_2012;
  public static String FILE_TERR_RETRIB_SM_COMP2_2012;
  public static String FILE_TERR_RETRIB_SM_COMP3_2012;
  public static String FILE_CODICE_CATASTALE_PROVINCIA_REGIONE;
  public static String FILE_PROVINCIA_CODICE_SIGLA;
  /**
   * A final bare file name with no folder. It is set at class load and inizializza never touches
   * it.
   */
  public static final String FILE_PROVINCIE = "provincie.txt";

	public static String FILE_CORRETTIVO_CRISI3_LISTA_FILE_TER;

  public static String DIR_CRISI;
  
  public static String FILE_CORRETTIVO_CRISI2_AUT;
  public static String FILE_CORRETTIVO_CRISI2_IMP;
  
  public static String FILE_CORRETTIVO_CRISI3_STR_AUT;
  public static String FILE_CORRETTIVO_CRISI3_STR_IMP;
  public static String FILE_CORRETTIVO_CRISI3_TER_AUT;
  public static String FILE_CORRETTIVO_CRISI3_TER_IMP;
  
  public static String IMMAGINE_ARROWDOWN;
  public static String IMMAGINE_SFONDO;
  public static String IMMAGINE_SFONDO_1024;
  public static String IMMAGINE_SFONDO_BENVENUTO;
  public static String IMMAGINE_LOGO_UNICO;
  public static String ICONA_ATTENZ;
  public static String ICONA_RICALCOLA;
  public static String ICONA_RIPRISTINA;
  public static String ICONA_OK;
  public static String ICONA_ANNULLARE;
  public static String ICONA_ANNULLARE_ROLL;
  public static String ICONA_RICERCA;
  public static String ICONA_RICERCA_ROLL;
  public static String ICONA_FOLDER;
  public static String ICONA_FOLDEROPEN;
  public static String ICONA_POSIZIONE;  
  public static String ICONA_SOGEI;
  public static String ICONA_APRIMODIFICA;
  public static String ICONA_APRIMODIFICA_ROLL;
  public static String ICONA_PULSANTE_ELIMINA;
  public static String ICONA_PULSANTE_ELIMINA_ROLL;  
  public static String ICONA_TRASFERISCI;
  public static String ICONA_TRASFERISCI_ROLL;  
  public static String ICONA_ERRORE;
  public static String ICONA_ATTENZIONE;
  public static String ICONA_INFORMAZIONE;
  public static String ICONA_DOMANDA;  
  public static String GERICO_ERR; //gerico.home/gerico_err.txt
  public static String GERICO_OUT; //gerico.home/gerico_out.txt  
  public static String FILE_PROPRIETA_CONTROLLO_XML;
  public static String ICONA_LOGO_SOGEI;
  public static String ICONA_LOGO_GERICO;
  public static String ICONA_LOGO_GERICO_ROLL;
  public static String ICONA_APPLICA_STUDIO;
  public static String ICONA_APPLICA_STUDIO_ROLL;
  public static String ICONA_APPLICA_STUDIO_DISABLE;
  public static String ICONA_APPLICA_RIDUZIONI;
  public static String ICONA_APPLICA_RIDUZIONI_ROLL;
  public static String ICONA_APPLICA_RIDUZIONI_DISABLE;
  public static String ICONA_APRI;
  public static String ICONA_APRI_ROLL;
  public static String ICONA_APRI_DISABLE;
  public static String ICONA_CHIUDI;
  public static String ICONA_CHIUDI_ROLL;
  public static String ICONA_CHIUDI_DISABLE;
  public static String ICONA_ELIMINA;
  public static String ICONA_ELIMINA_ROLL;
  public static String ICONA_ELIMINA_DISABLE;
  public static String ICONA_AIUTO;
  public static String ICONA_AIUTO_ROLL;
  public static String ICONA_AIUTO_DISABLE;
  public static String ICONA_NUOVA;
  public static String ICONA_NUOVA_ROLL;
  public static String ICONA_NUOVA_DISABLE;
  public static String ICONA_PREDISPOSIZIONE;
  public static String ICONA_PREDISPOSIZIONE_ROLL;
  public static String ICONA_PREDISPOSIZIONE_DISABLE;
  public static String ICONA_SALVA;
  public static String ICONA_SALVA_ROLL;
  public static String ICONA_SALVA_DISABLE;
  public static String ICONA_STAMPA;
  public static String ICONA_STAMPA_ROLL;
  public static String ICONA_STAMPA_DISABLE;
  public static String ICONA_VISUALIZZA_ELENCHI;
  public static String ICONA_VISUALIZZA_ELENCHI_ROLL;
  public static String ICONA_VISUALIZZA_ELENCHI_DISABLE;
  public static String ICONA_EVIDENZIA_CONGRUITA;
  public static String ICONA_EVIDENZIA_COERENZA;
  /**
   * Both constructors write this before calling inizializza. The trailing separator lets names be
   * appended directly: "/opt/app/" plus "archivi" gives "/opt/app/archivi".
   */
  private static String pathAssoluto; //path di partenza, terminato dal separatore

/**
 * <p>Costruttore classe SystemPath con parametri</p>
 * <p>Genera le String relative a partire da un path specificato</p>
 * <p>Il costruttore di default agisce su user.dir</p>
 *
 * @param pathIniziale String Path da cui si parte per realizzare urls relative
 */
  public SystemPath(String pathIniziale)
  {
    // A null argument throws NullPointerException here, before any field changes. The separator is
    // appended only when it is missing, so "/opt/app" and "/opt/app/" both become "/opt/app/". No
    // doubled separator reaches the derived paths.
    if (pathIniziale.endsWith(File.separator)) {
      pathAssoluto = pathIniziale;
    } else {
      pathAssoluto = pathIniziale + File.separator;
    }
    // This call must follow the assignment above, because inizializza reads pathAssoluto to
    // rebuild the derived fields.
    inizializza();
  }
/**
 * <p>Costruttore classe SystemPath senza parametri</p>
 * <p>Genera le String relative a partire da user.dir</p>
 */
  public SystemPath()
  {
    // File(" ") resolves a one-space name against the working directory, so getAbsolutePath
    // returns that directory, a separator and the space, for example "/home/run/ ". trim drops the
    // space and keeps the trailing separator, which the other constructor adds explicitly.
    pathAssoluto = new File(" ").getAbsolutePath().trim();
    inizializza();

  }

/**
 * <p>Genera le strings relative a partire da pathAssoluto</p>
 */
  private static void inizializza()
  {
    // Statement order matters because each field is built from ones assigned earlier in this
    // method. If a line moved above the field it builds on, the concatenation would use a stale
    // value, or, on the first run, null, which Java turns into the text "null".
    PATH_INIZIALE = pathAssoluto;
    // The error and output text files sit directly in the start directory rather than in a
    // subfolder.
    GERICO_ERR = PATH_INIZIALE + "gerico_err.txt";
    GERICO_OUT = PATH_INIZIALE + "gerico_out.txt";
    
    // Each folder under the start directory ends with the host separator so file names can be
    // appended. With start "/opt/app/", this gives "/opt/app/archivi/", and FILE_STUDI later
    // becomes "/opt/app/archivi/studi.txt".
    GERICO_ARCHIVI = PATH_INIZIALE + "archivi" + FILE_SEPARATOR;
    GERICO_ARCHIVI_PER_UNICO = PATH_INIZIALE + "archiviperunico" + FILE_SEPARATOR;
    GERICO_STAMPE = PATH_INIZIALE + "stampe" + FILE_SEPARATOR;
    GERICO_SISTEMA = PATH_INIZIALE + "sistema" + FILE_SEPARATOR;
    
    //cartelle png e risorse pc
    GERICO_RISORSE_PC ="/finanze/IDPC/studi2014/risorse/";
    // The data and image prefixes are fixed forward-slash strings that do not depend on
    // pathAssoluto, so they come out the same whichever constructor ran. The help folder instead
    // hangs off the system folder, so it moves with the start directory.
    GERICO_DATI_PC=GERICO_RISORSE_PC+"dati/";
    GERICO_GUIDA = GERICO_SISTEMA + "guida/";
    GERICO_IMMAGINI=GERICO_RISORSE_PC+"immagini/"; //usare sempre questo per le caselle nel pc !

    //urls delle cartelle dati e immagini relativi alla home
    GERICO_GUIDA_GEN_GUIDAOPERATIVA = GERICO_SISTEMA + "guida" +
					 FILE_SEPARATOR + "generale" + FILE_SEPARATOR +
					 "studi" + FILE_SEPARATOR + "home.htm";
    FILE_STUDI_MODIFICATI = GERICO_DATI_PC + "studimodificati.txt";
    //in dati PC
    FILE_DESC_TERR= GERICO_DATI_PC +  "descter.txt";    
    //immagine editbox,freccia
    IMMAGINE_ARROWDOWN=GERICO_IMMAGINI+"ScrollDownArrowActive.gif";    
    // Each image and icon entry is the image prefix plus a file name. ICONA_ATTENZ and
    // ICONA_ATTENZIONE are assigned the same string, so changing one does not change the other.
    IMMAGINE_SFONDO = GERICO_IMMAGINI + "cover.gif";
    IMMAGINE_SFONDO_1024 = GERICO_IMMAGINI + "cover1024.gif";
    IMMAGINE_SFONDO_BENVENUTO = GERICO_IMMAGINI + "cover.png";
    IMMAGINE_LOGO_UNICO = GERICO_IMMAGINI + "unilogo.png";
    ICONA_ATTENZ = GERICO_IMMAGINI + "attenz.gif";
    ICONA_RICALCOLA = GERICO_IMMAGINI + "ricalcola.png";
    ICONA_RIPRISTINA = GERICO_IMMAGINI + "ripristina.png";
    ICONA_OK = GERICO_IMMAGINI + "p_ok.gif";
    ICONA_ANNULLARE = GERICO_IMMAGINI + "p_annulla.gif";
    ICONA_ANNULLARE_ROLL = GERICO_IMMAGINI + "hp_annulla.gif";
    ICONA_RICERCA = GERICO_IMMAGINI + "p_ricerca.gif";
    ICONA_RICERCA_ROLL = GERICO_IMMAGINI + "hp_ricerca.gif";
    ICONA_FOLDER = GERICO_IMMAGINI + "ico_folder.png";
    ICONA_FOLDEROPEN = GERICO_IMMAGINI + "ico_folderopen.png";
    ICONA_POSIZIONE = GERICO_IMMAGINI + "ico_posizione.png";
    ICONA_SOGEI = GERICO_IMMAGINI + "ico_sogei.gif";
    ICONA_APRIMODIFICA = GERICO_IMMAGINI + "p_aprimodifica.gif";
    ICONA_APRIMODIFICA_ROLL = GERICO_IMMAGINI + "hp_aprimodifica.gif";
    ICONA_PULSANTE_ELIMINA = GERICO_IMMAGINI + "p_elimina.gif";
    ICONA_PULSANTE_ELIMINA_ROLL = GERICO_IMMAGINI + "hp_elimina.gif";
    ICONA_TRASFERISCI = GERICO_IMMAGINI + "p_trasferimento.gif";
    ICONA_TRASFERISCI_ROLL = GERICO_IMMAGINI + "hp_trasferimento.gif";
    ICONA_ERRORE = GERICO_IMMAGINI + "errore.gif";
    ICONA_ATTENZIONE = GERICO_IMMAGINI + "attenz.gif";
    ICONA_INFORMAZIONE = GERICO_IMMAGINI + "info.gif";
    ICONA_DOMANDA = GERICO_IMMAGINI + "domanda.gif";
    //-------------------------------------------------	
	//fra risorse/dati
    GERICO_RISORSE = "/finanze/IDTE/studi2014/risorse/";
    // This is a second fixed prefix, separate from the image one above. Names joined to it do not
    // follow the start directory, while names joined to the archive and system folders do.
    GERICO_DATI = GERICO_RISORSE + "dati/";

    // The main archive file and both of its backup names sit in the archive folder, for example
    // "/opt/app/archivi/studi.bak" with the start directory above.
    FILE_STUDI = GERICO_ARCHIVI + "studi.txt";
    FILE_STUDI_BAK = GERICO_ARCHIVI + "studi.bak";
    FILE_STUDITXT_BAK =   GERICO_ARCHIVI +   "studitxt.bak";
    
    // The recovery, machine, trace, user and supply files, with their .bak pairs, live in the
    // system folder under the start directory.
    FILE_RECOVERY = GERICO_SISTEMA + "recovery.txt";
    FILE_RECOVERY_BAK = GERICO_SISTEMA + "recovery.bak";
    
    // This one comes from the fixed data prefix, unlike the system-folder entries around it.
    FILE_INSTALLATI = GERICO_DATI + "installati.txt";
    FILE_MACCHINE = GERICO_SISTEMA + "macchine.txt";
    FILE_MACCHINE_BAK = GERICO_SISTEMA + "macchine.bak";
    FILE_TRACE = GERICO_SISTEMA + "trace.txt";
    FILE_UTENTI = GERICO_SISTEMA + "utenti.txt";
    FILE_UTENTI_BAK = GERICO_SISTEMA + "utenti.bak";
    FILE_WINFORNITURA = GERICO_SISTEMA + "winfornitura.txt";
    FILE_WINFORNITURA_BAK = GERICO_SISTEMA + "winfornitura.bak";
    
    // The settings and coefficient entries mix bases. Names joined to the fixed data prefix are
    // the same for every start directory, and names joined to the system folder follow it.
    FILE_SETTAGGI_SVILUPPO = GERICO_DATI + "setup.property";
    FILE_TRACELOG_XML = GERICO_SISTEMA + "tracelog.xml";
    FILE_TRACE_CORRETTIVO =  GERICO_SISTEMA +  "traceCorrettivo.txt";
    FILE_TRACE_CORRETTIVO5 =  GERICO_SISTEMA +  "traceCorrettivo5.txt";
    FILE_SCONTI_APPRENDISTI = GERICO_DATI + "appr.txt";
    FILE_CODICI_STUDIO = GERICO_DATI + "codicistudio.txt";
    FILE_GRC = GERICO_DATI + "grcfile.txt";
    FILE_GRCQUEST = GERICO_DATI + "grcquest.txt";
    GRCNOFILE_FILE = GERICO_DATI + "grcnofile.txt";
    GRCFILESALVAANNO_FILE = GERICO_DATI + "grcfilesalvaanno.txt";
    
    FILE_TESTA =  GERICO_DATI +  "testa.txt";
    // From here on, most entries are bare file names with no folder. They are not tied to the
    // start directory or to either fixed prefix, so whatever reads them supplies the location.
    FILE_ESITO = "esito.txt";
    FILE_GERICOUT = "gericout.txt";
    FILE_COEFFCON = "coeffcon.txt";
    FILE_IND_RIF = "indRif.txt";
    FILE_INFO = "info.txt";
    FILE_LOG = "log.txt";
    FILE_OLD = "old.txt";
    FILE_OLDNEW =  "oldnew.txt";
    FILE_VENTILI =  "ven.txt";
    FILE_VENTILI_PROF =  "vpr.txt";
    FILE_CC =  "cc.txt";
    FILE_COMREG =  "commreg.txt";
    FILE_COMTR =  "comtr.txt"; //file tipe di calcolo  terreni

    FILE_GENTR =  "gentr.txt"; //file tipe di calcolo  terreni
    FILE_SGPROVTR =  "sgprovtr.txt"; //file tipe di calcolo  terreni
    FILE_SG50TREG =  "sg50treg.txt"; //file tipe di calcolo  terreni
    FILE_SM21TER =  "sm21ter.txt"; //file tipe di calcolo studio terreni
    FILE_TRASPRO =  "traspro.txt"; //file tipe di calcolo studio raffronto prezzi di coerenza

    // These XML names hang off the fixed data prefix, so they use forward slashes throughout.
    FILE_RICALCOLO_XML =  GERICO_DATI + "ne_ricalcolo.xml";
    FILE_COEFF_INC_COS_GEST_RIC_NE =    GERICO_DATI +  "ne_coeffinccosgestricne.xml";
    FILE_COEFF_INC_COS_GEST_VALPROD_NE =  GERICO_DATI +  "ne_coeffinccosgestvalprodne.xml";

    FILE_DIFFERENZIALI_COMUNALE_CANONE_AFFITTO_LOCALI =  "diffcomcanaffloc.txt";
    FILE_DIFFERENZIALI_COMUNALE_REDDITO =  "diffcomredd.txt";
    FILE_DIFFERENZIALI_PROVINCIALE_REDDITO =  "diffprovredd.txt";
    FILE_DIFFERENZIALI_REGIONALE_REDDITO =  "diffregredd.txt";
    FILE_DIFFERENZIALI_REGIONALE_RETRIBUZIONI =  "diffregretr.txt";
    
    FILE_DIFFERENZIALI_SDCOMP1 =  "diffsdcomp1.txt";
    FILE_DIFFERENZIALI_SDCOMP2 =  "diffsdcomp2.txt";
    FILE_DIFFERENZIALI_SDCOMP3 =  "diffsdcomp3.txt";
    FILE_DIFFERENZIALI_SMCOMP1 =  "diffsmcomp1.txt";
    FILE_DIFFERENZIALI_SMCOMP2 =  "diffsmcomp2.txt";
    FILE_DIFFERENZIALI_SMCOMP3 =  "diffsmcomp3.txt";
    FILE_DIFFERENZIALI_SGCOMP1 =  "diffsgcomp1.txt";
    FILE_DIFFERENZIALI_SGCOMP3 =  "diffsgcomp3.txt";
    FILE_DIFFERENZIALI_SGCOMP4 =  "diffsgcomp4.txt";
    FILE_DIFFERENZIALI_SGCOMP5 =  "diffsgcomp5.txt";
    FILE_DIFFERENZIALI_SGCOMP6 =  "diffsgcomp6.txt";
    FILE_DIFFERENZIALI_SGCOMP7 =  "diffsgcomp7.txt";
    FILE_DIFFERENZIALI_SGCOMP8 =  "diffsgcomp8.txt";
    
    FILE_PREZZO_CARNI_PROVINCIE =  "prezzocarniprovincie.txt";

    // These three names, and the four area names further down, have no file extension, unlike
    // their neighbours.
    FILE_TERR_PREZZI_IMMOBILI_COMUNE =  "TERR_PREZZI_IMMOBILI_COMUNE";
    FILE_TERR_PREZZI_IMMOBILI_PROVINCIA =  "TERR_PREZZI_IMMOBILI_PROVINCIA";
    FILE_TERR_PREZZI_IMMOBILI_REGIONE =  "TERR_PREZZI_IMMOBILI_REGIONE";
    FILE_TERR_RETRIB_SD_COMP1_2012 =  "TERR_RETRIB_SD_COMP1_2012.txt";
    FILE_TERR_RETRIB_SM_COMP2_2012 =  "TERR_RETRIB_SM_COMP2_2012.txt";
    FILE_TERR_RETRIB_SM_COMP3_2012 =  "TERR_RETRIB_SM_COMP3_2012.txt";
    
    // The prefix is a path constant taken from TerritorialitaService, so that class decides these
    // two folders, not the start directory or this class's prefixes.
    FILE_CODICE_CATASTALE_PROVINCIA_REGIONE = 
    		TerritorialitaService.PATH_TERRITORIALITA + 
  		  "CODICE_CATASTALE_PROVINCIA_REGIONE_2013.txt";
    FILE_PROVINCIA_CODICE_SIGLA = 
    		TerritorialitaService.PATH_TERRITORIALITA + 
  		  "PROVINCIA_CODICE_SIGLA_DES_2012.txt";

    
    // After the two prefixed territorial files, the names return to bare form. Only those two
    // depend on another class's constant.
    FILE_DIFFLOCAZIONI_COMUNALI =  "diffcomlocazioni.txt";
    FILE_DIFFLOCAZIONI_PROVINCIALI =  "diffprovlocazioni.txt";
    FILE_DIFFLOCAZIONI_REGIONALI =  "diffreglocazioni.txt";

    FILE_DISTANZA_FOC_VICINO =  "distanzafoc.txt";

    TERR_REDDITO_AREA =  "TERR_REDDITO_AREA";
    TERR_PREZZI_IMMOBILI_AREA =  "TERR_PREZZI_IMMOBILI_AREA";
    TERR_LOCAZIONE_IMMOBILI_AREA =  "TERR_LOCAZIONE_IMMOBILI_AREA";
    TERR_REDDITO_IMPONIB_AREA =  "TERR_REDDITO_IMPONIB_AREA";

    // This ends with a forward slash rather than the host separator because it is joined onto the
    // forward-slash data prefix. The crisis entries therefore read like the data prefix followed
    // by "crisi/correttivocrisi2_aut.xml".
    DIR_CRISI = "crisi" + FILE_SEPARATOR_JAR ;
    FILE_CORRETTIVO_CRISI2_AUT = 
    	GERICO_DATI + DIR_CRISI + "correttivocrisi2_aut.xml";

    FILE_CORRETTIVO_CRISI2_IMP =   
    	GERICO_DATI + DIR_CRISI + "correttivocrisi2_imp.xml";

    FILE_CORRETTIVO_CRISI3_STR_AUT = 
        	GERICO_DATI + DIR_CRISI + "correttivocrisi3_str_aut.xml";

    FILE_CORRETTIVO_CRISI3_STR_IMP =  
        	GERICO_DATI + DIR_CRISI + "correttivocrisi3_str_imp.xml";
    
    FILE_CORRETTIVO_CRISI3_TER_AUT = 
        	GERICO_DATI + DIR_CRISI + "correttivocrisi3_ter_aut.xml";

    FILE_CORRETTIVO_CRISI3_TER_IMP =  
        	GERICO_DATI + DIR_CRISI + "correttivocrisi3_ter_imp.xml";

    // The crisis list file shares the crisis folder with the XML entries above but is a text file.
    FILE_CORRETTIVO_CRISI3_LISTA_FILE_TER =  
    	GERICO_DATI + DIR_CRISI + "correttivocrisi3territorialita.txt";
    
    FILE_PROPRIETA_CONTROLLO_XML =  GERICO_DATI + "proprietacontrolli.xml";

    //icone prese dalle immagini delle risorse pc
    ICONA_LOGO_SOGEI = GERICO_IMMAGINI + "logo_sogei.gif";
    ICONA_LOGO_GERICO = GERICO_IMMAGINI + "logo_gerico.gif";
    ICONA_LOGO_GERICO_ROLL = GERICO_IMMAGINI + "h_logo_gerico.gif";
    // Most buttons have three images that share one base name: a plain one, a rollover one with an
    // h_ prefix and a disabled one with a d_ prefix, for example ico_apri.png, h_ico_apri.png and
    // d_ico_apri.png. The gerico logo above has only a plain and a rollover form.
    ICONA_APPLICA_STUDIO =  GERICO_IMMAGINI +  "ico_appstudio.png";
    ICONA_APPLICA_STUDIO_ROLL = GERICO_IMMAGINI + "h_ico_appstudio.png";
    ICONA_APPLICA_STUDIO_DISABLE = GERICO_IMMAGINI + "d_ico_appstudio.png";
    ICONA_APPLICA_RIDUZIONI = GERICO_IMMAGINI + "ico_appridu.png";
    ICONA_APPLICA_RIDUZIONI_ROLL = GERICO_IMMAGINI + "h_ico_appridu.png";
    ICONA_APPLICA_RIDUZIONI_DISABLE =  GERICO_IMMAGINI + "d_ico_appridu.png";
    ICONA_APRI = GERICO_IMMAGINI + "ico_apri.png";
    ICONA_APRI_ROLL = GERICO_IMMAGINI + "h_ico_apri.png";
    ICONA_APRI_DISABLE = GERICO_IMMAGINI + "d_ico_apri.png";
    ICONA_CHIUDI = GERICO_IMMAGINI + "ico_chiudi.png";
    ICONA_CHIUDI_ROLL = GERICO_IMMAGINI + "h_ico_chiudi.png";
    ICONA_CHIUDI_DISABLE = GERICO_IMMAGINI + "d_ico_chiudi.png";
    ICONA_ELIMINA = GERICO_IMMAGINI + "ico_elimina.png";
    ICONA_ELIMINA_ROLL = GERICO_IMMAGINI + "h_ico_elimina.png";
    ICONA_ELIMINA_DISABLE = GERICO_IMMAGINI + "d_ico_elimina.png";
    ICONA_AIUTO = GERICO_IMMAGINI + "ico_aiuto.png";
    ICONA_AIUTO_ROLL = GERICO_IMMAGINI + "h_ico_aiuto.png";
    ICONA_AIUTO_DISABLE = GERICO_IMMAGINI + "d_ico_aiuto.png";
    ICONA_NUOVA = GERICO_IMMAGINI + "ico_nuova.png";
    ICONA_NUOVA_ROLL = GERICO_IMMAGINI + "h_ico_nuova.png";
    ICONA_NUOVA_DISABLE = GERICO_IMMAGINI + "d_ico_nuova.png";
    ICONA_PREDISPOSIZIONE = GERICO_IMMAGINI + "ico_trasfer.png";
    ICONA_PREDISPOSIZIONE_ROLL =  GERICO_IMMAGINI + "h_ico_trasfer.png";
    ICONA_PREDISPOSIZIONE_DISABLE =  GERICO_IMMAGINI + "d_ico_trasfer.png";
    ICONA_SALVA = GERICO_IMMAGINI + "ico_salva.png";
    ICONA_SALVA_ROLL = GERICO_IMMAGINI + "h_ico_salva.png";
    ICONA_SALVA_DISABLE = GERICO_IMMAGINI + "d_ico_salva.png";
    ICONA_STAMPA = GERICO_IMMAGINI + "ico_stampa.png";
    ICONA_STAMPA_ROLL = GERICO_IMMAGINI + "h_ico_stampa.png";
    ICONA_STAMPA_DISABLE = GERICO_IMMAGINI + "d_ico_stampa.png";
    ICONA_VISUALIZZA_ELENCHI = GERICO_IMMAGINI + "ico_elenchi.png";
    ICONA_VISUALIZZA_ELENCHI_ROLL =  GERICO_IMMAGINI + "h_ico_elenchi.png";
    ICONA_VISUALIZZA_ELENCHI_DISABLE = GERICO_IMMAGINI + "d_ico_elenchi.png";
    // These two highlight images have no h_ or d_ variants, and they are the last fields this
    // method assigns.
    ICONA_EVIDENZIA_CONGRUITA =  GERICO_IMMAGINI + "square_congruita.png";
    ICONA_EVIDENZIA_COERENZA =  GERICO_IMMAGINI + "square_coerenza.png";

  }
}
