// Stand-in for the host platform's BsiCommunicationReaction_aliased: property names of a stored communication reaction, qualified with an optional alias.
package com.drasavo.crm.server.core.marketing.action;

public class BsiCommunicationReaction_aliased {
  public final String ALIAS;
  public final String TABLE;
  public final String key;
  public final String communicationKey;
  public final String actionKey;
  /**
   * The reaction attribute (property attributeUid).
   */
  public final String reactionAttributeUid;
  /**
   * When the reaction was recorded (property evtReaction).
   */
  public final String evtCreate;
  public final String joinCommunication;

  public BsiCommunicationReaction_aliased(String alias) {
    String tableSuffix = (alias != null ? " AS " + alias : "");
    String attributePrefix = (alias != null ? alias + "." : "");
    ALIAS = alias;
    TABLE = "BsiCommunicationReaction" + tableSuffix;
    key = attributePrefix + "key";
    communicationKey = attributePrefix + "communicationKey";
    actionKey = attributePrefix + "actionKey";
    reactionAttributeUid = attributePrefix + "attributeUid";
    evtCreate = attributePrefix + "evtReaction";
    joinCommunication = attributePrefix + "communication";
  }

  @Override
  public String toString() {
    return TABLE;
  }
}
