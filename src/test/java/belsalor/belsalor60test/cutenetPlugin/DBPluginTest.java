package belsalor.belsalor60test.cutenetPlugin;

import belsalor.belsalor60test.commandLine.PMFactory;
import belsalor.belsalor60test.load.SampleData;
import belsalor.belsalor60test.object_model.Action;
import belsalor.belsalor60test.object_model.ActionId;
import belsalor.belsalor60test.object_model.Name;
import belsalor.util.dag.DAGType;

import cgc.cutenet.database.DatabaseBrowser;
import cgc.cutenet.database.DatabaseException;
import cgc.cutenet.database.plugin.EdgeVisualAttributes;
import cgc.cutenet.database.plugin.IncidentActionQueryResult;
import cgc.cutenet.database.view.DBId;
import cgc.cutenet.graphic.ModelType;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.TreeSet;

import javax.jdo.PersistenceManager;
import javax.swing.JCheckBox;
import javax.swing.JList;
import javax.swing.JTable;
import javax.swing.table.JTableHeader;

import junit.framework.TestCase;

/**
 * The plug-in driven as a host drives it: instance, control panel search and node buttons, the
 * filtered incident actions, edge colours and the node and edge panels.
 */
public class DBPluginTest extends TestCase {

	/** a browser that records the nodes the plug-in adds, named through the plug-in as a host does */
	static class RecordingBrowser extends DatabaseBrowser {
		ArrayList m_calls = new ArrayList();
		DBInstanceImpl m_db;

		public void addModelNode(DBId[] dbids) throws DatabaseException {
			m_calls.add("add " + ids(dbids));
			super.addModelNode(dbids);
		}

		public void addToModelNode(int nodeIndex, DBId[] dbids) throws DatabaseException {
			m_calls.add("addTo " + nodeIndex + " " + ids(dbids));
			super.addToModelNode(nodeIndex, dbids);
		}

		protected String nodeName(DBId[] dbids) {
			try {
				return m_db.getNodeName(dbids);
			} catch (DatabaseException e) {
				return e.toString();
			}
		}
	}

	private RecordingBrowser m_browser;
	private DBPluginImpl m_plugin;
	private DBInstanceImpl m_db;
	private DBControllPanel m_panel;
	private PersistenceManager m_pm;

	protected void setUp() throws Exception {
		SampleData.load();
		m_pm = PMFactory.getPersistenceManager();
		m_browser = new RecordingBrowser();
		m_plugin = new DBPluginImpl();
		m_plugin.setDatabaseBrowser(m_browser);
		m_db = (DBInstanceImpl) m_plugin.getDBInstance(m_plugin.getDBInstancesNames()[0]);
		m_browser.m_db = m_db;
		m_panel = (DBControllPanel) m_db.getDBInstanceControllPanel();
		// the panel starts at 10 mentions, more than any sample action has
		m_panel.minInstanceCountSlider.setValue(0);
	}

	protected void tearDown() throws Exception {
		if (!m_db.getPersistenceManager().isClosed())
			m_db.close();
		m_pm.close();
	}

