// Stand-in for the host platform's BusinessServerDomain: registers the business entity and its query builder parts.
package com.drasavo.crm.server.core.business;

import com.drasavo.crm.server.core.domain.AbstractServerDomain;
import com.drasavo.crm.server.core.domain.JPAEntityRegistrationBuilder;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.shared.core.business.BusinessDomainSupport;
import com.drasavo.crm.shared.core.business.IBusinessDomain;

public class BusinessServerDomain extends AbstractServerDomain {

  public BusinessServerDomain() {
    this(new BusinessDomainSupport());
  }

  protected BusinessServerDomain(IBusinessDomain domainSupport) {
    super(domainSupport);
  }

  @Override
  protected void initializeJPAEntities() {
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<BsiBusiness>(BsiBusiness.class).noRowLevelConstraint().build());
  }

  @Override
  protected void initializeQueryBuilder() {
    ServerDomainRegistry.registerBuilderParts(BusinessBuilderParts.class.getDeclaredClasses());
  }
}
