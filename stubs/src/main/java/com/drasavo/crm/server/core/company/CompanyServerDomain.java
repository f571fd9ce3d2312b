// Stand-in for the host platform's CompanyServerDomain: registers the entities of the company domain.
package com.drasavo.crm.server.core.company;

import com.drasavo.crm.server.core.company.relation.BsiCompanyCompany;
import com.drasavo.crm.server.core.domain.AbstractServerDomain;
import com.drasavo.crm.server.core.domain.JPAEntityRegistrationBuilder;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.shared.core.company.CompanyDomainSupport;
import com.drasavo.crm.shared.core.company.ICompanyDomain;

public class CompanyServerDomain extends AbstractServerDomain implements ICompanyServerDomain {

  public CompanyServerDomain() {
    this(new CompanyDomainSupport());
  }

  protected CompanyServerDomain(ICompanyDomain domainSupport) {
    super(domainSupport);
  }

  @Override
  public ICompanyDomain getDomainSupport() {
    return (ICompanyDomain) super.getDomainSupport();
  }

  @Override
  protected void initializeJPAEntities() {
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<BsiCompany>(BsiCompany.class).noRowLevelConstraint().build());
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<BsiCompanyCompany>(BsiCompanyCompany.class).noRowLevelConstraint().build());
  }
}
