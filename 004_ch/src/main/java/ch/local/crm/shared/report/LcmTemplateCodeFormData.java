package ch.local.crm.shared.report;

import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

/**
 * A template code (document or e-mail template) with its name.
 */
public class LcmTemplateCodeFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;

  public LcmTemplateNameText getLcmTemplateNameText() {
    return getFieldByClass(LcmTemplateNameText.class);
  }

  public static class LcmTemplateNameText extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }
}
