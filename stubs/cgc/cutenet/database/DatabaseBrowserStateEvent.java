/*
 * Stand-in for CuteNet's cgc.cutenet.database.DatabaseBrowserStateEvent (CuteNet cannot be had):
 * tells listeners what happened to the browser; the plug-in reads the action as 1 = the node list
 * changed, 2 = the browser is going away.
 */
package cgc.cutenet.database;

import cgc.cutenet.util.event.Event;

public class DatabaseBrowserStateEvent extends Event {
    public static final int NODES_CHANGED = 1;
    public static final int BROWSER_CLOSED = 2;

    private int m_action;

    public DatabaseBrowserStateEvent(Object source, int action) {
        super(source);
        m_action = action;
    }

    public int getAction() {
        return m_action;
    }
}
