// Stand-in for the host platform's PersonInterestKey: the key of an interest of a person.
package com.drasavo.crm.shared.core.person.interest;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.AbstractCompositeDomainKey;
import com.drasavo.crm.shared.core.person.PersonKey;

/**
 * Key of an interest of a person: person, interest code.
 */
public class PersonInterestKey extends AbstractCompositeDomainKey {
  private static final long serialVersionUID = 1L;

  /**
   * The parameters are the key columns in column order.
   */
  private PersonInterestKey(PersonKey personKey, Uid interestUid) {
    super(personKey, interestUid);
  }

  public static PersonInterestKey createEx(PersonKey personKey, Uid interestUid) {
    return new PersonInterestKey(personKey, interestUid);
  }

  public PersonKey getPersonKey() {
    return (PersonKey) getValue(0);
  }

  public Uid getInterestUid() {
    return (Uid) getValue(1);
  }
}
