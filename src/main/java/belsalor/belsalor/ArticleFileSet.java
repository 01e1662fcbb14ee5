package belsalor.belsalor;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.TreeMap;

/**
 * The article files under one directory, laid out as dir/J/V/I/J_V_I_P&lt;suffix&gt;. The build
 * methods add the articles they find to the set; the set keeps them in the order of their ids.
 */
public class ArticleFileSet
{
	File m_dir;
	String m_suffix;
	TreeMap m_ids = new TreeMap();

	public ArticleFileSet( String dir, String suffix )
	{
		m_dir = new File( dir );
		m_suffix = suffix;
	}

	public void build()
	{
		String[] journals = list( m_dir );
		for( int i=0; i<journals.length; i++ )
			build( journals[i] );
	}

	public void build( String journal )
	{
		String[] volumes = list( new File( m_dir, journal ) );
		for( int i=0; i<volumes.length; i++ )
			build( journal, volumes[i] );
	}

	public void build( String journal, String volume )
	{
		String[] issues = list( new File( new File( m_dir, journal ), volume ) );
		for( int i=0; i<issues.length; i++ )
			build( journal, volume, issues[i] );
	}

	public void build( String journal, String volume, String issue )
	{
		String prefix = journal + "_" + volume + "_" + issue + "_";
		String[] files = list( new File( new File( new File( m_dir, journal ), volume ), issue ) );
		for( int i=0; i<files.length; i++ )
		{
			String page = files[i].endsWith( m_suffix ) && files[i].startsWith( prefix )
				? files[i].substring( prefix.length(), files[i].length() - m_suffix.length() ) : "";
			// only files named after their own folders count; others are left out
			if( page.matches( "[0-9]+" ) )
				build( journal, volume, issue, Integer.parseInt( page ) );
		}
	}

	public void build( String journal, String volume, String issue, int page )
	{
		ArticleFileID id = new ArticleFileID();
		id.magazine = journal;
		id.volume = volume;
		id.issue = issue;
		id.page = page;
		if( toFile( id ).isFile() )
			m_ids.put( journal + "\0" + volume + "\0" + issue + "\0" + (10000000000L + page), id );
	}

	public Iterator getArticleFileIDs()
	{
		return m_ids.values().iterator();
	}

	public int getArticleFileIDsCount()
	{
		return m_ids.size();
	}

	public File toFile( ArticleFileID id )
	{
		return new File( m_dir, id.magazine + File.separator + id.volume + File.separator + id.issue
			+ File.separator + id + m_suffix );
	}

	public void ensureDir( ArticleFileID id )
	{
		toFile( id ).getParentFile().mkdirs();
	}

	// the entries of dir, or none where it is missing
	static String[] list( File dir )
	{
		File[] files = dir.listFiles();
		if( files == null )
			return new String[0];
		ArrayList names = new ArrayList();
		for( int i=0; i<files.length; i++ )
			names.add( files[i].getName() );
		return (String[])names.toArray( new String[names.size()] );
	}
}
