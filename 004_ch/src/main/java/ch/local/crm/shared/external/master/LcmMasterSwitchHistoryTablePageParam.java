/*
 * Serializable filter naming the single external customer whose history is read.
 */
package ch.local.crm.shared.external.master;

import java.io.Serializable;

import ch.local.crm.shared.external.join.ILcmExtJoinKey;

/**
 * Which external customer's master switch history is shown.
 */
public class LcmMasterSwitchHistoryTablePageParam implements Serializable {
  private static final long serialVersionUID = 1L;

  /**
   * Typed by the interface, so any implementing key, such as a person key, fits; the setter also
   * accepts null.
   */
  private ILcmExtJoinKey m_lcmExtJoinKey;

  public ILcmExtJoinKey getLcmExtJoinKey() {
    return m_lcmExtJoinKey;
  }

  public void setLcmExtJoinKey(ILcmExtJoinKey lcmExtJoinKey) {
    m_lcmExtJoinKey = lcmExtJoinKey;
  }
}
