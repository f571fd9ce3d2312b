/*
 * Serializable parameter naming which selection's items to load and in which partition. Both
 * fields start null and are set by the caller before the page service reads them.
 */
package ch.local.crm.shared.core.csvimport.externalselection;

import ch.local.crm.shared.legalentity.codetype.LcmSelectionKey;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import java.io.Serializable;

/**
 * Parameter of the item table page of one external selection.
 */
public class LcmExternalSelectionItemTablePageParam implements Serializable {
  private static final long serialVersionUID = 1L;

  private LcmSelectionKey m_externalSelectionKey;
  private Uid m_partitionUid;

  public LcmSelectionKey getExternalSelectionKey() {
    return m_externalSelectionKey;
  }

  public void setExternalSelectionKey(LcmSelectionKey externalSelectionKey) {
    m_externalSelectionKey = externalSelectionKey;
  }

  public Uid getPartitionUid() {
    return m_partitionUid;
  }

  public void setPartitionUid(Uid partitionUid) {
    m_partitionUid = partitionUid;
  }
}
