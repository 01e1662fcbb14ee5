package belsalor.belsalor60test.evaluation;

/**
 * One action between upstream and downstream substances, with its mention ids.
 */
public interface EvaluationAction
{
    public abstract long getActionId();
    public abstract String getActionType();
    public abstract String getUpstreamName();
    public abstract long getUpstreamId();
    public abstract String getDownstreamName();
    public abstract long getDownstreamId();
    public abstract long[] getActionMentionIds() throws Exception;
}
