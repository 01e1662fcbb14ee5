/*
 * Converts marked-up sentence XML into text. The constructor builds three things once: an XSLT
 * transformer compiled from the classpath resource /toHtml.xsl, an identity transformer that
 * writes ASCII, and an XML parser with external entities turned off. Both transform overloads
 * first store the upstream and downstream terms in ImportantTermXSLTExt's static fields. They then
 * run the stylesheet over a DOM element or a parsed string and return the output as a string.
 * toText copies an element as it is. Failures at run time are logged and returned as a message
 * string instead of being thrown, and failures while building end the process.
 */
package belsalor.belsalor60test.processedLog;

import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.io.StringWriter;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Templates;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

import org.apache.log4j.Logger;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.xml.sax.InputSource;

/**
 * Translate the given DOM element that repesents a sentence XML into an HTML snippet.
 * 
 */
public class ToHtml
    {
    /**
     * One logger for the whole class; at debug level it records the factory class and every text
     * it produces.
     */
    static Logger _logger = Logger.getLogger (ToHtml.class.getName());

    /**
     * Stylesheet transformer, shared by both transform overloads.
     */
    Transformer m_trans;
    /**
     * Has no stylesheet, so it copies its input unchanged; only toText uses it.
     */
    Transformer m_identityTrans;
    DocumentBuilder m_documentBuilder;
    
    public                          ToHtml                          ()
        {
        // Get a factory for creating XSL transformers
        TransformerFactory tfactory = TransformerFactory.newInstance();

        _logger.debug ("The transformer factory class is: " + tfactory.getClass().getName());
        
        // Obtain a StreamSource for the stylesheet
        InputStream stream = getClass ().getResourceAsStream("/toHtml.xsl");
        
        // The finally block closes the stylesheet stream whether compiling succeeds or fails.
        try
            {
            //  Compile it to an efficient internal format for transformations.
            Templates template = tfactory.newTemplates(new StreamSource (stream));
        
            //  Create a transformer for this stylesheet.
            m_trans = template.newTransformer();
            m_identityTrans = tfactory.newTransformer();
            // Only the identity output is written in ASCII; the stylesheet's output encoding is
            // left to the stylesheet.
            m_identityTrans.setOutputProperty (OutputKeys.ENCODING, "ASCII");
            }
        catch (TransformerConfigurationException tce)
            {
            _logger.error ("Can't build the transformer", tce);
            // If the stylesheet fails to compile, the process ends with status 1 instead of
            // leaving m_trans null.
            System.exit (1);
            }
        finally
            {
            // the compiled stylesheet no longer needs its source
            try { stream.close (); } catch (IOException ioe) { }
            }
        
        try
            {
            DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance ();
            //  Do not resolve external entities in the parsed sentences.
            dbf.setFeature ("http://xml.org/sax/features/external-general-entities", false);
            dbf.setFeature ("http://xml.org/sax/features/external-parameter-entities", false);
            m_documentBuilder = dbf.newDocumentBuilder (); 
            }
        catch (ParserConfigurationException pce)
            {
            _logger.error ("Can't build the transformer", pce);
            // The parser uses the same exit path, with the same log message as a transformer
            // failure.
            System.exit (1);
            }
        }
    
    public String                   transform                       (Element markedUpSentenceE,
                                            String upstreamTerm, String downstreamTerm)
        {
        // The terms go into static fields, which ImportantTermXSLTExt.isImportant compares
        // case-insensitively. They must be set before the transform runs. They keep their values
        // until the next call, and every ToHtml instance shares them.
        ImportantTermXSLTExt.upstreamTerm = upstreamTerm;
        ImportantTermXSLTExt.downstreamTerm = downstreamTerm;
        
        StringWriter strwriter = new StringWriter();
        
        String htmlText = null;
        try
            {
            // The element itself is the source, so the stylesheet matches from that element, and
            // its output builds up in strwriter.
            m_trans.transform(new DOMSource (markedUpSentenceE), new StreamResult(strwriter));
            htmlText = strwriter.toString ();
            }
        catch (TransformerException te)             
            {
            // The caller gets this fixed text in place of HTML, so no exception reaches it.
            htmlText = "Can't show the sentnces!";
            _logger.error ("Can't transform the sentences: ", te);
            }
        
        // The pipes mark the edges of the text, so leading and trailing whitespace shows in the
        // log.
        _logger.debug ("The html text is: |" + htmlText + "|");
        return htmlText;
        }
    
    /**
     * Serialize the xml-formatted sentence into an ASCII-encoded string, using an
     * identity transformation.
     * 
     * @param markedUpSentenceE     XML DOM of the sentencce
     * @return the serialized sentence, or an error message if it can't be serialized
     */
    public String                   toText                          (Element markedUpSentenceE)
        {   
        StringWriter strwriter = new StringWriter();
        
        String text = null;
        try
            {
            // The output uses the ASCII encoding set in the constructor.
            m_identityTrans.transform(new DOMSource (markedUpSentenceE), new StreamResult(strwriter));
            text = strwriter.toString ();
            }
        catch (TransformerException te)             
            {
            text = "Can't show the sentnces!";
            _logger.error ("Can't transform the sentences: ", te);
            }
        
        _logger.debug ("The html text is: |" + text + "|");
        return text;
        }
    
    /**
     * Parses sentenceAsTmlStr into a whole Document and applies the same stylesheet from the
     * document root rather than from an element.
     */
    public String                   transform                       (String sentenceAsTmlStr,
                                            String upstreamTerm, String downstreamTerm)
        {
        //  Parse the text sentnece into a DOM
        Document doc = null;

        try
            {
            // Any exception here, such as malformed XML or a null string, returns a message
            // holding the input and the exception text.
            doc = m_documentBuilder.parse (
                new InputSource (new StringReader (sentenceAsTmlStr)));
            }
        catch (Exception e)
            {
            return "Can't parse the sentence |" + sentenceAsTmlStr + "| because " + e; 
            }

        // The terms are set only after a successful parse; a parse failure leaves the previous
        // call's terms in place.
        ImportantTermXSLTExt.upstreamTerm = upstreamTerm;
        ImportantTermXSLTExt.downstreamTerm = downstreamTerm;
        
        StringWriter strwriter = new StringWriter();
        
        String htmlText = null;
        try
            {
            m_trans.transform(new DOMSource (doc), new StreamResult(strwriter));
            htmlText = strwriter.toString ();
            }
        catch (TransformerException te)             
            {
            htmlText = "Can't show the sentnces!";
            _logger.error ("Can't transform the sentences: ", te);
            }
        
        _logger.debug ("The html text is: |" + htmlText + "|");
        
        return htmlText;
        }
    
    }
