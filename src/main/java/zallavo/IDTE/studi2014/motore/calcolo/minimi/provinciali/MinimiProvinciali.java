package zallavo.IDTE.studi2014.motore.calcolo.minimi.provinciali;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Vector;

import zallavo.IDTE.studi2014.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2014.motore.calcolo.territorialita.TerritorialitaService;

/**
 * Minimi provinciali di un file territoriale con una riga d'intestazione (chiave;colonna1;...),
 * poi una riga per provincia (o regione).
 */
public class MinimiProvinciali {

	/**
	 * @param campoChiave campo del comune dell'unita' locale
	 * @param campiChiave campi che rendono compilata un'unita' locale
	 * @param media true: la media sulle unita' compilate invece della somma
	 * @param provinciale true: righe per provincia del comune; false: per regione
	 * @return per ogni colonna dell'intestazione il valore sulle unita' compilate (0 senza unita')
	 */
	public Map<String, Double> getMinimiProvinciali(Calcolo calcolo, String nomeFile, String campoChiave,
			String[] campiChiave, boolean media, boolean provinciale) throws Exception {
		// Row 0 is the header. Its column count, minus the key column, fixes how many values are
		// summed and how they are named.
		String[] intestazione = TerritorialitaService.leggiRighe(nomeFile).get(0);
		double[] somma = new double[intestazione.length - 1];
		Vector<String> comuni = calcolo.getComuniUnitaLocali(campoChiave, campiChiave);
		for (String comune : comuni) {
			double[] valori = TerritorialitaService.getValori(nomeFile,
					TerritorialitaService.getChiave(comune, !provinciale, provinciale));
			// Each unit's row must have at least as many values as the header, or the index goes
			// out of bounds. Extra values are ignored.
			for (int i = 0; i < somma.length; i++) {
				somma[i] += valori[i];
			}
		}
		Map<String, Double> minimi = new LinkedHashMap<String, Double>();
		for (int i = 0; i < somma.length; i++) {
			// With no compiled units every entry stays 0. With media, sums 10 and 20 over two
			// units give 5 and 10.
			minimi.put(intestazione[i + 1], media && !comuni.isEmpty() ? somma[i] / comuni.size() : somma[i]);
		}
		return minimi;
	}
}
