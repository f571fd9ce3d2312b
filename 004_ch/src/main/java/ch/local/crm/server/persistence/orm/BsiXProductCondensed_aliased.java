/*
 * Provides BsiXProductCondensed's property names for query text, each prefixed with an optional
 * alias, and TABLE with an AS clause. The dotted join-key paths keep their inner dot after the
 * prefix is added.
 */
package ch.local.crm.server.persistence.orm;

public class BsiXProductCondensed_aliased {
  final public String
    ALIAS,
    TABLE,
    actDirectoryLocation, /* aliased: actDirectoryLocation */
    actProductSector, /* aliased: actProductSector */
    content, /* aliased: content */
    joinKey, /* aliased: joinKey */
    joinKey_key0, /* aliased: joinKey.key0 */
    joinKey_typeId, /* aliased: joinKey.typeId */
    key /* aliased: key */
    ;
  
  public BsiXProductCondensed_aliased() { this(null); }
  
  public BsiXProductCondensed_aliased(String alias) {
    String as = (alias != null ? " AS " + alias : "");
    String dot = alias != null ? alias + "." : "";
    
    ALIAS = alias;
    TABLE = "BsiXProductCondensed" + as;
    actDirectoryLocation = dot + "actDirectoryLocation";
    actProductSector = dot + "actProductSector";
    content = dot + "content";
    joinKey = dot + "joinKey";
    // For alias "c", this becomes "c.joinKey.key0". A query can then compare that one part of the
    // composite join key.
    joinKey_key0 = dot + "joinKey.key0";
    joinKey_typeId = dot + "joinKey.typeId";
    key = dot + "key";
  }
  
  @Override
  public String toString() {
    return TABLE;
  }
}
