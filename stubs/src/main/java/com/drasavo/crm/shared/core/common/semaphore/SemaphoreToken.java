// Stand-in for the host platform's semaphore token: proof that the holder locked an item (its key); handed back to release the lock.
package com.drasavo.crm.shared.core.common.semaphore;

import java.io.Serializable;
import java.util.Date;

import com.drasavo.crm.shared.core.domain.IDomainRootKey;

public class SemaphoreToken implements Serializable {
  private static final long serialVersionUID = 1L;
  private final IDomainRootKey m_itemKey;
  private final Long m_userNr;
  private final Date m_acquired;

  public SemaphoreToken(IDomainRootKey itemKey, Long userNr, Date acquired) {
    m_itemKey = itemKey;
    m_userNr = userNr;
    m_acquired = acquired;
  }

  public IDomainRootKey getItemKey() {
    return m_itemKey;
  }

  public Long getUserNr() {
    return m_userNr;
  }

  public Date getAcquired() {
    return m_acquired;
  }

  @Override
  public String toString() {
    return "SemaphoreToken[" + m_itemKey + " by " + m_userNr + "]";
  }
}
