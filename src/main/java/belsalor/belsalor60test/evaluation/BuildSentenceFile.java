/*
 * Writes an XML file of supporting sentences for one action, given the ids of its action mentions.
 * buildSentenceFile loads each mention through the JDO PersistenceManager and keeps one mention
 * per article-and-sentence pair. It groups those mentions by article, then emits one sentence
 * element per mention. Each element carries article details, three URLs and the marked-up text
 * fetched from the SentenceDataManager. The parser and the identity transformer are created once
 * in the constructor and reused for every file, so one instance serves a whole run of actions.
 */
package belsalor.belsalor60test.evaluation;

import belsalor.belsalor.ArticleFileID;
import belsalor.belsalor60test.articleDatabase.ArticleURLBuilder;
import belsalor.belsalor60test.articleDatabase.JournalFactory;
import belsalor.belsalor60test.object_model.ActionMention;
import belsalor.belsalor60test.object_model.ActionMentionId;
import belsalor.belsalor60test.object_model.Article;
import belsalor.belsalor60test.object_model.Journal;
import belsalor.belsalor60test.processedLog.SentenceDataManager;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;

import javax.jdo.PersistenceManager;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class BuildSentenceFile
{
    /**
     * The factory is created at field initialisation, so it already exists when the constructor
     * prints its class and builds the parser from it.
     */
    DocumentBuilderFactory m_documentBuilderFactory = DocumentBuilderFactory.newInstance();
    DocumentBuilder m_documentBuilder;
    PersistenceManager m_pm;
    SentenceDataManager m_sentenceDataManager;
    Transformer m_identityTranformer;
    ArticleURLBuilder m_articleURLBuilder;
    JournalFactory m_journalFactory;
    DateFormat m_dateFormat;


    public BuildSentenceFile(PersistenceManager pm, SentenceDataManager sentenceDataManager, ArticleURLBuilder articleURLBuilder) throws Exception
    {
        System.out.println("Document builder factory class: "+ m_documentBuilderFactory.getClass());
        m_documentBuilder = m_documentBuilderFactory.newDocumentBuilder();
        m_pm = pm;
        m_sentenceDataManager = sentenceDataManager;
        m_articleURLBuilder = articleURLBuilder;
        m_journalFactory = m_articleURLBuilder.getJournalFactory();

        TransformerFactory tf = TransformerFactory.newInstance();
        System.out.println("The transformer factory is: "+tf.getClass().getName());
        // A transformer built with no stylesheet copies the DOM to the output unchanged, which is
        // why the code inserts its own newline and tab text nodes for layout.
        m_identityTranformer = tf.newTransformer();
        // Publication dates are written as a four-digit year, then a two-digit month and a
        // two-digit day, separated by hyphens.
        m_dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    }


    String attributeString(String str)
    {
    	// @todo: properly encode in XML format
    	return str;
    }

    /**
     * Builds the key that keeps one mention per sentence: the article id and the sentence number
     * joined by a dot, so article 42, sentence 7 gives "42.7".
     */
    String getSentenceId(ActionMention am)
    {
        return ""+am.getArticle().getArticleId() + "."+am.getUpstream().getSentenceNumber();
    }    


    /**
     * Returns the number of distinct sentence ids collected in the grouping pass. That count is
     * fixed before any sentence data is fetched. group_action_id is copied into every sentence
     * element.
     */
    int buildSentenceFile(long[] actionMentionIds, String fileName, long group_action_id)
        throws TransformerException
    {

    	// article => article AM list 
    	HashMap articles = new HashMap();		
    	// Holds the sentence keys already taken; a later mention of the same sentence is dropped,
    	// even when it has a different mention id.
    	HashSet sentencesWritten = new HashSet();
    	
    	// Group the AMs by article, one AM per sentence
    	for(int ami=0;ami<actionMentionIds.length;ami++)
    	{   
            ActionMentionId amId = new ActionMentionId();
    		amId.actionMentionId=actionMentionIds[ami];
    		// Passing false skips validation against the datastore; the id object is built by
    		// setting the public field of an ActionMentionId.
    		ActionMention am = (ActionMention) m_pm.getObjectById(amId, false);		
     		String sentenceId = getSentenceId(am);
     		if(!(sentencesWritten.contains(sentenceId)))
     		{     		
     			sentencesWritten.add(sentenceId);
        		Article article = am.getArticle();

        		// Grouping relies on Article equality and hashing; within an article, mentions
        		// keep the order of the input array.
        		if(articles.containsKey(article))
        		{
        			ArrayList al = (ArrayList) articles.get(article);
        			al.add(am);
        		}
        		else
        		{
        			ArrayList al = new ArrayList();
        			al.add(am);
        			articles.put(article, al);
        		}
     		}
    	}

    	
    	// Loop on all articles
    	Document sentenceDoc = m_documentBuilder.newDocument();

    	Element sentencesE = sentenceDoc.createElement("sentences");
    	sentenceDoc.appendChild(sentencesE);

     	// Articles come out in HashMap iteration order, not in input order.
     	Iterator iit = articles.keySet().iterator();
     	while(iit.hasNext())
     	{
    		Article article = (Article) iit.next();
     		ArrayList ams = (ArrayList) articles.get(article);
          	// The journal id, volume, issue and page are joined with underscores and parsed back
          	// into an ArticleFileID. That object supplies the magazine key for the journal lookup
          	// and the input for the full-text URL.
          	ArticleFileID articleFileId = ArticleFileID.parseArticle(article.getJournal().getId()+ "_" +
          			article.getVolume()+ "_" +
          			article.getIssue()+ "_" +
          			article.getPage() );

          	// If we got an exception for one article,
          	// we still want to give the chance to see the rest.

          	String fullTextURL = "";
          	String pubMedURL = "";
          	// Defaults to the magazine key, so the title still has a value when the journal lookup
          	// below fails.
          	String journalTitle = articleFileId.magazine;

    		try
    		{
    			fullTextURL = m_articleURLBuilder  .getFullTextURL(articleFileId);
    		}
    		catch(Exception ftuE)
    		{
    			System.out.println("Can't build full text url because: ");
    			ftuE.printStackTrace(System.out);
    		}

    		try
    		{
    			pubMedURL = m_articleURLBuilder.getPubMedUserURL(article.getPmid());
    		}
    		catch(Exception ftuE)
    		{
    			System.out.println("Can't build pub med url because: ");
    			ftuE.printStackTrace(System.out);
    		}
    		
    		try
    		{
    			Journal journal = m_journalFactory.getJournal(articleFileId.magazine);
    			journalTitle = journal.getTitle();
    		}
    		catch(Exception ftuE)
    		{
    			System.out.println("Can't find journal title because: ");
    			ftuE.printStackTrace(System.out);
    		}
    		    		
           // For example, title J, volume 12, issue 3, page 45 gives "J, v. 12, # 3, pp. 45", then
           // a newline and the article title. The same text is shared by every sentence of this
           // article.
           String articleInfo = journalTitle+", v. "+article.getVolume()+", # "+article.getIssue()+", pp. "+article.getPage()+"\n"+article.getTitle();


    		// Loop on all action mentions
        	Iterator amsIt = ams.iterator();
        	while(amsIt.hasNext())
        	{
        		ActionMention am = (ActionMention) amsIt.next();
        		int sentenceNumber = am.getUpstream().getSentenceNumber();

        		// Get the processing information for this sentence
        		Element sourceSentenceE;

        		try {
        			// Processing data is fetched once per mention; its MARKEDUP_TEXT child is
        			// copied into the output further down.
        			sourceSentenceE = m_sentenceDataManager.getSentenceProcessingData(am);
        		} catch(Exception pe) {
        			System.out.println("Got an exception while parsing the interpreter output for artice: "+ articleFileId+": ");
        			pe.printStackTrace(System.out);

        			// This will cause all the rest of the sentences in the article to be discarded as well
        			break;
        		}


        		String localURL = m_sentenceDataManager.getSentenceURL(am);
				
        	
        		// Create the actual sentence in the result file
        		Element sentenceE = sentenceDoc.createElement("sentence");
        		
				sentenceE.setAttribute("actionid", ""+group_action_id);
				sentenceE.setAttribute("articleid", ""+article.getArticleId());
				sentenceE.setAttribute("sentenceid", ""+sentenceNumber);
				sentenceE.setAttribute("date", m_dateFormat.format(article.getPubDate()));
				// The isPositive attribute appears only for negative mentions, so its absence
				// means positive.
				if(am.isNegative())
					sentenceE.setAttribute("isPositive", "false");
        		
        		Element aiE = sentenceDoc.createElement("articleInfo");
        		aiE.appendChild(sentenceDoc.createTextNode(articleInfo));

        		// Each child is preceded by a newline and two tabs so the saved file is indented,
        		// with sentences at one tab and their children at two.
        		sentenceE.appendChild(sentenceDoc.createTextNode("\n\t\t"));
        		sentenceE.appendChild(aiE);

        		{
        			Element luE = sentenceDoc.createElement("localURL");
        			luE.appendChild(sentenceDoc.createTextNode(localURL));
        			sentenceE.appendChild(sentenceDoc.createTextNode("\n\t\t"));
        			sentenceE.appendChild(luE);
        		}


        		{
        			Element muE = sentenceDoc.createElement("medlineURL");
        			muE.appendChild(sentenceDoc.createTextNode(pubMedURL));
        			sentenceE.appendChild(sentenceDoc.createTextNode("\n\t\t"));
        			sentenceE.appendChild(muE);
        		}

        		{
        			Element puE = sentenceDoc.createElement("pubURL");
        			puE.appendChild(sentenceDoc.createTextNode(fullTextURL));
        			sentenceE.appendChild(sentenceDoc.createTextNode("\n\t\t"));
        			sentenceE.appendChild(puE);
        		}

        		// Takes the first MARKEDUP_TEXT element. importNode copies it with its subtree
        		// into this document, since a node owned by another Document can't be appended
        		// here directly.
        		Node mTextNode = sourceSentenceE.getElementsByTagName("MARKEDUP_TEXT").item(0);
        		Node lTextNode = sentenceDoc.importNode(mTextNode, true);
        		sentenceE.appendChild(sentenceDoc.createTextNode("\n\t\t"));
        		sentenceE.appendChild(lTextNode);

        		sentenceE.appendChild(sentenceDoc.createTextNode("\n\t"));

        		sentencesE.appendChild(sentenceDoc.createTextNode("\n\t"));
        		sentencesE.appendChild(sentenceE);
        	}	// Loop on all action mentions

        	// Ends each article's run of sentences with a newline, before the next article or the
        	// closing tag.
        	sentencesE.appendChild(sentenceDoc.createTextNode("\n"));
     	}

		
 		// Save document
 		try {
 			// A failed write is logged and passed on, so the caller does not count a missing file.
 			m_identityTranformer.transform(new DOMSource(sentenceDoc), new StreamResult(new File(fileName)));
 		} catch(TransformerException te) {
 			System.out.println("Can't transformer: ");
     		te.printStackTrace(System.out);
     		throw te;
 		}
		
 		return sentencesWritten.size();
    }

    
}
