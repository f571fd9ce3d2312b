// Stand-in for the host platform's AbstractRowLevelConstraint: row level constraint of one entity whose condition depends on the permission of the access type (read, update, delete).
package com.drasavo.crm.server.core.domain;

import java.security.Permission;

import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.persistence.RowLevelAccessType;

public abstract class AbstractRowLevelConstraint implements IRowLevelConstraint {
  private final Class<?> m_entityClass;
  private final Class<? extends Permission> m_readPermission;
  private final Class<? extends Permission> m_updatePermission;
  private final Class<? extends Permission> m_deletePermission;

  protected AbstractRowLevelConstraint(Class<?> entityClass, Class<? extends Permission> readPermission, Class<? extends Permission> updatePermission, Class<? extends Permission> deletePermission) {
    m_entityClass = entityClass;
    m_readPermission = readPermission;
    m_updatePermission = updatePermission;
    m_deletePermission = deletePermission;
  }

  public Class<?> getEntityClass() {
    return m_entityClass;
  }

  public Class<? extends Permission> getPermission(RowLevelAccessType accessType) {
    switch (accessType) {
      case SELECT:
        return m_readPermission;
      case UPDATE:
        return m_updatePermission;
      default:
        return m_deletePermission;
    }
  }

  /**
   * No permission for the access type: no constraint. The permission name is given to createImpl
   * as SQL text literal (the simple name of the permission class, as the user ACL stores it).
   */
  @Override
  public QL.ICondition createConstraintOnPrimaryKey(RowLevelAccessType accessType, CharSequence keyAttribute, CharSequence partitionUidAttribute, String tableAlias) {
    Class<? extends Permission> permission = getPermission(accessType);
    if (permission == null) {
      return null;
    }
    return createImpl(accessType, tableAlias, keyAttribute, partitionUidAttribute, "'" + permission.getSimpleName() + "'");
  }

  protected abstract QL.ICondition createImpl(RowLevelAccessType accessType, String tableAlias, CharSequence keyAttribute, CharSequence partitionUidAttribute, CharSequence permissionName);
}
