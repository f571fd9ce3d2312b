package ch.local.crm.shared.product;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import java.io.Serializable;

/**
 * Which product type code a form loads, or the code a new one is copied from.
 */
public class LcmProductTypeCodeFormParam implements Serializable {
  private static final long serialVersionUID = 1L;

  private Uid m_partitionUid;
  private Uid m_key;
  private Uid m_templateCodeUid;

  public LcmProductTypeCodeFormParam() {
  }

  public LcmProductTypeCodeFormParam(Uid partitionUid) {
    m_partitionUid = partitionUid;
  }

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

  public Uid getTemplateCodeUid() {
    return m_templateCodeUid;
  }

  public void setTemplateCodeUid(Uid templateCodeUid) {
    m_templateCodeUid = templateCodeUid;
  }
}
