/*
 * Combines the core campaign server domain with this module's campaign domain contract in one
 * interface.
 */
package ch.local.crm.server.marketing.campaign;

import ch.local.crm.shared.marketing.campaign.ILcmCampaignDomain;

import com.drasavo.crm.server.core.marketing.campaign.ICampaignServerDomain;

public interface ILcmCampaignServerDomain extends ICampaignServerDomain, ILcmCampaignDomain {
}
