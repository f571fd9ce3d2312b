package ch.local.crm.shared.external.person;

import ch.local.crm.shared.external.join.AbstractLcmExtJoinTablePageParam;

import com.drasavo.crm.shared.core.person.PersonKey;

/**
 * The external customers joined to a person (all if none is given).
 */
public class LcmExtPersonTablePageParam extends AbstractLcmExtJoinTablePageParam {
  private static final long serialVersionUID = 1L;

  /**
   * Null by default, so a param with no person asks for the external customers of all persons.
   */
  private PersonKey m_personKey;

  public PersonKey getPersonKey() {
    return m_personKey;
  }

  public void setPersonKey(PersonKey personKey) {
    m_personKey = personKey;
  }
}
