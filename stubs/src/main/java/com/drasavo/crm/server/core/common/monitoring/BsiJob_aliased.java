// Stand-in for the host platform's BsiJob_aliased: property names of a scheduled job with its state, run times and the item it belongs to, qualified with an optional alias.
package com.drasavo.crm.server.core.common.monitoring;

public class BsiJob_aliased {
  public final String ALIAS;
  public final String TABLE;
  public final String key;
  public final String name;
  public final String jobStatusUid;
  public final String evtLastRun;
  public final String evtNextRun;
  public final String itemKey;
  public final String itemKey_typeId;
  public final String itemKey_key0;
  public final String seriesPatternKey;
  public final String jobTypeUid;

  public BsiJob_aliased() {
    this(null);
  }

  public BsiJob_aliased(String alias) {
    String tableSuffix = (alias != null ? " AS " + alias : "");
    String attributePrefix = (alias != null ? alias + "." : "");
    ALIAS = alias;
    TABLE = "BsiJob" + tableSuffix;
    key = attributePrefix + "key";
    name = attributePrefix + "name";
    jobStatusUid = attributePrefix + "jobStatusUid";
    evtLastRun = attributePrefix + "evtLastRun";
    evtNextRun = attributePrefix + "evtNextRun";
    itemKey = attributePrefix + "itemKey";
    itemKey_typeId = attributePrefix + "itemKey.typeId";
    itemKey_key0 = attributePrefix + "itemKey.key0";
    seriesPatternKey = attributePrefix + "seriesPatternKey";
    jobTypeUid = attributePrefix + "jobTypeUid";
  }

  @Override
  public String toString() {
    return TABLE;
  }
}
