/*
 * Builds an article record from a parsed PubMed-style XML document. The constructor runs XPath
 * queries over the DOM to pull out the title, PMID, publication date and a map of typed ids, which
 * the getters then expose. Single-valued fields go through getOneStringValue, which requires
 * exactly one text node and joins any adjacent text siblings. The publication date comes either
 * from a Year/Month/Day block or from a free-form MedlineDate string tried against several regular
 * expressions in turn. Any missing or malformed part makes construction fail with
 * WrongArticleAnnotation.
 */
package belsalor.belsalor60test.articleDatabase;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.xpath.domapi.XPathEvaluatorImpl;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.xpath.XPathEvaluator;
import org.w3c.dom.xpath.XPathResult;

public class ArticleAnnotation 
{
	/**
	 * Maps a season name to the "MMM d" text of its first day, so "1953 Summer" becomes "1953 Jun
	 * 20". Autumn and Fall share the same start. The static block below fills it once from
	 * name/date pairs.
	 */
	static final HashMap m_seasons = new HashMap ();
	static
	{
		String [] seasonsA = { "Summer", "Jun 20", 
			"Winter", "Dec 21", 
			"Spring", "Mar 20", 
			"Autumn", "Sep 22", 
			"Fall", "Sep 22" };
		for (int i = 0; i< seasonsA.length; i+=2)
			m_seasons.put(seasonsA[i], seasonsA[i+1]);
	}
	
	public ArticleAnnotation (Document articleAnnotationDoc)
		throws 
			WrongArticleAnnotation
	{
		init (articleAnnotationDoc);
	}
	
	/**
	 * Extraction runs in the order title, PMID, date, ids. The first failure throws out of the
	 * constructor, so no half-filled annotation is returned.
	 */
	private void init (Document doc)
		throws
			WrongArticleAnnotation
	{
		final XPathEvaluator evaluator = new XPathEvaluatorImpl (doc);
		
		m_title = getOneStringValue ("//MedlineCitation/Article/ArticleTitle/text()", 
				evaluator, doc, "Title");
		
		m_PMID = getOneStringValue ("//MedlineCitation/PMID/text()", 
									evaluator, doc, "PMID");
		
		m_pubDate = getPubDate (evaluator, doc);
		
		findIds (evaluator, doc);
	}
	
	/**
	 * finds the ids of the article
	 */
	void findIds (XPathEvaluator evaluator, Node context)
		throws
			WrongArticleAnnotation
	{
		// Only ArticleId elements that carry an IdType attribute are taken. Each must hold exactly
		// one text child, or the whole annotation is rejected. A repeated IdType overwrites the
		// earlier map entry, and because the snapshot is unordered, the query does not fix which
		// value survives.
		final XPathResult result = (XPathResult)evaluator.evaluate(
				"//PubmedData/ArticleIdList/ArticleId[@IdType]", 
				context, null, XPathResult.UNORDERED_NODE_SNAPSHOT_TYPE, null);
		
		
		final int snapshotLength = result.getSnapshotLength();
		for (int i = 0; i< snapshotLength; i++)
		{
			Element element = (Element)result.snapshotItem(i);
			final String type = element.getAttribute("IdType");
			final String value = getOneStringValue ("./text()", evaluator, element, "Id of type "+type);
			System.out.println("ID [type: |"+type+"|, value: |"+value+"|");
			
			m_ids.put (type, value);
		}
	}
	
