/*
 * Shows one Name in a read-only panel: its id, name and three action counts go into text fields,
 * and its named entities go into a sortable four-column table. jbInit builds the component tree
 * once, and setData then fills it from a Name. The top area is two single-column grids side by
 * side: labels on the left and value fields on the right. They line up row by row only because
 * both get the same number of children in the same order. The lower area is a titled, scrolling
 * table whose model reads from a copy of the entity list taken in setData.
 */
package belsalor.belsalor60test.cutenetPlugin;

import belsalor.belsalor60test.object_model.Name;
import belsalor.belsalor60test.object_model.NamedEntity;
import belsalor.swing.TableSorter;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;
import javax.swing.table.AbstractTableModel;

public class NamePanel extends JPanel
{
    BorderLayout borderLayout1 = new BorderLayout();
    JPanel jPanel1 = new JPanel();
    JPanel jPanel2 = new JPanel();
    BorderLayout borderLayout2 = new BorderLayout();
    GridLayout gridLayout1 = new GridLayout();
    JPanel jPanel3 = new JPanel();
    GridLayout gridLayout2 = new GridLayout();
    JPanel jPanel4 = new JPanel();
    JTextField m_idTextField = new JTextField();
    JPanel jPanel5 = new JPanel();
    JPanel jPanel6 = new JPanel();
    JTextField m_toActionsCountTextField = new JTextField();
    JTextField m_fromActionsCountTextField = new JTextField();
    FlowLayout flowLayout1 = new FlowLayout();
    FlowLayout flowLayout2 = new FlowLayout();
    FlowLayout flowLayout3 = new FlowLayout();
    JPanel jPanel7 = new JPanel();
    JPanel jPanel8 = new JPanel();
    JPanel jPanel9 = new JPanel();
    JLabel jLabel1 = new JLabel();
    JLabel jLabel3 = new JLabel();
    JLabel jLabel2 = new JLabel();
    FlowLayout flowLayout4 = new FlowLayout();
    FlowLayout flowLayout5 = new FlowLayout();
    FlowLayout flowLayout6 = new FlowLayout();
    JLabel jLabel4 = new JLabel();
    FlowLayout flowLayout7 = new FlowLayout();
    JPanel jPanel10 = new JPanel();
    JLabel jLabel5 = new JLabel();
    FlowLayout flowLayout8 = new FlowLayout();
    JPanel jPanel11 = new JPanel();
    JTextField m_actionsCountTextField = new JTextField();
    FlowLayout flowLayout9 = new FlowLayout();
    JPanel jPanel12 = new JPanel();
    JTextField m_nameTextField = new JTextField();
    FlowLayout flowLayout10 = new FlowLayout();
    JPanel jPanel13 = new JPanel();
    JPanel jPanel14 = new JPanel();
    TitledBorder titledBorder1;
    JScrollPane jScrollPane1 = new JScrollPane();
    BorderLayout borderLayout3 = new BorderLayout();
    JTable m_dbidsTable = new JTable();

