// Stand-in for the host platform's PartitionedItemChangedClusterNotification: an item kept in a partitioned cache (e.g. a code type) changed on another node.
package com.drasavo.crm.server.core.common.cache;

import com.drasavo.crm.server.core.clustersync.IClusterNotification;

public class PartitionedItemChangedClusterNotification implements IClusterNotification {
  private static final long serialVersionUID = 1L;

  private final Class<?> m_itemClass;

  public PartitionedItemChangedClusterNotification(Class<?> itemClass) {
    m_itemClass = itemClass;
  }

  public Class<?> getItemClass() {
    return m_itemClass;
  }

  @Override
  public String toString() {
    return "PartitionedItemChangedClusterNotification[" + m_itemClass + "]";
  }
}
