// Stand-in for the host platform's BsiEmployee_aliased: property paths of BsiEmployee under an alias.
package com.drasavo.crm.server.core.employee;

public class BsiEmployee_aliased {
  public final String ALIAS;
  public final String TABLE;
  public final String key;
  public final String active;
  public final String evtStart;
  public final String evtEnd;

  public BsiEmployee_aliased(String alias) {
    String attributePrefix = (alias != null ? alias + "." : "");
    ALIAS = alias;
    TABLE = "BsiEmployee" + (alias != null ? " AS " + alias : "");
    key = attributePrefix + "key";
    active = attributePrefix + "active";
    evtStart = attributePrefix + "evtStart";
    evtEnd = attributePrefix + "evtEnd";
  }

  @Override
  public String toString() {
    return TABLE;
  }
}
