// Stand-in for the host platform's CampaignBaseService: loads a marketing campaign into its form data.
package com.drasavo.crm.server.core.marketing.campaign;

import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.marketing.campaign.CampaignFormData;
import com.drasavo.crm.shared.core.marketing.campaign.CampaignFormParam;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.AbstractService;

public class CampaignBaseService extends AbstractService implements ICampaignBaseService {

  /**
   * Fills key, name and status of the campaign named by the param; a missing campaign is a veto.
   */
  public void load(CampaignFormParam input, AbstractFormData formData) throws ProcessingException {
    BsiCampaign campaign = input.getCampaignKey() == null ? null : JPA.get(BsiCampaign.class, input.getCampaignKey());
    if (campaign == null) {
      throw new VetoException("campaign " + input.getCampaignKey() + " not found");
    }
    CampaignFormData data = (CampaignFormData) formData;
    data.setCampaignKey(campaign.getKey());
    data.getDisplayName().setValue(campaign.getDisplayName());
    data.getStatus().setValue(campaign.getStatusUid());
  }
}
