// Stand-in for the host platform's BsiPersonChange_aliased: property names of a change (history entry) of a person: what changed, by whom, when, qualified with an optional alias.
package com.drasavo.crm.server.core.person;

public class BsiPersonChange_aliased {
  public final String ALIAS;
  public final String TABLE;
  public final String key;
  public final String itemKey;
  public final String changeUid;
  public final String changeUserKey;
  public final String evtChange;
  public final String completeFormdata;

  public BsiPersonChange_aliased() {
    this(null);
  }

  public BsiPersonChange_aliased(String alias) {
    String tableSuffix = (alias != null ? " AS " + alias : "");
    String attributePrefix = (alias != null ? alias + "." : "");
    ALIAS = alias;
    TABLE = BsiPersonChange_.TABLE + tableSuffix;
    key = attributePrefix + BsiPersonChange_.key;
    itemKey = attributePrefix + BsiPersonChange_.itemKey;
    changeUid = attributePrefix + BsiPersonChange_.changeUid;
    changeUserKey = attributePrefix + BsiPersonChange_.changeUserKey;
    evtChange = attributePrefix + BsiPersonChange_.evtChange;
    completeFormdata = attributePrefix + BsiPersonChange_.completeFormdata;
  }

  @Override
  public String toString() {
    return TABLE;
  }
}
