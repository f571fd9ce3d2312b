// Stand-in for the host platform's BsiCaseFrame_aliased: property names of a case frame (the frame of the cases of one customer contact), qualified with an optional alias.
package com.drasavo.crm.server.core.processframe;

public class BsiCaseFrame_aliased {
  public final String ALIAS;
  public final String TABLE;
  public final String key;
  public final String partitionUid;
  public final String evtCreate;
  public final String identified;
  public final String identifiedPersonKey;

  public BsiCaseFrame_aliased() {
    this(null);
  }

  public BsiCaseFrame_aliased(String alias) {
    String tableSuffix = (alias != null ? " AS " + alias : "");
    String attributePrefix = (alias != null ? alias + "." : "");
    ALIAS = alias;
    TABLE = "BsiCaseFrame" + tableSuffix;
    key = attributePrefix + "key";
    partitionUid = attributePrefix + "partitionUid";
    evtCreate = attributePrefix + "evtCreate";
    identified = attributePrefix + "identified";
    identifiedPersonKey = attributePrefix + "identifiedPersonKey";
  }

  @Override
  public String toString() {
    return TABLE;
  }
}
