/*
 * Constant names for BsiXProductTreeMeta's entity and properties, for use in query text.
 */
package ch.local.crm.server.persistence.orm;

public interface BsiXProductTreeMeta_ {
  String TABLE = "BsiXProductTreeMeta";
  String key = "key";
  String leaf = "leaf";
  String productLevel = "productLevel";
  String rootProductKey = "rootProductKey";
  String sortOrder = "sortOrder";
}
