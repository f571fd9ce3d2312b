// Stand-in for the host platform's RelationPersonTablePageParam: the person whose related persons the table page lists.
package com.drasavo.crm.shared.core.person;

public class RelationPersonTablePageParam extends AbstractPersonTablePageParam {
  private static final long serialVersionUID = 1L;
  private PersonKey m_personKey;

  public PersonKey getPersonKey() {
    return m_personKey;
  }

  public void setPersonKey(PersonKey personKey) {
    m_personKey = personKey;
  }
}
