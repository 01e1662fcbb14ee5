/*
 * Holds an ActionMention's single long key as a serializable identity; toString's decimal form
 * parses back through the String constructor, and equality and hashing depend only on that key.
 */
package belsalor.belsalor60test.object_model;

import java.io.Serializable;

public class ActionMentionId
  implements Serializable
{

  public long actionMentionId;

  public ActionMentionId()
  {
  }

  public ActionMentionId(String key)
  {
    fromString(key);
  }

  public String toString() {
    return String.valueOf(this.actionMentionId);
  }

  public int hashCode() {
    // Folds the high 32 bits into the low 32. For example, 4294967297 gives
    // 4294967297 ^ 1 = 4294967296, which truncates to 0.
    return (int)(this.actionMentionId ^ this.actionMentionId >>> 32);
  }

  public boolean equals(Object obj) {
    if (obj == this)
      return true;
    // Requires an exact class match, so an instance of a subclass never equals this one.
    if ((obj == null) || (obj.getClass() != getClass()))
      return false;
    ActionMentionId other = (ActionMentionId)obj;

    return this.actionMentionId == other.actionMentionId;
  }

  private void fromString(String key)
  {
    this.actionMentionId = Long.parseLong(key);
  }

  static Class loadClass(String className) {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

    static Class actionMentionClass = null;

  /**
   * Initializing this class loads and initializes ActionMention through Class.forName, which runs
   * its registration with JDOImplHelper.
   */
  static
  {
    Class mentionClass = actionMentionClass != null ? actionMentionClass : (actionMentionClass = loadClass("belsalor.belsalor60test.object_model.ActionMention"));
  }
}
