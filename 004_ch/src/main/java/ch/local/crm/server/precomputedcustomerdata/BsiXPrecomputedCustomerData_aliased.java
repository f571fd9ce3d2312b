/*
 * Alias-aware name holder for the precomputed customer data entity, giving each property name
 * either bare or prefixed with a query alias. The no-argument constructor passes a null alias,
 * which yields bare names.
 */
package ch.local.crm.server.precomputedcustomerdata;

public class BsiXPrecomputedCustomerData_aliased {
  // table name

  public final String ALIAS;

  public final String TABLE;

  // attributes column names

  public final String advertisingCustomer;

  public final String companyStatus;

  public final String defaultAddressCityKey;

  public final String key;

  public final String minEndOfOnline;

  public final String minEndOfPrint;

  public final String sumEndOfOnline;

  public final String sumEndOfPrint;

  public BsiXPrecomputedCustomerData_aliased() {
    this((String) null);
  }

  public BsiXPrecomputedCustomerData_aliased(String alias) {
    // With alias "p", TABLE becomes "BsiXPrecomputedCustomerData AS p" and sumEndOfPrint becomes
    // "p.sumEndOfPrint". Without an alias no " AS " clause is added.
    final String tableAlias = alias != null ? " AS " + alias : "";
    final String columnAlias = alias != null ? alias + "." : "";

    this.ALIAS = alias;
    this.TABLE = "BsiXPrecomputedCustomerData" + tableAlias;

    this.advertisingCustomer = columnAlias+"advertisingCustomer";

    this.companyStatus = columnAlias+"companyStatus";

    this.defaultAddressCityKey = columnAlias+"defaultAddressCityKey";

    this.key = columnAlias+"key";

    this.minEndOfOnline = columnAlias+"minEndOfOnline";

    this.minEndOfPrint = columnAlias+"minEndOfPrint";

    this.sumEndOfOnline = columnAlias+"sumEndOfOnline";

    this.sumEndOfPrint = columnAlias+"sumEndOfPrint";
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
