/*
 * Produces alias-qualified query names for BsiXBackOfficeAssignment. The constructor builds the
 * table expression and prefixes each property path with the alias, once. A null alias gives the
 * same bare strings as BsiXBackOfficeAssignment_.
 */
package ch.local.crm.server.persistence.orm;

public class BsiXBackOfficeAssignment_aliased {
  public final String ALIAS;

  public final String TABLE;

  public final String actionKey;

  public final String caseKey;

  public final String changedByCaseStepKey;

  public final String changedByKey;

  public final String communicationKey;

  public final String createdByCaseStepKey;

  public final String evtChanged;

  public final String evtCreated;

  public final String formData;

  public final String joinKey;

  public final String joinKey_key0;

  public final String joinKey_typeId;

  public final String key;

  public final String taskKey;

  public final String userKey;

  public BsiXBackOfficeAssignment_aliased() {
    this(null);
  }

  public BsiXBackOfficeAssignment_aliased(final String alias) {
    // For alias "b", TABLE is "BsiXBackOfficeAssignment AS b" and joinKey_key0 is
    // "b.joinKey.key0". For null, no suffix or prefix is added.
    final String tableSuffix = (alias != null) ? " AS " + alias : "";
    final String attributePrefix = (alias != null) ? alias + "." : "";

    ALIAS = alias;
    TABLE = "BsiXBackOfficeAssignment" + tableSuffix;

    actionKey = attributePrefix + "actionKey";
    caseKey = attributePrefix + "caseKey";
    changedByCaseStepKey = attributePrefix + "changedByCaseStepKey";
    changedByKey = attributePrefix + "changedByKey";
    communicationKey = attributePrefix + "communicationKey";
    createdByCaseStepKey = attributePrefix + "createdByCaseStepKey";
    evtChanged = attributePrefix + "evtChanged";
    evtCreated = attributePrefix + "evtCreated";
    formData = attributePrefix + "formData";
    joinKey = attributePrefix + "joinKey";
    joinKey_key0 = attributePrefix + "joinKey.key0";
    joinKey_typeId = attributePrefix + "joinKey.typeId";
    key = attributePrefix + "key";
    taskKey = attributePrefix + "taskKey";
    userKey = attributePrefix + "userKey";
  }

  @Override
  public String toString() {
    return TABLE;
  }
}
