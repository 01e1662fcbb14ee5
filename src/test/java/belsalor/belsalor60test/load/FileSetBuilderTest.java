package belsalor.belsalor60test.load;

import belsalor.belsalor60test.TempDir;
import belsalor.belsalor.ArticleFileID;
import belsalor.belsalor.ArticleFileSet;

import java.io.File;
import java.io.IOException;
import java.util.Iterator;

import junit.framework.TestCase;

/**
 * Which articles a file set specification selects from dir/J/V/I/J_V_I_P.suffix, and in what order.
 */
public class FileSetBuilderTest extends TestCase {

	private File m_dir;

	protected void setUp() throws IOException {
		m_dir = TempDir.make("filesetbuilder");
		String[] files = { "A/1/1/A_1_1_12.ant", "A/1/1/A_1_1_5.ant", "A/1/2/A_1_2_3.ant",
			"A/2/1/A_2_1_1.ant", "B/1/1/B_1_1_1.ant",
			// not articles of their folder: other journal, other suffix, page not a number
			"A/1/1/B_1_1_7.ant", "A/1/1/A_1_1_9.txt", "A/1/1/A_1_1_x.ant" };
		for (int i = 0; i < files.length; i++) {
			File f = new File(m_dir, files[i]);
			f.getParentFile().mkdirs();
			f.createNewFile();
		}
		// a folder named like an article is no article
		new File(m_dir, "A/1/1/A_1_1_8.ant").mkdir();
	}

	protected void tearDown() {
		TempDir.delete(m_dir);
	}

	private String select(String[] spec) {
		ArticleFileSet set = new ArticleFileSet(m_dir.getPath(), ".ant");
		FileSetBuilder.getFileSetBuilder(spec).build(set);
		StringBuffer sb = new StringBuffer();
		for (Iterator i = set.getArticleFileIDs(); i.hasNext();)
			sb.append(sb.length() == 0 ? "" : " ").append(i.next());
		return sb.toString();
	}

	// catches a spec level (journal, volume, issue, page, all) that selects the wrong articles, takes in stray files or loses the numeric page order
	public void testOneSpec() {
		assertEquals("A_1_1_5 A_1_1_12 A_1_2_3 A_2_1_1 B_1_1_1", select(new String[] { "*" }));
		assertEquals("A_1_1_5 A_1_1_12 A_1_2_3 A_2_1_1", select(new String[] { "A" }));
		assertEquals("A_1_1_5 A_1_1_12 A_1_2_3", select(new String[] { "A_1" }));
		assertEquals("A_1_1_5 A_1_1_12", select(new String[] { "A_1_1" }));
		assertEquals("A_1_1_12", select(new String[] { "A_1_1_12" }));
		// empty tokens are dropped, and missing articles or folders select nothing
		assertEquals("A_1_1_5 A_1_1_12", select(new String[] { "A__1_1" }));
		assertEquals("", select(new String[] { "A_1_1_99" }));
		assertEquals("", select(new String[] { "C" }));
	}

	// catches several specs that lose one another's articles, count an article twice or keep spec order instead of id order
	public void testSeveralSpecs() {
		assertEquals("A_1_2_3 B_1_1_1", select(new String[] { "B", "A_1_2" }));
		assertEquals("A_1_1_5 A_1_1_12", select(new String[] { "A_1_1_12", "A_1_1" }));
	}

	// catches a non-numeric page that is accepted instead of failing while the specs are read
	public void testBadPageSpec() {
		try {
			FileSetBuilder.getFileSetBuilder(new String[] { "A", "A_1_1_x" });
			fail("a page that is no number must be refused");
		} catch (NumberFormatException expected) {
		}
	}

	// catches an article id that is not read from the right (journal with "_") or does not print back as J_V_I_P
	public void testArticleFileIdRoundTrip() {
		ArticleFileID id = ArticleFileID.parseArticle("MY_J_12_3_45");
		assertEquals("MY_J", id.magazine);
		assertEquals("12", id.volume);
		assertEquals("3", id.issue);
		assertEquals(45, id.page);
		assertEquals("MY_J_12_3_45", id.toString());
		String[] bad = { "J_1_2", "_1_2_3", "J123", "J_1_2_x" };
		for (int i = 0; i < bad.length; i++) {
			try {
				ArticleFileID.parseArticle(bad[i]);
				fail("accepted " + bad[i]);
			} catch (IllegalArgumentException expected) {
			}
		}
	}
}
