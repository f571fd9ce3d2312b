/*
 * Composite key of a directory location of a service overview, made only through createEx because
 * the constructor is private; the superclass keeps the service overview key and the location Uid
 * as key columns 0 and 1.
 */
package ch.local.crm.shared.lbc;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.AbstractCompositeDomainKey;

/**
 * Key of a directory location of a service overview.
 */
public class LcmServiceOverviewDirectoryLocationKey extends AbstractCompositeDomainKey {
  private static final long serialVersionUID = 1L;

  /**
   * The parameters are the key columns in column order.
   */
  private LcmServiceOverviewDirectoryLocationKey(LcmServiceOverviewKey serviceOverviewKey, Uid directoryLocationUid) {
    super(serviceOverviewKey, directoryLocationUid);
  }

  public static LcmServiceOverviewDirectoryLocationKey createEx(LcmServiceOverviewKey serviceOverviewKey, Uid directoryLocationUid) {
    return new LcmServiceOverviewDirectoryLocationKey(serviceOverviewKey, directoryLocationUid);
  }

  /**
   * Index 0 is the service overview key because super receives it first.
   */
  public LcmServiceOverviewKey getServiceOverviewKey() {
    return (LcmServiceOverviewKey) getValue(0);
  }

  public Uid getDirectoryLocationUid() {
    return (Uid) getValue(1);
  }
}
