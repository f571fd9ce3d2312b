// Stand-in for the host platform's CaseBuilderParts: query builder parts of the case entity (the case table and its company search fields).
package com.drasavo.crm.server.core.process.pcase;
import org.eclipse.scout.ql.JoinType;

import com.drasavo.crm.server.core.common.qb.AbstractColumnPartByField;
import com.drasavo.crm.server.core.common.qb.AbstractEntityPart;
import com.drasavo.crm.server.core.common.qb.IEntityPart;
import com.drasavo.crm.server.core.common.qb.IQueryBuilder;
import com.drasavo.crm.server.core.company.BsiCompany_aliased;
import com.drasavo.crm.shared.core.process.pcase.CaseSearchFormData;

import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.QL;

public final class CaseBuilderParts {

  private CaseBuilderParts() {
  }

  public static interface ICaseEntityPart extends IEntityPart {

    BsiCase_aliased getCase();

    /**
     * The current step of the case (joined on the case's current case step).
     */
    BsiCaseStep_aliased getCaseStep();
  }

  public static abstract class AbstractCaseEntityPart<PARENT extends IEntityPart> extends AbstractEntityPart<PARENT> implements ICaseEntityPart {
    private final BsiCase_aliased m_case;
    private final BsiCaseStep_aliased m_caseStep;

    protected AbstractCaseEntityPart(IQueryBuilder builder, PARENT parent) {
      super(builder, parent);
      m_case = new BsiCase_aliased(getBuilder().newAlias("c"));
      m_caseStep = new BsiCaseStep_aliased(getBuilder().newAlias("cs"));
    }

    @Override
    public BsiCase_aliased getCase() {
      return m_case;
    }

    @Override
    public BsiCaseStep_aliased getCaseStep() {
      return m_caseStep;
    }

    @Override
    protected void additionalJoins(IContribution contrib, JoinType joinType) {
      super.additionalJoins(contrib, joinType);
      contrib.leftOuterJoin(m_caseStep.TABLE, QL.eq(m_caseStep.key, m_case.currentCaseStepKey));
    }

    @Override
    protected CharSequence tableClause() {
      return m_case.TABLE;
    }

    @Override
    public String getPrimaryAttribute() {
      return m_case.key;
    }
  }

  /**
   * The case as root of a query.
   */
  public static class CaseEntityPart extends AbstractCaseEntityPart<IEntityPart> {

    protected CaseEntityPart(IQueryBuilder builder, IEntityPart parent) {
      super(builder, null);
    }
  }

  /**
   * Cases of the company (by the person of the case working for it).
   */
  public static class CaseCompanyFieldPart extends AbstractColumnPartByField<ICaseEntityPart, CaseSearchFormData.Company> {

    public CaseCompanyFieldPart(ICaseEntityPart parent, CaseSearchFormData.Company data) {
      super(parent, data, 20);
    }

    @Override
    protected CharSequence columnClause() {
      return null;
    }

    @Override
    public IContribution createConstraints() {
      if (getData().getValue() == null) {
        return QL.contribution();
      }
      return QL.contribution().where(QL.in(getParent().getCase().personKey,
          QL.select("personKey").from("BsiCompanyPerson").where(QL.eq("companyKey", getBuilder().getBinds().setCompanyKey(getData().getValue())))));
    }
  }

  /**
   * Cases of companies whose name starts with the text.
   */
  public static class CaseCompanyNameFieldPart extends AbstractColumnPartByField<ICaseEntityPart, CaseSearchFormData.CompanyName> {

    public CaseCompanyNameFieldPart(ICaseEntityPart parent, CaseSearchFormData.CompanyName data) {
      super(parent, data, 36);
    }

    @Override
    protected CharSequence columnClause() {
      return null;
    }

    @Override
    public IContribution createConstraints() {
      if (getData().getValue() == null) {
        return QL.contribution();
      }
      BsiCompany_aliased co = new BsiCompany_aliased(getBuilder().newAlias("co"));
      return QL.contribution().where(QL.in(getParent().getCase().personKey,
          QL.select("cp.personKey").from("BsiCompanyPerson AS cp").join(co.TABLE, QL.eq(co.key, "cp.companyKey"))
              .where(QL.like(co.displayName, getBuilder().getBinds().setString(getData().getValue() + "%")))));
    }
  }
}
