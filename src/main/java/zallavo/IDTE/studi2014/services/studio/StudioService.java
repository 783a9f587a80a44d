package zallavo.IDTE.studi2014.services.studio;

import java.io.IOException;
import java.io.InputStream;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Unmarshaller;

import zallavo.IDTE.studi.libreria.xml.modello.v1.ModelloType;
import zallavo.IDTE.studi.libreria.xml.modello.v1.ObjectFactory;
import zallavo.IDTE.studi2014.libreria.io.LettoreRisorse;
import zallavo.IDTE.studi2014.services.binding.JaxbedXmlAnalysisService;
import zallavo.IDTE.studi2014.services.binding.JaxbedXmlException;

/**
 * Il modello XML di uno studio, letto da PATH_MODELLI + &lt;studio&gt;.xml, con gli include gia'
 * sostituiti dal contenuto dei file che indicano.
 */
public class StudioService {

	/** Il package JAXB del modello (il szJaxbContext di ModelService). */
	public static final String JAXB_CONTEXT = "zallavo.IDTE.studi.libreria.xml.modello.v1";
	/** La cartella (classpath) dei modelli e delle parti incluse. */
	private static final String PATH_MODELLI = "/finanze/IDTE/studi2014/risorse/modelli/";
	/**
	 * Analyzers in this package replace include tags with the content of the files they point to.
	 */
	private static final String[] PACKAGE_INCLUDE = { "zallavo.IDTE.studi2014.services.studio.analisi.includeresolver" };

	private Unmarshaller mUnmarshaller;
	private ModelloType mModello;

	/**
	 * @throws StudioServiceException se il modello dello studio o un suo include non si legge
	 */
	public StudioService(String codiceStudio) throws StudioServiceException {
		try {
			// The ObjectFactory's class loader is passed so the JAXB package resolves where the
			// model classes are.
			mUnmarshaller = JAXBContext.newInstance(JAXB_CONTEXT, ObjectFactory.class.getClassLoader()).createUnmarshaller();
		}
		catch (JAXBException e) {
			throw new StudioServiceException("Contesto JAXB " + JAXB_CONTEXT, e);
		}
		// Only a modello root is accepted here; a file whose root is a form is rejected.
		Object radice = getInclude(codiceStudio + ".xml").getValue();
		if (!(radice instanceof ModelloType)) {
			// No cause here: the message alone describes the error.
			throw new StudioServiceException("Il modello di " + codiceStudio + " non e' un <modello>", null);
		}
		mModello = (ModelloType) radice;
		try {
			// Runs with this service as argument, so include analyzers can read files through
			// getInclude; mUnmarshaller must already be set.
			new JaxbedXmlAnalysisService<StudioService>().analizza(this, JAXB_CONTEXT, mModello, PACKAGE_INCLUDE);
		}
		catch (JaxbedXmlException e) {
			throw new StudioServiceException("Include del modello di " + codiceStudio, e);
		}
	}

	/** @return l'albero vivo, che il ModelService cambia visitandolo: un StudioService serve un solo ModelService */
	public ModelloType getModello() {
		return mModello;
	}

	/**
	 * @param url il file, relativo a PATH_MODELLI
	 * @return la radice del file (&lt;modello&gt; o &lt;form&gt;)
	 */
	public JAXBElement<?> getInclude(String url) throws StudioServiceException {
		try (InputStream is = new LettoreRisorse().creaInputStreamDaJar(PATH_MODELLI + url)) {
			// The cast relies on every file root being a global element, which JAXB returns
			// wrapped in a JAXBElement.
			return (JAXBElement<?>) mUnmarshaller.unmarshal(is);
		}
		catch (IOException | JAXBException e) {
			throw new StudioServiceException("Lettura di " + url, e);
		}
	}
}
