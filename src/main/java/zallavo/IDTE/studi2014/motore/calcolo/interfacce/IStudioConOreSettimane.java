package zallavo.IDTE.studi2014.motore.calcolo.interfacce;

/**
 * Studio il cui tempo di lavoro si calcola dalle ore settimanali e dalle settimane nell'anno.
 */
public interface IStudioConOreSettimane {

	/** @return il codice del campo delle ore settimanali */
	String getCodiceOldCampoOreSettimanali();

	/** @return il codice del campo delle settimane lavorate nell'anno */
	String getCodiceOldCampoSettimaneNellAnno();
}
