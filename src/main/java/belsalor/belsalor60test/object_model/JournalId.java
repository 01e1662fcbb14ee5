/*
 * Object id for Journal, keyed by a single text that may be null.
 */
package belsalor.belsalor60test.object_model;

import java.io.Serializable;

/**
 * Single-field object id for Journal; the key is the journal id text itself.
 */
public
class JournalId implements Serializable {
    public String id;
    static Class journalClass;

    public JournalId() {
    }

    public JournalId(String s) {
        id = s;
    }

    public String toString() {
        return id;
    }

    /**
     * Null text hashes to 0, so it agrees with equals, where two null ids are equal.
     */
    public int hashCode() {
        return (id == null) ? 0 : id.hashCode();
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Comparing getClass rather than using instanceof means an object of a subclass never
        // equals a JournalId.
        if ((obj == null) || (obj.getClass() != getClass())) {
            return false;
        }
        JournalId o = (JournalId) obj;
        return (id == null) ? (o.id == null) : id.equals(o.id);
    }

    /**
     * A missing class is rethrown as NoClassDefFoundError, so a failure in the static block stops
     * JournalId from initializing.
     */
    static Class loadClass(String name) {
        try {
            return Class.forName(name);
        }
        catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    static {
        Class c;
        // Loading Journal registers it before any id is used.
        c = ((journalClass == null) ? (journalClass = loadClass("belsalor.belsalor60test.object_model.Journal")) : journalClass);
    }
}
