/*
 * Holds an entity's database id, accession number, set of names and preferred name, keyed by a
 * long oid, and implements the JDO PersistenceCapable contract so a StateManager can mediate its
 * fields. The public getters and setters route through private static jdoGet/jdoSet helpers. These
 * read or write the raw field when no state manager is attached, and otherwise consult it for
 * loading and change tracking. The state manager pushes values in with jdoReplaceField and pulls
 * them out with jdoProvideField, using field numbers 0–4 that follow the order of jdoFieldNames.
 * Identity lives in NamedEntityId, which is filled from and copied to the oid field, and the
 * static initializer registers the field metadata with JDOImplHelper when the class loads.
 */
package belsalor.belsalor60test.object_model;

import java.util.Set;

import javax.jdo.PersistenceManager;
import javax.jdo.spi.JDOImplHelper;
import javax.jdo.spi.JDOPermission;
import javax.jdo.spi.PersistenceCapable;
import javax.jdo.spi.PersistenceCapable.ObjectIdFieldConsumer;
import javax.jdo.spi.PersistenceCapable.ObjectIdFieldSupplier;
import javax.jdo.spi.StateManager;

/**
 * An entity with names.
 */

public
class NamedEntity implements PersistenceCapable {
    /**
     * Primary key value; it is field number 3 and is mirrored in NamedEntityId.oid.
     */
    private long oid;
    private String dbId;
    private String accessionNumber;
    private Set names;
    private Name preferredName;
    /**
     * Never assigned here, so it stays 0 and each absolute field number equals the local index
     * 0–4; every switch subtracts it and every state manager call adds it back.
     */
    private static int jdoInheritedFieldCount;
    /**
     * The order fixes the field numbers used throughout: accessionNumber is 0, dbId 1, names 2,
     * oid 3, preferredName 4; jdoFieldTypes and jdoFieldFlags must list their entries in the same
     * order.
     */
    private static String[] jdoFieldNames = {
        "accessionNumber", 
        "dbId", 
        "names", 
        "oid", 
        "preferredName",
    };
    /**
     * Each Class is cached in a static field on first lookup, so the repeated String entries reuse
     * one load; loadClass turns a missing class into NoClassDefFoundError.
     */
    private static Class[] jdoFieldTypes = {
        ((NamedEntity.stringClass != null) ? NamedEntity.stringClass : (stringClass = loadClass("java.lang.String"))), 
        ((NamedEntity.stringClass != null) ? NamedEntity.stringClass : (stringClass = loadClass("java.lang.String"))), 
        ((NamedEntity.setClass != null) ? NamedEntity.setClass : (setClass = loadClass("java.util.Set"))), 
        long.class,
        ((NamedEntity.nameClass != null) ? NamedEntity.nameClass : (nameClass = loadClass("belsalor.belsalor60test.object_model.Name"))),
    };
    /**
     * One flag byte per field, matched by position to jdoFieldNames and passed unchanged to
     * JDOImplHelper.
     */
    private static byte[] jdoFieldFlags = {
        21, 
        21, 
        10, 
        24, 
        10,
    };
    /**
     * Left null, so the class is registered as having no persistence-capable superclass.
     */
    private static Class jdoPersistenceCapableSuperclass;
    /**
     * Null while the object is unmanaged; every jdo* query then returns its default (null or
     * false), and the accessors touch the raw fields.
     */
    protected transient StateManager jdoStateManager;
    /**
     * Only the string accessors read it: 0 lets both reads and writes hit the field directly,
     * while a negative value lets reads skip the state manager but still sends writes to it.
     */
    protected transient byte jdoFlags;
    /**
     * Lazily filled caches for the Class lookups in jdoFieldTypes and the static initializer.
     */
    static Class stringClass;
    static Class setClass;
    static Class nameClass;
    static Class namedEntityClass;

    /**
     * Reads the key straight from the field, even with a state manager attached, unlike the other
     * getters.
     */
    public long getOid() {
        return jdoGetoid(this);
    }

    public void setOid(long oid) {
        jdoSetoid(this, oid);
    }

    public String getDbId() {
        return jdoGetdbId(this);
    }

    public void setDbId(String dbId) {
        jdoSetdbId(this, dbId);
    }

    public String getAccessionNumber() {
        return jdoGetaccessionNumber(this);
    }

    public void setAccessionNumber(String accessionNumber) {
        jdoSetaccessionNumber(this, accessionNumber);
    }

    public Set getNames() {
        return jdoGetnames(this);
    }

    public void setNames(Set names) {
        jdoSetnames(this, names);
    }

