/*
 * Name holds a name string, a long key, four sets and three counters, and exposes them to a JDO
 * persistence layer through the PersistenceCapable contract. Each public getter and setter goes
 * through a static helper. That helper either uses the field directly or routes the access through
 * the attached StateManager, depending on jdoFlags, whether a state manager is attached and, for
 * reads, whether the field is loaded. The state manager reads and writes values by absolute field
 * number, which is the position in jdoFieldNames plus jdoInheritedFieldCount, through
 * jdoProvideField and jdoReplaceField. The key moves to and from a NameId through the key-copy
 * methods, and a static block registers the field metadata and a prototype instance when the class
 * initializes.
 */
package belsalor.belsalor60test.object_model;

import java.util.Set;

import javax.jdo.PersistenceManager;
import javax.jdo.spi.JDOImplHelper;
import javax.jdo.spi.JDOPermission;
import javax.jdo.spi.PersistenceCapable;
import javax.jdo.spi.StateManager;

public class Name implements PersistenceCapable {
   /**
    * The three counters are plain ints with their own setters; nothing in this class derives them
    * from the sizes of the sets.
    */
   private int actionsCount;
   /**
    * Lazily filled caches of Class objects: the ternaries in the static initializers set each one
    * on first use and reuse it afterwards.
    */
   static Class nameClass;
   private Set fromActions;
   private int fromActionsCount;
   private String name;
   private long nameId;
   private Set namedEntities;
   static Class setClass;
   static Class stringClass;
   private Set termMentions;
   private Set toActions;
   private int toActionsCount;

   /**
    * This is never assigned here, so it stays 0 and an absolute field number equals the position
    * in jdoFieldNames; for example, name is 3 and nameId is 4.
    */
   private static int jdoInheritedFieldCount;
   /**
    * The position in this array fixes each field's number. The switch cases, the +N offsets in the
    * static accessors and the 4 used for the key must all match this order, so inserting a name
    * shifts every later index.
    */
   private static String[] jdoFieldNames = new String[] { "actionsCount", "fromActions", "fromActionsCount", "name", "nameId", "namedEntities", "seededTermMentions", "termMentions", "toActions", "toActionsCount" };
   /**
    * Parallel to jdoFieldNames. The first Set entry assigns setClass and later Set entries reuse
    * it.
    * Static initializers run in textual order, so this array is built before the registration
    * block at the end of the class.
    */
   private static Class[] jdoFieldTypes = new Class[] { Integer.TYPE, (setClass != null) ? setClass : (setClass = classForName("java.util.Set")), Integer.TYPE, (stringClass != null) ? stringClass : (stringClass = classForName("java.lang.String")), Long.TYPE, (setClass != null) ? setClass : (setClass = classForName("java.util.Set")), (setClass != null) ? setClass : (setClass = classForName("java.util.Set")), (setClass != null) ? setClass : (setClass = classForName("java.util.Set")), (setClass != null) ? setClass : (setClass = classForName("java.util.Set")), Integer.TYPE };
   /**
    * One entry per field, parallel to jdoFieldNames and passed unchanged to the registration;
    * nothing else in this class reads these values.
    */
   private static byte[] jdoFieldFlags = new byte[] { 21, 10, 21, 21, 24, 10, 10, 10, 10, 21 };
   /**
    * This is never assigned, so null is what gets registered as the persistence-capable
    * superclass.
    */
   private static Class jdoPersistenceCapableSuperclass;
   /**
    * This is null while no manager is attached. Every jdo* query and accessor below checks it
    * first and falls back to the raw field or a default when it is absent.
    */
   protected transient StateManager jdoStateManager;
   /**
    * The int and String accessors read this value. A value of 0 lets reads and writes use the
    * field directly, a negative value lets only reads do so, and a positive value sends both to
    * the state manager, unless no manager is attached or a read finds the field already loaded.
    */
   protected transient byte jdoFlags;
   /**
    * This field is numbered 6, between namedEntities and termMentions, although it is declared
    * last, because numbering follows jdoFieldNames and not declaration order.
    */
   private Set seededTermMentions;

