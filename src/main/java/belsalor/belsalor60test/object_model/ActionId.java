/*
 * ActionId identifies an Action by its long key: it parses the key from a string, prints it back
 * in decimal, and hashes and compares by the key alone.
 */
package belsalor.belsalor60test.object_model;

import java.io.Serializable;

public class ActionId implements Serializable{
public long actionId;
	public ActionId() {}

	public ActionId(String s) {
		
		this.fromString(s);
	}

	public String toString()
	{
		return String.valueOf(actionId);
	}
	public int hashCode() {
		// Folds the high 32 bits into the low bits; e.g. 2^32+5 gives 5 xor 1 = 4.
		return (int) (actionId ^ (actionId >>> 32));
	}
	public boolean equals(Object other) {
		if (this == other) return true;
		if ((other == null) || (other.getClass() != this.getClass())) return false;
		ActionId that = (ActionId)other;
		return (this.actionId == that.actionId);
	}

	
	  private void fromString(String s)
	  {
	    this.actionId  = Long.parseLong(s);
	  }


	   static Class actionClass;
	   static {
		// Class.forName initializes Action, so loading ActionId also runs Action's registration.
		Class c = actionClass != null ? actionClass : (actionClass = classForName("belsalor.belsalor60test.object_model.Action"));
		}
		
	    static Class classForName(String className) {
			try
			{
			return Class.forName(className); } catch (ClassNotFoundException e) { 
				throw new NoClassDefFoundError(e.getMessage());
				}
    }
	    
	    
}
