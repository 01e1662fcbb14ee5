package belsalor.belsalor60test.commandLine;

import belsalor.belsalor60test.object_model.Journal;
import belsalor.belsalor60test.object_model.JournalId;
import belsalor.belsalor60test.object_model.Name;
import belsalor.belsalor60test.object_model.NameId;

import java.util.Collection;

import javax.jdo.PersistenceManager;
import javax.jdo.Query;

import junit.framework.TestCase;

import kodo.runtime.KodoHelper;

/**
 * The persistence every job rests on: objects stored in one PersistenceManager are found by id
 * and by the console's query in another, and the id sequences count up.
 */
public class PMFactoryTest extends TestCase {

	public void testStoreAndFind() {
		PersistenceManager pm = PMFactory.getPersistenceManager();
		long id = KodoHelper.getSequenceGenerator(pm, Name.class).getNext().longValue();
		Name name = new Name();
		name.setNameId(id);
		name.setName("pmfactorytest");
		Journal journal = new Journal();
		journal.setId("PMFACTORYTEST");
		journal.setTitle("A test journal");
		pm.currentTransaction().begin();
		pm.makePersistent(name);
		pm.makePersistent(journal);
		pm.currentTransaction().commit();
		pm.close();

		PersistenceManager pm2 = PMFactory.getPersistenceManager();
		assertEquals("pmfactorytest", ((Name) pm2.getObjectById(new NameId("" + id), true)).getName());
		assertEquals("A test journal", ((Journal) pm2.getObjectById(new JournalId("PMFACTORYTEST"), true)).getTitle());
		Query q = pm2.newQuery(pm2.getExtent(Name.class, false), "name == namep");
		q.declareParameters("String namep");
		Collection found = (Collection) q.execute("pmfactorytest");
		assertEquals(1, found.size());
		assertEquals(id, ((Name) found.iterator().next()).getNameId());
		pm2.close();

		// a second generator goes on where the first stopped, past the stored key
		long next = KodoHelper.getSequenceGenerator(PMFactory.getPersistenceManager(), Name.class).getNext().longValue();
		assertEquals(id + 1, next);
	}
}
