/*
 * String constants naming each persistent property of BsiXPrecomputedCustomerData, matching the
 * property strings its accessors pass to getPropertyImpl. TABLE is the entity name for query text.
 */
package ch.local.crm.server.precomputedcustomerdata;

public interface BsiXPrecomputedCustomerData_ {
  // attributes

  public static final String advertisingCustomer = "advertisingCustomer";

  public static final String companyStatus = "companyStatus";

  public static final String defaultAddressCityKey = "defaultAddressCityKey";

  public static final String key = "key";

  public static final String minEndOfOnline = "minEndOfOnline";

  public static final String minEndOfPrint = "minEndOfPrint";

  public static final String sumEndOfOnline = "sumEndOfOnline";

  public static final String sumEndOfPrint = "sumEndOfPrint";

  // simple table name

  public static final String TABLE = "BsiXPrecomputedCustomerData";
}
