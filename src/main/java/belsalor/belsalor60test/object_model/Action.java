/*
 * Action is a persistence-capable record linking an upstream and a downstream Name, with a long
 * key, a type string, two counts, a set of mentions and a date. Its public getters and setters
 * route each access through private static jdo accessors. These accessors read or write the field
 * directly when no StateManager is attached, and otherwise let the StateManager load or track the
 * value. The StateManager in turn drives jdoReplaceField, jdoProvideField and the key-copy methods
 * by field number. Each field number is the field's index in jdoFieldNames plus
 * jdoInheritedFieldCount, and ActionId carries the single key, actionId.
 */
package belsalor.belsalor60test.object_model;

import java.util.Date;
import java.util.Set;

import javax.jdo.PersistenceManager;
import javax.jdo.spi.JDOImplHelper;
import javax.jdo.spi.JDOPermission;
import javax.jdo.spi.PersistenceCapable;
import javax.jdo.spi.StateManager;

public class Action implements PersistenceCapable {
   
	/**
	 * Field numbers come from the alphabetical order of jdoFieldNames, not from this declaration
	 * order, so actionId is 0 and upstream is 7.
	 */
	private Name upstream;
	private Name downstream;
	private long actionId;
	private String actionType;
	private int actionMentionCount;
	private int articleCount;
	/**
	 * A raw Set, so nothing here restricts what its elements are.
	 */
	private java.util.Set actionMentions;
	private java.util.Date age;
	public Name getUpstream() {
		return jdoGetupstream(this);
	}
	public void setUpstream(Name upstream) {
		jdoSetupstream(this, upstream );
	}
	public Name getDownstream() {
		return jdoGetdownstream(this);
	}
	public void setDownstream(Name downstream) {
		jdoSetdownstream(this, downstream );
	}
	public long getActionId() {
		return jdoGetactionId(this);
	}
	public void setActionId(long actionId) {
		jdoSetactionId(this, actionId );
	}
	public String getActionType() {
		return jdoGetactionType(this);
	}
	public void setActionType(String actionType) {
		jdoSetactionType(this, actionType );
	}
	public int getActionMentionCount() {
		return jdoGetactionMentionCount(this);
	}
	public void setActionMentionCount(int actionMentionCount) {
		jdoSetactionMentionCount(this, actionMentionCount );
	}
	public int getArticleCount() {
		return jdoGetarticleCount(this);
	}
	public void setArticleCount(int articleCount) {
		jdoSetarticleCount(this, articleCount );
	}
    public java.util.Set getActionMentions() {
		return jdoGetactionMentions(this);
	}
	public void setActionMentions(java.util.Set actionMentions) {
		jdoSetactionMentions(this, actionMentions );
	}
	public java.util.Date getAge() {
		return jdoGetage(this);
	}
	public void setAge(java.util.Date age) {
		jdoSetage(this, age );
	}
	//JDO Generated Code
	private static  String[] jdoFieldNames = { "actionId", "actionMentionCount", "actionMentions", "actionType", "age", "articleCount", "downstream", "upstream" };
	/**
	 * Types listed in the same order as jdoFieldNames; each reference type is resolved once and
	 * cached in the static Class fields below, so both Name entries share nameClass.
	 */
	private static  Class[] jdoFieldTypes = { Long.TYPE, Integer.TYPE, Action.setClass != null ? Action.setClass : (Action.setClass = classForName("java.util.Set")), Action.stringClass != null ? Action.stringClass : (Action.stringClass = classForName("java.lang.String")), Action.dateClass != null ? Action.dateClass : (Action.dateClass = classForName("java.util.Date")), Integer.TYPE, Action.nameClass != null ? Action.nameClass : (Action.nameClass = classForName("belsalor.belsalor60test.object_model.Name")), Action.nameClass != null ? Action.nameClass : (Action.nameClass = classForName("belsalor.belsalor60test.object_model.Name")) };
	/**
	 * One flag byte per field, again in jdoFieldNames order, handed unchanged to JDOImplHelper at
	 * registration.
	 */
	private static  byte[] jdoFieldFlags = { 24 /* actionId */,  21 /* actionMentionCount */,  10 /* actionMentions */,  21 /* actionType */,  21 /* age */,  21 /* articleCount */,  10 /* downstream */,  10 /* upstream */ };
	/**
	 * Neither is assigned here, so they stay null and zero: the registration names no
	 * persistence-capable superclass, and field numbers start at 0.
	 */
	private static  Class jdoPersistenceCapableSuperclass;
	private static int jdoInheritedFieldCount;
	/**
	 * Null while the object is transient; the jdo methods test it and fall back to plain field
	 * access or a null/false answer.
	 */
	protected transient StateManager jdoStateManager;
	/**
	 * Read by the accessors of actionMentionCount, actionType, age and articleCount: zero or below
	 * lets a getter read the field directly, and exactly zero lets a setter write it directly.
	 */
	protected transient byte jdoFlags;
	static Class setClass;
	static Class stringClass;
	static Class dateClass;
	static Class nameClass;
	static Class actionClass;
	static {
		Class theClass = actionClass != null ? actionClass : (actionClass = classForName("belsalor.belsalor60test.object_model.Action"));
		// Runs once when Action is initialized; JDOImplHelper receives the field metadata plus a
		// prototype instance on which it can call jdoNewInstance.
		JDOImplHelper.registerClass(theClass, jdoFieldNames, jdoFieldTypes, jdoFieldFlags, jdoPersistenceCapableSuperclass, new Action());
	}
	/**
	 * Converts the checked ClassNotFoundException into an unchecked NoClassDefFoundError so it can
	 * be called inside static initializers.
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
	 * Builds an instance owned by sm with LOAD_REQUIRED set, so the flag-gated getters consult the
	 * state manager for unloaded fields; the key is filled from oid, which must be an ActionId or
	 * the cast fails.
	 */
	public PersistenceCapable jdoNewInstance(StateManager sm, Object oid) {
			Action result = new Action();
			result.jdoStateManager = sm;
			result.jdoFlags = PersistenceCapable.LOAD_REQUIRED;
			result.jdoCopyKeyFieldsFromObjectId(oid);
			return result;
	}
	/**
	 * As above, but actionId stays at its default of zero.
	 */
	public PersistenceCapable jdoNewInstance(StateManager sm) {
			Action result = new Action();
			result.jdoStateManager = sm;
			result.jdoFlags = PersistenceCapable.LOAD_REQUIRED;
			return result;
	}
	/**
	 * Must equal the length of jdoFieldNames and the number of cases in the switches below.
	 */
	protected static int jdoGetManagedFieldCount() {
		return 8;
	}
	/**
	 * Pulls one field's new value from the state manager. After subtracting the inherited count, a
	 * number below 0 or above 7 throws IllegalArgumentException; e.g. number 4 assigns age from
	 * replacingObjectField.
	 */
	public void jdoReplaceField(int fieldNumber) {
		int effectiveFieldNumber = fieldNumber - jdoInheritedFieldCount;
		if (effectiveFieldNumber < 0)
			throw new IllegalArgumentException();
		switch(effectiveFieldNumber) {
				case 0: 
					this.actionId = jdoStateManager.replacingLongField(this, fieldNumber);
					return;
				case 1: 
					this.actionMentionCount = jdoStateManager.replacingIntField(this, fieldNumber);
					return;
				case 2: 
					this.actionMentions = (Set)jdoStateManager.replacingObjectField(this, fieldNumber);
					return;
				case 3: 
					this.actionType = jdoStateManager.replacingStringField(this, fieldNumber);
					return;
				case 4: 
					this.age = (Date)jdoStateManager.replacingObjectField(this, fieldNumber);
					return;
				case 5: 
					this.articleCount = jdoStateManager.replacingIntField(this, fieldNumber);
					return;
				case 6: 
					this.downstream = (Name)jdoStateManager.replacingObjectField(this, fieldNumber);
					return;
				case 7: 
					this.upstream = (Name)jdoStateManager.replacingObjectField(this, fieldNumber);
					return;
			default : 
				throw new IllegalArgumentException();
		}
	}
	/**
	 * Applied in array order; an invalid number throws partway and leaves earlier fields already
	 * replaced.
	 */
	public void jdoReplaceFields(int[] fieldNumbers) {
		for (int i = 0; i < fieldNumbers.length; i++) {
			jdoReplaceField(fieldNumbers[i]);
		}
	}
	/**
	 * Mirror of jdoReplaceField: hands the raw current value to the state manager, bypassing the
	 * getters, so no loading is triggered.
	 */
	public void jdoProvideField(int fieldNumber) {
		int effectiveFieldNumber = fieldNumber - jdoInheritedFieldCount;
		if (effectiveFieldNumber < 0)
			throw new IllegalArgumentException();
		switch(effectiveFieldNumber) {
				case 0: 
					jdoStateManager.providedLongField(this, fieldNumber, this.actionId);
					return;
				case 1: 
					jdoStateManager.providedIntField(this, fieldNumber, this.actionMentionCount);
					return;
				case 2: 
					jdoStateManager.providedObjectField(this, fieldNumber, this.actionMentions);
					return;
				case 3: 
					jdoStateManager.providedStringField(this, fieldNumber, this.actionType);
					return;
				case 4: 
					jdoStateManager.providedObjectField(this, fieldNumber, this.age);
					return;
				case 5: 
					jdoStateManager.providedIntField(this, fieldNumber, this.articleCount);
					return;
				case 6: 
					jdoStateManager.providedObjectField(this, fieldNumber, this.downstream);
					return;
				case 7: 
					jdoStateManager.providedObjectField(this, fieldNumber, this.upstream);
					return;
			default : 
				throw new IllegalArgumentException();
		}
	}
	/**
	 * Same loop as jdoReplaceFields, with the same partial effect on an invalid number.
	 */
	public void jdoProvideFields(int[] fieldNumbers) {
		for (int i = 0; i < fieldNumbers.length; i++) {
			jdoProvideField(fieldNumbers[i]);
		}
	}
	/**
	 * Copies by reference, so the Set, Date and Name objects end up shared by both instances.
	 */
	protected void jdoCopyField(Action obj, int fieldNumber) {
		int effectiveFieldNumber = fieldNumber - jdoInheritedFieldCount;
		if (effectiveFieldNumber < 0)
			throw new IllegalArgumentException();
		switch(effectiveFieldNumber) {
				case 0: 
					this.actionId = obj.actionId;
					return;
				case 1: 
					this.actionMentionCount = obj.actionMentionCount;
					return;
				case 2: 
					this.actionMentions = obj.actionMentions;
					return;
				case 3: 
					this.actionType = obj.actionType;
					return;
				case 4: 
					this.age = obj.age;
					return;
				case 5: 
					this.articleCount = obj.articleCount;
					return;
				case 6: 
					this.downstream = obj.downstream;
					return;
				case 7: 
					this.upstream = obj.upstream;
					return;
			default :
				throw new IllegalArgumentException();
		}
	}
	/**
	 * The shared-manager check comes first, so two transient instances pass it and then fail with
	 * IllegalStateException. A non-Action obj fails at the cast with ClassCastException.
	 */
	public void jdoCopyFields(Object obj, int[] fieldNumbers) {
		Action other = (Action)obj;
		if (other.jdoStateManager != this.jdoStateManager)
			throw new IllegalArgumentException();
		if (this.jdoStateManager == null)
			throw new IllegalStateException();
		for (int i = 0; i < fieldNumbers.length; i++) {
			jdoCopyField(other, fieldNumbers[i]);
		}
	}
	/**
	 * These queries answer null or false for a transient instance instead of failing.
	 */
	public PersistenceManager jdoGetPersistenceManager() {
		if (this.jdoStateManager == null)
			return null;
		return this.jdoStateManager.getPersistenceManager(this);
	}
	public Object jdoGetObjectId() {
		if (this.jdoStateManager == null)
			return null;
		return this.jdoStateManager.getObjectId(this);
	}
	public Object jdoGetTransactionalObjectId() {
		if (this.jdoStateManager == null)
			return null;
		return this.jdoStateManager.getTransactionalObjectId(this);
	}
	public boolean jdoIsDeleted() {
		if (this.jdoStateManager == null)
			return false;
		return this.jdoStateManager.isDeleted(this);
	}
	public boolean jdoIsDirty() {
		if (this.jdoStateManager == null)
			return false;
		return this.jdoStateManager.isDirty(this);
	}
	public boolean jdoIsNew() {
		if (this.jdoStateManager == null)
			return false;
		return this.jdoStateManager.isNew(this);
	}
	public boolean jdoIsPersistent() {
		if (this.jdoStateManager == null)
			return false;
		return this.jdoStateManager.isPersistent(this);
	}
	public boolean jdoIsTransactional() {
		if (this.jdoStateManager == null)
			return false;
		return this.jdoStateManager.isTransactional(this);
	}
	/**
	 * These notifications do nothing when no state manager is attached.
	 */
	public void jdoPreSerialize() {
		if (this.jdoStateManager == null)
			return;
		this.jdoStateManager.preSerialize(this);
	}
	public void jdoMakeDirty(String fieldName) {
		if (this.jdoStateManager == null)
			return;
		this.jdoStateManager.makeDirty(this, fieldName);
	}
	public void jdoReplaceFlags() {
		if (this.jdoStateManager == null)
			return;
		this.jdoFlags = jdoStateManager.replacingFlags(this);
	}
	/**
	 * An attached manager decides its own replacement and returns whichever one is kept. Only a
	 * first attachment is checked for SET_STATE_MANAGER, and only if a SecurityManager is
	 * installed. Synchronized so concurrent attachments cannot interleave.
	 */
	public synchronized void jdoReplaceStateManager(StateManager sm) throws SecurityException {
		if (this.jdoStateManager != null) {
			this.jdoStateManager = this.jdoStateManager.replacingStateManager(this, sm);
			return;
		}
		SecurityManager sec = System.getSecurityManager();
		if (sec != null)
			sec.checkPermission(JDOPermission.SET_STATE_MANAGER);
		this.jdoStateManager = sm;
	}
	/**
	 * Fetches the key by actionId's absolute field number from the supplier; oid must be an
	 * ActionId.
	 */
	public void jdoCopyKeyFieldsToObjectId(PersistenceCapable.ObjectIdFieldSupplier fm, Object oid) {
		ActionId o = (ActionId)oid;
		o.actionId = fm.fetchLongField(0 + jdoInheritedFieldCount);
	}
	public void jdoCopyKeyFieldsToObjectId(Object oid) {
		ActionId o = (ActionId)oid;
		o.actionId = this.actionId;
	}
	/**
	 * Reverse direction: hands the id's key to the consumer under the same field number.
	 */
	public void jdoCopyKeyFieldsFromObjectId(PersistenceCapable.ObjectIdFieldConsumer fm, Object oid) {
		ActionId o = (ActionId)oid;
		fm.storeLongField(0 + jdoInheritedFieldCount, o.actionId);
	}
	public void jdoCopyKeyFieldsFromObjectId(Object oid) {
		ActionId o = (ActionId)oid;
		this.actionId = o.actionId;
	}
	/**
	 * Parses the decimal form, so a non-numeric or null string throws NumberFormatException inside
	 * ActionId.
	 */
	public Object jdoNewObjectIdInstance(String oid) {
		return new ActionId(oid);
	}
	public Object jdoNewObjectIdInstance() {
		return new ActionId();
	}

