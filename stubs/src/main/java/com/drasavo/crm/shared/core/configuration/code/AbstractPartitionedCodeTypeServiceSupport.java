// Stand-in for the host platform's AbstractPartitionedCodeTypeServiceSupport: the code type cache of the partitioned code type service.
package com.drasavo.crm.shared.core.configuration.code;

import java.util.concurrent.locks.ReentrantReadWriteLock;

import org.eclipse.scout.rt.shared.services.common.code.ICodeType;

import com.drasavo.crm.shared.core.common.cache.AbstractPartitionedServiceSupport;

public abstract class AbstractPartitionedCodeTypeServiceSupport extends AbstractPartitionedServiceSupport<ICodeType<?>> {

  protected AbstractPartitionedCodeTypeServiceSupport(ReentrantReadWriteLock cacheLock) {
    super(cacheLock);
  }

  @Override
  public PartitionedCodeTypeCache getCacheInternal() {
    return (PartitionedCodeTypeCache) super.getCacheInternal();
  }
}
