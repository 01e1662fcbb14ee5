/*
 * Holds one persistent record linking a name and a seed name, each with a double value, to a
 * section at a paragraph, sentence and term position, together with two sets of related mentions,
 * under a long id. The class implements the JDO PersistenceCapable contract directly. A static
 * initializer registers twelve field names, types and flags with JDOImplHelper. Every public
 * getter and setter goes through a private static accessor, which either touches the field when no
 * StateManager is attached or defers to that manager. The manager pushes and pulls raw values by
 * field number through jdoReplaceField and jdoProvideField, and it builds ids from termMentionId
 * via TermMentionId, so the numbering must match everywhere.
 */
package belsalor.belsalor60test.object_model;

import java.util.Set;

import javax.jdo.PersistenceManager;
import javax.jdo.spi.JDOImplHelper;
import javax.jdo.spi.JDOPermission;
import javax.jdo.spi.PersistenceCapable;
import javax.jdo.spi.StateManager;

public class TermMention implements PersistenceCapable {
  /**
   * seedName and name are both Name-typed object fields at numbers 5 and 1. Their getters ask the
   * state manager for the value whenever it reports the field as not loaded.
   */
  private Name seedName;
  private String type;
  private double nameP;
  private double seedNameP;
  /**
   * The raw Set type carries no element type. Once loaded, the getter returns the stored reference
   * itself.
   */
  private Set fromActionMentions;
  private Set toActionMentions;
  //for the term, the number of the term in the particular section
  private int termNumber;
  
  /**
   * This is the only key field, at number 8, and the only field copied to and from TermMentionId.
   * Renaming it or changing its type means updating the key-copy methods and the id class
   * together.
   */
  private long termMentionId;
  private Name name;
  private Section section;
  private int paragraphNumber;
  private int sentenceNumber;

  /**
   * Each public getter and setter calls its jdoGet or jdoSet helper instead of using the field, so
   * an attached state manager can load values lazily and see every write. Assigning the field
   * directly here would hide changes from persistence.
   */
  public Name getSeedName() {
    return jdoGetseedName(this);
  }

  public void setSeedName(Name seedName) {
    jdoSetseedName(this, seedName);
  }

  public String getType() {
    return jdoGettype(this);
  }

  public void setType(String type) {
    jdoSettype(this, type);
  }

  public double getNameP() {
    return jdoGetnameP(this);
  }

  public void setNameP(double nameP) {
    jdoSetnameP(this, nameP);
  }

  public double getSeedNameP() {
    return jdoGetseedNameP(this);
  }

  public void setSeedNameP(double seedNameP) {
    jdoSetseedNameP(this, seedNameP);
  }

  public Set getFromActionMentions() {
    return jdoGetfromActionMentions(this);
  }

  public void setFromActionMentions(Set fromActionMentions) {
    jdoSetfromActionMentions(this, fromActionMentions);
  }

  public Set getToActionMentions() {
    return jdoGettoActionMentions(this);
  }

  public void setToActionMentions(Set toActionMentions) {
    jdoSettoActionMentions(this, toActionMentions);
  }

  public Section getSection() {
    return jdoGetsection(this);
  }

  public void setSection(Section section) {
    jdoSetsection(this, section);
  }

  public int getTermNumber() {
    return jdoGettermNumber(this);
  }

  public void setTermNumber(int termNumber) {
    jdoSettermNumber(this, termNumber);
  }

  /**
   * Unlike the other getters, this one reaches a helper that returns the raw field with no load
   * check, because the key is filled from the object id when a managed instance is created.
   */
  public long getTermMentionId() {
    return jdoGettermMentionId(this);
  }

  public void setTermMentionId(long termMentionId) {
    jdoSettermMentionId(this, termMentionId);
  }
  public Name getName() {
    return jdoGetname(this);
  }

  public void setName(Name name) {
    jdoSetname(this, name);
  }

  public int getParagraphNumber() {
    return jdoGetparagraphNumber(this);
  }

  public void setParagraphNumber(int paragraphNumber) {
    jdoSetparagraphNumber(this, paragraphNumber);
  }

