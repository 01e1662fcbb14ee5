/*
 * Swing panel that lets a user search Name objects in a JDO store, filter by action types, counts,
 * direction and a month range, and hand chosen names to a DatabaseBrowser as new or extended view
 * nodes. The database constructor wires up the persistence manager, the browser and a DBHelper.
 * Then jbInit builds and nests the widgets, and setData fills them from the store and registers
 * the panel as a browser listener. Find runs a JDOQL query whose result foundNames copies into
 * m_currentNames and wraps in a fresh sorted table model. The node buttons map table rows back to
 * those names, and paired slider handlers keep each minimum and date bound in order.
 */
package belsalor.belsalor60test.cutenetPlugin;

import cgc.cutenet.database.DatabaseBrowser;
import cgc.cutenet.database.DatabaseBrowserStateEvent;
import cgc.cutenet.database.DatabaseBrowserStateListener;
import cgc.cutenet.database.view.DBId;

import com.borland.jbcl.layout.VerticalFlowLayout;

import belsalor.belsalor60test.object_model.Name;
import belsalor.swing.TableSorter;
import belsalor.util.dag.DAGTypeComponent;
import belsalor.util.dag.impl.DAGDumper;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.text.DateFormat;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.Set;
import java.util.Vector;

import javax.jdo.PersistenceManager;
import javax.jdo.Query;
import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JSlider;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.TitledBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.table.AbstractTableModel;

/**
 * This panel is intended to serve interface to the topmost part of a controled database.
 * It contains list of actions, entities (names), entity selection criteria, view filters, etc...
 * At the end results of controls intended to passed into some of GUI components, which makes connection
 * to the database.
 */

public class DBControllPanel extends JPanel implements DatabaseBrowserStateListener
{
    // TABLE CONFIGURATION AND DATA
    TableSorter m_tableSorter;
    // empty until the first search, so New Node in All mode passes no ids, as Selected does with
    // no row selected
    Vector m_currentNames = new Vector();

    /**
     * Owner of the persistence manager and browser used below, and the source of each name's DBId
     * through name2DBId; stays null when the no-argument constructor is used.
     */
    DBInstanceImpl m_dbInstanceImpl;
    /**
     * Receives new or extended view nodes and supplies the names for the node drop-down; this
     * panel registers itself on it at the end of setData.
     */
    DatabaseBrowser m_databaseBrowser;
    PersistenceManager m_pm;
    /**
     * Built over m_pm and asked for the action-type DAG, its per-type counts, the entity database
     * ids and the earliest and latest dates.
     */
    DBHelper m_dbHelper;


