/*
 * Serializable parameter for opening a tour form. It holds a partition Uid, a tour key, a user key
 * and a lock flag. The constructors set only the partition Uid, so everything else stays null or
 * false until set.
 */
package ch.local.crm.shared.tour;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.user.UserKey;

import java.io.Serializable;

/**
 * Which tour a tour form loads, or for whom a new tour is created.
 */
public class LcmTourFormParam implements Serializable {
  private static final long serialVersionUID = 1L;

  private Uid m_partitionUid;
  private LcmTourKey m_lcmTourKey;
  /**
   * Null unless set; it holds the user for whom a new tour is created.
   */
  private UserKey m_createInContextOfUserKey;
  /**
   * A primitive that defaults to false, so locking is only requested when setAcquireLock(true) is
   * called.
   */
  private boolean m_acquireLock;

  /**
   * Leaves every field unset, including the partition Uid, which the other constructor sets.
   */
  public LcmTourFormParam() {
  }

  public LcmTourFormParam(Uid partitionUid) {
    m_partitionUid = partitionUid;
  }

  public Uid getPartitionUid() {
    return m_partitionUid;
  }

  public void setPartitionUid(Uid partitionUid) {
    m_partitionUid = partitionUid;
  }

  public LcmTourKey getLcmTourKey() {
    return m_lcmTourKey;
  }

  public void setLcmTourKey(LcmTourKey lcmTourKey) {
    m_lcmTourKey = lcmTourKey;
  }

  public UserKey getCreateInContextOfUserKey() {
    return m_createInContextOfUserKey;
  }

  public void setCreateInContextOfUserKey(UserKey createInContextOfUserKey) {
    m_createInContextOfUserKey = createInContextOfUserKey;
  }

  public boolean isAcquireLock() {
    return m_acquireLock;
  }

  public void setAcquireLock(boolean acquireLock) {
    m_acquireLock = acquireLock;
  }
}
