package belsalor.belsalor60test.processedLog;

import belsalor.belsalor60test.TempDir;
import belsalor.belsalor60test.object_model.ActionMention;
import belsalor.belsalor60test.object_model.Article;
import belsalor.belsalor60test.object_model.Journal;
import belsalor.belsalor60test.object_model.TermMention;

import java.io.File;
import java.util.Locale;

import junit.framework.TestCase;

/**
 * Where an article's interpreter markup lives, the anchor of one of its sentences, and finding
 * sentence N in the markup.
 */
public class SentenceDataManagerTest extends TestCase {

	private static Article article(String journalId, String volume, String issue, String page) {
		Journal journal = new Journal();
		journal.setId(journalId);
		Article article = new Article();
		article.setJournal(journal);
		article.setVolume(volume);
		article.setIssue(issue);
		article.setPage(page);
		return article;
	}

	private static TermMention term(int sentenceNumber) {
		TermMention term = new TermMention();
		term.setSentenceNumber(sentenceNumber);
		return term;
	}

	// catches an article URL built from the wrong parts, a sentence anchor without its grouping comma, or one taken from the downstream term
	public void testURLs() throws Exception {
		Locale locale = Locale.getDefault();
		Locale.setDefault(Locale.US);
		SentenceDataManager manager;
		try {
			manager = new SentenceDataManager("http://host/markup");
		} finally {
			Locale.setDefault(locale);
		}
		Article article = article("J", "12", "3", "45");
		String url = "http://host/markup/J/12/3/J_12_3_45.interpreter.xml";
		assertEquals(url, manager.getArticleURL(article));
		assertEquals(url + "#snt7", manager.getSentenceURL(article, 7));
		assertEquals(url + "#snt1,234", manager.getSentenceURL(article, 1234));
		ActionMention mention = new ActionMention();
		mention.setArticle(article);
		mention.setUpstream(term(2));
		mention.setDownstream(term(5));
		assertEquals(url + "#snt2", manager.getSentenceURL(mention));
	}

	// catches sentence N not being the N-th S element of the whole article (across paragraphs and sections), or a number past the end not giving null
	public void testSentenceN() throws Exception {
		String base = "file:" + new File(System.getProperty("projectDir", "../.."), "data/interpreter").getPath();
		SentenceDataManager manager = new SentenceDataManager(base);
		Article article = article("BIOCHEMBIOPHYSRESCOMMUN", "310", "2", "345");
		assertEquals("snt1", manager.getSentenceProcessingData(article, 1).getAttribute("snt_id"));
		assertEquals("snt3", manager.getSentenceProcessingData(article, 3).getAttribute("snt_id"));
		assertEquals("snt4", manager.getSentenceProcessingData(article, 4).getAttribute("snt_id"));
		assertNull(manager.getSentenceProcessingData(article, 5));
		ActionMention mention = new ActionMention();
		mention.setArticle(article);
		mention.setUpstream(term(2));
		mention.setDownstream(term(4));
		assertEquals("snt2", manager.getSentenceProcessingData(mention).getAttribute("snt_id"));
	}

	// catches an article's markup read again for the same Article object, or kept for another (equal) one
	public void testParsedArticleKept() throws Exception {
		File dir = TempDir.make("sentencedatamanager");
		TempDir.write(new File(dir, "J/1/1/J_1_1_1.interpreter.xml"), "<ARTICLE><S snt_id=\"snt1\"/></ARTICLE>");
		SentenceDataManager manager = new SentenceDataManager("file:" + dir.getPath());
		Article article = article("J", "1", "1", "1");
		assertEquals("snt1", manager.getSentenceProcessingData(article, 1).getAttribute("snt_id"));
		TempDir.delete(dir);
		assertEquals("snt1", manager.getSentenceProcessingData(article, 1).getAttribute("snt_id"));
		try {
			manager.getSentenceProcessingData(article("J", "1", "1", "1"), 1);
			fail("another article object must be read again");
		} catch (java.io.IOException expected) {
		}
	}
}
