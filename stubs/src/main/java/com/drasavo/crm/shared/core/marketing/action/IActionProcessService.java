// Stand-in for the host platform's IActionProcessService: the marketing actions, for the client.
package com.drasavo.crm.shared.core.marketing.action;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.IService;

public interface IActionProcessService extends IService {

  /**
   * A new action form data in the param's campaign.
   */
  AbstractFormData prepareCreate(ActionFormParam formParam) throws ProcessingException;
}
