// Stand-in for the host platform's BsiJobLog_: property-name constants of one message a job run wrote.
package com.drasavo.crm.server.core.common.monitoring;

public interface BsiJobLog_ {
  String TABLE = "BsiJobLog";
  String key = "key";
  String jobKey = "jobKey";
  String jobRunKey = "jobRunKey";
  String evtLog = "evtLog";
  String severity = "severity";
  String message = "message";
}
