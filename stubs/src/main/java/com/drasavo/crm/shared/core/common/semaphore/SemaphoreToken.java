// Stand-in for the host platform's semaphore token: proof that the holder locked an item (its key); handed back to release the lock.
package com.drasavo.crm.shared.core.common.semaphore;

import java.io.Serializable;
import java.util.Date;

import com.drasavo.crm.shared.core.domain.IDomainRootKey;

public class SemaphoreToken implements Serializable {
  private static final long serialVersionUID = 1L;
  private IDomainRootKey m_itemKey;
  private Long m_userNr;
  private Date m_acquired;

  /**
   * A token of the item set later (e.g. to hand back a lock by its item).
   */
  public SemaphoreToken() {
  }

  public SemaphoreToken(IDomainRootKey itemKey, Long userNr, Date acquired) {
    m_itemKey = itemKey;
    m_userNr = userNr;
    m_acquired = acquired;
  }

  public IDomainRootKey getItemKey() {
    return m_itemKey;
  }

  public void setItemKey(IDomainRootKey itemKey) {
    m_itemKey = itemKey;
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
