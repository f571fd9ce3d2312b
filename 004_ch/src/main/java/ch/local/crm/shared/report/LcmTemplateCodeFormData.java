package ch.local.crm.shared.report;

import com.drasavo.crm.shared.core.report.TemplateCodeFormData;

import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

/**
 * A template code (document or e-mail template) with its name, whether it is a service template and the sender
 * address of its e-mails.
 */
public class LcmTemplateCodeFormData extends TemplateCodeFormData {
  /**
   * Each getter below looks up its field data by class, so the nested classes are the field
   * identities; renaming or merging them changes which value is read.
   */
  private static final long serialVersionUID = 1L;

  public LcmTemplateNameText getLcmTemplateNameText() {
    return getFieldByClass(LcmTemplateNameText.class);
  }

  public LcmServiceTemplateCheckBox getLcmServiceTemplateCheckBox() {
    return getFieldByClass(LcmServiceTemplateCheckBox.class);
  }

  public LcmFromEmailAdresseText getLcmFromEmailAdresseText() {
    return getFieldByClass(LcmFromEmailAdresseText.class);
  }

  public static class LcmTemplateNameText extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * The value is Boolean, so a checkbox that was never set holds null rather than false.
   */
  public static class LcmServiceTemplateCheckBox extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }

  public static class LcmFromEmailAdresseText extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }
}
