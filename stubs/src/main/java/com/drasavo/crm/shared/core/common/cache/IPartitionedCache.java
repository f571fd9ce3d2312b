// Stand-in for the host platform's IPartitionedCache: items (code types, data models) kept per class and partition.
package com.drasavo.crm.shared.core.common.cache;

import com.drasavo.crm.shared.core.configuration.code.Uid;

public interface IPartitionedCache<T> {

  /**
   * The cached item of the class in the partition, made on first use; null when none can be made.
   */
  T get(Class<? extends T> itemClass, Uid partitionUid);

  /**
   * A cached owner of a subclass of the key's class in the same partition, else the key itself.
   */
  PartitionedCacheKey<T> findOwnerKey(PartitionedCacheKey<T> key);

  /**
   * Drops the items of the class and of its super and sub classes (and the requests they served) so
   * they are made anew.
   */
  void remove(Class<?> itemClass);
}
