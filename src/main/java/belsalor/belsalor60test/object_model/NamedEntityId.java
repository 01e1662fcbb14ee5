/*
 * Holds the long oid that identifies a NamedEntity and converts it to and from its decimal string
 * form, so that toString output fed back to the String constructor gives an equal id.
 */
package belsalor.belsalor60test.object_model;

import java.io.Serializable;

public
class NamedEntityId implements Serializable {
    public long oid;
    static Class namedEntityClass;

    public NamedEntityId() {
    }

    public NamedEntityId(String s) {
        fromString(s);
    }

    public String toString() {
        return String.valueOf(oid);
    }

    public int hashCode() {
        // Folds the high 32 bits into the low: for oid 0x100000005, high word 1 XOR low word 5
        // gives 4.
        return (int) (oid ^ (oid >>> 32));
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires an exact class match, so an instance of a subclass never equals this one.
        if ((obj == null) || (obj.getClass() != getClass())) {
            return false;
        }
        NamedEntityId o = (NamedEntityId) obj;
        return oid == o.oid;
    }

    private void fromString(String s) {
        oid = Long.parseLong(s);
    }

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
        // Class.forName initializes NamedEntity, so its static block registers it with
        // JDOImplHelper whenever this id class loads.
        c = (namedEntityClass == null) ? (namedEntityClass = loadClass("belsalor.belsalor60test.object_model.NamedEntity")) : namedEntityClass;
    }
}