	public Object jdoGetVersion() {
		return (this.jdoStateManager == null) ? null : this.jdoStateManager.getVersion(this);
	}

	/**
	 * This class keeps no detached state, so it always answers false.
	 */
	public boolean jdoIsDetached() {
		return false;
	}

	/**
	 * The key must be a String; any other type fails the cast with ClassCastException.
	 */
	public Object jdoNewObjectIdInstance(Object key) {
		return new ActionId((String) key);
	}
	/**
	 * Reads the key field with no flag or load check.
	 */
	private static final long jdoGetactionId(Action obj) {
		return obj.actionId;
	}
	/**
	 * Writes directly when transient; otherwise the state manager receives the old and new values
	 * and decides what ends up in the field.
	 */
	private static final void jdoSetactionId(Action obj, long value) {
		if (obj.jdoStateManager == null)
			obj.actionId = value;
		else obj.jdoStateManager.setLongField(obj, jdoInheritedFieldCount + 0, obj.actionId, value);
	}
	/**
	 * Reads the field directly unless jdoFlags is positive, a state manager exists and the field
	 * is unloaded. Only then does it ask getIntField, passing the current value, e.g. right after
	 * jdoNewInstance set LOAD_REQUIRED.
	 */
	private static final int jdoGetactionMentionCount(Action obj) {
		if (obj.jdoFlags <= 0)
			return obj.actionMentionCount;
		if (obj.jdoStateManager == null)
			return obj.actionMentionCount;
		if (obj.jdoStateManager.isLoaded(obj, jdoInheritedFieldCount + 1))
			return obj.actionMentionCount;
		return obj.jdoStateManager.getIntField(obj, jdoInheritedFieldCount + 1, obj.actionMentionCount);
	}
	/**
	 * A zero flag or no state manager writes directly; any other flag value routes the old and new
	 * values through setIntField.
	 */
	private static final void jdoSetactionMentionCount(Action obj, int value) {
		if (obj.jdoFlags == 0) {
			obj.actionMentionCount = value;
			return;
		}
		if (obj.jdoStateManager == null) {
			obj.actionMentionCount = value;
			return;
		}
		obj.jdoStateManager.setIntField(obj, jdoInheritedFieldCount + 1, obj.actionMentionCount, value);
	}
	/**
	 * No jdoFlags check: with a manager attached, each read of an unloaded actionMentions goes
	 * through getObjectField.
	 */
	private static final Set jdoGetactionMentions(Action obj) {
		if (obj.jdoStateManager == null)
			return obj.actionMentions;
		if (obj.jdoStateManager.isLoaded(obj, jdoInheritedFieldCount + 2))
			return obj.actionMentions;
		return (Set)obj.jdoStateManager.getObjectField(obj, jdoInheritedFieldCount + 2, obj.actionMentions);
	}
	/**
	 * No flag check either: any attached manager sees the write.
	 */
	private static final void jdoSetactionMentions(Action obj, Set value) {
		if (obj.jdoStateManager == null)
			obj.actionMentions = value;
		else obj.jdoStateManager.setObjectField(obj, jdoInheritedFieldCount + 2, obj.actionMentions, value);
	}
	/**
	 * Same gating as actionMentionCount, using field number 3.
	 */
	private static final String jdoGetactionType(Action obj) {
		if (obj.jdoFlags <= 0)
			return obj.actionType;
		if (obj.jdoStateManager == null)
			return obj.actionType;
		if (obj.jdoStateManager.isLoaded(obj, jdoInheritedFieldCount + 3))
			return obj.actionType;
		return obj.jdoStateManager.getStringField(obj, jdoInheritedFieldCount + 3, obj.actionType);
	}
	private static final void jdoSetactionType(Action obj, String value) {
		if (obj.jdoFlags == 0) {
			obj.actionType = value;
			return;
		}
		if (obj.jdoStateManager == null) {
			obj.actionType = value;
			return;
		}
		obj.jdoStateManager.setStringField(obj, jdoInheritedFieldCount + 3, obj.actionType, value);
	}
	/**
	 * Same gating as actionMentionCount, using field number 4; the result is cast back to Date.
	 */
	private static final Date jdoGetage(Action obj) {
		if (obj.jdoFlags <= 0)
			return obj.age;
		if (obj.jdoStateManager == null)
			return obj.age;
		if (obj.jdoStateManager.isLoaded(obj, jdoInheritedFieldCount + 4))
			return obj.age;
		return (Date)obj.jdoStateManager.getObjectField(obj, jdoInheritedFieldCount + 4, obj.age);
	}
	private static final void jdoSetage(Action obj, Date value) {
		if (obj.jdoFlags == 0) {
			obj.age = value;
			return;
		}
		if (obj.jdoStateManager == null) {
			obj.age = value;
			return;
		}
		obj.jdoStateManager.setObjectField(obj, jdoInheritedFieldCount + 4, obj.age, value);
	}
	/**
	 * Same gating as actionMentionCount, using field number 5.
	 */
	private static final int jdoGetarticleCount(Action obj) {
		if (obj.jdoFlags <= 0)
			return obj.articleCount;
		if (obj.jdoStateManager == null)
			return obj.articleCount;
		if (obj.jdoStateManager.isLoaded(obj, jdoInheritedFieldCount + 5))
			return obj.articleCount;
		return obj.jdoStateManager.getIntField(obj, jdoInheritedFieldCount + 5, obj.articleCount);
	}
	private static final void jdoSetarticleCount(Action obj, int value) {
		if (obj.jdoFlags == 0) {
			obj.articleCount = value;
			return;
		}
		if (obj.jdoStateManager == null) {
			obj.articleCount = value;
			return;
		}
		obj.jdoStateManager.setIntField(obj, jdoInheritedFieldCount + 5, obj.articleCount, value);
	}
	/**
	 * Same as actionMentions, using field number 6.
	 */
	private static final Name jdoGetdownstream(Action obj) {
		if (obj.jdoStateManager == null)
			return obj.downstream;
		if (obj.jdoStateManager.isLoaded(obj, jdoInheritedFieldCount + 6))
			return obj.downstream;
		return (Name)obj.jdoStateManager.getObjectField(obj, jdoInheritedFieldCount + 6, obj.downstream);
	}
	private static final void jdoSetdownstream(Action obj, Name value) {
		if (obj.jdoStateManager == null)
			obj.downstream = value;
		else obj.jdoStateManager.setObjectField(obj, jdoInheritedFieldCount + 6, obj.downstream, value);
	}
	/**
	 * Same as actionMentions, using field number 7.
	 */
	private static final Name jdoGetupstream(Action obj) {
		if (obj.jdoStateManager == null)
			return obj.upstream;
		if (obj.jdoStateManager.isLoaded(obj, jdoInheritedFieldCount + 7))
			return obj.upstream;
		return (Name)obj.jdoStateManager.getObjectField(obj, jdoInheritedFieldCount + 7, obj.upstream);
	}
	private static final void jdoSetupstream(Action obj, Name value) {
		if (obj.jdoStateManager == null)
			obj.upstream = value;
		else obj.jdoStateManager.setObjectField(obj, jdoInheritedFieldCount + 7, obj.upstream, value);
	}
}
