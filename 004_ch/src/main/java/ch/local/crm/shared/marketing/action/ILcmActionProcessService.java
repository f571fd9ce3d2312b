/*
 * Action process service of the project, extending the core action service. It checks and performs
 * the copy of an action, reads or widens a campaign's start and end dates, and reports whether an
 * action hides its reactions.
 */
package ch.local.crm.shared.marketing.action;

import com.drasavo.crm.shared.core.marketing.action.ActionKey;
import com.drasavo.crm.shared.core.marketing.action.IActionProcessService;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public interface ILcmActionProcessService extends IActionProcessService {

  LcmCopyActionFormData validateBeforeCopy(LcmCopyActionFormData formData) throws ProcessingException;

  LcmCopyActionFormData copyAction(LcmCopyActionFormData formData) throws ProcessingException;

  AbstractFormData loadCampaignStartEndDate(AbstractFormData formData) throws ProcessingException;

  AbstractFormData expandCampaignStartEndDate(AbstractFormData formData) throws ProcessingException;

  boolean isHideReaction(ActionKey key);
}
