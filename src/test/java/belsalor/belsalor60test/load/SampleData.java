package belsalor.belsalor60test.load;

import belsalor.belsalor60test.commandLine.PMFactory;

import java.io.File;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;

import javax.jdo.PersistenceManager;
import javax.jdo.Query;

/**
 * Loads the sample data of data/ once into the tests' scratch database, the way a user runs the
 * programs: journals, dictionaries, articles, then the actions.
 */
public class SampleData {
	public static final File PROJECT = new File(System.getProperty("projectDir", "../.."));
	public static final File DATA = new File(PROJECT, "data");
	/** the first import of the articles, with its statistics */
	public static ImportArticles s_articles;
	public static int s_joinedMentions;

	public static synchronized void load() throws Exception {
		if (s_articles != null)
			return;
		// a journal with no resource file comes first: the ones after it must still load
		new ImportJournals().importJournals(Arrays.asList(new String[] { "NOSUCHJOURNAL", "BIOCHEMBIOPHYSRESCOMMUN", "PROGNEUROPHYCHBIOLPHYCH" }));
		ImportDictionary imp = new ImportDictionary();
		String[] dbids = { "species", "flybase", "swissprot" };
		for (int i = 0; i < dbids.length; i++) {
			Dictionary dict = new Dictionary(new File(DATA, "dictDir").getPath());
			dict.load(dbids[i]);
			imp.load(dict);
		}
		ImportArticles articles = new ImportArticles(new PersistenceFactory());
		articles.run(ImportArticles.loadProperties(), new String[] { "*" });
		s_articles = articles;
		s_joinedMentions = new BuildActions(PMFactory.getPersistenceManager()).build();
	}

	/** the stored objects of a class (and its subclasses), all or those whose field equals value */
	public static Collection find(PersistenceManager pm, Class c, String field, Object value) {
		if (field == null)
			return (Collection) pm.newQuery(c).execute();
		Query q = pm.newQuery(c, field + " == valuep");
		q.declareParameters(value.getClass().getName() + " valuep");
		return (Collection) q.execute(value);
	}

	public static Object findOne(PersistenceManager pm, Class c, String field, Object value) {
		Iterator it = find(pm, c, field, value).iterator();
		return it.hasNext() ? it.next() : null;
	}
}