   /**
    * Each accessor only delegates to a static helper below, which chooses between the raw field
    * and the state manager; assigning the fields directly elsewhere would skip that mediation.
    */
   public String getName() {return jdoGetname(this);}
	public void setName(String name) {jdoSetname(this, name);}
	public long getNameId() {return jdoGetnameId(this);}
	public void setNameId(long id) {jdoSetnameId(this, id);}
	public Set getNamedEntities() {return jdoGetnamedEntities(this);}
	public void setNamedEntities(Set namedEntities) {jdoSetnamedEntities(this, namedEntities);}
	public Set getTermMentions() {return jdoGettermMentions(this);}
	public void setTermMentions(Set termMentions) {jdoSettermMentions(this, termMentions);}
	public Set getSeededTermMentions() {return jdoGetseededTermMentions(this);}
	public void setSeededTermMentions(Set seededTermMentions) {jdoSetseededTermMentions(this, seededTermMentions);}
	public Set getToActions() {return jdoGettoActions(this);}
	public void setToActions(Set toActions) {jdoSettoActions(this, toActions);}
	public Set getFromActions() {return jdoGetfromActions(this);}
	public void setFromActions(Set fromActions) {jdoSetfromActions(this, fromActions);}
	public int getToActionsCount() {return jdoGettoActionsCount(this);}
	public int getFromActionsCount() {return jdoGetfromActionsCount(this);}
	public int getActionsCount() {return jdoGetactionsCount(this);}   
	public void setToActionsCount(int toActionsCount) {jdoSettoActionsCount(this, toActionsCount);}
	public void setFromActionsCount(int fromActionsCount) {jdoSetfromActionsCount(this, fromActionsCount);}
	public void setActionsCount(int actionsCount) {jdoSetactionsCount(this, actionsCount);}
   
   /**
    * Converts the checked ClassNotFoundException into the unchecked NoClassDefFoundError so that
    * static field initializers can call it.
    */
   static Class classForName(String className) {
			try {
				return Class.forName(className);
			} catch (ClassNotFoundException e) {
				throw new NoClassDefFoundError(e.getMessage());
			}
   }

   /**
    * A flag of LOAD_REQUIRED makes reads and writes of the flag-checked fields consult the state manager
    * until jdoReplaceFlags changes it. The key is copied from oid, so nameId matches the id.
    */
   public PersistenceCapable jdoNewInstance(StateManager sm, Object oid) {
      Name result = new Name();
      result.jdoStateManager = sm;
      result.jdoFlags = LOAD_REQUIRED;
      result.jdoCopyKeyFieldsFromObjectId(oid);
      return result;
   }

   /**
    * Works like the two-argument form but leaves nameId at 0, because there is no object id to
    * copy the key from.
    */
   public PersistenceCapable jdoNewInstance(StateManager sm)	{
      Name result = new Name();
      result.jdoStateManager = sm;
      result.jdoFlags = LOAD_REQUIRED;
      return result;
   }

   /**
    * This is fixed at 10 to match the length of jdoFieldNames, so adding a field means changing
    * both.
    */
   protected static int jdoGetManagedFieldCount()	{
	return 10;
   }

   /**
    * The state manager pushes a value into one field here. For example, index 3 gives i = 3, and
    * name is read back through replacingStringField. Indexes below jdoInheritedFieldCount or above
    * 9 throw IllegalArgumentException.
    */
   public void jdoReplaceField(int index) {
      int i = index - jdoInheritedFieldCount;
      if (i < 0) throw new IllegalArgumentException();
      switch (i) {
      case 0: this.actionsCount = this.jdoStateManager.replacingIntField(this, index); return;
      case 1: this.fromActions = (Set)this.jdoStateManager.replacingObjectField(this, index); return;
      case 2: this.fromActionsCount = this.jdoStateManager.replacingIntField(this, index); return;
      case 3: this.name = this.jdoStateManager.replacingStringField(this, index); return;
      case 4: this.nameId = this.jdoStateManager.replacingLongField(this, index); return;
      case 5: this.namedEntities = ((Set)this.jdoStateManager.replacingObjectField(this, index)); return;
      case 6: this.seededTermMentions = ((Set)this.jdoStateManager.replacingObjectField(this, index)); return;
      case 7: this.termMentions = ((Set)this.jdoStateManager.replacingObjectField(this, index)); return;
      case 8: this.toActions = ((Set)this.jdoStateManager.replacingObjectField(this, index)); return;
      case 9: this.toActionsCount = this.jdoStateManager.replacingIntField(this, index); return;
      }
      throw new IllegalArgumentException();
   }

