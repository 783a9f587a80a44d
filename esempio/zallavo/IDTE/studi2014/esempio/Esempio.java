package zallavo.IDTE.studi2014.esempio;

import java.io.File;
import java.io.FileReader;
import java.io.Reader;
import java.lang.reflect.Method;
import java.util.Hashtable;
import java.util.Properties;
import java.util.Vector;

import it.zallavo.entrate.sco.common.v1.Trace;
import it.zallavo.entrate.sco.modUNICO2014.ColloquioUnico;
import zallavo.IDTE.studi2014.filtri.ManagerFiltri;
import zallavo.IDTE.studi2014.libreria.gerico.filtri.TipologieFiltri;
import zallavo.IDTE.studi2014.libreria.io.SystemPath;
import zallavo.IDTE.studi2014.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2014.telematico.parametri.modelEntity.LeggiRisorsePerParametri;
import zallavo.IDTE.studi2014.telematico.parametri.studi.AreaColloquioStudi;
import zallavo.IDTE.studi2014.telematico.parametri.studi.ModSettorePerParametri;

/**
 * Esempio della parte dell'host: controlla i record degli studi di una dichiarazione contro gli importi
 * dichiarati, poi calcola le variabili dello studio di una posizione e il correttivo 3.
 * Argomenti: file dei record, importi (.properties, una chiave per setter di ColloquioUnico),
 * posizione (.properties) e, facoltativa, la cartella home (di default target/esempio).
 */
public class Esempio {

	public static void main(String[] args) throws Exception {
		// SystemPath has to be built before anything below, because CodiciStudio reads its file on
		// first use through SystemPath. The fourth argument is optional.
		new SystemPath(args.length > 3 ? args[3] : new File("target", "esempio").getAbsolutePath());

		// i record Q/R/S/T/U/X del file, completati a 1900 caratteri, e gli importi dichiarati
		Vector records = new Vector();
		for (Object record : new LeggiRisorsePerParametri().leggiFile(args[0])) {
			// "%-1900s" pads with trailing spaces up to 1900 characters. A longer record is kept
			// whole, not cut.
			records.add(String.format("%-1900s", record));
		}
		ColloquioUnico cu = new ColloquioUnico();
		cu.setRecords(records);
		Properties importi = leggi(args[1]);
		// A property key X calls setX. Keys that match no setter are ignored, and setters without
		// a key are not called.
		for (Method m : ColloquioUnico.class.getMethods()) {
			String valore = m.getName().startsWith("set") ? importi.getProperty(m.getName().substring(3)) : null;
			if (valore != null) {
				Class<?> tipo = m.getParameterTypes()[0];
				// int, long and boolean parameters are parsed from the text, and any other type
				// gets the text itself. A non-numeric value for an int or long throws
				// NumberFormatException before invoke runs.
				m.invoke(cu, tipo == int.class ? Integer.valueOf(valore) : tipo == long.class ? Long.valueOf(valore)
						: tipo == boolean.class ? Boolean.valueOf(valore) : valore);
			}
		}
		Trace trace = new Trace();
		// The diagnostics printed below are the ones this trace collected during liquidaRecord.
		AreaColloquioStudi area = new ModSettorePerParametri(trace).liquidaRecord(cu);
		System.out.println("Diagnostici: " + trace.getDiagnostici().size());
		for (Object dgn : trace.getDiagnostici()) {
			System.out.println("  " + dgn);
		}
		System.out.println("Livello massimo: " + area.getMaxLivelloErrore() + ", ricevute scartate: "
				+ trace.getNumeroErroriRicevute());

		// lo studio della posizione (Calcolo<CodiceStudio>) e il correttivo 3 dal suo filtro
		Hashtable<String, String> posizione = new Hashtable<String, String>();
		Properties p = leggi(args[2]);
		for (String chiave : p.stringPropertyNames()) {
			posizione.put(chiave, p.getProperty(chiave));
		}
		String studio = posizione.get("CodiceStudio");
		// The class name is Calcolo's name followed by the study code, so study S loads
		// adreg.CalcoloS. A missing CodiceStudio yields "Calcolonull" and a
		// ClassNotFoundException.
		Calcolo calcolo = (Calcolo) Class.forName(Calcolo.class.getName() + studio)
				.getConstructor(Hashtable.class).newInstance(posizione);
		System.out.println(studio + " getAD(): " + calcolo.getAD());
		System.out.println(studio + " getRegressione(): " + calcolo.getRegressione());
		ManagerFiltri manager = new ManagerFiltri();
		// The filters are registered before filtra, since filtra runs only the filters registered
		// for the given type.
		manager.registraFiltri(manager.caricaFiltriCrisiCalcolo());
		manager.filtra(TipologieFiltri.FILTRO_CALCOLO_ATTIVAZIONE_CORRETTIVI_CRISI, calcolo);
		// Calcolo keeps this same Hashtable, so values the filter put into the position can be
		// read back here.
		System.out.println("KACOR3: " + posizione.get("KACOR3") + " (su KGRIST " + posizione.get("KGRIST") + ")");
	}

	/**
	 * FileReader uses the platform default charset. The reader is closed even if load fails.
	 */
	private static Properties leggi(String file) throws Exception {
		Properties p = new Properties();
		try (Reader r = new FileReader(file)) {
			p.load(r);
		}
		return p;
	}
}
