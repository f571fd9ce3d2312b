// Stand-in for the host platform's BsiCommunicationPerson_aliased: property names of a person taking part in a communication (with its role), qualified with an optional alias.
package com.drasavo.crm.server.core.communication;

public class BsiCommunicationPerson_aliased {
  public final String ALIAS;
  public final String TABLE;
  public final String communicationKey;
  public final String personKey;
  public final String roleUid;

  public BsiCommunicationPerson_aliased() {
    this(null);
  }

  public BsiCommunicationPerson_aliased(String alias) {
    String tableSuffix = (alias != null ? " AS " + alias : "");
    String attributePrefix = (alias != null ? alias + "." : "");
    ALIAS = alias;
    TABLE = "BsiCommunicationPerson" + tableSuffix;
    communicationKey = attributePrefix + "communicationKey";
    personKey = attributePrefix + "personKey";
    roleUid = attributePrefix + "roleUid";
  }

  @Override
  public String toString() {
    return TABLE;
  }
}
