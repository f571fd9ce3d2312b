// Stand-in for the host platform's PersonAdvisorKey: the key of an advisor of a person.
package com.drasavo.crm.shared.core.advisor;

import com.drasavo.crm.shared.core.person.PersonKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.AbstractCompositeDomainKey;
import com.drasavo.crm.shared.core.legalentity.ILegalEntityKey;
import com.drasavo.crm.shared.core.user.UserKey;

/**
 * Key of an advisor of a person.
 */
public class PersonAdvisorKey extends AbstractCompositeDomainKey implements IAdvisorKey {
  private static final long serialVersionUID = 1L;

  /**
   * The parameters are the key columns in column order.
   */
  private PersonAdvisorKey(PersonKey personKey, UserKey advisorKey, Uid typeUid) {
    super(personKey, advisorKey, typeUid);
  }

  public static PersonAdvisorKey createEx(PersonKey personKey, UserKey advisorKey, Uid typeUid) {
    return new PersonAdvisorKey(personKey, advisorKey, typeUid);
  }

  public PersonKey getPersonKey() {
    return (PersonKey) getValue(0);
  }

  public UserKey getAdvisorKey() {
    return (UserKey) getValue(1);
  }

  public Uid getTypeUid() {
    return (Uid) getValue(2);
  }

  @Override
  public ILegalEntityKey getLegalEntityKey() {
    return getPersonKey();
  }

  @Override
  public UserKey getAdvisorUserKey() {
    return getAdvisorKey();
  }

  @Override
  public Uid getAdvisorUid() {
    return getTypeUid();
  }
}
