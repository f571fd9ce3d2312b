/*
 * Holds the entity name and the property names of BsiXCustomerChurning as constants, matching its
 * property keys.
 */
package ch.local.crm.server.persistence.orm;

public interface BsiXCustomerChurning_ {

  public static final String TABLE = "BsiXCustomerChurning";
  public static final String extCustomerTypeId = "extCustomerTypeId";
  public static final String key = "key";
  public static final String legalEntityKey = "legalEntityKey";

}
