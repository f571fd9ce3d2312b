/*
 * Specializes the core partitioned cache to hold IDataModel values, adding no behavior of its own.
 */
package ch.local.crm.shared.common.cache;

import com.drasavo.crm.shared.core.common.cache.IPartitionedCacheCallbackProvider;
import com.drasavo.crm.shared.core.common.cache.PartitionedCache;

import java.util.concurrent.locks.ReentrantReadWriteLock;

import org.eclipse.scout.rt.shared.data.model.IDataModel;

/**
 * The cache of the search data models of this server.
 */
public class LcmPartitionedCache extends PartitionedCache<IDataModel> {

  /**
   * Hands the callback provider and the read-write lock straight to the parent. Whoever creates
   * the cache supplies both.
   */
  public LcmPartitionedCache(IPartitionedCacheCallbackProvider<IDataModel> callbackProvider, ReentrantReadWriteLock cacheLock) {
    super(callbackProvider, cacheLock);
  }
}
