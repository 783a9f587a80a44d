package zallavo.IDTE.studi2014.libreria.gerico.legami;

/**
 * Un legame tra campi del modello (ModelService.addLegame); nessun modello di questo progetto ne ha.
 */
public class LegameInfo {
}
