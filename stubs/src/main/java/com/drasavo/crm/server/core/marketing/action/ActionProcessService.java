// Stand-in for the host platform's ActionProcessService: prepares new marketing actions for the client.
package com.drasavo.crm.server.core.marketing.action;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.AbstractService;

import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.marketing.action.ActionFormData;
import com.drasavo.crm.shared.core.marketing.action.ActionFormParam;
import com.drasavo.crm.shared.core.marketing.action.IActionProcessService;

public class ActionProcessService extends AbstractService implements IActionProcessService {

  @Override
  public AbstractFormData prepareCreate(ActionFormParam formParam) throws ProcessingException {
    ActionFormData formData = DomainRegistry.newFormData(ActionFormData.class);
    formData.getCampaign().setValue(formParam.getCampaignKey());
    return formData;
  }
}
