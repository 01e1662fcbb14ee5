/*
 * Checks the journals and dictionaries that SampleData.load stored, then imports and drops
 * dictionaries the test writes under "dicts" itself. Dictionary reads a folder from disk and
 * ImportDictionary stores it. Name objects that already exist are reused. DropDictionary removes
 * one dbid's entities while other dictionaries and the Name rows stay. After each job the tests
 * open a new PersistenceManager before querying the result.
 */
package belsalor.belsalor60test.load;

import belsalor.belsalor60test.TempDir;
import belsalor.belsalor60test.commandLine.PMFactory;
import belsalor.belsalor60test.object_model.Journal;
import belsalor.belsalor60test.object_model.JournalId;
import belsalor.belsalor60test.object_model.Name;
import belsalor.belsalor60test.object_model.NamedEntity;
import belsalor.belsalor60test.object_model.Species;
import belsalor.belsalor60test.object_model.SpeciesEntity;

import java.io.File;
import java.util.Collection;
import java.util.Iterator;

import javax.jdo.PersistenceManager;

import junit.framework.TestCase;

/**
 * The journal and dictionary jobs: ImportJournals, Dictionary, ImportDictionary, DropDictionary.
 */
public class ImportDictionaryTest extends TestCase {

	public void testJournalsStored() throws Exception {
		SampleData.load();
		PersistenceManager pm = PMFactory.getPersistenceManager();
		// Journals are fetched directly by their JournalId key; a query for an unknown id returns
		// an empty collection.
		Journal j = (Journal) pm.getObjectById(new JournalId("BIOCHEMBIOPHYSRESCOMMUN"), true);
		assertEquals("science_direct", j.getFullTextLinkType());
		assertEquals("simple", ((Journal) pm.getObjectById(new JournalId("PROGNEUROPHYCHBIOLPHYCH"), true)).getFullTextLinkType());
		assertEquals(0, SampleData.find(pm, Journal.class, "id", "NOSUCHJOURNAL").size());
	}

	public void testDictionariesStored() throws Exception {
		SampleData.load();
		PersistenceManager pm = PMFactory.getPersistenceManager();
		assertEquals(3, SampleData.find(pm, Species.class, "dbId", "species").size());
		Collection flybase = SampleData.find(pm, NamedEntity.class, "dbId", "flybase");
		assertEquals(3, flybase.size());
		SpeciesEntity akt = (SpeciesEntity) SampleData.findOne(pm, SpeciesEntity.class, "accessionNumber", "FBgn0000411");
		assertEquals("akt", akt.getPreferredName().getName());
		// species loaded first are linked by accession number
		assertEquals("7227", ((Species) akt.getSpecies().iterator().next()).getAccessionNumber());
		// a names file without array.dat gives one entity holding all names
		NamedEntity swissprot = (NamedEntity) SampleData.findOne(pm, NamedEntity.class, "dbId", "swissprot");
		// The single swissprot entity holds the six names of its names file.
		assertEquals(6, swissprot.getNames().size());
		// p53 of flybase and swissprot is one Name
		Name p53 = (Name) SampleData.findOne(pm, Name.class, "name", "p53");
		// One Name row is linked to both the flybase entity and the swissprot entity.
		assertEquals(2, p53.getNamedEntities().size());
	}

	public void testImportAgainAndDrop() throws Exception {
		SampleData.load();
		// a species-linked dictionary of the test's own
		File dir = new File("dicts/disorders");
		TempDir.write(new File(dir, "disorder.dat"), "1 p53\n2 testdisorder\n");
		// Both lines put their name under accession D1, with preferred name id 2 (testdisorder)
		// and species 9606, so they merge into one entity.
		TempDir.write(new File(dir, "array.dat"), "1 D1 2 9606\n2 D1 2 9606\n");
		Dictionary dict = new Dictionary("dicts");
		dict.load("disorders");
		new ImportDictionary().load(dict);

		PersistenceManager pm = PMFactory.getPersistenceManager();
		// the existing Name is reused, the new one made once
		assertEquals(1, SampleData.find(pm, Name.class, "name", "p53").size());
		SpeciesEntity e = (SpeciesEntity) SampleData.findOne(pm, NamedEntity.class, "dbId", "disorders");
		assertEquals(2, e.getNames().size());
		// Both lines name species 9606, so the entity holds a single species link.
		assertEquals(1, e.getSpecies().size());

		new DropDictionary().drop("disorders");
		PersistenceManager pm2 = PMFactory.getPersistenceManager();
		// The drop removes only the disorders entity. The species and flybase entities keep their
		// counts.
		assertEquals(0, SampleData.find(pm2, NamedEntity.class, "dbId", "disorders").size());
		assertEquals(3, SampleData.find(pm2, Species.class, "dbId", "species").size());
		assertEquals(3, SampleData.find(pm2, NamedEntity.class, "dbId", "flybase").size());
		// Name testdisorder stays stored after the drop.
		assertEquals(1, SampleData.find(pm2, Name.class, "name", "testdisorder").size());
		// p53 goes back to its two sample entities once the link to disorders is removed.
		for (Iterator it = SampleData.find(pm2, Name.class, "name", "p53").iterator(); it.hasNext(); )
			assertEquals(2, ((Name) it.next()).getNamedEntities().size());
	}

	// catches a wrong entity class for a dbid, an unknown species id that is not dropped, or a long name not cut
	public void testImportRules() throws Exception {
		SampleData.load();
		ImportDictionary imp = new ImportDictionary();
		// buildNamedEntity picks the class by dbid: plantspecies gives Species, the listed dbids
		// give SpeciesEntity, and chemicals gives plain NamedEntity.
		assertEquals(Species.class, imp.buildNamedEntity("plantspecies").getClass());
		String[] speciesEntityDbids = { "flybase", "swissprot", "locuslink", "disorders" };
		for (int i = 0; i < speciesEntityDbids.length; i++)
			assertEquals(SpeciesEntity.class, imp.buildNamedEntity(speciesEntityDbids[i]).getClass());
		assertEquals(NamedEntity.class, imp.buildNamedEntity("chemicals").getClass());
		assertEquals("9606", imp.getSpecies("9606").getAccessionNumber());
		// An unknown species id returns null and is remembered in m_unknownSpecies.
		assertNull(imp.getSpecies("12345"));
		assertTrue(imp.m_unknownSpecies.contains("12345"));

		File dir = new File("dicts/locuslink");
		StringBuffer longName = new StringBuffer();
		// The name is 25 × 9 = 225 characters, so the stored name must be cut to its first 200.
		for (int i = 0; i < 25; i++)
			longName.append("longname0");
		// Without array.dat the single name forms the one entity and becomes its preferred name.
		TempDir.write(new File(dir, "gene.dat"), "1 " + longName + "\n");
		Dictionary dict = new Dictionary("dicts");
		dict.load("locuslink");
		imp.load(dict);
		PersistenceManager pm = PMFactory.getPersistenceManager();
		NamedEntity e = (NamedEntity) SampleData.findOne(pm, NamedEntity.class, "dbId", "locuslink");
		assertEquals(longName.substring(0, 200), e.getPreferredName().getName());
		assertEquals(1, e.getNames().size());
		// Removes the locuslink entity that this test stored.
		new DropDictionary().drop("locuslink");
	}
}
