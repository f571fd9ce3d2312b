/*
 * Holds constant names for the BsiXBackOfficeAssignment entity and its properties, for building
 * queries without an alias. Each value equals the property name passed to getPropertyImpl in the
 * entity.
 */
package ch.local.crm.server.persistence.orm;

public interface BsiXBackOfficeAssignment_ {
  public static final String TABLE = "BsiXBackOfficeAssignment";

  public static final String actionKey = "actionKey";

  public static final String caseKey = "caseKey";

  public static final String changedByCaseStepKey = "changedByCaseStepKey";

  public static final String changedByKey = "changedByKey";

  public static final String communicationKey = "communicationKey";

  public static final String createdByCaseStepKey = "createdByCaseStepKey";

  public static final String evtChanged = "evtChanged";

  public static final String evtCreated = "evtCreated";

  public static final String formData = "formData";

  public static final String joinKey = "joinKey";

  /**
   * Dotted paths address the key0 and typeId components of the two-column joinKey.
   */
  public static final String joinKey_key0 = "joinKey.key0";

  public static final String joinKey_typeId = "joinKey.typeId";

  public static final String key = "key";

  public static final String taskKey = "taskKey";

  public static final String userKey = "userKey";
}
