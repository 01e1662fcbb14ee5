package belsalor.belsalor60test.processedLog;

import javax.xml.parsers.DocumentBuilderFactory;

import junit.framework.TestCase;

import org.w3c.dom.Element;

/**
 * A sentence of the interpreter markup shown as HTML, with the shown action's two terms marked.
 */
public class ToHtmlTest extends TestCase {

	private static final String SENTENCE = "<S snt_id=\"snt4\"><MARKEDUP_TEXT>The <phr tn=\"0\" sem=\"gp\">dopamine"
		+ " <i>receptor</i></phr> does not regulate <phr tn=\"1\" sem=\"gp\">P53</phr> in <phr tn=\"2\""
		+ " sem=\"species\">rat</phr>.</MARKEDUP_TEXT><ACTION actiontype=\"regulate\"><phr>dopamine receptor</phr>"
		+ "<phr>p53</phr></ACTION></S>";

	private static final String MARKED = "The <b><font color=\"#CC0000\">dopamine receptor</font></b> does not"
		+ " regulate <b><font color=\"#CC0000\">P53</font></b> in rat.";

	// catches a term marked though it is not the action's, one of the two (a split or differently cased term) left unmarked, or ACTION text shown
	public void testMarksTheActionTerms() throws Exception {
		ToHtml toHtml = new ToHtml();
		assertEquals(MARKED, toHtml.transform(SENTENCE, "dopamine receptor", "p53").trim());
		Element s = DocumentBuilderFactory.newInstance().newDocumentBuilder()
			.parse(new org.xml.sax.InputSource(new java.io.StringReader(SENTENCE))).getDocumentElement();
		assertEquals("The dopamine receptor does not regulate P53 in <b><font color=\"#CC0000\">rat</font></b>.",
			toHtml.transform(s, "rat", "akt").trim());
	}
}
