// Stand-in for the host platform's CaseFrameBuilderParts: query builder parts of the case frame entity.
package com.drasavo.crm.server.core.processframe;

import com.drasavo.crm.server.core.common.qb.AbstractEntityPart;
import com.drasavo.crm.server.core.common.qb.IEntityPart;
import com.drasavo.crm.server.core.common.qb.IQueryBuilder;

public final class CaseFrameBuilderParts {

  private CaseFrameBuilderParts() {
  }

  public static interface ICaseFrameEntityPart extends IEntityPart {

    BsiCaseFrame_aliased getCaseFrame();
  }

  /**
   * The case frame as root of a query.
   */
  public static class CaseFrameEntityPart extends AbstractEntityPart<IEntityPart> implements ICaseFrameEntityPart {
    private final BsiCaseFrame_aliased m_caseFrame;

    public CaseFrameEntityPart(IQueryBuilder builder, IEntityPart parent) {
      super(builder, parent);
      m_caseFrame = new BsiCaseFrame_aliased(getBuilder().newAlias("cf"));
    }

    @Override
    public BsiCaseFrame_aliased getCaseFrame() {
      return m_caseFrame;
    }

    @Override
    protected CharSequence tableClause() {
      return getCaseFrame().TABLE;
    }

    @Override
    public String getPrimaryAttribute() {
      return getCaseFrame().key;
    }
  }
}
