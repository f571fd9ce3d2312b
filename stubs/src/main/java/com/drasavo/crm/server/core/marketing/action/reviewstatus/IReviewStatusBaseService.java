// Stand-in for the host platform's IReviewStatusBaseService: loads a recipient of a marketing action and preselects recipients from its searches.
package com.drasavo.crm.server.core.marketing.action.reviewstatus;

import com.drasavo.crm.shared.core.marketing.action.ActionKey;
import com.drasavo.crm.shared.core.marketing.action.ActionSearchKey;
import com.drasavo.crm.shared.core.marketing.action.reviewstatus.ReviewStatusFormParam;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.IService;

public interface IReviewStatusBaseService extends IService {

  /**
   * Fills the form data (ReviewStatusFormData) with the recipient of the param.
   */
  void load(ReviewStatusFormParam param, AbstractFormData formData) throws ProcessingException;

  /**
   * Adds the candidates the searches find as preselected recipients of the action.
   */
  void preselect(ActionKey actionKey, ActionSearchKey[] actionSearchKeys) throws ProcessingException;
}
