// Stand-in for the host platform's BsiUcPartition_aliased: property names of the state of a code in one partition, qualified with an optional alias.
package com.drasavo.crm.server.core.configuration.code;

public class BsiUcPartition_aliased {
  public final String ALIAS;
  public final String TABLE;
  public final String ucUid;
  public final String partitionUid;
  public final String active;

  public BsiUcPartition_aliased(String alias) {
    String attributePrefix = (alias != null ? alias + "." : "");
    ALIAS = alias;
    TABLE = "BsiUcPartition" + (alias != null ? " AS " + alias : "");
    ucUid = attributePrefix + "ucUid";
    partitionUid = attributePrefix + "partitionUid";
    active = attributePrefix + "active";
  }

  @Override
  public String toString() {
    return TABLE;
  }
}
