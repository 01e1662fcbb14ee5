package belsalor.belsalor60test.load;

import belsalor.belsalor60test.commandLine.PMFactory;
import belsalor.belsalor60test.object_model.Action;
import belsalor.belsalor60test.object_model.ActionMention;
import belsalor.belsalor60test.object_model.Article;
import belsalor.belsalor60test.object_model.Name;

import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import javax.jdo.PersistenceManager;
import javax.jdo.Query;

import kodo.runtime.KodoHelper;
import kodo.runtime.SequenceGenerator;

/**
 * The last load step: joins every ActionMention that has no Action yet to the Action of its
 * upstream Name, type and downstream Name, and counts again the Actions and Names it touched.
 * Run it after ImportArticles; on unchanged data it changes nothing.
 */
public class BuildActions
{
	PersistenceManager m_pm;
	SequenceGenerator m_actionIdGen;
	Query m_actionQuery;
	// the Actions found or made in this run, by upstream id, type and downstream id
	HashMap m_actions = new HashMap();

	BuildActions( PersistenceManager pm )
	{
		m_pm = pm;
		m_actionIdGen = KodoHelper.getSequenceGenerator( m_pm, Action.class );
		m_actionQuery = m_pm.newQuery( Action.class, "upstream == upp && downstream == downp && actionType == typep" );
		m_actionQuery.declareParameters( "belsalor.belsalor60test.object_model.Name upp, belsalor.belsalor60test.object_model.Name downp, String typep" );
	}

	Action getOrBuildAction( Name upstream, String actionType, Name downstream )
	{
		String key = upstream.getNameId() + "\0" + actionType + "\0" + downstream.getNameId();
		Action a = (Action)m_actions.get( key );
		if( a != null )
			return a;
		Collection coll = (Collection)m_actionQuery.execute( upstream, downstream, actionType );
		if( coll.isEmpty() )
		{
			a = new Action();
			a.setActionId( m_actionIdGen.getNext().longValue() );
			a.setUpstream( upstream );
			a.setDownstream( downstream );
			a.setActionType( actionType );
			m_pm.makePersistent( a );
		}
		else
			a = (Action)coll.iterator().next();
		m_actionQuery.close( coll );
		m_actions.put( key, a );
		return a;
	}

	/**
	 * Returns the number of ActionMentions joined to an Action.
	 */
	int build()
	{
		m_pm.currentTransaction().begin();
		Query newMentions = m_pm.newQuery( ActionMention.class, "action == null" );
		Collection coll = (Collection)newMentions.execute();
		Set actions = new HashSet();
		Set names = new HashSet();
		int n = 0;
		for( Iterator it = coll.iterator(); it.hasNext(); n++ )
		{
			ActionMention am = (ActionMention)it.next();
			Action a = getOrBuildAction( am.getUpstream().getName(), am.getActionType(), am.getDownstream().getName() );
			am.setAction( a );
			actions.add( a );
			names.add( a.getUpstream() );
			names.add( a.getDownstream() );
		}
		newMentions.closeAll();
		// the counting queries below read what this run joined
		m_pm.flush();

		Query mentionsOf = m_pm.newQuery( ActionMention.class, "action == ap" );
		mentionsOf.declareParameters( "belsalor.belsalor60test.object_model.Action ap" );
		for( Iterator it = actions.iterator(); it.hasNext(); )
		{
			Action a = (Action)it.next();
			Collection mentions = (Collection)mentionsOf.execute( a );
			Set articles = new HashSet();
			Date age = null;
			for( Iterator mIt = mentions.iterator(); mIt.hasNext(); )
			{
				Article article = ((ActionMention)mIt.next()).getArticle();
				articles.add( article );
				if( age == null || article.getPubDate().before( age ) )
					age = article.getPubDate();
			}
			a.setActionMentionCount( mentions.size() );
			a.setArticleCount( articles.size() );
			// a copy: the store refuses a Date that the Article's field already owns
			a.setAge( age == null ? null : new Date( age.getTime() ) );
			mentionsOf.close( mentions );
		}

		Query fromActions = m_pm.newQuery( Action.class, "upstream == np" );
		fromActions.declareParameters( "belsalor.belsalor60test.object_model.Name np" );
		Query toActions = m_pm.newQuery( Action.class, "downstream == np" );
		toActions.declareParameters( "belsalor.belsalor60test.object_model.Name np" );
		for( Iterator it = names.iterator(); it.hasNext(); )
		{
			Name name = (Name)it.next();
			int from = ((Collection)fromActions.execute( name )).size();
			int to = ((Collection)toActions.execute( name )).size();
			name.setFromActionsCount( from );
			name.setToActionsCount( to );
			name.setActionsCount( from + to );
		}
		fromActions.closeAll();
		toActions.closeAll();
		m_pm.currentTransaction().commit();
		return n;
	}

	public static void main( String[] args )
	{
		BuildActions ba = new BuildActions( PMFactory.getPersistenceManager() );
		System.out.println( "Joined " + ba.build() + " action mentions to " + ba.m_actions.size() + " actions" );
	}
}