  public int getSentenceNumber() {
    return jdoGetsentenceNumber(this);
  }

  public void setSentenceNumber(int sentenceNumber) {
    jdoSetsentenceNumber(this, sentenceNumber);
  }
  
    
    // Declare static variables for use with JDO
    private static int jdoInheritedFieldCount;
    /**
     * All three arrays hold 12 slots to match jdoGetManagedFieldCount. A slot index is the field's
     * local number used in every switch and accessor offset. Because jdoInheritedFieldCount is
     * never assigned, it stays zero, so local and absolute numbers are the same.
     */
    private static String[] jdoFieldNames = new String[12];
    private static Class[] jdoFieldTypes = new Class[12];
    private static byte[] jdoFieldFlags = new byte[12];
    /**
     * This is never assigned, so null is what gets passed to registerClass.
     */
    private static Class jdoPersistenceCapableSuperclass;

  /**
   * These cache Class objects so loadClass resolves each name at most once. For example, nameClass
   * is loaded for slot 1 and reused as is for slot 5.
   */
  static Class setClass;
  static Class nameClass;
  static Class sectionClass;
  static Class stringClass;
  static Class termMentionClass;

    static {
        // Slots follow the alphabetical order of field names, which fixes each number:
        // fromActionMentions is 0 and type is 11. Adding a field in between would shift every
        // later case label, accessor offset and key index.
        jdoFieldNames[0] = "fromActionMentions";
        jdoFieldTypes[0] = setClass != null 
                ? setClass : (setClass = loadClass("java.util.Set"));
        // The Set, Name and Section fields get flag 10, the primitive and String fields 21, and
        // termMentionId 24. The accessors follow the same grouping, and only the group with 21
        // tests jdoFlags before consulting the manager.
        jdoFieldFlags[0] = 10;
        jdoFieldNames[1] = "name";
        jdoFieldTypes[1] = nameClass != null 
                ? nameClass : (nameClass = loadClass("belsalor.belsalor60test.object_model.Name"));
        jdoFieldFlags[1] = 10;
        jdoFieldNames[2] = "nameP";
        jdoFieldTypes[2] = java.lang.Double.TYPE;
        jdoFieldFlags[2] = 21;
        jdoFieldNames[3] = "paragraphNumber";
        jdoFieldTypes[3] = java.lang.Integer.TYPE;
        jdoFieldFlags[3] = 21;
        jdoFieldNames[4] = "section";
        jdoFieldTypes[4] = sectionClass != null 
                ? sectionClass : (sectionClass = loadClass("belsalor.belsalor60test.object_model.Section"));
        jdoFieldFlags[4] = 10;
        jdoFieldNames[5] = "seedName";
        jdoFieldTypes[5] = nameClass != null 
                ? nameClass : (nameClass = loadClass("belsalor.belsalor60test.object_model.Name"));
        jdoFieldFlags[5] = 10;
        jdoFieldNames[6] = "seedNameP";
        jdoFieldTypes[6] = java.lang.Double.TYPE;
        jdoFieldFlags[6] = 21;
        jdoFieldNames[7] = "sentenceNumber";
        jdoFieldTypes[7] = java.lang.Integer.TYPE;
        jdoFieldFlags[7] = 21;
        jdoFieldNames[8] = "termMentionId";
        jdoFieldTypes[8] = java.lang.Long.TYPE;
        jdoFieldFlags[8] = 24;
        jdoFieldNames[9] = "termNumber";
        jdoFieldTypes[9] = java.lang.Integer.TYPE;
        jdoFieldFlags[9] = 21;
        jdoFieldNames[10] = "toActionMentions";
        jdoFieldTypes[10] = setClass != null 
                ? setClass : (setClass = loadClass("java.util.Set"));
        jdoFieldFlags[10] = 10;
        jdoFieldNames[11] = "type";
        jdoFieldTypes[11] = stringClass != null 
                ? stringClass : (stringClass = loadClass("java.lang.String"));
        jdoFieldFlags[11] = 21;
        // Registration runs once at class initialization, after all slots are filled. It hands
        // JDOImplHelper a fresh instance built by the no-argument constructor, and the JDO runtime
        // can later call jdoNewInstance on that instance to create managed objects.
        JDOImplHelper.registerClass((termMentionClass != null 
                ? termMentionClass 
                : (termMentionClass = loadClass("belsalor.belsalor60test.object_model.TermMention"))), 
                jdoFieldNames, jdoFieldTypes, jdoFieldFlags, 
                jdoPersistenceCapableSuperclass, new TermMention());
    }
    
