// Stand-in for the host platform's CommunicationPersonKey: the key of a person taking part in a communication in one role.
package com.drasavo.crm.shared.core.communication;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.AbstractCompositeDomainKey;
import com.drasavo.crm.shared.core.person.PersonKey;

/**
 * Key of a participant of a communication: communication, person, role.
 */
public class CommunicationPersonKey extends AbstractCompositeDomainKey {
  private static final long serialVersionUID = 1L;

  /**
   * The parameters are the key columns in column order.
   */
  private CommunicationPersonKey(CommunicationKey communicationKey, PersonKey personKey, Uid roleUid) {
    super(communicationKey, personKey, roleUid);
  }

  public static CommunicationPersonKey createEx(CommunicationKey communicationKey, PersonKey personKey, Uid roleUid) {
    return new CommunicationPersonKey(communicationKey, personKey, roleUid);
  }

  public CommunicationKey getCommunicationKey() {
    return (CommunicationKey) getValue(0);
  }

  public PersonKey getPersonKey() {
    return (PersonKey) getValue(1);
  }

  public Uid getRoleUid() {
    return (Uid) getValue(2);
  }
}
