// Stand-in for the host platform's CampaignFormData: a marketing campaign with its name and status.
package com.drasavo.crm.shared.core.marketing.campaign;

import com.drasavo.crm.shared.core.configuration.code.Uid;

import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

public class CampaignFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;

  private CampaignKey m_campaignKey;

  public CampaignKey getCampaignKey() {
    return m_campaignKey;
  }

  public void setCampaignKey(CampaignKey campaignKey) {
    m_campaignKey = campaignKey;
  }

  public DisplayName getDisplayName() {
    return getFieldByClass(DisplayName.class);
  }

  public Status getStatus() {
    return getFieldByClass(Status.class);
  }

  public static class DisplayName extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public static class Status extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }
}
