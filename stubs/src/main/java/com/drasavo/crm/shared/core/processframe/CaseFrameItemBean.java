// Stand-in for the host platform's CaseFrameItemBean: an item (communication, case, ...) held by a case frame.
package com.drasavo.crm.shared.core.processframe;

import com.drasavo.crm.shared.core.domain.IDomainKey;

import java.io.Serializable;

public class CaseFrameItemBean<K extends IDomainKey> implements Serializable {
  private static final long serialVersionUID = 1L;

  private final K m_itemKey;

  public CaseFrameItemBean(K itemKey) {
    m_itemKey = itemKey;
  }

  public K getItemKey() {
    return m_itemKey;
  }
}
