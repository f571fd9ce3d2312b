// Stand-in for the host platform's TemplateCodeFormData: a document or e-mail template code with its names per language, settings and attachments.
package com.drasavo.crm.shared.core.report;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractFormFieldData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.document.AbstractDocumentTableBoxData;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;

public class TemplateCodeFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;

  private Uid m_templateUid;
  private IDomainKeyDescriptor m_templateDomainKeyDescriptor;

  public Uid getTemplateUid() {
    return m_templateUid;
  }

  public void setTemplateUid(Uid templateUid) {
    m_templateUid = templateUid;
  }

  /**
   * The kind of item the template's documents are made for.
   */
  public IDomainKeyDescriptor getTemplateDomainKeyDescriptor() {
    return m_templateDomainKeyDescriptor;
  }

  public void setTemplateDomainKeyDescriptor(IDomainKeyDescriptor templateDomainKeyDescriptor) {
    m_templateDomainKeyDescriptor = templateDomainKeyDescriptor;
  }

  public OverviewGroupBox getOverviewGroupBox() {
    return getFieldByClass(OverviewGroupBox.class);
  }

  public AttachmentsDocumentsBox getAttachmentsDocumentsBox() {
    return getFieldByClass(AttachmentsDocumentsBox.class);
  }

  public static class OverviewGroupBox extends AbstractFormFieldData {
    private static final long serialVersionUID = 1L;

    private final List<TemplateLanguageFormData> m_templateLanguages = new ArrayList<TemplateLanguageFormData>();

    public TemplateLanguageFormData[] getTemplateLanguages() {
      return m_templateLanguages.toArray(new TemplateLanguageFormData[m_templateLanguages.size()]);
    }

    public void setTemplateLanguages(TemplateLanguageFormData[] templateLanguages) {
      m_templateLanguages.clear();
      if (templateLanguages != null) {
        m_templateLanguages.addAll(Arrays.asList(templateLanguages));
      }
    }

    public TemplateType getTemplateType() {
      return getFieldByClass(TemplateType.class);
    }

    public SenderAndRecipientRequired getSenderAndRecipientRequired() {
      return getFieldByClass(SenderAndRecipientRequired.class);
    }

    public PreferredAddressUsageUid getPreferredAddressUsageUid() {
      return getFieldByClass(PreferredAddressUsageUid.class);
    }

    public static class TemplateType extends AbstractValueFieldData<Uid> {
      private static final long serialVersionUID = 1L;
    }

    public static class SenderAndRecipientRequired extends AbstractValueFieldData<Boolean> {
      private static final long serialVersionUID = 1L;
    }

    public static class PreferredAddressUsageUid extends AbstractValueFieldData<Uid> {
      private static final long serialVersionUID = 1L;
    }
  }

  public static class AttachmentsDocumentsBox extends AbstractDocumentTableBoxData {
    private static final long serialVersionUID = 1L;
  }
}
