// Stand-in for the framework's AbstractPersistenceEntityWithSingleKey: an entity whose identity is one key object (a domain key or Uid) in property key.
package org.eclipse.scout.rt.persistence;

import java.io.Serializable;

public abstract class AbstractPersistenceEntityWithSingleKey<K extends Serializable> extends AbstractPersistenceEntity implements IPersistenceEntity<K> {
  private static final long serialVersionUID = 1L;

  @Override
  @SuppressWarnings("unchecked")
  public K getKey() {
    return getPropertyImpl("key");
  }

  @Override
  public void setKey(K key) {
    setPropertyImpl("key", key);
  }

  @Override
  @SuppressWarnings("unchecked")
  public K getCompositeKey() {
    return getKey();
  }

  @Override
  public void setCompositeKey(K key) {
    setKey(key);
  }
}
