// Stand-in for the host platform's BsiTask_aliased: property names of a task, qualified with an optional alias.
package com.drasavo.crm.server.core.task;

public class BsiTask_aliased {
  public final String ALIAS;
  public final String TABLE;
  public final String key;
  public final String companyKey;
  public final String responsibleUserKey;
  public final String textLob;

  public BsiTask_aliased() {
    this(null);
  }

  public BsiTask_aliased(String alias) {
    String tableSuffix = (alias != null ? " AS " + alias : "");
    String attributePrefix = (alias != null ? alias + "." : "");
    ALIAS = alias;
    TABLE = "BsiTask" + tableSuffix;
    key = attributePrefix + "key";
    companyKey = attributePrefix + "companyKey";
    responsibleUserKey = attributePrefix + "responsibleUserKey";
    textLob = attributePrefix + "textLob";
  }

  @Override
  public String toString() {
    return TABLE;
  }
}