    BorderLayout borderLayout1 = new BorderLayout();
    VerticalFlowLayout verticalFlowLayout2 = new VerticalFlowLayout();
    JPanel jPanel8 = new JPanel();
    JPanel jPanel4 = new JPanel();
    JScrollPane jScrollPane1 = new JScrollPane();
    BorderLayout borderLayout2 = new BorderLayout();
    BorderLayout borderLayout3 = new BorderLayout();
    VerticalFlowLayout verticalFlowLayout3 = new VerticalFlowLayout();
    JButton m_newNodeButton = new JButton();
    JPanel jPanel3 = new JPanel();
    JButton m_findButton = new JButton();
    JPanel jPanel1 = new JPanel();
    JTable m_nodesTable = new JTable();
    JPanel jPanel2 = new JPanel();
    VerticalFlowLayout verticalFlowLayout1 = new VerticalFlowLayout();
    JPanel jPanel5 = new JPanel();
    JSlider minInstanceCountSlider = new JSlider();
    JSlider minArticleCountSlider = new JSlider();
    JPanel jPanel10 = new JPanel();
    BorderLayout borderLayout5 = new BorderLayout();
    JPanel jPanel11 = new JPanel();
    BorderLayout borderLayout6 = new BorderLayout();
    JComboBox m_searchTypeComboBox = new JComboBox();
    JTextField m_nameStringField = new JTextField();
    JCheckBox m_withActionsCheckBox = new JCheckBox();
    JComboBox m_databaseComboBox = new JComboBox();
    DAGTypeComponent m_actionTypeDAG = new DAGTypeComponent();
    GridLayout gridLayout1 = new GridLayout();
    JLabel newerThanLabel = new JLabel();
    BorderLayout borderLayout8 = new BorderLayout();
    JSlider newerThanSlider = new JSlider();
    JPanel jPanel16 = new JPanel();
    JSlider olderThanSlider = new JSlider();
    JLabel olderThanLabel = new JLabel();
    BorderLayout borderLayout7 = new BorderLayout();
    JPanel jPanel6 = new JPanel();
    JPanel jPanel17 = new JPanel();
    TitledBorder titledBorder1;
    TitledBorder titledBorder2;
    TitledBorder titledBorder3;
    TitledBorder titledBorder4;
    BorderLayout borderLayout4 = new BorderLayout();
    JRadioButton outDirectionsRadioButton = new JRadioButton();
    JPanel jPanel9 = new JPanel();
    JRadioButton inDirectionsRadioButton = new JRadioButton();
    FlowLayout flowLayout2 = new FlowLayout();
    JRadioButton bothDirectionsRadioButton = new JRadioButton();
    ButtonGroup m_directionButtonGroup = new ButtonGroup();
    TitledBorder titledBorder5;
    TitledBorder titledBorder6;
    TitledBorder titledBorder7;
    /**
     * Chooses how the node buttons pick names: per selected row, all selected rows together, or
     * every found name.
     */
    JComboBox m_idModeComboBox = new JComboBox();
    /**
     * Its indices must line up with the browser's view node names, since Add To Node passes the
     * selected index; refresh therefore only shortens entries, never reorders or skips them.
     */
    JComboBox m_nodeListComboBox = new JComboBox();
    JButton m_addToNodeButton = new JButton();


    /**
     * Builds only the widgets: the database fields stay null and setData is not run, so no list is
     * filled. An exception from jbInit is printed rather than thrown.
     */
    public DBControllPanel()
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

      public DBControllPanel(DBInstanceImpl dbInstance) throws Exception
    {
        // The order matters: m_pm must exist before DBHelper wraps it, and jbInit must create and
        // attach the widgets before setData fills them and fires their listeners. Exceptions from
        // either reach the caller.
        m_dbInstanceImpl = dbInstance;
        m_pm = m_dbInstanceImpl.getPersistenceManager();
        m_databaseBrowser = m_dbInstanceImpl.getDBPlugin().getDatabaserBroswer();
        m_dbHelper = new DBHelper(m_pm);
        jbInit();
        setData();
    }

    void setData() throws Exception
    {
        // The search-type listener attached in jbInit sees these selection changes and shows the
        // database drop-down only when accession search is chosen.
        m_searchTypeComboBox.addItem(ST_NAME);
        m_searchTypeComboBox.addItem(ST_SUB);
        m_searchTypeComboBox.addItem(ST_ACCESSION);
        m_searchTypeComboBox.setSelectedItem(ST_NAME);

        m_actionTypeDAG.setDAG(
            m_dbHelper.getActionTypeDAG(),
            m_dbHelper.getActionType2ActionCountMap());
        {
            // Writes the same DAG and counts to action_types.txt in the working directory,
            // replacing any earlier file; if it cannot be opened, setData and the constructor
            // fail.
            PrintWriter pr = new PrintWriter(new FileWriter("action_types.txt"));
            DAGDumper.dump(
                pr, m_dbHelper.getActionTypeDAG(),
                m_dbHelper.getActionType2ActionCountMap());
            pr.close();
        }

        // Each entity database id becomes one choice for the accession search.
        Set entityDBIds = m_dbHelper.getEntityDatabaseIds();
        for(Iterator it = entityDBIds.iterator(); it.hasNext();)
        {
            String entityDBId = (String) it.next();
            m_databaseComboBox.addItem(entityDBId);
        }
        // Must come after jbInit, since it sets slider ranges whose change listeners already read
        // m_dbHelper to label dates.
        initNewerThan();

        bothDirectionsRadioButton.setSelected(true);

        // These three strings are compared literally by both node buttons, so renaming one here
        // breaks them.
        m_idModeComboBox.addItem("Individual");
        m_idModeComboBox.addItem("Selected");
        m_idModeComboBox.addItem("All");

        // The node drop-down is filled before the panel starts listening, so the first list does
        // not wait for a browser event.
        refresh();

        m_databaseBrowser.addDatabaseBrowserStateListener(this);
    }

