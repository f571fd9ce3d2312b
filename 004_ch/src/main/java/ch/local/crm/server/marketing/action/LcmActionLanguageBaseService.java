/*
 * Adds the personalized attachment template uid to the action-language mapping, in both
 * directions, on top of the base mapping. The value is copied only when the entity is a
 * BsiXActionLanguage and the form data is an LcmActionLanguageFormData.
 */
package ch.local.crm.server.marketing.action;

import ch.local.crm.shared.marketing.action.LcmActionLanguageFormData;

import com.drasavo.crm.server.core.marketing.action.ActionLanguageBaseService;
import com.drasavo.crm.server.core.marketing.action.BsiActionLanguage;
import com.drasavo.crm.shared.core.marketing.action.ActionLanguageFormData;

import org.eclipse.scout.commons.annotations.Priority;
import org.eclipse.scout.commons.exception.ProcessingException;

@Priority(2000f)
public class LcmActionLanguageBaseService extends ActionLanguageBaseService {

  /*
   * (non-Javadoc)
   * 
   * @see
   * com.drasavo.crm.server.core.marketing.action.ActionLanguageBaseService#
   * fromEntityBeanToFormData
   * (com.drasavo.crm.server.core.marketing.action.BsiActionLanguage,
   * com.drasavo.crm.shared.core.marketing.action.ActionLanguageFormData)
   */
  @Override
  protected void fromEntityBeanToFormData(BsiActionLanguage crmActionLanguage, ActionLanguageFormData formData) throws ProcessingException {
    // The base fields are loaded first. The attachment template uid is set only when both objects
    // are the extended types; otherwise the form field is left untouched.
    super.fromEntityBeanToFormData(crmActionLanguage, formData);
    if ((crmActionLanguage instanceof BsiXActionLanguage) && (formData instanceof LcmActionLanguageFormData)) {
      ((LcmActionLanguageFormData) formData).getPersonalizedAttachment().setValue(((BsiXActionLanguage) crmActionLanguage).getPersonalizedAttachmentTemplateUid());
    }
  }

  /*
   * (non-Javadoc)
   * 
   * @see
   * com.drasavo.crm.server.core.marketing.action.ActionLanguageBaseService#
   * fromFormDataToEntityBean
   * (com.drasavo.crm.shared.core.marketing.action.ActionLanguageFormData,
   * com.drasavo.crm.server.core.marketing.action.BsiActionLanguage)
   */
  @Override
  protected void fromFormDataToEntityBean(ActionLanguageFormData formData, BsiActionLanguage crmActionLanguage) throws ProcessingException {
    // The base fields are stored first. The template uid is written, including a null value from
    // the form, only when both objects are the extended types.
    super.fromFormDataToEntityBean(formData, crmActionLanguage);
    if ((crmActionLanguage instanceof BsiXActionLanguage) && (formData instanceof LcmActionLanguageFormData)) {
      ((BsiXActionLanguage) crmActionLanguage).setPersonalizedAttachmentTemplateUid(((LcmActionLanguageFormData) formData).getPersonalizedAttachment().getValue());
    }
  }
}
