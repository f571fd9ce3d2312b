// Stand-in for the host platform's BsiItemSummary_: property-name constants of an item summary (a configured summary of an item type: which search form data selects the items, active, partition, order).
package com.drasavo.crm.server.core.itemsummary;

public interface BsiItemSummary_ {
  String TABLE = "BsiItemSummary";
  String key = "key";
  String name = "name";
  String itemKeyDescriptor = "itemKeyDescriptor";
  String active = "active";
  String partitionUid = "partitionUid";
  String sortcode = "sortcode";
  String searchFormData = "searchFormData";
  String descriptor = "descriptor";
}
