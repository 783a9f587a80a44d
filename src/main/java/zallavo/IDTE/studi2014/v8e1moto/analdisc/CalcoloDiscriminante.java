package zallavo.IDTE.studi2014.v8e1moto.analdisc;

/**
 * Strategia di calcolo dell'analisi discriminante.
 */
public abstract class CalcoloDiscriminante {
}
