package belsalor.belsalor60test.articleDatabase;

import java.io.ByteArrayInputStream;
import java.util.Calendar;
import java.util.Date;

import javax.xml.parsers.DocumentBuilderFactory;

import junit.framework.TestCase;

/**
 * Reading a PubMed citation: its date forms, its PMID, title and ids, and the citations refused.
 */
public class ArticleAnnotationTest extends TestCase {

	private static final String TITLE = "<ArticleTitle>A title</ArticleTitle>";
	private static final String IDS = "<ArticleId IdType=\"pii\">S0006-291X(03)01812-4</ArticleId>"
		+ "<ArticleId IdType=\"pubmed\">90000345</ArticleId>";

	private static ArticleAnnotation parse(String pubDate, String title, String ids) throws Exception {
		String xml = "<PubmedArticle><MedlineCitation><PMID>90000345</PMID><Article><Journal><JournalIssue>"
			+ pubDate + "</JournalIssue></Journal>" + title + "</Article></MedlineCitation>"
			+ "<PubmedData><ArticleIdList>" + ids + "</ArticleIdList></PubmedData></PubmedArticle>";
		return new ArticleAnnotation(DocumentBuilderFactory.newInstance().newDocumentBuilder()
			.parse(new ByteArrayInputStream(xml.getBytes("UTF-8"))));
	}

	private static Date pubDate(String pubDate) throws Exception {
		return parse("<PubDate>" + pubDate + "</PubDate>", TITLE, IDS).getPubDate();
	}

	private static Date day(int year, int month, int day) {
		Calendar c = Calendar.getInstance();
		c.clear();
		c.set(year, month - 1, day);
		return c.getTime();
	}

	// true when the citation is refused with WrongArticleAnnotation
	private static boolean refused(String pubDate, String title, String ids) throws Exception {
		try {
			parse(pubDate, title, ids);
			return false;
		} catch (WrongArticleAnnotation e) {
			return true;
		}
	}

	private static void assertWrong(String pubDate) throws Exception {
		try {
			pubDate(pubDate);
			fail("accepted " + pubDate);
		} catch (WrongArticleAnnotation expected) {
		}
	}

	// catches a Year/Month/Day date read wrongly, a missing Month or Day not defaulting to 1, or a Day used without its Month
	public void testStandardDate() throws Exception {
		assertEquals(day(2003, 10, 17), pubDate("<Year>2003</Year><Month>Oct</Month><Day>17</Day>"));
		assertEquals(day(2004, 10, 1), pubDate("<Year>2004</Year><Month>October</Month>"));
		assertEquals(day(2004, 1, 1), pubDate("<Year>2004</Year>"));
		assertEquals(day(2004, 1, 1), pubDate("<Year>2004</Year><Day>17</Day>"));
	}

	// catches a month number or an unknown month name that is taken instead of refused
	public void testStandardDateRefused() throws Exception {
		assertWrong("<Year>2004</Year><Month>10</Month>");
		assertWrong("<Year>2004</Year><Month>Foo</Month>");
	}

	// catches a MedlineDate form (month range, cross-year range, season, season range, day range) read to the wrong first day
	public void testMedlineDate() throws Exception {
		assertEquals(day(2004, 3, 1), pubDate("<MedlineDate>2004 Mar-Apr</MedlineDate>"));
		assertEquals(day(2000, 12, 1), pubDate("<MedlineDate>2000 Dec-2001 Jan</MedlineDate>"));
		assertEquals(day(2000, 9, 22), pubDate("<MedlineDate>2000 Fall</MedlineDate>"));
		assertEquals(day(2000, 3, 20), pubDate("<MedlineDate>2000 Spring-Summer</MedlineDate>"));
		assertEquals(day(1953, 5, 15), pubDate("<MedlineDate>1953 May 15-22</MedlineDate>"));
	}

	// catches an unsupported MedlineDate or an empty PubDate that is taken instead of refused
	public void testMedlineDateRefused() throws Exception {
		assertWrong("<MedlineDate>2004 Mar</MedlineDate>");
		assertWrong("<MedlineDate>1998-1999</MedlineDate>");
		assertWrong("<MedlineDate>2000 Foo-Bar</MedlineDate>");
		assertWrong("");
	}

	// catches a PMID, title or pii read from the wrong place, a title cut at a CDATA section, or an id without IdType not skipped
	public void testFields() throws Exception {
		ArticleAnnotation a = parse("<PubDate><Year>2004</Year></PubDate>",
			"<ArticleTitle>a <![CDATA[<b>]]> c</ArticleTitle>", IDS + "<ArticleId>untyped</ArticleId>");
		assertEquals("90000345", a.getPMID());
		assertEquals("a <b> c", a.getTitle());
		assertEquals("S0006-291X(03)01812-4", a.getId("pii"));
		assertEquals("90000345", a.getId("pubmed"));
		assertNull(a.getId("doi"));
		assertNull(a.getId(""));
	}

	// catches a citation taken with no or two PubDates, no title, an empty or marked-up title, or an empty typed id
	public void testRefusedCitations() throws Exception {
		String date = "<PubDate><Year>2004</Year></PubDate>";
		assertFalse(refused(date, TITLE, IDS));
		assertTrue(refused("", TITLE, IDS));
		assertTrue(refused(date + date, TITLE, IDS));
		assertTrue(refused(date, "", IDS));
		assertTrue(refused(date, "<ArticleTitle></ArticleTitle>", IDS));
		assertTrue(refused(date, "<ArticleTitle>a <i>b</i> c</ArticleTitle>", IDS));
		assertTrue(refused(date, TITLE, "<ArticleId IdType=\"doi\"></ArticleId>"));
	}
}
