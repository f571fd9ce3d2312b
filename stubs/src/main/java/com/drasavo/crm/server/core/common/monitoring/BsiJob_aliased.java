// Stand-in for the host platform's BsiJob_aliased: property names of a scheduled job with its state and run times, qualified with an optional alias.
package com.drasavo.crm.server.core.common.monitoring;

public class BsiJob_aliased {
  public final String ALIAS;
  public final String TABLE;
  public final String key;
  public final String name;
  public final String jobStatusUid;
  public final String evtLastRun;
  public final String evtNextRun;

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
  }

  @Override
  public String toString() {
    return TABLE;
  }
}
