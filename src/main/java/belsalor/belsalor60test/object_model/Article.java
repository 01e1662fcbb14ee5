/*
 * Holds one article's bibliographic fields and two sets of related objects, and lets a JDO state
 * manager mediate access to them. Public getters and setters call static helpers. While no state
 * manager is attached, these helpers read or write the Java field directly; otherwise they consult
 * the manager, which may load a missing value or receive a change. The manager moves data in and
 * out through numbered field slots (jdoProvideField, jdoReplaceField), where the number is the
 * field's position in jdoFieldNames. The key field articleId is copied to and from ArticleId
 * objects, which serve as the object identity.
 */
package belsalor.belsalor60test.object_model;

import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import javax.jdo.PersistenceManager;
import javax.jdo.spi.JDOImplHelper;
import javax.jdo.spi.JDOPermission;
import javax.jdo.spi.PersistenceCapable;
import javax.jdo.spi.StateManager;

/**
 * Field numbers used throughout are positions in jdoFieldNames, which is in alphabetical order:
 * actionMentions is 0, articleId is 1, journal is 4, sections is 8 and volume is 10.
 */
public class Article implements PersistenceCapable {
	private long articleId;
	private String volume;
	private String page;
	private String issue;
	private Date pubDate;
	private String pmid;
	private Journal journal;
	private String title;
	private String drosophila;
	private Set sections;
	private Set actionMentions;
	
	/**
	 * Starts with an empty sections set but leaves actionMentions null, so getActionMentions on a
	 * fresh instance returns null until a set is assigned.
	 */
	public Article() {
		this.sections = new HashSet();
	}
	
	/**
	 * Assigns the key field directly, since no state manager can be attached yet during
	 * construction.
	 */
	public Article(long articleId) {
		this.sections = new HashSet();
		this.articleId = articleId;
	}
	
	public Set getSections() {
		return jdoGetsections(this);
	}
	
	public void setSections(Set sections) {
		jdoSetsections(this, sections);
	}
	
	/**
	 * Unlike the other getters, this reaches a helper with no mediation path, so the raw field is
	 * returned whether or not a manager is attached.
	 */
	public long getArticleId() {
		return jdoGetarticleId(this);
	}
	
	/**
	 * When managed, the new key is passed to the state manager together with the old one rather
	 * than stored here.
	 */
	public void setArticleId(long articleId) {
		jdoSetarticleId(this, articleId);
	}
	
	public String getIssue() {
		return jdoGetissue(this);
	}

	public void setIssue(String issue) {
		jdoSetissue(this, issue);
	}

	public Journal getJournal() {
		return jdoGetjournal(this);
	}

	public void setJournal(Journal journal) {
		jdoSetjournal(this, journal);
	}

	public String getPage() {
		return jdoGetpage(this);
	}

	public void setPage(String page) {
		jdoSetpage(this, page);
	}

	public String getPmid() {
		return jdoGetpmid(this);
	}

	public void setPmid(String pmid) {
		jdoSetpmid(this, pmid);
	}

	public Date getPubDate() {
		return jdoGetpubDate(this);
	}

	public void setPubDate(Date pubDate) {
		jdoSetpubDate(this, pubDate);
	}

	public String getTitle() {
		return jdoGettitle(this);
	}

	public void setTitle(String title) {
		jdoSettitle(this, title);
	}

	public String getVolume() {
		return jdoGetvolume(this);
	}

	public void setVolume(String volume) {
		jdoSetvolume(this, volume);
	}

	public Set getActionMentions() {
		return jdoGetactionMentions(this);
	}

	public void setActionMentions(Set actionMentions) {
		jdoSetactionMentions(this, actionMentions);
	}

	public String getDrosophila() {
		return jdoGetdrosophila(this);
	}

	public void setDrosophila(String drosophila) {
		jdoSetdrosophila(this, drosophila);
	}

	/**
	 * If this class has a superclass which implements PersistenceCapable,
	 * then this is the number of fields managed by that superclass.
	 */
	private static int jdoInheritedFieldCount = 0;

	/**
	 * These class constants feed jdoFieldTypes below; static initializers run in textual order, so
	 * they must stay above that array or it would hold nulls.
	 */
	static Class stringClass = classForName("java.lang.String");

	static Class journalClass = classForName("belsalor.belsalor60test.object_model.Journal");

