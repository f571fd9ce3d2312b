/*
 * Alias-aware name holder for the list entity, letting query text use either bare or
 * alias-qualified property names. Each instance fixes its alias once, in final fields.
 */
package ch.local.crm.server.precomputedcustomerdata;

public class BsiXPrecomputedCustomerDataList_aliased {
  // table name

  public final String ALIAS;

  public final String TABLE;

  // attributes column names

  public final String attributeUid;

  public final String attributeValueKey;

  public final String compositeKey;

  public final String itemKey;

  public final String versionId;

  public final String joinItem;

  public BsiXPrecomputedCustomerDataList_aliased() {
    this((String) null);
  }

  public BsiXPrecomputedCustomerDataList_aliased(String alias) {
    // Both prefixes are empty for a null alias. With alias "l", TABLE becomes
    // "BsiXPrecomputedCustomerDataList AS l" and itemKey becomes "l.itemKey".
    final String tableAlias = alias != null ? " AS " + alias : "";
    final String columnAlias = alias != null ? alias + "." : "";

    this.ALIAS = alias;
    this.TABLE = "BsiXPrecomputedCustomerDataList" + tableAlias;

    this.attributeUid = columnAlias+"attributeUid";

    this.attributeValueKey = columnAlias+"attributeValueKey";

    this.compositeKey = columnAlias+"compositeKey";

    this.itemKey = columnAlias+"itemKey";

    this.versionId = columnAlias+"versionId";

    this.joinItem = columnAlias+"joinItem";
  }

  /**
   * Returns TABLE, so an instance concatenated into query text yields the entity name with its
   * alias clause.
   */
  @Override
  public String toString() {
    return this.TABLE;
  }
}
