/*
 * Keeps up to a fixed number of objects by string id and evicts the least recently used one when
 * full. A Hashtable maps each id to a TableElement that holds the stored value and its node in a
 * doubly linked list. The list runs from most recently used at the head to least at the tail. Get
 * and put both reorder the list, so the tail is always the eviction candidate. The public methods
 * are synchronized because each one changes the map and the list together.
 */
package belsalor.belsalor60test.load;

import java.util.Hashtable;

public class Cache
{
	public Cache( int cacheSize )
	{
		m_cacheSize = cacheSize;
		m_firstListNode = null;
		m_lastListNode = null;
		m_objectMap = new Hashtable();
	}

	public synchronized Object getCachedObject( String id )
	{
		// A size of zero or less disables caching, so nothing is stored and every lookup misses.
		if( m_cacheSize <= 0 )
			return null;

		TableElement te = (TableElement)m_objectMap.get( id );
		if( te != null )
		{
			// A hit makes the entry the most recently used.
			moveListNodeToFront( te.listNode );
			return te.object.o;
		}
		return null;
	}

	public synchronized void putCachedObject( String id, Object o )
	{
		if( m_cacheSize <= 0 )
			return;

		// drop any previous entry for this id so the list holds one node per key
		removeCachedObject( id );

		// A put removes any old entry first, so only distinct ids fill the map. For example, with
		// size 2, putting a then b gives the list b,a, and putting c then evicts a.
		if( m_objectMap.size() == m_cacheSize )
		{
			m_objectMap.remove( m_lastListNode.id );
			removeListNode( m_lastListNode );
		}
		ListNode ln = new ListNode(id);
		TableElement te = new TableElement(ln, new CachedObject( id , o ) );
		m_objectMap.put( id, te);
		addListNode(ln);
	}


	public synchronized void removeCachedObject( String id )
	{
		TableElement te = (TableElement)m_objectMap.get( id );
		if( te == null )
			return;
		m_objectMap.remove( id );
		removeListNode( te.listNode );
	}



	public class CachedObject
	{
		String uuid;
		Object o;
		String type;
		public CachedObject( String uuid, Object o )
		{
			this.uuid = uuid;
			this.o = o;
		}
	}

	private class ListNode
	{
		ListNode prev;
		ListNode next;
		String id;
		ListNode( String id )
		{
			this.id = id;
			prev = null;
			next = null;
		}
	}

	private class TableElement
	{
		ListNode listNode;
		CachedObject object;
		TableElement( ListNode listNode, CachedObject object )
		{
			this.listNode = listNode;
			this.object = object;
		}
	}

	private void addListNode( ListNode ln )
	{
		ln.prev = null;
		ln.next = m_firstListNode;
		if( m_firstListNode != null )
			m_firstListNode.prev = ln;
		m_firstListNode = ln;
		if( m_lastListNode == null )
			m_lastListNode = ln;

	}

	/**
	 * Unlinks ln by joining its neighbours, or by moving the head or tail pointer when ln sits at
	 * an end; removing the only node leaves both pointers null.
	 */
	private void removeListNode( ListNode ln )
	{

		if( ln.prev == null )
			m_firstListNode = ln.next;
		else
			ln.prev.next = ln.next;

		if( ln.next == null )
			m_lastListNode = ln.prev;
		else
			ln.next.prev = ln.prev;

		ln.next = null;
		ln.prev = null;
	}

	private void moveListNodeToFront( ListNode ln )
	{
		removeListNode( ln );
		addListNode( ln );
	}

	private int m_cacheSize;
	private Hashtable m_objectMap;
	private ListNode m_firstListNode;
	private ListNode m_lastListNode;
}
