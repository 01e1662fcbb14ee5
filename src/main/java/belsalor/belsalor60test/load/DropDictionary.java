/*
 * Deletes every stored NamedEntity whose dbId equals the id given on the command line, subclasses
 * included. It uses the JDO PersistenceManager obtained when the object is built. The query runs
 * first, and all the matches are then deleted in one committed transaction.
 */
package belsalor.belsalor60test.load;

import belsalor.belsalor60test.commandLine.PMFactory;

import java.util.Collection;

import javax.jdo.Extent;
import javax.jdo.PersistenceManager;
import javax.jdo.Query;

public class DropDictionary
{
	PersistenceManager m_pm = PMFactory.getPersistenceManager();

	void drop( String dbid )
	{
		// The class is looked up once and cached in the static field for later calls.
		Extent namedEntityExtent = m_pm.getExtent( namedEntityClass==null 
					? (namedEntityClass = loadClass( "belsalor.belsalor60test.object_model.NamedEntity" ))
					: namedEntityClass , true );
		Query entityQuery = m_pm.newQuery(  namedEntityExtent, "dbId == dbidp" );
		entityQuery.declareParameters( "String dbidp" );

		Collection coll = (Collection)entityQuery.execute( dbid );
		m_pm.currentTransaction().begin();
		m_pm.deletePersistentAll( coll );
		m_pm.currentTransaction().commit();

	}

	public static void main( String[] args )
	{
		DropDictionary dd = new DropDictionary();
		dd.drop( args[0] );
	}

	static Class loadClass( String className )
	{
		try
		{
			return Class.forName( className );
		}
		catch( ClassNotFoundException e )
		{
			// A missing class is turned into an Error, so drop declares no checked exception.
			throw new NoClassDefFoundError( e.getMessage() );
		}
	}
	static Class namedEntityClass;

}
