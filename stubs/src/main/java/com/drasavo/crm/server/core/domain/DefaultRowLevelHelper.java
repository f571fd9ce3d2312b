// Stand-in for the host platform's DefaultRowLevelHelper: building blocks of row level conditions about the current user; the database function CRM_CURRENT_USER_KEY() (sql/sequences.sql) answers the user key of the calling server session.
package com.drasavo.crm.server.core.domain;

import com.drasavo.crm.server.core.AbstractCoreServerSession;
import com.drasavo.crm.server.core.advisor.BsiCompanyAdvisor_aliased;
import com.drasavo.crm.server.core.common.sharing.BsiSharingItem_aliased;
import com.drasavo.crm.server.core.user.BsiUserAcl_aliased;

import org.eclipse.scout.ql.QL;
import org.eclipse.scout.ql.QL.ICondition;

public class DefaultRowLevelHelper {
  public static final String CURRENT_USER_KEY = "CRM_CURRENT_USER_KEY()";
  /**
   * The permission name of an ACL entry that grants its level for every permission (SQL literal).
   */
  public static final String ALL_PERMISSIONS = "'*'";

  /**
   * The user key of the server session of the calling thread (null outside of one); the database
   * function CRM_CURRENT_USER_KEY() calls it.
   */
  public static Long currentUserKey() {
    AbstractCoreServerSession session = AbstractCoreServerSession.get();
    return session != null && session.getUserKey() != null ? session.getUserKey().unwrap() : null;
  }

  /**
   * The user key attribute is the current user.
   */
  public ICondition ownUserCondition(CharSequence userKeyAttribute) {
    return QL.eq(userKeyAttribute, CURRENT_USER_KEY);
  }

  /**
   * The item is shared with the current user (a BsiSharingItem of the item and the user).
   */
  public ICondition ownSharingItemsCondition(CharSequence itemKeyAttribute) {
    BsiSharingItem_aliased s = new BsiSharingItem_aliased("osi__");
    return QL.existsInTable(s.TABLE).where(QL.eq(s.itemKey, itemKeyAttribute), QL.eq(s.userKey, CURRENT_USER_KEY));
  }

  /**
   * The person is the current user (a user has the key of its person).
   */
  public ICondition ownPersonCondition(CharSequence personKeyAttribute) {
    return QL.eq(personKeyAttribute, CURRENT_USER_KEY);
  }

  /**
   * The company is advised by the current user.
   */
  public ICondition ownCompanyCondition(CharSequence companyKeyAttribute) {
    BsiCompanyAdvisor_aliased ca = new BsiCompanyAdvisor_aliased("oca__");
    return QL.existsInTable(ca.TABLE).where(QL.eq(ca.companyKey, companyKeyAttribute), QL.eq(ca.advisorUserKey, CURRENT_USER_KEY));
  }

  /**
   * The level (0 if none) the current user has for the permission (SQL text literal) or for all
   * permissions ('*'). The server works with one partition, so the partition does not narrow it.
   */
  public String permissionLevelByPartitionUid(CharSequence partitionUidAttribute, CharSequence permissionName) {
    BsiUserAcl_aliased acl = new BsiUserAcl_aliased("pl__");
    return QL.coalesce(QL.select(QL.max(acl.permissionLevel)).from(acl.TABLE).where(QL.eq(acl.userKey, CURRENT_USER_KEY), QL.in(acl.permissionName, permissionName, ALL_PERMISSIONS)), "0").toString();
  }

  public String permissionLevelByCompanyKey(CharSequence companyKeyAttribute, CharSequence partitionUidAttribute, CharSequence permissionName) {
    return permissionLevelByPartitionUid(partitionUidAttribute, permissionName);
  }

  public String permissionLevelByPersonKey(CharSequence personKeyAttribute, CharSequence partitionUidAttribute, CharSequence permissionName) {
    return permissionLevelByPartitionUid(partitionUidAttribute, permissionName);
  }
}