    /**
     * A ClassNotFoundException is turned into NoClassDefFoundError, an unchecked Error, because
     * the static initializer that calls this cannot declare a checked exception. A missing class
     * therefore fails initialization of TermMention itself.
     */
    static Class loadClass(String name) {
        try {
            return Class.forName(name); 
        } catch(ClassNotFoundException e) { 
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    
    // Default constructor, used by JDO
    public TermMention() {
    }

    
    // Implementation of PersistenceCapable interface

    public PersistenceCapable jdoNewInstance(StateManager sm, 
            Object oid) {
        // Builds a managed instance for a known id. The manager is attached directly and jdoFlags
        // is set to LOAD_REQUIRED. Only termMentionId is copied from the id; every other field
        // keeps its Java default until the manager loads it.
        TermMention pc = new TermMention();
        pc.jdoStateManager = sm;
        pc.jdoFlags = javax.jdo.spi.PersistenceCapable.LOAD_REQUIRED;
        pc.jdoCopyKeyFieldsFromObjectId(oid);
        return pc;
    }

    /**
     * Same as the two-argument form, except termMentionId stays at its default of 0 because no id
     * is supplied.
     */
    public PersistenceCapable jdoNewInstance(StateManager sm) {
        TermMention pc = new TermMention();
        pc.jdoStateManager = sm;
        pc.jdoFlags = javax.jdo.spi.PersistenceCapable.LOAD_REQUIRED;
        return pc;
    }

    /**
     * This must equal the array length and the number of switch cases, 0 through 11.
     */
    protected static int jdoGetManagedFieldCount() {
        return 12;
    }

    public void jdoReplaceField(int index) {
        // Subtracting jdoInheritedFieldCount turns an absolute index into this class's local
        // number. With the count at zero, index 4 selects case 4, section. A negative result, or
        // anything above 11, throws IllegalArgumentException.
        int i = index - jdoInheritedFieldCount;
        if (i < 0) {
            throw new IllegalArgumentException();
        }
        switch (i) {
        case 0:
            // Assigns the raw field with the value the manager supplies, bypassing the jdoSet
            // helpers, so the replacement is not reported back to the manager as a change.
            this.fromActionMentions = (Set) jdoStateManager.replacingObjectField(this, index);
            return;
        case 1:
            this.name = (Name) jdoStateManager.replacingObjectField(this, index);
            return;
        case 2:
            this.nameP = jdoStateManager.replacingDoubleField(this, index);
            return;
        case 3:
            this.paragraphNumber = jdoStateManager.replacingIntField(this, index);
            return;
        case 4:
            this.section = (Section) jdoStateManager.replacingObjectField(this, index);
            return;
        case 5:
            this.seedName = (Name) jdoStateManager.replacingObjectField(this, index);
            return;
        case 6:
            this.seedNameP = jdoStateManager.replacingDoubleField(this, index);
            return;
        case 7:
            this.sentenceNumber = jdoStateManager.replacingIntField(this, index);
            return;
        case 8:
            this.termMentionId = jdoStateManager.replacingLongField(this, index);
            return;
        case 9:
            this.termNumber = jdoStateManager.replacingIntField(this, index);
            return;
        case 10:
            this.toActionMentions = (Set) jdoStateManager.replacingObjectField(this, index);
            return;
        case 11:
            this.type = jdoStateManager.replacingStringField(this, index);
            return;
        default:
            throw new IllegalArgumentException();
        }
    }

    /**
     * Applies the indices in array order. An invalid entry throws partway through, after the
     * earlier fields have already been replaced.
     */
    public void jdoReplaceFields(int[] indices) {
        for (int i = 0; i < indices.length; i++) {
            jdoReplaceField(indices[i]);
        }
    }

    /**
     * This is the reverse of jdoReplaceField: it hands each current raw value to the manager under
     * the same numbering, with no load checks.
     */
    public void jdoProvideField(int index) {
        int i = index - jdoInheritedFieldCount;
        if (i < 0) {
            throw new IllegalArgumentException();
        }
        switch (i) {
        case 0:
            jdoStateManager.providedObjectField(this, index, this.fromActionMentions);
            return;
        case 1:
            jdoStateManager.providedObjectField(this, index, this.name);
            return;
        case 2:
            jdoStateManager.providedDoubleField(this, index, this.nameP);
            return;
        case 3:
            jdoStateManager.providedIntField(this, index, this.paragraphNumber);
            return;
        case 4:
            jdoStateManager.providedObjectField(this, index, this.section);
            return;
        case 5:
            jdoStateManager.providedObjectField(this, index, this.seedName);
            return;
        case 6:
            jdoStateManager.providedDoubleField(this, index, this.seedNameP);
            return;
        case 7:
            jdoStateManager.providedIntField(this, index, this.sentenceNumber);
            return;
        case 8:
            jdoStateManager.providedLongField(this, index, this.termMentionId);
            return;
        case 9:
            jdoStateManager.providedIntField(this, index, this.termNumber);
            return;
        case 10:
            jdoStateManager.providedObjectField(this, index, this.toActionMentions);
            return;
        case 11:
            jdoStateManager.providedStringField(this, index, this.type);
            return;
        default:
            throw new IllegalArgumentException();
        }
    }

    /**
     * Works like jdoReplaceFields: an invalid index stops the loop, and the fields before it have
     * already been provided.
     */
    public void jdoProvideFields(int[] indices) {
        for (int i = 0; i < indices.length; i++) {
            jdoProvideField(indices[i]);
        }
    }

    /**
     * Copies raw fields from another TermMention. Object fields, including both Sets, are copied
     * by reference, so afterwards the two instances share the same Set objects.
     */
    protected void jdoCopyField(TermMention pc, int index) {
        int i = index - jdoInheritedFieldCount;
        if (i < 0) {
            throw new IllegalArgumentException();
        }
        switch (i) {
        case 0:
            this.fromActionMentions = pc.fromActionMentions;
            return;
        case 1:
            this.name = pc.name;
            return;
        case 2:
            this.nameP = pc.nameP;
            return;
        case 3:
            this.paragraphNumber = pc.paragraphNumber;
            return;
        case 4:
            this.section = pc.section;
            return;
        case 5:
            this.seedName = pc.seedName;
            return;
        case 6:
            this.seedNameP = pc.seedNameP;
            return;
        case 7:
            this.sentenceNumber = pc.sentenceNumber;
            return;
        case 8:
            this.termMentionId = pc.termMentionId;
            return;
        case 9:
            this.termNumber = pc.termNumber;
            return;
        case 10:
            this.toActionMentions = pc.toActionMentions;
            return;
        case 11:
            this.type = pc.type;
            return;
        default:
            throw new IllegalArgumentException();
        }
    }

    /**
     * The cast rejects anything that is not a TermMention. Both instances must share one non-null
     * manager. Different managers give IllegalArgumentException; two unmanaged instances pass the
     * equality test but then fail with IllegalStateException.
     */
    public void jdoCopyFields(Object obj, int[] indices) {
        TermMention pc = (TermMention) obj;
        if (pc.jdoStateManager != this.jdoStateManager) {
            throw new IllegalArgumentException();
        }
        if (this.jdoStateManager == null) {
            throw new IllegalStateException();
        }
        for (int i = 0; i < indices.length; i++) {
            jdoCopyField(pc, indices[i]);
        }
    }

    /**
     * This and the status queries that follow give a fixed answer when the instance is unmanaged:
     * null for the manager, the ids and the version, and false for every boolean.
     */
    public PersistenceManager jdoGetPersistenceManager() {
        return (this.jdoStateManager == null) ? null 
                : this.jdoStateManager.getPersistenceManager(this);
    }

    public Object jdoGetObjectId() {
        return (this.jdoStateManager == null) ? null 
                : this.jdoStateManager.getObjectId(this);
    }

    public Object jdoGetTransactionalObjectId() {
        return (this.jdoStateManager == null) ? null 
                : this.jdoStateManager.getTransactionalObjectId(this);
    }

    public boolean jdoIsDeleted() {
        return (this.jdoStateManager == null) ? false 
                : this.jdoStateManager.isDeleted(this);
    }

    public boolean jdoIsDirty() {
        return (this.jdoStateManager == null) ? false 
                : this.jdoStateManager.isDirty(this);
    }

    public boolean jdoIsNew() {
        return (this.jdoStateManager == null) ? false 
                : this.jdoStateManager.isNew(this);
    }

    public boolean jdoIsPersistent() {
        return (this.jdoStateManager == null) ? false 
                : this.jdoStateManager.isPersistent(this);
    }

    public boolean jdoIsTransactional() {
        return (this.jdoStateManager == null) ? false 
                : this.jdoStateManager.isTransactional(this);
    }

    /**
     * Both this method and jdoMakeDirty do nothing without a manager. Marking a transient instance
     * dirty therefore records nothing.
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
     * Both fields are transient, so Java serialization skips them. A deserialized copy starts with
     * a null manager and zero flags, which sends every accessor down its raw-field path.
     */
    protected transient StateManager jdoStateManager;

    protected transient byte jdoFlags;

    /**
     * The refreshed value decides whether the primitive and String getters and setters can bypass
     * the manager.
     */
    public void jdoReplaceFlags() {
        if (jdoStateManager == null) {
            return;
        }
        this.jdoFlags = jdoStateManager.replacingFlags(this);
    }

    /**
     * Synchronized so that two threads cannot attach managers at the same time. If a manager is
     * already attached, it decides which manager is kept. A first attachment is checked against
     * SET_STATE_MANAGER when a SecurityManager is installed, and if that check throws, the field
     * stays null.
     */
    public synchronized void jdoReplaceStateManager(
            StateManager sm) 
            throws SecurityException {
        if (this.jdoStateManager != null) {
            this.jdoStateManager = 
                this.jdoStateManager.replacingStateManager(this, sm);
        } else {
            SecurityManager securityManager = System.getSecurityManager();
            if (securityManager != null) {
                securityManager.checkPermission(JDOPermission.SET_STATE_MANAGER);
            }
            this.jdoStateManager = sm;
        }
    }

    public void jdoCopyKeyFieldsToObjectId(
            javax.jdo.spi.PersistenceCapable.ObjectIdFieldSupplier fs, 
            Object oid) {
        // Reads the key from the supplier at absolute number 8 and stores it in the id. The oid
        // argument must be a TermMentionId.
        TermMentionId o = (TermMentionId) oid;
        o.termMentionId = fs.fetchLongField(jdoInheritedFieldCount + 8);
    }

    /**
     * Copies this instance's raw key into the id without asking the manager.
     */
    public void jdoCopyKeyFieldsToObjectId(Object oid) {
        TermMentionId o = (TermMentionId) oid;
        o.termMentionId = 
            this.termMentionId;
    }

    /**
     * This is the inverse of the supplier form: it pushes the id's key into the consumer at number
     * 8.
     */
    public void jdoCopyKeyFieldsFromObjectId(
            javax.jdo.spi.PersistenceCapable.ObjectIdFieldConsumer fc, 
            Object oid) {
        TermMentionId o = (TermMentionId) oid;
        fc.storeLongField(jdoInheritedFieldCount + 8, o.termMentionId);
    }

    /**
     * jdoNewInstance(sm, oid) calls this. A null oid fails with NullPointerException when the key
     * is read.
     */
    public void jdoCopyKeyFieldsFromObjectId(Object oid) {
        TermMentionId o = (TermMentionId) oid;
        this.termMentionId = 
            o.termMentionId;
    }

    /**
     * Parsing the string form is left entirely to TermMentionId's String constructor.
     */
    public Object jdoNewObjectIdInstance(String s) {
        return new TermMentionId(s);
    }

    public Object jdoNewObjectIdInstance() {
        return new TermMentionId();
    }

    public Object jdoGetVersion() {
        return (this.jdoStateManager == null) ? null : this.jdoStateManager.getVersion(this);
    }

    /**
     * Always false: the class keeps no detached state.
     */
    public boolean jdoIsDetached() {
        return false;
    }

    /**
     * Only a String key is accepted, and it is passed to the String constructor; any other key
     * type fails the cast with ClassCastException.
     */
    public Object jdoNewObjectIdInstance(Object key) {
        return new TermMentionId((String) key);
    }
    
    /**
     * Getters for object fields return the raw field when there is no manager or when the manager
     * says it is loaded. Otherwise the manager supplies the value and receives the current field
     * as the starting value.
     */
    private static final Set jdoGetfromActionMentions (TermMention pc) {
        if (pc.jdoStateManager == null) {
            return pc.fromActionMentions;
        }
        int i = jdoInheritedFieldCount + 0;
        if (pc.jdoStateManager.isLoaded(pc, i)) {
            return pc.fromActionMentions;
        }
        return (Set) pc.jdoStateManager.getObjectField(pc, i, pc.fromActionMentions);
    }

    /**
     * Setters for object fields write directly only when unmanaged. Otherwise the old and new
     * values go to setObjectField, and no assignment happens here.
     */
    private static final void jdoSetfromActionMentions(TermMention pc, Set param) {
        if (pc.jdoStateManager == null) {
            pc.fromActionMentions = param;
            return;
        }
        pc.jdoStateManager.setObjectField(pc, jdoInheritedFieldCount + 0, pc.fromActionMentions, param);
    }

    private static final Name jdoGetname (TermMention pc) {
        if (pc.jdoStateManager == null) {
            return pc.name;
        }
        int i = jdoInheritedFieldCount + 1;
        if (pc.jdoStateManager.isLoaded(pc, i)) {
            return pc.name;
        }
        return (Name) pc.jdoStateManager.getObjectField(pc, i, pc.name);
    }

    private static final void jdoSetname(TermMention pc, Name param) {
        if (pc.jdoStateManager == null) {
            pc.name = param;
            return;
        }
        pc.jdoStateManager.setObjectField(pc, jdoInheritedFieldCount + 1, pc.name, param);
    }

    /**
     * Getters for primitive and String fields add a first test: if jdoFlags is zero or below, the
     * raw field is returned. After jdoNewInstance sets LOAD_REQUIRED, a managed instance whose
     * nameP is not loaded reaches getDoubleField(pc, 2, pc.nameP).
     */
    private static final double jdoGetnameP (TermMention pc) {
        if (pc.jdoFlags <= 0) {
            return pc.nameP;
        }
        if (pc.jdoStateManager == null) {
            return pc.nameP;
        }
        int i = jdoInheritedFieldCount + 2;
        if (pc.jdoStateManager.isLoaded(pc, i)) {
            return pc.nameP;
        }
        return pc.jdoStateManager.getDoubleField(pc, i, pc.nameP);
    }

    /**
     * The setter's flag test checks only for equality with zero. A negative jdoFlags therefore
     * skips the direct write here and goes on to the manager check.
     */
    private static final void jdoSetnameP(TermMention pc, double param) {
        if (pc.jdoFlags == 0) {
            pc.nameP = param;
            return;
        }
        if (pc.jdoStateManager == null) {
            pc.nameP = param;
            return;
        }
        pc.jdoStateManager.setDoubleField(pc, jdoInheritedFieldCount + 2, pc.nameP, param);
    }

    private static final int jdoGetparagraphNumber (TermMention pc) {
        // paragraphNumber follows the flagged pattern at number 3, so a fresh unmanaged instance
        // with zero flags returns the raw int.
        if (pc.jdoFlags <= 0) {
            return pc.paragraphNumber;
        }
        if (pc.jdoStateManager == null) {
            return pc.paragraphNumber;
        }
        int i = jdoInheritedFieldCount + 3;
        if (pc.jdoStateManager.isLoaded(pc, i)) {
            return pc.paragraphNumber;
        }
        return pc.jdoStateManager.getIntField(pc, i, pc.paragraphNumber);
    }

    /**
     * When managed with nonzero flags, the write is handed to setIntField with the old value, and
     * the field itself is not assigned here.
     */
    private static final void jdoSetparagraphNumber(TermMention pc, int param) {
        if (pc.jdoFlags == 0) {
            pc.paragraphNumber = param;
            return;
        }
        if (pc.jdoStateManager == null) {
            pc.paragraphNumber = param;
            return;
        }
        pc.jdoStateManager.setIntField(pc, jdoInheritedFieldCount + 3, pc.paragraphNumber, param);
    }

    /**
     * section, at number 4, is an object field, so it has no jdoFlags test: any attached manager
     * is consulted unless the field is already loaded.
     */
    private static final Section jdoGetsection (TermMention pc) {
        if (pc.jdoStateManager == null) {
            return pc.section;
        }
        int i = jdoInheritedFieldCount + 4;
        if (pc.jdoStateManager.isLoaded(pc, i)) {
            return pc.section;
        }
        return (Section) pc.jdoStateManager.getObjectField(pc, i, pc.section);
    }

    private static final void jdoSetsection(TermMention pc, Section param) {
        if (pc.jdoStateManager == null) {
            pc.section = param;
            return;
        }
        pc.jdoStateManager.setObjectField(pc, jdoInheritedFieldCount + 4, pc.section, param);
    }

    /**
     * seedName has number 5; it shares the Name type with name but has its own slot and load
     * state.
     */
    private static final Name jdoGetseedName (TermMention pc) {
        if (pc.jdoStateManager == null) {
            return pc.seedName;
        }
        int i = jdoInheritedFieldCount + 5;
        if (pc.jdoStateManager.isLoaded(pc, i)) {
            return pc.seedName;
        }
        return (Name) pc.jdoStateManager.getObjectField(pc, i, pc.seedName);
    }

    private static final void jdoSetseedName(TermMention pc, Name param) {
        if (pc.jdoStateManager == null) {
            pc.seedName = param;
            return;
        }
        pc.jdoStateManager.setObjectField(pc, jdoInheritedFieldCount + 5, pc.seedName, param);
    }

    /**
     * seedNameP mirrors nameP at number 6, with the same flag, manager and load checks.
     */
    private static final double jdoGetseedNameP (TermMention pc) {
        if (pc.jdoFlags <= 0) {
            return pc.seedNameP;
        }
        if (pc.jdoStateManager == null) {
            return pc.seedNameP;
        }
        int i = jdoInheritedFieldCount + 6;
        if (pc.jdoStateManager.isLoaded(pc, i)) {
            return pc.seedNameP;
        }
        return pc.jdoStateManager.getDoubleField(pc, i, pc.seedNameP);
    }

    private static final void jdoSetseedNameP(TermMention pc, double param) {
        if (pc.jdoFlags == 0) {
            pc.seedNameP = param;
            return;
        }
        if (pc.jdoStateManager == null) {
            pc.seedNameP = param;
            return;
        }
        pc.jdoStateManager.setDoubleField(pc, jdoInheritedFieldCount + 6, pc.seedNameP, param);
    }

    /**
     * sentenceNumber, at number 7, uses the flagged int pattern, like paragraphNumber and
     * termNumber.
     */
    private static final int jdoGetsentenceNumber (TermMention pc) {
        if (pc.jdoFlags <= 0) {
            return pc.sentenceNumber;
        }
        if (pc.jdoStateManager == null) {
            return pc.sentenceNumber;
        }
        int i = jdoInheritedFieldCount + 7;
        if (pc.jdoStateManager.isLoaded(pc, i)) {
            return pc.sentenceNumber;
        }
        return pc.jdoStateManager.getIntField(pc, i, pc.sentenceNumber);
    }

    private static final void jdoSetsentenceNumber(TermMention pc, int param) {
        if (pc.jdoFlags == 0) {
            pc.sentenceNumber = param;
            return;
        }
        if (pc.jdoStateManager == null) {
            pc.sentenceNumber = param;
            return;
        }
        pc.jdoStateManager.setIntField(pc, jdoInheritedFieldCount + 7, pc.sentenceNumber, param);
    }

    /**
     * The key is always read raw, even on a managed instance, because jdoNewInstance(sm, oid)
     * fills it from the id first.
     */
    private static final long jdoGettermMentionId (TermMention pc) {
        return pc.termMentionId;
    }

    /**
     * Writes to the key still go to the manager when one is attached, at absolute number 8, so key
     * changes are visible to it.
     */
    private static final void jdoSettermMentionId(TermMention pc, long param) {
        if (pc.jdoStateManager == null) {
            pc.termMentionId = param;
            return;
        }
        pc.jdoStateManager.setLongField(pc, jdoInheritedFieldCount + 8, pc.termMentionId, param);
    }

    /**
     * termNumber sits at number 9, between the key at 8 and toActionMentions at 10, following the
     * alphabetical slot order.
     */
    private static final int jdoGettermNumber (TermMention pc) {
        if (pc.jdoFlags <= 0) {
            return pc.termNumber;
        }
        if (pc.jdoStateManager == null) {
            return pc.termNumber;
        }
        int i = jdoInheritedFieldCount + 9;
        if (pc.jdoStateManager.isLoaded(pc, i)) {
            return pc.termNumber;
        }
        return pc.jdoStateManager.getIntField(pc, i, pc.termNumber);
    }

    private static final void jdoSettermNumber(TermMention pc, int param) {
        if (pc.jdoFlags == 0) {
            pc.termNumber = param;
            return;
        }
        if (pc.jdoStateManager == null) {
            pc.termNumber = param;
            return;
        }
        pc.jdoStateManager.setIntField(pc, jdoInheritedFieldCount + 9, pc.termNumber, param);
    }

    /**
     * toActionMentions, at number 10, follows the same object-field pattern as fromActionMentions
     * at 0.
     */
    private static final Set jdoGettoActionMentions (TermMention pc) {
        if (pc.jdoStateManager == null) {
            return pc.toActionMentions;
        }
        int i = jdoInheritedFieldCount + 10;
        if (pc.jdoStateManager.isLoaded(pc, i)) {
            return pc.toActionMentions;
        }
        return (Set) pc.jdoStateManager.getObjectField(pc, i, pc.toActionMentions);
    }

    private static final void jdoSettoActionMentions(TermMention pc, Set param) {
        if (pc.jdoStateManager == null) {
            pc.toActionMentions = param;
            return;
        }
        pc.jdoStateManager.setObjectField(pc, jdoInheritedFieldCount + 10, pc.toActionMentions, param);
    }

    /**
     * type is the only String field. It follows the flagged pattern, and a null raw value is
     * returned as is on the direct paths.
     */
    private static final String jdoGettype (TermMention pc) {
        if (pc.jdoFlags <= 0) {
            return pc.type;
        }
        if (pc.jdoStateManager == null) {
            return pc.type;
        }
        int i = jdoInheritedFieldCount + 11;
        if (pc.jdoStateManager.isLoaded(pc, i)) {
            return pc.type;
        }
        return pc.jdoStateManager.getStringField(pc, i, pc.type);
    }

    /**
     * When managed with nonzero flags, the old and new strings go to setStringField at number 11.
     */
    private static final void jdoSettype(TermMention pc, String param) {
        if (pc.jdoFlags == 0) {
            pc.type = param;
            return;
        }
        if (pc.jdoStateManager == null) {
            pc.type = param;
            return;
        }
        pc.jdoStateManager.setStringField(pc, jdoInheritedFieldCount + 11, pc.type, param);
    }

}
