package belsalor.belsalor60test.processedLog;

import belsalor.belsalor60test.object_model.ActionMention;
import belsalor.belsalor60test.object_model.Article;

import java.net.URL;
import java.text.DecimalFormat;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * A class that manages access to sentence information, such as the internet location 
 * of the source article, and the data from the source article.
 *
 */
public class SentenceDataManager
    {
    private String                  m_baseURL;
    private DocumentBuilder         m_documentBuilder;      //  parser for article with tagged sentences
    
    //  A cache of the last source article that was accessed. 
    //      (if we access two sentence from the same article)
    private Article                 m_cachedArticle = null;
    private NodeList                m_cachedArticleSentences = null;
    DecimalFormat                   m_numberFormat;
    
    /**
     * Initialize the manager. This constructors accepts the base URL where all the sentence
     * markup resides.
     * 
     * @param baseURL   the base URL of the sentence markup
     * @throws Exception if the parser can't be built
     */
    public                              SentenceDataManager             (String baseURL) 
        throws Exception
        {
        m_baseURL = baseURL;
        //  Build the parser for articles with structured sentences.
        DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance ();
        //  Do not resolve external entities in the fetched articles.
        dbf.setFeature ("http://xml.org/sax/features/external-general-entities", false);
        // Without these two features the parser may fetch external entities named inside the
        // downloaded articles.
        dbf.setFeature ("http://xml.org/sax/features/external-parameter-entities", false);
        
        System.out.println ("Document builder factory class: " + dbf.getClass ());

        // The same builder parses every article, one parse at a time.
        m_documentBuilder = dbf.newDocumentBuilder (); 
        // Groups thousands in the default locale. Sentence 1234 becomes "#snt1,234" under an
        // English locale, so anchors in the markup must use the same grouping.
        m_numberFormat = new DecimalFormat("##,###");
        }
    
    /**
     * Build the internet address of the article containing the given action mention.
     * 
     * @param actionMention an action mention holding the article's information
     * @return a URL for the source article that contains an upstream or a downstream unit
     *      in the given action.
     */
    public String                       getSentenceURL                  (ActionMention actionMention)
        {
        // Only the upstream unit's sentence number is used for the anchor.
        return getSentenceURL (actionMention.getArticle (), actionMention.getUpstream().getSentenceNumber ());
        }
    
    /**
     * See getSentenceURL (ActionMention actionMention)
     * 
     * Here we receive the article and the upstream sentence number and construct the location URL.
     * 
     * @param article
     * @param upstreamSentenceNumber
     * @return a URL that holds the upstream sentence of the given action mention.
     */
    public String                       getSentenceURL                  (Article article,
                                            int upstreamSentenceNumber)
        {
        return getArticleURL (article) +  "#snt" + m_numberFormat.format (upstreamSentenceNumber); 
        }
        
    /**
     * Build an internet address for the given article.
     * 
     * @param article
     * @return  an internet address for the given article.  
     */
    public String                       getArticleURL                   (Article article)
        {
        // With base B, journal J, volume 12, issue 3 and page 45, this gives
        // B/J/12/3/J_12_3_45.interpreter.xml. The base is used as given, so a trailing "/"
        // produces "//".
        return m_baseURL + "/" +  article.getJournal ().getId () + 
            "/" + article.getVolume () + "/" + article.getIssue () + "/" +
            article.getJournal ().getId () + "_" + article.getVolume () + "_" +
            article.getIssue() + "_" + article.getPage () + ".interpreter.xml";        
        }
    
    /**
     * Construct an xml element with sentence markup of the upstream of the given action.
     * 
     * @param action
     * @return an xml Element (DOM), with the upstream sentence of the given Action's marked up.
     * @throws Exception
     */
    public Element                      getSentenceProcessingData       (ActionMention action)
        throws Exception
        {
        return getSentenceProcessingData (action.getArticle(), 
            action.getUpstream().getSentenceNumber ());
        }
    
    /**
     * Construct an xml element with sentence markup of the given sentence.
     * 
     * @param article
     * @param sentenceNumber    1-based number of the sentence in the article
     * @return an xml Element (DOM), with the given sentence marked up.
     * @throws Exception
     */
    public Element                      getSentenceProcessingData        (Article article,
                                            int        sentenceNumber)
        throws Exception
        {
        //  Parse the data from the appropriate article.
        NodeList sentences = parseArticle (article);
        
        //  Get the appropriate sentence
        return (Element) sentences.item (sentenceNumber - 1);
        }
            
    //~parseArticle ------------------------------------------------------------
    //  Load the source article and make sure it is parsed.
    NodeList                            parseArticle                    (Article article)
    	throws Exception 
        {
        // The cache is keyed on object identity, so an equal but distinct Article is fetched and
        // parsed again. A null article on the first call matches the empty cache and returns null.
        if (m_cachedArticle == article)
            return m_cachedArticleSentences;
                
        //  Empty the cache
        m_cachedArticle = null;
        // Clear the cache before fetching, so a failed fetch or parse leaves nothing cached and
        // the next call tries again.
        m_cachedArticleSentences = null;
            
        //  Parse the file from a byte stream. 
        URL articleURL = new URL (getArticleURL (article));
                    
        // Network and XML errors propagate to the caller as exceptions.
        Document doc = m_documentBuilder.parse (articleURL.openStream ());
    
        // Collects every "S" element in document order, at any depth. Sentence number n is item
        // n-1, and a number past the last sentence yields null.
        m_cachedArticleSentences = doc.getElementsByTagName ("S");
        
        // The article is recorded only after parsing succeeds, so the cache never pairs an article
        // with another article's sentences.
        m_cachedArticle = article;
        
        return m_cachedArticleSentences;
        }
    
    
    public static void main(String[] args)
        throws Exception
        {
        // Only builds the parser. The constructor does not touch the base URL, so any string works
        // here.
        new SentenceDataManager("asdg");
        }
    }
