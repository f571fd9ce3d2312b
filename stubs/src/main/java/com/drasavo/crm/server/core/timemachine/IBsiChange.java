// Stand-in for the host platform's IBsiChange: an entry of the change history ("time machine") of an item with key K.
package com.drasavo.crm.server.core.timemachine;

import com.drasavo.crm.shared.core.domain.IDomainKey;

import org.eclipse.scout.rt.persistence.IPersistenceEntity;

public interface IBsiChange<K extends IDomainKey> {

  /**
   * The key of the item the change was made to.
   */
  K getItemKey();

  /**
   * The item the change was made to, null if the change names none.
   */
  IPersistenceEntity<K> getBsiItem();
}
