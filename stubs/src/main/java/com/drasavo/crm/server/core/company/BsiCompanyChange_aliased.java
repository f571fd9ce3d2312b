// Stand-in for the host platform's BsiCompanyChange_aliased: property names of a change (history entry) of a company: what changed, by whom, when, qualified with an optional alias.
package com.drasavo.crm.server.core.company;

public class BsiCompanyChange_aliased {
  public final String ALIAS;
  public final String TABLE;
  public final String key;
  public final String itemKey;
  public final String changeUid;
  public final String changeUserKey;
  public final String evtChange;
  public final String completeFormdata;

  public BsiCompanyChange_aliased() {
    this(null);
  }

  public BsiCompanyChange_aliased(String alias) {
    String tableSuffix = (alias != null ? " AS " + alias : "");
    String attributePrefix = (alias != null ? alias + "." : "");
    ALIAS = alias;
    TABLE = BsiCompanyChange_.TABLE + tableSuffix;
    key = attributePrefix + BsiCompanyChange_.key;
    itemKey = attributePrefix + BsiCompanyChange_.itemKey;
    changeUid = attributePrefix + BsiCompanyChange_.changeUid;
    changeUserKey = attributePrefix + BsiCompanyChange_.changeUserKey;
    evtChange = attributePrefix + BsiCompanyChange_.evtChange;
    completeFormdata = attributePrefix + BsiCompanyChange_.completeFormdata;
  }

  @Override
  public String toString() {
    return TABLE;
  }
}
