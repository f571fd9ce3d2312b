// Stand-in for the host platform's PartitionedCache: keeps the items per class and partition; a miss asks the callback provider under the write lock.
package com.drasavo.crm.shared.core.common.cache;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import com.drasavo.crm.shared.core.configuration.code.Uid;

public class PartitionedCache<T> implements IPartitionedCache<T> {
  private final IPartitionedCacheCallbackProvider<T> m_callbackProvider;
  private final ReentrantReadWriteLock m_lock;
  private final Map<PartitionedCacheKey<T>, PartitionedCacheValue<T>> m_values = new HashMap<PartitionedCacheKey<T>, PartitionedCacheValue<T>>();

  public PartitionedCache(IPartitionedCacheCallbackProvider<T> callbackProvider, ReentrantReadWriteLock cacheLock) {
    m_callbackProvider = callbackProvider;
    m_lock = cacheLock;
  }

  @Override
  public T get(Class<? extends T> itemClass, Uid partitionUid) {
    PartitionedCacheKey<T> key = new PartitionedCacheKey<T>(itemClass, partitionUid);
    m_lock.readLock().lock();
    try {
      PartitionedCacheValue<T> v = m_values.get(key);
      if (v != null) {
        return v.getValue();
      }
    }
    finally {
      m_lock.readLock().unlock();
    }
    m_lock.writeLock().lock();
    try {
      PartitionedCacheValue<T> v = m_values.get(key);
      if (v == null) {
        PartitionedCacheResponse<T> r = m_callbackProvider.createInstance(new PartitionedCacheRequest<T>(key, ownerKeys()));
        v = r == null ? null : r.getValue() != null ? r.getValue() : m_values.get(r.getOwnerKey());
        if (v == null) {
          return null;
        }
        m_values.put(v.getOwnerKey(), v);
        m_values.put(key, v);
      }
      return v.getValue();
    }
    catch (Exception e) {
      throw new IllegalStateException("cannot create " + itemClass.getName(), e);
    }
    finally {
      m_lock.writeLock().unlock();
    }
  }

  private HashSet<PartitionedCacheKey<T>> ownerKeys() {
    HashSet<PartitionedCacheKey<T>> owners = new HashSet<PartitionedCacheKey<T>>();
    for (PartitionedCacheValue<T> v : m_values.values()) {
      owners.add(v.getOwnerKey());
    }
    return owners;
  }

  @Override
  public PartitionedCacheKey<T> findOwnerKey(PartitionedCacheKey<T> key) {
    m_lock.readLock().lock();
    try {
      for (PartitionedCacheKey<T> owner : ownerKeys()) {
        if (key.getItemClass().isAssignableFrom(owner.getItemClass()) && java.util.Objects.equals(owner.getPartitionUid(), key.getPartitionUid())) {
          return owner;
        }
      }
      return key;
    }
    finally {
      m_lock.readLock().unlock();
    }
  }

  private static boolean related(Class<?> a, Class<?> b) {
    return a.isAssignableFrom(b) || b.isAssignableFrom(a);
  }

  @Override
  public void remove(Class<?> itemClass) {
    m_lock.writeLock().lock();
    try {
      for (Iterator<Map.Entry<PartitionedCacheKey<T>, PartitionedCacheValue<T>>> it = m_values.entrySet().iterator(); it.hasNext();) {
        Map.Entry<PartitionedCacheKey<T>, PartitionedCacheValue<T>> e = it.next();
        if (related(e.getKey().getItemClass(), itemClass) || related(e.getValue().getOwnerKey().getItemClass(), itemClass)) {
          it.remove();
        }
      }
    }
    finally {
      m_lock.writeLock().unlock();
    }
  }
}
