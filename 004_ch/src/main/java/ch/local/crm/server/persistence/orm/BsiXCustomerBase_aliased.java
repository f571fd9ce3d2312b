/*
 * Builds alias-qualified names for BsiXCustomerBase from BsiXCustomerBase_. With alias "cb", TABLE
 * is "BsiXCustomerBase AS cb" and numberOfCustomers is "cb.numberOfCustomers". A null alias, as
 * from the no-argument constructor, leaves every name bare, and toString returns TABLE.
 */
package ch.local.crm.server.persistence.orm;

public class BsiXCustomerBase_aliased {

  public final String ALIAS;

  public final String TABLE;

  public final String active;
  public final String directorUserKey;
  public final String key;
  public final String leaderUserKey;
  public final String numberOfCustomers;
  public final String numberOfCustomersWithAdProducts;

  public BsiXCustomerBase_aliased() {
    this(null);
  }

  public BsiXCustomerBase_aliased(String aliasName) {
    String aliasPart = aliasName != null ? " AS " + aliasName : "";
    String aliasVar = aliasName != null ? aliasName + "." : "";
    this.ALIAS = aliasName;
    this.TABLE = BsiXCustomerBase_.TABLE + aliasPart;
    this.active = aliasVar + BsiXCustomerBase_.active;
    this.directorUserKey = aliasVar + BsiXCustomerBase_.directorUserKey;
    this.key = aliasVar + BsiXCustomerBase_.key;
    this.leaderUserKey = aliasVar + BsiXCustomerBase_.leaderUserKey;
    this.numberOfCustomers = aliasVar + BsiXCustomerBase_.numberOfCustomers;
    this.numberOfCustomersWithAdProducts = aliasVar + BsiXCustomerBase_.numberOfCustomersWithAdProducts;
  }

  @Override
  public String toString() {
    return TABLE;
  }

}
