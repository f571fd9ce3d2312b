// Stand-in for the host platform's CampaignFormParam: which campaign a campaign form loads.
package com.drasavo.crm.shared.core.marketing.campaign;

import java.io.Serializable;

public class CampaignFormParam implements Serializable {
  private static final long serialVersionUID = 1L;

  private CampaignKey m_campaignKey;

  public CampaignKey getCampaignKey() {
    return m_campaignKey;
  }

  public void setCampaignKey(CampaignKey campaignKey) {
    m_campaignKey = campaignKey;
  }
}
