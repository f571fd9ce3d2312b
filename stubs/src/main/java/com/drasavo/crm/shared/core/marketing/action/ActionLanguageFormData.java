// Stand-in for the host platform's ActionLanguageFormData: the text of a marketing action in one language (subject and HTML content).
package com.drasavo.crm.shared.core.marketing.action;

import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

public class ActionLanguageFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;

  private ActionLanguageKey m_actionLanguageKey;

  public ActionLanguageKey getActionLanguageKey() {
    return m_actionLanguageKey;
  }

  public void setActionLanguageKey(ActionLanguageKey actionLanguageKey) {
    m_actionLanguageKey = actionLanguageKey;
  }

  public Subject getSubject() {
    return getFieldByClass(Subject.class);
  }

  public ContentHtml getContentHtml() {
    return getFieldByClass(ContentHtml.class);
  }

  public static class Subject extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public static class ContentHtml extends AbstractValueFieldData<byte[]> {
    private static final long serialVersionUID = 1L;
  }
}
