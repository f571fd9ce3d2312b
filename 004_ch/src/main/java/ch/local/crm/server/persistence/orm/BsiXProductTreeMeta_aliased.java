/*
 * Provides BsiXProductTreeMeta's property names for query text, each prefixed with an optional
 * alias, and TABLE with a matching AS clause that toString returns.
 */
package ch.local.crm.server.persistence.orm;

public class BsiXProductTreeMeta_aliased {
  final public String
    ALIAS,
    TABLE,
    key, /* aliased: key */
    leaf, /* aliased: leaf */
    productLevel, /* aliased: productLevel */
    rootProductKey, /* aliased: rootProductKey */
    sortOrder /* aliased: sortOrder */
    ;
  
  public BsiXProductTreeMeta_aliased() { this(null); }
  
  public BsiXProductTreeMeta_aliased(String alias) {
    // For alias "m", TABLE becomes "BsiXProductTreeMeta AS m" and leaf becomes "m.leaf". A null
    // alias adds no prefix.
    String as = (alias != null ? " AS " + alias : "");
    String dot = alias != null ? alias + "." : "";
    
    ALIAS = alias;
    TABLE = "BsiXProductTreeMeta" + as;
    key = dot + "key";
    leaf = dot + "leaf";
    productLevel = dot + "productLevel";
    rootProductKey = dot + "rootProductKey";
    sortOrder = dot + "sortOrder";
  }
  
  @Override
  public String toString() {
    return TABLE;
  }
}
