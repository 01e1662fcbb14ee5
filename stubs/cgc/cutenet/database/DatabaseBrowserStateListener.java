/*
 * Stand-in for CuteNet's cgc.cutenet.database.DatabaseBrowserStateListener (CuteNet cannot be
 * had): the browser hands every state event to eventFired; the listener sorts them out itself.
 */
package cgc.cutenet.database;

import cgc.cutenet.util.event.Event;

public interface DatabaseBrowserStateListener {
    void eventFired(Event e);
}
