/*
 * Connects the cutenet browser to JDO-stored Name and Action objects: nodes are Names and edges
 * are Actions, each addressed by a DBId whose namespace comes from DBPluginImpl and whose id
 * string is the object's id. The lookup methods walk the given DBIds, skip ids from a foreign
 * namespace, load the rest through the PersistenceManager taken from PMFactory in the constructor,
 * and turn the hits into result records or Swing panels. getIncidentActions re-reads the control
 * panel's sliders, radio buttons and type selection on each call through getActionFilter, so
 * current settings apply without rebuilding anything. close shuts that shared PersistenceManager.
 */
package belsalor.belsalor60test.cutenetPlugin;

import cgc.cutenet.database.DatabaseException;
import cgc.cutenet.database.plugin.DBInstance;
import cgc.cutenet.database.plugin.DBPlugin;
import cgc.cutenet.database.plugin.EdgeVisualAttributes;
import cgc.cutenet.database.plugin.IncidentActionQueryResult;
import cgc.cutenet.database.view.DBId;
import cgc.cutenet.graphic.ArrowParameter;
import cgc.cutenet.graphic.Double3;
import cgc.cutenet.graphic.ModelParameterFactory;
import cgc.cutenet.graphic.ModelType;

import belsalor.belsalor60test.commandLine.PMFactory;
import belsalor.belsalor60test.object_model.Action;
import belsalor.belsalor60test.object_model.ActionId;
import belsalor.belsalor60test.object_model.Name;
import belsalor.belsalor60test.object_model.NameId;
import belsalor.util.dag.DAGType;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import javax.jdo.PersistenceManager;
import javax.swing.JPanel;

public class DBInstanceImpl implements DBInstance {

    private String m_dbInstanceName;
    private DBPluginImpl m_dBPluginImpl;
    private PersistenceManager m_pm;
    private DBControllPanel m_dbControllPanel;

    /**
     * The control panel is created last and receives this instance, so the persistence manager is
     * already set when it is built; any exception from PMFactory or the panel propagates to the
     * caller.
     */
    public DBInstanceImpl(DBPluginImpl dBPluginImpl, String dbInstanceName) throws Exception {
        this.m_dbInstanceName = dbInstanceName;
        this.m_dBPluginImpl = dBPluginImpl;
        this.m_pm = PMFactory.getPersistenceManager();
        this.m_dbControllPanel = new DBControllPanel(this);
    }


    public String getDBInstanceName() {
        return m_dbInstanceName;
    }

    public DBPlugin getDBPlugin() {
        return m_dBPluginImpl;
    }

    /**
     * Returns the node name
     */
    public String getNodeName(DBId[] dbids) throws DatabaseException {
        // Returns the name of the first id that DBId2Name resolves; ids from another namespace or
        // failed lookups are skipped, and null comes back when none resolves, including for an
        // empty array.
        for (int i = 0; i < dbids.length; ++i) {
            Name name = DBId2Name(dbids[i]);
            if (name != null) {
                return name.getName();
            }
        }
        return null;
    }

    /**
     * Snapshot of the filter settings for one query; out selects actions leaving a node, in
     * selects actions entering it, and a null actionTypesSet admits every type.
     */
    class ActionFilter {
        int minInstanceCount;
        int minArticleCount;

        boolean out = false;
        boolean in = false;
        Date newerThan;
        Date olderThan;
        Set actionTypesSet;
    }

