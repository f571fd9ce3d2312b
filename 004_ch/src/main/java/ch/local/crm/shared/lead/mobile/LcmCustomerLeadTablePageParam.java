/*
 * Serializable parameter holding the partition Uid for the customer lead page service. The no-arg
 * constructor leaves it null until setPartitionUid is called.
 */
package ch.local.crm.shared.lead.mobile;

import com.drasavo.crm.shared.core.configuration.code.Uid;

import java.io.Serializable;

/**
 * Parameter of the mobile page of the user's customers with leads.
 */
public class LcmCustomerLeadTablePageParam implements Serializable {
  private static final long serialVersionUID = 1L;

  private Uid m_partitionUid;

  public LcmCustomerLeadTablePageParam() {
  }

  public LcmCustomerLeadTablePageParam(Uid partitionUid) {
    m_partitionUid = partitionUid;
  }

  public Uid getPartitionUid() {
    return m_partitionUid;
  }

  public void setPartitionUid(Uid partitionUid) {
    m_partitionUid = partitionUid;
  }
}
