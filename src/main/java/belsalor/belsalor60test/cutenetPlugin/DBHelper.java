package belsalor.belsalor60test.cutenetPlugin;

import belsalor.belsalor60test.object_model.Action;
import belsalor.belsalor60test.object_model.NamedEntity;
import belsalor.util.dag.DAGType;

import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import javax.jdo.PersistenceManager;
import javax.jdo.Query;

/**
 * Summaries of the stored data that the control panel is built from. Each is read once and then
 * kept: the panel asks for the action type DAG on every incident-action query and must get the
 * same value ids it showed, and it asks for the earliest date on every slider move. Data loaded
 * later is seen by the next database instance.
 */
public class DBHelper
{
    private PersistenceManager m_pm;

    private DAGType m_actionTypeDAG;
    private Map m_actionType2ActionCount;
    private Set m_entityDatabaseIds;
    private Date m_minDate;
    private Date m_maxDate;

    public DBHelper(PersistenceManager pm)
    {
        m_pm = pm;
    }

    /**
     * The distinct action types of the stored actions, in name order. The data holds no links
     * between types, so every type is a root.
     */
    public DAGType getActionTypeDAG()
    {
        if(m_actionTypeDAG == null)
            readActionTypes();
        return m_actionTypeDAG;
    }

    /**
     * Action type (String) -> number of actions of that type (Integer).
     */
    public Map getActionType2ActionCountMap()
    {
        if(m_actionType2ActionCount == null)
            readActionTypes();
        return m_actionType2ActionCount;
    }

    private void readActionTypes()
    {
        DAGType dag = new DAGType();
        Map counts = new HashMap();
        // one row per type: the type and how many actions have it
        Query q = m_pm.newQuery(Action.class);
        q.setResult("actionType, count(this)");
        q.setGrouping("actionType");
        q.setOrdering("actionType ascending");
        try
        {
            Iterator it = ((Collection)q.execute()).iterator();
            while(it.hasNext())
            {
                Object[] row = (Object[])it.next();
                String actionType = (String)row[0];
                dag.addValue(actionType);
                counts.put(actionType, new Integer(((Number)row[1]).intValue()));
            }
        }
        finally
        {
            q.closeAll();
        }
        m_actionTypeDAG = dag;
        m_actionType2ActionCount = counts;
    }

    /**
     * The distinct database ids (Strings) of the named entities, in name order, for the accession
     * number search.
     */
    public Set getEntityDatabaseIds()
    {
        if(m_entityDatabaseIds == null)
        {
            Set ids = new TreeSet();
            Query q = m_pm.newQuery(NamedEntity.class);
            q.setResult("distinct dbId");
            try
            {
                Iterator it = ((Collection)q.execute()).iterator();
                while(it.hasNext())
                    ids.add(it.next());
            }
            finally
            {
                q.closeAll();
            }
            m_entityDatabaseIds = ids;
        }
        return m_entityDatabaseIds;
    }

    /**
     * The earliest action age; today when no action has one, so the date sliders still open.
     */
    public Date getMinDate()
    {
        if(m_minDate == null)
            readDateRange();
        return m_minDate;
    }

    /**
     * The latest action age; today when no action has one.
     */
    public Date getMaxDate()
    {
        if(m_maxDate == null)
            readDateRange();
        return m_maxDate;
    }

    private void readDateRange()
    {
        Query q = m_pm.newQuery(Action.class);
        q.setResult("min(age), max(age)");
        q.setUnique(true);
        Object[] row;
        try
        {
            row = (Object[])q.execute();
        }
        finally
        {
            q.closeAll();
        }
        // min and max skip missing ages, and give null when there is none at all
        if(row == null || row[0] == null || row[1] == null)
        {
            Date now = new Date();
            m_minDate = now;
            m_maxDate = now;
        }
        else
        {
            // the store may hand back a java.sql.Timestamp; keep a plain Date
            m_minDate = new Date(((Date)row[0]).getTime());
            m_maxDate = new Date(((Date)row[1]).getTime());
        }
    }
}
