/*
 * Loads the annotation file for an article id from a base URL laid out by magazine, volume and
 * issue. It parses the file with one DOM builder created up front and wraps the result in an
 * ArticleAnnotation.
 */
package belsalor.belsalor60test.articleDatabase;

import belsalor.belsalor.ArticleFileID;

import java.io.InputStream;
import java.net.URL;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;

/**
 * Retrieves the ArticleAnnotation for a given file_id.
 */
public class ArticleAnnotationFactory 
{
	public ArticleAnnotationFactory (String baseURL)
		throws
			Exception
	{
		m_baseURL = baseURL;
		DocumentBuilderFactory documentBuilderFactory =
			DocumentBuilderFactory.newInstance();
		System.out.println ("Document builder factory class: "+
				documentBuilderFactory.getClass());
		try
		{
			// Turns off expansion of external general entities when the parser supports that
			// feature; otherwise parsing goes ahead with the parser's default.
			documentBuilderFactory.setFeature(
					"http://xml.org/sax/features/external-general-entities", false);
		}
		catch (ParserConfigurationException e)
		{
			// the parser does not support this feature
		}
		m_documentBuilder = documentBuilderFactory.newDocumentBuilder ();
	}
	
	ArticleAnnotation getArticleAnnotation (ArticleFileID fileId)
		throws
			Exception
	{
		// For magazine "jab", volume "12", issue "3" and page 45, this is
		// base/jab/12/3/jab_12_3_45.ant.
		URL url = new URL (m_baseURL+"/"+fileId.magazine+"/"+
				fileId.volume+"/"+fileId.issue+"/"+fileId.magazine+"_"+
				fileId.volume+"_"+fileId.issue+"_"+fileId.page+".ant");
		InputStream in = url.openStream ();
		try
		{
			Document annotationDoc = m_documentBuilder.parse(in);
			return new ArticleAnnotation (annotationDoc);
		}
		finally
		{
			in.close ();
		}
	}
	
	String m_baseURL;
	DocumentBuilder m_documentBuilder;
}
