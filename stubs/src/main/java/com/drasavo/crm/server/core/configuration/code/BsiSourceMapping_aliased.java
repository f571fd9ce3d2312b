// Stand-in for the host platform's BsiSourceMapping_aliased: property names of a mapping of an external number (of a source system) to an attribute value, qualified with an optional alias.
package com.drasavo.crm.server.core.configuration.code;

public class BsiSourceMapping_aliased {
  public final String ALIAS;
  public final String TABLE;
  public final String key;
  public final String systemUid;
  public final String attributeMappingKey;
  public final String extNo;
  public final String attributeValueKey;

  public BsiSourceMapping_aliased() {
    this(null);
  }

  public BsiSourceMapping_aliased(String alias) {
    String tableSuffix = (alias != null ? " AS " + alias : "");
    String attributePrefix = (alias != null ? alias + "." : "");
    ALIAS = alias;
    TABLE = "BsiSourceMapping" + tableSuffix;
    key = attributePrefix + "key";
    systemUid = attributePrefix + "systemUid";
    attributeMappingKey = attributePrefix + "attributeMappingKey";
    extNo = attributePrefix + "extNo";
    attributeValueKey = attributePrefix + "attributeValueKey";
  }

  @Override
  public String toString() {
    return TABLE;
  }
}
