/*
 * Shows one Action in a dialog: the header fields give its id, upstream name, type and downstream
 * name, the top pane lists the articles whose mentions support it, and the bottom pane shows the
 * matching sentences of one chosen article. setData loads the helpers from PMFactory, fills the
 * fields, sorts the distinct articles and renders them as HTML with drawArticleRow. Clicking an
 * article's "sentencesN" link makes the pane's listener call drawSentences for article N. Other
 * links open in the system browser. setData must run before drawSentences or drawArticleRow,
 * because it sets m_action, m_urlBuilder, m_sentenceDataManager and m_toHtml.
 */
package belsalor.belsalor60test.cutenetPlugin;

import com.xlreader.shared.io.S_ToBrowserDefault;

import belsalor.belsalor60test.articleDatabase.ArticleURLBuilder;
import belsalor.belsalor60test.articleDatabase.JournalFactory;
import belsalor.belsalor60test.commandLine.PMFactory;
import belsalor.belsalor60test.object_model.Action;
import belsalor.belsalor60test.object_model.ActionMention;
import belsalor.belsalor60test.object_model.Article;
import belsalor.belsalor60test.object_model.Journal;
import belsalor.belsalor60test.processedLog.SentenceDataManager;
import belsalor.belsalor60test.processedLog.ToHtml;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Point;
import java.net.URL;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeSet;

import javax.swing.JDialog;
import javax.swing.JEditorPane;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTextField;
import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;

import org.w3c.dom.Element;

/**
	A dialog that shows sentences contributing to an :Action.
 */
public class SentencesDialog extends JDialog {
		/**
		 * Swing components placed by jbInit: jScrollPane1 holds m_articlesEditorPane in the top
		 * half of the split, and jScrollPane2 holds m_sentencesEditorPane in the bottom half.
		 */
		JPanel panel1 = new JPanel();
	  BorderLayout borderLayout1 = new BorderLayout();
	  JSplitPane jSplitPane1 = new JSplitPane();
	  JScrollPane jScrollPane1 = new JScrollPane();
	  JScrollPane jScrollPane2 = new JScrollPane();
	  JPanel jPanel1 = new JPanel();
	  JTextField m_downstreamTextField = new JTextField();
	  JLabel jLabel1 = new JLabel();
	  JTextField m_actionTypeTextField = new JTextField();
	  JLabel jLabel2 = new JLabel();
	  JTextField m_upTextField = new JTextField();
	  JLabel jLabel3 = new JLabel();
	  JTextField m_idTextField = new JTextField();
	  JLabel jLabel4 = new JLabel();
	  JEditorPane m_articlesEditorPane = new JEditorPane();

		/**
		 * These helpers stay null until setData assigns them; drawArticleRow dereferences
		 * m_urlBuilder and drawSentences uses m_action, m_sentenceDataManager and m_toHtml.
		 */
		Action m_action;
		DateFormat m_dateFormat = new SimpleDateFormat("MM/dd/yyyy");
		JournalFactory m_journalFactory;
		ArticleURLBuilder m_urlBuilder;
		JEditorPane m_sentencesEditorPane = new JEditorPane();
		ToHtml m_toHtml;
		SentenceDataManager m_sentenceDataManager;

  public SentencesDialog(Frame frame, String title, boolean modal) {
    super(frame, title, modal);
    // If jbInit throws, the stack trace is printed and the dialog is still created, possibly with
    // an incomplete layout.
    try {
      jbInit();
      pack();
    }
    catch(Exception ex) {
      ex.printStackTrace();
    }
  }

  public SentencesDialog() {
    this(null, "", false);
  }

  
  /**
   * Constructor.
   * @param action Action to draw.
   */
  public SentencesDialog(Action action) 
  {
    // The cast selects the JDialog(Frame, String, boolean) overload, because a bare null would
    // match several constructors.
    super((Frame)null, "Sentences Dialog", false);

    try 
    {
      jbInit();
      pack();
      // setData runs after pack, so the dialog keeps the sizes set in jbInit; an exception here is
      // only printed, leaving the panes partly filled.
      setData(action);
    } catch(Exception ex) 
    {
      ex.printStackTrace();
    }	
  }
  
