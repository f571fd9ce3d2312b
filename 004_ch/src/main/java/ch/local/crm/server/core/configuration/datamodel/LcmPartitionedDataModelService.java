/*
 * Supplies data model instances to the shared partitioned cache, backed by an LcmPartitionedCache.
 * It also drops one code type id from the set built by the superclass. createInstance resolves the
 * owner key for the requested class and returns only that key when the owner is already in the
 * request's in-cache set. Otherwise it instantiates the owner's class. A per-thread set of classes
 * under construction makes a nested request for the same class on the same thread return null
 * instead of recursing.
 */
package ch.local.crm.server.core.configuration.datamodel;

import ch.local.crm.shared.common.cache.LcmPartitionedCache;

import com.drasavo.crm.server.core.configuration.datamodel.PartitionedDataModelService;
import com.drasavo.crm.shared.core.common.cache.IPartitionedCache;
import com.drasavo.crm.shared.core.common.cache.IPartitionedCacheCallbackProvider;
import com.drasavo.crm.shared.core.common.cache.PartitionedCacheKey;
import com.drasavo.crm.shared.core.common.cache.PartitionedCacheRequest;
import com.drasavo.crm.shared.core.common.cache.PartitionedCacheResponse;
import com.drasavo.crm.shared.core.common.cache.PartitionedCacheValue;
import com.drasavo.crm.shared.core.common.cache.PartitionedCacheable;
import com.drasavo.crm.shared.core.common.cache.PartitionedCachesLock;
import com.drasavo.crm.shared.core.configuration.datamodel.AbstractPartitionedDataModelServiceSupport;
import com.drasavo.crm.shared.core.marketing.action.CommunicationReactionAttributeCodeType;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import org.eclipse.scout.commons.annotations.Priority;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.rt.shared.data.model.IDataModel;

@Priority(2000)
public class LcmPartitionedDataModelService extends PartitionedDataModelService {

  private static final IScoutLogger LOG = ScoutLogManager.getLogger(LcmPartitionedDataModelService.class);

  /**
   * Data model classes whose createInstance is running on the current thread; each thread has its
   * own set, so only recursion within one thread is detected.
   */
  private final ThreadLocal<Set<Class<? extends IDataModel>>> m_itemClassesBeingCreated = new ThreadLocal<Set<Class<? extends IDataModel>>>();

  @Override
  protected AbstractPartitionedDataModelServiceSupport createSupport() {
    // The support is built on the lock object from PartitionedCachesLock.LOCK rather than on a
    // lock of its own.
    return new P_LcmPartitionedDataModelServiceSupport(PartitionedCachesLock.LOCK);
  }

  @Override
  protected PartitionedCacheResponse<IDataModel> createInstance(PartitionedCacheRequest<IDataModel> r) throws Exception {
    if (r == null) {
      return null;
    }
    Class<? extends IDataModel> itemClass = r.getCacheKey().getItemClass();

    // check for recursive calls
    Set<Class<? extends IDataModel>> itemClassesBeingCreated = m_itemClassesBeingCreated.get();
    // The set is created lazily on a thread's first call and kept for later calls.
    if (itemClassesBeingCreated == null) {
      itemClassesBeingCreated = new HashSet<Class<? extends IDataModel>>();
      m_itemClassesBeingCreated.set(itemClassesBeingCreated);
    }
    else if (itemClassesBeingCreated.contains(itemClass)) {
      if (LOG.isInfoEnabled()) {
        LOG.info("recursive invocation of createInstance", new Exception());
      }
      return null;
    }
    try {
      // Paired with the removal in finally, so a failed creation does not leave the class marked
      // as in progress.
      itemClassesBeingCreated.add(itemClass);

      // get owner cache key
      PartitionedCacheKey<IDataModel> ownerKey;
      PartitionedCacheable partitionedCacheAnnotation = itemClass.getAnnotation(PartitionedCacheable.class);
      // Only an explicit annotation with optimizeLogicEnabled false makes the item its own owner;
      // otherwise calculateOwnerCacheKey picks the owner.
      if (partitionedCacheAnnotation != null && !partitionedCacheAnnotation.optimizeLogicEnabled()) {
        // there is no optimizing, so the item owns itself
        ownerKey = r.getCacheKey();
      }
      else {
        // is there an owner that is already part of the cache?
        ownerKey = calculateOwnerCacheKey(r.getCacheKey());
      }

      // already exists?
      if (r.getInCacheSet() != null && r.getInCacheSet().contains(ownerKey)) {
        return new PartitionedCacheResponse<IDataModel>(ownerKey, null);
      }
      // real new instance
      long rTime = 0;
      if (LOG.isDebugEnabled()) {
        LOG.debug("creating new instance of [" + ownerKey.getItemClass().getName() + "]");
        rTime = System.currentTimeMillis();
      }
      // The instance is of the owner key's class; it needs an accessible no-argument constructor,
      // and failures propagate as exceptions.
      IDataModel value = ownerKey.getItemClass().newInstance();
      if (LOG.isDebugEnabled()) {
        LOG.debug("creation of new instance of [" + ownerKey.getItemClass().getName() + "] took " + (System.currentTimeMillis() - rTime) + "ms");
      }
      return new PartitionedCacheResponse<IDataModel>(ownerKey, new PartitionedCacheValue<IDataModel>(value, ownerKey));
    }
    finally {
      itemClassesBeingCreated.remove(itemClass);
    }
  }

  protected class P_LcmPartitionedDataModelServiceSupport extends P_PartitionedDataModelServiceSupport {

    public P_LcmPartitionedDataModelServiceSupport(ReentrantReadWriteLock cacheLock) {
      super(cacheLock);
    }

    @Override
    protected IPartitionedCache<IDataModel> createCache(IPartitionedCacheCallbackProvider<IDataModel> callbackProvider, ReentrantReadWriteLock cacheLock) {
      // Unlike the code type service, the created cache is not kept in a field.
      return new LcmPartitionedCache(callbackProvider, cacheLock);
    }
  }

  protected Set<Long> createDataModelCodeTypeIdSet() {
    // The superclass result is changed in place, so it must be mutable; removing an id it does not
    // hold leaves the set unchanged.
    Set<Long> result = super.createDataModelCodeTypeIdSet();
    result.remove(CommunicationReactionAttributeCodeType.ID); // exclude code type 108225
    return result;
  }

}
