// Stand-in for the host platform's ActionFormParam: which marketing action a form loads, or in which campaign a new one is made.
package com.drasavo.crm.shared.core.marketing.action;

import java.io.Serializable;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.marketing.campaign.CampaignKey;

public class ActionFormParam implements Serializable {
  private static final long serialVersionUID = 1L;

  private Uid m_partitionUid;
  private ActionKey m_actionKey;
  private CampaignKey m_campaignKey;

  public ActionFormParam(Uid partitionUid) {
    m_partitionUid = partitionUid;
  }

  public Uid getPartitionUid() {
    return m_partitionUid;
  }

  public void setPartitionUid(Uid partitionUid) {
    m_partitionUid = partitionUid;
  }

  public ActionKey getActionKey() {
    return m_actionKey;
  }

  public void setActionKey(ActionKey actionKey) {
    m_actionKey = actionKey;
  }

  public CampaignKey getCampaignKey() {
    return m_campaignKey;
  }

  public void setCampaignKey(CampaignKey campaignKey) {
    m_campaignKey = campaignKey;
  }
}
