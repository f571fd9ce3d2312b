// Stand-in for the host platform's IPartitionedCacheCallbackProvider: creates the items a partitioned cache misses.
package com.drasavo.crm.shared.core.common.cache;

public interface IPartitionedCacheCallbackProvider<T> {

  /**
   * The owner of the requested item with a new value, or with none when the owner is cached; null
   * when no item can be made.
   */
  PartitionedCacheResponse<T> createInstance(PartitionedCacheRequest<T> r) throws Exception;
}
