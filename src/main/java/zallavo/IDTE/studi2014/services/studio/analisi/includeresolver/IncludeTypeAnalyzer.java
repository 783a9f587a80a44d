/*
 * Resolves an include tag by loading the referenced content through StudioService and putting that
 * content in place of the tag.
 */
package zallavo.IDTE.studi2014.services.studio.analisi.includeresolver;

import zallavo.IDTE.studi.libreria.xml.modello.v1.IncludeType;
import zallavo.IDTE.studi2014.services.binding.JaxbedXmlException;
import zallavo.IDTE.studi2014.services.binding.TagAnalyzer;
import zallavo.IDTE.studi2014.services.studio.StudioService;
import zallavo.IDTE.studi2014.services.studio.StudioServiceException;

import java.util.List;

import javax.xml.bind.JAXBElement;

public class IncludeTypeAnalyzer implements TagAnalyzer<StudioService> {
	@Override
	public void analyze(StudioService studioService, Object xmlElementParent, Object xmlElement, int index) throws JaxbedXmlException {
		// The parent is expected to be the list that holds the include at the given index.
		List<Object> includeList = (List<Object>) xmlElementParent;
		
		IncludeType includeType = (IncludeType) xmlElement;
		String url = includeType.getUrl();
		
		JAXBElement<?> jaxbElement;
		try {
			jaxbElement = studioService.getInclude(url);
		}
		catch (StudioServiceException eStudio) {
			// Loading failures are rethrown as JaxbedXmlException for the binder.
			throw new JaxbedXmlException(eStudio);
		}
		
		//sostituisce il tag include con il contenuto incluso
		includeList.remove(index);
		// Removing and then inserting at the same index keeps the list size and the order of the
		// other elements. The unwrapped value is stored, not the JAXBElement.
		includeList.add(index, jaxbElement.getValue());
	}
}
