// Stand-in for the host platform's PersonRelationCaseTablePageParam: parameter of the page with the cases of the person.
package com.drasavo.crm.shared.core.process.pcase;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.person.PersonKey;

public class PersonRelationCaseTablePageParam extends AbstractCaseTablePageParam {
  private static final long serialVersionUID = 1L;
  private PersonKey m_personKey;

  public PersonRelationCaseTablePageParam() {
  }

  public PersonRelationCaseTablePageParam(Uid partitionUid) {
    super(partitionUid);
  }

  public PersonKey getPersonKey() {
    return m_personKey;
  }

  public void setPersonKey(PersonKey personKey) {
    m_personKey = personKey;
  }
}
