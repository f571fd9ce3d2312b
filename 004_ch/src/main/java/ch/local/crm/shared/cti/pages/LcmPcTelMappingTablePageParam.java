/*
 * Serializable parameter of the pc / phone mapping table page; it carries the partition uid, which
 * stays null after the no-arg constructor until setPartitionUid is called.
 */
package ch.local.crm.shared.cti.pages;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import java.io.Serializable;

/**
 * Parameter of the pc / phone mapping table page.
 */
public class LcmPcTelMappingTablePageParam implements Serializable {
  private static final long serialVersionUID = 1L;

  private Uid m_partitionUid;

  public LcmPcTelMappingTablePageParam() {
  }

  public LcmPcTelMappingTablePageParam(Uid partitionUid) {
    m_partitionUid = partitionUid;
  }

  public Uid getPartitionUid() {
    return m_partitionUid;
  }

  public void setPartitionUid(Uid partitionUid) {
    m_partitionUid = partitionUid;
  }
}
