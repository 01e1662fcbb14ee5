package belsalor.belsalor60test.articleDatabase;

import belsalor.belsalor60test.TempDir;
import belsalor.belsalor.ArticleFileID;
import belsalor.belsalor60test.object_model.Article;
import belsalor.belsalor60test.object_model.Journal;

import java.io.File;
import java.io.IOException;

import junit.framework.TestCase;

/**
 * The full-text link of each journal link type and the PubMed search link, over journal
 * descriptions and PubMed citations written to a temporary folder.
 */
public class ArticleURLBuilderTest extends TestCase {

	private File m_dir;
	private ArticleURLBuilder m_builder;

	protected void setUp() throws Exception {
		m_dir = TempDir.make("articleurlbuilder");
		journal("SIMPLE", "www.simple.org", "simple");
		journal("NATURE", "www.nature.com", "nature");
		journal("SD", "www.sciencedirect.com", "science_direct");
		journal("CELL", "www.cell.com", "cell");
		String base = "file:" + m_dir.getPath();
		m_builder = new ArticleURLBuilder(new JournalFactory(base), new ArticleAnnotationFactory(base));
	}

	protected void tearDown() {
		TempDir.delete(m_dir);
	}

	private void journal(String id, String site, String linkType) throws IOException {
		TempDir.write(new File(m_dir, id + ".txt"), "Title:\n" + id + " journal\nPubMed short name:\n" + id
			+ " Short\nSite:\n" + site + "\nStart year:\n1990\nStart month:\n1\nFull text link type:\n"
			+ linkType + "\nISSN:\n0\nPublisher:\nP\nNote:\nN\n");
	}

	// writes the citation of article J_V_I_P where the annotation factory looks for it
	private void citation(String fileId, String ids) throws IOException {
		ArticleFileID id = ArticleFileID.parseArticle(fileId);
		TempDir.write(new File(m_dir, id.magazine + "/" + id.volume + "/" + id.issue + "/" + fileId + ".ant"),
			"<PubmedArticle><MedlineCitation><PMID>17</PMID><Article><Journal><JournalIssue><PubDate>"
			+ "<Year>2004</Year></PubDate></JournalIssue></Journal><ArticleTitle>T</ArticleTitle>"
			+ "</Article></MedlineCitation><PubmedData><ArticleIdList>" + ids
			+ "</ArticleIdList></PubmedData></PubmedArticle>");
	}

	private String fullText(String fileId) throws Exception {
		return m_builder.getFullTextURL(ArticleFileID.parseArticle(fileId));
	}

	// catches a simple link built from the wrong parts, or an article's link not taken from its own journal
	public void testSimple() throws Exception {
		assertEquals("http://www.simple.org/cgi/content/full/12/3/45", fullText("SIMPLE_12_3_45"));
		Journal journal = new Journal();
		journal.setId("OTHER");
		journal.setSite("www.other.org");
		journal.setFullTextLinkType("simple");
		Article article = new Article();
		article.setJournal(journal);
		article.setVolume("7");
		article.setIssue("2");
		article.setPage("101");
		assertEquals("http://www.other.org/cgi/content/full/7/2/101", m_builder.getFullTextURL(article));
	}

	// catches a nature page not padded to three digits, or the a_r/a0_r suffix switched at the wrong issue (414/6864)
	public void testNature() throws Exception {
		String base = "http://www.nature.com/cgi-taf/DynaPage.taf?file=/nature/journal/";
		assertEquals(base + "v414/n6864/full/414007a_r.html", fullText("NATURE_414_6864_7"));
		assertEquals(base + "v414/n6863/full/414042a0_r.html", fullText("NATURE_414_6863_42"));
		assertEquals(base + "v415/n1/full/415123a_r.html", fullText("NATURE_415_1_123"));
		assertEquals(base + "v413/n7000/full/4131000a0_r.html", fullText("NATURE_413_7000_1000"));
	}

	// catches science_direct and cell links not built from the pii, of the citation given or else of the one the factory reads
	public void testPiiLinks() throws Exception {
		citation("SD_1_2_3", "<ArticleId IdType=\"pii\">S0001(04)1</ArticleId>");
		assertEquals("http://linkinghub.elsevier.com/retrieve/pii/S0001(04)1", fullText("SD_1_2_3"));
		citation("CELL_5_1_9", "<ArticleId IdType=\"pii\">S0002(04)2</ArticleId>");
		ArticleAnnotation annotation = m_builder.getArticleAnnotationFactory()
			.getArticleAnnotation(ArticleFileID.parseArticle("CELL_5_1_9"));
		assertEquals("http://www.cell.com/content/article/fulltext?uid=PIIS0002(04)2",
			m_builder.getFullTextURL(ArticleFileID.parseArticle("CELL_1_1_1"), annotation));
		assertEquals("http://www.cell.com/content/article/fulltext?uid=PIIS0002(04)2", fullText("CELL_5_1_9"));
	}

	// catches a pii link made without a pii, or an error instead of no link when there is no citation factory
	public void testPiiMissing() throws Exception {
		citation("SD_1_2_4", "<ArticleId IdType=\"doi\">10.1/x</ArticleId>");
		try {
			fullText("SD_1_2_4");
			fail("a citation without pii gives no link");
		} catch (Exception expected) {
			assertTrue(expected.getMessage(), expected.getMessage().indexOf("pii") >= 0);
		}
		ArticleURLBuilder noCitations = new ArticleURLBuilder(new JournalFactory("file:" + m_dir.getPath()), null);
		assertNull(noCitations.getFullTextURL(ArticleFileID.parseArticle("SD_1_2_3")));
		assertNull(noCitations.getFullTextURL(ArticleFileID.parseArticle("CELL_5_1_9")));
	}

	// catches a PubMed search that keeps issue 0 or drops a real issue
	public void testPubMed() throws Exception {
		String base = "http://www.ncbi.nlm.nih.gov/entrez/query.fcgi?cmd=search&db=PubMed&term=SD Short+[journal]+";
		assertEquals(base + "12+[volume]+3+[issue]+45+[page]",
			m_builder.getPubMedURL(ArticleFileID.parseArticle("SD_12_3_45")));
		assertEquals(base + "12+[volume]+45+[page]",
			m_builder.getPubMedURL(ArticleFileID.parseArticle("SD_12_0_45")));
	}
}
