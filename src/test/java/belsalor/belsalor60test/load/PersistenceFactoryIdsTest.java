package belsalor.belsalor60test.load;

import belsalor.belsalor.ArticleFileID;
import belsalor.belsalor60test.articleDatabase.ArticleAnnotation;
import belsalor.belsalor60test.commandLine.PMFactory;
import belsalor.belsalor60test.object_model.Journal;
import belsalor.belsalor60test.object_model.Name;
import belsalor.belsalor60test.object_model.TermMention;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Iterator;
import java.util.TreeSet;

import javax.jdo.PersistenceManager;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import junit.framework.TestCase;

import org.w3c.dom.Document;

/**
 * How the loader reads the section (S3), paragraph (P4) and sentence (snt12, snt1,234) ids of the
 * interpreter markup. Everything is built in a transaction that is rolled back, so nothing stays.
 */
public class PersistenceFactoryIdsTest extends TestCase {

	private PersistenceManager m_pm;
	private PersistenceFactory m_factory;
	private StringWriter m_log;
	private DocumentBuilder m_parser;
	private ArticleAnnotation m_annotation;

	protected void setUp() throws Exception {
		m_parser = DocumentBuilderFactory.newInstance().newDocumentBuilder();
		m_pm = PMFactory.getPersistenceManager();
		m_pm.currentTransaction().begin();
		m_factory = new PersistenceFactory(m_pm);
		m_log = new StringWriter();
		m_factory.setLogWriter(new PrintWriter(m_log, true));
		Journal journal = new Journal();
		journal.setId("PFIDSTEST");
		m_pm.makePersistent(journal);
		Name name = new Name();
		name.setNameId(m_factory.nextId(m_factory.m_nameIdGen));
		name.setName("homo sapiens");
		m_pm.makePersistent(name);
		// the name is known, so none is committed beside the rolled-back transaction
		m_factory.m_nameCache.putCachedObject("homo sapiens", name);
		String ant = new File(System.getProperty("projectDir", "../.."),
			"data/source/BIOCHEMBIOPHYSRESCOMMUN/310/2/BIOCHEMBIOPHYSRESCOMMUN_310_2_345.ant").getPath();
		m_annotation = new ArticleAnnotation(m_parser.parse(new File(ant)));
	}

	protected void tearDown() {
		if (m_pm.currentTransaction().isActive())
			m_pm.currentTransaction().rollback();
		m_pm.close();
	}

	private Document xml(String text) throws Exception {
		return m_parser.parse(new ByteArrayInputStream(text.getBytes("UTF-8")));
	}

	private int sectionNumber(String secId) throws Exception {
		return m_factory.buildSection(null,
			xml("<SECTION sec_id=\"" + secId + "\"/>").getDocumentElement()).getSectionNumber();
	}

	private String sectionError(String secId) {
		try {
			sectionNumber(secId);
			return "accepted";
		} catch (Exception e) {
			return e.getMessage();
		}
	}

	// loads one article of the sentences given; each holds one species term, so its ids can be seen
	private void load(String paragraphs) throws Exception {
		m_factory.processArticle(ArticleFileID.parseArticle("PFIDSTEST_1_1_1"),
			xml("<ARTICLE><SECTION sec_id=\"S1\">" + paragraphs + "</SECTION></ARTICLE>"), m_annotation);
	}

	private static String sentence(String sntId) {
		return "<S snt_id=\"" + sntId + "\"><MARKEDUP_TEXT><phr sem=\"species\">homo sapiens</phr>"
			+ "</MARKEDUP_TEXT></S>";
	}

	private String loadError(String pId, String sntId) {
		try {
			load("<P p_id=\"" + pId + "\">" + sentence(sntId) + "</P>");
			return "accepted";
		} catch (Exception e) {
			return e.getClass().getName() + ": " + e.getMessage();
		}
	}

	// catches a section id read without its "S", or a wrong one taken instead of refused
	public void testSectionIds() throws Exception {
		assertEquals(3, sectionNumber("S3"));
		assertEquals("Wrong section id: 3", sectionError("3"));
		assertEquals("Wrong section id (2): Sx", sectionError("Sx"));
		assertEquals("Wrong section id: ", sectionError(""));
	}

	// catches paragraph and sentence numbers read wrongly: "P4", "snt12", "snt1,234" with its warning, a p_id without "P" kept as -2
	public void testParagraphAndSentenceIds() throws Exception {
		load("<P p_id=\"P4\">" + sentence("snt12") + sentence("snt1,234") + "</P><P p_id=\"Q4\">"
			+ sentence("snt5") + "</P>");
		TreeSet found = new TreeSet();
		for (Iterator i = m_pm.getManagedObjects(new Class[] { TermMention.class }).iterator(); i.hasNext();) {
			TermMention tm = (TermMention) i.next();
			found.add("P" + tm.getParagraphNumber() + " snt" + tm.getSentenceNumber());
		}
		assertEquals("[P-2 snt5, P4 snt12, P4 snt1234]", found.toString());
		String log = m_log.toString();
		assertTrue(log, log.indexOf("Transformed snt1,234 to 1234") >= 0);
		assertTrue(log, log.indexOf("Wrong p_id attribute: |Q4|") >= 0);
	}

	// catches a sentence id without "snt" or with no number, or a "P" paragraph id with no number, that is taken instead of refused
	public void testWrongIds() {
		assertEquals("java.lang.Exception: Wrong snt_id attribute: x1|", loadError("P1", "x1"));
		assertEquals("java.lang.Exception: Wrong snt_id attribute (2): |sntx|", loadError("P1", "sntx"));
		assertEquals("java.lang.NumberFormatException: For input string: \"x\"", loadError("Px", "snt1"));
	}
}
