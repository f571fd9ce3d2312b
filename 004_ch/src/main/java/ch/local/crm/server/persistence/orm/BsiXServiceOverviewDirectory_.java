/*
 * Entity name and property names of BsiXServiceOverviewDirectory, used in query strings.
 */
package ch.local.crm.server.persistence.orm;

public interface BsiXServiceOverviewDirectory_ {
  
  String TABLE = "BsiXServiceOverviewDirectory";

  String directoryUid = "directoryUid";

  String key = "key";
}
