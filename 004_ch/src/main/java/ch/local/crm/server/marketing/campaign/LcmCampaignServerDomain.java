/*
 * Campaign server domain whose domain support is an ILcmCampaignDomain, by default an
 * LcmCampaignDomainSupport.
 */
package ch.local.crm.server.marketing.campaign;

import ch.local.crm.shared.marketing.campaign.ILcmCampaignDomain;
import ch.local.crm.shared.marketing.campaign.LcmCampaignDomainSupport;

import com.drasavo.crm.server.core.marketing.campaign.CampaignServerDomain;

import org.eclipse.scout.commons.annotations.Priority;

@Priority(2000)
public class LcmCampaignServerDomain extends CampaignServerDomain implements ILcmCampaignServerDomain {

  public LcmCampaignServerDomain() {
    this(new LcmCampaignDomainSupport());
  }

  /**
   * Lets subclasses supply another ILcmCampaignDomain. Both constructors accept only that type,
   * which the cast in getDomainSupport relies on.
   */
  protected LcmCampaignServerDomain(ILcmCampaignDomain domainSupport) {
    super(domainSupport);
  }

  /**
   * Narrows the inherited getter's return type by casting the stored support.
   */
  @Override
  public ILcmCampaignDomain getDomainSupport() {
    return (ILcmCampaignDomain) super.getDomainSupport();
  }
}
