/*
 * Dummy is a persistence-capable class with no managed fields. It registers with JDOImplHelper
 * when the class loads, passing empty name, type and flag arrays. Otherwise it forwards life-cycle
 * queries to whichever StateManager was attached through jdoReplaceStateManager. Until a manager
 * is attached, status queries answer false or null, and flag, serialization and dirty calls do
 * nothing. Every per-field operation rejects any index because there is no field to read, write or
 * copy, and the object-id hooks return null or do nothing.
 */
package belsalor.belsalor60test.object_model;

public class Dummy implements javax.jdo.spi.PersistenceCapable {
    /**
     * Zero because no superclass contributes managed fields. The per-field methods subtract it
     * from each incoming index, so an absolute index equals the local one.
     */
    private static int jdoInheritedFieldCount = 0;
    private static String[] jdoFieldNames = {
    };
    private static Class[] jdoFieldTypes = {
    };
    private static byte[] jdoFieldFlags = {
    };
    /**
     * Never assigned, so it stays null and the class is registered with no persistence-capable
     * superclass.
     */
    private static Class jdoPersistenceCapableSuperclass;

    public Dummy () {
    }

    /**
     * Must match the length of jdoFieldNames, which is empty.
     */
    protected static int jdoGetManagedFieldCount() {
        return 0;
    }

    /**
     * Declared after the field arrays and before the static block, so it is still null when that
     * block runs, and loadClass performs the lookup there.
     */
    static Class dummyClass;

    static {
        // Static initializers run in text order, so the arrays passed here are already set when
        // this block executes. The instance passed last is built with the public constructor,
        // which leaves flags at 0 and no manager.
        javax.jdo.spi.JDOImplHelper.registerClass(dummyClass != null ? dummyClass : (dummyClass = loadClass("belsalor.belsalor60test.object_model.Dummy")),
                                                  jdoFieldNames,
                                                  jdoFieldTypes,
                                                  jdoFieldFlags,
                                                  jdoPersistenceCapableSuperclass,
                                                  new Dummy ());
    }

    /**
     * Leaves jdoFlags unchanged when no manager is attached; otherwise the manager supplies the
     * new value.
     */
    public void jdoReplaceFlags () {
        if (jdoStateManager == null) {
            return;
        }
        jdoFlags = jdoStateManager.replacingFlags(this);
    }

    /**
     * Once a manager is attached, the current one decides the replacement by returning the new
     * value, and no permission check happens. Only the first attachment, from null, is checked
     * against an installed security manager.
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
     * Turns the checked ClassNotFoundException into an error carrying the same message, so it can
     * be called from static initializers.
     */
    static Class loadClass(java.lang.String name) {
      try {
        return Class.forName(name);
      } catch (ClassNotFoundException e) { 
        throw new NoClassDefFoundError(e.getMessage());
       }
    }
    /**
     * obj goes to jdoCopyKeyFieldsFromObjectId, which is empty here, so the id has no effect on
     * the result.
     */
    public javax.jdo.spi.PersistenceCapable jdoNewInstance(javax.jdo.spi.StateManager sm,
            java.lang.Object obj) {
        Dummy result = new Dummy();
        result.jdoStateManager = sm;
        result.jdoFlags = LOAD_REQUIRED;
        result.jdoCopyKeyFieldsFromObjectId(obj);
        return result;
    }

    /**
     * @see javax.jdo.spi.PersistenceCapable#jdoNewInstance(javax.jdo.spi.StateManager)
     */ 
    public javax.jdo.spi.PersistenceCapable jdoNewInstance(javax.jdo.spi.StateManager sm) {
        Dummy result = new Dummy();
        result.jdoStateManager = sm;
        result.jdoFlags = LOAD_REQUIRED;
        return result;
    }

    /**
     * @see javax.jdo.spi.PersistenceCapable#jdoReplaceField(int)
     */ 
    public void jdoReplaceField(int index) {
        // With no managed fields every index fails: a negative one at the range check, any other
        // at the default branch.
        int i = index - jdoInheritedFieldCount;
        if (i < 0) {
            throw new IllegalArgumentException();
        }
        switch (i) {
        default:
            throw new IllegalArgumentException();
        }
    }

    /**
     * @see javax.jdo.spi.PersistenceCapable#jdoReplaceFields(int[])
     */ 
    public void jdoReplaceFields(int[] index) {
        // An empty array returns without error; any element makes jdoReplaceField throw.
        for (int i = 0; i < index.length; i++)
            jdoReplaceField(index[i]);

    }

    /**
     * @see javax.jdo.spi.PersistenceCapable#jdoProvideField(int)
     */ 
    public void jdoProvideField(int index) {
        int i = index - jdoInheritedFieldCount;
        if (i < 0) {
            throw new IllegalArgumentException();
        }
        switch (i) {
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
     * As in jdoReplaceField and jdoProvideField, no index is valid here.
     */
    protected void jdoCopyField(Dummy f, int index) {
        int i = index - jdoInheritedFieldCount;
        if (i < 0) {
            throw new IllegalArgumentException();
        }
        switch (i) {
        default:
            throw new IllegalArgumentException();
        }
    }

    /**
     * @see javax.jdo.spi.PersistenceCapable#jdoCopyFields(java.lang.Object, int[])
     */ 
    public void jdoCopyFields(java.lang.Object obj, int[] index) {
        // A non-Dummy obj throws ClassCastException, and null throws NullPointerException at the
        // next line. Both instances must share one non-null manager, checked in that order, before
        // any index is copied.
        Dummy o = (Dummy) obj;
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
     * No object-id class exists, so every jdoNewObjectIdInstance form returns null.
     */
    public java.lang.Object jdoNewObjectIdInstance() {
        return null;
    }

    public java.lang.Object jdoGetVersion() {
        return (this.jdoStateManager == null) ? null : this.jdoStateManager.getVersion(this);
    }

    public boolean jdoIsDetached() {
        return false;
    }

    public java.lang.Object jdoNewObjectIdInstance(java.lang.Object key) {
        return null;
    }

    /**
     * @see javax.jdo.spi.PersistenceCapable#jdoNewObjectIdInstance(java.lang.String)
     */ 
    public java.lang.Object jdoNewObjectIdInstance(java.lang.String str) {
        return null;
    }

    /**
     * The key-copy hooks are empty because there are no key fields.
     */
    public void jdoCopyKeyFieldsToObjectId(java.lang.Object obj) {
    }

    public void jdoCopyKeyFieldsToObjectId(javax.jdo.spi.PersistenceCapable.ObjectIdFieldSupplier fm, java.lang.Object obj) {
    }

    public void jdoCopyKeyFieldsFromObjectId(java.lang.Object obj) {
    }

    public void jdoCopyKeyFieldsFromObjectId(javax.jdo.spi.PersistenceCapable.ObjectIdFieldConsumer fm, java.lang.Object obj) {
    }

    /**
     * @see javax.jdo.spi.PersistenceCapable#jdoGetPersistenceManager()
     */ 
    public javax.jdo.PersistenceManager jdoGetPersistenceManager() {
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
     * Transient, like the manager field below, so Java serialization leaves both out. A new
     * instance starts with 0 and null.
     */
    protected transient byte jdoFlags;

    protected transient javax.jdo.spi.StateManager jdoStateManager;

    /**
     * @see javax.jdo.spi.PersistenceCapable#jdoPreSerialize()
     */ 
    public void jdoPreSerialize() {
        // Nothing to prepare when no manager is attached.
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
}
