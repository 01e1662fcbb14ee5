/*
 * Loads the sample data, which joins the 11 action mentions into 8 stored Actions. The test then
 * follows the p53 Name to its "activate" action and checks that action's target, counts and
 * mention back-links. A second BuildActions run must join nothing and leave the stored counts
 * unchanged.
 */
package belsalor.belsalor60test.load;

import belsalor.belsalor60test.commandLine.PMFactory;
import belsalor.belsalor60test.object_model.Action;
import belsalor.belsalor60test.object_model.ActionMention;
import belsalor.belsalor60test.object_model.Name;

import java.text.SimpleDateFormat;
import java.util.Iterator;

import javax.jdo.PersistenceManager;

import junit.framework.TestCase;

/**
 * The action step: the sample's mentions grouped into actions, with their counts and age.
 */
public class BuildActionsTest extends TestCase {

	public void testActionsFromMentions() throws Exception {
		SampleData.load();
		assertEquals(11, SampleData.s_joinedMentions);
		PersistenceManager pm = PMFactory.getPersistenceManager();
		assertEquals(8, SampleData.find(pm, Action.class, null, null).size());

		Name p53 = (Name) SampleData.findOne(pm, Name.class, "name", "p53");
		Action activate = null;
		// Keeps the last "activate" action among those where p53 is upstream; the sample data is
		// expected to hold just one.
		for (Iterator it = p53.getFromActions().iterator(); it.hasNext(); ) {
			Action a = (Action) it.next();
			if ("activate".equals(a.getActionType()))
				activate = a;
		}
		assertEquals("mdm2", activate.getDownstream().getName());
		assertEquals(3, activate.getActionMentionCount());
		assertEquals(3, activate.getActionMentions().size());
		// The three mentions come from two articles.
		assertEquals(2, activate.getArticleCount());
		assertEquals("2003-10-17", new SimpleDateFormat("yyyy-MM-dd").format(activate.getAge()));
		ActionMention am = (ActionMention) activate.getActionMentions().iterator().next();
		assertSame(activate, am.getAction());

		// p53 activates mdm2, binds akt; mdm2 inhibits it, the dopamine receptor regulates it
		assertEquals(2, p53.getFromActionsCount());
		assertEquals(2, p53.getToActionsCount());
		// The total is the sum of the two directions: 2 from plus 2 to gives 4.
		assertEquals(4, p53.getActionsCount());

		// a second run finds nothing left to join and changes nothing
		assertEquals(0, new BuildActions(PMFactory.getPersistenceManager()).build());
		PersistenceManager pm2 = PMFactory.getPersistenceManager();
		assertEquals(8, SampleData.find(pm2, Action.class, null, null).size());
		// The action is fetched by its object id through a new PersistenceManager, so the count is
		// read from the store and not from pm's copy of the object.
		assertEquals(3, ((Action) pm2.getObjectById(pm.getObjectId(activate), true)).getActionMentionCount());
	}
}