    /**
     * Builds only the empty layout; the fields and table stay blank until setData is called from
     * this package.
     */
    public NamePanel()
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
     * If jbInit throws, the trace is printed and construction still goes on to setData, so the
     * panel may be only partly laid out.
     */
    public NamePanel(Name name)
    {
        try
        {
            jbInit();
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
        // setData needs the components to exist, so it must come after jbInit.
        setData(name);
    }

    /**
     * Converts each numeric getter to text with string concatenation, so an id of 42 is shown as
     * "42". It then swaps a new sorted model into the existing table, so a repeat call replaces
     * the previous rows.
     */
    void setData(Name name)
    {
        m_idTextField.setText(""+name.getNameId());
        m_nameTextField.setText(name.getName());
        m_actionsCountTextField.setText(""+name.getActionsCount());
        m_toActionsCountTextField.setText(""+name.getToActionsCount());
        m_fromActionsCountTextField.setText(""+name.getFromActionsCount());

        // addAll copies the element references at this moment, so the row count stays fixed even
        // if the Name's own collection later changes. The list must be final to be read from the
        // anonymous model.
        final ArrayList namedEntities = new ArrayList();
        namedEntities.addAll(name.getNamedEntities());
        // The table sees the sorter, not this model, so the sorter can reorder rows while
        // getValueAt keeps receiving model row indexes.
        TableSorter sorter = new TableSorter(new AbstractTableModel()
        {
            public int getColumnCount()
            {
                return 4;
            }

            public int getRowCount()
            {
                return namedEntities.size();
            }

            // Only column 0 reports Long, so the JTable default renderer for numbers right-aligns
            // the ids. The other columns fall back to the Object renderer.
            public Class getColumnClass(int columnIndex)
            {
                Class c;
                if(columnIndex == 0)
                {
                    c = Long.class;
                } else
                {
                    c = Object.class;
                }
                return c;
            }

            public Object getValueAt(int row, int col)
            {
                // row is an index into namedEntities in insertion order, not the sorted order on
                // screen.
                NamedEntity ne = (NamedEntity)namedEntities.get(row);
                switch(col)
                {
                case 0:
                    // The primitive oid is boxed so that it matches the Long class reported for
                    // column 0.
                    return new Long(ne.getOid());

                case 1:
                    return ne.getDbId();

                case 2:
                    return ne.getAccessionNumber();

                case 3:
                    // The name shown is read through the entity's preferred Name object on every
                    // repaint, not stored in the model.
                    return ne.getPreferredName().getName();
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
                    return "Database";

                case 2:
                    return "AccessionNumber";

                case 3:
                    return "Preferred Name";
                }
                return "GGGG";
            }

        }
);
        // The table's model is set before its header is handed to the sorter, so the sorter is
        // attached to the header this table is actually showing.
        m_dbidsTable.setModel(sorter);
        sorter.setTableHeader(m_dbidsTable.getTableHeader());
    }

    /**
     * Builds the component tree once. All the layout managers are fields created at construction,
     * so each is configured here before its panel is filled.
     */
    void jbInit() throws Exception
    {
        titledBorder1 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white, new Color(148, 145, 140)), "Database Entities");
        setLayout(borderLayout1);
        jPanel1.setLayout(borderLayout2);
        jPanel2.setLayout(gridLayout1);
        // Rows set to 0 with one column lets each grid grow one row per child added. With five
        // label panels and five field panels, each grid splits its height into five equal rows.
        gridLayout1.setColumns(1);
        gridLayout1.setHgap(0);
        gridLayout1.setRows(0);
        jPanel3.setLayout(gridLayout2);
        gridLayout2.setColumns(1);
        gridLayout2.setHgap(0);
        gridLayout2.setRows(0);
        gridLayout2.setVgap(0);
        // The value fields are display-only, and their column counts set their preferred widths: 7
        // for the id, 30 for the name and 5 for each count.
        m_idTextField.setEditable(false);
        m_idTextField.setText("");
        m_idTextField.setColumns(7);
        m_toActionsCountTextField.setText("jTextField3");
        m_toActionsCountTextField.setEditable(false);
        m_toActionsCountTextField.setText("");
        m_toActionsCountTextField.setColumns(5);
        m_fromActionsCountTextField.setEditable(false);
        m_fromActionsCountTextField.setColumns(5);
        jPanel5.setLayout(flowLayout1);
        // each value field sits against the inner edge of its row
        flowLayout1.setAlignment(FlowLayout.LEFT);
        jPanel6.setLayout(flowLayout2);
        flowLayout2.setAlignment(FlowLayout.LEFT);
        jPanel4.setLayout(flowLayout3);
        flowLayout3.setAlignment(FlowLayout.LEFT);
        jLabel1.setText("From Actions Count: ");
        jLabel3.setText("To Actions Count: ");
        jLabel2.setRequestFocusEnabled(true);
        jLabel2.setText("Id: ");
        jPanel9.setLayout(flowLayout4);
        // each label is pushed toward its field
        flowLayout4.setAlignment(FlowLayout.RIGHT);
        jPanel8.setLayout(flowLayout5);
        flowLayout5.setAlignment(FlowLayout.RIGHT);
        jPanel7.setLayout(flowLayout6);
        flowLayout6.setAlignment(FlowLayout.RIGHT);
        jLabel4.setText("Actions Count: ");
        flowLayout7.setAlignment(FlowLayout.RIGHT);
        jPanel10.setLayout(flowLayout7);
        jLabel5.setText("Name: ");
        flowLayout8.setAlignment(FlowLayout.RIGHT);
        jPanel11.setLayout(flowLayout8);
        m_actionsCountTextField.setEditable(false);
        m_actionsCountTextField.setColumns(5);
        flowLayout9.setAlignment(FlowLayout.LEFT);
        jPanel12.setLayout(flowLayout9);
        // Caret position 0 on the empty field makes a long name show from its start once set.
        m_nameTextField.setCaretPosition(0);
        m_nameTextField.setEditable(false);
        m_nameTextField.setColumns(30);
        flowLayout10.setAlignment(FlowLayout.LEFT);
        jPanel13.setLayout(flowLayout10);
        // The etched titled border wraps only the table area, separating it from the field grid
        // above.
        jPanel14.setBorder(titledBorder1);
        jPanel14.setLayout(borderLayout3);
        // NORTH gives the field grid its preferred height, leaving the rest of the panel to the
        // table placed in CENTER below.
        add(jPanel1, BorderLayout.NORTH);
        // WEST and CENTER of the same BorderLayout share one height, so the label grid and the
        // value grid get identical row heights.
        jPanel1.add(jPanel2, BorderLayout.WEST);
        jPanel1.add(jPanel3, BorderLayout.CENTER);
        // Value rows are added in the order id, name, actions count, to actions count, from
        // actions count. The label panels added from jPanel7 onward must follow the same order, or
        // a label will sit beside the wrong field.
        jPanel3.add(jPanel4, null);
        jPanel4.add(m_idTextField, null);
        jPanel3.add(jPanel13, null);
        jPanel13.add(m_nameTextField, null);
        jPanel3.add(jPanel12, null);
        jPanel12.add(m_actionsCountTextField, null);
        jPanel3.add(jPanel6, null);
        jPanel6.add(m_toActionsCountTextField, null);
        jPanel3.add(jPanel5, null);
        jPanel5.add(m_fromActionsCountTextField, null);
        // The labels are added in order Id, Name, Actions Count, To Actions Count and From Actions
        // Count, each right-aligned against the value column.
        jPanel2.add(jPanel7, null);
        jPanel7.add(jLabel2, null);
        jPanel2.add(jPanel11, null);
        jPanel11.add(jLabel5, null);
        jPanel2.add(jPanel10, null);
        jPanel10.add(jLabel4, null);
        jPanel2.add(jPanel8, null);
        jPanel8.add(jLabel3, null);
        jPanel2.add(jPanel9, null);
        jPanel9.add(jLabel1, null);
        add(jPanel14, BorderLayout.CENTER);
        jPanel14.add(jScrollPane1, BorderLayout.CENTER);
        // Adding the table to the viewport makes it the scrolled view, so the JScrollPane also
        // shows its header.
        jScrollPane1.getViewport().add(m_dbidsTable, null);
    }
}
