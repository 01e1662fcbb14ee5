package belsalor.util.dag;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/**
 * A type whose values are named and linked parent to child without cycles, so that a value may
 * stand for itself and everything below it. Values are numbered 0, 1, 2... in the order they are
 * added, and these ids are what the other methods take.
 */
public class DAGType
{
    /** Value names, by id. */
    private ArrayList m_names = new ArrayList();
    /** For each id, an ArrayList of the Integer ids of its direct children. */
    private ArrayList m_children = new ArrayList();
    /** For each id, how many parents it has; values without any are the roots. */
    private ArrayList m_parentCounts = new ArrayList();

    public DAGType()
    {
    }

    /**
     * Adds a value with no links yet and returns its id.
     */
    public int addValue(String name)
    {
        m_names.add(name);
        m_children.add(new ArrayList());
        m_parentCounts.add(new Integer(0));
        return m_names.size() - 1;
    }

    /**
     * Makes child a direct child of parent.
     */
    public void addChild(int parentId, int childId)
    {
        ArrayList children = (ArrayList)m_children.get(parentId);
        Integer child = new Integer(childId);
        if(children.contains(child))
            return;
        children.add(child);
        int count = ((Integer)m_parentCounts.get(childId)).intValue();
        m_parentCounts.set(childId, new Integer(count + 1));
    }

    public String getValueName(int id)
    {
        return (String)m_names.get(id);
    }

    /**
     * The ids of the values that have no parent, in id order.
     */
    public int[] getRootValueIds()
    {
        ArrayList roots = new ArrayList();
        for(int i = 0; i < m_parentCounts.size(); i++)
        {
            if(((Integer)m_parentCounts.get(i)).intValue() == 0)
                roots.add(new Integer(i));
        }
        return toIntArray(roots);
    }

    /**
     * The ids of the direct children of a value, in the order they were linked.
     */
    public int[] getValueChildren(int id)
    {
        return toIntArray((ArrayList)m_children.get(id));
    }

    /**
     * The value itself and all its descendants, each once, the value first.
     */
    public int[] getValueTrcChildren(int id)
    {
        ArrayList found = new ArrayList();
        collect(id, found, new HashSet());
        return toIntArray(found);
    }

    private void collect(int id, ArrayList found, Set seen)
    {
        Integer key = new Integer(id);
        // a value reached along two paths is listed once
        if(!seen.add(key))
            return;
        found.add(key);
        Iterator it = ((ArrayList)m_children.get(id)).iterator();
        while(it.hasNext())
            collect(((Integer)it.next()).intValue(), found, seen);
    }

    private static int[] toIntArray(ArrayList integers)
    {
        int[] r = new int[integers.size()];
        for(int i = 0; i < r.length; i++)
            r[i] = ((Integer)integers.get(i)).intValue();
        return r;
    }
}
