package belsalor.belsalor60test.evaluation;

import junit.framework.TestCase;

/**
 * Escaping of names written into the single-quoted attributes of the evaluation graph.
 */
public class EvaluationDataBuilderTest extends TestCase {

	// catches one of the five XML special characters left unescaped, escaped wrongly, or other characters changed
	public void testEncodeXMLChars() {
		assertEquals("A&amp;B&apos;s", EvaluationDataBuilder.encodeXMLChars("A&B's"));
		assertEquals("&lt;p53&gt; &quot;x&quot;", EvaluationDataBuilder.encodeXMLChars("<p53> \"x\""));
		assertEquals("&amp;amp;", EvaluationDataBuilder.encodeXMLChars("&amp;"));
		assertEquals("\u00e9 tnf-alpha", EvaluationDataBuilder.encodeXMLChars("\u00e9 tnf-alpha"));
		assertEquals("", EvaluationDataBuilder.encodeXMLChars(""));
	}
}