    ActionFilter getActionFilter() {
        ActionFilter ff = new ActionFilter();
        ff.minInstanceCount = m_dbControllPanel.minInstanceCountSlider.getValue();
        ff.minArticleCount = m_dbControllPanel.minArticleCountSlider.getValue();
        // The "both" radio button turns on out and in together; otherwise only the selected
        // direction button's flag is set.
        ff.out = m_dbControllPanel.bothDirectionsRadioButton.isSelected() || m_dbControllPanel.outDirectionsRadioButton.isSelected();
        ff.in = m_dbControllPanel.bothDirectionsRadioButton.isSelected() || m_dbControllPanel.inDirectionsRadioButton.isSelected();
        ff.newerThan = m_dbControllPanel.dateSlider2Date(m_dbControllPanel.newerThanSlider);
        ff.olderThan = m_dbControllPanel.dateSlider2Date(m_dbControllPanel.olderThanSlider);
        DAGType actionTypeDag = m_dbControllPanel.m_dbHelper.getActionTypeDAG();
        int selected[] = m_dbControllPanel.m_actionTypeDAG.getSelectedValueIds();
        // With nothing selected the set stays null, which doesActionFitFilter treats as no type
        // restriction, not as matching nothing.
        if (selected.length > 0) {
            ff.actionTypesSet = new HashSet();
            for (int i = 0; i < selected.length; ++i) {
                // In hierarchical mode a selected type stands for every name returned by
                // getValueTrcChildren, so picking one parent admits its descendants; otherwise
                // only the selected name is added. Overlapping selections collapse in the HashSet.
                if (m_dbControllPanel.m_actionTypeDAG.isHierarchical()) {
                    int children[] = actionTypeDag.getValueTrcChildren(selected[i]);
                    for (int j = 0; j < children.length; ++j) {
                        String at = actionTypeDag.getValueName(children[j]);
                        System.out.println("Adding: |" + at + "| aciton type");
                        ff.actionTypesSet.add(at);
                    }
                } else {
                    ff.actionTypesSet.add(actionTypeDag.getValueName(selected[i]));
                }
            }
        } else {
            ff.actionTypesSet = null;
        }
        return ff;
    }

    /**
     * Each bound is inclusive: a mention count equal to minInstanceCount passes, and since after
     * and before are strict, an age equal to newerThan or olderThan also passes. With newerThan
     * 2000-01-01 and olderThan 2005-01-01, ages from 2000-01-01 through 2005-01-01 are kept.
     */
    boolean doesActionFitFilter(Action action, ActionFilter f) {
        if (action.getActionMentionCount() < f.minInstanceCount) {
            return false;
        }
        if (action.getArticleCount() < f.minArticleCount) {
            return false;
        }
        if (f.newerThan.after(action.getAge())) {
            return false;
        }
        if (f.olderThan.before(action.getAge())) {
            return false;
        }
        if (f.actionTypesSet != null && (!f.actionTypesSet.contains(action.getActionType()))) {
            return false;
        }
        return true;
    }

    /**
     * Returns the interactions of the given nodes
     */
    public IncidentActionQueryResult[] getIncidentActions(DBId[] dbids) throws DatabaseException {
        ArrayList arl = new ArrayList();
        ActionFilter f = getActionFilter();
        for (int i = 0; i < dbids.length; ++i) {
            System.out.println("ID: " + dbids[i]);
            // Ids outside the name namespace add nothing, and a lookup that throws skips that id
            // instead of failing the whole query.
            if (m_dBPluginImpl.getNameNameSpace().equals(dbids[i].getNameSpace())) {

                Name name;
                try {
                    name = (Name) m_pm.getObjectById(new NameId(dbids[i].getId()), false);
                } catch (Exception e) {
                    continue;
                }

                // Outgoing actions report their downstream name as the neighbour with out true;
                // incoming ones below report the upstream name with out false. The edge id is the
                // action id as a string in the action namespace, the form getEdgeVisualAttributes
                // and showEdges look up again.
                if (f.out) {
                    Iterator it = name.getFromActions().iterator();
                    while (it.hasNext()) {
                        Action action = (Action) it.next();

                        if (!doesActionFitFilter(action, f)) {
                            continue;
                        }

                        IncidentActionQueryResult iaqr = new IncidentActionQueryResult();
                        iaqr.edgeDbid = new DBId(m_dBPluginImpl.getActionNameSpace(), "" + action.getActionId());
                        iaqr.nodeDbids = new DBId[]{name2DBId(action.getDownstream())};
                        iaqr.out = true;
                        arl.add(iaqr);
                        System.out.println("From interaction!!!!");
                    }
                }

                if (f.in) {
                    Iterator it = name.getToActions().iterator();
                    while (it.hasNext()) {
                        Action action = (Action) it.next();

                        if (!doesActionFitFilter(action, f)) {
                            continue;
                        }

                        IncidentActionQueryResult iaqr = new IncidentActionQueryResult();
                        iaqr.edgeDbid = new DBId(m_dBPluginImpl.getActionNameSpace(), "" + action.getActionId());
                        iaqr.nodeDbids = new DBId[]{name2DBId(action.getUpstream())};
                        iaqr.out = false;
                        arl.add(iaqr);
                        System.out.println("To interaction!!!!");
                    }
                }
            }
        }
        // An empty list yields a zero-length array, never null.
        IncidentActionQueryResult r[] = new IncidentActionQueryResult[arl.size()];
        System.arraycopy(arl.toArray(), 0, r, 0, r.length);
        System.out.println("Returning " + r.length + " interactions");
        return r;
    }

