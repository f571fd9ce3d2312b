// Stand-in for the host platform's PartitionedCacheResponse: the owner key that serves a request, with a new value or none (the owner is cached already).
package com.drasavo.crm.shared.core.common.cache;

public class PartitionedCacheResponse<T> {
  private final PartitionedCacheKey<T> m_ownerKey;
  private final PartitionedCacheValue<T> m_value;

  public PartitionedCacheResponse(PartitionedCacheKey<T> ownerKey, PartitionedCacheValue<T> value) {
    m_ownerKey = ownerKey;
    m_value = value;
  }

  public PartitionedCacheKey<T> getOwnerKey() {
    return m_ownerKey;
  }

  public PartitionedCacheValue<T> getValue() {
    return m_value;
  }
}
