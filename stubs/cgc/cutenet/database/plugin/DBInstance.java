/*
 * Stand-in for CuteNet's cgc.cutenet.database.plugin.DBInstance (CuteNet cannot be had): one open
 * database of a plug-in, as the host uses it.
 */
package cgc.cutenet.database.plugin;

import cgc.cutenet.database.DatabaseException;
import cgc.cutenet.database.view.DBId;

import javax.swing.JPanel;

public interface DBInstance {
    String getDBInstanceName();

    DBPlugin getDBPlugin();

    String getNodeName(DBId[] dbids) throws DatabaseException;

    IncidentActionQueryResult[] getIncidentActions(DBId[] dbids) throws DatabaseException;

    EdgeVisualAttributes[] getEdgeVisualAttributes(DBId[] dbids) throws DatabaseException;

    JPanel showNode(DBId[] dbids) throws DatabaseException;

    JPanel showEdges(DBId[] dbids) throws DatabaseException;

    JPanel getDBInstanceControllPanel() throws DatabaseException;

    void close() throws DatabaseException;
}