    public Name getPreferredName() {
        return jdoGetpreferredName(this);
    }

    public void setPreferredName(Name preferredName) {
        jdoSetpreferredName(this, preferredName);
    }

    static Class loadClass(String name) {
        try {
            return Class.forName(name);
        }
        catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * LOAD_REQUIRED makes the string getters and setters go through the state manager instead of
     * the raw field.
     */
    public PersistenceCapable jdoNewInstance(StateManager sm, Object oID) {
        // oID must be a NamedEntityId, because jdoCopyKeyFieldsFromObjectId casts it; only oid is
        // set, and the other fields keep their defaults until the state manager replaces them.
        NamedEntity result = new NamedEntity();
        result.jdoStateManager = sm;
        result.jdoFlags = LOAD_REQUIRED;
        result.jdoCopyKeyFieldsFromObjectId(oID);
        return result;
    }

    /**
     * Same as the other overload, but oid stays 0 for the state manager to supply.
     */
    public PersistenceCapable jdoNewInstance(StateManager sm) {
        NamedEntity result = new NamedEntity();
        result.jdoStateManager = sm;
        result.jdoFlags = LOAD_REQUIRED;
        return result;
    }

    /**
     * Must match the five entries of jdoFieldNames.
     */
    protected static int jdoGetManagedFieldCount() {
        return 5;
    }

    public void jdoReplaceField(int field) {
        // Converts the absolute number to a local index; a number below the inherited range, or
        // above 4, throws IllegalArgumentException.
        field -= jdoInheritedFieldCount;
        if (field < 0) {
            throw new IllegalArgumentException();
        }
        switch (field) {
            case 0: 
                // The state manager supplies the new value, and the absolute number is rebuilt by
                // adding the offset back.
                this.accessionNumber = this.jdoStateManager.replacingStringField(this, field + jdoInheritedFieldCount);
                break;
            case 1: 
                this.dbId = this.jdoStateManager.replacingStringField(this, field + jdoInheritedFieldCount);
                break;
            case 2: 
                this.names = ((Set) this.jdoStateManager.replacingObjectField(this, field + jdoInheritedFieldCount));
                break;
            case 3: 
                this.oid = this.jdoStateManager.replacingLongField(this, field + jdoInheritedFieldCount);
                break;
            case 4: 
                this.preferredName = ((Name) this.jdoStateManager.replacingObjectField(this, field + jdoInheritedFieldCount));
                break;
            default: 
                throw new IllegalArgumentException();
        }
    }

    /**
     * Replaces fields in array order; an invalid number stops the loop partway, and the fields
     * before it stay replaced.
     */
    public void jdoReplaceFields(int[] fields) {
        for (int count = 0; count < fields.length; ++count) 
        {
            jdoReplaceField(fields[count]);
        }
    }

    /**
     * Mirror of jdoReplaceField: it hands the current raw value to the state manager instead of
     * taking one.
     */
    public void jdoProvideField(int field) {
        field -= jdoInheritedFieldCount;
        if (field < 0) {
            throw new IllegalArgumentException();
        }
        switch (field) {
            case 0: 
                this.jdoStateManager.providedStringField(this, field + jdoInheritedFieldCount, this.accessionNumber);
                break;
            case 1: 
                this.jdoStateManager.providedStringField(this, field + jdoInheritedFieldCount, this.dbId);
                break;
            case 2: 
                this.jdoStateManager.providedObjectField(this, field + jdoInheritedFieldCount, this.names);
                break;
            case 3: 
                this.jdoStateManager.providedLongField(this, field + jdoInheritedFieldCount, this.oid);
                break;
            case 4: 
                this.jdoStateManager.providedObjectField(this, field + jdoInheritedFieldCount, this.preferredName);
                break;
            default: 
                throw new IllegalArgumentException();
        }
    }

    public void jdoProvideFields(int[] fields) {
        for (int count = 0; count < fields.length; ++count) 
        {
            jdoProvideField(fields[count]);
        }
    }

    protected void jdoCopyField(NamedEntity o, int field) {
        field -= jdoInheritedFieldCount;
        if (field < 0) {
            throw new IllegalArgumentException();
        }
        switch (field) {
            case 0: 
                // Copies references, so after copying names both objects share one Set instance.
                this.accessionNumber = o.accessionNumber;
                break;
            case 1: 
                this.dbId = o.dbId;
                break;
            case 2: 
                this.names = o.names;
                break;
            case 3: 
                this.oid = o.oid;
                break;
            case 4: 
                this.preferredName = o.preferredName;
                break;
            default: 
                throw new IllegalArgumentException();
        }
    }

    public void jdoCopyFields(Object o, int[] fields) {
        // A non-NamedEntity argument fails here with ClassCastException before any field is
        // copied.
        NamedEntity other = (NamedEntity) o;
        // Both objects must have the same state manager; two unmanaged objects pass this check but
        // then fail the next one with IllegalStateException.
        if (other.jdoStateManager != this.jdoStateManager) {
            throw new IllegalArgumentException();
        }
        if (this.jdoStateManager == null) {
            throw new IllegalStateException();
        }
        for (int count = 0; count < fields.length; ++count) 
        {
            jdoCopyField(other, fields[count]);
        }
    }

    public PersistenceManager jdoGetPersistenceManager() {
        if (this.jdoStateManager == null) {
            return null;
        }
        return this.jdoStateManager.getPersistenceManager(this);
    }

    public Object jdoGetObjectId() {
        // The local copy makes the null check and the call use the same reference.
        StateManager sm = jdoStateManager;
        if (sm == null) {
            return null;
        }
        return sm.getObjectId(this);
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

    public void jdoPreSerialize() {
        if (this.jdoStateManager == null) {
            return;
        }
        this.jdoStateManager.preSerialize(this);
    }

    public void jdoMakeDirty(String s) {
        if (this.jdoStateManager == null) {
            return;
        }
        this.jdoStateManager.makeDirty(this, s);
    }

    public void jdoReplaceFlags() {
        if (this.jdoStateManager == null) {
            return;
        }
        this.jdoFlags = this.jdoStateManager.replacingFlags(this);
    }

    /**
     * Synchronized, so concurrent replacements run one at a time; an attached state manager
     * decides whether to accept the new one, while a first attachment needs
     * JDOPermission.SET_STATE_MANAGER when a SecurityManager is installed.
     */
    public synchronized void jdoReplaceStateManager(StateManager sm) throws SecurityException {
        if (this.jdoStateManager != null) {
            this.jdoStateManager = this.jdoStateManager.replacingStateManager(this, sm);
        }
        else {
            SecurityManager checker = System.getSecurityManager();
            if (checker != null) {
                checker.checkPermission(JDOPermission.SET_STATE_MANAGER);
            }
            this.jdoStateManager = sm;
        }
    }

    /**
     * Reads field 3 (oid) through the supplier rather than from this object; oID must be a
     * NamedEntityId.
     */
    public void jdoCopyKeyFieldsToObjectId(ObjectIdFieldSupplier supplier, Object oID) {
        ((NamedEntityId) oID).oid = supplier.fetchLongField(3 + jdoInheritedFieldCount);
    }

    public void jdoCopyKeyFieldsToObjectId(Object oID) {
        NamedEntityId oIDCast = (NamedEntityId) oID;
        oIDCast.oid = this.oid;
    }

    public void jdoCopyKeyFieldsFromObjectId(ObjectIdFieldConsumer consumer, Object oID) {
        NamedEntityId oIDCast = (NamedEntityId) oID;
        // Hands the id's oid to the consumer as field 3.
        consumer.storeLongField(3 + jdoInheritedFieldCount, oIDCast.oid);
    }

    public void jdoCopyKeyFieldsFromObjectId(Object oID) {
        NamedEntityId oIDCast = (NamedEntityId) oID;
        this.oid = oIDCast.oid;
    }

    /**
     * Parses the key as a decimal long, for example "42" gives oid 42; non-numeric text throws
     * NumberFormatException.
     */
    public Object jdoNewObjectIdInstance(String key) {
        return new NamedEntityId (key);
    }

    public Object jdoNewObjectIdInstance() {
        return new NamedEntityId();
    }

    public Object jdoGetVersion() {
        return (this.jdoStateManager == null) ? null : this.jdoStateManager.getVersion(this);
    }

    public boolean jdoIsDetached() {
        // Detachment is never reported.
        return false;
    }

    public Object jdoNewObjectIdInstance(Object key) {
        // The key must be a String, otherwise ClassCastException; it is then parsed as in the
        // String overload.
        return new NamedEntityId((String) key);
    }

    static {
        // Runs after the static field initializers above, so the name, type and flag arrays exist
        // before registration; the fresh instance is the prototype that JDOImplHelper asks for
        // managed copies through jdoNewInstance.
        JDOImplHelper.registerClass(((namedEntityClass != null) ? namedEntityClass : (namedEntityClass = loadClass("belsalor.belsalor60test.object_model.NamedEntity"))), jdoFieldNames, jdoFieldTypes, jdoFieldFlags, jdoPersistenceCapableSuperclass, new NamedEntity());
    }

    private static final String jdoGetaccessionNumber(NamedEntity entity) {
        // Worked case: with jdoFlags 1 and a state manager whose isLoaded is false for field 0,
        // getStringField fetches the value; with jdoFlags 0 or -1 the field is returned without
        // asking.
        if (entity.jdoFlags <= 0) {
            return entity.accessionNumber;
        }
        StateManager sm = entity.jdoStateManager;
        if (sm == null) {
            return entity.accessionNumber;
        }
        // A loaded field is returned directly without a further state manager call.
        if (sm.isLoaded(entity, 0 + jdoInheritedFieldCount)) {
            return entity.accessionNumber;
        }
        return sm.getStringField(entity, 0 + jdoInheritedFieldCount, entity.accessionNumber);
    }

    private static final void jdoSetaccessionNumber(NamedEntity entity, String newValue) {
        StateManager sm;
        // Only exactly 0 bypasses the state manager on write, unlike the getter's <= 0 test.
        if (entity.jdoFlags == 0) {
            entity.accessionNumber = newValue;
            return;
        }
        sm = entity.jdoStateManager;
        if (sm == null) {
            entity.accessionNumber = newValue;
            return;
        }
        // The state manager receives the old and new values and decides how to store the new one;
        // this method does not assign the field itself.
        sm.setStringField(entity, 0 + jdoInheritedFieldCount, entity.accessionNumber, newValue);
    }

    private static final String jdoGetdbId(NamedEntity entity) {
        // Same flag and load checks as jdoGetaccessionNumber, applied to field 1.
        if (entity.jdoFlags <= 0) {
            return entity.dbId;
        }
        StateManager sm = entity.jdoStateManager;
        if (sm == null) {
            return entity.dbId;
        }
        if (sm.isLoaded(entity, 1 + jdoInheritedFieldCount)) {
            return entity.dbId;
        }
        return sm.getStringField(entity, 1 + jdoInheritedFieldCount, entity.dbId);
    }

    private static final void jdoSetdbId(NamedEntity entity, String newValue) {
        StateManager sm;
        if (entity.jdoFlags == 0) {
            entity.dbId = newValue;
            return;
        }
        sm = entity.jdoStateManager;
        if (sm == null) {
            entity.dbId = newValue;
            return;
        }
        sm.setStringField(entity, 1 + jdoInheritedFieldCount, entity.dbId, newValue);
    }

    private static final Set jdoGetnames(NamedEntity entity) {
        // Ignores jdoFlags: with a state manager attached, the set is fetched through it whenever
        // field 2 is not marked loaded.
        StateManager sm = entity.jdoStateManager;
        if (sm == null) {
            return entity.names;
        }
        if (sm.isLoaded(entity, 2 + jdoInheritedFieldCount)) {
            return entity.names;
        }
        return (Set) sm.getObjectField(entity, 2 + jdoInheritedFieldCount, entity.names);
    }

    private static final void jdoSetnames(NamedEntity entity, Set newValue) {
        // Also ignores jdoFlags, so a managed object always routes writes through setObjectField.
        StateManager sm = entity.jdoStateManager;
        if (sm == null) {
            entity.names = newValue;
            return;
        }
        sm.setObjectField(entity, 2 + jdoInheritedFieldCount, entity.names, newValue);
    }

    private static final long jdoGetoid(NamedEntity entity) {
        // No state manager check, so reading the key never triggers loading.
        return entity.oid;
    }

    private static final void jdoSetoid(NamedEntity entity, long newValue) {
        // Writes still go through the state manager, which sees the old and new key values.
        StateManager sm = entity.jdoStateManager;
        if (sm == null) {
            entity.oid = newValue;
        }
        else {
            sm.setLongField(entity, 3 + jdoInheritedFieldCount, entity.oid, newValue);
        }
    }

    private static final Name jdoGetpreferredName(NamedEntity entity) {
        // Works like jdoGetnames for field 4 and casts the fetched object to Name.
        StateManager sm = entity.jdoStateManager;
        if (sm == null) {
            return entity.preferredName;
        }
        if (sm.isLoaded(entity, 4 + jdoInheritedFieldCount)) {
            return entity.preferredName;
        }
        return (Name) sm.getObjectField(entity, 4 + jdoInheritedFieldCount, entity.preferredName);
    }

    private static final void jdoSetpreferredName(NamedEntity entity, Name newValue) {
        StateManager sm = entity.jdoStateManager;
        if (sm == null) {
            entity.preferredName = newValue;
            return;
        }
        sm.setObjectField(entity, 4 + jdoInheritedFieldCount, entity.preferredName, newValue);
    }
}
