/*
 * Holds the entity's table name and property names, which serve as property keys in the accessors
 * and as names in query building.
 */
package ch.local.crm.server.mview;

public interface BsiXMaterializedView_ {

  String TABLE = "BsiXMaterializedView";
  String key = "key";
  String active = "active";
  String atomic = "atomic";
  String builtIn = "builtIn";
  String evtRun = "evtRun";
  String materializedViewName = "materializedViewName";
  String seriesPatternKey = "seriesPatternKey";
}