   /**
    * Calls jdoReplaceField in array order; an invalid index throws partway through, and the fields
    * before it stay replaced.
    */
   public void jdoReplaceFields(int[] indexes)	{
      for (int i = 0; i < indexes.length; ++i) {
	     jdoReplaceField(indexes[i]);
      }
   }

   /**
    * Mirrors jdoReplaceField: it hands the current value of one field to the state manager through
    * the typed provided*Field call, with the same index checks.
    */
   public void jdoProvideField(int index) {
      int i = index - jdoInheritedFieldCount;
      if (i < 0) throw new IllegalArgumentException();
      switch (i) {
      case 0: this.jdoStateManager.providedIntField(this, index, this.actionsCount); return;
      case 1: this.jdoStateManager.providedObjectField(this, index, this.fromActions); return;
      case 2: this.jdoStateManager.providedIntField(this, index, this.fromActionsCount); return;
      case 3: this.jdoStateManager.providedStringField(this, index, this.name); return;
      case 4: this.jdoStateManager.providedLongField(this, index, this.nameId); return;
      case 5: this.jdoStateManager.providedObjectField(this, index, this.namedEntities); return;
      case 6: this.jdoStateManager.providedObjectField(this, index, this.seededTermMentions); return;
      case 7: this.jdoStateManager.providedObjectField(this, index, this.termMentions); return;
      case 8: this.jdoStateManager.providedObjectField(this, index, this.toActions); return;
      case 9: this.jdoStateManager.providedIntField(this, index, this.toActionsCount); return;
      }
      throw new IllegalArgumentException();
   }

   public void jdoProvideFields(int[] indexes) {
      for (int i = 0; i < indexes.length; ++i) {
	     jdoProvideField(indexes[i]);	   }
   }
   
   /**
    * Assigns by reference, so copied Set fields end up shared by both instances rather than
    * duplicated.
    */
   protected void jdoCopyField(Name obj, int index) {
      int i = index - jdoInheritedFieldCount;
      if (i < 0) throw new IllegalArgumentException();
      switch (i) {
      case 0: this.actionsCount = obj.actionsCount; return;
      case 1: this.fromActions = obj.fromActions; return;
      case 2: this.fromActionsCount = obj.fromActionsCount; return;
      case 3: this.name = obj.name; return;
      case 4: this.nameId = obj.nameId; return;
      case 5: this.namedEntities = obj.namedEntities; return;
      case 6: this.seededTermMentions = obj.seededTermMentions; return;
      case 7: this.termMentions = obj.termMentions; return;
      case 8: this.toActions = obj.toActions; return;
      case 9: this.toActionsCount = obj.toActionsCount; return;
      }
      throw new IllegalArgumentException();
   }

   /**
    * Both instances must share the same non-null state manager. A null obj throws
    * NullPointerException and a non-Name throws ClassCastException before either check runs.
    */
   public void jdoCopyFields(Object obj, int[] indexes) {
      if (((Name)obj).jdoStateManager != this.jdoStateManager) throw new IllegalArgumentException();
      // Equal managers pass the first check, so when both are null this line is what rejects the
      // call.
      if (this.jdoStateManager == null) throw new IllegalStateException();
      for (int i = 0; i < indexes.length; ++i)
	     jdoCopyField((Name)obj, indexes[i]);
   }

   /**
    * This query and the status queries below return null or false for an object with no state
    * manager, so an unmanaged instance answers without error.
    */
   public PersistenceManager jdoGetPersistenceManager() {
      return (this.jdoStateManager == null) ? null : this.jdoStateManager.getPersistenceManager(this);
   }

   public Object jdoGetObjectId() {
      return (this.jdoStateManager == null) ? null : this.jdoStateManager.getObjectId(this);
   }

   public Object jdoGetTransactionalObjectId() {
      return (this.jdoStateManager == null) ? null : this.jdoStateManager.getTransactionalObjectId(this);
   }

   public boolean jdoIsDeleted() {
      return (this.jdoStateManager == null) ? false : this.jdoStateManager.isDeleted(this);
   }

   public boolean jdoIsDirty() {
      return (this.jdoStateManager == null) ? false : this.jdoStateManager.isDirty(this);
   }

   public boolean jdoIsNew() {
      return (this.jdoStateManager == null) ? false : this.jdoStateManager.isNew(this);
   }

   public boolean jdoIsPersistent() {
      return (this.jdoStateManager == null) ? false : this.jdoStateManager.isPersistent(this);
   }

