// Stand-in for the host platform's BsiJobLog_aliased: property names of one message a job run wrote, qualified with an optional alias.
package com.drasavo.crm.server.core.common.monitoring;

public class BsiJobLog_aliased {
  public final String ALIAS;
  public final String TABLE;
  public final String key;
  public final String jobKey;
  public final String jobRunKey;
  public final String evtLog;
  public final String severity;
  public final String message;

  public BsiJobLog_aliased() {
    this(null);
  }

  public BsiJobLog_aliased(String alias) {
    String tableSuffix = (alias != null ? " AS " + alias : "");
    String attributePrefix = (alias != null ? alias + "." : "");
    ALIAS = alias;
    TABLE = "BsiJobLog" + tableSuffix;
    key = attributePrefix + "key";
    jobKey = attributePrefix + "jobKey";
    jobRunKey = attributePrefix + "jobRunKey";
    evtLog = attributePrefix + "evtLog";
    severity = attributePrefix + "severity";
    message = attributePrefix + "message";
  }

  @Override
  public String toString() {
    return TABLE;
  }
}
