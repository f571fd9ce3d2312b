package ch.local.crm.shared.lbc;

import com.drasavo.crm.shared.core.person.PersonKey;

/**
 * Parameter of the table page of the offers of one person.
 */
public class PersonLcmOfferTablePageParam extends AbstractLcmOfferTablePageParam {
  private static final long serialVersionUID = 1L;

  /**
   * Null until set; this param supplies no default person.
   */
  private PersonKey m_personKey;

  public PersonKey getPersonKey() {
    return m_personKey;
  }

  public void setPersonKey(PersonKey personKey) {
    m_personKey = personKey;
  }
}
