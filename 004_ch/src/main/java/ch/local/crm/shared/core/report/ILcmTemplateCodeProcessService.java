package ch.local.crm.shared.core.report;

import ch.local.crm.shared.report.LcmTemplateCodeFormData;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.report.ITemplateCodeProcessService;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractFormFieldData;

/**
 * The project's templates: checks a changed field of the template form (e.g. that the name is unique).
 */
public interface ILcmTemplateCodeProcessService extends ITemplateCodeProcessService {

  /**
   * Declares VetoException rather than the broader ProcessingException. changedField names the
   * changed field by its form data class.
   */
  AbstractFormData handleFieldChange(LcmTemplateCodeFormData formData, Class<? extends AbstractFormFieldData> changedField, Uid templateKey) throws VetoException;
}
