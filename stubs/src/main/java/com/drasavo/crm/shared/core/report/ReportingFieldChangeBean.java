// Stand-in for the host platform's ReportingFieldChangeBean: a change in the template selection (e.g. its item) and what follows from it (the item's language).
package com.drasavo.crm.shared.core.report;

import java.io.Serializable;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.IDomainKey;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;

public class ReportingFieldChangeBean implements Serializable {
  private static final long serialVersionUID = 1L;

  public enum ChangeEnum {
    EntityKey
  }

  private IDomainKey m_entityKey;
  private IDomainKeyDescriptor m_domainKeyDescriptor;
  private ChangeEnum m_changeEnum;
  private IDomainKey m_wizardKey;
  private Uid m_entityLanguageUid;

  public IDomainKey getEntityKey() {
    return m_entityKey;
  }

  public void setEntityKey(IDomainKey entityKey) {
    m_entityKey = entityKey;
  }

  public IDomainKeyDescriptor getDomainKeyDescriptor() {
    return m_domainKeyDescriptor;
  }

  public void setDomainKeyDescriptor(IDomainKeyDescriptor domainKeyDescriptor) {
    m_domainKeyDescriptor = domainKeyDescriptor;
  }

  public ChangeEnum getChangeEnum() {
    return m_changeEnum;
  }

  public void setChangeEnum(ChangeEnum changeEnum) {
    m_changeEnum = changeEnum;
  }

  /**
   * The key the wizard runs for (e.g. a case).
   */
  public IDomainKey getWizardKey() {
    return m_wizardKey;
  }

  public void setWizardKey(IDomainKey wizardKey) {
    m_wizardKey = wizardKey;
  }

  public Uid getEntityLanguageUid() {
    return m_entityLanguageUid;
  }

  public void setEntityLanguageUid(Uid entityLanguageUid) {
    m_entityLanguageUid = entityLanguageUid;
  }
}
