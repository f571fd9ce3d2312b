// Stand-in for the host platform's ActionServerDomain: registers the entities of the marketing action domain.
package com.drasavo.crm.server.core.marketing.action;

import com.drasavo.crm.server.core.domain.AbstractServerDomain;
import com.drasavo.crm.server.core.domain.JPAEntityRegistrationBuilder;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.shared.core.marketing.action.ActionDomainSupport;
import com.drasavo.crm.shared.core.marketing.action.IActionDomain;

public class ActionServerDomain extends AbstractServerDomain implements IActionServerDomain {

  public ActionServerDomain() {
    this(new ActionDomainSupport());
  }

  protected ActionServerDomain(IActionDomain domainSupport) {
    super(domainSupport);
  }

  @Override
  public IActionDomain getDomainSupport() {
    return (IActionDomain) super.getDomainSupport();
  }

  @Override
  protected void initializeJPAEntities() {
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<BsiAction>(BsiAction.class).noRowLevelConstraint().build());
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<BsiActionReaction>(BsiActionReaction.class).noRowLevelConstraint().build());
  }
}
