// Stand-in for the host platform's ActionDocumentTemplates: the templates of a marketing action per language, with its document descriptor.
package com.drasavo.crm.server.core.marketing.mailmerge;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.report.common.DocumentDescriptor;

import java.util.Map;

public class ActionDocumentTemplates {
  private final DocumentDescriptor m_documentDescriptor;
  private final Uid m_defaultLanguageUid;
  private final Map<Uid, MailMergeData> m_templates;

  public ActionDocumentTemplates(DocumentDescriptor documentDescriptor, Uid defaultLanguageUid, Map<Uid, MailMergeData> templates) {
    m_documentDescriptor = documentDescriptor;
    m_defaultLanguageUid = defaultLanguageUid;
    m_templates = templates;
  }

  public DocumentDescriptor getDocumentDescriptor() {
    return m_documentDescriptor;
  }

  public Uid getDefaultLanguageUid() {
    return m_defaultLanguageUid;
  }

  /**
   * The template of the language, else the one of the default language.
   */
  public MailMergeData getMailMergeData(Uid languageUid) {
    MailMergeData d = languageUid != null ? m_templates.get(languageUid) : null;
    return d != null ? d : m_templates.get(m_defaultLanguageUid);
  }
}
