// Stand-in for the host platform's TemplateBean: a template offered for selection (its code, name, type, sort code, languages and address settings).
package com.drasavo.crm.server.core.report;

import java.io.Serializable;
import java.util.Set;

import com.drasavo.crm.shared.core.configuration.code.Uid;

public class TemplateBean implements Serializable {
  private static final long serialVersionUID = 1L;

  private Uid m_templateUid;
  private String m_name;
  private String m_description;
  private Uid m_templateTypeUid;
  private Integer m_sortCode;
  private Boolean m_senderAndRecipientRequired;
  private Uid m_preferredAddressUsageUid;
  private Set<Uid> m_availableLanguages;

  public Uid getTemplateUid() {
    return m_templateUid;
  }

  public void setTemplateUid(Uid templateUid) {
    m_templateUid = templateUid;
  }

  public String getName() {
    return m_name;
  }

  public void setName(String name) {
    m_name = name;
  }

  public String getDescription() {
    return m_description;
  }

  public void setDescription(String description) {
    m_description = description;
  }

  public Uid getTemplateTypeUid() {
    return m_templateTypeUid;
  }

  public void setTemplateTypeUid(Uid templateTypeUid) {
    m_templateTypeUid = templateTypeUid;
  }

  public Integer getSortCode() {
    return m_sortCode;
  }

  public void setSortCode(Integer sortCode) {
    m_sortCode = sortCode;
  }

  public Boolean isSenderAndRecipientRequired() {
    return m_senderAndRecipientRequired;
  }

  public void setSenderAndRecipientRequired(Boolean senderAndRecipientRequired) {
    m_senderAndRecipientRequired = senderAndRecipientRequired;
  }

  public Uid getPreferredAddressUsageUid() {
    return m_preferredAddressUsageUid;
  }

  public void setPreferredAddressUsageUid(Uid preferredAddressUsageUid) {
    m_preferredAddressUsageUid = preferredAddressUsageUid;
  }

  public Set<Uid> getAvailableLanguages() {
    return m_availableLanguages;
  }

  public void setAvailableLanguages(Set<Uid> availableLanguages) {
    m_availableLanguages = availableLanguages;
  }
}
