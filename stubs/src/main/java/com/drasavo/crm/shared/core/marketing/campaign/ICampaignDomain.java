// Stand-in for the host platform's ICampaignDomain: domain of marketing campaigns.
package com.drasavo.crm.shared.core.marketing.campaign;

import com.drasavo.crm.shared.core.domain.IDomain;

public interface ICampaignDomain extends IDomain {
}
