// Stand-in for the framework's IPersistenceEntity: a JPA entity (bean) with primary key type K.
package org.eclipse.scout.rt.persistence;

import java.io.Serializable;

public interface IPersistenceEntity<K> extends Serializable {

  K getKey();

  void setKey(K key);
}
