package belsalor.swing;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.Arrays;
import java.util.Comparator;

import javax.swing.table.AbstractTableModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableModel;

/**
 * Shows the rows of another table model sorted by one column. A click on a column header sorts by
 * that column, ascending; another click on the same header reverses the order. Callers that keep
 * their data in model order map a view row back with modelIndex.
 */
public class TableSorter extends AbstractTableModel
{
    private TableModel m_model;
    /** m_viewToModel[viewRow] is the model row; null while unsorted. */
    private Integer[] m_viewToModel;
    private int m_sortColumn = -1;
    private boolean m_ascending = true;
    private MouseListener m_headerListener = new HeaderListener();

    public TableSorter(TableModel model)
    {
        m_model = model;
    }

    /**
     * Listens for clicks on the given header.
     */
    public void setTableHeader(JTableHeader tableHeader)
    {
        // Callers build a new sorter for each search on the same table, so the header may
        // still carry an older sorter's listener, which would sort that sorter instead.
        MouseListener[] old = tableHeader.getMouseListeners();
        for(int i = 0; i < old.length; i++)
        {
            if(old[i] instanceof HeaderListener)
                tableHeader.removeMouseListener(old[i]);
        }
        tableHeader.addMouseListener(m_headerListener);
    }

    /**
     * Returns the row of the wrapped model shown at the given view row.
     */
    public int modelIndex(int viewRow)
    {
        if(m_viewToModel == null)
            return viewRow;
        return m_viewToModel[viewRow].intValue();
    }

    /**
     * Sorts by the given model column; the same column again reverses the order.
     */
    void sortByColumn(int column)
    {
        if(column == m_sortColumn)
            m_ascending = !m_ascending;
        else
        {
            m_sortColumn = column;
            m_ascending = true;
        }
        Integer[] rows = new Integer[m_model.getRowCount()];
        for(int i = 0; i < rows.length; i++)
            rows[i] = new Integer(i);
        final int col = column;
        // Arrays.sort on objects is stable, so rows with equal values keep their model order
        Arrays.sort(rows, new Comparator()
        {
            public int compare(Object o1, Object o2)
            {
                int r = compareValues(
                    m_model.getValueAt(((Integer)o1).intValue(), col),
                    m_model.getValueAt(((Integer)o2).intValue(), col));
                return m_ascending ? r : -r;
            }
        });
        m_viewToModel = rows;
        fireTableDataChanged();
    }

    /**
     * Nulls come first. Values of one class that can compare themselves do so; others compare by
     * their text.
     */
    static int compareValues(Object v1, Object v2)
    {
        if(v1 == null)
            return v2 == null ? 0 : -1;
        if(v2 == null)
            return 1;
        if(v1 instanceof Comparable && v1.getClass() == v2.getClass())
            return ((Comparable)v1).compareTo(v2);
        return v1.toString().compareTo(v2.toString());
    }

    // TableModel, passed on to the wrapped model through the row order

    public int getRowCount()
    {
        return m_model.getRowCount();
    }

    public int getColumnCount()
    {
        return m_model.getColumnCount();
    }

    public String getColumnName(int column)
    {
        return m_model.getColumnName(column);
    }

    public Class getColumnClass(int column)
    {
        return m_model.getColumnClass(column);
    }

    public Object getValueAt(int row, int column)
    {
        return m_model.getValueAt(modelIndex(row), column);
    }

    class HeaderListener extends MouseAdapter
    {
        public void mouseClicked(MouseEvent e)
        {
            JTableHeader header = (JTableHeader)e.getSource();
            int viewColumn = header.columnAtPoint(e.getPoint());
            // ignore clicks beside the columns
            if(viewColumn < 0)
                return;
            sortByColumn(header.getTable().convertColumnIndexToModel(viewColumn));
        }
    }
}