    /**
     * Visualization parameters for the given edges
     */
    public EdgeVisualAttributes[] getEdgeVisualAttributes(DBId[] dbids) throws DatabaseException {
        // The result runs parallel to dbids; slots for ids in another namespace stay null. Only
        // NumberFormatException is caught, so other lookup failures propagate.
        EdgeVisualAttributes[] r = new EdgeVisualAttributes[dbids.length];
        if (dbids.length == 0) {
            return r;
        }

        // Each entry pairs the original array index with its Action so the shared attributes can
        // be written back to the right slot.
        ArrayList indx = new ArrayList();
        for (int i = 0; i < dbids.length; ++i) {
            if (m_dBPluginImpl.getActionNameSpace().equals(dbids[i].getNameSpace())) {
                Action a = null;
                try {
                    a = (Action) m_pm.getObjectById(new ActionId(dbids[i].getId()), false);
                } catch (NumberFormatException nfe) {
                    System.out.println("Invalid database id: " + dbids[i].getId());
                    continue;
                }
                indx.add(new Object[]{new Integer(i), a});
            }
        }

        // The radius grows with the total number of ids passed, skipped ones included: 10 ids give
        // 10 / 20 + 0.1 = 0.6, a single id gives 0.15.
        float arrowBodyRadius = dbids.length / 20.0f + 0.1f;

        // Starts at the epoch so any real action date replaces it; all resolved edges get one
        // colour, set by the newest action's year.
        Date newestDate = new Date(0);
        Iterator it = indx.iterator();
        while (it.hasNext()) {
            Object o[] = (Object[]) it.next();
            Action a = (Action) o[1];
            if (newestDate.before(a.getAge())) {
                newestDate = a.getAge();
            }
        }
        Calendar cal = Calendar.getInstance();
        int currYear = cal.get(Calendar.YEAR);
        cal.setTime(newestDate);
        int edgeYear = cal.get(Calendar.YEAR);
        // Age is a difference of calendar years, not elapsed time: 0 gives red, 1 green, 2 to 21 a
        // blue falling from 1.0 by 0.05 a year (age 12 gives 0.5, age 21 gives 0.05), and 22 or
        // more black. A newest year after the current one gives a negative age and blue above 1.0,
        // e.g. -1 gives 1.15.
        int age = currYear - edgeYear;
        Double3 color;
        if (age == 0) {
            color = new Double3(1.0, 0.0, 0.0);
        } else if (age == 1) {
            color = new Double3(0.0, 1.0, 0.0);
        } else {
            color = new Double3(0.0, 0.0, age < 22 ? 1.0f - (age - 2) / 20.0f : 0.0f);
        }

        // One attribute object is shared by every resolved slot, so changing it through any
        // element changes them all.
        EdgeVisualAttributes va = new EdgeVisualAttributes();
        va.color = color;
        va.modelType = ModelType.conearrow;
        va.modelParams = ModelParameterFactory.create(va.modelType);
        ((ArrowParameter) va.modelParams).setBodyRadius(arrowBodyRadius);

        it = indx.iterator();
        while (it.hasNext()) {
            Object o[] = (Object[]) it.next();
            int ind = ((Integer) o[0]).intValue();
            r[ind] = va;
        }

        return r;
    }


