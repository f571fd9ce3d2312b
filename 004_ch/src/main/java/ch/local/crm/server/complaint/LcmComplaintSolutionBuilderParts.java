/*
 * Supplies query-builder parts that let composer searches filter on complaint solutions. An
 * abstract entity part owns one aliased complaint-solution table object. Each attribute part
 * reaches that object through its parent's ILcmComplaintSolutionEntityPart interface and returns
 * the column it filters on. The join part attaches the solution table beneath a complaint entity
 * part as a one-to-many link, matching each solution's complaint key to the parent complaint's
 * key. The outer class only groups these nested types.
 */
package ch.local.crm.server.complaint;

import ch.local.crm.server.persistence.orm.BsiXComplaintSolution_aliased;
import ch.local.crm.shared.complaint.LcmComplaintSolutionDataModelItems;

import com.drasavo.crm.server.core.common.qb.AbstractColumnPartByAttribute;
import com.drasavo.crm.server.core.common.qb.AbstractEntityPart;
import com.drasavo.crm.server.core.common.qb.IEntityPart;
import com.drasavo.crm.server.core.common.qb.IJoinedEntityPart;
import com.drasavo.crm.server.core.common.qb.IQueryBuilder;

import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.data.form.fields.composer.ComposerAttributeNodeData;
import org.eclipse.scout.rt.shared.data.model.DataModelConstants;

public class LcmComplaintSolutionBuilderParts implements DataModelConstants {
  /**
   * Private, so the holder class is never instantiated; only its nested types are used.
   */
  private LcmComplaintSolutionBuilderParts() {
  }

  /**
   * Base for solution entity parts: it fixes the alias and the primary column, while subclasses
   * supply the table and join details.
   */
  public static abstract class AbstractLcmComplaintSolutionEntityPart<PARENT extends IEntityPart> extends AbstractEntityPart<PARENT> implements ILcmComplaintSolutionEntityPart {
    /**
     * Created once per part instance and shared by every attribute part under it, so all their
     * columns refer to the same aliased table. Field initializers run after the super constructor,
     * which is why getBuilder() is already usable here.
     */
    private final BsiXComplaintSolution_aliased m_lcmComplaintSolution = new BsiXComplaintSolution_aliased(getBuilder().newAlias("c"));

    protected AbstractLcmComplaintSolutionEntityPart(IQueryBuilder builder, PARENT parent) {
      super(builder, parent);
    }

    @Override
    public BsiXComplaintSolution_aliased getLcmComplaintSolution() {
      return m_lcmComplaintSolution;
    }

    /**
     * The composite key column is what identifies a solution row to the builder.
     */
    @Override
    public String getPrimaryAttribute() {
      return m_lcmComplaintSolution.compositeKey;
    }
  }

  /**
   * Filters on the solution number, which maps to the composite key column, the same column
   * returned as the primary attribute.
   */
  public static class LcmComplaintSolutionNrAttributePart extends AbstractColumnPartByAttribute<ILcmComplaintSolutionEntityPart, LcmComplaintSolutionDataModelItems.LcmComplaintSolutionNrAttribute> {
    public LcmComplaintSolutionNrAttributePart(ILcmComplaintSolutionEntityPart parent, LcmComplaintSolutionDataModelItems.LcmComplaintSolutionNrAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getLcmComplaintSolution().compositeKey;
    }
  }

  /**
   * The type attribute is matched against the solution UID column.
   */
  public static class LcmComplaintSolutionTypeAttributePart extends AbstractColumnPartByAttribute<ILcmComplaintSolutionEntityPart, LcmComplaintSolutionDataModelItems.LcmComplaintSolutionTypeAttribute> {
    public LcmComplaintSolutionTypeAttributePart(ILcmComplaintSolutionEntityPart parent, LcmComplaintSolutionDataModelItems.LcmComplaintSolutionTypeAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getLcmComplaintSolution().complaintSolutionUid;
    }
  }

  /**
   * Filters on the solution's amount column.
   */
  public static class LcmComplaintSolutionAmountAttributePart extends AbstractColumnPartByAttribute<ILcmComplaintSolutionEntityPart, LcmComplaintSolutionDataModelItems.LcmComplaintSolutionAmountAttribute> {
    public LcmComplaintSolutionAmountAttributePart(ILcmComplaintSolutionEntityPart parent, LcmComplaintSolutionDataModelItems.LcmComplaintSolutionAmountAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getLcmComplaintSolution().amount;
    }
  }

  /**
   * Filters on the solution's transaction date column.
   */
  public static class LcmComplaintSolutionTransactionDateAttributePart extends AbstractColumnPartByAttribute<ILcmComplaintSolutionEntityPart, LcmComplaintSolutionDataModelItems.LcmComplaintSolutionTransactionDateAttribute> {
    public LcmComplaintSolutionTransactionDateAttributePart(ILcmComplaintSolutionEntityPart parent, LcmComplaintSolutionDataModelItems.LcmComplaintSolutionTransactionDateAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getLcmComplaintSolution().transactionDate;
    }
  }

  /**
   * The contract the attribute parts depend on: any parent that implements it exposes the aliased
   * table they read columns from.
   */
  public static interface ILcmComplaintSolutionEntityPart extends IEntityPart {
    BsiXComplaintSolution_aliased getLcmComplaintSolution();
  }

  public static interface ILcmComplaintToComplaintSolutionEntityPart extends IJoinedEntityPart<LcmComplaintBuilderParts.ILcmComplaintEntityPart>, ILcmComplaintSolutionEntityPart {
  }

  /**
   * Join part that places solutions beneath a complaint, where each complaint may yield many
   * solution rows.
   */
  public static class LcmComplaintToComplaintSolutionEntityPart extends AbstractLcmComplaintSolutionEntityPart<LcmComplaintBuilderParts.ILcmComplaintEntityPart> implements ILcmComplaintToComplaintSolutionEntityPart {
    public LcmComplaintToComplaintSolutionEntityPart(LcmComplaintBuilderParts.ILcmComplaintEntityPart parent, LcmComplaintSolutionDataModelItems.LcmComplaintSolutionEntity entity) {
      super(parent.getBuilder(), parent);
    }

    @Override
    public boolean isOneToMany() {
      return true;
    }

    @Override
    protected CharSequence tableClause() {
      return getLcmComplaintSolution().TABLE;
    }

    @Override
    public CharSequence manyToOneJoinAttribute() {
      // one to many has no Attribute field
      return null;
    }

    /**
     * Join condition that compares the solution's complaintKey with the parent complaint's key.
     * For example, complaint key 7 matches every solution row whose complaintKey is 7.
     */
    @Override
    public QL.ICondition joinConstraint() {
      return QL.eq(getLcmComplaintSolution().complaintKey, getParent().getLcmComplaint().key);
    }
  }

}
