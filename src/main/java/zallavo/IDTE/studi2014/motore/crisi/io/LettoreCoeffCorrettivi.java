/*
 * Loads one XML file of anti-crisis corrective coefficients through JAXB and answers weighted
 * lookups against it. The constructor accepts only the paths listed in the two path arrays, flags
 * whether the file is weighted by cluster or by territory, and keeps the unmarshalled root. The
 * public methods walk clusters numbered from 1 and find each cluster's coefficient or VarCCS under
 * the study code. They sum these weighted either by a caller-supplied array or by
 * discriminant-analysis probabilities computed with a freshly loaded Motore. A cluster missing
 * from the file counts as coefficient 0.0000 and VarCCS 0.0.
 */
package zallavo.IDTE.studi2014.motore.crisi.io;

import zallavo.IDTE.studi2014.libreria.gerico.CodiciRegionali;
import zallavo.IDTE.studi2014.libreria.gerico.CodiciStudio;
import zallavo.IDTE.studi2014.libreria.gerico.GericoConstants;
import zallavo.IDTE.studi2014.libreria.io.SystemPath;
import zallavo.IDTE.studi2014.libreria.xml.io.LettoreJAXBXml;
import zallavo.IDTE.studi2014.motore.crisi.io.xmlbinding.ClusterType;
import zallavo.IDTE.studi2014.motore.crisi.io.xmlbinding.CodStudioType;
import zallavo.IDTE.studi2014.motore.crisi.io.xmlbinding.CorrettivoPondType;
import zallavo.IDTE.studi2014.motore.crisi.io.xmlbinding.ObjectFactory;
import zallavo.IDTE.studi2014.v8e1moto.Motore;
import zallavo.IDTE.studi2014.v8e1moto.analdisc.CalcoloDiscriminante;
import zallavo.IDTE.studi2014.v8e1moto.matrici.caricamento.CaricatoreMatrici;

import java.util.Arrays;
import java.util.Hashtable;
import java.util.Vector;

public class LettoreCoeffCorrettivi implements GericoConstants {
	
	/**
	 * Unmarshalled CorrettivoPondType root; every lookup casts it back and scans its study-code
	 * elements.
	 */
	private Object rootElement;
	
	public  LettoreCoeffCorrettivi (String path) throws Exception {

		filePath = path;

		// Instance field initializers have already run here, so both arrays are filled; a path in
		// neither list throws before any file is read.
		if(Arrays.asList(fileCoefficientiPondCluster).contains(filePath))
			ponderazioneCluster = true;
		else if (Arrays.asList(fileCoefficientiPondTerr).contains(filePath))
			ponderazioneTerr = true;
		else
			throw new Exception("File dei coefficienti " + filePath + " inesistente");

		// Past the checks above one flag is true and rootElement is still null, so every
		// successful construction unmarshals the file.
		if (rootElement == null && (ponderazioneCluster || ponderazioneTerr)) {
			rootElement = new LettoreJAXBXml().
				unmarshRootElement(
					"zallavo.IDTE.studi2014.motore.crisi.io.xmlbinding", 
					path,
					CorrettivoPondType.class
				).getValue();
		}

	}

	private String filePath="";

	private String[] fileCoefficientiPondCluster = {
		SystemPath.FILE_CORRETTIVO_CRISI2_AUT, SystemPath.FILE_CORRETTIVO_CRISI2_IMP, 
		SystemPath.FILE_CORRETTIVO_CRISI3_STR_AUT, SystemPath.FILE_CORRETTIVO_CRISI3_STR_IMP 
		
	};

	private String[] fileCoefficientiPondTerr = {
		SystemPath.FILE_CORRETTIVO_CRISI3_TER_AUT, SystemPath.FILE_CORRETTIVO_CRISI3_TER_IMP 
	};

	private boolean ponderazioneCluster = false;

	private boolean ponderazioneTerr = false;
	
	/**
	 * Sums coeff(j+1) * ponderazione[j] over the array, looking clusters up with income type 0 and
	 * an empty region, so only clusters with no region or an empty one match. E.g. weights {0.25,
	 * 0.75} and coefficients 1.0 and 2.0 give 0.25 + 1.5 = 1.75.
	 */
	public double getCoeffPonderazioneTerr(String codiceStudio, double[] ponderazione) 
	{
        double coeff 	= 0.;
        double coeffPond = 0.;
        int size = ponderazione.length;

        for(int j = 0; j < size; ++j)
        {
            final String clusterNumero = Integer.toString(j + 1);
            coeff = Double.parseDouble(getCoefficienteClusterPond( 
            		codiceStudio,
            		clusterNumero,
            		0,
            		""
            ));
            coeffPond += coeff * ponderazione[j];
        }

		return coeffPond;
	}
	
