// Stand-in for the host platform's BsiCompanyChange_: property-name constants of a change (history entry) of a company: what changed, by whom, when.
package com.drasavo.crm.server.core.company;

public interface BsiCompanyChange_ {
  String TABLE = "BsiCompanyChange";
  String key = "key";
  String itemKey = "itemKey";
  String changeUid = "changeUid";
  String changeUserKey = "changeUserKey";
  String evtChange = "evtChange";
  String completeFormdata = "completeFormdata";
}