  /**
	TO CONSIDER: cache the contents.
  	Draw an article in html.
  	@param showSentences If true, add a "Sentences" link.
  */
  String drawArticleRow(int nn, Article article, boolean showSentences)
  throws Exception
  {
  	// Builds two table rows: the first holds the 1-based number (nn+1), the formatted publication
  	// date and the links, and the second holds the title and citation.
  	StringBuffer buff = new StringBuffer();

  	buff.append("<tr><td nowrap><b>" + (nn+1) + ": </td><td>"
  	+ "<font size='+1'>" + m_dateFormat.format(article.getPubDate()) + "</font></td>");
  	buff.append("<td nowrap align='right'>");
  	
  	// div holds the separator printed before the next link: it starts empty and becomes ", " after
  	// any link, so with showSentences false and no full text only "Medline" appears, with no
  	// leading comma.
  	String div = "";
  	
  	if (showSentences)
  	{
  		// The href carries the zero-based index, so the first row links to 'sentences0' while it
  		// displays "1: "; the articles-pane listener parses this suffix back into a list index.
  		buff.append("<a href='sentences" +nn + "'>Sentences</a>");
  		div = ", ";  		
  	}
  	
  	// full text
		String fullTextURL = m_urlBuilder.getFullTextURL(article);
		// The "Full Text" link is left out whenever the builder returns null for this article.
		if (fullTextURL != null)
		{
	  	buff.append(div + "<a href='" + m_urlBuilder.getFullTextURL(article) + "'>" + "Full Text</a>");
	  	div = ", ";
		}

  	buff.append(div + "<a href='" + m_urlBuilder.getPubMedUserURL(article.getPmid())  + "'>" + "Medline</a></td></tr>\n");
  	buff.append("<tr><td>&nbsp;</td><td colspan='2'>\n");	
  	buff.append(article.getTitle() + "<br>\n");

  	String journalTitle = article.getJournal().getId();
  	Journal journal = article.getJournal();
  	journalTitle = journal.getTitle();
  
  	// Citation line: journal title, volume, issue and pages, followed by the PMID and the internal
  	// article id.
  	buff.append("<font size='-1'>" + journalTitle 
  	+ ", v." + article.getVolume() + " # " + article.getIssue() + ", pp. "
  	+ article.getPage() + "<br>");
  	buff.append("PMID: " + article.getPmid() + ", Id: " + article.getArticleId());
  	buff.append("</font>\n");	
  	buff.append("</td></tr>\n"); //  row	
  	return buff.toString();
  }
  	
