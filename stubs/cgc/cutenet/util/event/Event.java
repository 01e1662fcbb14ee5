/*
 * Stand-in for CuteNet's cgc.cutenet.util.event.Event (CuteNet cannot be had): the base of the
 * events the host hands to its listeners; it only remembers who sent it.
 */
package cgc.cutenet.util.event;

public class Event {
    private Object m_source;

    public Event(Object source) {
        m_source = source;
    }
}