	/**
	 * finds the pub date.
	 * There is either a Year/Month/Day block,
	 * or a MedlineDate, which is parsed for the Date.
	 * Understands the following MedlineDate formats:
	 * 
	 * <MedlineDate>1953 May 15-22</MedlineDate>
	 * <MedlineDate>1953 Summer</MedlineDate>
	 * <MedlineDate>2000 Dec-2001 Jan</MedlineDate>
	 * <MedlineDate>2000 Spring-Summer</MedlineDate>
	 * <MedlineDate>2000 Nov-Dec</MedlineDate>
	 */
	Date getPubDate (final XPathEvaluator evaluator, final Node context)
		throws
			WrongArticleAnnotation
	{
		// Month abbreviations are parsed in US English, and results are midnight in the JVM's
		// default time zone. The formatter is created per call, so no SimpleDateFormat state is
		// shared between calls.
		final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy MMM d", Locale.US);
		final XPathResult result = (XPathResult)
			evaluator.evaluate("//PubDate", context, null, 
								XPathResult.UNORDERED_NODE_SNAPSHOT_TYPE, null);
		if (result.getSnapshotLength() != 1)
			throw new WrongArticleAnnotation("Wrong number of PubDates: ("+result.getSnapshotLength ()+")");
		
		final Node pubDateNode = result.snapshotItem (0);
		if (pubDateNode.getNodeType () != Node.ELEMENT_NODE)
			throw new WrongArticleAnnotation(
						"Wrong node type for the PubDate ("+pubDateNode.getNodeType()+")");
		
		String tmp = ((XPathResult)evaluator.evaluate("Year", 
							pubDateNode, null, XPathResult.STRING_TYPE, null)).getStringValue();
		
		// the "standard date is here"
		if ("".equals(tmp) == false)
		{
			// Missing parts default to the start of the period. Year 1999 with Month Mar and no
			// Day parses as "1999 Mar 1", and a lone Year gives "1999 Jan 1". Day is read only
			// when Month is present.
			final String year = tmp;
			String month = "Jan";
			String day = "1";

			tmp = ((XPathResult)evaluator.evaluate("Month", 
						pubDateNode, null, XPathResult.STRING_TYPE, null)).getStringValue();
			if ("".equals(tmp) == false)
			{
				month = tmp;
				tmp = ((XPathResult)evaluator.evaluate("Day", 
						pubDateNode, null, XPathResult.STRING_TYPE, null)).getStringValue();
				if ("".equals(tmp) == false)
					day = tmp;
			}
			
			final String internalString=year+" "+month+" "+day;
			try
			{
				final Date date = dateFormat.parse (internalString);
				if (date == null)
					throw new WrongArticleAnnotation("Wrong standard date: "+
							internalString+" - null returned");
				return date;
			}
			catch (ParseException pe) 
			{
				throw new WrongArticleAnnotation("Wrong standard date: "+
							internalString+" -- got Exception: "+pe);
			}
		}
		
		// the MedlineDate is here.
		tmp = ((XPathResult)evaluator.evaluate("MedlineDate", 
					pubDateNode, null, XPathResult.STRING_TYPE, null)).getStringValue();
		if ("".equals(tmp))
			throw new WrongArticleAnnotation("Wrong PubDate format (neighter standart nor MedlineDate)");
		
		final String medlineDateString = tmp;
		
		// first check <MedlineDate>2000 Dec-2001 Jan</MedlineDate>
		Date date;
		{
			// Pattern A handles a span across years such as "2000 Dec-2001 Jan". It keeps the
			// first year and month and uses day 1, giving "2000 Dec 1". Parse failures in this
			// block and the later ones are swallowed, so the next pattern gets its turn.
			final Pattern patternA = Pattern.compile("(\\d\\d\\d\\d) (\\p{Upper}\\p{Lower}\\p{Lower})-\\d\\d\\d\\d \\p{Upper}\\p{Lower}\\p{Lower}");
			Matcher matcher = patternA.matcher(medlineDateString);
			if (matcher.matches ())
			{
				final String internalString=matcher.group(1)+" "+matcher.group(2)+" 1";
				try
				{
					date = dateFormat.parse (internalString);
					if (date != null)
						return date;
				}
				catch (ParseException pe) {}
			}
		}
		
		// check <MedlineDate>2000 Spring</MedlineDate>
		{
			// Pattern B handles a season or season range such as "2000 Spring-Summer". Only the
			// first season is used, and its m_seasons lookup gives "2000 Mar 20". "2000 Nov-Dec"
			// also matches here, but the lookup returns null, so that string falls through to
			// pattern C.
			final Pattern patternB = Pattern.compile("(\\d\\d\\d\\d) (\\p{Upper}\\p{Lower}+)(-\\p{Upper}\\p{Lower}+)?");
			final Matcher matcher = patternB.matcher(medlineDateString);
			if (matcher.matches ())
			{
				final String begDate = (String)m_seasons.get(matcher.group(2));
				if (begDate != null)
				{
					final String internalString=matcher.group(1)+" "+begDate;
					try
					{
						date = dateFormat.parse (internalString);
						if (date != null)
							return date;
					}
					catch (ParseException pe) {}
				}
			}
		}
		
		// got Nov-Dec
		{
			// Pattern C handles a month range within one year, so "2000 Nov-Dec" becomes "2000 Nov
			// 1".
			final Pattern patternC= 
				Pattern.compile("(\\d\\d\\d\\d) (\\p{Upper}\\p{Lower}\\p{Lower})-\\p{Upper}\\p{Lower}\\p{Lower}");
			final Matcher matcher = patternC.matcher(medlineDateString);
			if (matcher.matches ())
			{
				final String internalString=matcher.group(1)+" "+matcher.group(2)+" 1";
				try
				{
					date = dateFormat.parse (internalString);
					if (date != null)
						return date;
				}
				catch (ParseException pe) {}
			}
		}	
		
		// got Nov Day-Day
		{
			// Pattern D handles a day range within one month and keeps the first day, so "1953 May
			// 15-22" becomes "1953 May 15".
			final Pattern pattern = 
				Pattern.compile("(\\d\\d\\d\\d) (\\p{Upper}\\p{Lower}\\p{Lower}) (\\d\\d?)-\\d\\d?");
			final Matcher matcher = pattern.matcher(medlineDateString);
			if (matcher.matches ())
			{
				final String internalString=matcher.group(1)+" "+matcher.group(2)+" "+matcher.group(3);
				try
				{
					date = dateFormat.parse (internalString);
					if (date != null)
						return date;
				}
				catch (ParseException pe) {}
			}
		}	
				
		throw new WrongArticleAnnotation("Wrong MedlineDate - none of the supported formats worked.");
	}
	
