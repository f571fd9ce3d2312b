/*
 * Supplies, through a super-user SQL query, the lowercased user names that are exempt from the
 * login time window.
 */
package ch.local.crm.server.auth;

import ch.local.crm.server.persistence.LcmBinds;
import ch.local.crm.shared.auth.LcmLoginDuringImportPermission;

import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.user.BsiUserAcl_aliased;
import com.drasavo.crm.server.core.user.BsiUser_aliased;

import java.util.List;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.service.AbstractService;

public class LcmTimedAuthService extends AbstractService implements ILcmTimedAuthService {

  @Override
  public List<String> getPrivelegedUserNames() throws ProcessingException {
    LcmBinds binds = new LcmBinds();

    BsiUser_aliased user = new BsiUser_aliased("u");
    BsiUser_aliased user2 = new BsiUser_aliased("u2");
    BsiUserAcl_aliased acl = new BsiUserAcl_aliased("a");

    // Joins two halves with UNION ALL. The first takes the distinct names holding an ACL entry at
    // level 100 for the permission named after LcmLoginDuringImportPermission; the second takes
    // every user whose key is below 100. Duplicates across the halves can remain, and the filter
    // absorbs them in a set.
    return binds
            .applyQueryParameters(
                JPA.createSuperUserSQL92Query(
                    String.class,
                    QL.selectDistinct(QL.lower(user.username)).from(user.TABLE)
                        .join(acl.TABLE, QL.eq(acl.userKey, user.key), QL.eq(acl.permissionLevel, binds.setInteger(100)))
                        .where(QL.eq(acl.permissionName, binds.setString(LcmLoginDuringImportPermission.class.getSimpleName())))
                        .unionAllSelect(QL.lower(user2.username))
                        .from(user2.TABLE)
                        .where(QL.lt(user2.key, binds.setInteger(100)))))
            .list();
  }
}
