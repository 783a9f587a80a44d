package zallavo.IDTE.studi2014.telematico.parametri.modelEntity;

import zallavo.IDTE.studi2014.telematico.parametri.utility.MetodiUtili;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Reads the layout tables and turns each field line into a {description or code, length} pair.
 */
public class LeggiRisorsePerParametri {

  /** Hashtable contenente la lunghezza dei tipi specifici */
  private Hashtable hTipiBeans  = null;

  /** Restituisce, leggendola alla prima richiesta, la Hashtable contenente la lunghezza dei tipi specifici */
  private Hashtable getHTipiBeans() throws IOException {

    // The beans table is read once and cached for every later call on this instance.
    if ( hTipiBeans == null ) {
      hTipiBeans = leggiTipiBeans();
    }

    return hTipiBeans;
  }

  /**
   * Metodo che legge il file indicato e restituisce soltanto le linee che incominciano per
   * Q, R, S, T, U o X.
   */
  public Vector leggiFile( String nomeFile ) throws IOException {

    try ( FileReader fr = new FileReader( nomeFile ); BufferedReader br = new BufferedReader( fr ) ) {
      String linea = "";

      Vector vecRecord = new Vector();

      // scrive nel vettore le linee di dettaglio
      for ( linea = br.readLine(); linea != null; linea = br.readLine() ) {

        // Only the first character is tested; blank lines and lines starting with any other letter
        // are dropped.
        if ( linea.startsWith( "Q" ) || linea.startsWith( "R" ) || linea.startsWith( "S" ) || linea.startsWith( "T" ) || linea.startsWith( "U" )
                || linea.startsWith( "X" ) ) {

          vecRecord.addElement( linea );
        }
      }

      return vecRecord;
    }
    catch ( FileNotFoundException fnfe ) {
      throw new IOException( "File " + nomeFile + " non trovato" );
    }
    catch ( IOException io ) {
      throw new IOException( "Errore nella lettura del file " + nomeFile );
    }
    catch ( Exception e ) {
      throw new IOException( "Errore nella lettura del file " + nomeFile );

    }
  }

  /**
   * Metodo che legge un intero file e lo restituisce tutto in uno StringBuffer.
   */
  public StringBuffer leggiFileHelp( String nomeFile ) throws IOException {

    try ( LineNumberReader br = new LineNumberReader( new InputStreamReader( getClass().getResourceAsStream(
          MetodiUtili.getInputStreamDati( nomeFile ) ) ) ) ) {

      String linea = "";
      StringBuffer sb = new StringBuffer();

      // accoda al buffer tutte le linee
      for ( linea = br.readLine(); linea != null; linea = br.readLine() ) {
        // Each line ends with "\r\n" whatever the original line ending was.
        sb.append( linea + "\r\n" );
      }

      return sb;
    }
    catch ( FileNotFoundException fnfe ) {
      throw new IOException( "File " + nomeFile + " non trovato" );
    }
    catch ( IOException io ) {
      throw new IOException( "Errore nella lettura del file " + nomeFile );
    }
    catch ( Exception e ) {
      throw new IOException( "Errore nella lettura del file " + nomeFile );

    }
  }

