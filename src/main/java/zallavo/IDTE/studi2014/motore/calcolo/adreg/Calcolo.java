package zallavo.IDTE.studi2014.motore.calcolo.adreg;

import java.util.Hashtable;
import java.util.Vector;

import zallavo.IDTE.studi2014.libreria.gerico.GericoConstants;
import zallavo.IDTE.studi2014.motore.calcolo.aggi.TipologiaScorporo;
import zallavo.IDTE.studi2014.motore.calcolo.aggi.calcolabilita.IAggiCalcolabili;
import zallavo.IDTE.studi2014.motore.calcolo.aggi.metodoscorporo.IMetodologiaScorporaValori;
import zallavo.IDTE.studi2014.motore.calcolo.aggi.salvataggio.ISalvaCampiAggi;
import zallavo.IDTE.studi2014.motore.calcolo.aggi.scorporo.ICoefficienteScorporo;
import zallavo.IDTE.studi2014.motore.calcolo.territorialita.TerritorialitaService;
import zallavo.IDTE.studi2014.motore.calcolo.ventili.caricamento.CaricatoreVentili;
import zallavo.IDTE.studi2014.motore.common.CalcoliUtili;
import zallavo.IDTE.studi2014.v8e1moto.analdisc.CalcoloDiscriminante;
import zallavo.IDTE.studi2014.v8e1moto.matrici.caricamento.CaricatoreMatrici;

/**
 * Calcolo delle variabili di analisi discriminante e di regressione di uno studio, dalla posizione
 * del contribuente: Hashtable di chiavi (codici campo e chiavi con nome) e valori testuali; una
 * chiave assente o vuota vale 0. Le unita' locali (quadro B multiplo) sono NumeroQuadriMultipli
 * (assente = 1): l'unita' 1 del campo C e' la chiave C, l'unita' k >= 2 e' C#k; B00101 e' il comune.
 */
public abstract class Calcolo {

	/** La posizione del contribuente. */
	protected Hashtable posizione;

	/** Tipo di reddito da TipRedd: 1 impresa (anche se assente), 2 lavoro autonomo. */
	protected int tipoReddito;

	/** Cluster territoriali ponderati impostati da impostaTerrPonderata, null finche' non impostati. */
	protected double[] terrPonderata;

	public Calcolo(Hashtable posizione) throws Exception {
		this.posizione = posizione;
		Object tipRedd = posizione.get("TipRedd");
		// TipRedd is parsed as a number and truncated, so "2.0" and "2.9" both give 2. Missing or
		// blank means impresa.
		tipoReddito = tipRedd == null || tipRedd.toString().trim().isEmpty() ? GericoConstants.TIPO_REDDITO_IMPRESA
				: (int) getDoubleValue("TipRedd");
	}

	public Hashtable getPosizione() {
		return posizione;
	}

	/** Valore numerico di una chiave della posizione (assente o vuota = 0). */
	protected double getDoubleValue(String codiceCampo) throws Exception {
		return CalcoliUtili.getDoubleValue(codiceCampo, posizione);
	}

	/** Somma dei valori dei campi. */
	protected double sommaCampi(String... codici) throws Exception {
		double somma = 0;
		for (String codice : codici) {
			somma += getDoubleValue(codice);
		}
		return somma;
	}

	/** Numero delle unita' locali (NumeroQuadriMultipli, assente = 1). */
	protected int getNumeroQuadriMultipli() throws Exception {
		Object n = posizione.get("NumeroQuadriMultipli");
		// Only a missing or blank value defaults to 1. An explicit "0" gives zero units, and every
		// per-unit sum is then 0.
		return n == null || n.toString().trim().isEmpty() ? 1 : (int) getDoubleValue("NumeroQuadriMultipli");
	}

	/** Chiave del campo nell'unita' locale indice (0 = prima unita'). */
	private static String chiaveUnita(String codiceCampo, int indice) {
		// Index 0 gives "C" and index 2 gives "C#3". No "C#1" key is ever read.
		return indice == 0 ? codiceCampo : codiceCampo + "#" + (indice + 1);
	}

	/** Valore del campo nell'unita' locale indice (0 = prima unita'). */
	protected double getDoubleValueQuadroMultiplo(String codiceCampo, int indice) throws Exception {
		return getDoubleValue(chiaveUnita(codiceCampo, indice));
	}

