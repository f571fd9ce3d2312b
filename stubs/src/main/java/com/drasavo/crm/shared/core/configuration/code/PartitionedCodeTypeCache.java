// Stand-in for the host platform's PartitionedCodeTypeCache: the code types per class and partition.
package com.drasavo.crm.shared.core.configuration.code;

import java.util.concurrent.locks.ReentrantReadWriteLock;

import org.eclipse.scout.rt.shared.services.common.code.ICodeType;

import com.drasavo.crm.shared.core.common.cache.IPartitionedCacheCallbackProvider;
import com.drasavo.crm.shared.core.common.cache.PartitionedCache;

public class PartitionedCodeTypeCache extends PartitionedCache<ICodeType<?>> {

  public PartitionedCodeTypeCache(IPartitionedCacheCallbackProvider<ICodeType<?>> callbackProvider, ReentrantReadWriteLock cacheLock) {
    super(callbackProvider, cacheLock);
  }
}