  /** Metodo che legge le specifiche della tabella relativa ai vari campi da applicare sull'unita' di ripartizione. */
  public Vector leggiTabella( Vector specifichePos, String fileTabella, boolean isRecordR ) throws IOException {

    try ( InputStream is = getClass().getResourceAsStream( MetodiUtili.getInputStreamDati( fileTabella ) ) ) {

      if ( is == null ) {
        throw new FileNotFoundException();
      }

      LineNumberReader br = new LineNumberReader( new InputStreamReader( is ) );

      String linea = "";
      String tipo = "";
      String codice = "";
      String lunghezza = "";
      String descrizione = "";

      // salta la testa
      linea = br.readLine();
      linea = br.readLine();
      StringTokenizer st = null;

      // la lettura termina alla prima sezione personale, modello M/N o di calcolo
      while ( linea != null && !linea.startsWith( "[T*Personale" ) && !linea.startsWith( "[Y*Modello M" )
          && !linea.startsWith( "[Z*Modello N" ) && !linea.startsWith( "[Q*Calcolo" ) ) {

        if ( linea.startsWith( "[" ) || linea.startsWith( "-" ) || linea.startsWith( "(" ) ) {

          if ( linea.startsWith( "-" ) ) {
            // After a "-" line, lines are skipped until the next "[" or "(" line, which is then tested
            // like any other line; end of file here causes a NullPointerException, which is reported
            // as a malformed file.
            while ( !linea.startsWith( "[" ) && !linea.startsWith( "(" ) ) {
              linea = br.readLine();
            }
            continue;
          }

          if ( linea.trim().equalsIgnoreCase( "[pannelli]" ) ) {
            break;
          }

          // The whole "[S*Dati Anagrafici*2]" section is skipped up to the next header, which is
          // then tested like any other line.
          if ( linea.trim().equalsIgnoreCase( "[S*Dati Anagrafici*2]" ) ) {
            while ( true ) {
              linea = br.readLine();
              if ( linea.startsWith( "[" ) ) {
                break;
              }
            }
            continue;
          }

        }
        else {

          // Field lines have the form type*code*description[*length]; too few tokens causes
          // NoSuchElementException, reported as a malformed file.
          st = new StringTokenizer( linea, "*" );
          // tipo
          tipo = st.nextToken();
          // codice
          codice = st.nextToken();
          // descrizione

          descrizione = st.nextToken();
          // rimuove il suffisso #O
          if ( descrizione.endsWith( "#O" ) ) {
            descrizione = descrizione.substring( 0, descrizione.length() - 2 );
          }

          if ( descrizione.equalsIgnoreCase( "Ricavo/Compenso stimato" ) ) {
            descrizione = "Ricavo/Compenso puntuale";
          }

          if ( codice.equalsIgnoreCase( "OmocodiceCAF" ) ) {
            descrizione = "Flag omocodice CAF";
          }
          else if ( codice.equalsIgnoreCase( "Omocodice" ) ) {
            descrizione = "Flag omocodice";
          }

          // lunghezza
          if ( Integer.parseInt( getHTipiBeans().get( tipo ).toString() ) > 0 ) {
            lunghezza = getHTipiBeans().get( tipo ).toString();
          }
          else {
            lunghezza = st.nextToken();
          }

          // A "#" anywhere in the line marks a field to be ignored (its description becomes "#"),
          // except for codes starting with K; SCM1 is always marked this way.
          if ( ( ( linea.indexOf( "#" ) != -1 && !codice.startsWith( "K" ) ) || codice.compareTo( "SCM1" ) == 0 ) ) {

            descrizione = "#";

            // Drops everything from "#" onwards, for example "11#O" becomes "11".
            int pos = lunghezza.indexOf( "#" );
            if ( pos != -1 ) {
              lunghezza = lunghezza.substring( 0, pos );
            }
          }
          else
            // rimuove il suffisso #O dalla lunghezza
            if ( lunghezza.endsWith( "#O" ) ) {
              lunghezza = lunghezza.substring( 0, lunghezza.length() - 2 );
            }

          specifichePos.addElement( new String[]{descrizione, lunghezza} );
        }

        linea = br.readLine();
        st = null;
      }

      br.close();
      
      /* Aiutino per il Garbage Collector (GC) */
      br = null;
      linea = null;
      tipo = null;
      codice = null;
      lunghezza = null;

      return specifichePos;
    }
    catch ( FileNotFoundException fnfe ) {
      throw new IOException( "File " + fileTabella + " non trovato" );
    }
    catch ( IOException io ) {
      // Only the file name differs between these messages; the original exception is not chained,
      // so its cause is lost.
      throw new IOException( "Errore nella lettura del file " + fileTabella.toLowerCase() );
    }
    catch ( Exception e ) {
      throw new IOException( "Errore nella lettura : il file " + fileTabella.toLowerCase() + " e'errato " );

    }
  }

