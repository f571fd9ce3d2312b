// Stand-in for the host platform's permission level service: reads the current user's access control list (BsiUserAcl).
package com.drasavo.crm.server.core.common.security;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.service.AbstractService;

import com.drasavo.crm.server.core.AbstractCoreServerSession;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.user.BsiUserAcl_aliased;
import com.drasavo.crm.shared.core.common.security.IPermissionLevelService;
import com.drasavo.crm.shared.core.configuration.code.Uid;

public class PermissionLevelService extends AbstractService implements IPermissionLevelService {

  @Override
  public int getPermissionLevel(String permissionName, Uid partitionUid) throws ProcessingException {
    AbstractCoreServerSession session = AbstractCoreServerSession.get();
    if (session == null || session.getUserKey() == null || permissionName == null) {
      return 0;
    }
    String simpleName = permissionName.substring(permissionName.lastIndexOf('.') + 1);
    BsiUserAcl_aliased acl = new BsiUserAcl_aliased("acl");
    CoreBinds binds = new CoreBinds();
    Number level = binds.applyQueryParameters(JPA.createSQL92Query(Number.class, QL.select(QL.max(acl.permissionLevel)).from(acl.TABLE).where(
        QL.eq(acl.userKey, binds.setObject(session.getUserKey(), session.getUserKey().getClass())),
        QL.in(acl.permissionName, binds.setObject(permissionName, String.class), binds.setObject(simpleName, String.class), binds.setObject("*", String.class))).toString())).uniqueResult();
    return level != null ? level.intValue() : 0;
  }
}
