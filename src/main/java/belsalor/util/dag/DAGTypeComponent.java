package belsalor.util.dag;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.swing.DefaultListModel;
import javax.swing.JCheckBox;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;

/**
 * Lists the values of a DAG type with their counts, children indented under their parents, for
 * the user to pick any number of them. The "Hierarchical" box tells the caller whether a picked
 * value should also stand for the values below it; this component only reports it.
 */
public class DAGTypeComponent extends JPanel
{
    private static final String INDENT = "    ";

    BorderLayout borderLayout1 = new BorderLayout();
    JScrollPane jScrollPane1 = new JScrollPane();
    JList m_valueList = new JList();
    JCheckBox m_hierarchicalCheckBox = new JCheckBox();
    DefaultListModel m_listModel = new DefaultListModel();
    /** The value id (Integer) shown on each list row. */
    ArrayList m_rowIds = new ArrayList();

    public DAGTypeComponent()
    {
        try
        {
            jbInit();
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
        }
    }

    /**
     * Shows the values of the given type and drops the old selection.
     * @param counts value name -> Number; values missing from it show 0
     */
    public void setDAG(DAGType dag, Map counts)
    {
        m_listModel.clear();
        m_rowIds.clear();
        int[] roots = dag.getRootValueIds();
        for(int i = 0; i < roots.length; i++)
            addRows(dag, counts, roots[i], 0);
    }

    private void addRows(DAGType dag, Map counts, int id, int depth)
    {
        StringBuffer sb = new StringBuffer();
        for(int i = 0; i < depth; i++)
            sb.append(INDENT);
        String name = dag.getValueName(id);
        Number n = counts == null ? null : (Number)counts.get(name);
        sb.append(name + " (" + (n == null ? 0 : n.intValue()) + ")");
        m_listModel.addElement(sb.toString());
        m_rowIds.add(new Integer(id));
        // a value with several parents gets a row under each
        int[] children = dag.getValueChildren(id);
        for(int i = 0; i < children.length; i++)
            addRows(dag, counts, children[i], depth + 1);
    }

    /**
     * The ids of the selected values, each once, in list order; empty when none is selected.
     */
    public int[] getSelectedValueIds()
    {
        int[] rows = m_valueList.getSelectedIndices();
        ArrayList ids = new ArrayList();
        Set seen = new HashSet();
        for(int i = 0; i < rows.length; i++)
        {
            Integer id = (Integer)m_rowIds.get(rows[i]);
            if(seen.add(id))
                ids.add(id);
        }
        int[] r = new int[ids.size()];
        for(int i = 0; i < r.length; i++)
            r[i] = ((Integer)ids.get(i)).intValue();
        return r;
    }

    public boolean isHierarchical()
    {
        return m_hierarchicalCheckBox.isSelected();
    }

    void jbInit() throws Exception
    {
        setLayout(borderLayout1);
        m_valueList.setModel(m_listModel);
        m_valueList.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
        m_hierarchicalCheckBox.setText("Hierarchical");
        jScrollPane1.setPreferredSize(new Dimension(200, 150));
        add(jScrollPane1, BorderLayout.CENTER);
        add(m_hierarchicalCheckBox, BorderLayout.SOUTH);
        jScrollPane1.getViewport().add(m_valueList, null);
    }
}
