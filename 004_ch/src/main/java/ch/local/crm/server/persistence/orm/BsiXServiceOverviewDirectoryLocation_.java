/*
 * Entity name and property names of BsiXServiceOverviewDirectoryLocation, used in query strings.
 */
package ch.local.crm.server.persistence.orm;

public interface BsiXServiceOverviewDirectoryLocation_ {
  
  String TABLE = "BsiXServiceOverviewDirectoryLocation";

  String directoryLocationUid = "directoryLocationUid";

  String key = "key";
}
