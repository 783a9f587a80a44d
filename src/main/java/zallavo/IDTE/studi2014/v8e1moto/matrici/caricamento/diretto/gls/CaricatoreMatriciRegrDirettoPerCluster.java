/*
 * Loads a discriminant matrix from a classpath resource into a jagged array of doubles, one row
 * per non-blank line of the file, split on semicolons. Rows keep the file's order, which callers
 * rely on to pair each row with a cluster probability.
 */
package zallavo.IDTE.studi2014.v8e1moto.matrici.caricamento.diretto.gls;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Vector;

import zallavo.IDTE.studi2014.libreria.io.LettoreRisorse;
import zallavo.IDTE.studi2014.libreria.io.SystemPath;
import zallavo.IDTE.studi2014.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2014.v8e1moto.matrici.caricamento.CaricatoreMatrici;

/**
 * Caricamento diretto, per cluster, delle matrici di regressione.
 */
public class CaricatoreMatriciRegrDirettoPerCluster extends CaricatoreMatrici {

	/** Il calcolo dello studio. */
	protected final Calcolo calcolo;

	public CaricatoreMatriciRegrDirettoPerCluster(Calcolo calcolo) {
		this.calcolo = calcolo;
	}

	/**
	 * Legge SystemPath.GERICO_DATI + "matrici/" + nomeMatrice + ".txt" (risorsa del classpath): una
	 * riga per cluster "numero;costante;c1;...;cN".
	 */
	@Override
	public double[][] caricaMatriceDiscriminante(String nomeMatrice) throws Exception {
		Vector<double[]> righe = new Vector<double[]>();
		try (BufferedReader reader = new BufferedReader(new InputStreamReader(new LettoreRisorse()
				.creaInputStreamDaJar(SystemPath.GERICO_DATI + "matrici/" + nomeMatrice + ".txt"), StandardCharsets.UTF_8))) {
			String riga;
			while ((riga = reader.readLine()) != null) {
				// Blank or whitespace-only lines are skipped, so they never become empty rows.
				if (riga.trim().length() > 0) {
					String[] campi = riga.split(";");
					double[] valori = new double[campi.length];
					for (int i = 0; i < campi.length; i++) {
						// A non-numeric field, including an empty one between two ';', throws
						// NumberFormatException out of the method; try-with-resources still closes
						// the reader. Trailing empty fields are dropped by split, so "2;0.5;1.2;"
						// gives {2.0, 0.5, 1.2}.
						valori[i] = Double.parseDouble(campi[i].trim());
					}
					righe.add(valori);
				}
			}
		}
		// Row lengths are not checked against each other.
		return righe.toArray(new double[righe.size()][]);
	}
}
