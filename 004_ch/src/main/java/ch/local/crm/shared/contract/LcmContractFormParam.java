/*
 * Names the contract a form should load, by partition and key, and says whether to take its lock.
 * It is the argument of ILcmContractProcessService.load.
 */
package ch.local.crm.shared.contract;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import java.io.Serializable;

/**
 * Which contract a contract form loads, and whether it takes the contract's lock.
 */
public class LcmContractFormParam implements Serializable {
  /**
   * The class is Serializable, so the Uid and ContractKey values it holds must be serializable
   * too, or writing the object fails.
   */
  private static final long serialVersionUID = 1L;

  private Uid m_partitionUid;
  private ContractKey m_contractKey;
  private boolean m_acquireLock;

  /**
   * Leaves the partition and the contract key null, and acquireLock false, the default of a
   * primitive boolean.
   */
  public LcmContractFormParam() {
  }

  public LcmContractFormParam(Uid partitionUid) {
    m_partitionUid = partitionUid;
  }

  public Uid getPartitionUid() {
    return m_partitionUid;
  }

  public void setPartitionUid(Uid partitionUid) {
    m_partitionUid = partitionUid;
  }

  public ContractKey getContractKey() {
    return m_contractKey;
  }

  public void setContractKey(ContractKey contractKey) {
    m_contractKey = contractKey;
  }

  public boolean isAcquireLock() {
    return m_acquireLock;
  }

  public void setAcquireLock(boolean acquireLock) {
    m_acquireLock = acquireLock;
  }
}
