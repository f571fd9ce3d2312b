// Stand-in for the host platform's BsiUcAttribute_aliased: property names of an attribute definition, qualified with an optional alias.
package com.drasavo.crm.server.core.configuration.code;

public class BsiUcAttribute_aliased {
  public final String ALIAS;
  public final String TABLE;
  public final String key;
  public final String attributeNameSql;
  public final String attributeMappingKey;
  public final String editable;
  public final String mandatory;
  public final String spellCheckEnabled;
  public final String uniqueValue;
  public final String gridH;
  public final String gridW;

  public BsiUcAttribute_aliased(String alias) {
    String tableSuffix = (alias != null ? " AS " + alias : "");
    String attributePrefix = (alias != null ? alias + "." : "");
    ALIAS = alias;
    TABLE = "BsiUcAttribute" + tableSuffix;
    key = attributePrefix + "key";
    attributeNameSql = attributePrefix + "attributeNameSql";
    attributeMappingKey = attributePrefix + "attributeMappingKey";
    editable = attributePrefix + "editable";
    mandatory = attributePrefix + "mandatory";
    spellCheckEnabled = attributePrefix + "spellCheckEnabled";
    uniqueValue = attributePrefix + "uniqueValue";
    gridH = attributePrefix + "gridH";
    gridW = attributePrefix + "gridW";
  }

  @Override
  public String toString() {
    return TABLE;
  }
}
