package belsalor.belsalor60test.articleDatabase;

import belsalor.belsalor60test.TempDir;
import belsalor.belsalor60test.object_model.Journal;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

import junit.framework.TestCase;

/**
 * Journal descriptions read from base/ID.txt: a short file is refused, a read one is kept.
 */
public class JournalFactoryTest extends TestCase {

	private File m_dir;

	protected void setUp() throws IOException {
		m_dir = TempDir.make("journalfactory");
	}

	protected void tearDown() {
		TempDir.delete(m_dir);
	}

	// writes ID.txt with the given number of lines, the values on lines 1, 3, ... 11 named after the id
	private void write(String id, int lines) throws IOException {
		FileWriter w = new FileWriter(new File(m_dir, id + ".txt"));
		for (int i = 0; i < lines; i++)
			w.write((i % 2 == 0 ? "Label " + i : id + " value " + i) + "\n");
		w.close();
	}

	// catches a description of 17 lines that is taken, or a failed read that is cached and so never retried
	public void testShortFileRefused() throws Exception {
		JournalFactory factory = new JournalFactory(m_dir.toURI().toURL().toString());
		write("J", 17);
		try {
			factory.getJournal("J");
			fail("a 17-line description must be refused");
		} catch (Exception expected) {
			assertEquals("Wrong journal resource file -- not enough lines 17", expected.getMessage());
		}
		write("J", 18);
		Journal j = factory.getJournal("J");
		assertEquals("J", j.getId());
		assertEquals("J value 1", j.getTitle());
		assertEquals("J value 3", j.getPubMedShortName());
		assertEquals("J value 5", j.getSite());
		assertEquals("J value 11", j.getFullTextLinkType());
	}

	// catches a journal read again (a new object) on the second call, or one id served another's journal
	public void testCache() throws Exception {
		JournalFactory factory = new JournalFactory("file:" + m_dir.getPath());
		write("J", 18);
		write("K", 18);
		Journal j = factory.getJournal("J");
		new File(m_dir, "J.txt").delete();
		assertSame(j, factory.getJournal("J"));
		assertEquals("K value 1", factory.getJournal("K").getTitle());
	}
}
