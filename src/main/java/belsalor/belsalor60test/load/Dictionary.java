/*
 * Loads the name dictionary for one database id from the .dat files in that id's folder under the
 * dictionary root. The name file pairs name ids with names. The optional array.dat links name ids
 * to accession numbers, preferred names and species ids, and so groups names into Entity objects.
 * load chooses the files, then loadNames fills the name set and id map, and then loadEntities
 * resolves ids through that map. A malformed line is printed and skipped and does not stop the
 * load.
 */
package belsalor.belsalor60test.load;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FilenameFilter;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Dictionary
{
	/**
	 * One entry: every name seen for an accession number, its preferred name and its species ids,
	 * with duplicates collapsed by the sets.
	 */
	public static class Entity
	{
		Entity( String accessionNumber , String preferredName )
		{
			this.accessionNumber = accessionNumber; 
			this.preferredName = preferredName;
		}
		public  String accessionNumber;
		public Set names = new HashSet();
		public String preferredName;
		public Set speciesIds= new HashSet();

	}
	public Dictionary( String dictDir )
	{
		m_dictDir = dictDir;
	}
	public void load( String dbid ) throws Exception
	{
		m_dbid = dbid;

		File dbDictDir = new File( m_dictDir + File.separator + m_dbid );

		String[] datFiles = dbDictDir.list( 
			new FilenameFilter()
			{
				public boolean accept( File dir, String name )
				{
					return name.endsWith( ".dat" ); 
				}
			}
		);
		// File.list returns null when the folder is missing or unreadable.
		if( datFiles == null )
			throw new Exception( "Can't read " + dbDictDir );
		m_nameDatFile = null;
		m_arrayDatFile = null;
		// The id map is recreated only when array.dat is present, so without that file loadNames
		// keeps the names but not their ids.
		m_idToNameMap = null;
		for( int i=0; i<datFiles.length; i++ )
		{
			if( datFiles[i].equals( "array.dat" ) )
			{
				m_arrayDatFile = new File( dbDictDir, datFiles[i] );
				m_idToNameMap = new HashMap();
			}
			else
			{
				// Any .dat other than array.dat counts as the name file, so only one is allowed.
				if( m_nameDatFile != null )
					throw new Exception( "Too many namedat files" );
				m_nameDatFile = new File( dbDictDir, datFiles[i] );
				// The name file's base name becomes the entity class, for example gene.dat gives
				// gene, but name.dat maps to gp.
				m_entityClass = datFiles[i].substring( 0, datFiles[i].length() - ".dat".length() );
				if( m_entityClass.equals( "name" ) )
					m_entityClass = "gp";
			}
		} 
		if( m_nameDatFile == null )
			throw new Exception( "No namedat file" );


		loadNames();
		loadEntities();

	}

	private void loadEntities() throws Exception
	{
		// Without array.dat, all names form one entity, NOP, which shares the name set. Its
		// preferred name is the first one the set's iterator returns, and an empty name file makes
		// next() throw NoSuchElementException.
		if( m_arrayDatFile == null )
		{
			Entity entity  = new Entity( "NOP", (String)m_namesSet.iterator().next() );
			entity.names = m_namesSet;
			entity.speciesIds = new HashSet();
			m_entitiesMap.put( entity.accessionNumber, entity );
			return;
		}

		BufferedReader br = new BufferedReader( new FileReader( m_arrayDatFile ) );
		// Matches three or four whitespace-separated tokens: name id, accession number, preferred
		// name id and an optional species id.
		Pattern pattern = Pattern.compile( "^([^\\s]+)\\s+([^\\s]+)\\s+([^\\s]+)(\\s+([^\\s]+))?\\s*$" );
		int lineNumber = 1;
		String line;
		while( ( line = br.readLine() ) != null )
		{
			Matcher matcher = pattern.matcher( line );
			String nameId, accessionNumber, preferredNameId, speciesId;
			if( !matcher.matches() )
			{
				System.out.println( "Line " + lineNumber + " is wrong!!!" );
			}
			else
			{
				switch( matcher.groupCount() )
				{
					case 3:
						nameId 			= matcher.group(1);
						accessionNumber = matcher.group(2);
						preferredNameId = matcher.group(3);
						speciesId 		= null;
						break;
					// Group 4 wraps the optional fourth token together with its leading space.
					// Group 5 is the bare species id and is null on three-token lines, which the
					// null check below handles.
					case 5:
						nameId 			= matcher.group(1);
						accessionNumber = matcher.group(2);
						preferredNameId = matcher.group(3);
						speciesId 		= matcher.group(5);
						break;
					default:
						System.out.println( "Line " + lineNumber + " is wrong (Strange number of matched groups: " + matcher.groupCount() + "!!!" );
						// continue skips the increment at the end of the loop, so the line count
						// is advanced here.
						++lineNumber;
						continue;
				}
				String name = (String)m_idToNameMap.get( nameId );
				if( name == null )
				{
					System.out.println( "Line " + lineNumber + " contains an unknown nameid: " + nameId );
				}
				else
				{
					String preferredName = (String)m_idToNameMap.get( preferredNameId );

					if( preferredName == null )
					{
						System.out.println( "Line " + lineNumber + " contains an unknown preferred name nameid: " + preferredNameId );
						// A preferred name id that can't be resolved falls back to this line's own
						// name.
						preferredName = name;
					}

					Entity e = (Entity)m_entitiesMap.get( accessionNumber );

					if( e == null )
					{
						e = new Entity( accessionNumber, preferredName );
						m_entitiesMap.put( accessionNumber, e );
					}
					else if( !e.preferredName.equals( preferredName ) )
					{
						// On a conflict the first preferred name is kept, and this line's name and
						// species are still added.
						System.out.println( "Line " + lineNumber + " is wrong - The entity " + accessionNumber + " has two different preferredNames: |" + preferredName + "| and |" + e.preferredName + "|" );
					}
					e.names.add( name );
					if( speciesId != null )
						e.speciesIds.add( speciesId );
				}
			}
			++lineNumber;
		}
		br.close();
	}

	private void loadNames() throws Exception
	{
		BufferedReader br = new BufferedReader( new FileReader( m_nameDatFile ) );
		// The first token is the id and the rest of the line is the name, so a name may contain
		// spaces.
		Pattern pattern = Pattern.compile( "^([^\\s]+)\\s+(.+)$" );
		int lineNumber = 1;
		String line;
		while( ( line = br.readLine() ) != null )
		{
			Matcher matcher = pattern.matcher( line );
			if( !matcher.matches() )
			{
				System.out.println( "Line " + lineNumber + " is wrong!!!" );
			}
			else
			{
				String nameId = matcher.group(1);
				String name = matcher.group(2);
				m_namesSet.add( name );
				if( m_idToNameMap != null )
					m_idToNameMap.put( nameId, name );
			}
			++lineNumber;
		}
		br.close();

	}

	boolean containsName( String name )
	{
		return m_namesSet.contains( name );
	}

	public Iterator getNamesIterator() 
	{ 
		return m_namesSet.iterator(); 
	}
	public Iterator getEntitiesIterator() 
	{ 
		return m_entitiesMap.values().iterator(); 
	}
	public Entity getEntity( String accessionNumber )
	{
		return (Entity)m_entitiesMap.get( accessionNumber );
	}
	public String getDbid() 
	{
		 return m_dbid;
	}
	public String getEntityClass() 
	{
		 return m_entityClass;
	}
	public int getNamesCount() 
	{
		 return m_namesSet.size();
	}
	public int getEntitiesCount()
	{
		 return m_entitiesMap.values().size();
	}

	String m_dictDir;
	String m_dbid;
	String m_entityClass;
	File m_nameDatFile;
	File m_arrayDatFile;

	/**
	 * These collections are created once per instance and load never clears them, so loading twice
	 * into the same object adds to the earlier contents.
	 */
	HashSet m_namesSet = new HashSet();
	HashMap m_idToNameMap = new HashMap();
	HashMap m_entitiesMap= new HashMap();

	/**
	 * Loads the flybase dictionary from a relative dictDir folder and prints the counts plus the
	 * names and species of three accession numbers.
	 */
	public static void main( String[] args ) throws Exception
	{
		Dictionary dict = new Dictionary( "dictDir" );
		dict.load( "flybase" );

		System.out.println( "dbid: " + dict.getDbid() );
		System.out.println( "class: " + dict.getEntityClass());
		System.out.println( "names count: " + dict.getNamesCount() );
		System.out.println( "entities count: " + dict.getEntitiesCount() );

		String[] tests = new String[]{ "FBgn0003430", "FBgn0000097", "FBgn0000411" };

		for( int t=0; t<tests.length; t++ )
		{
			Dictionary.Entity e = dict.getEntity( tests[t] );
			System.out.println( "Entity: " + e.accessionNumber + " with preferred name: |" + e.preferredName +"|" );
			System.out.println( "Names: " );
			for( Iterator i=e.names.iterator(); i.hasNext(); )
			{
				System.out.println( "\t|" + i.next() + "|" );
			}
			System.out.println( "SpeciesIds: " );
			for( Iterator i=e.speciesIds.iterator(); i.hasNext(); )
			{
				System.out.println( "\t|" + i.next() + "|" );
			}

		}

	}
}
