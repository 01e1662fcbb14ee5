/*
 * Produces links for an article: PubMed search, XML and abstract URLs built from journal metadata
 * or a PMID, and full-text URLs chosen by the journal's full-text link type. The constructor
 * registers one FullTextURLBuilder per link type in m_fullTextBuilders. Each getFullTextURL
 * overload gets the Journal through JournalFactory or from the Article, picks the builder by that
 * type and delegates to it. Builders that need a pii id fetch the annotation through the
 * ArticleAnnotationFactory when the caller passes none.
 */
package belsalor.belsalor60test.articleDatabase;

import belsalor.belsalor.ArticleFileID;
import belsalor.belsalor60test.commandLine.PMFactory;
import belsalor.belsalor60test.object_model.Article;
import belsalor.belsalor60test.object_model.Journal;

import java.util.HashMap;
import java.util.Map;

public class ArticleURLBuilder 
{

    public JournalFactory getJournalFactory() {
        return m_journalFactory;
    }
	
    public ArticleAnnotationFactory getArticleAnnotationFactory() {
        return m_articleAnnotationFactory;
    }
    
	JournalFactory m_journalFactory;
	ArticleAnnotationFactory m_articleAnnotationFactory;
	

	/**
	 * Keyed by the string returned from Journal.getFullTextLinkType and filled only in the
	 * constructor.
	 */
	Map m_fullTextBuilders = new HashMap();
    

	
	public ArticleURLBuilder (final JournalFactory journalFactory,
								final ArticleAnnotationFactory articleAnnotationFactory)
	{
	    // Uses only the journal site and the volume, issue and page of the id; the annotation is
	    // ignored. For example, volume "12", issue "3" and page 45 give
	    // .../cgi/content/full/12/3/45 on the journal's site.
	    m_fullTextBuilders.put("simple",
	                    new FullTextURLBuilder() {
                            public String build(Journal journal, 
                                    ArticleFileID fileId, 
                                    ArticleAnnotation notUsed) throws Exception {
                                return "http://"+
                                journal.getSite ()+"/cgi/content/full/"+
                                fileId.volume+"/"+fileId.issue+
                                "/"+fileId.page;
                                }
	    });
	    
	    m_fullTextBuilders.put("science_direct",
                new FullTextURLBuilder() {
                    public String build(Journal journal, ArticleFileID fileId, ArticleAnnotation annotation) throws Exception
                    {	
                        // The anonymous builders read m_articleAnnotationFactory when they are
                        // called, not when they are created, so the assignment at the end of the
                        // constructor is already in place. A null factory means no annotation can
                        // be fetched, and the builder returns null instead of a URL.
                        if (annotation == null)
                        {
                            // annotation is not supplied -- 
                            // get one if we can
                            if (m_articleAnnotationFactory == null)
                                return null;
                            
                            annotation = m_articleAnnotationFactory.getArticleAnnotation(fileId);
                        }
                        // An annotation without a pii id makes this builder throw rather than
                        // return a partial URL.
                        String piiId = annotation.getId("pii");
                        if (piiId == null)
                            throw new Exception ("Can't build science_direct url becuase there is not pii id");

	                    return "http://linkinghub.elsevier.com/retrieve/pii/"+piiId;
	                }
	    });
	    
	    // Handles the annotation the same way as the previous builder, but puts the pii id into a
	    // query on the journal's own site.
	    m_fullTextBuilders.put("cell",
	                new FullTextURLBuilder() {
	                    public String build(Journal journal, ArticleFileID fileId, ArticleAnnotation annotation) throws Exception
	                    {	
	                        if (annotation == null)
	                        {
	                            // annotation is not supplied -- 
	                            // get one if we can
	                            if (m_articleAnnotationFactory == null)
	                                return null;
	                            
	                            annotation = m_articleAnnotationFactory.getArticleAnnotation(fileId);
	                        }
	                        String piiId = annotation.getId("pii");
	                        if (piiId == null)
	                            throw new Exception ("Can't build science_direct url becuase there is not pii id");
	    
	                        return "http://"+journal.getSite ()+"/content/article/fulltext?uid=PII"+piiId;
	                    }
	    });
	    
	    m_fullTextBuilders.put("nature",
                new FullTextURLBuilder() {
                    public String build(Journal journal, ArticleFileID fileId, ArticleAnnotation notUsed) throws Exception
                    { 
                        // Volume and issue must be numeric here, or parseInt throws
                        // NumberFormatException. The page is zero-padded to three digits: 7
                        // becomes "007", 45 becomes "045", and 123 stays "123".
                        int volume = Integer.parseInt(fileId.volume);
                        int issue = Integer.parseInt(fileId.issue);
                        String pageString;
                        if (fileId.page < 10)
                            pageString = "00"+fileId.page;
                        else if (fileId.page < 100)
                            pageString = "0"+fileId.page;
                        else
                            pageString = ""+fileId.page;
                        
                        // decide on the page's suffix:
                        // issues from #414/n6864 on have page names like "a_r.html",
                        // older ones like "a0_r.html"
                        String pageSuffix;
                        // Volume 414, issue 6864, page 5 ends in "414005a_r.html", while volume
                        // 414, issue 6863, page 5 ends in "414005a0_r.html".
                        if (volume>414 || (volume==414 && issue>=6864))
                            pageSuffix = "a_r.html";
                        else
                            pageSuffix = "a0_r.html";
                            
                        return "http://"+journal.getSite ()+"/cgi-taf/DynaPage.taf?file=/nature/journal/"+
                                "v"+fileId.volume+"/n"+fileId.issue+"/full/"+fileId.volume+pageString+pageSuffix;
                    }
    });
	    
		m_journalFactory = journalFactory;
		m_articleAnnotationFactory = articleAnnotationFactory;
	}
	
