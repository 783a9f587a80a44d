/*
 * Defines the classpath resource locations read by the parameter code. There is one root folder
 * and three subfolders under it, and each data file is named as subfolder + "/" + name +
 * SUFFISSO_DATI. All values are compile-time string constants, so every full path is fixed when
 * compiled. For example, FILE_GERICO_BEANS resolves to
 * "/finanze/IDTE/studi2014/risorse/telem/dati_gerico/beans.txt".
 */
package zallavo.IDTE.studi2014.telematico.parametri.modelEntity;

public interface IConst_risorse {

    /**
     * Root from which every other path constant except PATH_DATI_VISUALIZZATORE is built, so
     * changing it moves all data files at once.
     */
    public static final String PATH                                  = "/finanze/IDTE/studi2014/risorse/telem";

    /**
     * Unlike the other constants this is a dotted class name, not a resource path, and nothing
     * here joins it to PATH.
     */
    public static final String PATH_DATI_VISUALIZZATORE              = "zallavo.IDTE.studi2014.telematico.parametri.studi.EstraiValori";

    public static final String PATH_GERICO                           = PATH + "/" + "dati_gerico";
    public static final String PATH_GERICOAS                         = PATH + "/" + "dati_as";
    /**
     * The folder and one of its files share the name "parametri", so FILE_PARAMETRI resolves to
     * ".../telem/parametri/parametri.txt".
     */
    public static final String PATH_PARAMETRI                        = PATH + "/" + "parametri";
    

    /**
     * InterpreteTabellaSet appends this same suffix to a lower-cased "mattonef" or "mattoneg"
     * table line before resolving it as a gerico data file. Those names match the two mattone
     * constants below.
     */
    public static final String SUFFISSO_DATI                         = ".txt";

    // ********************************
    // DATI DI GERICO
    // ********************************
    public static final String FILE_GERICO_TESTA                     = PATH_GERICO + "/" + "testa" + SUFFISSO_DATI;
    
    public static final String FILE_GERICO_BEANS                     = PATH_GERICO + "/" + "beans" + SUFFISSO_DATI;
    public static final String FILE_GERICO_MATTONE_F                 = PATH_GERICO + "/" + "mattonef" + SUFFISSO_DATI;
    public static final String FILE_GERICO_MATTONE_G                 = PATH_GERICO + "/" + "mattoneg" + SUFFISSO_DATI;
    
    
    
    
    
    // ********************************
    // DATI DI ASSI
    // ********************************
    public static final String FILE_AS_TESTA                         = PATH_GERICOAS + "/" + "testaas" + SUFFISSO_DATI;
    public static final String FILE_AS_TESTAM                        = PATH_GERICOAS + "/" + "testam" + SUFFISSO_DATI;
    public static final String FILE_AS_TESTAN                        = PATH_GERICOAS + "/" + "testan" + SUFFISSO_DATI;
    public static final String FILE_AS_ANNOSEPAM                     = PATH_GERICOAS + "/" + "annosepam" + SUFFISSO_DATI;
    public static final String FILE_AS_ANNOSEPAN                     = PATH_GERICOAS + "/" + "annosepan" + SUFFISSO_DATI;
    public static final String FILE_AS_CODATTIV                      = PATH_GERICOAS + "/" + "codattiv" + SUFFISSO_DATI;
    public static final String FILE_AS_CODSTUDI                      = PATH_GERICOAS + "/" + "codstudi" + SUFFISSO_DATI;
    public static final String FILE_AS_CODINDEX                      = PATH_GERICOAS + "/" + "codIndex" + SUFFISSO_DATI;
    public static final String FILE_AS_CODICI                        = PATH_GERICOAS + "/" + "codici" + SUFFISSO_DATI;
    public static final String FILE_AS_IMPRESA                       = PATH_GERICOAS + "/" + "impresa" + SUFFISSO_DATI;
    public static final String FILE_AS_MULTIPLI                      = PATH_GERICOAS + "/" + "multipli" + SUFFISSO_DATI;
    /**
     * Each constant in this group follows the pattern PATH_GERICOAS + "/" + name + ".txt", e.g.
     * ".../telem/dati_as/codici.txt". A renamed file on disk needs only its name string changed
     * here.
     */
    public static final String FILE_AS_COEFFICIENTI                  = PATH_GERICOAS + "/" + "coefficientias" + SUFFISSO_DATI;

    // ********************************
    // DATI DEI PARAMETRI
    // ********************************
    public static final String FILE_PARAMETRI_TESTA                  = PATH_PARAMETRI + "/" + "testa_parametri" + SUFFISSO_DATI;
    public static final String FILE_PARAMETRI                        = PATH_PARAMETRI + "/" + "parametri" + SUFFISSO_DATI;
    public static final String FILE_PARAMETRI_ATTIVITA               = PATH_PARAMETRI + "/" + "atti2007" + SUFFISSO_DATI;
    public static final String FILE_PARAMETRI_ATTIVITA_93            = PATH_PARAMETRI + "/" + "attivita" + SUFFISSO_DATI;
    public static final String FILE_PARAMETRI_ATTIVITA_RACCORDO      = PATH_PARAMETRI + "/" + "raccordo19932007" + SUFFISSO_DATI;

}