    /**
     * Return GUI to  be displayed when a node is selected
     */
    public JPanel showNode(DBId[] dbids) throws DatabaseException {
        // Lookups that throw are ignored; no resolved name returns null, one returns a NamePanel,
        // and two or more a NamesPanel.
        ArrayList ar = new ArrayList();
        for (int i = 0; i < dbids.length; ++i) {
            String nameSpace = dbids[i].getNameSpace();
            if (nameSpace.equals(m_dBPluginImpl.getNameNameSpace())) {
              try {
                Name name = (Name)m_pm.getObjectById(new NameId(dbids[i].getId()), false);
                ar.add(name);
              } catch (Exception e) {
              }
            }
        }
        if (ar.size() == 0) {
					return null;
				} else if (ar.size() == 1) {
            return new NamePanel((Name)ar.get(0));
        } else {
            return new NamesPanel(ar);
        }
    }


    /**
     * Return GUI to  be displayed when edges are selected
     */
    public JPanel showEdges(DBId[] dbids) throws DatabaseException {

        // Same lookup as getEdgeVisualAttributes: foreign namespaces are skipped, only
        // NumberFormatException is caught, and null is returned when no action was found.
        ArrayList actions = new ArrayList();
        for (int i = 0; i < dbids.length; ++i) {
            if (m_dBPluginImpl.getActionNameSpace().equals(dbids[i].getNameSpace())) {
                Action a = null;
                try {
                    a = (Action) m_pm.getObjectById(new ActionId(dbids[i].getId()), false);
                } catch (NumberFormatException nfe) {
                    System.out.println("Invalid database id: " + dbids[i].getId());
                    continue;
                }
                actions.add(a);
            }
        }

        if (actions.size() == 0) {
            return null;
        } else {
            return new ActionsPanel(actions);
        }
    }

    /**
     * Returns GUI to be displayed in the database instance procerties tabbed pane
     */
    public JPanel getDBInstanceControllPanel() throws DatabaseException {
        // Returns the single panel built in the constructor, so its settings persist between
        // queries.
        return m_dbControllPanel;
    }

    /**
     * Terminates the connection to the database
     */
    public void close() throws DatabaseException {
        // Shuts the persistence manager used by every lookup in this class.
        m_pm.close();
    }

// -----------------------------------------------------------------------------

    /** Package level access
     */
    PersistenceManager getPersistenceManager() {
        // Lets classes in this package use the same persistence manager, so their objects belong
        // to one JDO context.
        return m_pm;
    }

    DBId name2DBId(Name name) {
        // The id string is the name's id concatenated into text, the form DBId2Name turns back
        // into a NameId.
        return new DBId(m_dBPluginImpl.getNameNameSpace(), "" + name.getNameId());
    }


    /**
     * Passing false to getObjectById tells JDO not to validate against the datastore, so an
     * instance may come back without its existence being checked; a foreign namespace or any
     * exception yields null.
     */
    Name DBId2Name(DBId dbid) {
        if (!m_dBPluginImpl.getNameNameSpace().equals(dbid.getNameSpace())) {
            return null;
        }
        try {
            return (Name) m_pm.getObjectById(new NameId(dbid.getId()), false);
        } catch (Exception ee) {
            return null;
        }
    }

}
