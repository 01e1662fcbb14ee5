package belsalor.belsalor60test.load;

import belsalor.belsalor60test.TempDir;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.HashSet;

import junit.framework.TestCase;

/**
 * Reading a dictionary folder: NAME.dat ("id name") and the optional array.dat ("nameid accession
 * preferrednameid [speciesid]").
 */
public class DictionaryTest extends TestCase {

	private File m_dir;

	protected void setUp() throws IOException {
		m_dir = TempDir.make("dictionary");
	}

	protected void tearDown() {
		TempDir.delete(m_dir);
	}

	private void write(String dbid, String file, String text) throws IOException {
		TempDir.write(new File(new File(m_dir, dbid), file), text);
	}

	private static HashSet set(String[] values) {
		return new HashSet(Arrays.asList(values));
	}

	// catches wrong lines or unknown name ids not skipped, the preferred-name fallback, merging by accession or the species id read wrongly
	public void testArrayDat() throws Exception {
		write("fly", "name.dat", "1 p53\n2 dmp53\nwrongline\n3 insulin receptor\n4 inr\n");
		write("fly", "array.dat", "1 ACC1 1 7227\n2 ACC1 1\n3 ACC2 9\n1 ACC2 1\n4 ACC3\n8 ACC4 1\n");
		Dictionary d = new Dictionary(m_dir.getPath());
		d.load("fly");
		assertEquals("gp", d.getEntityClass());
		assertEquals(4, d.getNamesCount());
		assertEquals(2, d.getEntitiesCount());
		Dictionary.Entity e = d.getEntity("ACC1");
		assertEquals("p53", e.preferredName);
		assertEquals(set(new String[] { "p53", "dmp53" }), e.names);
		assertEquals(set(new String[] { "7227" }), e.speciesIds);
		// unknown preferred name id 9: the line's own name; a later preferred name does not replace it
		e = d.getEntity("ACC2");
		assertEquals("insulin receptor", e.preferredName);
		assertEquals(set(new String[] { "insulin receptor", "p53" }), e.names);
		assertTrue(e.speciesIds.isEmpty());
	}

	// catches a dictionary without array.dat not giving the single entity NOP that holds every name
	public void testNoArrayDat() throws Exception {
		write("sp", "protein.dat", "1 p53\n2 mdm2\n3 dopamine receptor\n");
		Dictionary d = new Dictionary(m_dir.getPath());
		d.load("sp");
		assertEquals("protein", d.getEntityClass());
		assertEquals(1, d.getEntitiesCount());
		Dictionary.Entity e = d.getEntity("NOP");
		assertEquals(set(new String[] { "p53", "mdm2", "dopamine receptor" }), e.names);
		assertTrue(e.names.contains(e.preferredName));
	}

	// catches a folder with no name file, or with two, that is loaded instead of refused
	public void testNameFileCount() throws Exception {
		write("none", "array.dat", "1 A 1\n");
		write("two", "a.dat", "1 x\n");
		write("two", "b.dat", "1 y\n");
		String[] dbids = { "none", "two" };
		String[] messages = { "No namedat file", "Too many namedat files" };
		for (int i = 0; i < dbids.length; i++) {
			try {
				new Dictionary(m_dir.getPath()).load(dbids[i]);
				fail("loaded " + dbids[i]);
			} catch (Exception expected) {
				assertEquals(messages[i], expected.getMessage());
			}
		}
	}
}
