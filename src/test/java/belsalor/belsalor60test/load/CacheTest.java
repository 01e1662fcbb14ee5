package belsalor.belsalor60test.load;

import junit.framework.TestCase;

/**
 * The least-recently-used cache that keeps the loader's Name objects.
 */
public class CacheTest extends TestCase {

	private static String held(Cache cache, String[] ids) {
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < ids.length; i++)
			if (cache.getCachedObject(ids[i]) != null)
				sb.append(ids[i]);
		return sb.toString();
	}

	// catches eviction of the wrong entry: the oldest put goes first, but a hit or a new put of the same id makes it the newest
	public void testEvictionOrder() {
		Cache cache = new Cache(2);
		cache.putCachedObject("a", "A");
		cache.putCachedObject("b", "B");
		cache.getCachedObject("a");
		cache.putCachedObject("c", "C");
		assertNull(cache.getCachedObject("b"));
		assertEquals("A", cache.getCachedObject("a"));
		assertEquals("C", cache.getCachedObject("c"));

		// putting a again replaces its value, keeps one entry for it and makes it the newest
		cache = new Cache(3);
		cache.putCachedObject("a", "A");
		cache.putCachedObject("b", "B");
		cache.putCachedObject("a", "A2");
		cache.putCachedObject("c", "C");
		cache.putCachedObject("d", "D");
		assertEquals("acd", held(cache, new String[] { "a", "b", "c", "d" }));
		assertEquals("A2", cache.getCachedObject("a"));
	}

	// catches a removed entry still found or still taking room, or a cache of size 0 that stores anything
	public void testRemoveAndSizeZero() {
		Cache cache = new Cache(2);
		cache.putCachedObject("a", "A");
		cache.putCachedObject("b", "B");
		cache.removeCachedObject("a");
		cache.putCachedObject("c", "C");
		assertEquals("bc", held(cache, new String[] { "a", "b", "c" }));

		Cache off = new Cache(0);
		off.putCachedObject("a", "A");
		assertNull(off.getCachedObject("a"));
	}
}
