// Stand-in for the host platform's BsiAction_: property-name constants of a marketing action.
package com.drasavo.crm.server.core.marketing.action;

public interface BsiAction_ {
  String TABLE = "BsiAction";
  String key = "key";
  String displayName = "displayName";
  String campaignKey = "campaignKey";
  String statusUid = "statusUid";
  String targetGroupTypeUid = "targetGroupTypeUid";
  String evtStart = "evtStart";
  String evtEnd = "evtEnd";
}
