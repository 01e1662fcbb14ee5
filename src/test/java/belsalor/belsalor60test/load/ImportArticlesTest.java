/*
 * Runs the article import through SampleData.load and checks its statistics and the stored
 * article, section and mention objects. A second test then imports again over a folder holding
 * copies of the sample interpreter files plus two bad files. Articles that are already stored
 * count as pre-loaded, not as loaded. Each failed article leaves a .loadlog.txt in the loadlog
 * folder. copy mirrors the sample interpreter tree into that folder.
 */
package belsalor.belsalor60test.load;

import belsalor.belsalor60test.TempDir;
import belsalor.belsalor60test.commandLine.PMFactory;
import belsalor.belsalor60test.object_model.ActionMention;
import belsalor.belsalor60test.object_model.Article;
import belsalor.belsalor60test.object_model.Section;
import belsalor.belsalor60test.object_model.TermMention;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Iterator;
import java.util.Properties;

import javax.jdo.PersistenceManager;

import junit.framework.TestCase;

/**
 * The ImportArticles job on the sample articles.
 */
public class ImportArticlesTest extends TestCase {

	public void testSampleArticlesLoad() throws Exception {
		SampleData.load();
		// These are the statistics of the ImportArticles run that SampleData.load made.
		ImportArticles.Stats stats = SampleData.s_articles.m_stats;
		assertEquals(3, stats.n_loaded);
		assertEquals(0, stats.n_failed);
		assertEquals(0, stats.n_loadedWithWarn);

		PersistenceManager pm = PMFactory.getPersistenceManager();
		assertEquals(3, SampleData.find(pm, Article.class, null, null).size());
		assertEquals(6, SampleData.find(pm, Section.class, null, null).size());
		assertEquals(26, SampleData.find(pm, TermMention.class, null, null).size());
		assertEquals(11, SampleData.find(pm, ActionMention.class, null, null).size());

		Article a = (Article) SampleData.findOne(pm, Article.class, "pmid", "90000311");
		assertEquals("PROGNEUROPHYCHBIOLPHYCH", a.getJournal().getId());
		assertEquals("28", a.getVolume());
		assertEquals("311", a.getPage());
		assertEquals("2004-03-01", new SimpleDateFormat("yyyy-MM-dd").format(a.getPubDate()));
		// the article that starts straight with a sentence got its wrapping section
		assertEquals(3, a.getSections().size());
		assertEquals(4, a.getActionMentions().size());
		// Only the "regulate" mentions are checked; the other mentions pass through the loop
		// untested.
		for (Iterator it = a.getActionMentions().iterator(); it.hasNext(); ) {
			ActionMention am = (ActionMention) it.next();
			if ("regulate".equals(am.getActionType())) {
				assertTrue(am.isNegative());
				// Upstream and downstream are term mentions, so two getName calls are needed to
				// reach the Name and then its text.
				assertEquals("dopamine receptor", am.getUpstream().getName().getName());
				assertEquals("p53", am.getDownstream().getName().getName());
			}
		}
	}

	public void testSecondRunAndBrokenFile() throws Exception {
		SampleData.load();
		// the sample articles and one broken interpreter file
		File dir = new File("broken-run");
		File broken = new File(dir, "interpreter/BIOCHEMBIOPHYSRESCOMMUN/1/1/BIOCHEMBIOPHYSRESCOMMUN_1_1_1.interpreter.xml");
		// The element is never closed, so parsing this file must fail.
		TempDir.write(broken, "<ARTICLE><S snt_id=\"snt1\">not closed");
		// and one whose citation, found in the default source folder, has no date
		TempDir.write(new File(dir, "interpreter/BIOCHEMBIOPHYSRESCOMMUN/1/1/BIOCHEMBIOPHYSRESCOMMUN_1_1_2.interpreter.xml"), "<ARTICLE/>");
		TempDir.write(new File("source/BIOCHEMBIOPHYSRESCOMMUN/1/1/BIOCHEMBIOPHYSRESCOMMUN_1_1_2.ant"), "<PubmedArticle/>");
		// The copy puts the sample journal articles next to the two bad files, so the spec
		// "BIOCHEMBIOPHYSRESCOMMUN" selects all of them.
		copy(new File(SampleData.DATA, "interpreter"), new File(dir, "interpreter"));
		Properties config = ImportArticles.loadProperties();
		config.remove("sourceDir");
		// Interpreter input and load logs both point into broken-run, so the failure logs can be
		// checked there.
		config.setProperty("interpreterDir", new File(dir, "interpreter").getPath());
		config.setProperty("loadlogDir", new File(dir, "loadlog").getPath());

		ImportArticles importer = new ImportArticles(new PersistenceFactory());
		// Three pre-loaded means the sample articles stored by SampleData.load are recognised and
		// skipped. Two failed are the unclosed file and the one with a dateless citation. Nothing
		// is newly loaded.
		importer.run(config, new String[] { "BIOCHEMBIOPHYSRESCOMMUN", "PROGNEUROPHYCHBIOLPHYCH_28_2_311" });
		assertEquals(3, importer.m_stats.n_preLoaded);
		assertEquals(2, importer.m_stats.n_failed);
		assertEquals(0, importer.m_stats.n_loaded);
		assertTrue(new File(dir, "loadlog/BIOCHEMBIOPHYSRESCOMMUN/1/1/BIOCHEMBIOPHYSRESCOMMUN_1_1_1.loadlog.txt").isFile());
		String log = new String(java.nio.file.Files.readAllBytes(new File(dir, "loadlog/BIOCHEMBIOPHYSRESCOMMUN/1/1/BIOCHEMBIOPHYSRESCOMMUN_1_1_2.loadlog.txt").toPath()));
		assertTrue(log, log.startsWith("Error while building article annotation"));
	}

	/**
	 * Recurses into folders and creates each file's parent folders just before copying it, so an
	 * empty folder is not recreated. Existing files are overwritten.
	 */
	static void copy(File from, File to) throws Exception {
		if (from.isDirectory()) {
			String[] names = from.list();
			for (int i = 0; i < names.length; i++)
				copy(new File(from, names[i]), new File(to, names[i]));
			return;
		}
		to.getParentFile().mkdirs();
		java.nio.file.Files.copy(from.toPath(), to.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
	}
}
