/*
 * Persistent entity with a single set-valued field, attached to the JDO runtime through
 * PersistenceCapable in the same way as Species, but with only one local field index. The public
 * accessors go through static helpers that read and write the field directly when no state manager
 * is present and route through the state manager otherwise. Field numbers above those inherited
 * from NamedEntity are handled here, and lower ones are passed up. Registration with JDOImplHelper
 * happens once, at class initialization, and object-id handling is inherited.
 */
package belsalor.belsalor60test.object_model;

import java.util.Set;

import javax.jdo.spi.JDOImplHelper;
import javax.jdo.spi.PersistenceCapable;
import javax.jdo.spi.StateManager;

public class SpeciesEntity
	extends 	NamedEntity
 implements PersistenceCapable
{
	/**
	 * Raw Set with local index 0; read it through getSpecies so that a managed, unloaded value is
	 * fetched first.
	 */
	private Set species;

public Set getSpecies()
{
	return jdoGetspecies(this);
}
public void setSpecies(Set species)
{
	jdoSetspecies(this, species);
}




  /**
   * Used both for the registered prototype and by jdoNewInstance, so it must remain public with no
   * arguments.
   */
  public SpeciesEntity() {
    super();
  }

	/**
	 * NamedEntity manages 5 fields, so species is field 5 and any lower number goes to the
	 * superclass.
	 */
	private static int jdoInheritedFieldCount = 
		NamedEntity.jdoGetManagedFieldCount();
  /**
   * Single-entry arrays stay index-aligned with jdoFieldTypes and jdoFieldFlags; adding a field
   * means extending all three together with the switch cases.
   */
  private static java.lang.String[] jdoFieldNames = {
    "species",
  };
  private static java.lang.Class[] jdoFieldTypes = {
    Set.class,
  };
  private static byte[] jdoFieldFlags = {
    10,
  };
	/**
	 * namedEntityClass is still null at this point in the top-to-bottom static initialization, so
	 * loadClass always runs here and stores the result.
	 */
	private static Class jdo_persistence_capable_superclass = 
	    SpeciesEntity.namedEntityClass != null ? 
			SpeciesEntity.namedEntityClass : 
			(SpeciesEntity.namedEntityClass = loadClass(
				"belsalor.belsalor60test.object_model.NamedEntity"
			));
private static Class namedEntityClass ;
	private static Class speciesEntityClass ;
	static
  {
    // Must run after the metadata arrays are set, since it passes them by reference together with
    // a prototype instance.
    JDOImplHelper.registerClass(
        speciesEntityClass != null ? speciesEntityClass : (speciesEntityClass = loadClass(
			"belsalor.belsalor60test.object_model.SpeciesEntity")),
      jdoFieldNames,
      jdoFieldTypes,
      jdoFieldFlags,
			jdo_persistence_capable_superclass,
      new SpeciesEntity());
  }

  /**
   * Rethrows a missing class as NoClassDefFoundError, which needs no declaration inside a static
   * initializer.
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
    SpeciesEntity result = new SpeciesEntity();
    result.jdoStateManager = sm;
    result.jdoFlags = LOAD_REQUIRED;
    // The key fields of the new instance come only from oid, through the inherited copy logic.
    result.jdoCopyKeyFieldsFromObjectId(oid);
    return result;
  }

  public PersistenceCapable jdoNewInstance(StateManager sm)
  {
    SpeciesEntity result = new SpeciesEntity();
    result.jdoStateManager = sm;
    result.jdoFlags = LOAD_REQUIRED;
    return result;
  }

	/**
	 * One local field on top of all inherited ones; this sum is the offset any subclass would
	 * subtract.
	 */
	protected static int jdoGetManagedFieldCount()
  {
    return 1
			+ NamedEntity.jdoGetManagedFieldCount();
  }

  public void jdoReplaceField(int fieldNumber)
  {
		// With an inherited count of N, field N maps to base 0 (species), and any field above N
		// throws IllegalArgumentException.
		int baseFieldNumber = fieldNumber - jdoInheritedFieldCount;

		if (baseFieldNumber < 0)
    {
      super.jdoReplaceField(fieldNumber);
    }
    else switch (baseFieldNumber)
    {
			case 0:
        species = (Set)jdoStateManager.replacingObjectField(this, fieldNumber);
      	break;
			default: throw new IllegalArgumentException();
    }
  }

  public void jdoReplaceFields(int [] fieldNums)
  {
    // Applies each number in order; a bad number stops the loop after the earlier fields have
    // already been replaced.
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
        jdoStateManager.providedObjectField(this, fieldNumber, this.species);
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

  protected void jdoCopyField(SpeciesEntity src, int fieldNumber)
  {
		int baseFieldNumber = fieldNumber - jdoInheritedFieldCount;

		if (baseFieldNumber < 0)
    {
      super.jdoCopyField(src, fieldNumber);
    }
    else switch (baseFieldNumber)
    {
			case 0:
        // Shares the source Set reference rather than building a new set.
        this.species = src.species;
      	break;
			default: throw new IllegalArgumentException();
    }
  }

  public void jdoCopyFields(Object other, int [] fieldNums)
	{
    // Both objects must share the very same state manager, and it must not be null; two unmanaged
    // objects fail with IllegalStateException.
    if (((SpeciesEntity)other).jdoStateManager != jdoStateManager)
    {
      throw new IllegalArgumentException();
    }
    if (jdoStateManager == null)
      throw new IllegalStateException();
    for (int i = 0; i < fieldNums.length; i++)
    {
      jdoCopyField((SpeciesEntity)other, fieldNums[i]);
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
    // Ids are NamedEntityId, matching the superclass, because no key fields are declared here.
    return new NamedEntityId(oid);
  }

  public Object jdoNewObjectIdInstance()
  {
    return new NamedEntityId();
  }

  
	private static final Set jdoGetspecies(SpeciesEntity pc)
  {
    if (pc.jdoStateManager == null)
    {
      return pc.species;
    }
		final int fieldNumber = 0
			+ jdoInheritedFieldCount;
    // Loaded fields are returned directly; unloaded ones are requested from the state manager,
    // passing the current value.
    if (pc.jdoStateManager.isLoaded(pc, fieldNumber))
    {
      return pc.species;
    }
    return (Set)pc.jdoStateManager
			.getObjectField(pc, fieldNumber, pc.species);
  }

  /**
   * Without a state manager, the field is written directly. With one, only setObjectField is
   * called with the old and new sets, and the field is left untouched here.
   */
  private static final void jdoSetspecies(SpeciesEntity pc, Set p)
  {
    if (pc.jdoStateManager == null)
    {
      pc.species = p;
    }
		else
		{
    	pc.jdoStateManager.setObjectField(pc, jdoInheritedFieldCount + 0, 
        pc.species, p );
		}
  }
  
}
