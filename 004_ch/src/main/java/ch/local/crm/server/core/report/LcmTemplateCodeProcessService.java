/*
 * Handles a field change on the template code form. When the changed field is the template name
 * text field, it passes the entered name and the template key to the base service check, which may
 * veto. Any other field passes through without a check. If nothing throws, the same form data
 * object comes back unchanged.
 */
package ch.local.crm.server.core.report;

import ch.local.crm.shared.core.report.ILcmTemplateCodeProcessService;
import ch.local.crm.shared.report.LcmTemplateCodeFormData;

import com.drasavo.crm.server.core.report.TemplateCodeProcessService;
import com.drasavo.crm.shared.core.configuration.code.Uid;

import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractFormFieldData;
import org.eclipse.scout.service.SERVICES;

public class LcmTemplateCodeProcessService extends TemplateCodeProcessService implements ILcmTemplateCodeProcessService {

  @Override
  public AbstractFormData handleFieldChange(LcmTemplateCodeFormData formData, Class<? extends AbstractFormFieldData> changedField, Uid templateKey) throws VetoException {
    ILcmTemplateCodeBaseService baseSvc = SERVICES.getService(ILcmTemplateCodeBaseService.class);
    // isAssignableFrom also matches subclasses of the name field data class, so subclassed field
    // data still triggers the check.
    if (LcmTemplateCodeFormData.LcmTemplateNameText.class.isAssignableFrom(changedField)) {
      baseSvc.checkTemplateName(formData.getLcmTemplateNameText().getValue(), templateKey);
    }
    return formData;
  }

}
