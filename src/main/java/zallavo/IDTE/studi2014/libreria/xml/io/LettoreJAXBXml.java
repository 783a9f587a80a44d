package zallavo.IDTE.studi2014.libreria.xml.io;

import java.io.InputStream;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.transform.stream.StreamSource;

import zallavo.IDTE.studi2014.libreria.io.LettoreRisorse;

/**
 * Legge con JAXB un file XML del classpath.
 */
public class LettoreJAXBXml {

	/**
	 * Legge l'elemento radice del file come tipo dichiarato, qualunque sia il suo nome.
	 * @param contextPath package delle classi JAXB (con il suo ObjectFactory)
	 * @param percorso percorso della risorsa nel classpath
	 * @param tipoDichiarato classe dell'elemento radice
	 * @return l'elemento radice letto
	 * @throws Exception se la risorsa manca o il file non e' valido
	 */
	public <T> JAXBElement<T> unmarshRootElement(String contextPath, String percorso, Class<T> tipoDichiarato) throws Exception {
		// The declared type's class loader is used so the context finds the ObjectFactory of
		// contextPath in that same loader.
		JAXBContext contesto = JAXBContext.newInstance(contextPath, tipoDichiarato.getClassLoader());
		try (InputStream is = new LettoreRisorse().creaInputStreamDaJar(percorso)) {
			// With a declared type, the root tag name is not checked, so any root is bound to T.
			// The stream is closed after reading.
			return contesto.createUnmarshaller().unmarshal(new StreamSource(is), tipoDichiarato);
		}
	}
}
