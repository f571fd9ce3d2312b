// Stand-in for the host platform's TemplateCodeFormParam: which template code a template form loads (its key, or the template a copy is made of).
package com.drasavo.crm.shared.core.report;

import java.io.Serializable;

import com.drasavo.crm.shared.core.configuration.code.Uid;

public class TemplateCodeFormParam implements Serializable {
  private static final long serialVersionUID = 1L;

  private Uid m_partitionUid;
  private Uid m_key;
  private Uid m_templateCodeUid;
  private boolean m_acquireLock = true;

  public Uid getPartitionUid() {
    return m_partitionUid;
  }

  public void setPartitionUid(Uid partitionUid) {
    m_partitionUid = partitionUid;
  }

  public Uid getKey() {
    return m_key;
  }

  public void setKey(Uid key) {
    m_key = key;
  }

  /**
   * The template a copy is made of.
   */
  public Uid getTemplateCodeUid() {
    return m_templateCodeUid;
  }

  public void setTemplateCodeUid(Uid templateCodeUid) {
    m_templateCodeUid = templateCodeUid;
  }

  public boolean isAcquireLock() {
    return m_acquireLock;
  }

  public void setAcquireLock(boolean acquireLock) {
    m_acquireLock = acquireLock;
  }
}
