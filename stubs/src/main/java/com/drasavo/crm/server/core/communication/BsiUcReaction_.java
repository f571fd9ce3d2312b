// Stand-in for the host platform's BsiUcReaction_: property-name constants of a reaction code of communications.
package com.drasavo.crm.server.core.communication;

public interface BsiUcReaction_ {
  String TABLE = "BsiUcReaction";
  String key = "key";
  String groupUid = "groupUid";
  String attributeMappingKey = "attributeMappingKey";
}
