/*
 * Serializable parameter naming the partition and the account statement key for
 * ILcmAccountStatementProcessService.load. The Uid constructor sets only the partition, and unlike
 * the receipt form param it has no lock flag.
 */
package ch.local.crm.shared.receipt.accountstatement;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import java.io.Serializable;

/**
 * Which account statement a form loads.
 */
public class LcmAccountStatementFormParam implements Serializable {
  private static final long serialVersionUID = 1L;

  private Uid m_partitionUid;
  /**
   * Set through the setter after construction, since neither constructor takes it.
   */
  private LcmAccountStatementKey m_accountStatementKey;

  public LcmAccountStatementFormParam() {
  }

  public LcmAccountStatementFormParam(Uid partitionUid) {
    m_partitionUid = partitionUid;
  }

  public Uid getPartitionUid() {
    return m_partitionUid;
  }

  public void setPartitionUid(Uid partitionUid) {
    m_partitionUid = partitionUid;
  }

  public LcmAccountStatementKey getAccountStatementKey() {
    return m_accountStatementKey;
  }

  public void setAccountStatementKey(LcmAccountStatementKey accountStatementKey) {
    m_accountStatementKey = accountStatementKey;
  }
}
