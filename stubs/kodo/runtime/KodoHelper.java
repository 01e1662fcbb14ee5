/*
 * Stand-in for Kodo's kodo.runtime.KodoHelper (Kodo cannot be had): gives the sequence of a
 * persistent class, one per class hierarchy and per factory, so that every generator of one
 * program keeps counting up where the last one stopped.
 */
package kodo.runtime;

import java.util.HashMap;
import java.util.Map;

import javax.jdo.PersistenceManager;
import javax.jdo.metadata.MemberMetadata;
import javax.jdo.metadata.TypeMetadata;
import javax.jdo.spi.PersistenceCapable;

public class KodoHelper {
    private static Map m_generators = new HashMap();

    public static synchronized SequenceGenerator getSequenceGenerator(PersistenceManager pm, Class c) {
        // the top persistent class holds the key field and names the shared sequence
        while (PersistenceCapable.class.isAssignableFrom(c.getSuperclass()))
            c = c.getSuperclass();
        Object key = pm.getPersistenceManagerFactory().hashCode() + ":" + c.getName();
        SequenceGenerator gen = (SequenceGenerator) m_generators.get(key);
        if (gen == null) {
            gen = new SequenceGenerator(pm.getPersistenceManagerFactory().getPersistenceManager(), c, keyField(pm, c));
            m_generators.put(key, gen);
        }
        return gen;
    }

    private static String keyField(PersistenceManager pm, Class c) {
        TypeMetadata md = pm.getPersistenceManagerFactory().getMetadata(c.getName());
        MemberMetadata[] members = md.getMembers();
        for (int i = 0; i < members.length; i++)
            if (Boolean.TRUE.equals(members[i].getPrimaryKey()))
                return members[i].getName();
        throw new IllegalArgumentException("No primary key in " + c.getName());
    }
}
