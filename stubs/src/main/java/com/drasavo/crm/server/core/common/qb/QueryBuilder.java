// Stand-in for the platform's query builder implementation.
package com.drasavo.crm.server.core.common.qb;

import com.drasavo.crm.server.core.persistence.CoreBinds;

public class QueryBuilder implements IQueryBuilder {
  private final CoreBinds m_binds;
  private int m_aliasCount;
  private IEntityPart m_buildingRoot;

  public QueryBuilder() {
    this(new CoreBinds());
  }

  public QueryBuilder(CoreBinds binds) {
    m_binds = binds;
  }

  @Override
  public String newAlias(String prefix) {
    return (prefix == null || prefix.isEmpty() ? "a" : prefix) + "_" + (++m_aliasCount);
  }

  @Override
  public CoreBinds getBinds() {
    return m_binds;
  }

  @Override
  public <T extends IEntityPart> T newRootEntityPart(Class<T> type) {
    return BuilderPartRegistry.createRootEntityPart(this, type);
  }

  @Override
  public IEntityPart getBuildingRoot() {
    return m_buildingRoot;
  }

  @Override
  public void setBuildingRoot(IEntityPart root) {
    m_buildingRoot = root;
  }
}
