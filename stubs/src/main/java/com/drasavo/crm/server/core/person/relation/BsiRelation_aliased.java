// Stand-in for the host platform's BsiRelation_aliased: property names of a relation between persons, qualified with an optional alias.
package com.drasavo.crm.server.core.person.relation;

public class BsiRelation_aliased {
  public final String ALIAS;
  public final String TABLE;
  public final String key;

  public BsiRelation_aliased(String alias) {
    ALIAS = alias;
    TABLE = "BsiRelation" + (alias != null ? " AS " + alias : "");
    key = (alias != null ? alias + "." : "") + "key";
  }

  @Override
  public String toString() {
    return TABLE;
  }
}
