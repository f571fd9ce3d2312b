// Stand-in for the framework's IPersistenceEntity: a JPA entity (bean) with primary key type K.
package org.eclipse.scout.rt.persistence;

import java.io.Serializable;

public interface IPersistenceEntity<K> extends Serializable {

  /**
   * The key property. Generic, so that an entity interface may declare it with the type of its own
   * key property (e.g. a stage table whose key property is not its identity).
   */
  <T> T getKey();

  void setKey(K key);

  /**
   * The identity of the entity (its key; for a composite key entity the composite key).
   */
  <T> T getCompositeKey();

  void setCompositeKey(K key);
}
