/*
 * Supplies code type instances to the shared partitioned cache, using an
 * LcmPartitionedCodeTypeCache in place of the base cache and exposing that cache's
 * locale-to-language Uid map. When the cache asks for an item, createInstance resolves the owner
 * key for the requested class. If the owner key is already in the request's in-cache set, it
 * answers with that key and no value. Otherwise it instantiates the owner's class. A per-thread
 * set of classes under construction stops the same class from being created again inside its own
 * creation on that thread, and the method returns null in that case.
 */
package ch.local.crm.server.core.configuration.code;

import ch.local.crm.shared.configuration.code.LcmPartitionedCodeTypeCache;

import com.drasavo.crm.server.core.configuration.code.PartitionedCodeTypeService;
import com.drasavo.crm.shared.core.common.cache.IPartitionedCache;
import com.drasavo.crm.shared.core.common.cache.IPartitionedCacheCallbackProvider;
import com.drasavo.crm.shared.core.common.cache.PartitionedCacheKey;
import com.drasavo.crm.shared.core.common.cache.PartitionedCacheRequest;
import com.drasavo.crm.shared.core.common.cache.PartitionedCacheResponse;
import com.drasavo.crm.shared.core.common.cache.PartitionedCacheValue;
import com.drasavo.crm.shared.core.common.cache.PartitionedCacheable;
import com.drasavo.crm.shared.core.common.cache.PartitionedCachesLock;
import com.drasavo.crm.shared.core.configuration.code.AbstractPartitionedCodeTypeServiceSupport;
import com.drasavo.crm.shared.core.configuration.code.PartitionedCodeTypeCache;
import com.drasavo.crm.shared.core.configuration.code.Uid;

import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import org.eclipse.scout.commons.annotations.Priority;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.rt.shared.services.common.code.ICodeType;

@Priority(2000)
public class LcmPartitionedCodeTypeService extends PartitionedCodeTypeService {

  private static final IScoutLogger LOG = ScoutLogManager.getLogger(LcmPartitionedCodeTypeService.class);

  /**
   * Classes whose createInstance is running on the current thread; being thread-local, concurrent
   * threads building the same class do not block each other, while a nested request for the same
   * class on one thread is caught.
   */
  private final ThreadLocal<Set<Class<? extends ICodeType<?>>>> m_itemClassesBeingCreated = new ThreadLocal<Set<Class<? extends ICodeType<?>>>>();

  @Override
  protected AbstractPartitionedCodeTypeServiceSupport createSupport() {
    // The support is built on the lock object from PartitionedCachesLock.LOCK rather than on a
    // lock of its own.
    return new P_LcmPartitionedCodeTypeServiceSupport(PartitionedCachesLock.LOCK);
  }

  @Override
  protected P_LcmPartitionedCodeTypeServiceSupport getSupport() {
    // The cast relies on the support being the object built by createSupport above.
    return (P_LcmPartitionedCodeTypeServiceSupport) super.getSupport();
  }

  public Map<String, Uid> retrieveLocaleLanguageUidMap() {
    // Goes through getCacheInternal2 because the support's getCacheInternal throws.
    return getSupport().getCacheInternal2().getLocaleLanguageUidMap();
  }

  @Override
  protected PartitionedCacheResponse<ICodeType<?>> createInstance(PartitionedCacheRequest<ICodeType<?>> r) throws Exception {
    if (r == null) {
      return null;
    }
    Class<? extends ICodeType<?>> itemClass = r.getCacheKey().getItemClass();

    // check for recursive calls
    Set<Class<? extends ICodeType<?>>> itemClassesBeingCreated = m_itemClassesBeingCreated.get();
    // The first call on a thread creates and stores the set; it stays attached to the thread
    // afterwards and is emptied again by the finally block.
    if (itemClassesBeingCreated == null) {
      itemClassesBeingCreated = new HashSet<Class<? extends ICodeType<?>>>();
      m_itemClassesBeingCreated.set(itemClassesBeingCreated);
    }
    else if (itemClassesBeingCreated.contains(itemClass)) {
      if (LOG.isInfoEnabled()) {
        LOG.info("recursive invocation of createInstance", new Exception());
      }
      return null;
    }
    try {
      itemClassesBeingCreated.add(itemClass);

      // get owner cache key
      PartitionedCacheKey<ICodeType<?>> ownerKey;
      PartitionedCacheable partitionedCacheAnnotation = itemClass.getAnnotation(PartitionedCacheable.class);
      // Only an annotation whose optimizeLogicEnabled is false makes the item its own owner; a
      // class without the annotation, or with the flag set to true, goes through
      // calculateOwnerCacheKey.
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
        return new PartitionedCacheResponse<ICodeType<?>>(ownerKey, null);
      }
      // real new instance
      long rTime = 0;
      if (LOG.isDebugEnabled()) {
        LOG.debug("creating new instance of [" + ownerKey.getItemClass().getName() + "]");
        rTime = System.currentTimeMillis();
      }
      // The class instantiated is the owner key's class, which can differ from the requested one;
      // newInstance needs an accessible no-argument constructor and its exceptions propagate to
      // the caller.
      ICodeType<?> value = ownerKey.getItemClass().newInstance();
      if (LOG.isDebugEnabled()) {
        LOG.debug("creation of new instance of [" + ownerKey.getItemClass().getName() + "] took " + (System.currentTimeMillis() - rTime) + "ms");
      }
      return new PartitionedCacheResponse<ICodeType<?>>(ownerKey, new PartitionedCacheValue<ICodeType<?>>(value, ownerKey));
    }
    finally {
      // Removing the class even when creation throws keeps later requests for it on this thread
      // from being mistaken for recursion.
      itemClassesBeingCreated.remove(itemClass);
    }
  }

  protected class P_LcmPartitionedCodeTypeServiceSupport extends P_PartitionedCodeTypeServiceSupport {

    /**
     * Set by createCache and null until that has run.
     */
    private LcmPartitionedCodeTypeCache m_cache;

    public P_LcmPartitionedCodeTypeServiceSupport(ReentrantReadWriteLock cacheLock) {
      super(cacheLock);
    }

    @Override
    protected IPartitionedCache<ICodeType<?>> createCache(IPartitionedCacheCallbackProvider<ICodeType<?>> callbackProvider, ReentrantReadWriteLock cacheLock) {
      m_cache = new LcmPartitionedCodeTypeCache(callbackProvider, cacheLock);
      return m_cache;
    }

    public LcmPartitionedCodeTypeCache getCacheInternal2() {
      return m_cache;
    }

    @Override
    public PartitionedCodeTypeCache getCacheInternal() {
      // Callers must use getCacheInternal2 instead.
      throw new UnsupportedOperationException();
    }

    public Uid getLanguageUidForLocale(Locale locale) {
      // Throws NullPointerException if createCache has not yet assigned m_cache.
      return m_cache.getLanguageUidForLocale(locale);
    }

  }

}
