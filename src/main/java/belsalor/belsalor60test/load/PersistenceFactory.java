/*
 * Turns a parsed article XML document into persistent Article, Section, TermMention, ActionMention
 * and Name objects. processArticle walks SECTION, P and S elements and calls the build methods.
 * Those methods register objects with m_pm but never begin or commit its transaction, so the
 * caller must manage that. Ids come from Kodo sequence generators through nextId, which runs short
 * transactions on a second manager, m_setPm. New Names are committed right away through m_setPm,
 * fetched back into m_pm and cached, so repeated term text maps to one Name object. The
 * constructors call init, which must run before any build method.
 */
package belsalor.belsalor60test.load;

import belsalor.belsalor.ArticleFileID;
import belsalor.belsalor60test.articleDatabase.ArticleAnnotation;
import belsalor.belsalor60test.commandLine.PMFactory;
import belsalor.belsalor60test.object_model.ActionMention;
import belsalor.belsalor60test.object_model.Article;
import belsalor.belsalor60test.object_model.Journal;
import belsalor.belsalor60test.object_model.JournalId;
import belsalor.belsalor60test.object_model.Name;
import belsalor.belsalor60test.object_model.Section;
import belsalor.belsalor60test.object_model.TermMention;

import java.io.PrintWriter;
import java.util.Collection;
import java.util.Date;
import java.util.regex.Pattern;

import javax.jdo.Extent;
import javax.jdo.PersistenceManager;
import javax.jdo.Query;