    void jbInit() throws Exception
    {
        titledBorder1 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white, new Color(148, 145, 140)), "Minimum Instance Count");
        titledBorder2 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white, new Color(148, 145, 140)), "Minimum Article Count");
        titledBorder3 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white, new Color(148, 145, 140)), "Newer Than");
        titledBorder4 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white, new Color(148, 145, 140)), "Older Than");
        titledBorder5 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white, new Color(148, 145, 140)), "Direction");
        titledBorder6 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white, new Color(148, 145, 140)), "Action Filter");
        titledBorder7 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white, new Color(148, 145, 140)), "Names Controll");
        // The panel has an action-filter area in the north (DAG in the centre, sliders and
        // direction buttons to its west) and a names area in the south (search controls west,
        // result table centre, node buttons east).
        this.setLayout(borderLayout1);
        jPanel4.setLayout(verticalFlowLayout2);
        jScrollPane1.setPreferredSize(new Dimension(200, 200));
        m_newNodeButton.setText("New Node");
        m_newNodeButton.addActionListener(new DBControllPanel_m_newNodeButton_actionAdapter(this));
        jPanel3.setLayout(verticalFlowLayout1);
        m_findButton.setText("Find");
        m_findButton.addActionListener(new DBControllPanel_m_findButton_actionAdapter(this));
        jPanel1.setLayout(borderLayout3);
        jPanel2.setLayout(borderLayout2);
        jPanel5.setLayout(verticalFlowLayout3);
        // an enclosing layout may stretch the panel freely
        this.setMaximumSize(new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE));
        minInstanceCountSlider.setMaximum(30);
        minInstanceCountSlider.setPaintTicks(true);
        minInstanceCountSlider.addChangeListener(new DBControllPanel_minInstanceCountSlider_changeAdapter(this));
        // The change listener is already attached, so this runs
        // minInstanceCountSlider_stateChanged while the article slider still holds its default
        // value; that value is pulled down to 10, then set to 0 a few steps later, before that
        // slider's own listeners exist.
        minInstanceCountSlider.setValue(10);
        minInstanceCountSlider.setPaintLabels(true);
        minInstanceCountSlider.setMajorTickSpacing(5);
        minInstanceCountSlider.setMinorTickSpacing(1);
        minArticleCountSlider.setMinorTickSpacing(1);
        minArticleCountSlider.setMajorTickSpacing(5);
        minArticleCountSlider.setPaintLabels(true);
        minArticleCountSlider.setValue(0);
        minArticleCountSlider.addChangeListener(new DBControllPanel_minArticleCountSlider_changeAdapter(this));
        minArticleCountSlider.setPaintTicks(true);
        minArticleCountSlider.setBorder(titledBorder2);
        minArticleCountSlider.setMaximum(30);
        minArticleCountSlider.addChangeListener(new javax.swing.event.ChangeListener() {
            public void stateChanged(ChangeEvent e) {
                minArticleCountSlider_stateChanged(e);
            }
        });
        jPanel10.setPreferredSize(new Dimension(90, 77));
        jPanel10.setLayout(borderLayout5);
        jPanel11.setLayout(borderLayout6);
        m_nameStringField.setText("");
        m_nameStringField.setColumns(12);
        m_withActionsCheckBox.setText("With actions");
        // From here on, the database drop-down's visibility follows the search type.
        m_searchTypeComboBox.addActionListener(new DBControllPanel_m_searchTypeComboBox_actionAdapter(this));
        newerThanLabel.setText("jLabel1");
        newerThanLabel.setHorizontalAlignment(SwingConstants.CENTER);
        newerThanLabel.setBackground(new Color(212, 0, 200));
        newerThanSlider.setMinorTickSpacing(100);
        newerThanSlider.setMajorTickSpacing(100);
        // The listener is attached after this value, so no label update happens yet; initNewerThan
        // later replaces range and value.
        newerThanSlider.setValue(5);
        newerThanSlider.addChangeListener(new DBControllPanel_newerThanSlider_changeAdapter(this));
        newerThanSlider.setPreferredSize(new Dimension(30, 24));
        jPanel16.setLayout(borderLayout7);
        olderThanSlider.setMinorTickSpacing(100);
        olderThanSlider.setMajorTickSpacing(100);
        olderThanSlider.setValue(5);
        olderThanSlider.addChangeListener(new DBControllPanel_olderThanSlider_changeAdapter(this));
        olderThanSlider.setPreferredSize(new Dimension(30, 24));
        olderThanLabel.setBackground(new Color(212, 0, 200));
        olderThanLabel.setHorizontalAlignment(SwingConstants.CENTER);
        olderThanLabel.setText("jLabel1");
        jPanel6.setLayout(gridLayout1);
        jPanel17.setLayout(borderLayout8);
        jPanel11.setBorder(titledBorder1);
        jPanel16.setBorder(titledBorder3);
        jPanel17.setBorder(titledBorder4);
        jPanel8.setLayout(borderLayout4);
        outDirectionsRadioButton.setText("Out");
        jPanel9.setLayout(flowLayout2);
        inDirectionsRadioButton.setText("In");
        flowLayout2.setAlignment(FlowLayout.LEFT);
        bothDirectionsRadioButton.setText("Both");
        jPanel9.setBorder(titledBorder5);
        jPanel1.setBorder(titledBorder6);
        jPanel2.setBorder(titledBorder7);
        m_addToNodeButton.setText("Add To Node");
        m_addToNodeButton.addActionListener(new DBControllPanel_m_addToNodeButton_actionAdapter(this));
        jPanel16.add(newerThanSlider, BorderLayout.SOUTH);
        jPanel16.add(newerThanLabel, BorderLayout.CENTER);
        jPanel6.add(jPanel16, null);
        jPanel6.add(jPanel17, null);
        jPanel17.add(olderThanSlider, BorderLayout.SOUTH);
        jPanel17.add(olderThanLabel, BorderLayout.CENTER);
        jPanel9.add(bothDirectionsRadioButton, null);
        jPanel9.add(inDirectionsRadioButton, null);
        jPanel9.add(outDirectionsRadioButton, null);
        jPanel5.add(jPanel11, null);
        jPanel11.add(minInstanceCountSlider, BorderLayout.NORTH);
        jPanel5.add(jPanel10, null);
        jPanel5.add(jPanel9, null);
        jPanel5.add(jPanel6, null);
        jPanel10.add(minArticleCountSlider, BorderLayout.CENTER);
        jPanel1.add(jPanel8, BorderLayout.CENTER);
        jPanel8.add(m_actionTypeDAG,  BorderLayout.CENTER);
        add(jPanel2,  BorderLayout.SOUTH);
        jPanel1.add(jPanel5, BorderLayout.WEST);
        jPanel3.add(m_nameStringField, null);
        jPanel3.add(m_searchTypeComboBox, null);
        jPanel3.add(m_findButton, null);
        jPanel2.add(jScrollPane1, BorderLayout.CENTER);
        jPanel2.add(jPanel4, BorderLayout.EAST);
        jPanel4.add(m_idModeComboBox, null);
        jPanel4.add(m_newNodeButton, null);
        jPanel4.add(m_nodeListComboBox, null);
        jScrollPane1.getViewport().add(m_nodesTable, null);
        jPanel2.add(jPanel3, BorderLayout.WEST);
        this.add(jPanel1, BorderLayout.NORTH);
        jPanel3.add(m_withActionsCheckBox, null);
        jPanel3.add(m_databaseComboBox, null);
        // Grouping makes the three direction buttons mutually exclusive.
        m_directionButtonGroup.add(bothDirectionsRadioButton);
        m_directionButtonGroup.add(inDirectionsRadioButton);
        m_directionButtonGroup.add(outDirectionsRadioButton);
        jPanel4.add(m_addToNodeButton, null);
    }


    /**
     * Copies the query result into a new Vector that can be indexed with get. It then builds a new
     * sorter around a model that reads that Vector live. Model row i is m_currentNames element i;
     * the sorter may show rows in another order, which is why the button handlers translate view
     * rows with modelIndex.
     */
    private void foundNames(Collection names)
    {
       m_currentNames = new Vector();
       for(Iterator iterator = names.iterator(); iterator.hasNext();)
       {
           m_currentNames.add(iterator.next());
       }


       m_tableSorter = new TableSorter(
           new AbstractTableModel()
           {
               public int getColumnCount()
               {
                   return 5;
               }

               public int getRowCount()
               {
                   return m_currentNames.size();
               }

               // Each class matches the object getValueAt returns for that column: a Long id, the
               // name string and three Integer counts.
               public Class getColumnClass(int col)
               {
                   switch(col)
                   {
                       case 0:
                           return Long.class;
                       case 1:
                           return String.class;
                       case 2:
                           return Integer.class;
                       case 3:
                           return Integer.class;
                       case 4:
                           return Integer.class;
                   }
                   return Object.class;
               }

               public Object getValueAt(int row, int col)
               {
                   // The row is a model index; the cast expects Name elements, and every query in
                   // this panel runs over the Name extent.
                   Name n = (Name) m_currentNames.elementAt(row);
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

               public String getColumnName(int c)
               {
                   switch(c)
                   {
                       case 0:
                           return "Id";
                       case 1:
                           // The name column reuses the "Name" search-type label as its heading.
                           return ST_NAME;
                       case 2:
                           return "To Actions Count";
                       case 3:
                           return "From Actions Count";
                       case 4:
                           return "Actions Count";
                   }
                   return "GGGG";
               }
           });

       // Each search installs a new sorter and binds it to the table header, so sorting starts
       // afresh with every result.
       m_nodesTable.setModel(m_tableSorter);
       m_tableSorter.setTableHeader(m_nodesTable.getTableHeader());
    }

    /**
     * Chooses one of three JDOQL filters over the Name extent from the search-type drop-down,
     * optionally narrows it to names with actions, and hands the result to foundNames.
     */
    void m_findButton_actionPerformed(ActionEvent e)
    {
        StringBuffer queryBuff = new StringBuffer();
        if(ST_NAME.equals(m_searchTypeComboBox.getSelectedItem()))
        {
            // Exact match: the text field is bound to the declared parameter namep, so it is
            // compared as a whole value; typing "abc" finds only names equal to "abc".
            queryBuff.append("name == namep");
            // The same clause is appended in all three branches, after the main filter, so both
            // conditions must hold.
            if(m_withActionsCheckBox.isSelected())
                queryBuff.append(" && actionsCount > 0");

            Query nQuery = m_pm.newQuery(
                m_pm.getExtent(
                    Name.class, false), queryBuff.toString());
            nQuery.declareParameters("String namep");
            foundNames((Collection) nQuery.execute(
                m_nameStringField.getText()));
        }
        else
        if(ST_SUB.equals(m_searchTypeComboBox.getSelectedItem()))
        { // sub-string: name.matches(".*name.*"), standard JDOQL; DataNucleus runs it as an SQL
          // LIKE, and ignores the text passed to execute, as the query declares no parameter
            // escape the text so it cannot leave the string literal of the query
            String pattern = m_nameStringField.getText()
                .replace("\\", "\\\\").replace("\"", "\\\"");
            // The escaped text is placed inside a regular expression that DataNucleus turns into
            // LIKE: a typed "." still matches any one character, but other regex metacharacters
            // are matched as themselves, and case counts.
            queryBuff.append(
                "name.matches(\".*" +
                             pattern + ".*\")");
            if(m_withActionsCheckBox.isSelected())
                queryBuff.append(" && actionsCount > 0");

            Query nQuery = m_pm.newQuery(
                m_pm.getExtent(
                    Name.class, false), queryBuff.toString());
            foundNames((Collection)nQuery.execute(m_nameStringField.getText()));
        }
        else
        { // nameEntity
            // Accession search: ne ranges over NamedEntity, and a Name matches when one of its
            // namedEntities has the database id chosen in the drop-down and an accession number
            // equal to the typed text.
            queryBuff.append("namedEntities.contains(ne) && "
                +"ne.dbId == dbid && "
                +"ne.accessionNumber == acc");
            if(m_withActionsCheckBox.isSelected())
                queryBuff.append(" && actionsCount > 0");

            Query nQuery = m_pm.newQuery(
                m_pm.getExtent(
                    Name.class, false), queryBuff.toString());
            nQuery.declareVariables("NamedEntity ne");
            nQuery.declareParameters("String dbid, String acc");
            // Arguments follow declaration order: dbid from the drop-down, then acc from the text
            // field.
            foundNames((Collection)nQuery.execute(
                m_databaseComboBox.getSelectedItem(),
                m_nameStringField.getText()));
        }
    }

    /**
     * Individual calls addModelNode once per selected row with a one-element array. Selected makes
     * one call with all selected rows. All makes one call with every found name in result order,
     * ignoring selection and sorting. A failure is printed, and in Individual mode the remaining
     * rows still go through.
     */
    void m_newNodeButton_actionPerformed(ActionEvent e)
    {
        String idMode = (String) m_idModeComboBox.getSelectedItem();
        if("Individual".equals(idMode))
        {
            // Selected rows are view indices; modelIndex maps each one to its place in
            // m_currentNames. With no selection the loop does nothing.
            int srs[] = m_nodesTable.getSelectedRows();

            for(int i = 0; i < srs.length; i++)
            {
                Name name = (Name)
                    m_currentNames.get(m_tableSorter.modelIndex(srs[i]));
                try
                {
                    m_databaseBrowser.addModelNode(
                        new DBId[]
                        {m_dbInstanceImpl.name2DBId(name)});
                }
                catch(Exception eee)
                {
                    System.out.println("Can't add node because: ");
                    eee.printStackTrace(System.out);
                }
            }
        }
        else if("Selected".equals(idMode))
        {
            int srs[] = m_nodesTable.getSelectedRows();
            // With no row selected this array is empty, and addModelNode is still called with it.
            DBId dbids[] = new DBId[srs.length];

            for(int i = 0; i < srs.length; i++)
            {
                Name name = (Name)
                    m_currentNames.get(m_tableSorter.modelIndex(srs[i]));
                dbids[i] = m_dbInstanceImpl.name2DBId(name);
            }
            try
            {
                m_databaseBrowser.addModelNode(dbids);
            }
            catch(Exception eee)
            {
                System.out.println("Can't add node because: ");
                eee.printStackTrace(System.out);
            }
        }
        else if("All".equals(idMode))
        {
            // Reads m_currentNames directly, so no sorter is needed; before any search this passes
            // an empty array.
            DBId dbids[] = new DBId[m_currentNames.size()];

            for(int i = 0; i < dbids.length; i++)
            {
                Name name = (Name)
                    m_currentNames.get(i);
                dbids[i] = m_dbInstanceImpl.name2DBId(name);
            }
            try
            {
                m_databaseBrowser.addModelNode(dbids);
            }
            catch(Exception eee)
            {
                System.out.println("Can't add node because: ");
                eee.printStackTrace(System.out);
            }
        }
    }

    /**
     * Keeps the article minimum no higher than the instance minimum: lowering instances to 7 with
     * articles at 9 pulls articles to 7. That setValue fires the article handler, which then sees
     * equal values and stops.
     */
    void minInstanceCountSlider_stateChanged(ChangeEvent e)
    {
        if(minArticleCountSlider.getValue() > minInstanceCountSlider.getValue())
            minArticleCountSlider.setValue(minInstanceCountSlider.getValue());
    }

    /**
     * The mirror rule: raising articles to 14 with instances at 10 pushes instances to 14, and the
     * instance handler then finds nothing to change.
     */
    void minArticleCountSlider_stateChanged(ChangeEvent e)
    {
        if(minArticleCountSlider.getValue() > minInstanceCountSlider.getValue())
            minInstanceCountSlider.setValue(minArticleCountSlider.getValue());
    }

    /**
     * These labels are shown in the search-type drop-down and compared with equals in the find and
     * search-type handlers, so each text must stay the same everywhere it is used.
     */
    private static final String ST_NAME = "Name";
    private static final String ST_SUB  = "Sub String";
    private static final String ST_ACCESSION = "Accession nuber";

    /**
     * Only accession search needs a database id, so only then is that drop-down shown.
     */
    void m_searchTypeComboBox_actionPerformed(ActionEvent e)
    {
        if(ST_ACCESSION.equals(m_searchTypeComboBox.getSelectedItem()))
        {
            m_databaseComboBox.setVisible(true);
        }
        else
        {
            m_databaseComboBox.setVisible(false);
        }
    }

    /**
     * Counts calendar-month steps between two dates, ignoring days. Reversed arguments are swapped
     * after a console message, so the result is never negative. Across years it adds the months
     * left in the first year, twelve for each full year between, and the months into the last
     * year: month index 2 and month index 1 two years later give 10 + 12 + 1 = 23.
     */
    private int dateDifferenceInMonths(Date db, Date de)
    {
        if(db.after(de))
        {
            System.out.println("ASSERT(Invalid dates order)");
            {Date t = db; db = de; de = t;}
        }
        Calendar cal = Calendar.getInstance();
        cal.setTime(db);
        int yearB = cal.get(Calendar.YEAR);
        int monthB = cal.get(Calendar.MONTH);
        cal.setTime(de);
        int yearE = cal.get(Calendar.YEAR);
        int monthE = cal.get(Calendar.MONTH);
        // Same year: the plain month difference, e.g. index 3 to index 7 gives 4.
        if(yearE == yearB)
            return monthE - monthB;
        else
            return (12-monthB) + ((yearE-yearB-1) * 12) + monthE;
    }

    /**
     * Sizes both date sliders to the month span of the stored data. Newer starts at the earliest
     * month and older at one past the latest, so the whole range starts selected. Example:
     * earliest in month index 10, latest in month index 1 of the next year gives a span of 3 and
     * maxV 4, and older then shows the first day of the month after the latest.
     */
    private void initNewerThan()
    {
        java.util.Date beg = m_dbHelper.getMinDate();
        java.util.Date end = m_dbHelper.getMaxDate();

        System.out.println("Beg date is: " + beg);
        System.out.println("End date is: " + end);

        // maxV is one past the month span between the earliest and latest dates, so the older
        // slider's end takes in the whole latest month. Both sliders run over 0..maxV, each step
        // being one month.
        int maxV = 1 + dateDifferenceInMonths(beg,end);
        int newerThanV = 0, olderThanV = 0;
        java.util.Date newerThanDateV = beg,
                       olderThanDateV = end;

        // newerThanDateV starts equal to beg, so this gives 0.
        if(newerThanDateV != null)
            if(beg.after(newerThanDateV) || end.before(newerThanDateV))
            {
                // error...
            }
            else
                newerThanV  =  dateDifferenceInMonths(beg, newerThanDateV);
        else
            newerThanDateV = beg;

        olderThanV = maxV;

        if(olderThanDateV != null)
            if(newerThanDateV.after(newerThanDateV) ||
               end.before(newerThanDateV))
            {
                // error ...
            }
            else
                olderThanV  =
                    1 + dateDifferenceInMonths(beg, olderThanDateV);

        // Setting ranges and values fires the change listeners added in jbInit, which keep the
        // pair ordered and set both date labels.
        newerThanSlider.setMinimum(0);
        newerThanSlider.setMaximum( maxV );
        newerThanSlider.setValue(newerThanV);

        olderThanSlider.setMinimum(0);
        olderThanSlider.setMaximum( maxV );
        olderThanSlider.setValue(olderThanV);

        System.out.println("newerThanSlider max: " + maxV );
        System.out.println("newerThanSlider v: " + newerThanV);
        System.out.println("olderThanSlider v: " + olderThanV );
    }

    void setDateLabel(JLabel label, java.util.Date date)
    {
        // Short date style of the default locale.
        label.setText(DateFormat.getDateInstance(DateFormat.SHORT).format(date));
    }

    // slider value is a month offset from the first day of the earliest month
    java.util.Date dateSlider2Date(JSlider slider)
    {
        // Example: with the earliest date in month index 10 and value 3, the result is the first
        // day of month index 1 in the next year, as Calendar.add carries the year. Only year,
        // month and day are reset, so the time of day comes from the earliest date.
        int sv = slider.getValue();
        Calendar cal = Calendar.getInstance();
        cal.setTime(m_dbHelper.getMinDate());
        cal.set(cal.get(Calendar.YEAR),cal.get(Calendar.MONTH),1);
        cal.add(Calendar.MONTH, sv);
        return cal.getTime();
    }

    /**
     * Keeps newer no later than older: dragging newer past older drags older along, and older's
     * own handler relabels it; this handler then relabels newer.
     */
    void newerThanSlider_stateChanged(ChangeEvent e)
    {
        if(newerThanSlider.getValue() > olderThanSlider.getValue())
            olderThanSlider.setValue(newerThanSlider.getValue());

        setDateLabel(newerThanLabel, dateSlider2Date(newerThanSlider));
    }

    /**
     * Mirror rule: pulling older below newer pulls newer down with it, and both labels follow.
     */
    void olderThanSlider_stateChanged(ChangeEvent e)
    {
        if(newerThanSlider.getValue() > olderThanSlider.getValue())
            newerThanSlider.setValue(olderThanSlider.getValue());
        setDateLabel(olderThanLabel, dateSlider2Date(olderThanSlider));
    }

    /**
     * Unlike New Node, Individual and Selected both collect the selected rows here, and All takes
     * every table row in view order through the sorter. All ids go in one addToModelNode call for
     * the node at the drop-down's selected index.
     */
    void m_addToNodeButton_actionPerformed(ActionEvent e)

    {
        String idMode = (String) m_idModeComboBox.getSelectedItem();
        int srs[] = null;
        if("Individual".equals(idMode) || "Selected".equals(idMode))
            srs = m_nodesTable.getSelectedRows();
        else
        {
            // getRowCount is 0 before the first search, so the loop below never reaches the
            // sorter, which is only created by foundNames.
            srs = new int[m_nodesTable.getRowCount()];
            for(int i = 0; i < srs.length; i++)
                srs[i] = i;
        }
        DBId dbids[] = new DBId[srs.length];
        for(int i = 0; i < srs.length; i++)
        {
            Name name = (Name)
                m_currentNames.get(m_tableSorter.modelIndex(srs[i]));
            dbids[i] = m_dbInstanceImpl.name2DBId(name);
        }
        try
        {
            // The index means something only because refresh adds one entry per browser node name,
            // in the browser's order.
            m_databaseBrowser.addToModelNode(
                m_nodeListComboBox.getSelectedIndex(), dbids);
        }
        catch(Exception eee)
        {
            System.out.println("Can't add node because: ");
            eee.printStackTrace(System.out);
        }

    }

    /**
     * Rebuilds the node drop-down from the browser's view node names; a null list becomes a single
     * "Empty" entry. Names of 30 or more characters are cut to their first 30 plus "...", so a
     * 40-character name shows as 33 characters.
     */
    public void refresh()
    {
        String nodenames[] = m_databaseBrowser.getViewNodeNames();
        if(nodenames == null)
            nodenames = new String[]{"Empty"};
        m_nodeListComboBox.removeAllItems();
        for(int i = 0; i < nodenames.length; i++)
        {
            // add nodenames into drop-down
            String thisname = null;
            if(nodenames[i].length() >= 30)
                thisname =
                    nodenames[i].substring(0,30) + "...";
            else
                thisname = nodenames[i];
            m_nodeListComboBox.addItem(thisname);
        }
        // Marks the drop-down for a new layout so its size can follow the new entries.
        m_nodeListComboBox.invalidate();
    }

    /**
     * Browser events arrive here; only DatabaseBrowserStateEvent instances are passed on, others
     * are ignored.
     */
    public void eventFired( cgc.cutenet.util.event.Event e )
        {
            if(e instanceof DatabaseBrowserStateEvent)
                databaseBrowserStateChanged((DatabaseBrowserStateEvent)e);
        }

    public void databaseBrowserStateChanged(DatabaseBrowserStateEvent e)
    {
        // Action code 1 re-reads the node names. Code 2 unregisters this panel, after which it
        // gets no more browser events and its node list is no longer refreshed. Any other code is
        // ignored.
        if(e.getAction() == 1)
            refresh();
        else
        if(e.getAction() == 2)
        {
            m_databaseBrowser.removeDatabaseBrowserStateListener(this);
        }
    }
}
