/*
 * Holds the entity name and every property name of BsiXUcNogaCode as string constants, so that
 * queries and the aliased variant can refer to them without spelling out the names.
 */
package ch.local.crm.server.configuration.code;

public interface BsiXUcNogaCode_ {

  String TABLE = "BsiXUcNogaCode";
  String evtLastModified = "evtLastModified";
  String evtValidFrom = "evtValidFrom";
  String evtValidTo = "evtValidTo";
  String key = "key";
  String lastModifiedByUserNr = "lastModifiedByUserNr";
  String nogaCode = "nogaCode";
  String superSectorUid = "superSectorUid";
  String versionId = "versionId";
  String joinUc = "joinUc";
}
