/*
 * NameId is the object id for Name: a single long key with value-based equality and hashing,
 * written and parsed as a decimal string.
 */
package belsalor.belsalor60test.object_model;

import java.io.Serializable;

public class NameId implements Serializable {
   public long nameId;
   static Class nameClass;

   public NameId() {}

   public NameId(String s)	{
      fromString(s);
   }

   public String toString() {
      return String.valueOf(this.nameId);
   }

   /**
    * Folds the high 32 bits into the low ones. For example, (1L<<32)|5 becomes (1L<<32)|4 after
    * the XOR, and the int cast keeps 4.
    */
   public int hashCode() {
      return (int)(this.nameId ^ this.nameId >>> 32);
   }

   public boolean equals(Object other) {
      if (this == other) return true;
      if ((other == null) || (other.getClass() != getClass())) return false;
      NameId o = (NameId)other;
      return this.nameId == o.nameId;
   }

   private void fromString(String s) {
      this.nameId = Long.parseLong(s);
   }

   static Class classForName(String className)	{
      try	{
	     return Class.forName(className);
      }
      catch (ClassNotFoundException e) {
	     throw new NoClassDefFoundError(e.getMessage());
      }
   }

   static
   {
      Class c = (nameClass != null) ? nameClass : (nameClass = classForName("belsalor.belsalor60test.object_model.Name"));
   }
}