  /**
  	Set the action to show and draw its articles.
   	@param action Action to draw.
   */
	void setData(Action action)
	throws Exception
	{
		m_action = action;
		m_journalFactory = PMFactory.getJournalFactory();
		m_urlBuilder = PMFactory.getArticleURLBuilder();
		m_sentenceDataManager = PMFactory.getSentenceDataManager();
		m_toHtml = new ToHtml();
		
		m_idTextField.setText(""+ m_action.getActionId());
		m_upTextField.setText(m_action.getUpstream().getName());

		m_actionTypeTextField.setText(m_action.getActionType());
		m_downstreamTextField.setText(m_action.getDownstream().getName());
	
		// Build a list of unique articles.
		// Note that this will sort based on pub_date then on article Id.
		TreeSet articles = new TreeSet(new Comparator()
			{
			public int compare(Object o1, Object o2)
			{
				Article a1 = (Article)o1;
				Article a2 = (Article)o2;
				if (a1.getArticleId() == a2.getArticleId())
					return 0;
				if (a1.getPubDate().before(a2.getPubDate()))
					return -1;
				if (a2.getPubDate().before(a1.getPubDate()))
					return 1;
				if (a1.getArticleId() < a2.getArticleId())
					return -1;
				return 1;
			}
		});

		Iterator it = action.getActionMentions().iterator(); 
		while (it.hasNext())
		{
			ActionMention am = (ActionMention)it.next();	
			articles.add(am.getArticle());
		}
	 
		// Copying into a list gives the index lookup the link numbers need; it is final so the
		// anonymous listener below can capture it.
		final ArrayList orderedArticles = new ArrayList();		 
		orderedArticles.addAll(articles);
			
		StringBuffer buff = new StringBuffer();
		buff.append("<html>\n");
		// nn is the zero-based position used both in the row numbering and in the "sentencesN"
		// link.
		int nn = 0; // the current article
		buff.append("<table width='100%'>\n");	
		final Iterator it1 = orderedArticles.iterator();
		while (it1.hasNext())
		{
			Article article = (Article)it1.next();
			// Draw this article.
			buff.append(drawArticleRow(nn, article, true));
			nn++;			
		}		
		buff.append("</table>\n");
	
		buff.append("</html>\n");
		
		// set the html text
		System.out.println("The html is: " + buff.toString());
		// The content type is set before setText so that the text is parsed as HTML rather than
		// shown raw.
		m_articlesEditorPane.setContentType("text/html");
		m_articlesEditorPane.setEditable(false);
		m_articlesEditorPane.setText(buff.toString());
		// start as top.
		jScrollPane1.getViewport().setViewPosition(new Point(0,0));
		
		// Only ACTIVATED events are handled, not hover events.
		m_articlesEditorPane.addHyperlinkListener(new HyperlinkListener()
		{ 
     public void hyperlinkUpdate(HyperlinkEvent e)
     {
       if (e.getEventType().equals(HyperlinkEvent.EventType.ACTIVATED))
       {
		     System.out.println("Activated (descr): " + e.getDescription());	
		     if (e.getURL() == null)
		     {
		       System.out.println("No url! :(");
		     }
		     else
		     {
		       System.out.println("Activated: (URL) " + e.getURL());
		     }
		     // Get the article by number, and find its sentences
			   String desc = e.getDescription();
			   if (desc.startsWith("sentences"))
			   {
		     	  // The number after the "sentences" prefix is the list index, so "sentences2"
		     	  // selects the third article in date order.
		     	  int nn = Integer.parseInt(desc.substring("sentences".length()));
					  Article article = (Article)orderedArticles.get(nn);
		     	  drawSentences(nn, article);
			   }
			   else
			   {
		     	  // Any other link opens in the system browser, but only when Swing could resolve
		     	  // it to a URL.
		     	  URL url = e.getURL();
		        if (url != null)
		     	  {
		          S_ToBrowserDefault.s_displayURL(url.toString());	
		     		}
			   }
	     }
	   }
	  });

		// The sentences pane has no internal links, so every activated link with a URL is opened
		// in the browser.
		m_sentencesEditorPane.addHyperlinkListener(new HyperlinkListener()
		{ 
     public void hyperlinkUpdate(HyperlinkEvent e)
     {
       if (e.getEventType().equals(HyperlinkEvent.EventType.ACTIVATED))
       {
		     System.out.println("Activated (descr): " + e.getDescription());	
		     if (e.getURL() == null)
		     {
		       System.out.println("No url! :(");
		     }
		     else
		     {
		       System.out.println("Activated: (URL) " + e.getURL());
		     }
	   		URL url = e.getURL();
	     	if (url != null)
	     	{
	        S_ToBrowserDefault.s_displayURL(url.toString());	
	     	}
	     }
	   }
	  });

  }	
	
	
	/**
		Draw sentences for a particular article.  
		@param nn Article number
		@param article Article.
	*/
	void drawSentences(int nn, Article article)
	{
		// The header table repeats the article row without its "Sentences" link; if drawing the
		// row fails, the exception text takes its place.
		StringBuffer buff = new StringBuffer();
		buff.append("<html>\n");
	
		buff.append("<table width='100%' bgcolor='#9595EF'>\n");	
		try
		{
			buff.append(drawArticleRow(nn, article, false));
		}
		catch (Exception e)
		{
			buff.append("Can't show article because: " + e);
		}
		buff.append("</table>\n");

		buff.append("<html>\n");
		buff.append("<table>\n");
		// Maps each upstream sentence number to the first mention of this dialog's action found in
		// that sentence, so a sentence mentioning the action twice is shown once; mentions of
		// other actions are skipped.
		Map numberToAmMap = new HashMap();
		Iterator it = article.getActionMentions().iterator();
		while (it.hasNext())
		{
			ActionMention am = (ActionMention)it.next();	
			if (!am.getAction().equals(m_action))
				continue;
  		Integer numb = new Integer(am.getUpstream().getSentenceNumber());
  		if (!numberToAmMap.containsKey(numb))
  		{
  			numberToAmMap.put(numb, am);
  		}
  	}
  	
  	// The TreeSet over the Integer keys puts sentences in ascending order, so keys {7, 2} are
  	// drawn as sentence 2 then sentence 7.
  	final Iterator it1 = (new TreeSet(numberToAmMap.keySet())).iterator();
  	while (it1.hasNext())
  	{
			ActionMention am = (ActionMention)numberToAmMap.get(it1.next());
			if (!am.getAction().equals(m_action))
				continue;
	
			Element el = null;
			String sentenceHtml;
			try
			{
				// Loads the processed sentence data and renders it to HTML with the upstream and
				// downstream names; a failure becomes an error message row instead of stopping the
				// loop.
				el = m_sentenceDataManager.getSentenceProcessingData(am);
	
				sentenceHtml 
					= m_toHtml.transform(el, 
						am.getUpstream().getName().getName(), am.getDownstream().getName().getName());
			}
			catch (Exception e)
			{
				sentenceHtml = "Can't show sentence because: " + e;
			}
			
			buff.append("<tr><td>\n");
			// Each sentence row starts with a "Link" to the URL the sentence data manager gives
			// for that mention.
			buff.append("<p><a href='" + m_sentenceDataManager.getSentenceURL(am) +"'>"+"Link</a> ");
			buff.append(sentenceHtml);	
			buff.append("</td></tr></p>\n");
  	}
		buff.append("</table>\n");
		buff.append("</html>\n");
		
		// set the html text
		m_sentencesEditorPane.setContentType("text/html");
		m_sentencesEditorPane.setEditable(false);
		m_sentencesEditorPane.setText(buff.toString());
		// start as top.
		jScrollPane2.getViewport().setViewPosition(new Point(0,0));
	}
	
