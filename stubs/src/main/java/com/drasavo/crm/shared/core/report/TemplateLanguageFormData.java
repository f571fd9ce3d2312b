// Stand-in for the host platform's TemplateLanguageFormData: the name of a template in one language.
package com.drasavo.crm.shared.core.report;

import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

import com.drasavo.crm.shared.core.configuration.code.Uid;

public class TemplateLanguageFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;

  public Language getLanguage() {
    return getFieldByClass(Language.class);
  }

  public Name getName() {
    return getFieldByClass(Name.class);
  }

  public static class Language extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public static class Name extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }
}
