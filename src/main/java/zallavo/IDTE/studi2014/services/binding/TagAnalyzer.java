package zallavo.IDTE.studi2014.services.binding;

/**
 * Analizzatore di un tag del modello: la classe si chiama come la classe JAXB del tag seguita da
 * "Analyzer" ed e' cercata da JaxbedXmlAnalysisService nei package indicati.
 */
public interface TagAnalyzer<T> {

	/**
	 * @param service il servizio che raccoglie i risultati dell'analisi
	 * @param xmlElementParent la lista viva che contiene il tag (o l'oggetto che lo contiene, se non e' in una lista)
	 * @param xmlElement il tag, gia' estratto dall'eventuale JAXBElement
	 * @param index la posizione del tag nella lista, -1 se non e' in una lista
	 */
	void analyze(T service, Object xmlElementParent, Object xmlElement, int index) throws JaxbedXmlException;
}
