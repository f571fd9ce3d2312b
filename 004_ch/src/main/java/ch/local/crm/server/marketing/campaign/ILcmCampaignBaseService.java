/*
 * Marks the campaign base service contract used by this module's campaign code.
 */
package ch.local.crm.server.marketing.campaign;

import com.drasavo.crm.server.core.marketing.campaign.ICampaignBaseService;

public interface ILcmCampaignBaseService extends ICampaignBaseService {
}
