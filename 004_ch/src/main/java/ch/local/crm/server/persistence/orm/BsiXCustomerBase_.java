/*
 * Holds the entity name and property names of BsiXCustomerBase as constants, matching its property
 * keys. BsiXCustomerBase_aliased prefixes these constants with an alias.
 */
package ch.local.crm.server.persistence.orm;

public interface BsiXCustomerBase_ {

  public static final String TABLE = "BsiXCustomerBase";
  public static final String active = "active";
  public static final String directorUserKey = "directorUserKey";
  public static final String key = "key";
  public static final String leaderUserKey = "leaderUserKey";
  public static final String numberOfCustomers = "numberOfCustomers";
  public static final String numberOfCustomersWithAdProducts = "numberOfCustomersWithAdProducts";

}
