/*
 * Query builder parts that join receipts and complaints to their change tables and expose receipt
 * change columns as composer attributes. Each entity part creates its own aliased change table
 * from a builder-issued alias, reports it through getChangeTable, and joins on the change's
 * itemKey matching the parent's primary attribute. The two attribute parts read that alias back
 * from their parent entity part, so their columns resolve against whichever change join the parent
 * set up. Receipt changes are joined in two forms: every change (one-to-many) or only the latest
 * one (not one-to-many).
 */
package ch.local.crm.server.common;

import ch.local.crm.server.complaint.BsiXComplaintChange_aliased;
import ch.local.crm.server.complaint.LcmComplaintBuilderParts;
import ch.local.crm.server.persistence.orm.BsiXReceiptChange_aliased;
import ch.local.crm.server.receipt.LcmReceiptBuilderParts;
import ch.local.crm.shared.common.LcmChangeDataModelItems;

import com.drasavo.crm.server.core.common.qb.AbstractColumnPartByAttribute;
import com.drasavo.crm.server.core.common.qb.IJoinedEntityPart;
import com.drasavo.crm.server.core.common.utility.ChangeBuilderParts;
import com.drasavo.crm.server.core.timemachine.IBsiChange_aliased;

import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.data.form.fields.composer.ComposerAttributeNodeData;
import org.eclipse.scout.rt.shared.data.model.DataModelConstants;

public class LcmChangeBuilderParts implements DataModelConstants {

  /**
   * Exposes the change row's evtDue column; the parent must be a receipt-to-change part so
   * getChangeTable yields a receipt change alias.
   */
  public static class ReceiptDueDateAttributePart extends AbstractColumnPartByAttribute<ILcmReceiptToChangeEntityPart, LcmChangeDataModelItems.ReceiptDueDateAttribute> {
    private final BsiXReceiptChange_aliased m_receiptChange;

    public ReceiptDueDateAttributePart(ILcmReceiptToChangeEntityPart parent, LcmChangeDataModelItems.ReceiptDueDateAttribute a, ComposerAttributeNodeData data) {
      super(parent, a, data);
      // Reuses the parent's alias instead of a new one so the column refers to the already joined
      // change rows.
      m_receiptChange = new BsiXReceiptChange_aliased(getParent().getChangeTable().ALIAS);
    }

    @Override
    protected CharSequence columnClause() {
      return m_receiptChange.evtDue;
    }
  }

  public static class OverdueBlockReceiptAttributePart extends AbstractColumnPartByAttribute<ILcmReceiptToChangeEntityPart, LcmChangeDataModelItems.OverdueBlockReceiptAttribute> {
    private final BsiXReceiptChange_aliased m_receiptChange;

    public OverdueBlockReceiptAttributePart(ILcmReceiptToChangeEntityPart parent, LcmChangeDataModelItems.OverdueBlockReceiptAttribute a, ComposerAttributeNodeData data) {
      super(parent, a, data);
      m_receiptChange = new BsiXReceiptChange_aliased(getParent().getChangeTable().ALIAS);
    }

    @Override
    protected CharSequence columnClause() {
      // Column holding the overdue block receipt uid of the joined change row.
      return m_receiptChange.overdueBlockReceiptUid;
    }
  }

  public interface ILcmReceiptToChangeEntityPart extends IJoinedEntityPart<LcmReceiptBuilderParts.ILcmReceiptEntityPart>, ChangeBuilderParts.IChangeEntityPart {
  }

  /**
   * Marker for the join that keeps at most one change per receipt, implemented by
   * LcmReceiptToLastChangeEntityPart.
   */
  public interface ILcmReceiptToLastChangeEntityPart extends ILcmReceiptToChangeEntityPart {
  }

  public interface IComplaintToChangeEntityPart extends IJoinedEntityPart<LcmComplaintBuilderParts.ILcmComplaintEntityPart>, ChangeBuilderParts.IChangeEntityPart {
  }

  public static class ComplaintToChangeEntityPart extends ChangeBuilderParts.AbstractChangeEntityPart<LcmComplaintBuilderParts.ILcmComplaintEntityPart> implements IComplaintToChangeEntityPart {
    private final BsiXComplaintChange_aliased m_complaintChange;

