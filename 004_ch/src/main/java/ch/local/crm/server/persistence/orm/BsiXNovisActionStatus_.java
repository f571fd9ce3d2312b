/*
 * Property-name constants for BsiXNovisActionStatus, matching the keys its accessors pass to the
 * property store, plus TABLE as the entity name. These let query text name properties without
 * repeated literals.
 */
package ch.local.crm.server.persistence.orm;

public interface BsiXNovisActionStatus_ {

  String TABLE = "BsiXNovisActionStatus";

  public static final String actionNr = "actionNr";
  public static final String errorKey = "errorKey";
  public static final String key = "key";
  public static final String evtStatus = "evtStatus";
  public static final String extActionNr = "extActionNr";
  public static final String extOrderNumber = "extOrderNumber";
  public static final String novisType = "novisType";
  public static final String statusKey = "statusKey";
  public static final String joinListType = "joinListType";

}
