// Stand-in for the host platform's BsiUcEmailRule_aliased: property names of the settings of an e-mail rule code, qualified with an optional alias.
package com.drasavo.crm.server.core.emailimport;

public class BsiUcEmailRule_aliased {
  public final String ALIAS;
  public final String TABLE;
  public final String key;
  public final String stopRunning;
  public final String conditionFormData;
  public final String joinUc;

  public BsiUcEmailRule_aliased() {
    this(null);
  }

  public BsiUcEmailRule_aliased(String alias) {
    String tableSuffix = (alias != null ? " AS " + alias : "");
    String attributePrefix = (alias != null ? alias + "." : "");
    ALIAS = alias;
    TABLE = BsiUcEmailRule_.TABLE + tableSuffix;
    key = attributePrefix + BsiUcEmailRule_.key;
    stopRunning = attributePrefix + BsiUcEmailRule_.stopRunning;
    conditionFormData = attributePrefix + BsiUcEmailRule_.conditionFormData;
    joinUc = attributePrefix + BsiUcEmailRule_.joinUc;
  }

  @Override
  public String toString() {
    return TABLE;
  }
}
