/*
 * Provides query-builder parts that let the composer attach budgeting-period company data to a
 * company query. CompanyBudgetingPeriodCompanyEntityPart joins the aliased budgeting-company table
 * one-to-many onto the parent company. The three attribute parts each map one composer attribute
 * to a column of that same table: budgeting period uid, reference date and effective growth
 * target. Attribute parts reach the table only through the parent's getBudgetingCompany(), so they
 * all share the single alias created in the entity part's constructor.
 */
package ch.local.crm.server.budgeting;

import ch.local.crm.shared.budgeting.LcmBudgetingPeriodCompanyDataModelItems.BudgetingPeriodAttribute;
import ch.local.crm.shared.budgeting.LcmBudgetingPeriodCompanyDataModelItems.BudgetingPeriodCompanyEntity;
import ch.local.crm.shared.budgeting.LcmBudgetingPeriodCompanyDataModelItems.GrowthTargetAttribute;
import ch.local.crm.shared.budgeting.LcmBudgetingPeriodCompanyDataModelItems.ReferenceDateAttribute;

import com.drasavo.crm.server.core.common.qb.AbstractColumnPartByAttribute;
import com.drasavo.crm.server.core.common.qb.AbstractEntityPart;
import com.drasavo.crm.server.core.common.qb.IEntityPart;
import com.drasavo.crm.server.core.common.qb.IJoinedEntityPart;
import com.drasavo.crm.server.core.common.qb.IQueryBuilder;
import com.drasavo.crm.server.core.company.CompanyBuilderParts.ICompanyEntityPart;

import org.eclipse.scout.ql.QL;
import org.eclipse.scout.ql.QL.ICondition;
import org.eclipse.scout.rt.shared.data.form.fields.composer.ComposerAttributeNodeData;

public class LcmBudgetingPeriodCompanyDataBuilderParts {


  /**
   * Attribute parts depend only on this interface, so any entity part exposing the aliased
   * budgeting-company table can host them.
   */
  public static interface IBudgetingPeriodCompanyEntityPart extends IEntityPart {
    BsiXBudgetingCompany_aliased getBudgetingCompany();
  }

  /**
   * Marks an entity part that is joined under a company entity part and also exposes the
   * budgeting-company table.
   */
  public static interface ICompanyBudgetingPeriodCompanyEntityPart extends IJoinedEntityPart<ICompanyEntityPart>, IBudgetingPeriodCompanyEntityPart {
  }

  public static abstract class AbstractBudgetingPeriodCompanyEntityPart<PARENT extends IEntityPart>
      extends AbstractEntityPart<PARENT>
      implements IBudgetingPeriodCompanyEntityPart {

    /**
     * One aliased table per entity part instance; this is the alias that every attribute part
     * below reads its columns from.
     */
    private final BsiXBudgetingCompany_aliased m_budgetingPeriod;

    protected AbstractBudgetingPeriodCompanyEntityPart(IQueryBuilder builder, PARENT parent) {
      super(builder, parent);
      // The alias is requested from the builder with prefix "t", so two such parts in one query do
      // not clash on table names.
      m_budgetingPeriod = new BsiXBudgetingCompany_aliased(getBuilder().newAlias("t"));
    }


    @Override
    public BsiXBudgetingCompany_aliased getBudgetingCompany() {
      return m_budgetingPeriod;
    }

    @Override
    public String getPrimaryAttribute() {
      // The composite key column identifies each budgeting-company row to the builder.
      return m_budgetingPeriod.compositeKey;
    }
  }

  public static class CompanyBudgetingPeriodCompanyEntityPart
      extends AbstractBudgetingPeriodCompanyEntityPart<ICompanyEntityPart>
      implements ICompanyBudgetingPeriodCompanyEntityPart {

    public CompanyBudgetingPeriodCompanyEntityPart(ICompanyEntityPart parent, BudgetingPeriodCompanyEntity entityItem) {
      // The builder is taken from the parent so that the joined table becomes part of the parent's
      // query.
      super(parent.getBuilder(), parent);
    }

    @Override
    public boolean isOneToMany() {
      // A company can have several budgeting-company rows, so this join can yield more than one
      // row per company.
      return true;
    }

    @Override
    protected CharSequence tableClause() {
      return getBudgetingCompany().TABLE;
    }

    @Override
    public CharSequence manyToOneJoinAttribute() {
      // No many-to-one attribute is given; the link to the company is expressed only by
      // joinConstraint.
      return null;
    }

    @Override
    public ICondition joinConstraint() {
      // Pairs each parent company's key with the companyKey column of the budgeting-company alias.
      return QL.eq(getParent().getCompany().key, getBudgetingCompany().companyKey);
    }
  }

  public static class BudgetingPeriodAttributePart
      extends AbstractColumnPartByAttribute<IBudgetingPeriodCompanyEntityPart, BudgetingPeriodAttribute> {
    public BudgetingPeriodAttributePart(IBudgetingPeriodCompanyEntityPart parent, BudgetingPeriodAttribute attribute, ComposerAttributeNodeData attributeNodeData) {
      super(parent, attribute, attributeNodeData);
    }

    @Override
    protected CharSequence columnClause() {
      // Resolves the column on the parent's alias, so the condition refers to the joined table
      // rather than to a new one.
      return getParent().getBudgetingCompany().budgetingPeriodUid;
    }

  }

  public static class ReferenceDateAttributePart
      extends AbstractColumnPartByAttribute<IBudgetingPeriodCompanyEntityPart, ReferenceDateAttribute> {
    public ReferenceDateAttributePart(IBudgetingPeriodCompanyEntityPart parent, ReferenceDateAttribute attribute, ComposerAttributeNodeData attributeNodeData) {
      super(parent, attribute, attributeNodeData);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getBudgetingCompany().referenceDate;
    }

  }

  public static class GrowthTargetAttributePart
      extends AbstractColumnPartByAttribute<IBudgetingPeriodCompanyEntityPart, GrowthTargetAttribute> {
    public GrowthTargetAttributePart(IBudgetingPeriodCompanyEntityPart parent, GrowthTargetAttribute attribute, ComposerAttributeNodeData attributeNodeData) {
      super(parent, attribute, attributeNodeData);
    }

    @Override
    protected CharSequence columnClause() {
      // The growth-target attribute is backed by the effective growth target column of the same
      // alias.
      return getParent().getBudgetingCompany().effectiveGrowthTarget;
    }
  }

}
