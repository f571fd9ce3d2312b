/*
 * Holds the property names that BsiXUcPrecomputedCustomerDataColumn passes to
 * getPropertyImpl/setPropertyImpl, each documented with its database column.
 */
package ch.local.crm.server.precomputedcustomerdata;

public interface BsiXUcPrecomputedCustomerDataColumn_ {

  /**
   * The entity name, not the database table name.
   */
  String TABLE = "BsiXUcPrecomputedCustomerDataColumn";

  /**
   * column-name: COLUMN_FORM_DATA
   */
  String columnFormData = "columnFormData";

  /**
   * column-name: PRECOMP_CUST_DATA_COL_UID
   */
  String key = "key";

  /**
   * column-name: LAST_DURATION
   */
  String lastDuration = "lastDuration";

  /**
   * column-name: EVT_LAST_UPDATE
   */
  String lastUpdate = "lastUpdate";

  /**
   * column-name: PATH
   */
  String path = "path";

  /**
   * column-name: STATUS_UID
   */
  String statusUid = "statusUid";

  /**
   * No column of its own; it names the many-to-one join to the use case.
   */
  String joinUc = "joinUc";
}
