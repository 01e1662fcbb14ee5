package belsalor.belsalor60test.processedLog;

public class ImportantTermXSLTExt
    {
    /**
     * Set by ToHtml.transform just before each transformation. These are static, so all instances
     * share the last terms set.
     */
    static String upstreamTerm;
    static String downstreamTerm;
    /**
     * Check if the given term is either an upstream or a downstream term of the event we are 
     * displaying. This is an auxiliary function for ToHtml's XSLT template.
     * 
     * @param newTerm   a term to check if it's important for our case.
     * @return  true is the given term is important
     */
    public boolean isImportant (String newTerm)
        {
        // Matching ignores case. A null newTerm throws NullPointerException.
        return (newTerm.compareToIgnoreCase (upstreamTerm) == 0) ||
               (newTerm.compareToIgnoreCase (downstreamTerm) == 0);
        }
    }
