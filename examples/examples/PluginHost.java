/*
 * Stands in for the network browser so the database plug-in can run alone. main connects a
 * DBPluginImpl to this host and shows the first database instance's control panel beside a node
 * list and an edge list. When the panel adds a node, addModelNode or addToModelNode records it and
 * calls refreshEdges. refreshEdges queries the incident actions of every added node, creates nodes
 * for far ends it has not seen, and rebuilds the edge list. m_nodes and m_nodeList share one index
 * per node.
 */
package examples;

import belsalor.belsalor60test.cutenetPlugin.DBPluginImpl;

import cgc.cutenet.database.DatabaseBrowser;
import cgc.cutenet.database.DatabaseBrowserStateEvent;
import cgc.cutenet.database.DatabaseException;
import cgc.cutenet.database.plugin.DBInstance;
import cgc.cutenet.database.plugin.EdgeVisualAttributes;
import cgc.cutenet.database.plugin.IncidentActionQueryResult;
import cgc.cutenet.database.view.DBId;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.HashSet;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;

/**
 * Plug-in host example: does the network browser's part and no more. It hands the plug-in this
 * browser, shows the database instance's control panel, keeps the nodes the panel adds with their
 * neighbours and the edges between them, and opens the plug-in's node and edge panels.
 */
public class PluginHost extends DatabaseBrowser {
    DBInstance m_instance;
    ArrayList m_nodes = new ArrayList();        // DBId[] per node, in the browser's order
    HashSet m_expanded = new HashSet();         // the nodes added from the panel, by index
    ArrayList m_edges = new ArrayList();        // DBId per listed edge
    DefaultListModel m_nodeList = new DefaultListModel();
    DefaultListModel m_edgeList = new DefaultListModel();

    /**
     * A failed lookup puts the exception message in place of the name, so filling the list goes
     * on.
     */
    protected String nodeName(DBId[] dbids) {
        try {
            return m_instance.getNodeName(dbids);
        } catch (DatabaseException e) {
            return e.getMessage();
        }
    }

    /**
     * Called when the control panel adds a node. Only such nodes go into m_expanded, so only their
     * edges are queried.
     */
    public void addModelNode(DBId[] dbids) throws DatabaseException {
        m_expanded.add(new Integer(addNode(dbids)));
        refreshEdges();
    }

    /**
     * Merges the new ids into the existing node: with {a, b} stored and {c} added, the node
     * becomes {a, b, c}. It is then renamed from the joined ids and marked expanded.
     */
    public void addToModelNode(int nodeIndex, DBId[] dbids) throws DatabaseException {
        super.addToModelNode(nodeIndex, dbids);
        DBId[] old = (DBId[]) m_nodes.get(nodeIndex);
        DBId[] joined = new DBId[old.length + dbids.length];
        System.arraycopy(old, 0, joined, 0, old.length);
        System.arraycopy(dbids, 0, joined, old.length, dbids.length);
        m_nodes.set(nodeIndex, joined);
        m_nodeList.set(nodeIndex, nodeName(joined));
        m_expanded.add(new Integer(nodeIndex));
        refreshEdges();
    }

    /**
     * Adds to the base browser first, then to m_nodes and m_nodeList together, so the returned
     * index is the same position in both lists.
     */
    int addNode(DBId[] dbids) throws DatabaseException {
        super.addModelNode(dbids);
        m_nodes.add(dbids);
        m_nodeList.addElement(nodeName(dbids));
        return m_nodes.size() - 1;
    }

    // the node holding the id, made where there is none
    int nodeOf(DBId dbid) throws DatabaseException {
        // Matches by getId() text, so an id already merged into a node finds that node. A node
        // made here is not marked expanded.
        for (int i = 0; i < m_nodes.size(); i++) {
            DBId[] ids = (DBId[]) m_nodes.get(i);
            for (int j = 0; j < ids.length; j++)
                if (ids[j].getId().equals(dbid.getId()))
                    return i;
        }
        return addNode(new DBId[] { dbid });
    }

