package ch.local.crm.server.marketing.action;

/**
 * Entity name and property paths of BsiXActionLead for query building; each string must equal the
 * property name used in the getter.
 */
public interface BsiXActionLead_ {

  String TABLE = "BsiXActionLead";

  /***
   * Path to {@link BsiXActionLead#getActionKey()}
   */
  final static String actionKey = "actionKey";

  /***
   * Path to {@link BsiXActionLead#getEvtTarget()}
   */
  final static String evtTarget = "evtTarget";

  /***
   * Path to {@link BsiXActionLead#getKey()}
   */
  final static String key = "key";

  /***
   * Path to {@link BsiXActionLead#getResponsibilityTypeUid()}
   */
  final static String responsibilityTypeUid = "responsibilityTypeUid";

  /***
   * Path to {@link BsiXActionLead#getResponsibleUserKey()}
   */
  final static String responsibleUserKey = "responsibleUserKey";

  /***
   * Path to {@link BsiXActionLead#getStatusUid()}
   */
  final static String statusUid = "statusUid";
}
