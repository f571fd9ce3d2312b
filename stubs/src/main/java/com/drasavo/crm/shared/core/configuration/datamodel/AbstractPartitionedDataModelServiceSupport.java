// Stand-in for the host platform's AbstractPartitionedDataModelServiceSupport: the data model cache of the partitioned data model service.
package com.drasavo.crm.shared.core.configuration.datamodel;

import java.util.concurrent.locks.ReentrantReadWriteLock;

import org.eclipse.scout.rt.shared.data.model.IDataModel;

import com.drasavo.crm.shared.core.common.cache.AbstractPartitionedServiceSupport;

public abstract class AbstractPartitionedDataModelServiceSupport extends AbstractPartitionedServiceSupport<IDataModel> {

  protected AbstractPartitionedDataModelServiceSupport(ReentrantReadWriteLock cacheLock) {
    super(cacheLock);
  }
}
