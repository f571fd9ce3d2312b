// Stand-in for the host platform's IRowLevelConstraint: the condition that limits the rows of one entity the current user may select, update or delete.
package com.drasavo.crm.server.core.domain;

import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.persistence.RowLevelAccessType;

public interface IRowLevelConstraint {

  /**
   * @return the condition on the row whose primary key is keyAttribute, null for no constraint
   */
  QL.ICondition createConstraintOnPrimaryKey(RowLevelAccessType accessType, CharSequence keyAttribute, CharSequence partitionUidAttribute, String tableAlias);
}
