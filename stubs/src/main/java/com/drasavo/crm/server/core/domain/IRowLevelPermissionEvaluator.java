// Stand-in for the host platform's IRowLevelPermissionEvaluator: decides a permission that depends on the row it is about.
package com.drasavo.crm.server.core.domain;

import java.security.Permission;

import org.eclipse.scout.commons.exception.ProcessingException;

public interface IRowLevelPermissionEvaluator<P extends Permission> {

  /**
   * @return whether the permission is granted, null if this evaluator does not decide it
   */
  Boolean evaluate(P permission) throws ProcessingException;
}
