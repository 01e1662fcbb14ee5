package belsalor.swing;

import javax.swing.table.DefaultTableModel;

import junit.framework.TestCase;

/**
 * The sorted view of a table model and the mapping of its rows back to the model.
 */
public class TableSorterTest extends TestCase {

	private DefaultTableModel m_model;
	private TableSorter m_sorter;

	protected void setUp() {
		m_model = new DefaultTableModel(new Object[][] {
			{ "b", new Integer(10) }, { "c", new Integer(9) }, { null, new Integer(10) }, { "a", new Integer(100) } },
			new Object[] { "name", "count" });
		m_sorter = new TableSorter(m_model);
	}

	private String view(int column) {
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < m_sorter.getRowCount(); i++)
			sb.append(m_sorter.modelIndex(i)).append(m_sorter.getValueAt(i, column)).append(' ');
		return sb.toString().trim();
	}

	// catches numbers compared as text, equal values losing model order, nulls not first, or the second sort not reversing
	public void testSortAndReverse() {
		assertEquals("0b 1c 2null 3a", view(0));
		m_sorter.sortByColumn(1);
		assertEquals("19 010 210 3100", view(1));
		m_sorter.sortByColumn(1);
		assertEquals("3100 010 210 19", view(1));
		m_sorter.sortByColumn(0);
		assertEquals("2null 3a 0b 1c", view(0));
	}
}
