/*
 * String constants naming the persistent properties of the precomputed customer data list entity,
 * referenced for example by its meta finder. TABLE holds the entity name used in queries.
 */
package ch.local.crm.server.precomputedcustomerdata;

public interface BsiXPrecomputedCustomerDataList_ {
  // attributes

  public static final String attributeUid = "attributeUid";

  public static final String attributeValueKey = "attributeValueKey";

  public static final String compositeKey = "compositeKey";

  public static final String itemKey = "itemKey";

  public static final String versionId = "versionId";

  public static final String joinItem = "joinItem";

  // simple table name

  public static final String TABLE = "BsiXPrecomputedCustomerDataList";
}
