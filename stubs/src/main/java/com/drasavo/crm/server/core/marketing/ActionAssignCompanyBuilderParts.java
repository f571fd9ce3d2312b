// Stand-in for the host platform's ActionAssignCompanyBuilderParts: the query builder parts that select companies as recipients of a marketing action.
package com.drasavo.crm.server.core.marketing;

import com.drasavo.crm.server.core.common.qb.IEntityPart;
import com.drasavo.crm.server.core.common.qb.IQueryBuilder;
import com.drasavo.crm.server.core.company.BsiCompany_aliased;
import com.drasavo.crm.server.core.company.CompanyBuilderParts;

public final class ActionAssignCompanyBuilderParts {

  private ActionAssignCompanyBuilderParts() {
  }

  /**
   * The company candidates of a recipient selection.
   */
  public interface IActionAssignCompanyEntityPart extends IEntityPart {

    BsiCompany_aliased getCompany();
  }

  /**
   * Root of a recipient selection over companies; the company search parts apply to it too.
   */
  public static class ActionAssignCompanyEntityPart extends CompanyBuilderParts.AbstractCompanyEntityPart<IEntityPart> implements IActionAssignCompanyEntityPart {

    public ActionAssignCompanyEntityPart(IQueryBuilder builder, IEntityPart parent) {
      super(builder, parent);
    }
  }
}
