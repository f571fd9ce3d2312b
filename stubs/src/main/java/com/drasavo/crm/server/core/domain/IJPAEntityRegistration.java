// Stand-in for the host platform's IJPAEntityRegistration: how one entity class takes part in the persistence (registration types, partition, row level constraint).
package com.drasavo.crm.server.core.domain;

import java.util.List;

public interface IJPAEntityRegistration<E, K> {

  Class<E> getEntityClass();

  /**
   * @return the entity class followed by the further types it is registered under
   */
  List<Class<?>> getRegistrationTypes();

  IRowLevelConstraint getRowLevelConstraint();
}
