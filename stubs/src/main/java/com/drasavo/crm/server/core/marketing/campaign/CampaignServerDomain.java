// Stand-in for the host platform's campaign server domain: the marketing campaigns.
package com.drasavo.crm.server.core.marketing.campaign;

import com.drasavo.crm.server.core.domain.AbstractServerDomain;
import com.drasavo.crm.server.core.domain.JPAEntityRegistrationBuilder;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.shared.core.marketing.campaign.CampaignDomainSupport;
import com.drasavo.crm.shared.core.marketing.campaign.ICampaignDomain;

public class CampaignServerDomain extends AbstractServerDomain implements ICampaignServerDomain {

  public CampaignServerDomain() {
    this(new CampaignDomainSupport());
  }

  protected CampaignServerDomain(ICampaignDomain domainSupport) {
    super(domainSupport);
  }

  @Override
  public ICampaignDomain getDomainSupport() {
    return (ICampaignDomain) super.getDomainSupport();
  }

  @Override
  protected void initializeJPAEntities() {
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<BsiCampaign>(BsiCampaign.class).noRowLevelConstraint().build());
  }
}
