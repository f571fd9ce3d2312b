// Stand-in for the host platform's BsiAddressUsage_: property-name constants of an address usage (an address used for correspondence, invoices, contracts, ...).
package com.drasavo.crm.server.core.address;

public interface BsiAddressUsage_ {
  String TABLE = "BsiAddressUsage";
  String compositeKey = "compositeKey";
  String addressKey = "addressKey";
  String usageUid = "usageUid";
}