	private static String ids(DBId[] dbids) {
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < dbids.length; i++)
			sb.append(i == 0 ? "" : ",").append(dbids[i].getId());
		return "[" + sb + "]";
	}

	private Name name(String name) {
		return (Name) SampleData.findOne(m_pm, Name.class, "name", name);
	}

	private DBId id(String name) {
		return new DBId(DBPluginImpl.getNameNameSpace(), "" + name(name).getNameId());
	}

	private DBId actionId(String upstream, String type) {
		Action found = null;
		for (java.util.Iterator it = name(upstream).getFromActions().iterator(); it.hasNext();) {
			Action a = (Action) it.next();
			if (type.equals(a.getActionType()))
				found = a;
		}
		return new DBId(DBPluginImpl.getActionNameSpace(), "" + found.getActionId());
	}

	/** the incident actions of a node under the panel's present filter: ">up type down" when out, "<..." when in */
	private String actions(String node) throws Exception {
		IncidentActionQueryResult[] r = m_db.getIncidentActions(new DBId[] { id(node) });
		TreeSet found = new TreeSet();
		for (int i = 0; i < r.length; i++) {
			Action a = (Action) m_pm.getObjectById(new ActionId(r[i].edgeDbid.getId()), true);
			assertEquals(DBPluginImpl.getActionNameSpace(), r[i].edgeDbid.getNameSpace());
			// the node at the other end of the edge
			Name other = r[i].out ? a.getDownstream() : a.getUpstream();
			assertEquals(other.getName(), m_db.getNodeName(r[i].nodeDbids));
			found.add((r[i].out ? ">" : "<") + a.getUpstream().getName() + " " + a.getActionType() + " "
				+ a.getDownstream().getName());
		}
		return found.toString();
	}

	private static Component find(Container c, Class type) {
		Component[] cs = c.getComponents();
		for (int i = 0; i < cs.length; i++) {
			if (type.isInstance(cs[i]))
				return cs[i];
			if (cs[i] instanceof Container) {
				Component f = find((Container) cs[i], type);
				if (f != null)
					return f;
			}
		}
		return null;
	}

	private String search(String type, String text, String database, boolean withActions) {
		m_panel.m_searchTypeComboBox.setSelectedItem(type);
		m_panel.m_nameStringField.setText(text);
		m_panel.m_databaseComboBox.setSelectedItem(database);
		m_panel.m_withActionsCheckBox.setSelected(withActions);
		m_panel.m_findButton.doClick(0);
		TreeSet found = new TreeSet();
		for (int i = 0; i < m_panel.m_nodesTable.getRowCount(); i++)
			found.add(m_panel.m_nodesTable.getValueAt(i, 1));
		return found.toString();
	}

	// catches an instance handed out for a name the plug-in does not offer
	public void testUnknownInstanceName() {
		try {
			m_plugin.getDBInstance("BelsaLor");
			fail("no such instance");
		} catch (DatabaseException expected) {
		}
	}

	// catches the three search modes querying wrongly: exact name, sub-string (quotes escaped), accession in the chosen database, "with actions"
	public void testFind() {
		assertEquals("[insulin]", search("Name", "insulin", null, false));
		assertEquals("[]", search("Name", "insul", null, false));
		assertEquals("[insulin, insulin receptor]", search("Sub String", "insulin", null, false));
		assertEquals("[]", search("Sub String", "a\"b", null, false));
		assertEquals("[dmp53, p53]", search("Accession nuber", "FBgn0003430", "flybase", false));
		assertEquals("[]", search("Accession nuber", "FBgn0003430", "swissprot", false));
		assertEquals("[p53]", search("Accession nuber", "FBgn0003430", "flybase", true));
	}

	// catches New Node / Add To Node sending the wrong Name's id when the table is sorted, or ignoring the id mode
	public void testNewNodeAndAddToNode() throws Exception {
		search("Accession nuber", "FBgn0003430", "flybase", false);
		// sort by the name column so that view row 0 is not model row 0
		JTableHeader header = m_panel.m_nodesTable.getTableHeader();
		MouseListener[] ls = header.getMouseListeners();
		for (int click = 0; click < 2 && m_panel.m_tableSorter.modelIndex(0) == 0; click++)
			for (int i = 0; i < ls.length; i++)
				if (ls[i].getClass().getName().endsWith("TableSorter$HeaderListener"))
					ls[i].mouseClicked(new MouseEvent(header, MouseEvent.MOUSE_CLICKED, 0, 0, 100, 5, 1, false));
		assertEquals(1, m_panel.m_tableSorter.modelIndex(0));
		JTable table = m_panel.m_nodesTable;
		String first = (String) table.getValueAt(0, 1), second = (String) table.getValueAt(1, 1);

		table.setRowSelectionInterval(0, 0);
		m_panel.m_idModeComboBox.setSelectedItem("Individual");
		m_panel.m_newNodeButton.doClick(0);
		assertEquals("add " + ids(new DBId[] { id(first) }), m_browser.m_calls.get(0));
		// the browser told the panel, which lists the new node by its name
		assertEquals(1, m_panel.m_nodeListComboBox.getItemCount());
		assertEquals(first, m_panel.m_nodeListComboBox.getItemAt(0));

		table.setRowSelectionInterval(0, 1);
		m_panel.m_idModeComboBox.setSelectedItem("Selected");
		m_panel.m_newNodeButton.doClick(0);
		assertEquals("add " + ids(new DBId[] { id(first), id(second) }), m_browser.m_calls.get(1));

		search("Name", "mdm2", null, false);
		m_panel.m_nodesTable.setRowSelectionInterval(0, 0);
		m_panel.m_nodeListComboBox.setSelectedIndex(0);
		m_panel.m_addToNodeButton.doClick(0);
		assertEquals("addTo 0 " + ids(new DBId[] { id("mdm2") }), m_browser.m_calls.get(2));
		assertEquals(3, m_browser.m_calls.size());
	}

	// catches getNodeName not skipping ids it cannot resolve, or not giving null when none resolves
	public void testNodeName() throws Exception {
		DBId foreign = new DBId("ns://other", id("p53").getId());
		DBId bad = new DBId(DBPluginImpl.getNameNameSpace(), "x");
		assertEquals("p53", m_db.getNodeName(new DBId[] { foreign, bad, id("p53"), id("mdm2") }));
		assertNull(m_db.getNodeName(new DBId[] { foreign, bad }));
		assertEquals(0, m_db.getIncidentActions(new DBId[] { foreign, bad }).length);
	}

	// catches the mention and article minimums not being applied, or not inclusive
	public void testCountFilters() throws Exception {
		assertEquals("[<dopamine receptor regulate p53, <mdm2 inhibit p53, >p53 activate mdm2, >p53 bind akt]",
			actions("p53"));
		m_panel.minInstanceCountSlider.setValue(3);
		assertEquals("[>p53 activate mdm2]", actions("p53"));
		m_panel.minInstanceCountSlider.setValue(0);
		m_panel.minArticleCountSlider.setValue(2);
		assertEquals("[>p53 activate mdm2]", actions("p53"));
		// 3 articles pushes the mention minimum to 3 too; p53 activate mdm2 has 3 mentions in 2 articles
		m_panel.minArticleCountSlider.setValue(3);
		assertEquals(3, m_panel.minInstanceCountSlider.getValue());
		assertEquals("[]", actions("p53"));
	}

	// catches the newer/older date bounds not filtering by action age, or an action on the bound date dropped
	public void testDateFilters() throws Exception {
		// months from October 2003: 5 is 1 March 2004, the date of dopamine receptor regulate p53
		m_panel.newerThanSlider.setValue(1);
		assertEquals("[<dopamine receptor regulate p53]", actions("p53"));
		m_panel.newerThanSlider.setValue(5);
		assertEquals("[<dopamine receptor regulate p53]", actions("p53"));
		m_panel.newerThanSlider.setValue(6);
		assertEquals("[]", actions("p53"));
		m_panel.newerThanSlider.setValue(0);
		m_panel.olderThanSlider.setValue(4);
		assertEquals("[<mdm2 inhibit p53, >p53 activate mdm2, >p53 bind akt]", actions("p53"));
		m_panel.olderThanSlider.setValue(5);
		assertEquals(4, m_db.getIncidentActions(new DBId[] { id("p53") }).length);
	}

	// catches the in/out radio buttons giving the wrong edges or the wrong end of them
	public void testDirection() throws Exception {
		m_panel.outDirectionsRadioButton.setSelected(true);
		assertEquals("[>p53 activate mdm2, >p53 bind akt]", actions("p53"));
		m_panel.inDirectionsRadioButton.setSelected(true);
		assertEquals("[<dopamine receptor regulate p53, <mdm2 inhibit p53]", actions("p53"));
	}

	// catches wrong per-type counts in the type list, or the selected types, plain or standing for the types below them, not filtering
	public void testActionTypes() throws Exception {
		JList list = (JList) find(m_panel.m_actionTypeDAG, JList.class);
		assertEquals("[activate (3), bind (1), inhibit (2), phosphorylate (1), regulate (1)]",
			list.getModel().toString());
		list.setSelectedIndex(2);
		assertEquals("[<mdm2 inhibit p53]", actions("p53"));
		// the stored types have no links; give regulate (id 4) the child inhibit (id 2) and show it again
		DAGType dag = m_panel.m_dbHelper.getActionTypeDAG();
		dag.addChild(4, 2);
		m_panel.m_actionTypeDAG.setDAG(dag, m_panel.m_dbHelper.getActionType2ActionCountMap());
		assertEquals("[activate (3), bind (1), phosphorylate (1), regulate (1),     inhibit (2)]",
			list.getModel().toString());
		list.setSelectedIndices(new int[] { 0, 3 });
		assertEquals("[<dopamine receptor regulate p53, >p53 activate mdm2]", actions("p53"));
		((JCheckBox) find(m_panel.m_actionTypeDAG, JCheckBox.class)).setSelected(true);
		assertEquals("[<dopamine receptor regulate p53, <mdm2 inhibit p53, >p53 activate mdm2]", actions("p53"));
	}

	// catches edge colours not taken from the newest action's age, or attributes given to ids that are no actions
	public void testEdgeVisualAttributes() throws Exception {
		DBId older = actionId("p53", "activate"); // 2003
		DBId newer = actionId("dopamine receptor", "regulate"); // 2004
		DBId bad = new DBId(DBPluginImpl.getActionNameSpace(), "x");
		EdgeVisualAttributes[] va = m_db.getEdgeVisualAttributes(new DBId[] { older, id("p53"), newer, bad });
		assertEquals(4, va.length);
		assertNull(va[1]);
		assertNull(va[3]);
		assertSame(va[0], va[2]);
		assertSame(ModelType.conearrow, va[0].modelType);
		assertColour(2004, va[0]);
		assertColour(2003, m_db.getEdgeVisualAttributes(new DBId[] { older })[0]);
		assertEquals(0, m_db.getEdgeVisualAttributes(new DBId[0]).length);
	}

	private static void assertColour(int year, EdgeVisualAttributes va) {
		int age = Calendar.getInstance().get(Calendar.YEAR) - year;
		// red this year, green last year, then blue fading by 1/20 a year from 1.0 at 2 years, black from 22
		double r = age == 0 ? 1 : 0, g = age == 1 ? 1 : 0, b = age < 2 || age >= 22 ? 0 : 1 - (age - 2) / 20.0;
		assertEquals(r, va.color.x, 1e-6);
		assertEquals(g, va.color.y, 1e-6);
		assertEquals(b, va.color.z, 1e-6);
	}

	// catches the wrong panel for one or several names or for edges, or a panel for ids that resolve to nothing
	public void testShowNodeAndEdges() throws Exception {
		NamePanel one = (NamePanel) m_db.showNode(new DBId[] { id("p53") });
		assertEquals("p53", one.m_nameTextField.getText());
		assertEquals("4", one.m_actionsCountTextField.getText());
		NamesPanel several = (NamesPanel) m_db.showNode(new DBId[] { id("p53"), id("mdm2") });
		assertEquals(2, several.m_namesTable.getRowCount());
		assertNull(m_db.showNode(new DBId[] { actionId("p53", "bind") }));

		ActionsPanel edges = (ActionsPanel) m_db.showEdges(new DBId[] { actionId("p53", "bind"), id("p53") });
		assertEquals(1, edges.m_actionsTable.getRowCount());
		assertEquals("akt", edges.m_actionsTable.getValueAt(0, 3));
		assertNull(m_db.showEdges(new DBId[] { id("p53") }));
	}

	// catches close leaving the instance's PersistenceManager open
	public void testClose() throws Exception {
		m_db.close();
		assertTrue(m_db.getPersistenceManager().isClosed());
		assertNull(m_db.getNodeName(new DBId[] { id("p53") }));
	}
}