import kodo.runtime.KodoHelper;
import kodo.runtime.SequenceGenerator;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class PersistenceFactory
{
  /**  The persistence manager workspace to use.  */
  private PersistenceManager m_pm;

  /**
   * Second workspace, used only for drawing ids and committing new Names, so those commits never
   * touch the transaction open on m_pm.
   */
  private PersistenceManager m_setPm;

  /**         Everything for loading/saving names. */
  Extent m_nameExtent;
  /**
   * Built once in init: it matches a Name whose name field equals the String parameter, over the
   * extent of Name and its subclasses, and with ignoreCache false so results should reflect
   * objects in m_pm's cache as well.
   */
  Query m_nameQuery;

  /**
   * Each generator is bound to m_setPm, so every id draw needs a transaction on that manager,
   * which nextId provides.
   */
  SequenceGenerator m_nameIdGen;
  SequenceGenerator m_sectionIdGen;
  SequenceGenerator m_termMentionIdGen;
  SequenceGenerator m_actionMentionIdGen;
  SequenceGenerator m_articleIdGen;


  /**
   * Stays null until setLogWriter is called, and the warning paths in processArticle and
   * buildMarkitTermMention print to it, so it must be set before processing.
   */
  PrintWriter m_logWriter = null;

  void setLogWriter(PrintWriter logWriter)
  { m_logWriter = logWriter; }


  // cache of Name objects, keyed by the lowercased name
  Cache m_nameCache = new Cache( 10000);

  // lazily resolved classes of the persistent types
  static Class nameClass;
  /**
   * Static, so a class resolved by one instance's init is reused by every later instance instead
   * of calling Class.forName again.
   */
  static Class sectionClass;
  static Class termMentionClass;
  static Class actionMentionClass;
  static Class articleClass;

  // draws the next id in its own transaction on m_setPm
  long nextId(SequenceGenerator idGen)
  {
    // Each draw is timed; integer division reports whole seconds, so a 2500 ms draw prints 2 and
    // one at or under 1000 ms prints nothing.
    Date b = new Date();
    // getNext is wrapped in its own begin/commit on m_setPm, so the id is committed whether or not
    // the caller's m_pm transaction later commits.
    m_setPm.currentTransaction().begin();
    long r= idGen.getNext().longValue();
    m_setPm.currentTransaction().commit();
    Date e = new Date();
    if (e.getTime()-b.getTime()> 1000)
      System.out.println("Getting an id took: " +
                         (e.getTime()-b.getTime())/1000 +
                         " seconds");
    return r;
  }



  //////////////////////////////////////////////////////////////////
  // constructors and initialization code
  //////////////////////////////////////////////////////////////////

  PersistenceFactory()
  {
    // Two separate managers are taken from PMFactory so id and Name writes run apart from the
    // article's workspace.
    m_pm = PMFactory.getPersistenceManager();
    m_setPm = PMFactory.getPersistenceManager();
    init();
  }


  /**
   * The caller supplies the main workspace, but m_setPm is still a fresh manager from PMFactory,
   * so ids and Names are committed outside the caller's transaction.
   */
  PersistenceFactory(PersistenceManager pm)
  {
    m_pm = pm;
    m_setPm =PMFactory.getPersistenceManager();
    init();
  }

  PersistenceManager getPersistenceManager()
  {
    return m_pm;
  }


  /**
   * The extent and the name query are made on m_pm, and the sequence generators on m_setPm; each
   * nameClass test resolves the class only on first use.
   */
  void init()
  {
    // jdo stuff to access the database, for names
    m_nameExtent = m_pm.getExtent(((nameClass == null)
                                      ? (nameClass = classForName("belsalor.belsalor60test.object_model.Name"))
                                      : nameClass), true);
    m_nameQuery = m_pm.newQuery(m_nameExtent, "name == namep");
    m_nameQuery.declareParameters("String namep");
    m_nameQuery.setIgnoreCache(false);

    // jdo stuff for managing unique identifiers
    // names
    m_nameIdGen = KodoHelper. getSequenceGenerator( m_setPm,
                                                    ((nameClass == null)
                                                     ? (nameClass = classForName("belsalor.belsalor60test.object_model.Name"))
                                                     : nameClass) );

    m_sectionIdGen = KodoHelper. getSequenceGenerator( m_setPm,
                                                       ((sectionClass == null)
                                                        ? (sectionClass = classForName("belsalor.belsalor60test.object_model.Section"))
                                                        : sectionClass) );
    m_termMentionIdGen = KodoHelper.getSequenceGenerator( m_setPm,
                                                          ((termMentionClass == null)
                                                           ? (termMentionClass = classForName("belsalor.belsalor60test.object_model.TermMention"))
                                                           : termMentionClass) );
    m_actionMentionIdGen = KodoHelper.getSequenceGenerator( m_setPm,
        ((actionMentionClass == null)
         ? (actionMentionClass = classForName("belsalor.belsalor60test.object_model.ActionMention"))
         : actionMentionClass) );
    m_articleIdGen = KodoHelper.getSequenceGenerator(m_setPm,
        ((articleClass == null)
         ? (articleClass = classForName("belsalor.belsalor60test.object_model.Article"))
         : articleClass) );
  }


  // find or create a name object for value 'nameP'
  // this object is loaded in then local workspace
  // to make it accessible from everywhere
  // (in fact the primary key name is inserted in the cache)
  // cache is used to ensure that identical name objects
  // have identical hashcodes
  Name getOrBuildName(String nameP)
  {
    // build name collection
    String name = nameP.toLowerCase();
    // Lookup uses the lowercased text, so "IL2" and "il2" share one Name; a hit returns without
    // touching the database.
    Object o= m_nameCache.getCachedObject(name);
    if (o != null)
      return (Name)o;

    // Not found in the cache, so the name query runs against m_pm's workspace.
    Collection coll =(Collection) m_nameQuery.execute( name);
    try
    {
      // sanity check
      if (coll.size()>1)
      {
        // Two stored Names with the same text stop the whole process with exit status 1 instead of
        // throwing.
        System.out.println("ASSERT(duplicated name: |" + name + "|)");
        System.exit(1);
      }
      if (coll.size()==1)
      {
        // A single stored match is cached under the lowercased key and returned.
        Name r= (Name)coll.iterator().next();
        m_nameCache.putCachedObject(name,r);
        return r;
      }


      Date b = new Date();


      // No stored match: a new Name gets its id from nextId (its own transaction) and is then
      // committed in a separate m_setPm transaction, so it is in the database at once.
      Name newName = new Name();
      newName.setNameId(nextId(m_nameIdGen));
      newName.setName(name);

      m_setPm.currentTransaction().begin();
      m_setPm.makePersistent(newName);
      m_setPm.currentTransaction().commit();

      // The committed Name is re-fetched by object id into m_pm, so the returned instance belongs
      // to the same workspace as the TermMentions that will reference it; the cache keeps this
      // m_pm instance.
      Name r = (Name)m_pm.getObjectById(m_setPm.getObjectId(newName),true);
      Date e = new Date();
      if (e.getTime()-b.getTime()> 1000)
        System.out.println("Building a name took: " +
                           (e.getTime()-b.getTime())/1000 + " seconds");
      m_nameCache.putCachedObject(name,r);
      return r;
    }
    finally
    {
      // Releases the query result on both the found and the created paths; the cache-hit path
      // returns before the query runs.
      m_nameQuery.close(coll);
    }
  }

  // creates an article object
  // the object is mutable
  Article buildArticle(ArticleFileID afID, ArticleAnnotation articleAnnotation)
  {
    // The id is committed through m_setPm before the Article itself is registered with m_pm.
    Article article = new Article();
    article.setArticleId(nextId(m_articleIdGen));
    // The Journal is looked up by a JournalId built from afID.magazine with validate false, so it
    // is not checked against the database at this point.
    article.setJournal((Journal)m_pm.getObjectById(new JournalId(afID.magazine), false));
    article.setVolume(afID.volume);
    article.setIssue(afID.issue);
    // The page number is turned into a String by concatenation, e.g. 123 becomes "123".
    article.setPage("" + afID.page);
    article.setPmid( articleAnnotation.getPMID());
    article.setTitle( articleAnnotation.getTitle());
    article.setPubDate( articleAnnotation.getPubDate());

    m_pm.makePersistent(article);

    return article;
  }

  // creates a section object
  // the object is mutable
  Section buildSection(Article article, Element sectionElement)
    throws Exception
  {
    // sec_id must be "S" followed by an integer: "S3" gives section number 3, while "X3" or "S3a"
    // throw an Exception.
    Section section = new Section();
    section.setSectionId(nextId(m_sectionIdGen));
    section.setArticle(article);
    section.setAname( sectionElement.getAttribute("aname"));
    section.setLabel( sectionElement.getAttribute("label"));
    section.setType( sectionElement.getAttribute("type"));

    String secId = sectionElement.getAttribute("sec_id");
    if (!secId.startsWith("S"))
      throw new Exception("Wrong section id: " + secId);
    try
    {
      section.setSectionNumber( Integer.parseInt(secId.substring(1)));
    }
    catch (NumberFormatException nfe)
    {
      throw new Exception("Wrong section id (2): " + secId);
    }

    m_pm.makePersistent(section);

    return section;
  }

  // creates a section object
  // the object is mutable
  Section buildDummyTitleSection(Article article)
    throws Exception
  {
    // Builds a placeholder section marked by type "DUMMY TITLE" and section number -1; it sets no
    // aname or label.
    Section section = new Section();
    section.setSectionId(nextId(m_sectionIdGen));
    section.setArticle(article);
    section.setType("DUMMY TITLE");
    section.setSectionNumber( -1);

    m_pm.makePersistent(section);

    return section;
  }


  // creates a term mention object
  // assumes that the input phrElement is the Markit phr with id tn
  // the object is mutable
  TermMention buildMarkitTermMention(Section section,
                                     int paragraphNumber,
                                     int sentenceNumber,
                                     int termNumber,
                                     Element phrElement)
    throws Exception
  {
    // The term number is stored as given; processArticle passes the phr's position in its
    // sentence.
    TermMention termMention = new TermMention();
    termMention.setTermMentionId(nextId(m_termMentionIdGen));
    termMention.setSection(section);
    termMention.setTermNumber(termNumber);
    termMention.setParagraphNumber(paragraphNumber);
    termMention.setSentenceNumber(sentenceNumber);

    // set the name
    StringBuffer sb = new StringBuffer();
    // The mention text is the concatenation of the phr's text and CDATA children; any other child
    // node type, such as a nested element, throws.
    NodeList children = phrElement.getChildNodes();
    for (int i=0; i<children.getLength(); i++)
    {
      Node child = children.item(i);
      if ( child.getNodeType() != Node.TEXT_NODE
           && child.getNodeType() != Node.CDATA_SECTION_NODE)
      {
        throw new Exception("Wrong type of a child node of a phr element: " +
                            child.getNodeType());
      }
      sb.append(child.getNodeValue());
    }
    // getOrBuildName lowercases the text, so mentions that differ only in case share one Name.
    termMention.setName(getOrBuildName(sb.toString()));

    // set the type
    termMention.setType( phrElement.getAttribute("sem"));
    // An empty or missing sem attribute is rejected after the name has already been looked up or
    // created.
    if (termMention.getType().equals(""))
      throw new Exception("A phr element has no sem AbstractMethodError");

    // set nameP
    String pAtt = phrElement.getAttribute("p");
    // The p attribute is optional; a value that does not parse only logs a warning and leaves
    // nameP unset.
    if (!"".equals(pAtt))
    {
      try
      {
        termMention.setNameP( Double.parseDouble( pAtt));
      }
      catch( NumberFormatException nfe)
      {
        m_logWriter.println("Warning: wrong value for the 'p' attribute");
      }
    }

    // set seedName and seedNameP
    String seedName = phrElement.getAttribute("t");
    // When t is present, tp is parsed too; a missing tp reads as "" and fails Double.parseDouble,
    // which logs the 'tp' warning and leaves seedNameP unset.
    if (!"".equals(seedName))
    {
      termMention.setSeedName(getOrBuildName(seedName));
      try
      {
        termMention.setSeedNameP( Double.parseDouble
                                  (phrElement.getAttribute("tp")));
      }
      catch( NumberFormatException nfe )
      {
        m_logWriter.println("Warning: wrong value for the 'tp' attribute");
      }
    }

    m_pm.makePersistent(termMention);

    return termMention;
  }

  // creates a term mention object
  // assumes that the input phrElement is the Genie phr and does not have a Markit id tn
  // the object is mutable
  TermMention buildGenieTermMention(Section section,
                                     int paragraphNumber,
                                     int sentenceNumber,
                                     Element phrElement)
    throws Exception
  {
    // Term number -1 marks a mention that has no Markit position in the sentence.
    TermMention termMention = new TermMention();
    termMention.setTermMentionId(nextId(m_termMentionIdGen));
    termMention.setSection(section);
    termMention.setTermNumber( -1);

    // set the name
    StringBuffer sb = new StringBuffer();
    NodeList children = phrElement.getChildNodes();
    for (int i=0; i<children.getLength(); i++)
    {
      Node child = children.item(i);
      if ( child.getNodeType() != Node.TEXT_NODE
           && child.getNodeType() != Node.CDATA_SECTION_NODE)
      {
        throw new Exception("Wrong type of a child node of a phr element: " +
                            child.getNodeType());
      }
      sb.append(child.getNodeValue());
    }
    termMention.setName(getOrBuildName(sb.toString()));
    termMention.setType( phrElement.getAttribute("sem"));
    termMention.setParagraphNumber(paragraphNumber);
    termMention.setSentenceNumber(sentenceNumber);

    if (termMention.getType().equals(""))
      throw new Exception("A phr element has no sem attribute");


    m_pm.makePersistent(termMention);

    return termMention;
  }

  // assumes that phrElement has tn attribute
  private TermMention getTermActionTermMention(TermMention[] markitTermMentions,
                                               Section section,
                                               int paragraphNumber,
                                               int sentenceNumber,
                                               Element phrElement)
    throws Exception
  {
    // Reuses or fills the slot named by tn, so actions that cite the same tn share one
    // TermMention. With an array of length 5, tn "2" and an empty slot builds a Markit mention
    // numbered 2 and stores it there. A tn of "-1" or "7", or text that is not a number, falls
    // through to a new Genie mention, which is built on every call and never stored in the array.
    String tnS = phrElement.getAttribute("tn");
    TermMention r = null;
    try
    {
      int tn = Integer.parseInt( tnS);
      if (tn>=0 && tn < markitTermMentions.length)
      {
        if (markitTermMentions[tn] == null)
          markitTermMentions[tn] = buildMarkitTermMention( section,
                                                           paragraphNumber,
                                                           sentenceNumber,
                                                           tn,
                                                           phrElement);
        r = markitTermMentions[tn];
      }
    }
    catch (NumberFormatException nfe)
    {
    }

    // wrong phr number format, or wrong id, or species not from markit
    if (r == null)
      r = buildGenieTermMention( section,
                                 paragraphNumber,
                                 sentenceNumber,
                                 phrElement);

    return r;
  }

  // input actionMentionE contains two phr elements
  // with attributes tn (-1 if from GENIE) and sem
  ActionMention buildActionMention(TermMention[] markitTermMentions,
                                   Section section,
                                   int paragraphNumber,
                                   int sentenceNumber,
                                   Element actionMentionE)
    throws Exception
  {
    // Requires exactly two phr descendants: the first in document order becomes upstream, the
    // second downstream.
    ActionMention actionMention = new ActionMention();
    TermMention upstream, downstream;

    NodeList phrNl = actionMentionE.getElementsByTagName("phr");
    if (phrNl.getLength()!=2)
      throw new Exception("Wrong number of substrates for an action: " +
                          phrNl.getLength());

    // find/store the substrate terms
    upstream = getTermActionTermMention( markitTermMentions,
                                         section,
                                         paragraphNumber,
                                         sentenceNumber,
                                         (Element)phrNl.item(0));
    // Both substrate mentions are built and registered with m_pm before the actiontype check, so a
    // later exception leaves them in the workspace.
    downstream = getTermActionTermMention( markitTermMentions,
                                           section,
                                           paragraphNumber,
                                           sentenceNumber,
                                           (Element)phrNl.item(1));

    // set all other fields of the action
    actionMention.setActionMentionId(nextId(m_actionMentionIdGen));
    actionMention.setArticle( section.getArticle());
    actionMention.setUpstream( upstream);
    actionMention.setDownstream( downstream);
    // Only the exact value "true" makes the action negative; a missing attribute or any other text
    // gives false.
    actionMention.setNegative( "true".equals(actionMentionE.getAttribute("negative")));
    String actionType = actionMentionE.getAttribute("actiontype");
    if ("".equals(actionType))
    {
      throw new Exception("No actiontype attribute for an action");
    }
    actionMention.setActionType(actionType);

    // store
    m_pm.makePersistent(actionMention);

    return actionMention;
  }

  // loads an article into DB in the form of Article/Section/TermMention/ActionMention objects
  // throws exception on structural/parsing error
  boolean processArticle( ArticleFileID fileId, Document dataDoc, ArticleAnnotation annotation)
    throws Exception
  {
    //
    // Top level: article
    //

    // Create the Article object and insert it into the DB
    Article article = buildArticle( fileId, annotation);

    // Sections
    NodeList sectionNl = dataDoc.getElementsByTagName( "SECTION");
    // getElementsByTagName returns all descendants in document order, so nested SECTION, P or S
    // elements are visited as well.
    for (int sec=0; sec<sectionNl.getLength(); sec++)
    {
      Element secE = (Element)sectionNl.item(sec);

      // Every SECTION gets a persisted Section; a bad sec_id throws out of processArticle.
      Section section = buildSection( article, secE);

      //
      // bodies only: paragraphs & sentences
      //
      NodeList paragraphNl = secE.getElementsByTagName( "P");
      for (int par=0; par<paragraphNl.getLength(); par++)
      {
        Element parE = (Element)paragraphNl.item(par);
        String p_idS = parE.getAttribute("p_id");
        // -2 marks a paragraph whose p_id lacks the "P" prefix, which is only logged. "P12" gives
        // 12, but "Pxx" throws NumberFormatException out of processArticle.
        int paragraphNumber = -2;
        if (p_idS.startsWith("P"))
          paragraphNumber = Integer. parseInt( p_idS.substring(1));
        else
          m_logWriter.println("Wrong p_id attribute: |" + p_idS + "|");

        NodeList sentenceNl = parE.getElementsByTagName("S");
        for (int sen=0; sen<sentenceNl.getLength(); sen++)
        {
          Element senE = (Element)sentenceNl.item(sen);
          // snt_id must start with "snt": "snt4" gives 4, and "snt1,204" has its commas stripped
          // to give 1204 with a warning. Anything else throws.
          String snt_idS = senE.getAttribute("snt_id");
          if (!snt_idS.startsWith("snt"))
            throw new Exception("Wrong snt_id attribute: " + snt_idS + "|");
          int sentenceNumber = -1;
          try
          {
            sentenceNumber = Integer.parseInt(snt_idS.substring(3));
          }
          catch (NumberFormatException nfe)
          {
              // check if there's a comma - have to handle it
              String noCommaId = Pattern.compile(",").matcher(snt_idS.substring(3)).replaceAll("");
              try
                {
                  sentenceNumber = Integer.parseInt(noCommaId);
                  m_logWriter.println("Warning: sentence id with a comma! Transformed " +
                                      snt_idS + " to " + noCommaId);
                }
                catch (NumberFormatException nfe1)
                {
                  throw new Exception("Wrong snt_id attribute (2): |" + snt_idS + "|");
                }
          }






          // A sentence needs exactly one MARKEDUP_TEXT; otherwise the count is logged and the
          // sentence's terms and actions are skipped.
          NodeList mtNl = senE.getElementsByTagName("MARKEDUP_TEXT");
          if (mtNl.getLength()!=1)
          {
            m_logWriter.println("Wrong number of MARKEDUP_TEXTs: " + mtNl.getLength());
          }
          else
          {
            // Article/section/TermMention/ActionMention
            NodeList tNl = ((Element)mtNl.item(0)).getElementsByTagName("phr");
            // ACTION elements are searched in the whole sentence, while phr elements are taken
            // only from the MARKEDUP_TEXT.
            NodeList aNl = senE.getElementsByTagName("ACTION");
            // Indexed by phr position in the MARKEDUP_TEXT. Only "species" mentions are built
            // here; other slots stay null until an action's tn fills them in
            // getTermActionTermMention.
            TermMention[] termMentions = new TermMention[tNl.getLength()];

            // build the term mention objects
            // store them in the DB
            for (int t=0; t<tNl.getLength(); t++)
            {
              Element tmE = (Element)tNl.item(t);
              if ("species".equals( tmE.getAttribute("sem")))
              {
                termMentions[t] = buildMarkitTermMention( section,
                                                          paragraphNumber,
                                                          sentenceNumber,
                                                          t, // not tmE.getAttribute("tn"), this would mess up the numbering
                                                          tmE);
              }
              // else, do nothing
            }

            // build the action mention objects
            for( int a=0; a<aNl.getLength(); a++)
            {
              buildActionMention( termMentions,
                                  section,
                                  paragraphNumber,
                                  sentenceNumber,
                                  (Element)aNl.item(a));
            } // for a
          } // ACTION parsing
        } // for sentences
      } // for bodies
    } // for sections


    // success if no exception was propagated earlier
    return true;
  }



  //
  // helper methods
  //

  static Class classForName(String className)
  {
    // Turns the checked ClassNotFoundException into NoClassDefFoundError, so init can resolve
    // classes without declaring an exception.
    try
    {
      return Class.forName(className);
    }
    catch (ClassNotFoundException e)
    {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

}
