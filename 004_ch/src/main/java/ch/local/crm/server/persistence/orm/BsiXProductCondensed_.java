/*
 * Constant names for BsiXProductCondensed's properties, including dotted paths into the join key's
 * typeId and key0 parts.
 */
package ch.local.crm.server.persistence.orm;

public interface BsiXProductCondensed_ {
  String TABLE = "BsiXProductCondensed";
  String actDirectoryLocation = "actDirectoryLocation";
  String actProductSector = "actProductSector";
  String content = "content";
  String joinKey = "joinKey";
  String joinKey_key0 = "joinKey.key0";
  String joinKey_typeId = "joinKey.typeId";
  String key = "key";
}