	public String getPubMedURL (ArticleFileID fileId)
		throws
			Exception
	{
		Journal journal = m_journalFactory.getJournal(fileId.magazine);
		// An issue of "0" is left out of the PubMed query. Otherwise the journal's PubMed short
		// name, volume, issue and page are all search terms.
		if (!fileId.issue.equals ("0"))
			return "http://www.ncbi.nlm.nih.gov/entrez/query.fcgi?cmd=search&"+
				"db=PubMed&term="+journal.getPubMedShortName()+"+[journal]+"+
				fileId.volume+"+[volume]+"+fileId.issue+"+[issue]+"+fileId.page+"+[page]";
		else
			return "http://www.ncbi.nlm.nih.gov/entrez/query.fcgi?cmd=search&"+
				"db=PubMed&term="+journal.getPubMedShortName()+"+[journal]+"+
				fileId.volume+"+[volume]+"+fileId.page+"+[page]";
	}
	
	/**
	 * Passes the annotation's PMID on to the String overload.
	 */
	public String getPubMedXmlURL (ArticleAnnotation annotation)
	{
		return getPubMedXmlURL ( annotation.getPMID ());
	}
	public String getPubMedXmlURL (String pubmedId)
	{
		return "http://www.ncbi.nlm.nih.gov/entrez/query.fcgi?cmd=text&db=PubMed&uid="+
				pubmedId+"&dopt=xml";
	}

	public String getPubMedUserURL (ArticleAnnotation annotation)
	{
		return getPubMedUserURL ( annotation.getPMID ());
	}
	public String getPubMedUserURL (String pubmedId)
	{
		return "http://www.ncbi.nlm.nih.gov/entrez/"+
				"query.fcgi?cmd=Retrieve&db=pubmed&dopt=Abstract&list_uids="+
				pubmedId;
	}
	
	public String getFullTextURL (final Article article)
		throws Exception
	{
		Journal journal = article.getJournal ();
		FullTextURLBuilder builder = (FullTextURLBuilder)
			m_fullTextBuilders.get(journal.getFullTextLinkType());
		// Passes a null annotation, so annotation-based builders fetch one themselves when the
		// factory is set.
		return builder.build (journal, PMFactory.articleToArticleFileID(article), null);
	}
	
	public String getFullTextURL (final ArticleFileID fileId)
		throws Exception
	{
		Journal journal = m_journalFactory.getJournal (fileId.magazine);
		FullTextURLBuilder builder = (FullTextURLBuilder)
			m_fullTextBuilders.get(journal.getFullTextLinkType());
		return builder.build (journal, fileId, null);
	}
	
	public String getFullTextURL (final ArticleFileID fileId,
	                                final ArticleAnnotation annotation)
	        throws
	            Exception
    {
	    Journal journal = m_journalFactory.getJournal (fileId.magazine);
		FullTextURLBuilder builder = (FullTextURLBuilder)
			m_fullTextBuilders.get(journal.getFullTextLinkType());
		// This is the only overload that can hand a ready annotation to the builder, which spares
		// a fetch of the annotation file.
		return builder.build (journal, fileId, annotation);
	}
	
	/**
	 * Each full-text link type has one implementation, which may return null when it cannot build
	 * a URL.
	 */
	interface FullTextURLBuilder
	{
	    public String build (Journal journal, 
	                        	ArticleFileID fileId, 
	                        	ArticleAnnotation annotation) throws Exception;
	}
}