    // asks again for the edges of the added nodes, under the control panel's present filter
    void refreshEdges() throws DatabaseException {
        m_edges.clear();
        m_edgeList.clear();
        // An edge between two expanded nodes comes back from both queries; this set of edge ids
        // lists it once.
        HashSet seen = new HashSet();
        // The size is read on each pass because nodeOf may append nodes during the loop. Appended
        // nodes are not in m_expanded and are skipped.
        for (int i = 0; i < m_nodes.size(); i++) {
            if (!m_expanded.contains(new Integer(i)))
                continue;
            IncidentActionQueryResult[] r = m_instance.getIncidentActions((DBId[]) m_nodes.get(i));
            for (int k = 0; k < r.length; k++) {
                if (!seen.add(r[k].edgeDbid.getId()))
                    continue;
                // The far end's node is found or made from its first id only.
                int other = nodeOf(r[k].nodeDbids[0]);
                EdgeVisualAttributes va = m_instance.getEdgeVisualAttributes(new DBId[] { r[k].edgeDbid })[0];
                m_edges.add(r[k].edgeDbid);
                // out sets the arrow: with node i named A, other named B and out true, the line
                // reads A -> B; with out false, B -> A.
                m_edgeList.addElement("action " + r[k].edgeDbid.getId() + ": "
                        + m_nodeList.get(r[k].out ? i : other) + " -> " + m_nodeList.get(r[k].out ? other : i)
                        + "  colour (" + va.color.x + ", " + va.color.y + ", " + va.color.z + ")");
            }
        }
        // Sent after every rebuild, since nodeOf may have added nodes.
        fireDatabaseBrowserStateEvent(DatabaseBrowserStateEvent.NODES_CHANGED);
    }

    static void showPanel(JFrame owner, String title, JPanel panel) {
        // When the plug-in returns no panel, nothing opens.
        if (panel == null)
            return;
        JDialog d = new JDialog(owner, title);
        d.getContentPane().add(panel);
        d.pack();
        d.setVisible(true);
    }

    public static void main(String[] args) throws Exception {
        final PluginHost host = new PluginHost();
        DBPluginImpl plugin = new DBPluginImpl();
        // The plug-in gets this browser before the instance is fetched; the first listed instance
        // name is used.
        plugin.setDatabaseBrowser(host);
        host.m_instance = plugin.getDBInstance(plugin.getDBInstancesNames()[0]);

        final JFrame frame = new JFrame(plugin.getPluginName() + " " + plugin.getPluginVersion());
        final JList nodes = new JList(host.m_nodeList);
        final JList edges = new JList(host.m_edgeList);
        JButton showNode = new JButton("Show node");
        showNode.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                try {
                    // A press with no row selected does nothing.
                    if (nodes.getSelectedIndex() >= 0)
                        showPanel(frame, "Node", host.m_instance.showNode((DBId[]) host.m_nodes.get(nodes.getSelectedIndex())));
                } catch (DatabaseException ex) {
                    ex.printStackTrace(System.out);
                }
            }
        });
        JButton showEdge = new JButton("Show edge");
        showEdge.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                try {
                    if (edges.getSelectedIndex() >= 0)
                        showPanel(frame, "Edge", host.m_instance.showEdges(new DBId[] { (DBId) host.m_edges.get(edges.getSelectedIndex()) }));
                } catch (DatabaseException ex) {
                    ex.printStackTrace(System.out);
                }
            }
        });
        JButton refresh = new JButton("Refresh edges");
        refresh.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                try {
                    host.refreshEdges();
                } catch (DatabaseException ex) {
                    ex.printStackTrace(System.out);
                }
            }
        });
        JPanel buttons = new JPanel(new GridLayout(1, 3));
        buttons.add(showNode);
        buttons.add(showEdge);
        buttons.add(refresh);
        JPanel view = new JPanel(new BorderLayout());
        view.add(new JSplitPane(JSplitPane.VERTICAL_SPLIT, new JScrollPane(nodes), new JScrollPane(edges)), BorderLayout.CENTER);
        view.add(buttons, BorderLayout.SOUTH);

        frame.getContentPane().add(new JSplitPane(JSplitPane.HORIZONTAL_SPLIT,
                host.m_instance.getDBInstanceControllPanel(), view));
        frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
        frame.addWindowListener(new WindowAdapter() {
            // Runs once the frame is disposed: it reports the browser closed, closes the instance,
            // then ends the process.
            public void windowClosed(WindowEvent e) {
                host.fireDatabaseBrowserStateEvent(DatabaseBrowserStateEvent.BROWSER_CLOSED);
                try {
                    host.m_instance.close();
                } catch (DatabaseException ex) {
                    ex.printStackTrace(System.out);
                }
                System.exit(0);
            }
        });
        frame.setSize(1100, 700);
        frame.setVisible(true);
    }
}
