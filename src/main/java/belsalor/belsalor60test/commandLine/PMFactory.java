/*
 * Lazily builds the JDO PersistenceManagerFactory and the helper objects the command-line tools
 * need, and caches each in a static field. All of them are configured from one loader.properties
 * file, read relative to the working directory. getProperties loads that file once, and the other
 * getters read their base URLs from it. getArticleURLBuilder pulls in the journal and annotation
 * factories, and getEvaluationDataBuilder combines a PersistenceManager with the sentence data
 * manager and the URL builder. After the first successful build, each getter returns its cached
 * instance.
 */
package belsalor.belsalor60test.commandLine;

import belsalor.belsalor.ArticleFileID;
import belsalor.belsalor60test.articleDatabase.ArticleAnnotationFactory;
import belsalor.belsalor60test.articleDatabase.ArticleURLBuilder;
import belsalor.belsalor60test.articleDatabase.JournalFactory;
import belsalor.belsalor60test.evaluation.EvaluationDataBuilder;
import belsalor.belsalor60test.object_model.Article;
import belsalor.belsalor60test.processedLog.SentenceDataManager;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import javax.jdo.JDOFatalInternalException;
import javax.jdo.JDOHelper;
import javax.jdo.PersistenceManager;
import javax.jdo.PersistenceManagerFactory;

public class PMFactory {

	/**
	 * Created once from the loaded properties and shared by every later getPersistenceManager
	 * call.
	 */
	private static PersistenceManagerFactory factory = null;
	private static Properties m_props = null;
    private static SentenceDataManager m_sentenceDataManager = null;
    private static JournalFactory m_journalFactory = null;
    private static ArticleAnnotationFactory m_articleAnnotationFactory = null;
    private static ArticleURLBuilder m_articleURLBuilder = null;
    private static EvaluationDataBuilder m_evaluationDataBuilder = null;
	
	private PersistenceManager m_pm;
	/**
	 * The file is read only on the first call. If it is missing or unreadable, the IOException
	 * propagates and m_props stays null, so the next call tries again. The finally block closes
	 * the stream even when load throws.
	 */
	private static Properties getProperties() throws IOException {
        if ( m_props != null ) {
            return m_props;
        }
        Properties props = new Properties();
        InputStream in = new FileInputStream("loader.properties");
        try {
            props.load(in);
        } finally {
            in.close(); 
        }
        m_props = props;
        return m_props;
	}
	
	public static PersistenceManagerFactory getPersistenceManagerFactory() {
		if (factory == null) {
			Properties props = null;
            try {
                props = getProperties();
            } catch(IOException ioe) {
                // JDO exceptions are unchecked, so callers of this getter see the load failure
                // without having to declare IOException.
                throw new JDOFatalInternalException("Couldn't load resource 'kodo.properties'.", ioe);
            }
            // The whole property set goes to JDOHelper, so the JDO implementation and connection
            // settings come from the same file as the base URLs.
            factory = JDOHelper.getPersistenceManagerFactory(props);
		}
		return factory;
	}
	
	
    /**
     * This is not cached: each call asks the shared factory for a PersistenceManager.
     */
    public static PersistenceManager getPersistenceManager(){
        return getPersistenceManagerFactory().getPersistenceManager() ;
    }

    public static SentenceDataManager getSentenceDataManager() throws Exception{
        if (m_sentenceDataManager != null) {
            return m_sentenceDataManager;
        }
        Properties props = getProperties();
        String baseURL = props.getProperty("belsalor.belsalor60test.interrpreter.baseURL");
        // Unlike the journal and annotation getters, a missing key throws here, which also makes
        // getEvaluationDataBuilder fail.
        if (baseURL == null ) {
            throw new Exception("The belsalor.belsalor60test.interrpreter.baseURL not set!!");
        }
        m_sentenceDataManager = new SentenceDataManager(baseURL);
        return m_sentenceDataManager;
    }
    
    public static JournalFactory getJournalFactory() throws Exception{
        if (m_journalFactory != null) {
            return m_journalFactory;
        }
        Properties props = getProperties();
        String baseURL = props.getProperty("belsalor.belsalor60test.journalResources.baseURL");
        if (baseURL == null ) {
            System.out.println("The belsalor.belsalor60test.journalResources.baseURL not set!!");
            // Nothing is cached on this path, so every later call reads the properties again and
            // prints the message again.
            return null; 
        }
        m_journalFactory = new JournalFactory(baseURL);
        return m_journalFactory;
    }
    
    public static ArticleAnnotationFactory getArticleAnnotationFactory() throws Exception{
        if (m_articleAnnotationFactory != null) {
            return m_articleAnnotationFactory;
        }
        Properties props = getProperties();
        String baseURL = props.getProperty("belsalor.belsalor60test.articleAnnotation.baseURL");
        if (baseURL == null ) {
            System.out.println("belsalor.belsalor60test.articleAnnotation.baseURL not configured");
            // As with journals, a missing key yields null and leaves the cache empty.
            return null; 
        }
        m_articleAnnotationFactory = new ArticleAnnotationFactory(baseURL);
        return m_articleAnnotationFactory;
    }
    
    public static ArticleURLBuilder getArticleURLBuilder() throws Exception{
        if (m_articleURLBuilder != null) {
            return m_articleURLBuilder;
        }
        // Either argument may be null when its base URL is unset; the null is passed through, and
        // the resulting builder is cached anyway.
        m_articleURLBuilder = new ArticleURLBuilder(getJournalFactory(), getArticleAnnotationFactory());
        return m_articleURLBuilder;
    }
    
    public static EvaluationDataBuilder getEvaluationDataBuilder() throws Exception {
        if (m_evaluationDataBuilder != null) {
            return m_evaluationDataBuilder;
        }
        // The arguments are evaluated left to right, so the PersistenceManager is obtained before
        // a missing interpreter URL makes getSentenceDataManager throw.
        m_evaluationDataBuilder = new EvaluationDataBuilder(getPersistenceManager(),
                                                            getSentenceDataManager(),
                                                            getArticleURLBuilder());
        return m_evaluationDataBuilder;
    }
    
    public static ArticleFileID articleToArticleFileID(Article article) {
        ArticleFileID fileId = new ArticleFileID(); 
        fileId.magazine = article.getJournal().getId();
        fileId.volume = article.getVolume();
        fileId.issue = article.getIssue();
        // Article keeps the page as a String. parseInt turns "123" into 123 and throws
        // NumberFormatException for a non-numeric page such as "e45".
        fileId.page = Integer.parseInt(article.getPage());
        return fileId;
    }
}
