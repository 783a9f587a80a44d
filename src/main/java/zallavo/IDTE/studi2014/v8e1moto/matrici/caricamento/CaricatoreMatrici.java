package zallavo.IDTE.studi2014.v8e1moto.matrici.caricamento;

/**
 * Caricatore delle matrici di regressione di un cluster.
 */
public abstract class CaricatoreMatrici {
}
