// Stand-in for the host platform's PartitionedCacheValue: a cached item and the key of the class that owns it.
package com.drasavo.crm.shared.core.common.cache;

public class PartitionedCacheValue<T> {
  private final T m_value;
  private final PartitionedCacheKey<T> m_ownerKey;

  public PartitionedCacheValue(T value, PartitionedCacheKey<T> ownerKey) {
    m_value = value;
    m_ownerKey = ownerKey;
  }

  public T getValue() {
    return m_value;
  }

  public PartitionedCacheKey<T> getOwnerKey() {
    return m_ownerKey;
  }
}
