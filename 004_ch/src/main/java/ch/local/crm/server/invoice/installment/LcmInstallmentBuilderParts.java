/*
 * Maps individual installment search attributes to SQL for the composer query builder. An entity
 * part owns one aliased installment table whose composite key is its primary attribute. Attribute
 * parts read number, date, amount and key columns from that alias through their parent. The join
 * part hangs installments under an agreement entity part from LcmInstallmentAgreementBuilderParts.
 * It matches the agreement key against each installment's installmentAgreementKey.
 */
package ch.local.crm.server.invoice.installment;

import static org.eclipse.scout.ql.QL.and;
import static org.eclipse.scout.ql.QL.eq;

import ch.local.crm.server.invoice.installment.LcmInstallmentAgreementBuilderParts.ILcmInstallmentAgreementEntityPart;
import ch.local.crm.server.persistence.orm.BsiXInstallment_aliased;
import ch.local.crm.shared.invoice.installment.LcmInstallmentDataModelItems.LcmInstallmentAgreementLcmInstallmentEntity;
import ch.local.crm.shared.invoice.installment.LcmInstallmentDataModelItems.LcmInstallmentAmountAttribute;
import ch.local.crm.shared.invoice.installment.LcmInstallmentDataModelItems.LcmInstallmentDateAttribute;
import ch.local.crm.shared.invoice.installment.LcmInstallmentDataModelItems.LcmInstallmentKeyAttribute;
import ch.local.crm.shared.invoice.installment.LcmInstallmentDataModelItems.LcmInstallmentNoAttribute;

import com.drasavo.crm.server.core.common.qb.AbstractColumnPartByAttribute;
import com.drasavo.crm.server.core.common.qb.AbstractEntityPart;
import com.drasavo.crm.server.core.common.qb.IEntityPart;
import com.drasavo.crm.server.core.common.qb.IJoinedEntityPart;
import com.drasavo.crm.server.core.common.qb.IQueryBuilder;

import org.eclipse.scout.ql.QL.ICondition;
import org.eclipse.scout.rt.shared.data.form.fields.composer.ComposerAttributeNodeData;
import org.eclipse.scout.rt.shared.data.model.DataModelConstants;

/**
 * Holder for the nested part types and never instantiated; DataModelConstants is implemented so
 * nested classes can use its constants unqualified.
 */
public final class LcmInstallmentBuilderParts implements DataModelConstants {

  private LcmInstallmentBuilderParts() {
  }

  /**
   * Attribute parts are typed against this interface, so any entity part offering installment
   * attributes must expose its aliased installment table.
   */
  public static interface ILcmInstallmentEntityPart extends IEntityPart {

    BsiXInstallment_aliased getInstallment();

  }

  public static abstract class AbstractLcmInstallmentEntityPart<PARENT extends IEntityPart> extends AbstractEntityPart<PARENT> implements ILcmInstallmentEntityPart {

    /**
     * One alias per entity part, shared by every attribute part that takes this entity as parent.
     */
    private final BsiXInstallment_aliased m_installment;

    protected AbstractLcmInstallmentEntityPart(IQueryBuilder builder, PARENT parent) {
      super(builder, parent);
      m_installment = new BsiXInstallment_aliased(getBuilder().newAlias("i"));
    }

    @Override
    public BsiXInstallment_aliased getInstallment() {
      return m_installment;
    }

    @Override
    public String getPrimaryAttribute() {
      // The composite key column identifies an installment row; the key attribute part returns the
      // same column.
      return m_installment.compositeKey;
    }
  }

  /**
   * The attribute parts below return, in columnClause, one column of the parent's aliased
   * installment table without transformation.
   */
  public static class LcmInstallmentKeyAttributePart extends AbstractColumnPartByAttribute<ILcmInstallmentEntityPart, LcmInstallmentKeyAttribute> {

    public LcmInstallmentKeyAttributePart(ILcmInstallmentEntityPart parent, LcmInstallmentKeyAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getInstallment().compositeKey;
    }

  }

  public static class LcmInstallmentNoAttributePart extends AbstractColumnPartByAttribute<ILcmInstallmentEntityPart, LcmInstallmentNoAttribute> {

    public LcmInstallmentNoAttributePart(ILcmInstallmentEntityPart parent, LcmInstallmentNoAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getInstallment().installmentNo;
    }
  }

  public static class LcmInstallmentDateAttributePart extends AbstractColumnPartByAttribute<ILcmInstallmentEntityPart, LcmInstallmentDateAttribute> {

    public LcmInstallmentDateAttributePart(ILcmInstallmentEntityPart parent, LcmInstallmentDateAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getInstallment().evtInstallment;
    }
  }

  public static class LcmInstallmentAmountAttributePart extends AbstractColumnPartByAttribute<ILcmInstallmentEntityPart, LcmInstallmentAmountAttribute> {

    public LcmInstallmentAmountAttributePart(ILcmInstallmentEntityPart parent, LcmInstallmentAmountAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getInstallment().amountInclVat;
    }
  }

  /**
   * Marks an installment entity joined under an agreement entity, giving attribute parts the
   * installment alias and the join machinery its typed parent.
   */
  public static interface ILcmInstallmentAgreementToLcmInstallmentEntityPart extends IJoinedEntityPart<ILcmInstallmentAgreementEntityPart>, ILcmInstallmentEntityPart {

  }

  /**
   * Joins installments to their agreement: one agreement row can match many installment rows,
   * which isOneToMany reports.
   */
  public static class LcmInstallmentAgreementToLcmInstallmentEntityPart extends AbstractLcmInstallmentEntityPart<ILcmInstallmentAgreementEntityPart> implements ILcmInstallmentAgreementToLcmInstallmentEntityPart {

    public LcmInstallmentAgreementToLcmInstallmentEntityPart(ILcmInstallmentAgreementEntityPart parent, LcmInstallmentAgreementLcmInstallmentEntity entity) {
      super(parent.getBuilder(), parent);
    }

    @Override
    public boolean isOneToMany() {
      return true;
    }

    @Override
    protected CharSequence tableClause() {
      // The installment table under this part's own alias forms the FROM entry; the link to the
      // agreement comes only from joinConstraint.
      return getInstallment().TABLE;
    }

    @Override
    public CharSequence manyToOneJoinAttribute() {
      // Null because the relation is not resolved by a many-to-one attribute; the parent link is
      // carried by joinConstraint alone.
      return null;
    }

    @Override
    public ICondition joinConstraint() {
      // An installment row belongs to the agreement whose key equals its installmentAgreementKey.
      // For example, agreement key 7 joins the installments whose installmentAgreementKey is 7.
      return and(
          eq(getParent().getInstallmentAgreement().key, getInstallment().installmentAgreementKey)
      );
    }
  }

}
