/*
 * Imports articles into a JDO store. run builds three file sets (interpreter XML, source
 * annotations, load logs), narrows the interpreter and source sets by a command-line spec, and
 * hands each interpreter article ID to loadArticle. loadArticle skips articles already stored,
 * then parses the interpreter XML, wraps a leading S element, parses and builds the annotation,
 * and persists both through PersistenceFactory in one transaction, printing a timed stage code at
 * each step. Anything the stages or the factory log is captured per article and written to a
 * load-log file, and an empty log removes any older one. The constructor must run before run, and
 * run creates the shared Stats that loadArticle updates.
 */
package belsalor.belsalor60test.load;

import belsalor.belsalor.ArticleFileID;
import belsalor.belsalor.ArticleFileSet;
import belsalor.belsalor60test.articleDatabase.ArticleAnnotation;
import belsalor.belsalor60test.articleDatabase.WrongArticleAnnotation;
import belsalor.belsalor60test.object_model.Article;
import belsalor.belsalor60test.object_model.Section;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.InputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.Properties;

import javax.jdo.PersistenceManager;
import javax.jdo.Query;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.Templates;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.stream.StreamSource;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class ImportArticles {

    /**
     * One parser is built in the constructor and reused for both documents of every article.
     */
    DocumentBuilderFactory m_documentBuilderFactory;
    DocumentBuilder m_documentBuilder;

    PersistenceFactory m_persistenceFactory;
    PersistenceManager m_pm;
    /**
     * Built once in the constructor with four String parameters (journal, volume, issue, page), so
     * an ID must be passed as four strings.
     */
    Query m_isLoadedQuery;
    Transformer m_preProcTransformer;

    Article m_article;
    Section m_currSection = null;
    Element m_currSectionElement = null;
    int m_currParagraphNumber = -1;
    Element m_currParagraphElement = null;


    /**
     * Each set maps an ArticleFileID to a file under its own directory and suffix, configured in
     * run.
     */
    ArticleFileSet m_loadLogSet;
    ArticleFileSet m_sourceSet;
    ArticleFileSet m_interpreterSet;

    /**
     * Start time of the current stage; toc reads it, so tic must come first or toc meets a null
     * and throws NullPointerException.
     */
    Date m_ticBeg;
    void tic() {
        m_ticBeg=new Date();
    }
    
    /**
     * Elapsed milliseconds, left-padded with spaces to at least five characters so the timings
     * line up: 42 ms gives "   42", while 123456 is returned as is.
     */
    String toc() {
        long diff=new Date().getTime()-m_ticBeg.getTime();
        String diffS=""+diff;
        if (diffS.length() < 5) {
            char[] pr=new char[5-diffS.length()];
            Arrays.fill(pr, ' ');
            return new String(pr)+diffS;
        } else return diffS;
    }

    /**
     * The page number is turned into a string to match the declared String parameter. One match
     * means stored and none means not stored; more than one ends the whole JVM with exit code 1.
     */
    boolean isLoaded(ArticleFileID articlFileId) {
        Collection coll = (Collection)m_isLoadedQuery.executeWithArray(new String[]{articlFileId.magazine,
                                                                                    articlFileId.volume,
                                                                                    articlFileId.issue,
                                                                                    ""+articlFileId.page});
        switch (coll.size()) {
        case 0: return false;
        case 1: return true;
        default:
            System.out.println("ASSERT(duplicated article: |"+articlFileId+"|)");
            System.exit(1);
            return false; // not reached
        }
    }

    /**
     * Only an ARTICLE whose first element child is S is changed: <ARTICLE><S/>…</ARTICLE> becomes
     * <ARTICLE><SECTION sec_id="S-1"><P p_id="P-1"><S/></P></SECTION>…</ARTICLE>. Any other root
     * or first child leaves the document untouched.
     */
    void preproc(Document doc) {
        Element artE=doc.getDocumentElement();
        if (!artE.getTagName().equals("ARTICLE"))
            return ;

        Element firstChildElement=null;
        NodeList children=artE.getChildNodes();
        // Text and comment nodes, such as whitespace before the first tag, are skipped; only the
        // first element node counts.
        for (int c=0; c<children.getLength(); c++) {
            Node child=children.item(c);
            if (child.getNodeType()==Element.ELEMENT_NODE) {
                firstChildElement=(Element)child;
                break;
            }
        }
        if (firstChildElement==null)
            return ;

        

        if (!firstChildElement.getTagName().equals("S"))
            return ;

        Element secE=doc.createElement("SECTION");
        secE.setAttribute("sec_id", "S-1");
        Element parE=doc.createElement("P");
        parE.setAttribute("p_id", "P-1");
        
        secE.appendChild(parE);

        // replaceChild must come before moving S into P. It needs S still to be a child of
        // ARTICLE, and appendChild would detach it first.
        artE.replaceChild(secE, firstChildElement);
        parE.appendChild(firstChildElement);
    }

    /**
     * n is the zero-based position printed as progress. Stage codes are CD (already stored check),
     * PD (parse data), PP (preprocess), PA (parse annotation), BA (build annotation) and LD
     * (load); DL and WL report deleting or writing the log file.
     */
    boolean loadArticle(int n, ArticleFileID articleFileId) {
        StringWriter strWriter=new StringWriter();
        PrintWriter articleLogWriter=new PrintWriter(new BufferedWriter(strWriter));
        // Redirects the factory's log output into this article's buffer, so anything it writes
        // later marks the article as having warnings.
        m_persistenceFactory.setLogWriter(articleLogWriter);

        Date b=new Date();
        System.out.print(""+n+"/"+m_interpreterSet.getArticleFileIDsCount()+". "+articleFileId+": ");

        boolean loaded=false;
        Document dataDoc, annotationDoc;
        ArticleAnnotation annotation;

        System.out.print("CD: ");
        tic();
    
        // An already stored article is counted as preloaded, not failed. It returns before any
        // log-file handling, so its old log file is left alone.
        if (isLoaded(articleFileId)) {
            System.out.println("Loaded: ("+toc()+")");
            m_stats.n_preLoaded++;
            return false;
        } else System.out.print("NO ("+toc()+")");

        System.out.print(", PD: ");
        tic();

        // Each failing stage logs its exception and breaks out of this block, skipping the later
        // stages and leaving loaded false.
        load: {
            try {
                dataDoc = m_documentBuilder.parse(m_interpreterSet.toFile(articleFileId));
                System.out.print("OK ("+toc()+")");
            } catch (Exception pe) {
                articleLogWriter.println("Got an exception while parsing the interpreter output:");
                pe.printStackTrace(articleLogWriter);
                System.out.print("FAIL ("+toc()+")");
                break load;
            }

            System.out.print(", PP: ");
            tic();

            try {
                preproc(dataDoc);
                System.out.print("OK ("+toc()+")");
            } catch (Exception tte) {
                System.out.print("FAIL ("+toc()+")");
                articleLogWriter.println("Got an exception while preprocessing the input document:");
                tte.printStackTrace(articleLogWriter);
                break load;
            }

            System.out.print(", PA: ");
            tic();

            try {
                annotationDoc = m_documentBuilder.parse(m_sourceSet.toFile(articleFileId));
                System.out.print("OK ("+toc()+")");
            } catch (Exception pe) {
                articleLogWriter.println("Got an exception while parsing the article annotation:");
                pe.printStackTrace(articleLogWriter);
                System.out.print("FAIL ("+toc()+")");
                break load;
            }

            System.out.print(", BA: ");
            tic();

            try {
                annotation = new ArticleAnnotation(annotationDoc);
                System.out.print("OK ("+toc()+")");
            } catch (WrongArticleAnnotation waa) {
                articleLogWriter.println("Error while building article annotation: ");
                waa.printStackTrace(articleLogWriter);
                System.out.print("FAIL ("+toc()+")");
                break load;
            }

            System.out.print(", LD: ");
            tic();

            // On failure the transaction is rolled back if still active, so the next article's
            // begin() does not find one already open.
            try {
                m_pm.currentTransaction().begin();
                m_persistenceFactory.processArticle(articleFileId, dataDoc, annotation);
                m_pm.currentTransaction().commit();
                System.out.print("OK ("+toc()+")");
                loaded = true;
            } catch (Exception e) {
                articleLogWriter.println("Error while loading the article: ");
                e.printStackTrace(articleLogWriter);

                if (m_pm.currentTransaction().isActive())
                    m_pm.currentTransaction().rollback();
                System.out.print("FAIL ("+toc()+")");
            }
        }

        // Closing flushes the BufferedWriter into the StringWriter; reading the string first could
        // lose buffered text.
        articleLogWriter.close();
        String articleLog = strWriter.toString();

        boolean hasWarn = false;
        // An empty log means a clean load, so a log file left by an earlier run is deleted. A
        // non-empty log is written out and flags the article as having warnings.
        if (articleLog.equals("")) {
            File lf = m_loadLogSet.toFile(articleFileId);
            if (lf.exists()) {
                if (lf.delete()) {
                    System.out.print(", DL: OK");
                } else {
                    System.out.print(", DL: FAIL");
                }
            }
        } else {
            hasWarn = true;
            System.out.print(", WL: ");
            tic();

            try {
                // The target directory is created before the FileWriter opens the file.
                m_loadLogSet.ensureDir(articleFileId);
                FileWriter fw=new FileWriter(m_loadLogSet.toFile(articleFileId));
                try {
                    fw.write(articleLog);
                } finally {
                    fw.close();
                }
                System.out.print("OK ("+toc()+")");
            } catch (Exception wle) {
                System.out.print("FAIL ("+toc()+")");
                System.out.println("Error while writing log file: ");
                wle.printStackTrace(System.out);
            }
        }

        Date e=new Date();
        // Whole seconds, truncated: 1999 ms prints as 1 sec.
        long seconds=(e.getTime()-b.getTime())/1000;

        // An article loaded with warnings counts in both n_loaded and n_loadedWithWarn.
        if (loaded) {
            m_stats.n_loaded += 1;
            if (hasWarn)
                m_stats.n_loadedWithWarn += 1;
        } else
            m_stats.n_failed++;
        System.out.println(" - "+(loaded?"OK":"FAILED")+" "+seconds+" sec");
        return loaded;
    }


    /**
     * Created by run; loadArticle updates it on every path, so it must not be called before run.
     */
    Stats m_stats = null;

    /**
     * Directories default to "source", "interpreter" and "loadLog". Only interpreter IDs drive the
     * loop, so an article without a source file fails at the PA stage.
     */
    void run(Properties config, String[] spec) throws Exception {
        m_sourceSet =      new ArticleFileSet(config.getProperty("sourceDir", "source"), ".ant");
        m_interpreterSet = new ArticleFileSet(config.getProperty("interpreterDir", "interpreter"), ".interpreter.xml");
        m_loadLogSet =     new ArticleFileSet(config.getProperty("loadlogDir", "loadLog"), ".loadlog.txt");

        System.out.println("Running with specification: "+Arrays.toString(spec));
        FileSetBuilder bldr=FileSetBuilder.getFileSetBuilder(spec);
        bldr.build(m_interpreterSet);
        bldr.build(m_sourceSet);

        Date b=new Date();
        int n=0;
        m_stats = new Stats();

        int nLoaded=0;

        Iterator iterator = m_interpreterSet.getArticleFileIDs();
        while (iterator.hasNext()) {
            ArticleFileID articleFileId=(ArticleFileID)iterator.next();
            loadArticle(n, articleFileId);
            n++;
        }


        Date e=new Date();
        System.out.println("Total Time: "+((e.getTime()-b.getTime())/1000)+" seconds");

        m_stats.dump();
    }

    public ImportArticles(PersistenceFactory persistenceFactory) throws Exception {
        m_documentBuilderFactory = DocumentBuilderFactory.newInstance();
        System.out.println("Document builder factory class: "+m_documentBuilderFactory.getClass());
        m_documentBuilder        = m_documentBuilderFactory.newDocumentBuilder();

        m_persistenceFactory     = persistenceFactory;
        m_pm                     = m_persistenceFactory.getPersistenceManager();
        // articleClass is resolved lazily on first use and cached in the static field.
        m_isLoadedQuery=
            m_pm.newQuery(m_pm.getExtent(articleClass==null?(articleClass=classForName("belsalor.belsalor60test.object_model.Article")):articleClass, false),
                          "(journal == journalp) && (volume == volumep) && (issue == issuep) && (page == pagep)");
        m_isLoadedQuery.declareParameters("String journalp, String volumep, String issuep, String pagep");


        TransformerFactory tfactory= TransformerFactory.newInstance();
        System.err.println("The transformer factory class is: "+tfactory.getClass().getName());
        // The stylesheet is read from the system class path and compiled into a reusable
        // transformer; the stream is closed once templates are built.
        InputStream stream = ClassLoader.getSystemResourceAsStream("preproc.xsl");
        Templates template = tfactory.newTemplates(new StreamSource(stream));
        stream.close();
        m_preProcTransformer = template.newTransformer();
    }

    /**
     * Reads loader.properties from the working directory; the stream is closed even if parsing
     * fails.
     */
    static Properties loadProperties() throws Exception {
        Properties props=new Properties();
        FileInputStream in=new FileInputStream("loader.properties");
        try {
            props.load(in);
        } finally {
            in.close();
        }
        return props;
    }

    /**
     * Run totals. Every article goes to exactly one of preloaded, loaded or failed, and warnings
     * are a subset of loaded.
     */
    static class Stats {
        int n_loaded;
        int n_loadedWithWarn;
        int n_preLoaded;
        int n_failed;

        void dump()
        {
            System.out.println("The number of loaded articles is: "+this.n_loaded);
            System.out.println("\t"+this.n_loadedWithWarn+" of them have minor problems (WARNINGS)");
            System.out.println("The number of articles that were found already laoded is: "+this.n_preLoaded);
            System.out.println("The number of articles that failed to load is: "+this.n_failed);
        }
    }

    public static void main(String[] args) throws Exception {
        ImportArticles importer=new ImportArticles(new PersistenceFactory());

        String[] selection;
        // With no arguments the spec is "*", passed to FileSetBuilder.
        if (args.length==0) selection = new String[]{"*"};
        else                selection=args;
        importer.run(loadProperties(), selection);
    }

    static Class articleClass;
    /**
     * Turns the checked ClassNotFoundException into an Error so it can be called inside
     * field-initialising expressions.
     */
    static Class classForName(String className) {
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
