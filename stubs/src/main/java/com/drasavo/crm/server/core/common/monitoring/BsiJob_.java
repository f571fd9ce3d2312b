// Stand-in for the host platform's BsiJob_: property-name constants of a scheduled job with its state and run times.
package com.drasavo.crm.server.core.common.monitoring;

public interface BsiJob_ {
  String TABLE = "BsiJob";
  String key = "key";
  String name = "name";
  String jobStatusUid = "jobStatusUid";
  String evtLastRun = "evtLastRun";
  String evtNextRun = "evtNextRun";
  String itemKey = "itemKey";
  String itemKey_typeId = "itemKey.typeId";
  String itemKey_key0 = "itemKey.key0";
  String seriesPatternKey = "seriesPatternKey";
  String jobTypeUid = "jobTypeUid";
}
