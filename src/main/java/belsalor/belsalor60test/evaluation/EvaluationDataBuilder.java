/*
 * Packs a list of actions into archive files, each holding a chunk of actions. For each chunk,
 * build writes a graph.xml that lists every upstream and downstream substance once and holds one
 * action element per action. BuildSentenceFile writes each action's supporting sentences into
 * _tmp/sentences. tmpToChunk then runs the jar tool over _tmp to make the .evc file and deletes
 * _tmp. All chunks share the temporary directory, so it is emptied and recreated between chunks.
 */
package belsalor.belsalor60test.evaluation;

import belsalor.belsalor60test.articleDatabase.ArticleURLBuilder;
import belsalor.belsalor60test.processedLog.SentenceDataManager;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.util.HashSet;

import javax.jdo.PersistenceManager;

public class EvaluationDataBuilder
{
    /**
     * A value of -1 means no limit, and build then puts all actions in one chunk.
     */
    int m_chunkSize=-1;
    BuildSentenceFile m_sentenceFileBuilder; // this object does all of the hard work with the sentences
    ArticleURLBuilder m_articleURLBuilder;

    public EvaluationDataBuilder(PersistenceManager pm, SentenceDataManager sentenceDataManager, ArticleURLBuilder articleURLBuilder) throws Exception
    {
        m_articleURLBuilder = articleURLBuilder;
        m_sentenceFileBuilder = new BuildSentenceFile(pm, sentenceDataManager, m_articleURLBuilder);
    }

    public void setChunkSize(int chunkSize)
    {
        m_chunkSize = chunkSize;
    }
    public int getChunkSize()
    {
        return m_chunkSize;
    }


    public void build(EvaluationAction[] actions, String baseDir, String chunkName) throws Exception
    {
        // Process all the text in a temporary directory (baseDir/_tmp)
        prepareDir(baseDir+File.separator+"_tmp", "sentences");

        // With no actions the loop never runs, graphPw stays null and no archive is written.
        int chunkSize = (m_chunkSize==-1)?actions.length:m_chunkSize;

        int an = 0;
        PrintWriter graphPw = null;
        HashSet writtenNames = new HashSet();
        String chunkFileName = "alabala";

        for(int ea=0;ea<actions.length;ea++)
        {
            long actionid = actions[ea].getActionId();
            String upName = actions[ea].getUpstreamName();
            long upId = actions[ea].getUpstreamId();
            String actionType = actions[ea].getActionType();
            String dnName = actions[ea].getDownstreamName();
            long dnId = actions[ea].getDownstreamId();

            // Closes the old, starts the new
            if(an%chunkSize==0)
            {
                // Finish the old chunk, if any
                if(graphPw!=null)
                {
                    graphPw.println("</graph_data>");
                    graphPw.close();

                    tmpToChunk(baseDir+File.separator+"_tmp", chunkFileName);
                }

                // Create the new chunk
                chunkFileName = baseDir+File.separator +(chunkSize==1?("action_"+actionid):(chunkName+"_"+(an/chunkSize))) + ".evc";
                String graphFileName = baseDir+File.separator + "_tmp"+File.separator+"graph.xml";


                // Recreates _tmp and its sentences folder, which tmpToChunk deleted after the
                // previous chunk.
                prepareDir(baseDir+File.separator+"_tmp", "sentences");

                graphPw = new PrintWriter(new BufferedWriter(new FileWriter(graphFileName)));
                graphPw.println("<graph_data>");
                // Cleared so each chunk's graph declares every substance its own actions use,
                // since each archive stands alone.
                writtenNames.clear();

                System.out.println("Chunk "+chunkFileName);

            }

            System.out.println("Action "+an+"("+actionid+")");

            // Add the upstream and downstream names to the graph data, as necessary
            if(!(writtenNames.contains(new Long(upId))))
            {
                // Substances are keyed by id within a chunk, so a second name seen for the same id
                // is not written.
                writtenNames.add(new Long(upId));
                // The name is escaped because it sits inside a single-quoted attribute.
                graphPw.println("\t<substance id='"+upId +"' name='"+encodeXMLChars(upName) +"' type='geneorprotein'/>");
            }
            if(!(writtenNames.contains(new Long(dnId))))
            {
                writtenNames.add(new Long(dnId));
                graphPw.println("\t<substance id='"+dnId +"' name='"+encodeXMLChars(dnName) +"' type='geneorprotein'/>");
            }

            // Build the supporting statements for this action
            String sentenceFile = baseDir+File.separator + "_tmp" + File.separator + "sentences" + File.separator + actionid + "_stmts.xml";
            int sntCount = 0;
            {
                long[] amIds = actions[ea].getActionMentionIds();
                System.out.println("\tAMs: "+amIds.length);
                // The returned sentence count becomes the action's sentenceNumber attribute in the
                // graph.
                sntCount = m_sentenceFileBuilder.buildSentenceFile(amIds, sentenceFile,  actionid);
            }

            // Build the action in the graph data
            graphPw.println("\t<action id='"+actionid+"' type='"+actionType+"' upstream='"+upId+"' downstream='"+dnId+"' sentenceNumber='"+sntCount+"'/>");

            // an counts the actions processed and drives the chunk boundary test at the top of the
            // loop.
            an++;
        }

        // Close the last chunk
        if(graphPw!=null)
        {
            // The last chunk is closed here because the boundary test only closes a chunk when the
            // next one starts.
            graphPw.println("</graph_data>");
            graphPw.close();

            tmpToChunk(baseDir+File.separator+"_tmp", chunkFileName);
        }
    }


