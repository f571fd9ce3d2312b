// Stand-in for the host platform's BsiUcProcess_aliased: property names of a process definition code, qualified with an optional alias.
package com.drasavo.crm.server.core.process;

public class BsiUcProcess_aliased {
  public final String ALIAS;
  public final String TABLE;
  public final String active;
  public final String primaryProcessId;
  public final String key;

  public BsiUcProcess_aliased() {
    this(null);
  }

  public BsiUcProcess_aliased(String alias) {
    String tableSuffix = (alias != null ? " AS " + alias : "");
    String attributePrefix = (alias != null ? alias + "." : "");
    ALIAS = alias;
    TABLE = "BsiUcProcess" + tableSuffix;
    active = attributePrefix + "active";
    primaryProcessId = attributePrefix + "primaryProcessId";
    key = attributePrefix + "key";
  }

  @Override
  public String toString() {
    return TABLE;
  }
}