	/** Somma del campo su tutte le unita' locali. */
	protected double getSommaUnitaLocali(String codiceCampo) throws Exception {
		double somma = 0;
		// The unit count is read again on every pass.
		for (int i = 0; i < getNumeroQuadriMultipli(); i++) {
			somma += getDoubleValueQuadroMultiplo(codiceCampo, i);
		}
		return somma;
	}

	/** Un'unita' e' compilata se uno dei campi ha un testo non vuoto che non e' il numero 0. */
	private boolean isCompilata(String[] codici, int indice) {
		for (String codice : codici) {
			Object valore = posizione.get(chiaveUnita(codice, indice));
			String testo = valore == null ? "" : valore.toString().trim();
			if (!testo.isEmpty()) {
				try {
					// "0", "0.00" and "-0" count as not filled. Any non-numeric text, such as "X"
					// or "NaN", counts as filled.
					if (Double.parseDouble(testo) != 0) {
						return true;
					}
				} catch (NumberFormatException e) {
					return true;
				}
			}
		}
		return false;
	}

	/** Numero delle unita' locali in cui almeno uno dei campi e' compilato. */
	protected int getUnitaLocaliCompilate(String[] codici) throws Exception {
		int n = 0;
		for (int i = 0; i < getNumeroQuadriMultipli(); i++) {
			if (isCompilata(codici, i)) {
				n++;
			}
		}
		return n;
	}

	/**
	 * @return i comuni (campoComune) delle unita' locali in cui uno dei campiChiave e' compilato,
	 *         nell'ordine delle unita'
	 */
	public Vector<String> getComuniUnitaLocali(String campoComune, String[] campiChiave) throws Exception {
		Vector<String> comuni = new Vector<String>();
		for (int i = 0; i < getNumeroQuadriMultipli(); i++) {
			Object comune = posizione.get(chiaveUnita(campoComune, i));
			// A unit needs both a filled key field and a non-blank comune. The result can
			// therefore be shorter than the number of units.
			if (isCompilata(campiChiave, i) && comune != null && !comune.toString().trim().isEmpty()) {
				comuni.add(comune.toString().trim());
			}
		}
		return comuni;
	}

	/**
	 * Somma, sulle unita' locali di getComuniUnitaLocali, i valori del file territoriale alla chiave
	 * del comune (TerritorialitaService.getChiave con regionale e provinciale).
	 * @param media true: la somma e' divisa per il numero delle unita' sommate
	 */
	private double[] sommaTerritoriale(String nomeFile, String campoComune, String[] campiChiave,
			boolean regionale, boolean provinciale, boolean media) throws Exception {
		// The size comes from the file. Shorter rows add only their first values, and extra values
		// in longer rows are ignored.
		double[] somma = new double[TerritorialitaService.getNumeroValori(nomeFile)];
		Vector<String> comuni = getComuniUnitaLocali(campoComune, campiChiave);
		for (String comune : comuni) {
			double[] valori = TerritorialitaService.getValori(nomeFile,
					TerritorialitaService.getChiave(comune, regionale, provinciale));
			for (int i = 0; i < somma.length && i < valori.length; i++) {
				somma[i] += valori[i];
			}
		}
		// The divisor is the number of comuni kept, not NumeroQuadriMultipli. For example, 0.4 and
		// 0.6 give 1.0 summed or 0.5 averaged. With no comuni, the array stays all zeros and there
		// is no division.
		for (int i = 0; media && !comuni.isEmpty() && i < somma.length; i++) {
			somma[i] /= comuni.size();
		}
		return somma;
	}

	/**
	 * Cluster territoriali ponderati: le quote (0..1) di ogni cluster del file, sommate sulle unita'
	 * locali compilate; il comune e' nel primo dei campiChiave.
	 * @param regionale true: il file e' per regione del comune (prevale su provinciale)
	 * @param provinciale true: il file e' per provincia del comune; con entrambi false per comune
	 */
	protected double[] getClustersTerritoriali(String nomeFile, String[] campiChiave, boolean regionale,
			boolean provinciale) throws Exception {
		// The comune is read from campiChiave[0], so an empty array throws
		// ArrayIndexOutOfBoundsException.
		return sommaTerritoriale(nomeFile, campiChiave[0], campiChiave, regionale, provinciale, false);
	}

