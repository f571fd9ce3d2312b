// Stand-in for the platform's query builder: hands out table aliases, collects the binds and creates the root entity part of a query.
package com.drasavo.crm.server.core.common.qb;

import com.drasavo.crm.server.core.persistence.CoreBinds;

public interface IQueryBuilder {

  /**
   * A table alias unique within this builder: the prefix followed by a number.
   */
  String newAlias(String prefix);

  CoreBinds getBinds();

  /**
   * Creates the registered entity part implementing the type, as root (without parent).
   */
  <T extends IEntityPart> T newRootEntityPart(Class<T> type);

  IEntityPart getBuildingRoot();

  void setBuildingRoot(IEntityPart root);
}
