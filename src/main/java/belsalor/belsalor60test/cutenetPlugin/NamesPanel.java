/*
 * Lists a collection of Name objects in a five-column sortable table: id, name and three action
 * counts. setData copies the collection into m_currentNames and wraps a model over it in
 * m_tableSorter. The table, the model and the mouse listener all read these two fields. A
 * double-click on a row maps the clicked view row back to a model index and opens a separate
 * non-modal dialog holding a NamePanel for that Name.
 */
package belsalor.belsalor60test.cutenetPlugin;

import belsalor.belsalor60test.object_model.Name;
import belsalor.swing.TableSorter;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Collection;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;

public class NamesPanel extends JPanel
{
    BorderLayout borderLayout1 = new BorderLayout();
    JScrollPane jScrollPane1 = new JScrollPane();
    JTable m_namesTable = new JTable();
    /**
     * Kept as a field so the click handler can turn the sorted view rows back into indexes into
     * m_currentNames.
     */
    TableSorter m_tableSorter;
    Vector m_currentNames;

    public NamesPanel()
    {
        try
        {
            jbInit();
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }

    /**
     * As in NamePanel, a failure in jbInit is printed and setData still runs with the given
     * collection.
     */
    public NamesPanel(Collection col)
    {
        try
        {
            jbInit();
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
        setData(col);
    }

    /**
     * Copies the collection into a new Vector so the row order and count no longer depend on the
     * caller's collection. An empty collection gives an empty table.
     */
    void setData(Collection col)
    {
        m_currentNames = new Vector();
        for(Iterator i = col.iterator(); i.hasNext();)
        {
            m_currentNames.add(i.next());
        }

        m_tableSorter = new TableSorter(new AbstractTableModel()
        {

            public int getColumnCount()
            {
                return 5;
            }

            public int getRowCount()
            {
                return m_currentNames.size();
            }

            // The default case returns Object for unknown columns. Cases 2 to 4 break out to
            // return Integer, so the count columns sort and render as numbers, and column 1 is
            // reported as String.
            public Class getColumnClass(int col)
            {
                switch(col)
                {
                default:
                    return Object.class;

                case 0:
                    return Long.class;

                case 1:
                    return String.class;

                case 2:
                case 3:
                case 4:
                    break;
                }
                return Integer.class;
            }

            public Object getValueAt(int row, int col)
            {
                // row is a model index, because the sorter translates view positions before
                // calling the model.
                Name n = (Name)m_currentNames.elementAt(row);
                switch(col)
                {
                case 0:
                    return new Long(n.getNameId());

                case 1:
                    return n.getName();

                case 2:
                    return new Integer(n.getToActionsCount());

                case 3:
                    return new Integer(n.getFromActionsCount());

                case 4:
                    return new Integer(n.getActionsCount());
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
                    return "Name";

                case 2:
                    return "To Actions Count";

                case 3:
                    return "From Actions Count";

                case 4:
                    return "Actions Count";
                }
                return "GGGG";
            }

        }
);
        m_namesTable.setModel(m_tableSorter);
        m_tableSorter.setTableHeader(m_namesTable.getTableHeader());
        m_namesTable.addMouseListener(new MouseAdapter()
        {

            public void mouseClicked(MouseEvent e)
            {
                // rowAtPoint returns -1 for a click below the last row, which the check below
                // ignores.
                int row = m_namesTable.rowAtPoint(e.getPoint());
                if(row < 0)
                    return;
                // Single clicks pass through for normal selection; only the second click of a
                // double-click opens details.
                if(e.getClickCount() == 2)
                {
                    // After sorting, view row 0 may hold model row 4, so modelIndex converts the
                    // row first. Without it the dialog would show the wrong Name.
                    Name name = (Name)m_currentNames.get(m_tableSorter.modelIndex(row));
                    // The cast picks the Frame overload for a dialog with no owner. false makes it
                    // non-modal, so several detail dialogs can stay open beside the list.
                    JDialog dialog = new JDialog((Frame)null, false);
                    NamePanel aPanel = new NamePanel(name);
                    dialog.getContentPane().add(aPanel);
                    // pack sizes the dialog to the NamePanel's preferred size before it is shown.
                    dialog.pack();
                    dialog.show();
                }
            }

        }
);
    }

    void jbInit() throws Exception
    {
        // Table-only layout: the scroll pane fills the whole panel, and its viewport gets the
        // table so the header scrolls with it.
        setLayout(borderLayout1);
        add(jScrollPane1, BorderLayout.CENTER);
        jScrollPane1.getViewport().add(m_namesTable, null);
    }
}
