// Stand-in for the host platform's PartitionedCacheKey: an item class in one partition.
package com.drasavo.crm.shared.core.common.cache;

import java.io.Serializable;
import java.util.Objects;

import com.drasavo.crm.shared.core.configuration.code.Uid;

public class PartitionedCacheKey<T> implements Serializable {
  private static final long serialVersionUID = 1L;
  private final Class<? extends T> m_itemClass;
  private final Uid m_partitionUid;

  public PartitionedCacheKey(Class<? extends T> itemClass, Uid partitionUid) {
    m_itemClass = itemClass;
    m_partitionUid = partitionUid;
  }

  public Class<? extends T> getItemClass() {
    return m_itemClass;
  }

  public Uid getPartitionUid() {
    return m_partitionUid;
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof PartitionedCacheKey && ((PartitionedCacheKey<?>) o).m_itemClass == m_itemClass && Objects.equals(((PartitionedCacheKey<?>) o).m_partitionUid, m_partitionUid);
  }

  @Override
  public int hashCode() {
    return m_itemClass.hashCode() * 31 + Objects.hashCode(m_partitionUid);
  }

  @Override
  public String toString() {
    return m_itemClass.getName() + "@" + m_partitionUid;
  }
}
