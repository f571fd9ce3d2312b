// Stand-in for the host platform's PartitionedCacheRequest: the key of an item not in the cache yet, and the keys of the items the cache owns.
package com.drasavo.crm.shared.core.common.cache;

import java.util.Set;

public class PartitionedCacheRequest<T> {
  private final PartitionedCacheKey<T> m_cacheKey;
  private final Set<PartitionedCacheKey<T>> m_inCacheSet;

  public PartitionedCacheRequest(PartitionedCacheKey<T> cacheKey, Set<PartitionedCacheKey<T>> inCacheSet) {
    m_cacheKey = cacheKey;
    m_inCacheSet = inCacheSet;
  }

  public PartitionedCacheKey<T> getCacheKey() {
    return m_cacheKey;
  }

  public Set<PartitionedCacheKey<T>> getInCacheSet() {
    return m_inCacheSet;
  }
}
