/*
 * Holds the entity name and the mapped property paths as string constants, so query strings can
 * name BsiXNovisMonitoring's properties without repeating literals.
 */
package ch.local.crm.server.persistence.orm;

public interface BsiXNovisMonitoring_
{
  /**
   * TABLE is the entity name used in queries, not the view name BSI_X_NOVIS_MONITORING.
   */
  static final String TABLE = "BsiXNovisMonitoring";
  static final String customerKey = "customerKey";
  /**
   * Dotted paths reach the typeId and key0 parts of the two-column customer key.
   */
  static final String customerKey_key0 = "customerKey.key0";
  static final String customerKey_typeId = "customerKey.typeId";
  static final String customerNo = "customerNo";
  static final String entityNameUid = "entityNameUid";
  static final String entityValue = "entityValue";
  static final String errorKey = "errorKey";
  static final String errorMessageUid = "errorMessageUid";
  static final String evtCreate = "evtCreate";
  static final String evtStatus = "evtStatus";
  static final String key = "key";
  static final String measureUid = "measureUid";
  static final String message = "message";
  static final String novisId = "novisId";
  static final String novisNameUid = "novisNameUid";
  static final String statusKey = "statusKey";
  static final String statusUid = "statusUid";
  static final String userKey = "userKey";
  static final String username = "username";
}
