/*
 * Persistent entity with a link to another instance of the same class and a set-valued field,
 * wired into the JDO runtime through the PersistenceCapable contract. The public getters and
 * setters go through static helpers that touch the fields directly while no state manager is
 * attached, and otherwise go through the state manager. Each managed field has an absolute number:
 * the count inherited from NamedEntity plus its index in jdoFieldNames. Every per-field method
 * subtracts that offset and passes lower numbers to the superclass. The static initializer
 * registers this metadata and a prototype instance with JDOImplHelper, and object identity is left
 * to NamedEntity through NamedEntityId.
 */
package belsalor.belsalor60test.object_model;

import java.util.Set;

import javax.jdo.spi.JDOImplHelper;
import javax.jdo.spi.PersistenceCapable;
import javax.jdo.spi.StateManager;

public class Species
	extends 	NamedEntity
 implements PersistenceCapable
{
	/**
	 * Raw Set with no declared element type; while a state manager is attached, read it only
	 * through getSpeciesEntities so that an unloaded value is fetched first.
	 */
	private Set speciesEntities;
	/**
	 * Link to another Species with local field index 0; the self-typed reference lets instances
	 * form chains of parents.
	 */
	private Species parent;

public Set getSpeciesEntities()
{
	// Delegates to the static helper so that loading and change tracking happen even when the
	// access comes through this method.
	return jdoGetspeciesEntities(this);
}
public void setSpeciesEntities(Set speciesEntities)
{
	jdoSetspeciesEntities(this, speciesEntities);
}
public Species getParent()
{
	return jdoGetparent(this);
}
public void setParent(Species parent)
{
	jdoSetparent(this, parent);
}




  /**
   * JDOImplHelper registration and both jdoNewInstance overloads create instances through this
   * no-argument constructor, so it must stay public and argument-free.
   */
  public Species() {
    super();
  }

	/**
	 * Offset for this class's field numbers. NamedEntity manages 5 fields, so parent is 5,
	 * speciesEntities is 6, and 0 to 4 belong to the superclass.
	 */
	private static int jdoInheritedFieldCount = 
		NamedEntity.jdoGetManagedFieldCount();
  /**
   * Parallel to jdoFieldTypes and jdoFieldFlags, where index i of each describes local field i.
   * Reordering one array without the others and the switch cases would send values to the wrong
   * field.
   */
  private static java.lang.String[] jdoFieldNames = {
    "parent",
    "speciesEntities",
  };
  private static java.lang.Class[] jdoFieldTypes = {
    Species.class,
    Set.class,
  };
  private static byte[] jdoFieldFlags = {
    10,
		10
  };
	/**
	 * The qualified forward reference compiles, and because static initializers run top to bottom,
	 * namedEntityClass is still null here, so loadClass runs and caches the class. The later
	 * declaration has no initializer, so the cached value is not reset.
	 */
	private static Class jdo_persistence_capable_superclass = 
	    Species.namedEntityClass != null ? 
			Species.namedEntityClass : 
			(Species.namedEntityClass = loadClass(
				"belsalor.belsalor60test.object_model.NamedEntity"
			));
private static Class namedEntityClass ;
	private static Class speciesClass ;
	/**
	 * This block must stay below the arrays it passes, otherwise registerClass would receive
	 * nulls. The new Species() given last is the instance through which the runtime can call
	 * jdoNewInstance.
	 */
	static
  {
    JDOImplHelper.registerClass(
        speciesClass != null ? speciesClass : (speciesClass = loadClass(
			"belsalor.belsalor60test.object_model.Species")),
      jdoFieldNames,
      jdoFieldTypes,
      jdoFieldFlags,
			jdo_persistence_capable_superclass,
      new Species());
  }

  /**
   * Turns the checked ClassNotFoundException into an Error, so a failed lookup during static
   * initialization surfaces as a class-initialization failure.
   */
  static java.lang.Class loadClass(String clsName)
  {
    try { return java.lang.Class.forName(clsName); }
    catch (java.lang.ClassNotFoundException e)
    { throw new java.lang.NoClassDefFoundError(e.getMessage()); }
  }

  public PersistenceCapable jdoNewInstance(StateManager sm,
    Object oid)
  {
    Species result = new Species();
    result.jdoStateManager = sm;
    // LOAD_REQUIRED marks the field values as not yet loaded. Key fields are then copied from oid,
    // a step this class leaves entirely to NamedEntity.
    result.jdoFlags = LOAD_REQUIRED;
    result.jdoCopyKeyFieldsFromObjectId(oid);
    return result;
  }

  public PersistenceCapable jdoNewInstance(StateManager sm)
  {
    Species result = new Species();
    result.jdoStateManager = sm;
    result.jdoFlags = LOAD_REQUIRED;
    return result;
  }

	/**
	 * Local count plus every superclass count; a subclass of Species would use this total as its
	 * own offset.
	 */
	protected static int jdoGetManagedFieldCount()
  {
    return 2
			+ NamedEntity.jdoGetManagedFieldCount();
  }

  public void jdoReplaceField(int fieldNumber)
  {
		// With an inherited count of N, field N+1 gives base 1 and replaces speciesEntities, while
		// field N-1 gives -1 and goes to NamedEntity.
		int baseFieldNumber = fieldNumber - jdoInheritedFieldCount;

		if (baseFieldNumber < 0)
    {
      super.jdoReplaceField(fieldNumber);
    }
    else switch (baseFieldNumber)
    {
			case 0:
        parent = (Species)jdoStateManager.replacingObjectField(this, fieldNumber);
      	break;
      case 1:
        speciesEntities = (Set)jdoStateManager.replacingObjectField(this, fieldNumber);
      	break;
			default: throw new IllegalArgumentException();
    }
  }

  public void jdoReplaceFields(int [] fieldNums)
  {
    // Fields are handled in array order, an empty array does nothing, and any unknown number
    // aborts the loop partway through with an exception.
    for (int i = 0; i < fieldNums.length; i++)
    {
      jdoReplaceField(fieldNums[i]);
    }
  }

  public void jdoProvideField(int fieldNumber)
  {
		int baseFieldNumber = fieldNumber - jdoInheritedFieldCount;

		if (baseFieldNumber < 0)
    {
      super.jdoProvideField(fieldNumber);
    }
    else switch (baseFieldNumber)
    {
			case 0:
        jdoStateManager.providedObjectField(this, fieldNumber, this.parent);
      	break;
      case 1:
        jdoStateManager.providedObjectField(this, fieldNumber, this.speciesEntities);
      	break;
			default: throw new IllegalArgumentException();
    }
  }

  public void jdoProvideFields(int [] fieldNums)
  {
    for (int i = 0; i < fieldNums.length; i++)
    {
      jdoProvideField(fieldNums[i]);
    }
  }

  protected void jdoCopyField(Species src, int fieldNumber)
  {
		int baseFieldNumber = fieldNumber - jdoInheritedFieldCount;

		if (baseFieldNumber < 0)
    {
      super.jdoCopyField(src, fieldNumber);
    }
    else switch (baseFieldNumber)
    {
			case 0:
        this.parent = src.parent;
      	break;
      case 1:
        // Assigns the same Set reference, so both objects share one set afterwards.
        this.speciesEntities = src.speciesEntities;
      	break;
			default: throw new IllegalArgumentException();
    }
  }

  public void jdoCopyFields(Object other, int [] fieldNums)
	{
    // The cast throws ClassCastException for a non-Species argument. If both state managers are
    // null, this check passes and the next one throws IllegalStateException.
    if (((Species)other).jdoStateManager != jdoStateManager)
    {
      throw new IllegalArgumentException();
    }
    if (jdoStateManager == null)
      throw new IllegalStateException();
    for (int i = 0; i < fieldNums.length; i++)
    {
      jdoCopyField((Species)other, fieldNums[i]);
    }
  }

  public void jdoCopyKeyFieldsToObjectId(
    PersistenceCapable.ObjectIdFieldSupplier fm, Object oid)
  {
		super.jdoCopyKeyFieldsToObjectId(fm, oid);
  }

  public void jdoCopyKeyFieldsToObjectId(Object oid)
  {
		super.jdoCopyKeyFieldsToObjectId(oid);
  }

  public void jdoCopyKeyFieldsFromObjectId(
    PersistenceCapable.ObjectIdFieldConsumer fm, Object oid)
  {
		super.jdoCopyKeyFieldsFromObjectId(fm, oid);
  }

  public void jdoCopyKeyFieldsFromObjectId(Object oid)
  {
		super.jdoCopyKeyFieldsFromObjectId(oid);
  }

  
	public Object jdoNewObjectIdInstance(String oid)
  {
    // Uses the same id class as NamedEntity, because this class adds no key fields.
    return new NamedEntityId(oid);
  }

  public Object jdoNewObjectIdInstance()
  {
    return new NamedEntityId();
  }

  
	private static final Species jdoGetparent(Species pc)
  {
    // Without a state manager, the field is read as is. When managed and loaded, the field is
    // returned directly. Otherwise the state manager supplies the value.
    if (pc.jdoStateManager == null)
    {
      return pc.parent;
    }
		final int fieldNumber = 0
			+ jdoInheritedFieldCount;
    if (pc.jdoStateManager.isLoaded(pc, fieldNumber))
    {
      return pc.parent;
    }
    // The value from the state manager is returned but not stored in the field here.
    return (Species)pc.jdoStateManager
			.getObjectField(pc, fieldNumber, pc.parent);
  }

  private static final void jdoSetparent(Species pc, Species p)
  {
    // When managed, the field is not assigned here; the old and new values are handed to the state
    // manager instead.
    if (pc.jdoStateManager == null)
    {
      pc.parent = p;
    }
		else
		{
    	pc.jdoStateManager.setObjectField(pc, jdoInheritedFieldCount + 0, 
        pc.parent, p );
		}
  }
  
	private static final Set jdoGetspeciesEntities(Species pc)
  {
    if (pc.jdoStateManager == null)
    {
      return pc.speciesEntities;
    }
		// Local index 1 here must match the position of "speciesEntities" in jdoFieldNames and
		// case 1 in the switch methods.
		final int fieldNumber = 1
			+ jdoInheritedFieldCount;
    if (pc.jdoStateManager.isLoaded(pc, fieldNumber))
    {
      return pc.speciesEntities;
    }
    return (Set)pc.jdoStateManager
			.getObjectField(pc, fieldNumber, pc.speciesEntities);
  }

  private static final void jdoSetspeciesEntities(Species pc, Set p)
  {
    if (pc.jdoStateManager == null)
    {
      pc.speciesEntities = p;
    }
		else
		{
    	pc.jdoStateManager.setObjectField(pc, jdoInheritedFieldCount + 1, 
        pc.speciesEntities, p );
		}
  }
  
}
