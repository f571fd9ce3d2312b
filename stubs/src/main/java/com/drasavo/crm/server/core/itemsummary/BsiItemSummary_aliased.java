// Stand-in for the host platform's BsiItemSummary_aliased: property names of an item summary (a configured summary of an item type: which search form data selects the items, active, partition, order), qualified with an optional alias.
package com.drasavo.crm.server.core.itemsummary;

public class BsiItemSummary_aliased {
  public final String ALIAS;
  public final String TABLE;
  public final String key;
  public final String name;
  public final String itemKeyDescriptor;
  public final String active;
  public final String partitionUid;
  public final String sortcode;
  public final String searchFormData;
  public final String descriptor;

  public BsiItemSummary_aliased() {
    this(null);
  }

  public BsiItemSummary_aliased(String alias) {
    String tableSuffix = (alias != null ? " AS " + alias : "");
    String attributePrefix = (alias != null ? alias + "." : "");
    ALIAS = alias;
    TABLE = "BsiItemSummary" + tableSuffix;
    key = attributePrefix + "key";
    name = attributePrefix + "name";
    itemKeyDescriptor = attributePrefix + "itemKeyDescriptor";
    active = attributePrefix + "active";
    partitionUid = attributePrefix + "partitionUid";
    sortcode = attributePrefix + "sortcode";
    searchFormData = attributePrefix + "searchFormData";
    descriptor = attributePrefix + "descriptor";
  }

  @Override
  public String toString() {
    return TABLE;
  }
}
