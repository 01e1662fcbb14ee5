/*
 * Section is a persistence-capable record that holds a long key, a link to an Article, a Set of
 * term mentions, three strings and an int section number. Each public getter or setter calls a
 * private static jdoGet/jdoSet helper. When no StateManager is attached, the helper reads or
 * writes the field directly; otherwise it asks the StateManager to load the value or to record the
 * change. Field numbers 0 to 6, offset by jdoInheritedFieldCount, index the metadata arrays that
 * the static initializer registers. The replace, provide and copy switches use the same numbers.
 * SectionId carries the sectionId key through the object-id methods.
 */
package belsalor.belsalor60test.object_model;

import java.util.Set;

import javax.jdo.PersistenceManager;
import javax.jdo.spi.JDOImplHelper;
import javax.jdo.spi.JDOPermission;
import javax.jdo.spi.PersistenceCapable;
import javax.jdo.spi.StateManager;

public class Section
    implements PersistenceCapable
{
    private long sectionId;
    private Set termMentions;
    private Article article;
    private String aname;
    private String label;
    private String type;
    private int sectionNumber;
    /**
     * This is never assigned, so it stays 0 and absolute field numbers equal local ones; for
     * example, index 3 minus 0 selects sectionId in every switch.
     */
    private static int jdoInheritedFieldCount;
    /**
     * The position of each name is its field number, so this order must match jdoFieldTypes,
     * jdoFieldFlags, every switch below and the literal offsets in the jdoGet/jdoSet helpers.
     */
    private static String[] jdoFieldNames = {"aname", "article", "label",
        "sectionId", "sectionNumber", "termMentions", "type"};
    /**
     * The entries run in the same order as jdoFieldNames. The conditionals evaluate left to right,
     * so the first String entry fills stringClass and the later String entries reuse the cached
     * Class.
     */
    private static Class[] jdoFieldTypes = {
        Section.stringClass != null ? Section.stringClass
            : (Section.stringClass = classForName("java.lang.String")),
        Section.articleClass != null ? Section.articleClass
            : (Section.articleClass = classForName(
            "belsalor.belsalor60test.object_model.Article")),
        Section.stringClass != null ? Section.stringClass
            : (Section.stringClass = classForName("java.lang.String")),
        long.class,
        int.class,
        Section.setClass != null ? Section.setClass
            : (Section.setClass = classForName("java.util.Set")),
        Section.stringClass != null ? Section.stringClass
            : (Section.stringClass = classForName("java.lang.String"))};
    /**
     * There is one flag per field, in jdoFieldNames order; the array is handed to the registration
     * call unchanged.
     */
    private static byte[] jdoFieldFlags = {21, 10, 21, 24, 21, 10, 21};
    /**
     * This is never assigned, so the class registers with a null persistence-capable superclass.
     */
    private static Class jdoPersistenceCapableSuperclass;
    /**
     * This stays null until jdoNewInstance or jdoReplaceStateManager sets it, and null makes every
     * accessor work on the plain fields.
     */
    protected transient StateManager jdoStateManager;
    /**
     * The guarded string and int accessors read directly when this is at or below zero and write
     * directly only when it is exactly zero.
     */
    protected transient byte jdoFlags;
    static Class stringClass;
    static Class articleClass;
    static Class setClass;
    static Class sectionClass;

    static {
        // This block follows the array initializers in source order, so the metadata is filled
        // before registration. The new Section() passed here is the prototype whose jdoNewInstance
        // methods can create further instances.
        JDOImplHelper.registerClass(sectionClass != null ? sectionClass
            : (sectionClass = classForName(
            "belsalor.belsalor60test.object_model.Section")),
            jdoFieldNames, jdoFieldTypes, jdoFieldFlags,
            jdoPersistenceCapableSuperclass, new Section());
    }

    /**
     * The key getter never consults the state manager (see jdoGetsectionId).
     */
    public long getSectionId() {
        return jdoGetsectionId(this);
    }

    public void setSectionId(long sectionId) {
        jdoSetsectionId(this, sectionId);
    }

    /**
     * With a state manager attached and the field not loaded, this may return a value supplied by
     * the state manager instead of the stored reference.
     */
    public Set getTermMentions() {
        return jdoGettermMentions(this);
    }

    public void setTermMentions(Set termMentions) {
        jdoSettermMentions(this, termMentions);
    }

    public Article getArticle() {
        return jdoGetarticle(this);
    }

    public void setArticle(Article article) {
        jdoSetarticle(this, article);
    }

    public String getAname() {
        return jdoGetaname(this);
    }

    public void setAname(String aname) {
        jdoSetaname(this, aname);
    }

    public String getLabel() {
        return jdoGetlabel(this);
    }

    public void setLabel(String label) {
        jdoSetlabel(this, label);
    }

    public String getType() {
        return jdoGettype(this);
    }

    public void setType(String type) {
        jdoSettype(this, type);
    }

    public int getSectionNumber() {
        return jdoGetsectionNumber(this);
    }

    public void setSectionNumber(int sectionNumber) {
        jdoSetsectionNumber(this, sectionNumber);
    }

    /**
     * This turns the checked ClassNotFoundException into an unchecked error so the method can be
     * called from static field initializers.
     */
    static Class classForName(String name)
    {
        try
        {
            return Class.forName(name);
        }
        catch (ClassNotFoundException e)
        {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * LOAD_REQUIRED is positive, so the guarded getters go to the state manager instead of
     * trusting the default field values. The oid must be a SectionId, or the key copy throws
     * ClassCastException.
     */
    public PersistenceCapable jdoNewInstance(StateManager sm, Object oid)
    {
        Section result = new Section();
        result.jdoStateManager = sm;
        result.jdoFlags = LOAD_REQUIRED;
        result.jdoCopyKeyFieldsFromObjectId(oid);
        return result;
    }

    public PersistenceCapable jdoNewInstance(StateManager sm)
    {
        Section result = new Section();
        result.jdoStateManager = sm;
        result.jdoFlags = LOAD_REQUIRED;
        return result;
    }

    /**
     * This must equal the length of jdoFieldNames, which is 7.
     */
    protected static int jdoGetManagedFieldCount()
    {
        return 7;
    }

    /**
     * This pulls a value from the state manager into one field; for example, index 5 stores the
     * returned object cast to Set in termMentions. It needs a non-null jdoStateManager, and an
     * index outside 0 to 6 after the offset throws.
     */
    public void jdoReplaceField(int index)
    {
        switch (index - jdoInheritedFieldCount)
        {
        case 0:
            this.aname = jdoStateManager.replacingStringField(this,
                index);

            return;

        case 1:
            this.article = (Article) jdoStateManager.replacingObjectField(this,
                index);

            return;

        case 2:
            this.label = jdoStateManager.replacingStringField(this,
                index);

            return;

        case 3:
            this.sectionId = jdoStateManager.replacingLongField(this, index);

            return;

        case 4:
            this.sectionNumber = jdoStateManager.replacingIntField(this, index);

            return;

        case 5:
            this.termMentions = (Set) jdoStateManager.replacingObjectField(this,
                index);

            return;

        case 6:
            this.type = jdoStateManager.replacingStringField(this,
                index);

            return;

        default:
            throw new IllegalArgumentException();
        }
    }

    /**
     * Fields are replaced in array order. A duplicate number is replaced twice, and a bad number
     * throws after the earlier fields have already been replaced.
     */
    public void jdoReplaceFields(int[] field_numbers)
    {
        for (int i = 0; i < field_numbers.length; i++)
        {
            jdoReplaceField(field_numbers[i]);
        }
    }

    /**
     * This is the reverse of jdoReplaceField: it hands the current value of one field to the state
     * manager, using the same numbering and the same exception for unknown indexes.
     */
    public void jdoProvideField(int index)
    {
        switch (index - jdoInheritedFieldCount)
        {
        case 0:
            jdoStateManager.providedStringField(this, index, this.aname);

            return;

        case 1:
            jdoStateManager.providedObjectField(this, index, this.article);

            return;

        case 2:
            jdoStateManager.providedStringField(this, index, this.label);

            return;

        case 3:
            jdoStateManager.providedLongField(this, index, this.sectionId);

            return;

        case 4:
            jdoStateManager.providedIntField(this, index, this.sectionNumber);

            return;

        case 5:
            jdoStateManager.providedObjectField(this, index, this.termMentions);

            return;

        case 6:
            jdoStateManager.providedStringField(this, index, this.type);

            return;

        default:
            throw new IllegalArgumentException();
        }
    }

    public void jdoProvideFields(int[] field_numbers)
    {
        for (int i = 0; i < field_numbers.length; i++)
        {
            jdoProvideField(field_numbers[i]);
        }
    }

    /**
     * Only references are assigned, so after copying, article and termMentions point to the same
     * objects in both instances.
     */
    protected void jdoCopyField(Section obj, int index)
    {
        switch (index - jdoInheritedFieldCount)
        {
        case 0:
            this.aname = obj.aname;

            return;

        case 1:
            this.article = obj.article;

            return;

        case 2:
            this.label = obj.label;

            return;

        case 3:
            this.sectionId = obj.sectionId;

            return;

        case 4:
            this.sectionNumber = obj.sectionNumber;

            return;

        case 5:
            this.termMentions = obj.termMentions;

            return;

        case 6:
            this.type = obj.type;

            return;

        default:
            throw new IllegalArgumentException();
        }
    }

    /**
     * Both instances must share one non-null state manager. These checks run before any copying,
     * so a mismatch copies nothing. An obj that is not a Section fails the cast with
     * ClassCastException.
     */
    public void jdoCopyFields(Object obj, int[] field_numbers)
    {
        if (((Section) obj).jdoStateManager != this.jdoStateManager)
        {
            throw new IllegalArgumentException();
        }

        if (this.jdoStateManager == null)
        {
            throw new IllegalStateException();
        }

        for (int i = 0; i < field_numbers.length; i++)
        {
            jdoCopyField((Section) obj, field_numbers[i]);
        }
    }

    /**
     * This and the status queries below answer null or false while no state manager is attached,
     * and otherwise delegate to it.
     */
    public PersistenceManager jdoGetPersistenceManager()
    {
        if (jdoStateManager == null)
        {
            return null;
        }
        else
        {
            return jdoStateManager.getPersistenceManager(this);
        }
    }

    public Object jdoGetObjectId()
    {
        if (jdoStateManager == null)
        {
            return null;
        }
        else
        {
            return jdoStateManager.getObjectId(this);
        }
    }

    public Object jdoGetTransactionalObjectId()
    {
        if (jdoStateManager == null)
        {
            return null;
        }
        else
        {
            return jdoStateManager.getTransactionalObjectId(this);
        }
    }

    public boolean jdoIsDeleted()
    {
        if (jdoStateManager == null)
        {
            return false;
        }
        else
        {
            return jdoStateManager.isDeleted(this);
        }
    }

    public boolean jdoIsDirty()
    {
        if (jdoStateManager == null)
        {
            return false;
        }
        else
        {
            return jdoStateManager.isDirty(this);
        }
    }

    public boolean jdoIsNew()
    {
        if (jdoStateManager == null)
        {
            return false;
        }
        else
        {
            return jdoStateManager.isNew(this);
        }
    }

    public boolean jdoIsPersistent()
    {
        if (jdoStateManager == null)
        {
            return false;
        }
        else
        {
            return jdoStateManager.isPersistent(this);
        }
    }

    public boolean jdoIsTransactional()
    {
        if (jdoStateManager == null)
        {
            return false;
        }
        else
        {
            return jdoStateManager.isTransactional(this);
        }
    }

    /**
     * Without a state manager this does nothing.
     */
    public void jdoPreSerialize()
    {
        if (jdoStateManager == null)
        {
            return;
        }
        else
        {
            jdoStateManager.preSerialize(this);
        }
    }

    public void jdoMakeDirty(String fieldName)
    {
        if (jdoStateManager == null)
        {
            return;
        }
        else
        {
            jdoStateManager.makeDirty(this, fieldName);
        }
    }

    /**
     * The state manager decides the new flags, which in turn change whether the guarded accessors
     * take their direct path.
     */
    public void jdoReplaceFlags()
    {
        if (jdoStateManager == null)
        {
            return;
        }
        else
        {
            jdoFlags = jdoStateManager.replacingFlags(this);
        }
    }

    /**
     * When one manager is already attached, its return value becomes the new manager, so it can
     * refuse or redirect the switch. Only the first attachment is checked against
     * SET_STATE_MANAGER, and only when a security manager is installed.
     */
    public synchronized void jdoReplaceStateManager(StateManager sm)
        throws SecurityException
    {
        if (jdoStateManager != null)
        {
            jdoStateManager = jdoStateManager.replacingStateManager(this, sm);
        }
        else
        {
            SecurityManager sec = System.getSecurityManager();

            if (sec != null)
            {
                sec.checkPermission(JDOPermission.SET_STATE_MANAGER);
            }

            jdoStateManager = sm;
        }
    }

    /**
     * This fetches field 3, sectionId, from the supplier and stores it in the SectionId.
     */
    public void jdoCopyKeyFieldsToObjectId(PersistenceCapable.ObjectIdFieldSupplier _jdo_fs,
        Object oid)
    {
        ((SectionId) oid).sectionId = _jdo_fs.fetchLongField(3
            + jdoInheritedFieldCount);
    }

    /**
     * This copies the key from this instance's own field without going through the state manager.
     */
    public void jdoCopyKeyFieldsToObjectId(Object oid)
    {
        SectionId o = (SectionId) oid;

        o.sectionId = this.sectionId;
    }

    /**
     * This hands the oid's key to the consumer under field number 3.
     */
    public void jdoCopyKeyFieldsFromObjectId(PersistenceCapable.ObjectIdFieldConsumer _jdo_fc,
        Object oid)
    {
        SectionId o = (SectionId) oid;
        _jdo_fc.storeLongField(3 + jdoInheritedFieldCount, o.sectionId);
    }

    public void jdoCopyKeyFieldsFromObjectId(Object oid)
    {
        SectionId o = (SectionId) oid;
        this.sectionId = o.sectionId;
    }

    /**
     * The SectionId string constructor parses with Long.parseLong, so a non-numeric string throws
     * NumberFormatException.
     */
    public Object jdoNewObjectIdInstance(String oid)
    {
        return new SectionId(oid);
    }

    public Object jdoNewObjectIdInstance()
    {
        return new SectionId();
    }

    public Object jdoGetVersion()
    {
        return (this.jdoStateManager == null) ? null : this.jdoStateManager.getVersion(this);
    }

    /**
     * This always reports false.
     */
    public boolean jdoIsDetached()
    {
        return false;
    }

    /**
     * The key is cast to String, so any other key type throws ClassCastException.
     */
    public Object jdoNewObjectIdInstance(Object key)
    {
        return new SectionId((String) key);
    }

    /**
     * The field is returned directly on three paths: flags at or below zero, no state manager, or
     * a state manager reporting the field as loaded. Only when none of these holds does the state
     * manager supply the value, and it receives the current one.
     */
    private static final String jdoGetaname(Section objPC)
    {
        if (objPC.jdoFlags <= 0)
        {
            return objPC.aname;
        }

        StateManager sm = objPC.jdoStateManager;

        if (sm == null)
        {
            return objPC.aname;
        }

        int field = jdoInheritedFieldCount + 0;

        if (sm.isLoaded(objPC, field))
        {
            return objPC.aname;
        }

        return sm.getStringField(objPC, field, objPC.aname);
    }

    /**
     * Past the two direct paths, the field is not assigned here. The state manager gets field 0
     * with the old and new values, and the new value reaches the field only through the state
     * manager.
     */
    private static final void jdoSetaname(Section objPC, String val)
    {
        if (objPC.jdoFlags == 0)
        {
            objPC.aname = val;

            return;
        }

        StateManager sm = objPC.jdoStateManager;

        if (sm == null)
        {
            objPC.aname = val;

            return;
        }

        sm.setStringField(objPC, jdoInheritedFieldCount + 0, objPC.aname, val);
    }

    /**
     * Unlike the string and int getters, this one has no flags shortcut, so an attached state
     * manager is always asked whether the field is loaded.
     */
    private static final Article jdoGetarticle(Section objPC)
    {
        StateManager sm = objPC.jdoStateManager;

        if (sm == null)
        {
            return objPC.article;
        }

        int field = jdoInheritedFieldCount + 1;

        if (sm.isLoaded(objPC, field))
        {
            return objPC.article;
        }

        return (Article) sm.getObjectField(objPC, field, objPC.article);
    }

    /**
     * There is no flags check here either; any attached state manager receives the old and new
     * references for field 1.
     */
    private static final void jdoSetarticle(Section objPC, Article val)
    {
        StateManager sm = objPC.jdoStateManager;

        if (sm == null)
        {
            objPC.article = val;

            return;
        }

        sm.setObjectField(objPC, jdoInheritedFieldCount + 1, objPC.article, val);
    }

    /**
     * This follows the same three direct paths as jdoGetaname, for field 2.
     */
    private static final String jdoGetlabel(Section objPC)
    {
        if (objPC.jdoFlags <= 0)
        {
            return objPC.label;
        }

        StateManager sm = objPC.jdoStateManager;

        if (sm == null)
        {
            return objPC.label;
        }

        int field = jdoInheritedFieldCount + 2;

        if (sm.isLoaded(objPC, field))
        {
            return objPC.label;
        }

        return sm.getStringField(objPC, field, objPC.label);
    }

    /**
     * This is the same as jdoSetaname, for field 2.
     */
    private static final void jdoSetlabel(Section objPC, String val)
    {
        if (objPC.jdoFlags == 0)
        {
            objPC.label = val;

            return;
        }

        StateManager sm = objPC.jdoStateManager;

        if (sm == null)
        {
            objPC.label = val;

            return;
        }

        sm.setStringField(objPC, jdoInheritedFieldCount + 2, objPC.label, val);
    }

    /**
     * The key is always read straight from the field, even on an instance that still needs
     * loading.
     */
    private static final long jdoGetsectionId(Section objPC)
    {
        return objPC.sectionId;
    }

    /**
     * Writes to the key still go through an attached state manager, as field 3.
     */
    private static final void jdoSetsectionId(Section objPC, long val)
    {
        StateManager sm = objPC.jdoStateManager;

        if (sm == null)
        {
            objPC.sectionId = val;

            return;
        }

        sm.setLongField(objPC, jdoInheritedFieldCount + 3, objPC.sectionId, val);
    }

    /**
     * This follows the same pattern as the string getters, using getIntField for field 4.
     */
    private static final int jdoGetsectionNumber(Section objPC)
    {
        if (objPC.jdoFlags <= 0)
        {
            return objPC.sectionNumber;
        }

        StateManager sm = objPC.jdoStateManager;

        if (sm == null)
        {
            return objPC.sectionNumber;
        }

        int field = jdoInheritedFieldCount + 4;

        if (sm.isLoaded(objPC, field))
        {
            return objPC.sectionNumber;
        }

        return sm.getIntField(objPC, field, objPC.sectionNumber);
    }

    /**
     * Direct assignment happens only when flags are exactly zero or no manager is attached;
     * otherwise the state manager gets the old and new int.
     */
    private static final void jdoSetsectionNumber(Section objPC, int val)
    {
        if (objPC.jdoFlags == 0)
        {
            objPC.sectionNumber = val;

            return;
        }

        StateManager sm = objPC.jdoStateManager;

        if (sm == null)
        {
            objPC.sectionNumber = val;

            return;
        }

        sm.setIntField(objPC, jdoInheritedFieldCount + 4, objPC.sectionNumber,
            val);
    }

    /**
     * Like article, this has no flags shortcut and asks any attached state manager about field 5.
     */
    private static final Set jdoGettermMentions(Section objPC)
    {
        StateManager sm = objPC.jdoStateManager;

        if (sm == null)
        {
            return objPC.termMentions;
        }

        int field = jdoInheritedFieldCount + 5;

        if (sm.isLoaded(objPC, field))
        {
            return objPC.termMentions;
        }

        return (Set) sm.getObjectField(objPC, field, objPC.termMentions);
    }

    /**
     * Any attached state manager receives the old and new Set for field 5.
     */
    private static final void jdoSettermMentions(Section objPC, Set val)
    {
        StateManager sm = objPC.jdoStateManager;

        if (sm == null)
        {
            objPC.termMentions = val;

            return;
        }

        sm.setObjectField(objPC, jdoInheritedFieldCount + 5,
            objPC.termMentions, val);
    }

    /**
     * This is the guarded getter pattern for field 6.
     */
    private static final String jdoGettype(Section objPC)
    {
        if (objPC.jdoFlags <= 0)
        {
            return objPC.type;
        }

        StateManager sm = objPC.jdoStateManager;

        if (sm == null)
        {
            return objPC.type;
        }

        int field = jdoInheritedFieldCount + 6;

        if (sm.isLoaded(objPC, field))
        {
            return objPC.type;
        }

        return sm.getStringField(objPC, field, objPC.type);
    }

    /**
     * This is the guarded setter pattern for field 6.
     */
    private static final void jdoSettype(Section objPC, String val)
    {
        if (objPC.jdoFlags == 0)
        {
            objPC.type = val;

            return;
        }

        StateManager sm = objPC.jdoStateManager;

        if (sm == null)
        {
            objPC.type = val;

            return;
        }

        sm.setStringField(objPC, jdoInheritedFieldCount + 6, objPC.type, val);
    }
}
