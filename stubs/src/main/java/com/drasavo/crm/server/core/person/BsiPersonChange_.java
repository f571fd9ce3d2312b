// Stand-in for the host platform's BsiPersonChange_: property-name constants of a change (history entry) of a person: what changed, by whom, when.
package com.drasavo.crm.server.core.person;

public interface BsiPersonChange_ {
  String TABLE = "BsiPersonChange";
  String key = "key";
  String itemKey = "itemKey";
  String changeUid = "changeUid";
  String changeUserKey = "changeUserKey";
  String evtChange = "evtChange";
  String completeFormdata = "completeFormdata";
}
