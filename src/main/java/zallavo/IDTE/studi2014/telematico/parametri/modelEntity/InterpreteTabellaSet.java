/*
 * Loads a table-definition text resource and splits it into SezioneTabella ranges, one per
 * bracketed header such as "[S*Testa]", plus an optional SezioneTabellaPannelli starting at the
 * "[pannelli]" line. The constructor does all the work: leggi reads the lines and prepends
 * "[S*Testa]" when the text starts without a header. It then hands the array to interpreta, which
 * fills sezioni. While scanning, a "mattonef" or "mattoneg" line is replaced by the lines of the
 * matching gerico data file; the getters only return or filter the result.
 */
package zallavo.IDTE.studi2014.telematico.parametri.modelEntity;

import zallavo.IDTE.studi2014.telematico.parametri.libreria.io.MyBufferedReader;
import zallavo.IDTE.studi2014.telematico.parametri.libreria.util.MyArray;
import zallavo.IDTE.studi2014.telematico.parametri.modelSession.SezioneTabella;
import zallavo.IDTE.studi2014.telematico.parametri.modelSession.SezioneTabellaPannelli;
import zallavo.IDTE.studi2014.telematico.parametri.utility.MetodiUtili;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Vector;

/**
 * Metodo di definizione di un set di tabelle tecniche di interpretazione dei
 * campi per la definizioni del software e la visualizzazione della form.
 * */
public class InterpreteTabellaSet
{

    private String nomeFile = null;

    /**
     * Filled once by interpreta; it ends up as an empty array when the resource yields no lines.
     */
    private SezioneTabella[] sezioni = null;

    /**
     * Stays null when no "[pannelli]" line occurs.
     */
    private SezioneTabellaPannelli sezionePannelli = null;

    public InterpreteTabellaSet( String nomeFile )
    {

        this.nomeFile = nomeFile;

        leggi();

    }

    public SezioneTabellaPannelli getSezioneTabellaPannelli()
    {
        return sezionePannelli;
    }

    public SezioneTabella[] getSezioni()
    {

        return sezioni;

    }

    /**
     * Returns a new array of the sections whose record type equals tipo ignoring case; it is
     * empty, not null, when nothing matches.
     */
    public SezioneTabella[] getSezioniPerTipo( String tipo )
    {

        Vector sezioniTipo = new Vector();

        for (int i = 0; i < sezioni.length; i++)
        {
            if (sezioni[i].getRecord().equalsIgnoreCase(tipo))
                sezioniTipo.addElement(sezioni[i]);
        }

        SezioneTabella[] sezioniPerTipo = new SezioneTabella[sezioniTipo.size()];

        sezioniTipo.copyInto(sezioniPerTipo);

        return sezioniPerTipo;

    }

    /**
     * Effettua l'interpretazione delle stringhe delle tabelle di definizione di
     * un set
     * 
     * */
    private void interpreta( String[] righe )
    {

        int start = -1, end = -1;

        Vector temp = new Vector();

        String riga;

        // Sections are half-open ranges [start, end): a header opens one and the next header
        // closes it without being included. Example: for ["[S*Testa]", "a", "[R*X]", "b"] the loop
        // emits (0,2) at i=2, steps back, reopens at i=2, and the last line closes (2,4).
        for (int i = 0; i < righe.length; i++)
        {
            riga = righe[i].trim();

            if (riga.equalsIgnoreCase("[pannelli]"))
            {
                // When this line closed an open section, the i-- below makes it visited again. By
                // then the panel section exists, so scanning stops and the lines from "[pannelli]"
                // on go only to SezioneTabellaPannelli.
                if (sezionePannelli != null)
                    break;
                else
                    sezionePannelli = new SezioneTabellaPannelli(righe, i, righe.length);
            }

            if (isSezione(riga) || (i == (righe.length - 1)))
            {
                if (start == -1)
                {
                    start = i;
                }
                else if (i == (righe.length - 1))
                {
                    // On the last line the range runs to righe.length, so that line still belongs
                    // to the open section.
                    end = i + 1;
                }
                else
                {
                    end = i;
                }
            }

            // sostituisce la riga del mattone con il contenuto del relativo file
            if (riga.equalsIgnoreCase("mattonef") || riga.equalsIgnoreCase("mattoneg"))
            {
                try (MyBufferedReader mattone = new MyBufferedReader(new InputStreamReader(
                        getClass().getResourceAsStream(MetodiUtili.getInputStreamDati(MetodiUtili.getPathFileDatiGerico(riga.toLowerCase() + IConst_risorse.SUFFISSO_DATI))))))
                {
                    String[] righeMattone = mattone.readLines();

                    MyArray myRighe = new MyArray(righe);

                    // The replaced line is the one at start + 1, directly after the current
                    // header, so a mattone line is expected immediately below its section header.
                    righe = (String[])myRighe.replace(start + 1, start + 2, righeMattone).arrayValue();
                    // a section closed on the mattone as last line now runs to the new end
                    if (end > -1) end = righe.length;

                }
                catch (IOException ioe)
                {
                    // in caso di errore si prosegue senza il mattone
                }
            }

            if (start > -1 && end > -1)
            {
                temp.addElement(new SezioneTabella(righe, start, end));

                start = -1;
                end = -1;

                // Steps back so the header that closed this section is read again and opens the
                // next one.
                i--;
            }

        }

        sezioni = new SezioneTabella[temp.size()];

        temp.copyInto(sezioni);

    }

    private boolean isSezione( String riga )
    {
        return (riga.startsWith("[") && riga.endsWith("]"));
    }

    private void leggi()
    {

        Vector v = new Vector();

        try (BufferedReader br = new BufferedReader(new InputStreamReader(
                getClass().getResourceAsStream(MetodiUtili.getInputStreamDati(nomeFile)))))
        {

            String riga = br.readLine();

            // Lines before the first header would otherwise fall outside any section, so a default
            // "[S*Testa]" header is put in front.
            if (riga != null && !isSezione(riga))
                v.addElement("[S*Testa]");

            while (riga != null)
            {
                v.addElement(riga);
                riga = br.readLine();
            }

        }
        catch (IOException ioe)
        {
            // After a read error the lines read so far are still interpreted, so the object is
            // built with a partial or empty set of sections.
            ioe.printStackTrace();
        }

        String[] righeTabella = new String[v.size()];
        v.copyInto(righeTabella);

        interpreta(righeTabella);

    }

}
