// Stand-in for the host platform's ICampaignBaseService: service of marketing campaigns.
package com.drasavo.crm.server.core.marketing.campaign;

import org.eclipse.scout.service.IService;

public interface ICampaignBaseService extends IService {
}
