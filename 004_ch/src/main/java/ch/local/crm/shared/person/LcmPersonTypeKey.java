package ch.local.crm.shared.person;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.AbstractCompositeDomainKey;
import com.drasavo.crm.shared.core.person.PersonKey;

/**
 * Key of a type of a person.
 */
public class LcmPersonTypeKey extends AbstractCompositeDomainKey {
  private static final long serialVersionUID = 1L;

  /**
   * The parameters are the key columns in column order.
   */
  private LcmPersonTypeKey(PersonKey personKey, Uid typeUid) {
    super(personKey, typeUid);
  }

  public PersonKey getPersonKey() {
    // The indices follow the constructor's argument order: 0 is the person key and 1 is the type
    // uid.
    return (PersonKey) getValue(0);
  }

  public Uid getTypeUid() {
    return (Uid) getValue(1);
  }
}