	static Class dateClass = classForName("java.util.Date");

	static Class setClass = classForName("java.util.Set");

	static Class articleClass = classForName("belsalor.belsalor60test.object_model.Article");

	/**
	 * Turns a missing class into NoClassDefFoundError, an Error, so the failure surfaces during
	 * static initialization without a checked exception.
	 */
	static Class classForName(String className) {
		try {
			return Class.forName(className);
		}
		catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

	/**
	 * The field names of this class (inherited field names are not included).
	 */
	private static final String[] jdoFieldNames = { "actionMentions", "articleId", "drosophila", "issue", "journal", "page", "pmid", "pubDate", "sections", "title", "volume" };

	/**
	 * The field types of this class (inherited field types are not included).
	 */
	private static final Class[] jdoFieldTypes = { setClass, long.class, stringClass, stringClass, journalClass, stringClass, stringClass, dateClass, setClass, stringClass, stringClass };

	/**
	 * The flags denoting the managed fields of this class (inherited flags are not included).
	 */
	private static final byte[] jdoFieldFlags = { 10, 24, 21, 21, 10, 21, 21, 21, 10, 21, 21 };

	/**
	 * The persistence-capable superclass of this class (null if none).
	 */
	private static final Class jdoPersistenceCapableSuperclass = null;

	/**
	 * The state manager of this instance, null while it is not managed.
	 */
	protected transient StateManager jdoStateManager;

	/**
	 * The flags controlling field access mediation for this instance.
	 */
	protected transient byte jdoFlags;

	static {
		// Registers the field names, types and flags with the JDO helper when the class is
		// initialized, supplying a blank Article whose jdoNewInstance methods create further
		// instances; it relies on the arrays above already being set.
		JDOImplHelper.registerClass(Article.articleClass, jdoFieldNames, jdoFieldTypes, jdoFieldFlags, jdoPersistenceCapableSuperclass, new Article());
	}

	/**
	 * Builds a managed instance marked LOAD_REQUIRED, a positive flag, so the flag-checking
	 * getters defer to the manager, then fills articleId from the identity; oid must be an
	 * ArticleId or the cast in jdoCopyKeyFieldsFromObjectId fails.
	 */
	public PersistenceCapable jdoNewInstance(StateManager sm, Object oid) {
		Article result = new Article();
		result.jdoStateManager = sm;
		result.jdoFlags = LOAD_REQUIRED;
		result.jdoCopyKeyFieldsFromObjectId(oid);
		return result;
	}

	/**
	 * Same as the overload above, except that no identity is given, so articleId stays at zero.
	 */
	public PersistenceCapable jdoNewInstance(StateManager sm) {
		Article result = new Article();
		result.jdoStateManager = sm;
		result.jdoFlags = LOAD_REQUIRED;
		return result;
	}

	/**
	 * Must equal the length of jdoFieldNames; every switch below handles exactly local slots 0 to
	 * 10.
	 */
	protected static int jdoGetManagedFieldCount() {
		return 11;
	}

	/**
	 * Takes an absolute field number, subtracts the inherited count to get the local slot, and
	 * overwrites that field with the value the state manager supplies. A negative local slot or
	 * one above 10 raises IllegalArgumentException, and a null state manager gives
	 * NullPointerException on any valid slot.
	 */
	public void jdoReplaceField(int index) {
		index -= Article.jdoInheritedFieldCount;
		if (index < 0) {
			throw new IllegalArgumentException();
		}
		switch (index) {
		case 0: {
			this.actionMentions = (Set) jdoStateManager.replacingObjectField(this, Article.jdoInheritedFieldCount + index);
			return;
		}
		case 1: {
			// The primitive key uses the long-specific call, unlike the reference fields, which go
			// through replacingObjectField and a cast.
			this.articleId = jdoStateManager.replacingLongField(this, Article.jdoInheritedFieldCount + index);
			return;
		}
		case 2: {
			this.drosophila = jdoStateManager.replacingStringField(this, Article.jdoInheritedFieldCount + index);
			return;
		}
		case 3: {
			this.issue = jdoStateManager.replacingStringField(this, Article.jdoInheritedFieldCount + index);
			return;
		}
		case 4: {
			this.journal = (Journal) jdoStateManager.replacingObjectField(this, Article.jdoInheritedFieldCount + index);
			return;
		}
		case 5: {
			this.page = jdoStateManager.replacingStringField(this, Article.jdoInheritedFieldCount + index);
			return;
		}
		case 6: {
			this.pmid = jdoStateManager.replacingStringField(this, Article.jdoInheritedFieldCount + index);
			return;
		}
		case 7: {
			this.pubDate = (Date) jdoStateManager.replacingObjectField(this, Article.jdoInheritedFieldCount + index);
			return;
		}
		case 8: {
			this.sections = (Set) jdoStateManager.replacingObjectField(this, Article.jdoInheritedFieldCount + index);
			return;
		}
		case 9: {
			this.title = jdoStateManager.replacingStringField(this, Article.jdoInheritedFieldCount + index);
			return;
		}
		case 10: {
			this.volume = jdoStateManager.replacingStringField(this, Article.jdoInheritedFieldCount + index);
			return;
		}
		default: {
			throw new IllegalArgumentException();
		}
		}

	}

	/**
	 * Replaces fields in the given order; an invalid index ends the loop with the earlier fields
	 * already replaced.
	 */
	public void jdoReplaceFields(int[] indices) {
		for (int i = 0; i < indices.length; i++) {
			jdoReplaceField(indices[i]);
		}
	}

	/**
	 * Mirror of jdoReplaceField: pushes the current raw value of one field to the state manager,
	 * with the same numbering and the same exception for out-of-range numbers.
	 */
	public void jdoProvideField(int index) {
		index -= Article.jdoInheritedFieldCount;
		if (index < 0) {
			throw new IllegalArgumentException();
		}
		switch (index) {
		case 0: {
			jdoStateManager.providedObjectField(this, Article.jdoInheritedFieldCount + index, this.actionMentions);
			return;
		}
		case 1: {
			jdoStateManager.providedLongField(this, Article.jdoInheritedFieldCount + index, this.articleId);
			return;
		}
		case 2: {
			jdoStateManager.providedStringField(this, Article.jdoInheritedFieldCount + index, this.drosophila);
			return;
		}
		case 3: {
			jdoStateManager.providedStringField(this, Article.jdoInheritedFieldCount + index, this.issue);
			return;
		}
		case 4: {
			jdoStateManager.providedObjectField(this, Article.jdoInheritedFieldCount + index, this.journal);
			return;
		}
		case 5: {
			jdoStateManager.providedStringField(this, Article.jdoInheritedFieldCount + index, this.page);
			return;
		}
		case 6: {
			jdoStateManager.providedStringField(this, Article.jdoInheritedFieldCount + index, this.pmid);
			return;
		}
		case 7: {
			jdoStateManager.providedObjectField(this, Article.jdoInheritedFieldCount + index, this.pubDate);
			return;
		}
		case 8: {
			jdoStateManager.providedObjectField(this, Article.jdoInheritedFieldCount + index, this.sections);
			return;
		}
		case 9: {
			jdoStateManager.providedStringField(this, Article.jdoInheritedFieldCount + index, this.title);
			return;
		}
		case 10: {
			jdoStateManager.providedStringField(this, Article.jdoInheritedFieldCount + index, this.volume);
			return;
		}
		default: {
			throw new IllegalArgumentException();
		}
		}

	}

	/**
	 * Stops at the first invalid index, after the earlier fields have already been provided.
	 */
	public void jdoProvideFields(int[] indices) {
		for (int i = 0; i < indices.length; i++) {
			jdoProvideField(indices[i]);
		}
	}

	/**
	 * Copies one field's reference from obj without any getter, so the sets, journal and date end
	 * up shared by both instances rather than duplicated.
	 */
	protected void jdoCopyField(Article obj, int index) {
		index -= Article.jdoInheritedFieldCount;
		if (index < 0) {
			throw new IllegalArgumentException();
		}
		switch (index) {
		case 0: {
			this.actionMentions = obj.actionMentions;
			return;
		}
		case 1: {
			this.articleId = obj.articleId;
			return;
		}
		case 2: {
			this.drosophila = obj.drosophila;
			return;
		}
		case 3: {
			this.issue = obj.issue;
			return;
		}
		case 4: {
			this.journal = obj.journal;
			return;
		}
		case 5: {
			this.page = obj.page;
			return;
		}
		case 6: {
			this.pmid = obj.pmid;
			return;
		}
		case 7: {
			this.pubDate = obj.pubDate;
			return;
		}
		case 8: {
			this.sections = obj.sections;
			return;
		}
		case 9: {
			this.title = obj.title;
			return;
		}
		case 10: {
			this.volume = obj.volume;
			return;
		}
		default: {
			throw new IllegalArgumentException();
		}
		}

	}

	/**
	 * obj must be an Article, or the cast fails. Both instances must hold the same state manager,
	 * or IllegalArgumentException follows. Two unmanaged instances pass that identity test but
	 * then get IllegalStateException, so copying only works between managed instances.
	 */
	public void jdoCopyFields(Object obj, int[] indices) {
		Article other = (Article) obj;
		if (other.jdoStateManager != this.jdoStateManager) {
			throw new IllegalArgumentException();
		}
		if (jdoStateManager == null) {
			throw new IllegalStateException();
		}
		for (int i = 0; i < indices.length; i++) {
			jdoCopyField(other, indices[i]);
		}
	}

	/**
	 * This and the status methods below return null or false for an unmanaged instance and
	 * otherwise ask the state manager.
	 */
	public PersistenceManager jdoGetPersistenceManager() {
		if (this.jdoStateManager == null) {
			return null;
		}
		return this.jdoStateManager.getPersistenceManager(this);
	}

	public Object jdoGetObjectId() {
		if (this.jdoStateManager == null) {
			return null;
		}
		return this.jdoStateManager.getObjectId(this);
	}

	public Object jdoGetTransactionalObjectId() {
		if (this.jdoStateManager == null) {
			return null;
		}
		return this.jdoStateManager.getTransactionalObjectId(this);
	}

	public boolean jdoIsDeleted() {
		if (this.jdoStateManager == null) {
			return false;
		}
		return this.jdoStateManager.isDeleted(this);
	}

	public boolean jdoIsDirty() {
		if (this.jdoStateManager == null) {
			return false;
		}
		return this.jdoStateManager.isDirty(this);
	}

	public boolean jdoIsNew() {
		if (this.jdoStateManager == null) {
			return false;
		}
		return this.jdoStateManager.isNew(this);
	}

	public boolean jdoIsPersistent() {
		if (this.jdoStateManager == null) {
			return false;
		}
		return this.jdoStateManager.isPersistent(this);
	}

	public boolean jdoIsTransactional() {
		if (this.jdoStateManager == null) {
			return false;
		}
		return this.jdoStateManager.isTransactional(this);
	}

	/**
	 * This and the next two methods do nothing while no state manager is attached.
	 */
	public void jdoPreSerialize() {
		if (this.jdoStateManager == null) {
			return;
		}
		this.jdoStateManager.preSerialize(this);
	}

	public void jdoMakeDirty(String fieldName) {
		if (this.jdoStateManager == null) {
			return;
		}
		this.jdoStateManager.makeDirty(this, fieldName);
	}

	/**
	 * jdoFlags is set only here and in jdoNewInstance; the String and Date accessors read it to
	 * decide whether to bypass the manager.
	 */
	public void jdoReplaceFlags() {
		if (this.jdoStateManager == null) {
			return;
		}
		this.jdoFlags = jdoStateManager.replacingFlags(this);
	}

	/**
	 * If a manager is already attached, that manager returns the value to store. Only attachment
	 * to an unmanaged instance is checked for the SET_STATE_MANAGER permission, and a denial
	 * leaves the field unchanged. Synchronized so two concurrent first attachments cannot both see
	 * a null manager.
	 */
	public synchronized void jdoReplaceStateManager(StateManager sm) throws SecurityException {
		if (this.jdoStateManager != null) {
			this.jdoStateManager = this.jdoStateManager.replacingStateManager(this, sm);
			return;
		}
		SecurityManager sec = System.getSecurityManager();
		if (sec != null) {
			sec.checkPermission(JDOPermission.SET_STATE_MANAGER);
		}
		this.jdoStateManager = sm;
	}

	/**
	 * Slot 1 is articleId; the supplier is asked for that slot and the value is written into oid,
	 * which must be an ArticleId.
	 */
	public void jdoCopyKeyFieldsToObjectId(PersistenceCapable.ObjectIdFieldSupplier fs, Object oid) {
		ArticleId o = (ArticleId) oid;
		o.articleId = fs.fetchLongField(Article.jdoInheritedFieldCount + 1);
	}

	/**
	 * Copies the key straight from this instance's field, without consulting any state manager.
	 */
	public void jdoCopyKeyFieldsToObjectId(Object oid) {
		ArticleId o = (ArticleId) oid;
		o.articleId = this.articleId;
	}

	/**
	 * Reverse of the supplier variant: hands the identity's key to the consumer under slot 1.
	 */
	public void jdoCopyKeyFieldsFromObjectId(PersistenceCapable.ObjectIdFieldConsumer fc, Object oid) {
		ArticleId o = (ArticleId) oid;
		fc.storeLongField(Article.jdoInheritedFieldCount + 1, o.articleId);
	}

	public void jdoCopyKeyFieldsFromObjectId(Object oid) {
		ArticleId o = (ArticleId) oid;
		this.articleId = o.articleId;
	}

	/**
	 * The string must parse as a long, since ArticleId(String) uses Long.parseLong; otherwise
	 * NumberFormatException is thrown.
	 */
	public Object jdoNewObjectIdInstance(String s) {
		return new ArticleId(s);
	}

	public Object jdoNewObjectIdInstance() {
		return new ArticleId();
	}

	public Object jdoGetVersion() {
		return (this.jdoStateManager == null) ? null : this.jdoStateManager.getVersion(this);
	}

	/**
	 * Always false: nothing in this class marks an instance as detached.
	 */
	public boolean jdoIsDetached() {
		return false;
	}

	/**
	 * key must be a String holding a long; any other type fails the cast with ClassCastException.
	 */
	public Object jdoNewObjectIdInstance(Object key) {
		return new ArticleId((String) key);
	}

	/**
	 * Getter pattern for the Set and Journal fields: no jdoFlags check. With a manager attached,
	 * each read asks isLoaded and, if the field is not loaded, returns whatever getObjectField
	 * yields, passing the current value along.
	 */
	private static final Set jdoGetactionMentions(Article jdoThis) {
		if (jdoThis.jdoStateManager == null) {
			return jdoThis.actionMentions;
		}
		int field = Article.jdoInheritedFieldCount + 0;
		if (jdoThis.jdoStateManager.isLoaded(jdoThis, field)) {
			return jdoThis.actionMentions;
		}
		return (Set) jdoThis.jdoStateManager.getObjectField(jdoThis, field, jdoThis.actionMentions);
	}

	/**
	 * Setter pattern for the Set and Journal fields: an unmanaged instance assigns directly, while
	 * a managed one passes the old and new value to setObjectField instead of assigning here.
	 */
	private static final void jdoSetactionMentions(Article jdoThis, Set newValue) {
		if (jdoThis.jdoStateManager == null) {
			jdoThis.actionMentions = newValue;
			return;
		}
		jdoThis.jdoStateManager.setObjectField(jdoThis, Article.jdoInheritedFieldCount + 0, jdoThis.actionMentions, newValue);
	}

	/**
	 * Reads the key field directly in every state; only writes to it are mediated.
	 */
	private static final long jdoGetarticleId(Article jdoThis) {
		return jdoThis.articleId;
	}

	private static final void jdoSetarticleId(Article jdoThis, long newValue) {
		if (jdoThis.jdoStateManager == null) {
			jdoThis.articleId = newValue;
			return;
		}
		jdoThis.jdoStateManager.setLongField(jdoThis, Article.jdoInheritedFieldCount + 1, jdoThis.articleId, newValue);
	}

	/**
	 * Getter pattern for the String and Date fields: a jdoFlags value of zero or less skips the
	 * manager entirely, while a positive value such as LOAD_REQUIRED falls through to the null and
	 * loaded checks.
	 */
	private static final String jdoGetdrosophila(Article jdoThis) {
		if (jdoThis.jdoFlags <= 0) {
			return jdoThis.drosophila;
		}
		if (jdoThis.jdoStateManager == null) {
			return jdoThis.drosophila;
		}
		int field = Article.jdoInheritedFieldCount + 2;
		if (jdoThis.jdoStateManager.isLoaded(jdoThis, field)) {
			return jdoThis.drosophila;
		}
		return jdoThis.jdoStateManager.getStringField(jdoThis, field, jdoThis.drosophila);
	}

	/**
	 * Setters test more strictly than getters: only jdoFlags exactly 0 writes directly. With a
	 * negative flag and a manager attached, reads bypass the manager, but writes still go to
	 * setStringField.
	 */
	private static final void jdoSetdrosophila(Article jdoThis, String newValue) {
		if (jdoThis.jdoFlags == 0) {
			jdoThis.drosophila = newValue;
			return;
		}
		if (jdoThis.jdoStateManager == null) {
			jdoThis.drosophila = newValue;
			return;
		}
		jdoThis.jdoStateManager.setStringField(jdoThis, Article.jdoInheritedFieldCount + 2, jdoThis.drosophila, newValue);
	}

	/**
	 * Same flag, manager and loaded sequence as jdoGetdrosophila, using slot 3.
	 */
	private static final String jdoGetissue(Article jdoThis) {
		if (jdoThis.jdoFlags <= 0) {
			return jdoThis.issue;
		}
		if (jdoThis.jdoStateManager == null) {
			return jdoThis.issue;
		}
		int field = Article.jdoInheritedFieldCount + 3;
		if (jdoThis.jdoStateManager.isLoaded(jdoThis, field)) {
			return jdoThis.issue;
		}
		return jdoThis.jdoStateManager.getStringField(jdoThis, field, jdoThis.issue);
	}

	private static final void jdoSetissue(Article jdoThis, String newValue) {
		if (jdoThis.jdoFlags == 0) {
			jdoThis.issue = newValue;
			return;
		}
		if (jdoThis.jdoStateManager == null) {
			jdoThis.issue = newValue;
			return;
		}
		jdoThis.jdoStateManager.setStringField(jdoThis, Article.jdoInheritedFieldCount + 3, jdoThis.issue, newValue);
	}

	/**
	 * Slot 4 follows the reference-field pattern: no flag check, only the manager and loaded
	 * checks.
	 */
	private static final Journal jdoGetjournal(Article jdoThis) {
		if (jdoThis.jdoStateManager == null) {
			return jdoThis.journal;
		}
		int field = Article.jdoInheritedFieldCount + 4;
		if (jdoThis.jdoStateManager.isLoaded(jdoThis, field)) {
			return jdoThis.journal;
		}
		return (Journal) jdoThis.jdoStateManager.getObjectField(jdoThis, field, jdoThis.journal);
	}

	private static final void jdoSetjournal(Article jdoThis, Journal newValue) {
		if (jdoThis.jdoStateManager == null) {
			jdoThis.journal = newValue;
			return;
		}
		jdoThis.jdoStateManager.setObjectField(jdoThis, Article.jdoInheritedFieldCount + 4, jdoThis.journal, newValue);
	}

	private static final String jdoGetpage(Article jdoThis) {
		if (jdoThis.jdoFlags <= 0) {
			return jdoThis.page;
		}
		if (jdoThis.jdoStateManager == null) {
			return jdoThis.page;
		}
		int field = Article.jdoInheritedFieldCount + 5;
		if (jdoThis.jdoStateManager.isLoaded(jdoThis, field)) {
			return jdoThis.page;
		}
		return jdoThis.jdoStateManager.getStringField(jdoThis, field, jdoThis.page);
	}

	private static final void jdoSetpage(Article jdoThis, String newValue) {
		if (jdoThis.jdoFlags == 0) {
			jdoThis.page = newValue;
			return;
		}
		if (jdoThis.jdoStateManager == null) {
			jdoThis.page = newValue;
			return;
		}
		jdoThis.jdoStateManager.setStringField(jdoThis, Article.jdoInheritedFieldCount + 5, jdoThis.page, newValue);
	}

	/**
	 * Slot 6; an unloaded value comes from getStringField with the current field value passed
	 * along.
	 */
	private static final String jdoGetpmid(Article jdoThis) {
		if (jdoThis.jdoFlags <= 0) {
			return jdoThis.pmid;
		}
		if (jdoThis.jdoStateManager == null) {
			return jdoThis.pmid;
		}
		int field = Article.jdoInheritedFieldCount + 6;
		if (jdoThis.jdoStateManager.isLoaded(jdoThis, field)) {
			return jdoThis.pmid;
		}
		return jdoThis.jdoStateManager.getStringField(jdoThis, field, jdoThis.pmid);
	}

	private static final void jdoSetpmid(Article jdoThis, String newValue) {
		if (jdoThis.jdoFlags == 0) {
			jdoThis.pmid = newValue;
			return;
		}
		if (jdoThis.jdoStateManager == null) {
			jdoThis.pmid = newValue;
			return;
		}
		jdoThis.jdoStateManager.setStringField(jdoThis, Article.jdoInheritedFieldCount + 6, jdoThis.pmid, newValue);
	}

	/**
	 * Date takes the flag-checking path like the Strings, but fetches through getObjectField and
	 * casts, because Date has no dedicated state-manager call.
	 */
	private static final Date jdoGetpubDate(Article jdoThis) {
		if (jdoThis.jdoFlags <= 0) {
			return jdoThis.pubDate;
		}
		if (jdoThis.jdoStateManager == null) {
			return jdoThis.pubDate;
		}
		int field = Article.jdoInheritedFieldCount + 7;
		if (jdoThis.jdoStateManager.isLoaded(jdoThis, field)) {
			return jdoThis.pubDate;
		}
		return (Date) jdoThis.jdoStateManager.getObjectField(jdoThis, field, jdoThis.pubDate);
	}

	private static final void jdoSetpubDate(Article jdoThis, Date newValue) {
		if (jdoThis.jdoFlags == 0) {
			jdoThis.pubDate = newValue;
			return;
		}
		if (jdoThis.jdoStateManager == null) {
			jdoThis.pubDate = newValue;
			return;
		}
		jdoThis.jdoStateManager.setObjectField(jdoThis, Article.jdoInheritedFieldCount + 7, jdoThis.pubDate, newValue);
	}

	/**
	 * Slot 8; sections bypasses jdoFlags like the other reference fields.
	 */
	private static final Set jdoGetsections(Article jdoThis) {
		if (jdoThis.jdoStateManager == null) {
			return jdoThis.sections;
		}
		int field = Article.jdoInheritedFieldCount + 8;
		if (jdoThis.jdoStateManager.isLoaded(jdoThis, field)) {
			return jdoThis.sections;
		}
		return (Set) jdoThis.jdoStateManager.getObjectField(jdoThis, field, jdoThis.sections);
	}

	private static final void jdoSetsections(Article jdoThis, Set newValue) {
		if (jdoThis.jdoStateManager == null) {
			jdoThis.sections = newValue;
			return;
		}
		jdoThis.jdoStateManager.setObjectField(jdoThis, Article.jdoInheritedFieldCount + 8, jdoThis.sections, newValue);
	}

	private static final String jdoGettitle(Article jdoThis) {
		if (jdoThis.jdoFlags <= 0) {
			return jdoThis.title;
		}
		if (jdoThis.jdoStateManager == null) {
			return jdoThis.title;
		}
		int field = Article.jdoInheritedFieldCount + 9;
		if (jdoThis.jdoStateManager.isLoaded(jdoThis, field)) {
			return jdoThis.title;
		}
		return jdoThis.jdoStateManager.getStringField(jdoThis, field, jdoThis.title);
	}

	private static final void jdoSettitle(Article jdoThis, String newValue) {
		if (jdoThis.jdoFlags == 0) {
			jdoThis.title = newValue;
			return;
		}
		if (jdoThis.jdoStateManager == null) {
			jdoThis.title = newValue;
			return;
		}
		jdoThis.jdoStateManager.setStringField(jdoThis, Article.jdoInheritedFieldCount + 9, jdoThis.title, newValue);
	}

	/**
	 * Slot 10 is the last local field, matching the highest case in the switches above.
	 */
	private static final String jdoGetvolume(Article jdoThis) {
		if (jdoThis.jdoFlags <= 0) {
			return jdoThis.volume;
		}
		if (jdoThis.jdoStateManager == null) {
			return jdoThis.volume;
		}
		int field = Article.jdoInheritedFieldCount + 10;
		if (jdoThis.jdoStateManager.isLoaded(jdoThis, field)) {
			return jdoThis.volume;
		}
		return jdoThis.jdoStateManager.getStringField(jdoThis, field, jdoThis.volume);
	}

	private static final void jdoSetvolume(Article jdoThis, String newValue) {
		if (jdoThis.jdoFlags == 0) {
			jdoThis.volume = newValue;
			return;
		}
		if (jdoThis.jdoStateManager == null) {
			jdoThis.volume = newValue;
			return;
		}
		jdoThis.jdoStateManager.setStringField(jdoThis, Article.jdoInheritedFieldCount + 10, jdoThis.volume, newValue);
	}
}
