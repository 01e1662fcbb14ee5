/*
 * Journal is a persistence-capable record of eight managed fields: seven strings, with id as the
 * key, and a Set of articles. Each public getter and setter goes through a private static
 * accessor. Depending on jdoFlags and on whether a StateManager is attached, the accessor either
 * touches the field directly or routes the read or write through the manager. The manager pushes
 * values in with jdoReplaceField and pulls them out with jdoProvideField, both addressed by each
 * field's position in the sorted jdoFieldNames. The key moves between id and a JournalId through
 * the jdoCopyKeyFields methods.
 */
package belsalor.belsalor60test.object_model;

public class Journal implements javax.jdo.spi.PersistenceCapable {
    /**
     * Added to every local position to form the absolute index exchanged with the manager. Because
     * it is 0, articles is index 0 and title is index 7.
     */
    private static int jdoInheritedFieldCount = 0;
    /**
     * Sorted by name, and this order fixes each field's index: articles 0, fullTextLinkType 1, id
     * 2, pubMedShortName 3, site 4, startMonth 5, startYear 6, title 7. The switches, the
     * accessors' constants and the two arrays below must follow the same order.
     */
    private static String[] jdoFieldNames = {
        "articles",
        "fullTextLinkType",
        "id",
        "pubMedShortName",
        "site",
        "startMonth",
        "startYear",
        "title"
    };
    /**
     * These caches must be declared before jdoFieldTypes, whose initializer reads them. setClass
     * is looked up once; stringClass is looked up on its first use and reused for the other six
     * String entries.
     */
    static Class setClass;
    static Class stringClass;
    static Class journalClass;
    private static Class[] jdoFieldTypes = {
        setClass != null ? setClass : (setClass = loadClass("java.util.Set")),
        stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")),
        stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")),
        stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")),
        stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")),
        stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")),
        stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")),
        stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String"))
    };
    /**
     * One entry per field, at the same positions as jdoFieldNames and jdoFieldTypes.
     */
    private static byte[] jdoFieldFlags = {
        10,
        21,
        24,
        21,
        21,
        21,
        21,
        21
    };
    /**
     * Never assigned, so Journal registers with a null persistence-capable superclass.
     */
    private static Class jdoPersistenceCapableSuperclass;
    private String id;
    private String title;
    private String pubMedShortName;
    private String site;
    private String startYear;
    private String startMonth;
    private String fullTextLinkType;
    /**
     * getArticles hands out this same reference, not a copy, whenever it reads the field directly.
     */
    private java.util.Set articles;

    /**
     * A fresh Journal reads an empty set rather than null for articles; every other field starts
     * null.
     */
    public Journal () {
        this.articles = new java.util.HashSet();
    }

    public java.lang.String getId() {
        return jdoGetid(this);
    }

    public void setId(java.lang.String id) {
        jdoSetid(this, id);
    }

    public java.lang.String getTitle() {
        return jdoGettitle(this);
    }

    public void setTitle(java.lang.String title) {
        jdoSettitle(this, title);
    }

    public java.lang.String getPubMedShortName() {
        return jdoGetpubMedShortName(this);
    }

    public void setPubMedShortName(java.lang.String pubMedShortName) {
        jdoSetpubMedShortName(this, pubMedShortName);
    }

    public java.lang.String getSite() {
        return jdoGetsite(this);
    }

    public void setSite(java.lang.String site) {
        jdoSetsite(this, site);
    }

    public java.lang.String getStartYear() {
        return jdoGetstartYear(this);
    }

    public void setStartYear(java.lang.String startYear) {
        jdoSetstartYear(this, startYear);
    }

    public java.lang.String getStartMonth() {
        return jdoGetstartMonth(this);
    }

    public void setStartMonth(java.lang.String startMonth) {
        jdoSetstartMonth(this, startMonth);
    }

    public java.lang.String getFullTextLinkType() {
        return jdoGetfullTextLinkType(this);
    }

    public void setFullTextLinkType(java.lang.String fullTextLinkType) {
        jdoSetfullTextLinkType(this, fullTextLinkType);
    }

    public java.util.Set getArticles() {
        return jdoGetarticles(this);
    }

    public void setArticles(java.util.Set articles) {
        jdoSetarticles(this, articles);
    }

    /**
     * Must equal jdoFieldNames.length, which is 8.
     */
    protected static int jdoGetManagedFieldCount() {
        return 8;
    }

