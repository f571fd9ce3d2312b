// Stand-in for the host platform's PersonDomainSupport: the default shared support of the person domain.
package com.drasavo.crm.shared.core.person;

public class PersonDomainSupport implements IPersonDomain {

  @Override
  public PersonFormData createPersonFormData() {
    return new PersonFormData();
  }
}
