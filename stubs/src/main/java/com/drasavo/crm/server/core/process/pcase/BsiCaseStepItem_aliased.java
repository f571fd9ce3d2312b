// Stand-in for the host platform's BsiCaseStepItem_aliased: property names of an item (company, invoice, complaint, ...) a case step is about, qualified with an optional alias.
package com.drasavo.crm.server.core.process.pcase;

public class BsiCaseStepItem_aliased {
  public final String ALIAS;
  public final String TABLE;
  public final String caseStepKey;
  public final String itemKey_typeId;
  public final String itemKey_key0;

  public BsiCaseStepItem_aliased() {
    this(null);
  }

  public BsiCaseStepItem_aliased(String alias) {
    String tableSuffix = (alias != null ? " AS " + alias : "");
    String attributePrefix = (alias != null ? alias + "." : "");
    ALIAS = alias;
    TABLE = "BsiCaseStepItem" + tableSuffix;
    caseStepKey = attributePrefix + "caseStepKey";
    itemKey_typeId = attributePrefix + "itemKey.typeId";
    itemKey_key0 = attributePrefix + "itemKey.key0";
  }

  @Override
  public String toString() {
    return TABLE;
  }
}