    static {
        // Runs after all static fields above are initialized, so the arrays and cached classes are
        // set when passed. journalClass is still null here, so loadClass performs the lookup.
        javax.jdo.spi.JDOImplHelper.registerClass(journalClass != null ? journalClass : (journalClass = loadClass("belsalor.belsalor60test.object_model.Journal")),
            jdoFieldNames,
            jdoFieldTypes,
            jdoFieldFlags,
            jdoPersistenceCapableSuperclass,
            new Journal ());
    }

    /**
     * With no manager attached the flags stay as they are; otherwise the manager's returned value
     * replaces them.
     */
    public void jdoReplaceFlags () {
        if (jdoStateManager == null) {
            return;
        }
        jdoFlags = jdoStateManager.replacingFlags(this);
    }

    /**
     * An attached manager chooses its successor by returning it, skipping the permission check.
     * Only a first attachment, from null, is checked against an installed security manager.
     */
    public synchronized void jdoReplaceStateManager(javax.jdo.spi.StateManager sm)
        throws SecurityException {
        if (jdoStateManager != null) {
            jdoStateManager = jdoStateManager.replacingStateManager(this, sm);
            return;
        }
        SecurityManager securityManager = System.getSecurityManager();
        if (securityManager != null) {
            securityManager.checkPermission(javax.jdo.spi.JDOPermission.SET_STATE_MANAGER);
        }
        jdoStateManager = sm;
    }