    /**
     * Inside the archive, graph.xml and the sentences folder sit at the root, because -C changes
     * into tmpDir before each one is added.
     */
    void tmpToChunk(String tmpDir, String chunkFile) throws Exception
    {
        // This string is only logged; the command itself runs from the argument array.
        String command = "jar cf "+chunkFile+" -C "+tmpDir +" graph.xml -C "+tmpDir+ " sentences";
        System.out.println("Excecuting: |"+command+"|");
        // Pass the arguments separately so paths with spaces stay whole
        Process proc = Runtime.getRuntime().exec(new String[] {"jar", "cf", chunkFile, "-C", tmpDir, "graph.xml", "-C", tmpDir, "sentences"});
        // A non-zero exit code throws before the temporary directory is deleted, so its content
        // stays on disk.
        int rcode = proc.waitFor();
        if(rcode!=0)
            throw new Exception("Error in jar command. Error code: "+rcode);

        // Now delete the temp content
        File tmpDirFile = new File(tmpDir);
        rm_rf(tmpDirFile);
    }

    private void rm_rf(File f)
    {
        // Children are removed first because File.delete fails on a directory that still has
        // entries.
        if(f.isDirectory())
        {
            File[] ch = f.listFiles();
            for(int i=0;i<ch.length;i++)
                rm_rf(ch[i]);
        }
        f.delete();
    }

    /**
     * Escapes the five predefined XML entities. For example, "A&B's" becomes "A&amp;B&apos;s".
     */
    static String encodeXMLChars(String s)
    {
        StringBuffer result = new StringBuffer();
        char chrs[] = s.toCharArray();
        int i,len;

        len = chrs.length;
        for(i=0;i<len;i++)
        {
            char c = chrs[i];
            switch(c)
            {
                case '&':
                    result.append("&amp;");
                    break;
                case '"':
                    result.append("&quot;");
                    break;
                // Single quotes are escaped because build puts the result inside single-quoted
                // attributes.
                case '\'':
                    result.append("&apos;");
                    break;
                case '>':
                    result.append("&gt;");
                    break;
                case '<':
                    result.append("&lt;");
                    break;
                default:
                    result.append(c);
            }
        }

        return result.toString();
    }    

    private void prepareDir(String graphDir, String sentenceDir) throws Exception
    {
        // Prepare the directories
        File gf = new File(graphDir);
        // An existing directory is accepted. graphDir is made with mkdir, so its parent must
        // already exist, while the sentence folder uses mkdirs.
        if((!gf.isDirectory()) && (!(gf.mkdir())))
            throw new Exception("Can't create graphDir");

        // A null sentenceDir creates only graphDir.
        if(sentenceDir==null)
            return;

        File sf = new File(graphDir+ File.separator + sentenceDir);
        if((!sf.isDirectory()) && (!(sf.mkdirs())))
            throw new Exception("Can't create sentenceDir");
    }

    


}