   public boolean jdoIsTransactional() {
      return (this.jdoStateManager == null) ? false : this.jdoStateManager.isTransactional(this);
   }

   public void jdoPreSerialize() {
      if (this.jdoStateManager == null)	return;
      this.jdoStateManager.preSerialize(this);
   }

   public void jdoMakeDirty(String fieldName) {
      if (this.jdoStateManager == null) return;
      this.jdoStateManager.makeDirty(this, fieldName);
   }

   /**
    * Refreshes jdoFlags from the state manager, which changes how the int and String accessors
    * behave; with no manager the flags keep their current value.
    */
   public void jdoReplaceFlags() {
      if (this.jdoStateManager == null) return;
      this.jdoFlags = this.jdoStateManager.replacingFlags(this);
   }

   /**
    * Synchronized so two threads cannot both see a null manager and attach different ones. When a
    * manager is present, it decides, and its return value becomes the new manager. Only the first
    * attachment requires the SET_STATE_MANAGER permission, and only when a security manager is
    * installed.
    */
   public synchronized void jdoReplaceStateManager(StateManager sm)
		throws SecurityException	{
      if (this.jdoStateManager != null) {
	     this.jdoStateManager = this.jdoStateManager.replacingStateManager(this, sm);
	     return;
      }
      SecurityManager sec = System.getSecurityManager();
      if (sec != null) sec.checkPermission(JDOPermission.SET_STATE_MANAGER);
      this.jdoStateManager = sm;
   }

   /**
    * Position 4 is nameId in jdoFieldNames, so the supplier is asked for the key's long value; an
    * oid that is not a NameId causes a ClassCastException.
    */
   public void jdoCopyKeyFieldsToObjectId(PersistenceCapable.ObjectIdFieldSupplier fs, Object oid) {
      ((NameId)oid).nameId = fs.fetchLongField(4 + jdoInheritedFieldCount);
   }

   public void jdoCopyKeyFieldsToObjectId(Object oid) {
      NameId o = (NameId)oid;
      o.nameId = this.nameId;
   }

   /**
    * The reverse direction: the consumer receives the id's nameId as field 4.
    */
   public void jdoCopyKeyFieldsFromObjectId(PersistenceCapable.ObjectIdFieldConsumer fc, Object oid)	{
      NameId o = (NameId)oid;
      fc.storeLongField(4 + jdoInheritedFieldCount, o.nameId);
   }

   /**
    * jdoNewInstance(sm, oid) uses this to seed nameId; a null oid throws NullPointerException.
    */
   public void jdoCopyKeyFieldsFromObjectId(Object oid) {
      NameId o = (NameId)oid;
      this.nameId = o.nameId;
   }

   /**
    * NameId parses oidStr with Long.parseLong, so a non-numeric string throws
    * NumberFormatException.
    */
   public Object jdoNewObjectIdInstance(String oidStr) {
      return new NameId(oidStr);
   }

   public Object jdoNewObjectIdInstance() {
      return new NameId();
   }

   public Object jdoGetVersion() {
      return (this.jdoStateManager == null) ? null : this.jdoStateManager.getVersion(this);
   }

   /**
    * Always false, because this class keeps no detached state.
    */
   public boolean jdoIsDetached() {
      return false;
   }

   /**
    * The key must be a String holding a decimal long; any other key type fails the cast.
    */
   public Object jdoNewObjectIdInstance(Object key) {
      return new NameId((String) key);
   }
   
   /**
    * The pattern for int and String reads: a flag of zero or less, no manager, or a loaded field
    * returns the raw value. Otherwise the manager supplies the value and receives the raw value as
    * the current one.
    */
   private static final int jdoGetactionsCount(Name pc) {
	      if (pc.jdoFlags <= 0) return pc.actionsCount;
	      StateManager localStateManager = pc.jdoStateManager;
	      if (localStateManager == null) return pc.actionsCount;
	      if (localStateManager.isLoaded(pc, jdoInheritedFieldCount + 0)) return pc.actionsCount;
	      return localStateManager.getIntField(pc, jdoInheritedFieldCount + 0, pc.actionsCount);
   }
    
