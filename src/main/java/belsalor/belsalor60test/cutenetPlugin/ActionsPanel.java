package belsalor.belsalor60test.cutenetPlugin;

import belsalor.belsalor60test.object_model.Action;
import belsalor.swing.TableSorter;

import java.awt.BorderLayout;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;

/**
 * Table listing the actions of the selected edges. A double-click on a row opens a
 * SentencesDialog with the sentences behind that action.
 */
public class ActionsPanel extends JPanel
{
    BorderLayout borderLayout1 = new BorderLayout();
    JScrollPane jScrollPane1 = new JScrollPane();
    JTable m_actionsTable = new JTable();
    TableSorter m_tableSorter;
    ArrayList m_actions;

    /**
     * Every element must be an Action.
     */
    public ActionsPanel(ArrayList actions)
    {
        try
        {
            jbInit();
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
        setData(actions);
    }

    void setData(ArrayList actions)
    {
        m_actions = actions;

        m_tableSorter = new TableSorter(new AbstractTableModel()
        {
            // Column indices 0..5 must agree across getColumnClass, getValueAt and
            // getColumnName.
            public int getColumnCount()
            {
                return 6;
            }

            public int getRowCount()
            {
                return m_actions.size();
            }

            // The classes match the values, so ids and counts show and sort as numbers.
            public Class getColumnClass(int col)
            {
                switch(col)
                {
                case 0:
                    return Long.class;
                case 1:
                case 2:
                case 3:
                    return String.class;
                case 4:
                case 5:
                    return Integer.class;
                }
                return Object.class;
            }

            public Object getValueAt(int row, int col)
            {
                Action a = (Action)m_actions.get(row);
                switch(col)
                {
                case 0:
                    return new Long(a.getActionId());
                case 1:
                    return a.getUpstream().getName();
                case 2:
                    return a.getActionType();
                case 3:
                    return a.getDownstream().getName();
                case 4:
                    return new Integer(a.getActionMentionCount());
                case 5:
                    return new Integer(a.getArticleCount());
                }
                return "GGGG";
            }

            public String getColumnName(int column)
            {
                switch(column)
                {
                case 0:
                    return "Id";
                case 1:
                    return "Upstream";
                case 2:
                    return "Action Type";
                case 3:
                    return "Downstream";
                case 4:
                    return "Mentions Count";
                case 5:
                    return "Articles Count";
                }
                return "GGGG";
            }
        });
        m_actionsTable.setModel(m_tableSorter);
        m_tableSorter.setTableHeader(m_actionsTable.getTableHeader());
        m_actionsTable.addMouseListener(new MouseAdapter()
        {
            public void mouseClicked(MouseEvent e)
            {
                int row = m_actionsTable.rowAtPoint(e.getPoint());
                // a click below the last row gives -1
                if(row < 0)
                    return;
                if(e.getClickCount() == 2)
                {
                    // m_actions is in model order, so the sorted view row is mapped back first
                    Action action = (Action)m_actions.get(m_tableSorter.modelIndex(row));
                    // not modal, so several actions' sentences can be open beside the graph
                    SentencesDialog dialog = new SentencesDialog(action);
                    dialog.show();
                }
            }
        });
    }

    void jbInit() throws Exception
    {
        setLayout(borderLayout1);
        add(jScrollPane1, BorderLayout.CENTER);
        jScrollPane1.getViewport().add(m_actionsTable, null);
    }
}
