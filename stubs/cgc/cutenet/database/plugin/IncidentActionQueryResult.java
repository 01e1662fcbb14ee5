/*
 * Stand-in for CuteNet's cgc.cutenet.database.plugin.IncidentActionQueryResult (CuteNet cannot be
 * had): one edge found next to a node; out tells whether it leaves the node.
 */
package cgc.cutenet.database.plugin;

import cgc.cutenet.database.view.DBId;

public class IncidentActionQueryResult {
    public DBId edgeDbid;
    public DBId[] nodeDbids;
    public boolean out;
}
