/*
 * Builds alias-qualified names for BsiXUcPrecomputedCustomerDataColumn. Each field is the matching
 * constant from BsiXUcPrecomputedCustomerDataColumn_ with the alias and a dot in front, and TABLE
 * is the entity name followed by an AS clause. All fields are fixed in the constructor.
 */
package ch.local.crm.server.precomputedcustomerdata;

public class BsiXUcPrecomputedCustomerDataColumn_aliased {

  public final String ALIAS;

  public final String TABLE;

  /**
   * column-name: COLUMN_FORM_DATA
   */
  public final String columnFormData;

  /**
   * column-name: PRECOMP_CUST_DATA_COL_UID
   */
  public final String key;

  /**
   * column-name: LAST_DURATION
   */
  public final String lastDuration;

  /**
   * column-name: EVT_LAST_UPDATE
   */
  public final String lastUpdate;

  /**
   * column-name: PATH
   */
  public final String path;

  /**
   * column-name: STATUS_UID
   */
  public final String statusUid;

  public final String joinUc;

  /**
   * With no alias, every field equals its plain constant and TABLE has no AS clause.
   */
  public BsiXUcPrecomputedCustomerDataColumn_aliased() {
    this(null);
  }

  /**
   * Example: with alias "c", TABLE becomes "BsiXUcPrecomputedCustomerDataColumn AS c" and key
   * becomes "c.key"; with null, both the AS clause and the prefix are left out.
   */
  public BsiXUcPrecomputedCustomerDataColumn_aliased(String alias) {
    String aliasedTable = alias != null ? " AS " + alias : "";
    String aliasPrefix = alias != null ? (alias + ".") : "";

    ALIAS = alias;
    TABLE = BsiXUcPrecomputedCustomerDataColumn_.TABLE + aliasedTable;
    columnFormData = aliasPrefix + BsiXUcPrecomputedCustomerDataColumn_.columnFormData;
    key = aliasPrefix + BsiXUcPrecomputedCustomerDataColumn_.key;
    lastDuration = aliasPrefix + BsiXUcPrecomputedCustomerDataColumn_.lastDuration;
    lastUpdate = aliasPrefix + BsiXUcPrecomputedCustomerDataColumn_.lastUpdate;
    path = aliasPrefix + BsiXUcPrecomputedCustomerDataColumn_.path;
    statusUid = aliasPrefix + BsiXUcPrecomputedCustomerDataColumn_.statusUid;
    joinUc = aliasPrefix + BsiXUcPrecomputedCustomerDataColumn_.joinUc;
  }

  /**
   * Returns TABLE, including any alias clause, so an instance can be concatenated straight into
   * query text.
   */
  @Override
  public String toString() {
    return TABLE;
  }

}
