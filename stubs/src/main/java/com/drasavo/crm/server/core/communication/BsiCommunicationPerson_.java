// Stand-in for the host platform's BsiCommunicationPerson_: property-name constants of a person taking part in a communication.
package com.drasavo.crm.server.core.communication;

public interface BsiCommunicationPerson_ {
  String TABLE = "BsiCommunicationPerson";
  String compositeKey = "compositeKey";
  String communicationKey = "communicationKey";
  String personKey = "personKey";
  String roleUid = "roleUid";
}
