// Stand-in for the host platform's IActionReactionBaseService: the reactions of marketing actions.
package com.drasavo.crm.server.core.marketing.action;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.IService;

import com.drasavo.crm.shared.core.marketing.action.ActionReactionFormParam;

public interface IActionReactionBaseService extends IService {

  /**
   * Fills a new reaction form data (ActionReactionFormData) for the param's action and reaction.
   */
  void prepareCreate(ActionReactionFormParam formParam, AbstractFormData formData) throws ProcessingException;
}
