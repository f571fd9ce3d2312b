/*
 * Alias-qualified property names for BsiXReplacePoBoxStringView queries. Alias "v" yields TABLE
 * "BsiXReplacePoBoxStringView AS v" and key "v.key", while a null alias yields bare names.
 * toString returns TABLE for direct use in query text.
 */
package ch.local.crm.server.persistence.orm;

public class BsiXReplacePoBoxStringView_aliased {
  public final String ALIAS;
  public final String TABLE;
  public final String key;
  public final String postalPoBoxGlobalTextKey;
  public final String postalPoBoxText;

  public BsiXReplacePoBoxStringView_aliased() {
    this((String) null);
  }

  public BsiXReplacePoBoxStringView_aliased(String alias) {
    String tableAliasSuffix = alias != null ? " AS " + alias : "";
    String aliasPrefix = alias != null ? alias + "." : "";
    ALIAS = alias;
    TABLE = "BsiXReplacePoBoxStringView" + tableAliasSuffix;
    key = aliasPrefix + "key";
    postalPoBoxGlobalTextKey = aliasPrefix + "postalPoBoxGlobalTextKey";
    postalPoBoxText = aliasPrefix + "postalPoBoxText";
  }

  @Override
  public java.lang.String toString() {
    return TABLE;
  }
}