	/**
	 * Cluster territoriali ponderati per il correttivo 3 (CorrettiviCrisiCtrl): le quote (0..1) del
	 * file sul comune di campoComune (per provincia se provinciale, altrimenti per comune), in media
	 * sulle unita' locali compilate.
	 */
	public double[] getClustersTerritorialiCorrettivi(String nomeFile, String campoComune, boolean provinciale)
			throws Exception {
		return sommaTerritoriale(nomeFile, campoComune, new String[] { campoComune }, false, provinciale, true);
	}

	/** Conserva i cluster territoriali ponderati per i passi successivi (correttivi). */
	protected void impostaTerrPonderata(double[] terPond) {
		// The array is kept by reference, not copied.
		this.terrPonderata = terPond;
	}

	/**
	 * Differenziale comunale: il valore del file per il comune (campoComune) sommato sulle unita'
	 * locali compilate (campiChiave).
	 * @param media true: la media sulle unita' invece della somma
	 */
	protected double getSommaDifferenzialiComunali(String nomeFile, String campoComune, String[] campiChiave,
			boolean media) throws Exception {
		// Only the first value of the file row is used. A file with no values throws
		// ArrayIndexOutOfBoundsException here.
		return sommaTerritoriale(nomeFile, campoComune, campiChiave, false, false, media)[0];
	}

	/**
	 * Differenziale provinciale: il valore del file per la provincia del comune (campoComune)
	 * sommato sulle unita' locali compilate (campiChiave).
	 * @param media true: la media sulle unita' invece della somma
	 * @param provinciale true: il file e' per provincia; false: per regione del comune
	 */
	protected double getSommaDifferenzialiProvinciali(String nomeFile, String campoComune, String[] campiChiave,
			boolean media, boolean provinciale) throws Exception {
		// Exactly one of regionale and provinciale is true, so the lookup is by province or by
		// region, never by comune.
		return sommaTerritoriale(nomeFile, campoComune, campiChiave, !provinciale, provinciale, media)[0];
	}

	/** @return true se CodiceFiscale e' di 16 caratteri alfanumerici (persona fisica) */
	protected boolean isCodFisc() throws Exception {
		Object cf = posizione.get("CodiceFiscale");
		// The code must be exactly 16 letters or digits after trim, so an 11-digit code gives
		// false.
		return cf != null && cf.toString().trim().matches("[A-Za-z0-9]{16}");
	}

	/** Ponderazione dei mesi di attivita': MesiAttivita / 12 (assente = 12). */
	public double getPonderazioneMesi() throws Exception {
		Object mesi = posizione.get("MesiAttivita");
		// "6" gives 0.5 and "0" gives 0. The result is not capped, so "18" gives 1.5.
		return mesi == null || mesi.toString().trim().isEmpty() ? 1 : getDoubleValue("MesiAttivita") / 12;
	}

	protected double max(double a, double b) {
		return Math.max(a, b);
	}

	protected double min(double a, double b) {
		return Math.min(a, b);
	}

	protected double log10(double a) {
		// Math.log10 returns -Infinity for 0 and NaN for negative values.
		return Math.log10(a);
	}

	/** Nomi dei gruppi omogenei, nell'ordine dei gruppi. */
	public abstract String[] getDescrizioniGruppiOmogenei();

	/** Variabili dell'analisi discriminante, per posizione. */
	public abstract Vector getAD() throws Exception;

	/** Variabili di regressione, per posizione. */
	public abstract Vector getRegressione() throws Exception;

	public abstract CalcoloDiscriminante getModuloCalcoloDiscriminante();

	public abstract CaricatoreMatrici getModuloCaricatoreMatriciRegressione();

	public abstract CaricatoreVentili getModuloCaricatoreVentili();

	protected abstract TipologiaScorporo getTipologiaScorporo();

	/** null se nessuna variabile di regressione e' da scorporare. */
	protected abstract int[] getElencoProgressiviVariabiliRegressioneDaScorporare();

	protected abstract ISalvaCampiAggi getModuloSalvaCampiAggi();

	protected abstract IAggiCalcolabili getModuloAggiCalcolabili();

	protected abstract ICoefficienteScorporo getModuloCalcoloCoefficienteScorporo();

	protected abstract IMetodologiaScorporaValori getModuloMetodologiaScorporaValori();
}
