// Stand-in for the host platform's ActionLanguageBaseService: copies the language text of a marketing action between entity and form data.
package com.drasavo.crm.server.core.marketing.action;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.AbstractService;

import com.drasavo.crm.shared.core.marketing.action.ActionLanguageFormData;

public class ActionLanguageBaseService extends AbstractService implements IActionLanguageBaseService {

  protected void fromEntityBeanToFormData(BsiActionLanguage crmActionLanguage, ActionLanguageFormData formData) throws ProcessingException {
    formData.setActionLanguageKey(crmActionLanguage.getCompositeKey());
    formData.getSubject().setValue(crmActionLanguage.getSubject());
    formData.getContentHtml().setValue(crmActionLanguage.getContentHtml());
  }

  protected void fromFormDataToEntityBean(ActionLanguageFormData formData, BsiActionLanguage crmActionLanguage) throws ProcessingException {
    if (crmActionLanguage.getCompositeKey() == null) {
      crmActionLanguage.setCompositeKey(formData.getActionLanguageKey());
    }
    crmActionLanguage.setSubject(formData.getSubject().getValue());
    crmActionLanguage.setContentHtml(formData.getContentHtml().getValue());
  }
}
