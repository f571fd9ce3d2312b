/*
 * Tells the complaint form service what to work on: a complaint key to load an existing complaint,
 * or a case key to create a new complaint from. It also carries the partition and whether the form
 * lock should be taken. It is a plain mutable bean whose values stay null, or false for the flag,
 * until set.
 */
package ch.local.crm.shared.complaint;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.process.pcase.CaseKey;

import java.io.Serializable;

/**
 * Which complaint a complaint form loads, or from which case a new complaint is created.
 */
public class LcmComplaintFormParam implements Serializable {
  private static final long serialVersionUID = 1L;

  private Uid m_partitionUid;
  private LcmComplaintKey m_complaintKey;
  private CaseKey m_createCaseKey;
  /**
   * A primitive boolean that is false by default, so no lock is taken unless the caller sets it.
   */
  private boolean m_acquireLock;

  public LcmComplaintFormParam() {
  }

  /**
   * Sets only the partition; the keys and the lock flag keep their defaults.
   */
  public LcmComplaintFormParam(Uid partitionUid) {
    m_partitionUid = partitionUid;
  }

  public Uid getPartitionUid() {
    return m_partitionUid;
  }

  public void setPartitionUid(Uid partitionUid) {
    m_partitionUid = partitionUid;
  }

  public LcmComplaintKey getComplaintKey() {
    return m_complaintKey;
  }

  public void setComplaintKey(LcmComplaintKey complaintKey) {
    m_complaintKey = complaintKey;
  }

  public CaseKey getCreateCaseKey() {
    return m_createCaseKey;
  }

  public void setCreateCaseKey(CaseKey createCaseKey) {
    m_createCaseKey = createCaseKey;
  }

  public boolean isAcquireLock() {
    return m_acquireLock;
  }

  public void setAcquireLock(boolean acquireLock) {
    m_acquireLock = acquireLock;
  }
}
