// Stand-in for the host platform's CodeFormParam: which code a code form shows (or which code type and template a new code gets).
package com.drasavo.crm.shared.core.configuration.code;

import java.io.Serializable;

public class CodeFormParam implements Serializable {
  private static final long serialVersionUID = 1L;
  private Uid m_key;
  private Uid m_templateCodeUid;
  private Uid m_partitionUid;
  private Long m_codeTypeId;
  private Uid m_parentUid;

  public Uid getKey() {
    return m_key;
  }

  public void setKey(Uid key) {
    m_key = key;
  }

  public Uid getTemplateCodeUid() {
    return m_templateCodeUid;
  }

  public void setTemplateCodeUid(Uid templateCodeUid) {
    m_templateCodeUid = templateCodeUid;
  }

  public Uid getPartitionUid() {
    return m_partitionUid;
  }

  public void setPartitionUid(Uid partitionUid) {
    m_partitionUid = partitionUid;
  }

  public Long getCodeTypeId() {
    return m_codeTypeId;
  }

  public void setCodeTypeId(Long codeTypeId) {
    m_codeTypeId = codeTypeId;
  }

  public Uid getParentUid() {
    return m_parentUid;
  }

  public void setParentUid(Uid parentUid) {
    m_parentUid = parentUid;
  }
}
