// Stand-in for the host platform's PersonServerDomain: registers the entities of the person domain.
package com.drasavo.crm.server.core.person;

import com.drasavo.crm.server.core.domain.AbstractServerDomain;
import com.drasavo.crm.server.core.domain.JPAEntityRegistrationBuilder;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.shared.core.person.IPersonDomain;
import com.drasavo.crm.shared.core.person.PersonDomainSupport;

public class PersonServerDomain extends AbstractServerDomain implements IPersonServerDomain {

  public PersonServerDomain() {
    this(new PersonDomainSupport());
  }

  protected PersonServerDomain(IPersonDomain domainSupport) {
    super(domainSupport);
  }

  @Override
  public IPersonDomain getDomainSupport() {
    return (IPersonDomain) super.getDomainSupport();
  }

  @Override
  protected void initializeJPAEntities() {
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<BsiPerson>(BsiPerson.class).noRowLevelConstraint().build());
  }
}
