// Stand-in for the host platform's CoreAccessControlService: grants a permission when the current user's access control list (BsiUserAcl, built from the user's roles) holds it; the lists are cached per user.
package com.drasavo.crm.server.core.common.security;

import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.user.BsiUserAcl_aliased;
import com.drasavo.crm.server.core.user.BsiUser_aliased;
import com.drasavo.crm.shared.core.common.security.CorePermissionCache;
import com.drasavo.crm.shared.core.common.security.CorePermissionCollection;

import java.security.Permission;
import java.util.List;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.server.IServerSession;
import org.eclipse.scout.rt.server.ThreadContext;
import org.eclipse.scout.rt.shared.services.common.security.IAccessControlService;
import org.eclipse.scout.service.AbstractService;

public abstract class CoreAccessControlService extends AbstractService implements IAccessControlService {

  private CorePermissionCache m_cache;

  /**
   * The cache of the users' permissions, made once.
   */
  protected abstract CorePermissionCache createCache();

  private synchronized CorePermissionCache getCache() {
    if (m_cache == null) {
      m_cache = createCache();
    }
    return m_cache;
  }

  @Override
  public boolean checkPermission(Permission p) {
    IServerSession session = ThreadContext.getServerSession();
    if (p == null || session == null || session.getUserId() == null) {
      return false;
    }
    CorePermissionCollection permissions = getCache().get(session.getUserId());
    return permissions != null && permissions.implies(p);
  }

  /**
   * Forgets the cached permissions of the users (e.g. after their access control lists changed on another node).
   */
  public void clearCacheOfUserIds(String... userIds) {
    getCache().clear(userIds);
  }

  /**
   * The permissions of the user (login name, case-insensitive) as its access control list grants them.
   */
  protected CorePermissionCollection execCreateUserPermissionMap(String userId) throws ProcessingException {
    BsiUserAcl_aliased acl = new BsiUserAcl_aliased("acl");
    BsiUser_aliased u = new BsiUser_aliased("u");
    CoreBinds binds = new CoreBinds();
    List<Object[]> rows = binds.applyQueryParameters(JPA.createSQL92Query(Object[].class, QL.select(acl.permissionName, acl.permissionLevel).from(acl.TABLE)
        .join(u.TABLE, QL.eq(u.key, acl.userKey)).where(QL.eq(QL.lower(u.username), QL.lower(binds.setString(userId)))))).list();
    CorePermissionCollection permissions = new CorePermissionCollection();
    for (Object[] row : rows) {
      permissions.add((String) row[0], row[1] != null ? ((Number) row[1]).intValue() : 0);
    }
    return permissions;
  }
}
