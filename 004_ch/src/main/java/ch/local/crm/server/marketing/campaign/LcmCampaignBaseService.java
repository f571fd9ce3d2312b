/*
 * Extends the core campaign load with the date span of the campaign's actions. After the core form
 * data is filled, the earliest action start and the latest action end are queried and stored on
 * the form.
 */
package ch.local.crm.server.marketing.campaign;

import ch.local.crm.server.persistence.LcmBinds;
import ch.local.crm.shared.marketing.campaign.LcmCampaignFormData;

import com.drasavo.crm.server.core.marketing.campaign.CampaignBaseService;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.marketing.campaign.CampaignFormParam;

import java.util.Date;

import org.eclipse.scout.commons.annotations.Priority;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

@Priority(2000)
public class LcmCampaignBaseService extends CampaignBaseService implements ILcmCampaignBaseService {

  @Override
  public void load(CampaignFormParam input, AbstractFormData formData) throws ProcessingException {
    // Runs first so the core fields are filled before the action dates are added.
    super.load(input, formData);
    LcmCampaignFormData lcmFormData = (LcmCampaignFormData) formData;

    LcmBinds binds = new LcmBinds();
    // An aggregate without grouping always returns one row, so a campaign without actions gets
    // null for both dates. The cast assumes formData is an LcmCampaignFormData.
    Object[] res = binds.applyQueryParameters(JPA.createSQL92Query(Object[].class, QL.select(QL.min("evtStart"), QL.max("evtEnd")).from("BsiAction")
        .where(QL.eq("campaignKey", binds.setCampaignKey(lcmFormData.getCampaignKey()))))).uniqueResult();
    lcmFormData.setStartOfActions((Date) res[0]);
    lcmFormData.setCloseOfActions((Date) res[1]);
  }

}
