// Stand-in for the host platform's item summary server domain: registers the item summary entity; initializeItemSummary registers summary handlers.
package com.drasavo.crm.server.core.itemsummary;

import com.drasavo.crm.server.core.domain.AbstractServerDomain;
import com.drasavo.crm.server.core.domain.JPAEntityRegistrationBuilder;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.shared.core.itemsummary.IItemSummaryDomain;
import com.drasavo.crm.shared.core.itemsummary.ItemSummaryDomainSupport;

public class ItemSummaryServerDomain extends AbstractServerDomain implements IItemSummaryServerDomain {

  public ItemSummaryServerDomain() {
    this(new ItemSummaryDomainSupport());
  }

  protected ItemSummaryServerDomain(IItemSummaryDomain domainSupport) {
    super(domainSupport);
  }

  @Override
  public void initialize() {
    super.initialize();
    initializeItemSummary();
  }

  @Override
  protected void initializeJPAEntities() {
    super.initializeJPAEntities();
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<BsiItemSummary>(BsiItemSummary.class).noRowLevelConstraint().build());
  }

  protected void initializeItemSummary() {
  }
}
