/*
 * Adds the person whose leads the page lists to the partition held by the base parameter.
 */
package ch.local.crm.shared.lead;

import com.drasavo.crm.shared.core.person.PersonKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;

/**
 * Parameter of the page with the leads of a person.
 */
public class PersonLcmLeadTablePageParam extends AbstractLcmLeadTablePageParam {
  private static final long serialVersionUID = 1L;
  private PersonKey m_personKey;

  /**
   * Leaves the person key null; the constructor below only passes the partition to the base class.
   */
  public PersonLcmLeadTablePageParam() {
  }

  public PersonLcmLeadTablePageParam(Uid partitionUid) {
    super(partitionUid);
  }

  public PersonKey getPersonKey() {
    return m_personKey;
  }

  public void setPersonKey(PersonKey personKey) {
    m_personKey = personKey;
  }
}
