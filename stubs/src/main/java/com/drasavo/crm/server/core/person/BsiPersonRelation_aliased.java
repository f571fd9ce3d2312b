// Stand-in for the host platform's BsiPersonRelation_aliased: property names of a person's membership in a relation, qualified with an optional alias.
package com.drasavo.crm.server.core.person;

public class BsiPersonRelation_aliased {
  public final String ALIAS;
  public final String TABLE;
  public final String key;
  public final String relationKey;
  public final String personKey;

  public BsiPersonRelation_aliased(String alias) {
    String prefix = alias != null ? alias + "." : "";
    ALIAS = alias;
    TABLE = "BsiPersonRelation" + (alias != null ? " AS " + alias : "");
    key = prefix + "key";
    relationKey = prefix + "relationKey";
    personKey = prefix + "personKey";
  }

  @Override
  public String toString() {
    return TABLE;
  }
}
