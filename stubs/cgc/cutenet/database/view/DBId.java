/*
 * Stand-in for CuteNet's cgc.cutenet.database.view.DBId (CuteNet cannot be had): the id of a
 * database object as the host sees it, a name space telling which plug-in and kind of object, and
 * an id within it.
 */
package cgc.cutenet.database.view;

public class DBId {
    private String m_nameSpace;
    private String m_id;

    public DBId(String nameSpace, String id) {
        m_nameSpace = nameSpace;
        m_id = id;
    }

    public String getNameSpace() {
        return m_nameSpace;
    }

    public String getId() {
        return m_id;
    }

    public String toString() {
        return m_nameSpace + "#" + m_id;
    }
}
