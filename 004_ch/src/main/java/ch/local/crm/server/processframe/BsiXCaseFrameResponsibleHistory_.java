/*
 * Holds the entity name and its property names as string constants for building queries. Each
 * value equals the property name that the entity passes to getPropertyImpl.
 */
package ch.local.crm.server.processframe;

public interface BsiXCaseFrameResponsibleHistory_ {
  String TABLE = "BsiXCaseFrameResponsibleHistory";

  String caseFrameKey = "caseFrameKey";

  String changeUserKey = "changeUserKey";

  String durationSeconds = "durationSeconds";

  String evtEnd = "evtEnd";

  String evtStart = "evtStart";

  String key = "key";

  String responsibleTeamRoleUid = "responsibleTeamRoleUid";

  String responsibleTeamUid = "responsibleTeamUid";

  String responsibleUid = "responsibleUid";

  String responsibleUserKey = "responsibleUserKey";
}
