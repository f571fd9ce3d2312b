// Stand-in for the host platform's BsiCaseFrame_aliased: property names of a case frame (the frame of the cases of one customer contact), qualified with an optional alias.
package com.drasavo.crm.server.core.processframe;

public class BsiCaseFrame_aliased {
  public final String ALIAS;
  public final String TABLE;
  public final String key;
  public final String statusUid;
  public final String evtEnd;
  public final String endUserKey;
  public final String inputChannelUid;
  public final String responsibleUid;
  public final String responsibleUserKey;
  public final String responsibleTeamUid;
  public final String responsibleTeamRoleUid;
  public final String communicationKey;
  public final String partitionUid;
  public final String evtCreate;
  public final String identified;
  public final String identifiedPersonKey;
  public final String createUserKey;
  public final String languageUid;
  public final String serviceLineKey;
  public final String defaultProcessUid;

  public BsiCaseFrame_aliased() {
    this(null);
  }

  public BsiCaseFrame_aliased(String alias) {
    String tableSuffix = (alias != null ? " AS " + alias : "");
    String attributePrefix = (alias != null ? alias + "." : "");
    ALIAS = alias;
    TABLE = "BsiCaseFrame" + tableSuffix;
    key = attributePrefix + "key";
    statusUid = attributePrefix + "statusUid";
    evtEnd = attributePrefix + "evtEnd";
    endUserKey = attributePrefix + "endUserKey";
    inputChannelUid = attributePrefix + "inputChannelUid";
    responsibleUid = attributePrefix + "responsibleUid";
    responsibleUserKey = attributePrefix + "responsibleUserKey";
    responsibleTeamUid = attributePrefix + "responsibleTeamUid";
    responsibleTeamRoleUid = attributePrefix + "responsibleTeamRoleUid";
    communicationKey = attributePrefix + "communicationKey";
    partitionUid = attributePrefix + "partitionUid";
    evtCreate = attributePrefix + "evtCreate";
    identified = attributePrefix + "identified";
    identifiedPersonKey = attributePrefix + "identifiedPersonKey";
    createUserKey = attributePrefix + "createUserKey";
    languageUid = attributePrefix + "languageUid";
    serviceLineKey = attributePrefix + "serviceLineKey";
    defaultProcessUid = attributePrefix + "defaultProcessUid";
  }

  @Override
  public String toString() {
    return TABLE;
  }
}