	/**
	 * A write goes straight to the field only when jdoFlags is 0 or no manager is attached.
	 * Otherwise the manager receives the old and new values, and this method does not assign the
	 * field itself.
	 */
	private static final void jdoSetactionsCount(Name pc, int value) {
	      if (pc.jdoFlags == 0)
	      {
	        pc.actionsCount = value;
	        return;
	      }
	      StateManager localStateManager = pc.jdoStateManager;
	      if (localStateManager == null)
	      {
	        pc.actionsCount = value;
	        return;
	      }
	      localStateManager.setIntField(pc, jdoInheritedFieldCount + 0, pc.actionsCount, value);
	 }
	
	/**
	 * Set fields skip the jdoFlags check: with a manager attached, an unloaded set is always
	 * fetched through getObjectField, whatever the flags hold.
	 */
	private static final Set jdoGetfromActions(Name pc) {
	      StateManager localStateManager = pc.jdoStateManager;
	      if (localStateManager == null) return pc.fromActions;
	      if (localStateManager.isLoaded(pc, jdoInheritedFieldCount + 1)) return pc.fromActions;
	      return (Set)localStateManager.getObjectField(pc, jdoInheritedFieldCount + 1, pc.fromActions);
    }
	
	/**
	 * Set writes also ignore jdoFlags, so an attached manager sees every assignment along with the
	 * previous set.
	 */
	private static final void jdoSetfromActions(Name pc, Set value) {
	      StateManager localStateManager = pc.jdoStateManager;
	      if (localStateManager == null) {
	        pc.fromActions = value;
	        return;
	      }
	      localStateManager.setObjectField(pc, jdoInheritedFieldCount + 1, pc.fromActions, value);
	 }
	
	private static final int jdoGetfromActionsCount(Name pc) {
	      if (pc.jdoFlags <= 0) return pc.fromActionsCount;
	      StateManager localStateManager = pc.jdoStateManager;
	      if (localStateManager == null) return pc.fromActionsCount;
	      if (localStateManager.isLoaded(pc, jdoInheritedFieldCount + 2)) return pc.fromActionsCount;
	      return localStateManager.getIntField(pc, jdoInheritedFieldCount + 2, pc.fromActionsCount);
    }
	
	private static final void jdoSetfromActionsCount(Name pc, int value) {
	      if (pc.jdoFlags == 0)
	      {
	        pc.fromActionsCount = value;
	        return;
	      }
	      StateManager localStateManager = pc.jdoStateManager;
	      if (localStateManager == null)
	      {
	        pc.fromActionsCount = value;
	        return;
	      }
	      localStateManager.setIntField(pc, jdoInheritedFieldCount + 2, pc.fromActionsCount, value);
    }
	
	private static final String jdoGetname(Name pc) {
	      if (pc.jdoFlags <= 0) return pc.name;
	      StateManager localStateManager = pc.jdoStateManager;
	      if (localStateManager == null) return pc.name;
	      if (localStateManager.isLoaded(pc, jdoInheritedFieldCount + 3)) return pc.name;
	      return localStateManager.getStringField(pc, jdoInheritedFieldCount + 3, pc.name);
    }
	
	private static final void jdoSetname(Name pc, String value) {
	      if (pc.jdoFlags == 0)
	      {
	        pc.name = value;
	        return;
	      }
	      StateManager localStateManager = pc.jdoStateManager;
	      if (localStateManager == null)
	      {
	        pc.name = value;
	        return;
	      }
	      localStateManager.setStringField(pc, jdoInheritedFieldCount + 3, pc.name, value);
    }
	
	/**
	 * Never consults the state manager, so the key is read as stored; jdoNewInstance(sm, oid)
	 * fills it from the id up front.
	 */
	private static final long jdoGetnameId(Name pc) {
	      return pc.nameId;
    }
	
	/**
	 * Unlike the int setters, there is no jdoFlags shortcut here: with a manager attached, every
	 * key change goes through setLongField.
	 */
	private static final void jdoSetnameId(Name pc, long value) {
	      StateManager localStateManager = pc.jdoStateManager;
	      if (localStateManager == null)
	      {
	        pc.nameId = value;
	        return;
	      }
	      localStateManager.setLongField(pc, jdoInheritedFieldCount + 4, pc.nameId, value);
    }
	
	private static final Set jdoGetnamedEntities(Name pc) {
	      StateManager localStateManager = pc.jdoStateManager;
	      if (localStateManager == null) return pc.namedEntities;
	      if (localStateManager.isLoaded(pc, jdoInheritedFieldCount + 5)) return pc.namedEntities;
	      return (Set)localStateManager.getObjectField(pc, jdoInheritedFieldCount + 5, pc.namedEntities);
    }
	
