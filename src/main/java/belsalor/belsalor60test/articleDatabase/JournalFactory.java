/*
 * Turns a journal id into a Journal by reading a plain-text resource at base/id.txt and taking one
 * value from each of several odd-numbered lines. The result is cached per id in this instance.
 */
package belsalor.belsalor60test.articleDatabase;

import belsalor.belsalor60test.object_model.Journal;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Parses out the Journal information
 * from a URL of the defined format.
 */
public class JournalFactory 
{
	public JournalFactory (final String resourceBaseUrl)
	{
		m_resourceBaseUrl = resourceBaseUrl;
	}
	
	public Journal getJournal (final String journalId)
		throws
		    Exception
	{
		// Only successful parses are cached: a failure throws before the put, so the next call
		// tries the URL again. The cache map has no synchronisation.
		Journal j = (Journal)m_journalCache.get(journalId);
		if (j != null)
			return j;
		j = parseResource (journalId);
		m_journalCache.put (journalId, j);
		return j;
	}
	
	Journal parseResource (final String journalId)
		throws
			Exception
	{
		URL url = new URL (m_resourceBaseUrl+"/"+journalId+".txt");
		
		ArrayList lines = new ArrayList ();
		// Text is decoded with the platform default charset.
		BufferedReader br = new BufferedReader (
			new InputStreamReader (url.openStream()));
		String line;
		try
		{
			while ((line = br.readLine()) != null)
			{
				lines.add(line);
			}
		}
		finally
		{
			br.close ();
		}
		
		
		// At least 18 lines are required, but only odd indexes 1 to 11 are read, in the order
		// title, PubMed short name, site, start year, start month and full-text link type.
		if (lines.size() < 18)
			throw new Exception ("Wrong journal resource file -- not enough lines "+lines.size());
		
		Journal j = new Journal ();
		j.setId (journalId);
		j.setTitle ((String) lines.get(1));
		j.setPubMedShortName ((String) lines.get(3));
		j.setSite ((String) lines.get(5));
		j.setStartYear ((String) lines.get(7));
		j.setStartMonth ((String) lines.get(9));
		j.setFullTextLinkType ((String) lines.get(11));
		
		return j;
	}
	
	private String m_resourceBaseUrl;
	
	private Map m_journalCache = new HashMap ();
}