	private String getOneStringValue (final String xpath,
										final XPathEvaluator evaluator,
										final Node context,
										final String desc)
		throws
			WrongArticleAnnotation
	{
		final XPathResult result = (XPathResult)
			evaluator.evaluate(xpath, context, null, 
								XPathResult.UNORDERED_NODE_SNAPSHOT_TYPE, null);
		// The XPath must select exactly one node, and that node must be text or CDATA. desc only
		// labels the error message.
		if (result.getSnapshotLength() != 1)
			throw new WrongArticleAnnotation("Wrong number of "+desc+"s: ("+result.getSnapshotLength ()+")");
		
		final Node node = result.snapshotItem (0);
		if (isTextNode(node) == false)
			throw new WrongArticleAnnotation(
						"Wrong node type for the "+desc+" ("+node.getNodeType()+")");
		return getWholeText (node);
	}
	
	private boolean isTextNode (Node node)
	{
		if (node == null)
			return false;
		
		final short nodeType = node.getNodeType();
		return (nodeType == Node.CDATA_SECTION_NODE ||
				nodeType == Node.TEXT_NODE);
	}
	
	/**
	 * The parser may split one piece of character data into several adjacent text or CDATA nodes.
	 * The value is therefore the node joined with each such following sibling, up to the first
	 * non-text node or the end.
	 */
	private String getWholeText (Node node)
	{
		StringBuffer sb = new StringBuffer (node.getNodeValue());
		
		Node sibling = node.getNextSibling();
		while (isTextNode (sibling))
		{
			sb.append(sibling.getNodeValue ());
			sibling = sibling.getNextSibling();
		}
		
		return sb.toString();
	}
	
	public String getTitle ()
	{
		return m_title;
	}
	
	public String getPMID ()
	{
		return m_PMID;
	}
	
	public Date getPubDate ()
	{
		return m_pubDate;
	}
	
	/**
	 * returns the id of the given type (e.g. "pii")
	 */
	public String getId (String type)
	{
		// Returns null when the document had no ArticleId of that type.
		return (String)m_ids.get(type);
	}
	
	String m_title;
	String m_PMID;
	Date m_pubDate;
	
	/**
	 * maps the id type to the id value
	 */
	Map m_ids = new HashMap ();
}
