// Stand-in for the host platform's partitioned data model service: the search data models, cached per class and partition.
package com.drasavo.crm.server.core.configuration.datamodel;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import org.eclipse.scout.rt.shared.data.model.IDataModel;
import org.eclipse.scout.rt.shared.data.model.IDataModelAttribute;
import org.eclipse.scout.rt.shared.data.model.IDataModelEntity;

import com.drasavo.crm.server.core.common.cache.AbstractPartitionedItemService;
import com.drasavo.crm.shared.core.common.cache.IPartitionedCache;
import com.drasavo.crm.shared.core.common.cache.IPartitionedCacheCallbackProvider;
import com.drasavo.crm.shared.core.common.cache.PartitionedCache;
import com.drasavo.crm.shared.core.common.cache.PartitionedCachesLock;
import com.drasavo.crm.shared.core.configuration.code.CodeTypeRegistry;
import com.drasavo.crm.shared.core.configuration.datamodel.AbstractPartitionedDataModelServiceSupport;
import com.drasavo.crm.shared.core.configuration.datamodel.IPartitionedDataModelService;

public class PartitionedDataModelService extends AbstractPartitionedItemService<IDataModel, AbstractPartitionedDataModelServiceSupport> implements IPartitionedDataModelService {
  private final Set<Class<? extends IDataModel>> m_servedClasses = new CopyOnWriteArraySet<Class<? extends IDataModel>>();

  @Override
  protected AbstractPartitionedDataModelServiceSupport createSupport() {
    return new P_PartitionedDataModelServiceSupport(PartitionedCachesLock.LOCK);
  }

  @Override
  public <T extends IDataModel> T getItem(Class<T> dataModelClass) {
    m_servedClasses.add(dataModelClass);
    return getSupport().getItem(dataModelClass);
  }

  /**
   * The ids of the code types the attributes of the data models served so far take their values
   * from (a new, mutable set).
   */
  protected Set<Long> createDataModelCodeTypeIdSet() {
    Set<Long> ids = new HashSet<Long>();
    for (Class<? extends IDataModel> c : m_servedClasses) {
      IDataModel model = getSupport().getItem(c);
      if (model != null) {
        collect(model.getAttributes(), model.getEntities(), ids, new HashSet<IDataModelEntity>());
      }
    }
    return ids;
  }

  private static void collect(IDataModelAttribute[] attributes, IDataModelEntity[] entities, Set<Long> ids, Set<IDataModelEntity> seen) {
    for (IDataModelAttribute a : attributes) {
      Long id = a.getCodeTypeClass() != null ? CodeTypeRegistry.idOf(a.getCodeTypeClass()) : null;
      if (id != null) {
        ids.add(id);
      }
    }
    for (IDataModelEntity e : entities) {
      if (seen.add(e)) {
        collect(e.getAttributes(), e.getEntities(), ids, seen);
      }
    }
  }

  protected class P_PartitionedDataModelServiceSupport extends AbstractPartitionedDataModelServiceSupport {

    public P_PartitionedDataModelServiceSupport(ReentrantReadWriteLock cacheLock) {
      super(cacheLock);
    }

    @Override
    protected IPartitionedCache<IDataModel> createCache(IPartitionedCacheCallbackProvider<IDataModel> callbackProvider, ReentrantReadWriteLock cacheLock) {
      return new PartitionedCache<IDataModel>(callbackProvider, cacheLock);
    }

    @Override
    protected IPartitionedCacheCallbackProvider<IDataModel> getCallbackProvider() {
      return r -> createInstance(r);
    }
  }
}
