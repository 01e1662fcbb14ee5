/*
 * Stand-in for Kodo's kodo.runtime.SequenceGenerator (Kodo cannot be had): hands out the
 * primary keys of one persistent class hierarchy, counting up from one plus the largest key
 * that is stored, which it reads once through the given PersistenceManager.
 */
package kodo.runtime;

import java.util.Collection;
import java.util.Iterator;

import javax.jdo.PersistenceManager;
import javax.jdo.Query;

public class SequenceGenerator {
    private PersistenceManager m_pm;
    private Class m_class;
    private String m_keyField;
    private long m_next = -1;

    SequenceGenerator(PersistenceManager pm, Class c, String keyField) {
        m_pm = pm;
        m_class = c;
        m_keyField = keyField;
    }

    public synchronized Number getNext() {
        if (m_next < 0) {
            // the extent holds the subclasses, which share the key
            Query q = m_pm.newQuery(m_class);
            q.setResult("max(" + m_keyField + ")");
            Object max = q.execute();
            if (max instanceof Collection) {
                Iterator it = ((Collection) max).iterator();
                max = it.hasNext() ? it.next() : null;
            }
            q.closeAll();
            m_next = (max == null) ? 1 : ((Number) max).longValue() + 1;
        }
        return new Long(m_next++);
    }
}
