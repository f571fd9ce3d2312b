// Stand-in for the host platform's TemplateSelectionFormParam: what the template selection wizard is opened for (the item, its kind, the case, whether a case is forwarded).
package com.drasavo.crm.shared.core.report;

import java.io.Serializable;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.IDomainKey;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;
import com.drasavo.crm.shared.core.process.pcase.CaseKey;

public class TemplateSelectionFormParam implements Serializable {
  private static final long serialVersionUID = 1L;

  private Uid m_partitionUid;
  private IDomainKey m_entityKey;
  private IDomainKeyDescriptor m_domainKeyDescriptor;
  private CaseKey m_caseKey;
  private Uid m_processUid;
  private boolean m_forward;

  public Uid getPartitionUid() {
    return m_partitionUid;
  }

  public void setPartitionUid(Uid partitionUid) {
    m_partitionUid = partitionUid;
  }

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

  public CaseKey getCaseKey() {
    return m_caseKey;
  }

  public void setCaseKey(CaseKey caseKey) {
    m_caseKey = caseKey;
  }

  /**
   * The process whose templates are offered (null: all templates of the item's kind).
   */
  public Uid getProcessUid() {
    return m_processUid;
  }

  public void setProcessUid(Uid processUid) {
    m_processUid = processUid;
  }

  public boolean isForward() {
    return m_forward;
  }

  public void setForward(boolean forward) {
    m_forward = forward;
  }
}