	private static final void jdoSetnamedEntities(Name pc, Set value) {
	      StateManager localStateManager = pc.jdoStateManager;
	      if (localStateManager == null) {
	        pc.namedEntities = value;
	        return;
	      }
	      localStateManager.setObjectField(pc, jdoInheritedFieldCount + 5, pc.namedEntities, value);
    }
	
	/**
	 * The +6 offset comes from the field's position in jdoFieldNames, not from where it is
	 * declared.
	 */
	private static final Set jdoGetseededTermMentions(Name pc) {
	      StateManager localStateManager = pc.jdoStateManager;
	      if (localStateManager == null) return pc.seededTermMentions;
	      if (localStateManager.isLoaded(pc, jdoInheritedFieldCount + 6)) return pc.seededTermMentions;
	      return (Set)localStateManager.getObjectField(pc, jdoInheritedFieldCount + 6, pc.seededTermMentions);
    }
	
	private static final void jdoSetseededTermMentions(Name pc, Set value) {
	      StateManager localStateManager = pc.jdoStateManager;
	      if (localStateManager == null) {
	        pc.seededTermMentions = value;
	        return;
	      }
	      localStateManager.setObjectField(pc, jdoInheritedFieldCount + 6, pc.seededTermMentions, value);
    }
	
	private static final Set jdoGettermMentions(Name pc) {
	      StateManager localStateManager = pc.jdoStateManager;
	      if (localStateManager == null) return pc.termMentions;
	      if (localStateManager.isLoaded(pc, jdoInheritedFieldCount + 7)) return pc.termMentions;
	      return (Set)localStateManager.getObjectField(pc, jdoInheritedFieldCount + 7, pc.termMentions);
    }
	
	private static final void jdoSettermMentions(Name pc, Set value) {
	      StateManager localStateManager = pc.jdoStateManager;
	      if (localStateManager == null) {
	        pc.termMentions = value;
	        return;
	      }
	      localStateManager.setObjectField(pc, jdoInheritedFieldCount + 7, pc.termMentions, value);
    }
	
	private static final Set jdoGettoActions(Name pc) {
	      StateManager localStateManager = pc.jdoStateManager;
	      if (localStateManager == null) return pc.toActions;
	      if (localStateManager.isLoaded(pc, jdoInheritedFieldCount + 8)) return pc.toActions;
	      return (Set)localStateManager.getObjectField(pc, jdoInheritedFieldCount + 8, pc.toActions);
    }
	
	private static final void jdoSettoActions(Name pc, Set value) {
	      StateManager localStateManager = pc.jdoStateManager;
	      if (localStateManager == null) {
	        pc.toActions = value;
	        return;
	      }
	      localStateManager.setObjectField(pc, jdoInheritedFieldCount + 8, pc.toActions, value);
    }
	
	private static final int jdoGettoActionsCount(Name pc) {
	      if (pc.jdoFlags <= 0) return pc.toActionsCount;
	      StateManager localStateManager = pc.jdoStateManager;
	      if (localStateManager == null) return pc.toActionsCount;
	      if (localStateManager.isLoaded(pc, jdoInheritedFieldCount + 9)) return pc.toActionsCount;
	      return localStateManager.getIntField(pc, jdoInheritedFieldCount + 9, pc.toActionsCount);
    }
	
	private static final void jdoSettoActionsCount(Name pc, int value) {
	      if (pc.jdoFlags == 0)
	      {
	        pc.toActionsCount = value;
	        return;
	      }
	      StateManager localStateManager = pc.jdoStateManager;
	      if (localStateManager == null)
	      {
	        pc.toActionsCount = value;
	        return;
	      }
	      localStateManager.setIntField(pc, jdoInheritedFieldCount + 9, pc.toActionsCount, value);
    }

   /**
    * Registers the names, types, flags, a null superclass and a prototype instance. JDOImplHelper
    * creates new instances by calling jdoNewInstance on that prototype, which has no state
    * manager.
    */
   static
   {
      JDOImplHelper.registerClass((nameClass != null) ? nameClass : (nameClass = classForName("belsalor.belsalor60test.object_model.Name")), jdoFieldNames, jdoFieldTypes, jdoFieldFlags, jdoPersistenceCapableSuperclass, new Name());
   }
}
