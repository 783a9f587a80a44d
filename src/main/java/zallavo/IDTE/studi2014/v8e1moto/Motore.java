package zallavo.IDTE.studi2014.v8e1moto;

import java.util.Vector;

import zallavo.IDTE.studi2014.v8e1moto.analdisc.CalcoloDiscriminante;
import zallavo.IDTE.studi2014.v8e1moto.matrici.caricamento.CaricatoreMatrici;

/**
 * Motore dell'analisi discriminante di uno studio: carica la matrice discriminante con il suo
 * caricatore (matrici/&lt;studio&gt;.txt, o &lt;studio&gt;_prof.txt per il lavoro autonomo) e
 * calcola con il modulo discriminante la probabilita' di appartenenza a ogni cluster.
 */
public class Motore {

	private final String codiceStudio;
	private final CalcoloDiscriminante moduloCalcoloDiscriminante;
	private final CaricatoreMatrici moduloCaricatoreMatrici;
	private int numCluster;
	private double[][] matrice;
	private Vector vettoreDiscriminante;

	/**
	 * @param codiceRegione regione della posizione per gli studi a cluster regionali, "" altrimenti;
	 *        la matrice discriminante e' quella dello studio, uguale per ogni regione
	 */
	public Motore(String codiceStudio, String codiceRegione, CalcoloDiscriminante moduloCalcoloDiscriminante,
			CaricatoreMatrici moduloCaricatoreMatriciRegressione) {
		this.codiceStudio = codiceStudio;
		this.moduloCalcoloDiscriminante = moduloCalcoloDiscriminante;
		this.moduloCaricatoreMatrici = moduloCaricatoreMatriciRegressione;
	}

	/** Numero dei cluster (gruppi omogenei) dello studio. */
	public void setNumCluster(int numCluster) {
		this.numCluster = numCluster;
	}

	/** Carica la matrice discriminante del lavoro autonomo (&lt;studio&gt;_prof.txt). */
	public void caricaMatriciProf() throws Exception {
		matrice = moduloCaricatoreMatrici.caricaMatriceDiscriminante(codiceStudio + "_prof");
	}

	/** Carica la matrice discriminante dell'impresa (&lt;studio&gt;.txt). */
	public void caricaMatrici() throws Exception {
		matrice = moduloCaricatoreMatrici.caricaMatriceDiscriminante(codiceStudio);
	}

	/** Le variabili dell'analisi discriminante della posizione (Calcolo.getAD()). */
	public void setVettoreDiscriminante(Vector ad) {
		vettoreDiscriminante = ad;
	}

	/**
	 * @return le probabilita' in percentuale dei cluster 1..numCluster (indice = numero - 1)
	 */
	public Vector calcolaAnalisiDiscriminante() throws Exception {
		// caricaMatrici or caricaMatriciProf, setNumCluster and setVettoreDiscriminante must come
		// first.
		double[] probabilita = moduloCalcoloDiscriminante.calcolaProbabilita(matrice, vettoreDiscriminante);
		Vector<Double> risultato = new Vector<Double>();
		// Clusters with no matrix row stay null.
		risultato.setSize(numCluster);
		for (int i = 0; i < matrice.length; i++) {
			// Column 0 is the one-based cluster number, e.g. row 3 goes to index 2; a number above
			// numCluster throws ArrayIndexOutOfBoundsException.
			risultato.set((int) matrice[i][0] - 1, Double.valueOf(probabilita[i]));
		}
		return risultato;
	}
}
