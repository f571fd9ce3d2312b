package ch.local.crm.shared.marketing.campaign;

import com.drasavo.crm.shared.core.marketing.campaign.ICampaignDomain;

/**
 * The marketing campaigns of this CRM.
 */
public interface ILcmCampaignDomain extends ICampaignDomain {
}
