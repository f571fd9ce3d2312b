package ch.local.crm.shared.address;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.AbstractCompositeDomainKey;

/**
 * Key of the mapping of an address type to an address usage.
 */
public class LcmTypeUsageMappingKey extends AbstractCompositeDomainKey {
  private static final long serialVersionUID = 1L;

  /**
   * The parameters are the key columns in column order.
   */
  private LcmTypeUsageMappingKey(Uid typeUid, Uid usageUid) {
    // The value order fixes the indexes read below: 0 is the type, 1 the usage.
    super(typeUid, usageUid);
  }

  public Uid getTypeUid() {
    return (Uid) getValue(0);
  }

  public Uid getUsageUid() {
    return (Uid) getValue(1);
  }
}
