// Stand-in for the host platform's PartitionUid: the data partition the current caller works in.
package com.drasavo.crm.shared.core;

import com.drasavo.crm.shared.core.configuration.code.Uid;

/**
 * The server runs with one partition, number 0, unless the runtime sets another one for its thread.
 */
public final class PartitionUid {
  private static final Uid DEFAULT = Uid.create(0L, (Long) null);
  private static final ThreadLocal<Uid> CURRENT = new ThreadLocal<Uid>();

  private PartitionUid() {
  }

  public static Uid get() {
    Uid uid = CURRENT.get();
    return uid != null ? uid : DEFAULT;
  }

  public static void set(Uid partitionUid) {
    if (partitionUid == null) {
      CURRENT.remove();
    }
    else {
      CURRENT.set(partitionUid);
    }
  }
}
