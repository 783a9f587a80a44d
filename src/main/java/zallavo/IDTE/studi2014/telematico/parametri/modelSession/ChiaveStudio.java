package zallavo.IDTE.studi2014.telematico.parametri.modelSession;

/**
 * Chiave di una posizione: codice fiscale + codice attivita' + progressivo (uguali per il record S e
 * i suoi record T e X), con lo studio di settore del codice attivita' e il tipo di reddito
 * (1 impresa, 2 lavoro autonomo, 0 non impostato), che non fanno parte dell'uguaglianza.
 */
public class ChiaveStudio {

	private String codiceFiscale;
	private String codiceAttivita;
	private String progressivo;
	private String codiceStudio;
	private int tipoReddito = 0;

	public ChiaveStudio(String codiceFiscale) {
		this(codiceFiscale, "");
	}

	public ChiaveStudio(String codiceFiscale, String codiceAttivita) {
		// Empty strings rather than null, because equals and hashCode dereference all three parts;
		// the studio stays null.
		this(codiceFiscale, codiceAttivita, "", null);
	}

	public ChiaveStudio(String codiceFiscale, String codiceAttivita, String progressivo, String codiceStudio) {
		this.codiceFiscale = codiceFiscale;
		this.codiceAttivita = codiceAttivita;
		this.progressivo = progressivo;
		this.codiceStudio = codiceStudio;
	}

	public String getCodiceFiscale() {
		return codiceFiscale;
	}

	public String getCodiceStudio() {
		return codiceStudio;
	}

	public String getCodiceAttivita() {
		return codiceAttivita;
	}

	/** Il codice attivita' come indicato nel modello degli studi, da confrontare con la dichiarazione. */
	public String getCodiceAttivitaDaSpecifica() {
		return codiceAttivita;
	}

	public String getProgressivo() {
		return progressivo;
	}

	public int getTipoReddito() {
		return tipoReddito;
	}

	public void setTipoReddito(int tipoReddito) {
		this.tipoReddito = tipoReddito;
	}

	public boolean equals(Object o) {
		if (!(o instanceof ChiaveStudio)) {
			return false;
		}
		ChiaveStudio c = (ChiaveStudio) o;
		// The codice fiscale matches ignoring case, the other two exactly; codiceStudio and
		// tipoReddito never take part.
		return codiceFiscale.equalsIgnoreCase(c.codiceFiscale) && codiceAttivita.equals(c.codiceAttivita)
			&& progressivo.equals(c.progressivo);
	}

	public int hashCode() {
		// Upper-cased so the hash agrees with equalsIgnoreCase; the '*' keeps "AB"+"C" and
		// "A"+"BC" apart.
		return (codiceFiscale.toUpperCase() + "*" + codiceAttivita + "*" + progressivo).hashCode();
	}
}
