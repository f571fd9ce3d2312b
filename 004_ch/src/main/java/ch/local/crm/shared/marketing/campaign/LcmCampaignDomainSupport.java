/*
 * Base campaign domain support, unchanged, marked with this project's campaign domain interface.
 */
package ch.local.crm.shared.marketing.campaign;

import com.drasavo.crm.shared.core.marketing.campaign.CampaignDomainSupport;

public class LcmCampaignDomainSupport extends CampaignDomainSupport implements ILcmCampaignDomain {
  private static final long serialVersionUID = 1L;
}
