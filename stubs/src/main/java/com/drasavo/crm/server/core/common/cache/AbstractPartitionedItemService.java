// Stand-in for the host platform's base of the partitioned item services (code types, data models): items come from the service's support cache, a missing item is a new instance of its class.
package com.drasavo.crm.server.core.common.cache;

import org.eclipse.scout.service.AbstractService;

import com.drasavo.crm.shared.core.common.cache.AbstractPartitionedServiceSupport;
import com.drasavo.crm.shared.core.common.cache.PartitionedCacheKey;
import com.drasavo.crm.shared.core.common.cache.PartitionedCacheRequest;
import com.drasavo.crm.shared.core.common.cache.PartitionedCacheResponse;
import com.drasavo.crm.shared.core.common.cache.PartitionedCacheValue;

public abstract class AbstractPartitionedItemService<T, S extends AbstractPartitionedServiceSupport<T>> extends AbstractService {
  private S m_support;

  protected abstract S createSupport();

  protected synchronized S getSupport() {
    if (m_support == null) {
      m_support = createSupport();
    }
    return m_support;
  }

  /**
   * A new instance of the requested class, which owns itself.
   */
  protected PartitionedCacheResponse<T> createInstance(PartitionedCacheRequest<T> r) throws Exception {
    PartitionedCacheKey<T> key = r.getCacheKey();
    return new PartitionedCacheResponse<T>(key, new PartitionedCacheValue<T>(key.getItemClass().getDeclaredConstructor().newInstance(), key));
  }

  /**
   * The key of an already cached item that can serve the request (an instance of a subclass in the
   * same partition), else the key itself.
   */
  protected PartitionedCacheKey<T> calculateOwnerCacheKey(PartitionedCacheKey<T> key) {
    return getSupport().findOwnerKey(key);
  }
}
