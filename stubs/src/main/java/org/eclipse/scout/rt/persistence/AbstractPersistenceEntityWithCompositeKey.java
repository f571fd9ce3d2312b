// Stand-in for the framework's AbstractPersistenceEntityWithCompositeKey: an entity whose identity is a composite key, in property compositeKey (or key).
package org.eclipse.scout.rt.persistence;

import java.io.Serializable;

public abstract class AbstractPersistenceEntityWithCompositeKey<K extends Serializable> extends AbstractPersistenceEntity implements IPersistenceEntity<K> {
  private static final long serialVersionUID = 1L;

  public K getCompositeKey() {
    return getPropertyImpl("compositeKey");
  }

  public void setCompositeKey(K key) {
    setPropertyImpl("compositeKey", key);
  }

  /**
   * The composite key; entities that keep it in property key override this.
   */
  @Override
  public K getKey() {
    return getCompositeKey();
  }

  @Override
  public void setKey(K key) {
    setCompositeKey(key);
  }
}
