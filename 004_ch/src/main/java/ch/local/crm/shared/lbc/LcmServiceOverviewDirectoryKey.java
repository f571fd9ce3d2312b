/*
 * Composite key of a directory of a service overview, made only through createEx because the
 * constructor is private; the superclass keeps the two values as key columns.
 */
package ch.local.crm.shared.lbc;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.AbstractCompositeDomainKey;

/**
 * Key of a directory of a service overview.
 */
public class LcmServiceOverviewDirectoryKey extends AbstractCompositeDomainKey {
  private static final long serialVersionUID = 1L;

  /**
   * The parameters are the key columns in column order.
   */
  private LcmServiceOverviewDirectoryKey(LcmServiceOverviewKey serviceOverviewKey, Uid directoryUid) {
    super(serviceOverviewKey, directoryUid);
  }

  public static LcmServiceOverviewDirectoryKey createEx(LcmServiceOverviewKey serviceOverviewKey, Uid directoryUid) {
    return new LcmServiceOverviewDirectoryKey(serviceOverviewKey, directoryUid);
  }

  /**
   * Reads back by position, so the index must match the order of the arguments passed to super.
   */
  public LcmServiceOverviewKey getServiceOverviewKey() {
    return (LcmServiceOverviewKey) getValue(0);
  }

  public Uid getDirectoryUid() {
    return (Uid) getValue(1);
  }
}
