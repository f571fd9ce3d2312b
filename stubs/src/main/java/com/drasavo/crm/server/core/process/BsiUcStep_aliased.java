// Stand-in for the host platform's BsiUcStep_aliased: property names of a process step (BsiUcStep), qualified with an optional alias.
package com.drasavo.crm.server.core.process;

public class BsiUcStep_aliased {
  public final String ALIAS;
  public final String TABLE;
  public final String key;
  public final String joinUcStepLanguages;

  public BsiUcStep_aliased() {
    this(null);
  }

  public BsiUcStep_aliased(String alias) {
    String attributePrefix = (alias != null ? alias + "." : "");
    ALIAS = alias;
    TABLE = "BsiUcStep" + (alias != null ? " AS " + alias : "");
    key = attributePrefix + "key";
    joinUcStepLanguages = attributePrefix + "ucStepLanguages";
  }

  @Override
  public String toString() {
    return TABLE;
  }
}