	/**
	 * Weights each cluster's VarCCS by its discriminant probability divided by 100; e.g.
	 * probabilities 40 and 60 with VarCCS 2.0 and 3.0 give 0.8 + 1.8 = 2.6.
	 */
	public double getVarCCSPonderazioneCluster(
			Hashtable hashCampi,
			int numCluster,
			Vector ad,
			CalcoloDiscriminante moduloCalcoloDiscriminante, 
			CaricatoreMatrici moduloCaricatoreMatriciRegressione) throws Exception {
        double varCCS 	= 0.;
        double coeffPond = 0.;
        String clusterNumero = null;

		String codiceStudio = hashCampi.get("CodiceStudio").toString();

		String codiceRegione = CodiciRegionali.getValoreCodiceRegione(
				codiceStudio,
				hashCampi);

		int tipoReddito = 0;
		// Income type is read from TipRedd only for studies with a double accounting schedule;
		// otherwise it stays 0 and the standard matrices are loaded.
		if (CodiciStudio.CodiciStudioService.hasDoppioQuadroContabile(codiceStudio))
			tipoReddito = Integer.parseInt(hashCampi.get("TipRedd").toString());		

		Motore m = new Motore(codiceStudio, codiceRegione, moduloCalcoloDiscriminante, moduloCaricatoreMatriciRegressione);
		m.setNumCluster(numCluster);
		if (tipoReddito == TIPO_REDDITO_AUTONOMO)
			m.caricaMatriciProf();
		else
			m.caricaMatrici();
		m.setVettoreDiscriminante(ad);					// populate Vector of Discriminant
		// The probability vector is indexed by cluster from 0 and must hold at least numCluster
		// Double entries.
		Vector probabilita = m.calcolaAnalisiDiscriminante();
        for(int j = 0; j < numCluster; ++j)
        {
            clusterNumero = Integer.toString(j + 1);
            varCCS = Double.parseDouble(getVarCCSPond( 
            		codiceStudio,
            		clusterNumero,
            		tipoReddito,
            		codiceRegione 
            ));
            coeffPond += varCCS * (Double)probabilita.get(j)/100;
        }

		return coeffPond;
	}

	/**
	 * Returns the first cluster whose number matches and whose region is absent or equal to
	 * codiceRegione; when none matches, it builds a default tag instead of returning null.
	 */
	private ClusterType getNodoClusterPond(
			String codiceStudio,
			String clusterNumero,
			int tipoReddito,
			String codiceRegione) 
	{
		CodStudioType codStudioElement
			= 	 ottieniElementoCodiceStudioPond(
					codiceStudio,
					tipoReddito,
					codiceRegione
				);
		for (ClusterType cluster : codStudioElement.getCluster()) {
			if (cluster.getNumero().equals(clusterNumero)) {
				if (	cluster.getRegione() == null ||
						cluster.getRegione().equals(codiceRegione)) {
					return cluster;
				}
			}
		}
		ObjectFactory objectFactory = new ObjectFactory();
		ClusterType defaultClusterTag = objectFactory.createClusterType();
		// An empty region leaves the default tag's region unset.
		if (! codiceRegione.equals("")) {
			defaultClusterTag.setRegione(codiceRegione);
		}
		defaultClusterTag.setNumero(clusterNumero);
		defaultClusterTag.setCoeff("0.0000");
		defaultClusterTag.setVarCCS("0.0");		
		return defaultClusterTag;
	}

	/**
	 * Matches only on the study name; tipoReddito and codiceRegione are not used here. It returns
	 * null when no element has that name, so callers need the study code to exist in the file.
	 */
	private CodStudioType ottieniElementoCodiceStudioPond(
			String codiceStudio, 
			int tipoReddito, 
			String codiceRegione) {
		for (CodStudioType element : 
			((CorrettivoPondType)rootElement).getCodStudio()) {
			if (element.getNome().equals(codiceStudio)) {
				return element;
			}
		}
		return null;
	}
	
	private String getCoefficienteClusterPond(
			String codiceStudio,
			String clusterNumero,
			int tipoReddito,
			String codiceRegione) 
	{

		ClusterType cluster = 
			getNodoClusterPond(
				codiceStudio,
				clusterNumero,
				tipoReddito,
				codiceRegione
			);
		return cluster.getCoeff();
	}
	
	private String getVarCCSPond(
			String codiceStudio,
			String clusterNumero,
			int tipoReddito,
			String codiceRegione) {
		
		ClusterType cluster = 
			getNodoClusterPond(
				codiceStudio,
				clusterNumero,
				tipoReddito,
				codiceRegione
			);
		return cluster.getVarCCS();
	}

	/**
	 * Follows the same flow as getVarCCSPonderazioneCluster, but multiplies each coefficient by
	 * the raw probability without dividing by 100; e.g. probabilities 40 and 60 with coefficients
	 * 0.01 and 0.02 give 0.4 + 1.2 = 1.6.
	 */
	public double getCoeffPonderazioneCluster(
			Hashtable hashCampi,
			int numCluster,
			Vector ad,
			CalcoloDiscriminante moduloCalcoloDiscriminante, 
			CaricatoreMatrici moduloCaricatoreMatriciRegressione) throws Exception {
        double coeff 	= 0.;
        double coeffPond = 0.;
        String clusterNumero = null;

		String codiceStudio = hashCampi.get("CodiceStudio").toString();

		String codiceRegione = CodiciRegionali.getValoreCodiceRegione(
				codiceStudio,
				hashCampi);

		int tipoReddito = 0;
		if (CodiciStudio.CodiciStudioService.hasDoppioQuadroContabile(codiceStudio))
			tipoReddito = Integer.parseInt(hashCampi.get("TipRedd").toString());		

		Motore m = new Motore(codiceStudio, codiceRegione, moduloCalcoloDiscriminante, moduloCaricatoreMatriciRegressione);
		m.setNumCluster(numCluster);
		if (tipoReddito == TIPO_REDDITO_AUTONOMO)
			m.caricaMatriciProf();
		else
			m.caricaMatrici();
		m.setVettoreDiscriminante(ad);					// populate Vector of Discriminant
		Vector probabilita = m.calcolaAnalisiDiscriminante();
        for(int j = 0; j < numCluster; ++j)
        {
            clusterNumero = Integer.toString(j + 1);
            coeff = Double.parseDouble(getCoefficienteClusterPond( 
            		codiceStudio,
            		clusterNumero,
            		tipoReddito,
            		codiceRegione 
            ));
            coeffPond += coeff * (Double)probabilita.get(j);
        }

		return coeffPond;
	}

}
