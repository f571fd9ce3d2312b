// Stand-in for the framework's AbstractPersistenceEntityWithCompositeKey: an entity whose identity is a composite key, in property compositeKey (or key).
package org.eclipse.scout.rt.persistence;

import java.io.Serializable;

public abstract class AbstractPersistenceEntityWithCompositeKey<K extends Serializable> extends AbstractPersistenceEntity implements IPersistenceEntity<K> {
  private static final long serialVersionUID = 1L;

  @Override
  @SuppressWarnings("unchecked")
  public K getCompositeKey() {
    return getPropertyImpl("compositeKey");
  }

  @Override
  public void setCompositeKey(K key) {
    setPropertyImpl("compositeKey", key);
  }

  /**
   * The composite key; entities with a key property of their own override this.
   */
  @Override
  @SuppressWarnings("unchecked")
  public <T> T getKey() {
    return (T) getCompositeKey();
  }

  @Override
  public void setKey(K key) {
    setCompositeKey(key);
  }
}
