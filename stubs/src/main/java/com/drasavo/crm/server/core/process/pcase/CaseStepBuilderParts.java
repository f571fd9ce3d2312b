// Stand-in for the host platform's CaseStepBuilderParts: query builder parts of the case step entity.
package com.drasavo.crm.server.core.process.pcase;

import com.drasavo.crm.server.core.common.qb.AbstractEntityPart;
import com.drasavo.crm.server.core.common.qb.IEntityPart;
import com.drasavo.crm.server.core.common.qb.IQueryBuilder;

public final class CaseStepBuilderParts {

  private CaseStepBuilderParts() {
  }

  public static interface ICaseStepEntityPart extends IEntityPart {

    BsiCaseStep_aliased getCaseStep();
  }

  /**
   * The case step as root of a query.
   */
  public static class CaseStepEntityPart extends AbstractEntityPart<IEntityPart> implements ICaseStepEntityPart {
    private final BsiCaseStep_aliased m_caseStep;

    public CaseStepEntityPart(IQueryBuilder builder, IEntityPart parent) {
      super(builder, parent);
      m_caseStep = new BsiCaseStep_aliased(getBuilder().newAlias("cs"));
    }

    @Override
    public BsiCaseStep_aliased getCaseStep() {
      return m_caseStep;
    }

    @Override
    protected CharSequence tableClause() {
      return m_caseStep.TABLE;
    }

    @Override
    public String getPrimaryAttribute() {
      return m_caseStep.key;
    }
  }
}
