package zallavo.IDTE.studi2014.services.binding;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.bind.JAXBElement;

/**
 * Visita un albero JAXB in pre-ordine e nell'ordine del documento, e per ogni tag chiama gli
 * analizzatori &lt;NomeClasse&gt;Analyzer trovati nei package indicati (nell'ordine dei package).
 * Un analizzatore puo' togliere o sostituire il tag nella lista che lo contiene: un tag tolto non e'
 * visitato dentro, un tag sostituito (include) fa visitare il nuovo contenuto al suo posto.
 */
public class JaxbedXmlAnalysisService<T> {

	private List<String> mPackageJaxb;
	private String[] mPackageAnalyzers;
	private Map<String, TagAnalyzer<T>> mAnalyzers;

	/**
	 * @param szJaxbContext i package JAXB (separati da ':') delle classi da visitare
	 * @param xmlRoot la radice dell'albero
	 * @param packageAbsolutePathAnalyzers i package degli analizzatori ('.' o '/' come separatore)
	 */
	public void analizza(T service, String szJaxbContext, Object xmlRoot, String[] packageAbsolutePathAnalyzers) throws JaxbedXmlException {
		// Only tags whose class package is in this list are analysed or descended into; anything
		// else is skipped together with its subtree.
		mPackageJaxb = Arrays.asList(szJaxbContext.split(":"));
		mPackageAnalyzers = new String[packageAbsolutePathAnalyzers.length];
		for (int i = 0; i < mPackageAnalyzers.length; i++) {
			// Example: "/zallavo/a/b/" becomes "zallavo.a.b", so the analyzer name gets exactly
			// one dot before the class name.
			mPackageAnalyzers[i] = packageAbsolutePathAnalyzers[i].replace('/', '.').replaceAll("^\\.+|\\.+$", "");
		}
		// The cache is rebuilt on every call, so analyzers are created afresh for each tree.
		mAnalyzers = new HashMap<String, TagAnalyzer<T>>();
		visita(service, null, xmlRoot, -1);
	}

	/**
	 * Analizza un tag e poi, se e' ancora al suo posto, i suoi figli.
	 * @return false se un analizzatore ha tolto o sostituito il tag
	 */
	private boolean visita(T service, Object padre, Object elemento, int index) throws JaxbedXmlException {
		// Analyzers get the value, not the JAXBElement wrapper, while alSuoPosto compares against
		// the original list entry.
		Object tag = elemento instanceof JAXBElement ? ((JAXBElement<?>) elemento).getValue() : elemento;
		if (tag == null || !mPackageJaxb.contains(tag.getClass().getPackageName())) {
			return true;
		}
		for (String pkg : mPackageAnalyzers) {
			// Checked before each package, so once an earlier analyzer removes or replaces the
			// tag, later packages no longer see it.
			if (!alSuoPosto(padre, elemento, index)) {
				return false;
			}
			TagAnalyzer<T> analyzer = trovaAnalyzer(pkg, tag.getClass());
			if (analyzer != null) {
				try {
					analyzer.analyze(service, padre, tag, index);
				}
				catch (RuntimeException e) {
					// Unchecked errors from an analyzer are wrapped; a JaxbedXmlException thrown
					// by analyze passes through unchanged.
					throw new JaxbedXmlException(e);
				}
			}
		}
		if (!alSuoPosto(padre, elemento, index)) {
			return false;
		}
		List<Field> campi = new ArrayList<Field>();
		// Superclass fields are inserted first, so inherited children are visited before those
		// declared in the subclass.
		for (Class<?> c = tag.getClass(); c != Object.class; c = c.getSuperclass()) {
			campi.addAll(0, Arrays.asList(c.getDeclaredFields()));
		}
		for (Field campo : campi) {
			if (Modifier.isStatic(campo.getModifiers()) || campo.isSynthetic()) {
				continue;
			}
			Object valore;
			try {
				campo.setAccessible(true);
				valore = campo.get(tag);
			}
			catch (ReflectiveOperationException | RuntimeException e) {
				throw new JaxbedXmlException(e);
			}
			// Lists are walked by index so analyzers can edit them; a null field is skipped.
			if (valore instanceof List) {
				visitaLista(service, (List<?>) valore);
			}
			else if (valore != null) {
				// A single child is visited with index -1, so an analyzer cannot remove it through
				// the parent and the return value is ignored.
				visita(service, tag, valore, -1);
			}
		}
		return true;
	}

	/**
	 * Visita per indice la lista viva: dopo una rimozione l'indice resta (c'e' il fratello successivo),
	 * dopo una sostituzione resta e si visita il nuovo contenuto.
	 */
	private void visitaLista(T service, List<?> lista) throws JaxbedXmlException {
		int i = 0;
		while (i < lista.size()) {
			// On false, i stays put: after a removal the next sibling now sits at i, and after a
			// replacement the new content is visited.
			if (visita(service, lista, lista.get(i), i)) {
				i++;
			}
		}
	}

	private boolean alSuoPosto(Object padre, Object elemento, int index) {
		if (index < 0 || !(padre instanceof List)) {
			return true;
		}
		List<?> lista = (List<?>) padre;
		// Identity rather than equals, so an equal but distinct object put at the same index still
		// counts as a replacement.
		return index < lista.size() && lista.get(index) == elemento;
	}

	/**
	 * @return l'analizzatore del tag nel package, null se non c'e' (anche i mancanti restano in cache)
	 */
	@SuppressWarnings("unchecked")
	private TagAnalyzer<T> trovaAnalyzer(String pkg, Class<?> classeTag) throws JaxbedXmlException {
		String nome = pkg + "." + classeTag.getSimpleName() + "Analyzer";
		// containsKey rather than a null check, so a cached miss is not looked up again.
		if (mAnalyzers.containsKey(nome)) {
			return mAnalyzers.get(nome);
		}
		TagAnalyzer<T> analyzer = null;
		try {
			Class<?> classe = Class.forName(nome);
			if (!TagAnalyzer.class.isAssignableFrom(classe)) {
				throw new JaxbedXmlException(nome + " non e' un TagAnalyzer");
			}
			// Analyzers need a public no-argument constructor; one instance per name serves every
			// tag of that class.
			analyzer = (TagAnalyzer<T>) classe.getConstructor().newInstance();
		}
		catch (ClassNotFoundException e) {
			// nessun analizzatore per questo tag in questo package
		}
		catch (ReflectiveOperationException | RuntimeException e) {
			throw new JaxbedXmlException(e);
		}
		mAnalyzers.put(nome, analyzer);
		return analyzer;
	}
}
