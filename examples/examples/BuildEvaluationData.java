package examples;

import belsalor.belsalor60test.commandLine.PMFactory;
import belsalor.belsalor60test.evaluation.EvaluationAction;
import belsalor.belsalor60test.evaluation.EvaluationDataBuilder;
import belsalor.belsalor60test.object_model.Action;
import belsalor.belsalor60test.object_model.ActionId;
import belsalor.belsalor60test.object_model.ActionMention;

import java.io.File;
import java.util.Iterator;

import javax.jdo.PersistenceManager;

/**
 * Library example: builds the evaluation data (.evc chunks) of the stored actions whose ids are
 * given, as a caller of the evaluation builder does.
 * Usage: BuildEvaluationData BASEDIR CHUNKNAME ACTIONID... (-DchunkSize=N to split the chunks)
 */
public class BuildEvaluationData {

    // the caller's side of the library: one stored Action seen as an EvaluationAction
    public static EvaluationAction toEvaluationAction(final Action a) {
        return new EvaluationAction() {
            public long getActionId() { return a.getActionId(); }
            public String getActionType() { return a.getActionType(); }
            public String getUpstreamName() { return a.getUpstream().getName(); }
            public long getUpstreamId() { return a.getUpstream().getNameId(); }
            public String getDownstreamName() { return a.getDownstream().getName(); }
            public long getDownstreamId() { return a.getDownstream().getNameId(); }
            public long[] getActionMentionIds() {
                long[] ids = new long[a.getActionMentions().size()];
                int i = 0;
                for (Iterator it = a.getActionMentions().iterator(); it.hasNext(); )
                    ids[i++] = ((ActionMention) it.next()).getActionMentionId();
                return ids;
            }
        };
    }

    public static void main(String[] args) throws Exception {
        if (args.length < 3) {
            System.out.println("Usage: BuildEvaluationData BASEDIR CHUNKNAME ACTIONID...");
            System.exit(1);
        }
        PersistenceManager pm = PMFactory.getPersistenceManager();
        EvaluationAction[] actions = new EvaluationAction[args.length - 2];
        for (int i = 2; i < args.length; i++)
            actions[i - 2] = toEvaluationAction((Action) pm.getObjectById(new ActionId(args[i]), true));

        // the builder makes its folders under BASEDIR, which must be there
        new File(args[0]).mkdirs();
        EvaluationDataBuilder builder = PMFactory.getEvaluationDataBuilder();
        if (System.getProperty("chunkSize") != null)
            builder.setChunkSize(Integer.parseInt(System.getProperty("chunkSize")));
        builder.build(actions, args[0], args[1]);
        System.out.println("Built the evaluation data of " + actions.length + " actions in " + args[0]);
    }
}
