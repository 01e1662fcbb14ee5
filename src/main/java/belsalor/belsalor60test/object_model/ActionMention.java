/*
 * Persists a mention that links an upstream and a downstream TermMention to an Action and an
 * Article, together with a type string, a negation flag and a drosophila string. Every public
 * getter and setter delegates to a private static jdoGet/jdoSet helper. That helper uses the plain
 * field when no StateManager is attached and otherwise lets the attached StateManager load or
 * intercept the value. The StateManager drives the object through the number-based
 * jdoReplaceField, jdoProvideField and jdoCopyField switches, whose case numbers are positions in
 * jdoFieldNames. The jdoCopyKeyFields methods move the key field actionMentionId to and from
 * ActionMentionId objects.
 */
package belsalor.belsalor60test.object_model;

import javax.jdo.PersistenceManager;
import javax.jdo.spi.JDOImplHelper;
import javax.jdo.spi.JDOPermission;
import javax.jdo.spi.PersistenceCapable;
import javax.jdo.spi.StateManager;

public class ActionMention
  implements PersistenceCapable
{

  public long getActionMentionId() { return jdoGetactionMentionId(this); }

  public void setActionMentionId(long actionMentionId) { jdoSetactionMentionId(this, actionMentionId); }

  public TermMention getUpstream() { return jdoGetupstream(this); }

  public void setUpstream(TermMention upstream) { jdoSetupstream(this, upstream); }

  public TermMention getDownstream() { return jdoGetdownstream(this); }

  public void setDownstream(TermMention downstream) { jdoSetdownstream(this, downstream); }

  public String getActionType() { return jdoGetactionType(this); }

  public void setActionType(String actionType) { jdoSetactionType(this, actionType); }

  public Article getArticle() { return jdoGetarticle(this); }

  public void setArticle(Article article) { jdoSetarticle(this, article); }

  public boolean isNegative() { return jdoGetnegative(this); }

  public void setNegative(boolean negative) { jdoSetnegative(this, negative); }

  public String getDrosophila() { return jdoGetdrosophila(this); }

  public void setDrosophila(String drosophila) { jdoSetdrosophila(this, drosophila); }

  public Action getAction() { return jdoGetaction(this); }


    public void setAction(Action action) 
  { jdoSetaction(this, action); }

  /**
   * The order of these declarations does not decide field numbers; jdoFieldNames does, so
   * actionMentionId is number 1 and upstream is number 7.
   */
  private long actionMentionId;
  private TermMention upstream;
  private TermMention downstream;
  private String actionType;
  private Article article;
  private boolean negative;
  private String drosophila;
  private Action action;
  /**
   * Zero because no persistent superclass is registered. The local switch index plus this count,
   * as every method computes it, therefore equals the local index.
   */
  private static int jdoInheritedFieldCount = 0;

  // cached class objects for the field type table
  static Class actionClass = null;
  static Class stringClass = null;
  static Class articleClass = null;
  static Class termMentionClass = null;

  /**
   * Names are sorted alphabetically, and each position is the field number used by every switch
   * and accessor; for example 5 is drosophila in jdoReplaceField, jdoProvideField, jdoCopyField
   * and jdoGetdrosophila alike. Reordering this array without renumbering those cases pairs
   * numbers with the wrong fields.
   */
  private static String[] jdoFieldNames = { "action", "actionMentionId", "actionType", "article", "downstream", "drosophila", "negative", "upstream" };
  /**
   * Each type must sit at the same position as its name in jdoFieldNames, and primitives use
   * Long.TYPE and Boolean.TYPE. Each conditional loads a class once and caches it, so the second
   * String and TermMention entries reuse the first lookup.
   */
  private static Class[] jdoFieldTypes = {  actionClass != null ?  actionClass : (actionClass = loadClass("belsalor.belsalor60test.object_model.Action")), Long.TYPE, stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")), articleClass != null ? articleClass : (articleClass = loadClass("belsalor.belsalor60test.object_model.Article")), 
                                           termMentionClass != null ? termMentionClass : (termMentionClass = loadClass("belsalor.belsalor60test.object_model.TermMention"))
    , stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")), Boolean.TYPE, 
                                           termMentionClass != null ? termMentionClass : (termMentionClass = loadClass("belsalor.belsalor60test.object_model.TermMention")) };
  /**
   * The entries line up with the accessors below: 21 for actionType, drosophila and negative,
   * whose accessors test jdoFlags first; 10 for the four reference fields, which always consult an
   * attached StateManager; and 24 for actionMentionId, read directly but written through the
   * manager.
   */
  private static byte[] jdoFieldFlags = { 10, 24, 21, 10, 10, 21, 21, 10 };
  /**
   * Never assigned, so registerClass receives null and records no persistent superclass.
   */
  private static Class jdoPersistenceCapableSuperclass;
  /**
   * Null while the object is transient; the jdo query methods then answer null or false and the
   * accessors use the fields directly. It is marked transient so it is not serialized with the
   * object.
   */
  protected transient StateManager jdoStateManager;
  /**
   * Read by the actionType, drosophila and negative accessors: at or below zero a read uses the
   * field, and only at exactly zero does a write use the field. It starts as LOAD_REQUIRED in
   * jdoNewInstance and is refreshed by jdoReplaceFlags.
   */
  protected transient byte jdoFlags;
  static Class actionMentionClass = null;

  /**
   * This block must follow the array initializers above, because static initializers run in
   * textual order; placed earlier, it would register null names, types and flags. The blank
   * instance passed in is the one whose jdoNewInstance creates further objects.
   */
  static
  {
    JDOImplHelper.registerClass(actionMentionClass != null ? actionMentionClass : (actionMentionClass = loadClass("belsalor.belsalor60test.object_model.ActionMention")), jdoFieldNames, jdoFieldTypes, jdoFieldFlags, jdoPersistenceCapableSuperclass, new ActionMention());
  }


  /**
   * Turns the checked ClassNotFoundException into an error so the call can appear in field
   * initializers and static blocks, which cannot throw checked exceptions.
   */
  static Class loadClass(String className)
  {
    try
    {
      return Class.forName(className);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

  /*** GENERATED CODE ***/

  public PersistenceCapable jdoNewInstance(StateManager stateManager, Object oid)
  {
    ActionMention mention = new ActionMention();
    // LOAD_REQUIRED is positive, so the actionType, drosophila and negative accessors go on
    // to consult the state manager.
    mention.jdoFlags = LOAD_REQUIRED;
    mention.jdoStateManager = stateManager;
    // Fills actionMentionId from the oid so the new object carries its key; an oid of any other
    // type fails with ClassCastException.
    mention.jdoCopyKeyFieldsFromObjectId(oid);
    return mention;
  }

  /**
   * Same as the two-argument form but copies no key, so actionMentionId stays 0.
   */
  public PersistenceCapable jdoNewInstance(StateManager stateManager)
  {
    ActionMention mention = new ActionMention();
    mention.jdoFlags = LOAD_REQUIRED;
    mention.jdoStateManager = stateManager;
    return mention;
  }

  /**
   * Returns 8, the length of jdoFieldNames; no inherited fields are added.
   */
  protected static int jdoGetManagedFieldCount()
  {
    return jdoFieldNames.length;
  }

    /**
     * Asks the StateManager for a fresh value of one field and stores it in the plain field,
     * bypassing the setters. The inherited count is subtracted from the number for the switch and
     * added back for the manager call. A StateManager must be attached, and numbers below 0 or
     * above 7 throw IllegalArgumentException.
     */
    public void jdoReplaceField(int index)
  {
    if ((index -= jdoInheritedFieldCount) < 0)
      throw new IllegalArgumentException();
    switch (index)
    {
    case 0:
      this.action = ((Action)this.jdoStateManager.replacingObjectField(this, index + jdoInheritedFieldCount));
      break;
    case 1:
      this.actionMentionId = this.jdoStateManager.replacingLongField(this, index + jdoInheritedFieldCount);
      break;
    case 2:
      this.actionType = this.jdoStateManager.replacingStringField(this, index + jdoInheritedFieldCount);
      break;
    case 3:
      this.article = ((Article)this.jdoStateManager.replacingObjectField(this, index + jdoInheritedFieldCount));
      break;
    case 4:
      this.downstream = ((TermMention)this.jdoStateManager.replacingObjectField(this, index + jdoInheritedFieldCount));
      break;
    case 5:
      this.drosophila = this.jdoStateManager.replacingStringField(this, index + jdoInheritedFieldCount);
      break;
    case 6:
      this.negative = this.jdoStateManager.replacingBooleanField(this, index + jdoInheritedFieldCount);
      break;
    case 7:
      this.upstream = ((TermMention)this.jdoStateManager.replacingObjectField(this, index + jdoInheritedFieldCount));
      break;
    default:
      throw new IllegalArgumentException();
    }
  }

  /**
   * Replaces fields in array order, so an invalid number stops the loop after the earlier fields
   * have already been replaced.
   */
  public void jdoReplaceFields(int[] indices) {
    for (int j = 0; j < indices.length; j++)
      jdoReplaceField(indices[j]);
  }

  /**
   * The reverse of jdoReplaceField: hands the raw current value to the StateManager without going
   * through an accessor, so no lazy loading is triggered.
   */
  public void jdoProvideField(int index)
  {
    if ((index -= jdoInheritedFieldCount) < 0)
      throw new IllegalArgumentException();
    switch (index)
    {
    case 0:
      this.jdoStateManager.providedObjectField(this, index + jdoInheritedFieldCount, this.action);
      break;
    case 1:
      this.jdoStateManager.providedLongField(this, index + jdoInheritedFieldCount, this.actionMentionId);
      break;
    case 2:
      this.jdoStateManager.providedStringField(this, index + jdoInheritedFieldCount, this.actionType);
      break;
    case 3:
      this.jdoStateManager.providedObjectField(this, index + jdoInheritedFieldCount, this.article);
      break;
    case 4:
      this.jdoStateManager.providedObjectField(this, index + jdoInheritedFieldCount, this.downstream);
      break;
    case 5:
      this.jdoStateManager.providedStringField(this, index + jdoInheritedFieldCount, this.drosophila);
      break;
    case 6:
      this.jdoStateManager.providedBooleanField(this, index + jdoInheritedFieldCount, this.negative);
      break;
    case 7:
      this.jdoStateManager.providedObjectField(this, index + jdoInheritedFieldCount, this.upstream);
      break;
    default:
      throw new IllegalArgumentException();
    }
  }

  public void jdoProvideFields(int[] indices) {
    for (int j = 0; j < indices.length; j++)
      jdoProvideField(indices[j]);
  }

  /**
   * Copies another instance's raw field without calling any StateManager; jdoCopyFields calls it
   * only after checking that both objects share one manager.
   */
  protected void jdoCopyField(ActionMention other, int index)
  {
    if ((index -= jdoInheritedFieldCount) < 0)
      throw new IllegalArgumentException();
    switch (index)
    {
    case 0:
      this.action = other.action;
      break;
    case 1:
      this.actionMentionId = other.actionMentionId;
      break;
    case 2:
      this.actionType = other.actionType;
      break;
    case 3:
      this.article = other.article;
      break;
    case 4:
      this.downstream = other.downstream;
      break;
    case 5:
      this.drosophila = other.drosophila;
      break;
    case 6:
      this.negative = other.negative;
      break;
    case 7:
      this.upstream = other.upstream;
      break;
    default:
      throw new IllegalArgumentException();
    }
  }

  /**
   * The source must be an ActionMention, or a ClassCastException is thrown, and it must share this
   * object's StateManager. Different managers give IllegalArgumentException, and two null managers
   * give IllegalStateException.
   */
  public void jdoCopyFields(Object source, int[] indices) {
    ActionMention other = (ActionMention)source;
    if (other.jdoStateManager != this.jdoStateManager)
      throw new IllegalArgumentException();
    if (this.jdoStateManager == null)
      throw new IllegalStateException();
    for (int i = 0; i < indices.length; i++)
      jdoCopyField(other, indices[i]);
  }

  /**
   * With no StateManager the object is transient, so this and the identity and state queries below
   * return null or false instead of calling the manager.
   */
  public PersistenceManager jdoGetPersistenceManager() {
    return this.jdoStateManager == null ? null : this.jdoStateManager.getPersistenceManager(this);
  }

  public Object jdoGetObjectId() {
    return this.jdoStateManager == null ? null : this.jdoStateManager.getObjectId(this);
  }

  public Object jdoGetTransactionalObjectId() {
    return this.jdoStateManager == null ? null : this.jdoStateManager.getTransactionalObjectId(this);
  }

  public boolean jdoIsDeleted() {
    return this.jdoStateManager == null ? false : this.jdoStateManager.isDeleted(this);
  }

  public boolean jdoIsDirty() {
    return this.jdoStateManager == null ? false : this.jdoStateManager.isDirty(this);
  }

  public boolean jdoIsNew() {
    return this.jdoStateManager == null ? false : this.jdoStateManager.isNew(this);
  }

  public boolean jdoIsPersistent() {
    return this.jdoStateManager == null ? false : this.jdoStateManager.isPersistent(this);
  }

  public boolean jdoIsTransactional() {
    return this.jdoStateManager == null ? false : this.jdoStateManager.isTransactional(this);
  }

  /**
   * This method and the next two do nothing on a transient object.
   */
  public void jdoPreSerialize() {
    if (this.jdoStateManager != null)
      this.jdoStateManager.preSerialize(this);
  }

  public void jdoMakeDirty(String fieldName) {
    if (this.jdoStateManager != null)
      this.jdoStateManager.makeDirty(this, fieldName);
  }

  public void jdoReplaceFlags() {
    if (this.jdoStateManager != null)
      this.jdoFlags = this.jdoStateManager.replacingFlags(this);
  }

  /**
   * Synchronized so two threads cannot swap managers on this object at the same moment. An
   * attached manager chooses its replacement through replacingStateManager. Only a first
   * attachment checks JDOPermission.SET_STATE_MANAGER, and only when a SecurityManager is
   * installed.
   */
  public synchronized void jdoReplaceStateManager(StateManager stateManager)
    throws SecurityException
  {
    if (this.jdoStateManager != null) {
      this.jdoStateManager = this.jdoStateManager.replacingStateManager(this, stateManager);
    }
    else
    {
      SecurityManager securityManager = System.getSecurityManager();
      if (securityManager != null) {
        securityManager.checkPermission(JDOPermission.SET_STATE_MANAGER);
      }
      this.jdoStateManager = stateManager;
    }
  }
 

  /**
   * Field number 1 is actionMentionId, the only key field; its value comes from the supplier, not
   * from this object's field.
   */
  public void jdoCopyKeyFieldsToObjectId(PersistenceCapable.ObjectIdFieldSupplier supplier, Object oid)
  {
    ActionMentionId id = (ActionMentionId)oid;
    id.actionMentionId = supplier.fetchLongField(1 + jdoInheritedFieldCount);
  }

  /**
   * Copies the key from this object's raw field; the oid must be an ActionMentionId.
   */
  public void jdoCopyKeyFieldsToObjectId(Object oid) {
    ActionMentionId id = (ActionMentionId)oid;
    id.actionMentionId = this.actionMentionId;
  }

  /**
   * Hands the oid's key to the consumer as field number 1.
   */
  public void jdoCopyKeyFieldsFromObjectId(PersistenceCapable.ObjectIdFieldConsumer consumer, Object oid) {
    ActionMentionId id = (ActionMentionId)oid;
    consumer.storeLongField(1 + jdoInheritedFieldCount, id.actionMentionId);
  }

  /**
   * Sets the raw key field, bypassing the StateManager.
   */
  public void jdoCopyKeyFieldsFromObjectId(Object oid) {
    ActionMentionId id = (ActionMentionId)oid;
    this.actionMentionId = id.actionMentionId;
  }

  /**
   * The key must be a decimal long, which ActionMentionId parses; anything else, null included,
   * throws NumberFormatException.
   */
  public Object jdoNewObjectIdInstance(String key) {
    return new ActionMentionId(key);
  }

  public Object jdoNewObjectIdInstance() {
    return new ActionMentionId();
  }

  public Object jdoGetVersion() {
    return (this.jdoStateManager == null) ? null : this.jdoStateManager.getVersion(this);
  }

  /**
   * Always false: no detached state is tracked.
   */
  public boolean jdoIsDetached() {
    return false;
  }

  /**
   * Only String keys are accepted; any other type throws ClassCastException before parsing.
   */
  public Object jdoNewObjectIdInstance(Object key) {
    return new ActionMentionId((String) key);
  }

  /**
   * An unloaded field is fetched from the StateManager, which receives the current value; a loaded
   * field, or one with no manager attached, is returned directly.
   */
  private static final Action jdoGetaction(ActionMention mention) {
    if (mention.jdoStateManager == null)
      return mention.action;
    int i = jdoInheritedFieldCount + 0;
    if (!mention.jdoStateManager.isLoaded(mention, i))
      return (Action)mention.jdoStateManager.getObjectField(mention, i, mention.action);
    return mention.action;
  }

  /**
   * With a manager attached the field is not written here; the manager receives the old and the
   * new value.
   */
  private static final void jdoSetaction(ActionMention mention, Action action) {
    if (mention.jdoStateManager == null) {
      mention.action = action;
      return;
    }
    mention.jdoStateManager.setObjectField(mention, jdoInheritedFieldCount + 0, mention.action, action);
  }

  /**
   * Unlike the other getters, this reads the key field directly even when a StateManager is
   * attached.
   */
  private static final long jdoGetactionMentionId(ActionMention mention) { return mention.actionMentionId; }

  /**
   * Writes still go through an attached StateManager as field number 1.
   */
  private static final void jdoSetactionMentionId(ActionMention mention, long actionMentionId) {
    if (mention.jdoStateManager == null) {
      mention.actionMentionId = actionMentionId;
      return;
    }
    mention.jdoStateManager.setLongField(mention, jdoInheritedFieldCount + 1, mention.actionMentionId, actionMentionId);
  }

  /**
   * Flags at or below zero mean the value may be read, so the field is returned before the
   * StateManager is checked. With LOAD_REQUIRED (1) and a manager attached, an unloaded field is
   * fetched from the manager.
   */
  private static final String jdoGetactionType(ActionMention mention) {
    if (mention.jdoFlags <= 0)
      return mention.actionType;
    if (mention.jdoStateManager == null)
      return mention.actionType;
    int i = jdoInheritedFieldCount + 2;
    if (!mention.jdoStateManager.isLoaded(mention, i))
      return mention.jdoStateManager.getStringField(mention, i, mention.actionType);
    return mention.actionType;
  }

  /**
   * Only a flag of exactly zero skips the manager. A negative flag therefore still sends writes to
   * an attached StateManager, which gets the old and new value.
   */
  private static final void jdoSetactionType(ActionMention mention, String actionType) {
    if (mention.jdoFlags == 0) {
      mention.actionType = actionType;
      return;
    }
    if (mention.jdoStateManager == null) {
      mention.actionType = actionType;
      return;
    }
    mention.jdoStateManager.setStringField(mention, jdoInheritedFieldCount + 2, mention.actionType, actionType);
  }

  /**
   * Same loading pattern as jdoGetaction, using field number 3.
   */
  private static final Article jdoGetarticle(ActionMention mention) {
    if (mention.jdoStateManager == null)
      return mention.article;
    int i = jdoInheritedFieldCount + 3;
    if (!mention.jdoStateManager.isLoaded(mention, i))
      return (Article)mention.jdoStateManager.getObjectField(mention, i, mention.article);
    return mention.article;
  }

  private static final void jdoSetarticle(ActionMention mention, Article article) {
    if (mention.jdoStateManager == null) {
      mention.article = article;
      return;
    }
    mention.jdoStateManager.setObjectField(mention, jdoInheritedFieldCount + 3, mention.article, article);
  }

  /**
   * Same as jdoGetaction, with field number 4.
   */
  private static final TermMention jdoGetdownstream(ActionMention mention) {
    if (mention.jdoStateManager == null)
      return mention.downstream;
    int i = jdoInheritedFieldCount + 4;
    if (!mention.jdoStateManager.isLoaded(mention, i))
      return (TermMention)mention.jdoStateManager.getObjectField(mention, i, mention.downstream);
    return mention.downstream;
  }

  private static final void jdoSetdownstream(ActionMention mention, TermMention downstream) {
    if (mention.jdoStateManager == null) {
      mention.downstream = downstream;
      return;
    }
    mention.jdoStateManager.setObjectField(mention, jdoInheritedFieldCount + 4, mention.downstream, downstream);
  }

  /**
   * Same flag-then-manager pattern as jdoGetactionType, with field number 5.
   */
  private static final String jdoGetdrosophila(ActionMention mention) {
    if (mention.jdoFlags <= 0)
      return mention.drosophila;
    if (mention.jdoStateManager == null)
      return mention.drosophila;
    int i = jdoInheritedFieldCount + 5;
    if (!mention.jdoStateManager.isLoaded(mention, i))
      return mention.jdoStateManager.getStringField(mention, i, mention.drosophila);
    return mention.drosophila;
  }

  private static final void jdoSetdrosophila(ActionMention mention, String drosophila) {
    if (mention.jdoFlags == 0) {
      mention.drosophila = drosophila;
      return;
    }
    if (mention.jdoStateManager == null) {
      mention.drosophila = drosophila;
      return;
    }
    mention.jdoStateManager.setStringField(mention, jdoInheritedFieldCount + 5, mention.drosophila, drosophila);
  }

  /**
   * Same as jdoGetactionType, with field number 6; a manager may supply the boolean.
   */
  private static final boolean jdoGetnegative(ActionMention mention) {
    if (mention.jdoFlags <= 0)
      return mention.negative;
    if (mention.jdoStateManager == null)
      return mention.negative;
    int i = jdoInheritedFieldCount + 6;
    if (!mention.jdoStateManager.isLoaded(mention, i))
      return mention.jdoStateManager.getBooleanField(mention, i, mention.negative);
    return mention.negative;
  }

  private static final void jdoSetnegative(ActionMention mention, boolean negative) {
    if (mention.jdoFlags == 0) {
      mention.negative = negative;
      return;
    }
    if (mention.jdoStateManager == null) {
      mention.negative = negative;
      return;
    }
    mention.jdoStateManager.setBooleanField(mention, jdoInheritedFieldCount + 6, mention.negative, negative);
  }

  /**
   * Same as jdoGetaction, with field number 7.
   */
  private static final TermMention jdoGetupstream(ActionMention mention) {
    if (mention.jdoStateManager == null)
      return mention.upstream;
    int i = jdoInheritedFieldCount + 7;
    if (!mention.jdoStateManager.isLoaded(mention, i))
      return (TermMention)mention.jdoStateManager.getObjectField(mention, i, mention.upstream);
    return mention.upstream;
  }

  private static final void jdoSetupstream(ActionMention mention, TermMention upstream) {
    if (mention.jdoStateManager == null) {
      mention.upstream = upstream;
      return;
    }
    mention.jdoStateManager.setObjectField(mention, jdoInheritedFieldCount + 7, mention.upstream, upstream);
  }
}
