package zallavo.IDTE.studi2014.motore.crisi.common;

/**
 * Segna le classi del calcolo crisi (i filtri dei ricavi ricalcolati al netto dei correttivi
 * anticrisi KACOR1..KACOR4). Non dichiara costanti: i filtri scrivono i codici campo per esteso.
 */
public interface GericoCrisiConstants {
}
