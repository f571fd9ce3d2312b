/*
 * Plain-string names for the BsiXPerformanceMonitor entity and its properties, used when writing
 * query text without an alias.
 */
package ch.local.crm.server.persistence.orm;

public interface BsiXPerformanceMonitor_ {
  String TABLE = "BsiXPerformanceMonitor";
  String evtClient = "evtClient";
  String evtServer = "evtServer";
  String host = "host";
  String key = "key";
  String lastServiceCalls = "lastServiceCalls";
  String networkLatency = "networkLatency";
  String serverExecutionTime = "serverExecutionTime";
  String username = "username";
}