    public ComplaintToChangeEntityPart(LcmComplaintBuilderParts.ILcmComplaintEntityPart parent, LcmChangeDataModelItems.LcmComplaintChangesEntity entity) {
      super(parent.getBuilder(), parent);
      m_complaintChange = new BsiXComplaintChange_aliased(getBuilder().newAlias("pc"));
    }

    public boolean isOneToMany() {
      return true;
    }

    @Override
    public IBsiChange_aliased getChangeTable() {
      // A new wrapper is built on each call from the same table and alias, so callers always see
      // this part's alias.
      return new IBsiChange_aliased(m_complaintChange.TABLE, m_complaintChange.ALIAS);
    }

    @Override
    public CharSequence manyToOneJoinAttribute() {
      // No many-to-one join attribute, matching isOneToMany returning true.
      return null;
    }

    protected CharSequence tableClause() {
      return m_complaintChange.TABLE;
    }

    @Override
    public QL.ICondition joinConstraint() {
      return QL.eq(getParent().getPrimaryAttribute(), m_complaintChange.itemKey);
    }

  }

  public static class LcmReceiptToLastChangeEntityPart extends ChangeBuilderParts.AbstractChangeEntityPart<LcmReceiptBuilderParts.ILcmReceiptEntityPart> implements ILcmReceiptToLastChangeEntityPart {

    private final BsiXReceiptChange_aliased m_receiptChange;

    public LcmReceiptToLastChangeEntityPart(LcmReceiptBuilderParts.ILcmReceiptEntityPart parent, LcmChangeDataModelItems.LcmReceiptLastChangeEntity entity) {
      super(parent.getBuilder(), parent);
      m_receiptChange = new BsiXReceiptChange_aliased(getBuilder().newAlias("rc"));
    }

    @Override
    public boolean isOneToMany() {
      return false;
    }

    @Override
    public IBsiChange_aliased getChangeTable() {
      return new IBsiChange_aliased(m_receiptChange.TABLE, m_receiptChange.ALIAS);
    }

    @Override
    public CharSequence manyToOneJoinAttribute() {
      // Since at most one change row matches per receipt, the receipt's primary attribute serves
      // as the many-to-one join attribute.
      return getParent().getPrimaryAttribute();
    }

    @Override
    protected CharSequence tableClause() {
      return m_receiptChange.TABLE;
    }

    /**
     * Besides returning the itemKey join, each call registers an extra constraint through
     * addConstraint: the subquery picks the highest change key for the receipt, so changes with
     * keys 5, 9 and 12 keep only 12, and the null-key branch keeps a receipt with no matching
     * change. The subquery uses the unaliased table and column names.
     */
    @Override
    public QL.ICondition joinConstraint() {
      // restrict to the latest change of the receipt (or none)
      addConstraint(QL.or(QL.eq(m_receiptChange.key, QL.select(QL.max("key")).from("BsiXReceiptChange").where(QL.eq("itemKey", getParent().getPrimaryAttribute()))),
          QL.isNull(m_receiptChange.key)));

      return (QL.eq(m_receiptChange.itemKey, getParent().getPrimaryAttribute()));
    }
  }

  /**
   * Joins every change row of a receipt, unlike LcmReceiptToLastChangeEntityPart, and adds no
   * constraint of its own.
   */
  public static class LcmReceiptToChangeEntityPart extends ChangeBuilderParts.AbstractChangeEntityPart<LcmReceiptBuilderParts.ILcmReceiptEntityPart> implements ILcmReceiptToChangeEntityPart {

    private final BsiXReceiptChange_aliased m_receiptChange;

    public LcmReceiptToChangeEntityPart(LcmReceiptBuilderParts.ILcmReceiptEntityPart parent, LcmChangeDataModelItems.LcmReceiptChangeEntity entity) {
      super(parent.getBuilder(), parent);
      m_receiptChange = new BsiXReceiptChange_aliased(getBuilder().newAlias("rc"));
    }

    public boolean isOneToMany() {
      return true;
    }

    @Override
    public IBsiChange_aliased getChangeTable() {
      return new IBsiChange_aliased(m_receiptChange.TABLE, m_receiptChange.ALIAS);
    }

    @Override
    public CharSequence manyToOneJoinAttribute() {
      return null;
    }

    @Override
    protected CharSequence tableClause() {
      return m_receiptChange.TABLE;
    }

    @Override
    public QL.ICondition joinConstraint() {
      return QL.eq(getParent().getPrimaryAttribute(), m_receiptChange.itemKey);
    }
  }
}
