/*
 * Stand-in for CuteNet's cgc.cutenet.database.DatabaseBrowser (CuteNet cannot be had): keeps the
 * model nodes, each an array of database ids, in a list and tells its state listeners when the
 * list changes. A host may subclass it to draw the nodes.
 */
package cgc.cutenet.database;

import cgc.cutenet.database.view.DBId;

import java.util.ArrayList;
import java.util.Iterator;

public class DatabaseBrowser {
    /** One DBId[] per node, in the order the nodes were added. */
    private ArrayList m_nodes = new ArrayList();
    private ArrayList m_listeners = new ArrayList();

    public DatabaseBrowser() {
    }

    /**
     * Adds a node made of the given ids.
     */
    public void addModelNode(DBId[] dbids) throws DatabaseException {
        m_nodes.add(dbids);
        fireDatabaseBrowserStateEvent(DatabaseBrowserStateEvent.NODES_CHANGED);
    }

    /**
     * Adds the ids to the node at the given index, the index of getViewNodeNames.
     */
    public void addToModelNode(int nodeIndex, DBId[] dbids) throws DatabaseException {
        DBId[] old = (DBId[]) m_nodes.get(nodeIndex);
        DBId[] joined = new DBId[old.length + dbids.length];
        System.arraycopy(old, 0, joined, 0, old.length);
        System.arraycopy(dbids, 0, joined, old.length, dbids.length);
        m_nodes.set(nodeIndex, joined);
        fireDatabaseBrowserStateEvent(DatabaseBrowserStateEvent.NODES_CHANGED);
    }

    /**
     * Returns one name per node, in node order; null when there are no nodes.
     */
    public String[] getViewNodeNames() {
        if (m_nodes.size() == 0) {
            return null;
        }
        String[] names = new String[m_nodes.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = nodeName((DBId[]) m_nodes.get(i));
        }
        return names;
    }

    public void addDatabaseBrowserStateListener(DatabaseBrowserStateListener l) {
        m_listeners.add(l);
    }

    public void removeDatabaseBrowserStateListener(DatabaseBrowserStateListener l) {
        m_listeners.remove(l);
    }

    /**
     * Sends the event to every listener. A host subclass fires BROWSER_CLOSED when it goes away.
     */
    protected void fireDatabaseBrowserStateEvent(int action) {
        DatabaseBrowserStateEvent e = new DatabaseBrowserStateEvent(this, action);
        // a copy, because a listener may remove itself while it is told
        Iterator it = new ArrayList(m_listeners).iterator();
        while (it.hasNext()) {
            ((DatabaseBrowserStateListener) it.next()).eventFired(e);
        }
    }

    /**
     * The name shown for a node: its ids joined by commas. A host that can ask the plug-in for
     * real names overrides this.
     */
    protected String nodeName(DBId[] dbids) {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < dbids.length; i++) {
            if (i > 0) {
                sb.append(", ");
            }
            sb.append(dbids[i].getId());
        }
        return sb.toString();
    }
}
