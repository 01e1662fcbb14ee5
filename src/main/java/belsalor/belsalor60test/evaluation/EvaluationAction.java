/*
 * Supplies one action's id, type, upstream and downstream names and ids, and supporting mention
 * ids.
 */
package belsalor.belsalor60test.evaluation;

public interface EvaluationAction
{
    public long getActionId();
    public String getActionType();
    public String getUpstreamName();
    public long getUpstreamId();
    public String getDownstreamName();
    public long getDownstreamId();
    public long[] getActionMentionIds() throws Exception;
}
