/*
 * Parameter bean naming which mapping a form loads: a partition uid and a mapping key, both
 * mutable.
 */
package ch.local.crm.shared.cti.forms;

import ch.local.crm.shared.cti.model.LcmPcTelMapKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import java.io.Serializable;

/**
 * Which pc / phone mapping a form loads.
 */
public class LcmPcTelMappingFormParam implements Serializable {
  private static final long serialVersionUID = 1L;

  private Uid m_partitionUid;
  private LcmPcTelMapKey m_lcmPcTelMapKey;

  /**
   * Leaves both fields null.
   */
  public LcmPcTelMappingFormParam() {
  }

  /**
   * Sets only the partition; the mapping key stays null until setLcmPcTelMapKey is called.
   */
  public LcmPcTelMappingFormParam(Uid partitionUid) {
    m_partitionUid = partitionUid;
  }

  public Uid getPartitionUid() {
    return m_partitionUid;
  }

  public void setPartitionUid(Uid partitionUid) {
    m_partitionUid = partitionUid;
  }

  public LcmPcTelMapKey getLcmPcTelMapKey() {
    return m_lcmPcTelMapKey;
  }

  public void setLcmPcTelMapKey(LcmPcTelMapKey lcmPcTelMapKey) {
    m_lcmPcTelMapKey = lcmPcTelMapKey;
  }
}
