// Stand-in for the host platform's DefaultRowLevelHelper: building blocks of row level conditions about the current user; the database function CRM_CURRENT_USER_KEY() (sql/sequences.sql) answers the user key of the calling server session.
package com.drasavo.crm.server.core.domain;

import com.drasavo.crm.server.core.AbstractCoreServerSession;

import org.eclipse.scout.ql.QL;
import org.eclipse.scout.ql.QL.ICondition;

public class DefaultRowLevelHelper {
  public static final String CURRENT_USER_KEY = "CRM_CURRENT_USER_KEY()";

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
   * The person is the current user (a user has the key of its person).
   */
  public ICondition ownPersonCondition(CharSequence personKeyAttribute) {
    return QL.eq(personKeyAttribute, CURRENT_USER_KEY);
  }
}