  /**
   * Builds the layout: the Id, Up, Action Type and Dn fields sit in a row at the top, above a
   * 400x400 vertical split whose divider starts at 200. A resize weight of .5 shares any extra
   * height equally between the two panes.
   */
  private void jbInit()
    throws Exception {
    panel1.setLayout(borderLayout1);
    jSplitPane1.setOrientation(JSplitPane.VERTICAL_SPLIT);
    jSplitPane1.setPreferredSize(new Dimension(400, 400));
    jSplitPane1.setDividerSize(5);
    jSplitPane1.setResizeWeight(.5);
    m_downstreamTextField.setText("");
    m_downstreamTextField.setColumns(6);
    jLabel1.setText("Dn:");
    m_actionTypeTextField.setText("");
    m_actionTypeTextField.setColumns(7);
    jLabel2.setText("Action Type: ");
    m_upTextField.setDebugGraphicsOptions(0);
    m_upTextField.setText("");
    m_upTextField.setColumns(6);
    jLabel3.setText("Up:");
    jLabel4.setText("Id:");
    m_idTextField.setText("");
    m_idTextField.setColumns(6);
    jScrollPane1.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
    jScrollPane1.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
    jScrollPane1.setMinimumSize(new Dimension(100, 100));
    jScrollPane1.setPreferredSize(new Dimension(400, 200));
    jScrollPane2.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
    jScrollPane2.setMinimumSize(new Dimension(100, 100));
    jScrollPane2.setPreferredSize(new Dimension(400, 200));
    jScrollPane2.setRequestFocusEnabled(true);
    getContentPane().add(panel1);
    panel1.add(jSplitPane1, BorderLayout.CENTER);
    jSplitPane1.add(jScrollPane1, JSplitPane.TOP);
    jScrollPane1.getViewport().add(m_articlesEditorPane, null);
    jSplitPane1.add(jScrollPane2, JSplitPane.BOTTOM);
    jScrollPane2.getViewport().add(m_sentencesEditorPane, null);
    panel1.add(jPanel1, BorderLayout.NORTH);
    jPanel1.add(jLabel4, null);
    jPanel1.add(m_idTextField, null);
    jPanel1.add(jLabel3, null);
    jPanel1.add(m_upTextField, null);
    jPanel1.add(jLabel2, null);
    jPanel1.add(m_actionTypeTextField, null);
    jPanel1.add(jLabel1, null);
    jPanel1.add(m_downstreamTextField, null);
    jSplitPane1.setDividerLocation(200);
  }

	
}
