// Stand-in for the host platform's BsiUcTemplate_aliased: property names of a document template (a code of the template code type) with its settings, qualified with an optional alias.
package com.drasavo.crm.server.core.configuration.code;

public class BsiUcTemplate_aliased {
  public final String ALIAS;
  public final String TABLE;
  public final String key;

  public BsiUcTemplate_aliased() {
    this(null);
  }

  public BsiUcTemplate_aliased(String alias) {
    String tableSuffix = (alias != null ? " AS " + alias : "");
    String attributePrefix = (alias != null ? alias + "." : "");
    ALIAS = alias;
    TABLE = "BsiUcTemplate" + tableSuffix;
    key = attributePrefix + "key";
  }

  @Override
  public String toString() {
    return TABLE;
  }
}
