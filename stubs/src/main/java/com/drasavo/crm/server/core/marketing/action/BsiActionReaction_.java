// Stand-in for the host platform's BsiActionReaction_: property-name constants of a reaction attribute asked for in a marketing action.
package com.drasavo.crm.server.core.marketing.action;

public interface BsiActionReaction_ {
  String TABLE = "BsiActionReaction";
  String key = "key";
  String actionKey = "actionKey";
  String reactionAttributeUid = "reactionAttributeUid";
}
