// Stand-in for the host platform's ActionAssignCompanyBuilderParts: the query builder parts that select companies as recipients of a marketing action.
package com.drasavo.crm.server.core.marketing;

import com.drasavo.crm.server.core.common.qb.IEntityPart;
import com.drasavo.crm.server.core.company.BsiCompany_aliased;

public final class ActionAssignCompanyBuilderParts {

  private ActionAssignCompanyBuilderParts() {
  }

  /**
   * The company candidates of a recipient selection.
   */
  public interface IActionAssignCompanyEntityPart extends IEntityPart {

    BsiCompany_aliased getCompany();
  }
}
