// Stand-in for the host platform's UcPartitionKey: the key of the state of a code in one partition.
package com.drasavo.crm.shared.core.configuration.code;

import com.drasavo.crm.shared.core.domain.AbstractCompositeDomainKey;

public class UcPartitionKey extends AbstractCompositeDomainKey {
  private static final long serialVersionUID = 1L;

  /**
   * The parameters are the key columns in column order.
   */
  private UcPartitionKey(Uid codeUid, Uid partitionUid) {
    super(codeUid, partitionUid);
  }

  public static UcPartitionKey createEx(Uid codeUid, Uid partitionUid) {
    return new UcPartitionKey(codeUid, partitionUid);
  }

  public Uid getCodeUid() {
    return (Uid) getValue(0);
  }

  public Uid getPartitionUid() {
    return (Uid) getValue(1);
  }
}