  /** Metodo che legge le specifiche della testa (da applicare su tutti i file) */
  public void leggiTesta( Vector specifichePos, String nomeFileTesta ) throws IOException {

    try ( InputStream is = getClass().getResourceAsStream( MetodiUtili.getInputStreamDati( nomeFileTesta ) ) ) {

      if ( is == null ) {
        throw new FileNotFoundException();
      }

      LineNumberReader br = new LineNumberReader( new InputStreamReader( is ) );

      String linea = "";
      String tipo = "";
      String codice = "";
      String lunghezza = "";

      linea = br.readLine();
      StringTokenizer st = null;

      while ( linea != null ) {
        if ( !( linea.startsWith( "[" ) ) ) {
          st = new StringTokenizer( linea, "*" );
          // tipo
          tipo = st.nextToken();
          // n. posizione iniziale
          st.nextToken();
          // codice
          codice = st.nextToken();
          // lunghezza
          if ( Integer.parseInt( getHTipiBeans().get( tipo ).toString() ) > 0 ) {
            lunghezza = getHTipiBeans().get( tipo ).toString();
          }
          else {
            lunghezza = st.nextToken();
          }

          // The marker here goes in the code slot, with no exception for codes starting with K.
          if ( linea.indexOf( "#" ) != -1 || codice.compareTo( "SCM1" ) == 0 ) {
            codice = "#";

            int pos = lunghezza.indexOf( "#" );
            if ( pos != -1 ) {
              lunghezza = lunghezza.substring( 0, pos );
            }
          }
          specifichePos.addElement( new String[]{codice, lunghezza} );

        }
        linea = br.readLine();
        st = null;
      }

      br.close();
      
      /* Aiutino per il Garbage Collector (GC) */
      linea = null;
      tipo = null;
      codice = null;
      st = null;
      lunghezza = null;
    }
    catch ( FileNotFoundException fnfe ) {
      throw new IOException( "File " + nomeFileTesta + " non trovato" );
    }
    catch ( IOException io ) {
      throw new IOException( "Errore nella lettura del file " + nomeFileTesta );
    }
    catch ( Exception e ) {
      throw new IOException( "Errore nella lettura : il file " + nomeFileTesta + " e'errato " );

    }
  }

  /** Metodo che legge la relazione tra il tipo specifico ed una lunghezza/default */
  private Hashtable leggiTipiBeans() throws IOException {

    // This reads a fixed path under risorse/dati, while the error messages name
    // FILE_GERICO_BEANS.
    try ( LineNumberReader br = new LineNumberReader( new InputStreamReader( getClass().getResourceAsStream(
          MetodiUtili.getInputStreamDati( "/zallavo/IDTE/studi2014/risorse/dati/beans.txt" ) ) ) ) ) {

      Hashtable hTipiBeans = new Hashtable();
      
      String linea = "";
      String tipo = "";
      String lunghezza = "";

      linea = br.readLine();
      StringTokenizer st = null;

      while ( linea != null ) {
        st = new StringTokenizer( linea, "=" );
        // tipo
        tipo = st.nextToken();
        st = new StringTokenizer( linea, "*" );
        st.nextToken();
        // lunghezza di default
        if ( st.hasMoreElements() ) {
          lunghezza = st.nextToken();
        }
        else {
          lunghezza = "0";
        }

        // If a type appears twice, the later line wins.
        hTipiBeans.put( tipo, lunghezza );

        linea = br.readLine();
        st = null;
      }

      return hTipiBeans;
    }
    catch ( FileNotFoundException fnfe ) {
      throw new IOException( "File " + IConst_risorse.FILE_GERICO_BEANS + " non trovato" );
    }
    catch ( IOException io ) {
      throw new IOException( "Errore nella lettura del file " + IConst_risorse.FILE_GERICO_BEANS );
    }
    catch ( Exception e ) {
      throw new IOException( "Errore in lettura del file : file " + IConst_risorse.FILE_GERICO_BEANS + " errato " );

    }
  }

  /**
   * Prints the beans table, used as a quick check that the resource loads.
   */
  public static void main( String[] args ) {

    try {
      LeggiRisorsePerParametri l = new LeggiRisorsePerParametri();
      Hashtable h = l.leggiTipiBeans();
      System.out.println( h );
    }
    catch ( IOException io ) {
      io.printStackTrace();
    }
  }
}