    /**
     * Keeps the exception message but turns it into an unchecked error, so the static initializers
     * can call this.
     */
    static Class loadClass(java.lang.String name) {
        try {
            return Class.forName(name);
        }
        catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * LOAD_REQUIRED makes the string getters ask the manager whether a field is loaded. obj must
     * be a JournalId: any other type throws ClassCastException, and null throws
     * NullPointerException when its id is read.
     */
    public javax.jdo.spi.PersistenceCapable jdoNewInstance(javax.jdo.spi.StateManager sm,
        java.lang.Object obj) {
        Journal result = new Journal();
        result.jdoStateManager = sm;
        result.jdoFlags = LOAD_REQUIRED;
        result.jdoCopyKeyFieldsFromObjectId(obj);
        return result;
    }

    /**
     * @see javax.jdo.spi.PersistenceCapable#jdoNewInstance(javax.jdo.spi.StateManager)
     */
    public javax.jdo.spi.PersistenceCapable jdoNewInstance(javax.jdo.spi.StateManager sm) {
        // Leaves id null, because no key is copied in.
        Journal result = new Journal();
        result.jdoStateManager = sm;
        result.jdoFlags = LOAD_REQUIRED;
        return result;
    }

    /**
     * @see javax.jdo.spi.PersistenceCapable#jdoReplaceField(int)
     */
    public void jdoReplaceField(int index) {
        // The incoming index is absolute. Subtracting the inherited count gives the local case,
        // but the absolute index is what goes back to the manager. Example: index 4 gives i = 4
        // and sets site from replacingStringField(this, 4).
        int i = index - jdoInheritedFieldCount;
        if (i < 0) {
            throw new IllegalArgumentException();
        }
        switch (i) {
            case 0:
                // Assigns the field directly, bypassing the accessors, so no further manager call
                // follows. With no manager attached this throws NullPointerException.
                articles = (java.util.Set) jdoStateManager.replacingObjectField(this, index);
                break;
            case 1:
                fullTextLinkType = jdoStateManager.replacingStringField(this, index);
                break;
            case 2:
                id = jdoStateManager.replacingStringField(this, index);
                break;
            case 3:
                pubMedShortName = jdoStateManager.replacingStringField(this, index);
                break;
            case 4:
                site = jdoStateManager.replacingStringField(this, index);
                break;
            case 5:
                startMonth = jdoStateManager.replacingStringField(this, index);
                break;
            case 6:
                startYear = jdoStateManager.replacingStringField(this, index);
                break;
            case 7:
                title = jdoStateManager.replacingStringField(this, index);
                break;
            // Index 8 or more lands here.
            default:
                throw new IllegalArgumentException();
        }
    }

    /**
     * @see javax.jdo.spi.PersistenceCapable#jdoReplaceFields(int[])
     */
    public void jdoReplaceFields(int[] index) {
        // Replaces fields in array order. An invalid index throws partway, after the earlier
        // fields have already been replaced.
        for (int i = 0; i < index.length; i++)
            jdoReplaceField(index[i]);

    }

    /**
     * @see javax.jdo.spi.PersistenceCapable#jdoProvideField(int)
     */
    public void jdoProvideField(int index) {
        // Hands the raw current values to the manager, the reverse of jdoReplaceField, with the
        // same index mapping.
        int i = index - jdoInheritedFieldCount;
        if (i < 0) {
            throw new IllegalArgumentException();
        }
        switch (i) {
            case 0:
                jdoStateManager.providedObjectField(this, index, articles);
                break;
            case 1:
                jdoStateManager.providedStringField(this, index, fullTextLinkType);
                break;
            case 2:
                jdoStateManager.providedStringField(this, index, id);
                break;
            case 3:
                jdoStateManager.providedStringField(this, index, pubMedShortName);
                break;
            case 4:
                jdoStateManager.providedStringField(this, index, site);
                break;
            case 5:
                jdoStateManager.providedStringField(this, index, startMonth);
                break;
            case 6:
                jdoStateManager.providedStringField(this, index, startYear);
                break;
            case 7:
                jdoStateManager.providedStringField(this, index, title);
                break;
            default:
                throw new IllegalArgumentException();
        }
    }

    /**
     * @see javax.jdo.spi.PersistenceCapable#jdoProvideFields(int[])
     */
    public void jdoProvideFields(int[] index) {
        for (int i = 0; i < index.length; i++)
            jdoProvideField(index[i]);

    }

    /**
     * Copies references, so after case 0 both instances share one Set object and a change made
     * through either is seen by both.
     */
    protected void jdoCopyField(Journal f, int index) {
        int i = index - jdoInheritedFieldCount;
        if (i < 0) {
            throw new IllegalArgumentException();
        }
        switch (i) {
            case 0:
                articles = f.articles;
                break;
            case 1:
                fullTextLinkType = f.fullTextLinkType;
                break;
            case 2:
                id = f.id;
                break;
            case 3:
                pubMedShortName = f.pubMedShortName;
                break;
            case 4:
                site = f.site;
                break;
            case 5:
                startMonth = f.startMonth;
                break;
            case 6:
                startYear = f.startYear;
                break;
            case 7:
                title = f.title;
                break;
            default:
                throw new IllegalArgumentException();
        }
    }

    /**
     * @see javax.jdo.spi.PersistenceCapable#jdoCopyFields(java.lang.Object, int[])
     */
    public void jdoCopyFields(java.lang.Object obj, int[] index) {
        // A non-Journal throws ClassCastException, and null throws NullPointerException at the
        // manager comparison. Both instances must share the same non-null manager before fields
        // are copied one by one through jdoCopyField.
        Journal o = (Journal) obj;
        if (o.jdoStateManager != jdoStateManager) {
            throw new IllegalArgumentException();
        }
        if (jdoStateManager == null) {
            throw new IllegalStateException();
        }
        for (int i = 0; i < index.length; i++) {
            jdoCopyField(o, index[i]);
        }
    }

    /**
     * Returns a JournalId built with its no-argument constructor; jdoCopyKeyFieldsToObjectId can
     * then fill it from id.
     */
    public java.lang.Object jdoNewObjectIdInstance() {
        return new belsalor.belsalor60test.object_model.JournalId();
    }

    public java.lang.Object jdoGetVersion() {
        return (this.jdoStateManager == null) ? null : this.jdoStateManager.getVersion(this);
    }

    /**
     * Always false: no detached state is kept.
     */
    public boolean jdoIsDetached() {
        return false;
    }

    /**
     * key must be a String, or the cast throws ClassCastException. A null key passes the cast and
     * reaches the JournalId constructor.
     */
    public java.lang.Object jdoNewObjectIdInstance(java.lang.Object key) {
        return new belsalor.belsalor60test.object_model.JournalId((String) key);
    }

    /**
     * @see javax.jdo.spi.PersistenceCapable#jdoNewObjectIdInstance(java.lang.String)
     */
    public java.lang.Object jdoNewObjectIdInstance(java.lang.String str) {
        return new belsalor.belsalor60test.object_model.JournalId(str);
    }

    /**
     * Writes the key straight from the field, without the manager. A non-JournalId obj throws
     * ClassCastException.
     */
    public void jdoCopyKeyFieldsToObjectId(java.lang.Object obj) {
        belsalor.belsalor60test.object_model.JournalId o = (belsalor.belsalor60test.object_model.JournalId) obj;
        o.id = id;
    }

    public void jdoCopyKeyFieldsToObjectId(javax.jdo.spi.PersistenceCapable.ObjectIdFieldSupplier fm, java.lang.Object obj) {
        belsalor.belsalor60test.object_model.JournalId o = (belsalor.belsalor60test.object_model.JournalId) obj;
        // The 2 is id's position in jdoFieldNames. The same constant appears in
        // jdoCopyKeyFieldsFromObjectId and in jdoSetid.
        o.id = fm.fetchStringField(2 + jdoInheritedFieldCount);
    }

    /**
     * Sets id directly, bypassing jdoSetid, so no manager is told of the change.
     */
    public void jdoCopyKeyFieldsFromObjectId(java.lang.Object obj) {
        belsalor.belsalor60test.object_model.JournalId o = (belsalor.belsalor60test.object_model.JournalId) obj;
        id = o.id;
    }

    /**
     * Leaves this.id untouched and hands the key to the consumer at index 2, the same position
     * jdoReplaceField uses for id.
     */
    public void jdoCopyKeyFieldsFromObjectId(javax.jdo.spi.PersistenceCapable.ObjectIdFieldConsumer fm, java.lang.Object obj) {
        belsalor.belsalor60test.object_model.JournalId o = (belsalor.belsalor60test.object_model.JournalId) obj;
        fm.storeStringField(2 + jdoInheritedFieldCount, o.id);
    }

    /**
     * @see javax.jdo.spi.PersistenceCapable#jdoGetPersistenceManager()
     */
    public javax.jdo.PersistenceManager jdoGetPersistenceManager() {
        // This and the status queries below return null or false while no manager is attached. A
        // plain new Journal therefore reports itself as not persistent, not new, clean and not
        // deleted.
        if (jdoStateManager == null) {
            return null;
        }
        return jdoStateManager.getPersistenceManager(this);
    }

    /**
     * @see javax.jdo.spi.PersistenceCapable#jdoGetObjectId()
     */
    public java.lang.Object jdoGetObjectId() {
        if (jdoStateManager == null) {
            return null;
        }
        return jdoStateManager.getObjectId(this);
    }

    /**
     * @see javax.jdo.spi.PersistenceCapable#jdoGetTransactionalObjectId()
     */
    public java.lang.Object jdoGetTransactionalObjectId() {
        if (jdoStateManager == null) {
            return null;
        }
        return jdoStateManager.getTransactionalObjectId(this);
    }

    /**
     * @see javax.jdo.spi.PersistenceCapable#jdoIsDeleted()
     */
    public boolean jdoIsDeleted() {
        if (jdoStateManager == null) {
            return false;
        }
        return jdoStateManager.isDeleted(this);
    }

    /**
     * @see javax.jdo.spi.PersistenceCapable#jdoIsDirty()
     */
    public boolean jdoIsDirty() {
        if (jdoStateManager == null) {
            return false;
        }
        return jdoStateManager.isDirty(this);
    }

    /**
     * @see javax.jdo.spi.PersistenceCapable#jdoIsNew()
     */
    public boolean jdoIsNew() {
        if (jdoStateManager == null) {
            return false;
        }
        return jdoStateManager.isNew(this);
    }

    /**
     * @see javax.jdo.spi.PersistenceCapable#jdoIsPersistent()
     */
    public boolean jdoIsPersistent() {
        if (jdoStateManager == null) {
            return false;
        }
        return jdoStateManager.isPersistent(this);
    }

    /**
     * @see javax.jdo.spi.PersistenceCapable#jdoIsTransactional()
     */
    public boolean jdoIsTransactional() {
        if (jdoStateManager == null) {
            return false;
        }
        return jdoStateManager.isTransactional(this);
    }

    /**
     * The getters and setters read this byte as follows. When it is 0, reads and writes touch the
     * fields directly. When it is negative, reads are direct but writes still go to an attached
     * manager. When it is positive, reads check isLoaded and writes go to the manager.
     * jdoNewInstance starts every instance at LOAD_REQUIRED.
     */
    protected transient byte jdoFlags;

    /**
     * Transient, so Java serialization leaves it out. Outside jdoReplaceStateManager it is
     * assigned only by the two jdoNewInstance methods.
     */
    protected transient javax.jdo.spi.StateManager jdoStateManager;

    /**
     * @see javax.jdo.spi.PersistenceCapable#jdoPreSerialize()
     */
    public void jdoPreSerialize() {
        if (jdoStateManager == null) {
            return;
        }
        jdoStateManager.preSerialize(this);
    }

    /**
     * @see javax.jdo.spi.PersistenceCapable#jdoMakeDirty(java.lang.String)
     */
    public void jdoMakeDirty(String fieldName) {
        if (jdoStateManager == null) {
            return;
        }
        jdoStateManager.makeDirty(this, fieldName);
    }

    /**
     * Ignores jdoFlags, unlike the string getters. With a manager attached, every read checks
     * isLoaded at index 0, and an unloaded set is fetched through getObjectField with the current
     * reference passed along.
     */
    private final static java.util.Set jdoGetarticles(Journal obj) {
        if (obj.jdoStateManager == null) {
            return obj.articles;
        }
        if (!obj.jdoStateManager.isLoaded(obj, jdoInheritedFieldCount + 0)) {
            return (java.util.Set) obj.jdoStateManager.getObjectField(obj, jdoInheritedFieldCount + 0, obj.articles);
        }
        return obj.articles;
    }

    /**
     * Also ignores jdoFlags. With a manager attached, articles is not assigned here; the old and
     * new sets both go to setObjectField.
     */
    private final static void jdoSetarticles(Journal obj, java.util.Set p) {
        if (obj.jdoStateManager == null) {
            obj.articles = p;
            return;
        }
        obj.jdoStateManager.setObjectField(obj, jdoInheritedFieldCount + 0, obj.articles, p);
    }

    /**
     * Reads go straight to the field when flags are 0 or negative or no manager is attached. Only
     * a positive flag with a manager asks isLoaded, and an unloaded field is fetched from
     * getStringField with the current value.
     */
    private final static java.lang.String jdoGetfullTextLinkType(Journal obj) {
        if (obj.jdoFlags <= 0) {
            return obj.fullTextLinkType;
        }
        if (obj.jdoStateManager == null) {
            return obj.fullTextLinkType;
        }
        if (obj.jdoFlags > 0 &&
            !obj.jdoStateManager.isLoaded(obj, jdoInheritedFieldCount + 1)) {
            return obj.jdoStateManager.getStringField(obj, jdoInheritedFieldCount + 1, obj.fullTextLinkType);
        }
        return obj.fullTextLinkType;
    }

    /**
     * Writes go direct only when flags are 0 or no manager is attached, so a negative flag still
     * sends the write to the manager. On that path the field itself is not assigned here;
     * setStringField receives the old and new values.
     */
    private final static void jdoSetfullTextLinkType(Journal obj, java.lang.String p) {
        if (obj.jdoFlags == 0) {
            obj.fullTextLinkType = p;
            return;
        }
        if (obj.jdoStateManager == null) {
            obj.fullTextLinkType = p;
            return;
        }
        obj.jdoStateManager.setStringField(obj, jdoInheritedFieldCount + 1, obj.fullTextLinkType, p);
    }

    /**
     * Returns id with no manager call, so the key is always read from the field as it stands.
     */
    private final static java.lang.String jdoGetid(Journal obj) {
        return obj.id;
    }

    /**
     * Ignores jdoFlags: with a manager attached, every id write goes through setStringField at
     * index 2, even when flags are 0.
     */
    private final static void jdoSetid(Journal obj, java.lang.String p) {
        if (obj.jdoStateManager == null) {
            obj.id = p;
            return;
        }
        obj.jdoStateManager.setStringField(obj, jdoInheritedFieldCount + 2, obj.id, p);
    }

    /**
     * Example: with flags at LOAD_REQUIRED, a manager attached and isLoaded(obj, 3) false, the
     * result is getStringField(obj, 3, current value) rather than the field.
     */
    private final static java.lang.String jdoGetpubMedShortName(Journal obj) {
        if (obj.jdoFlags <= 0) {
            return obj.pubMedShortName;
        }
        if (obj.jdoStateManager == null) {
            return obj.pubMedShortName;
        }
        if (obj.jdoFlags > 0 &&
            !obj.jdoStateManager.isLoaded(obj, jdoInheritedFieldCount + 3)) {
            return obj.jdoStateManager.getStringField(obj, jdoInheritedFieldCount + 3, obj.pubMedShortName);
        }
        return obj.pubMedShortName;
    }

    /**
     * Same write routing as jdoSetfullTextLinkType, at index 3.
     */
    private final static void jdoSetpubMedShortName(Journal obj, java.lang.String p) {
        if (obj.jdoFlags == 0) {
            obj.pubMedShortName = p;
            return;
        }
        if (obj.jdoStateManager == null) {
            obj.pubMedShortName = p;
            return;
        }
        obj.jdoStateManager.setStringField(obj, jdoInheritedFieldCount + 3, obj.pubMedShortName, p);
    }

    /**
     * The constant 4 must stay in step with site's case number in jdoReplaceField and
     * jdoProvideField.
     */
    private final static java.lang.String jdoGetsite(Journal obj) {
        if (obj.jdoFlags <= 0) {
            return obj.site;
        }
        if (obj.jdoStateManager == null) {
            return obj.site;
        }
        if (obj.jdoFlags > 0 &&
            !obj.jdoStateManager.isLoaded(obj, jdoInheritedFieldCount + 4)) {
            return obj.jdoStateManager.getStringField(obj, jdoInheritedFieldCount + 4, obj.site);
        }
        return obj.site;
    }

    private final static void jdoSetsite(Journal obj, java.lang.String p) {
        if (obj.jdoFlags == 0) {
            obj.site = p;
            return;
        }
        if (obj.jdoStateManager == null) {
            obj.site = p;
            return;
        }
        obj.jdoStateManager.setStringField(obj, jdoInheritedFieldCount + 4, obj.site, p);
    }

    /**
     * startMonth is index 5, one below startYear, because the names are sorted; swapping the two
     * constants would ask the manager about the wrong field.
     */
    private final static java.lang.String jdoGetstartMonth(Journal obj) {
        if (obj.jdoFlags <= 0) {
            return obj.startMonth;
        }
        if (obj.jdoStateManager == null) {
            return obj.startMonth;
        }
        if (obj.jdoFlags > 0 &&
            !obj.jdoStateManager.isLoaded(obj, jdoInheritedFieldCount + 5)) {
            return obj.jdoStateManager.getStringField(obj, jdoInheritedFieldCount + 5, obj.startMonth);
        }
        return obj.startMonth;
    }

    /**
     * Uses index 5, matching jdoGetstartMonth.
     */
    private final static void jdoSetstartMonth(Journal obj, java.lang.String p) {
        if (obj.jdoFlags == 0) {
            obj.startMonth = p;
            return;
        }
        if (obj.jdoStateManager == null) {
            obj.startMonth = p;
            return;
        }
        obj.jdoStateManager.setStringField(obj, jdoInheritedFieldCount + 5, obj.startMonth, p);
    }

    /**
     * startYear is index 6 in both its getter and its setter.
     */
    private final static java.lang.String jdoGetstartYear(Journal obj) {
        if (obj.jdoFlags <= 0) {
            return obj.startYear;
        }
        if (obj.jdoStateManager == null) {
            return obj.startYear;
        }
        if (obj.jdoFlags > 0 &&
            !obj.jdoStateManager.isLoaded(obj, jdoInheritedFieldCount + 6)) {
            return obj.jdoStateManager.getStringField(obj, jdoInheritedFieldCount + 6, obj.startYear);
        }
        return obj.startYear;
    }

    private final static void jdoSetstartYear(Journal obj, java.lang.String p) {
        if (obj.jdoFlags == 0) {
            obj.startYear = p;
            return;
        }
        if (obj.jdoStateManager == null) {
            obj.startYear = p;
            return;
        }
        obj.jdoStateManager.setStringField(obj, jdoInheritedFieldCount + 6, obj.startYear, p);
    }

    /**
     * title is the last index, 7. A managed field sorted after it would take index 8 and raise the
     * managed count to 9.
     */
    private final static java.lang.String jdoGettitle(Journal obj) {
        if (obj.jdoFlags <= 0) {
            return obj.title;
        }
        if (obj.jdoStateManager == null) {
            return obj.title;
        }
        if (obj.jdoFlags > 0 &&
            !obj.jdoStateManager.isLoaded(obj, jdoInheritedFieldCount + 7)) {
            return obj.jdoStateManager.getStringField(obj, jdoInheritedFieldCount + 7, obj.title);
        }
        return obj.title;
    }

    /**
     * With flags at 0 the new title is stored at once, even when a manager is attached.
     */
    private final static void jdoSettitle(Journal obj, java.lang.String p) {
        if (obj.jdoFlags == 0) {
            obj.title = p;
            return;
        }
        if (obj.jdoStateManager == null) {
            obj.title = p;
            return;
        }
        obj.jdoStateManager.setStringField(obj, jdoInheritedFieldCount + 7, obj.title, p);
    }
}
