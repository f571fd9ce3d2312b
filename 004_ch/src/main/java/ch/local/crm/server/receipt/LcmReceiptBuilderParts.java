/*
 * Supplies the query-builder pieces that let receipts be searched, filtered and shown as columns.
 * Entity parts decide which table a receipt alias comes from and how that alias hangs off a root,
 * a company, an invoice, a collection or an account statement item. Each entity part exposes its
 * receipt alias through getLcmReceipt. Column parts exist for each composer attribute or
 * search-form field; they read that alias from their parent and return one column, a CASE
 * expression or a scalar subquery. A static helper builds the union of receipt keys tied to one
 * invoice, and the invoice-to-receipt join feeds that union into an IN condition.
 */
package ch.local.crm.server.receipt;

import static org.eclipse.scout.ql.QL.FALSE;
import static org.eclipse.scout.ql.QL.NULL_KEY;
import static org.eclipse.scout.ql.QL.TRUE;
import static org.eclipse.scout.ql.QL.and;
import static org.eclipse.scout.ql.QL.col;
import static org.eclipse.scout.ql.QL.eq;
import static org.eclipse.scout.ql.QL.in;
import static org.eclipse.scout.ql.QL.ne;
import static org.eclipse.scout.ql.QL.select;

import ch.local.crm.server.collection.LcmCollectionBuilderParts;
import ch.local.crm.server.common.ql.LcmQL;
import ch.local.crm.server.invoice.LcmInvoiceBuilderParts;
import ch.local.crm.server.legalentity.LcmLegalEntityBuilderParts;
import ch.local.crm.server.persistence.orm.BsiXCollectionReceipt_aliased;
import ch.local.crm.server.persistence.orm.BsiXExtJoinJoin_aliased;
import ch.local.crm.server.persistence.orm.BsiXExtJoin_aliased;
import ch.local.crm.server.persistence.orm.BsiXExtReceipt_aliased;
import ch.local.crm.server.persistence.orm.BsiXIntfConfigMapping_aliased;
import ch.local.crm.server.receipt.accountstatement.LcmAccountStatementItemBuilderParts;
import ch.local.crm.shared.interfaces.common.code.LcmInterfaceCodeType;
import ch.local.crm.shared.receipt.LcmReceiptDataModelItems.CompanyLcmReceiptEntity;
import ch.local.crm.shared.receipt.LcmReceiptDataModelItems.LcmAccountStatementItemLcmReceiptEntity;
import ch.local.crm.shared.receipt.LcmReceiptDataModelItems.LcmCIPDossierAttribute;
import ch.local.crm.shared.receipt.LcmReceiptDataModelItems.LcmCollectionConfirmationAttribute;
import ch.local.crm.shared.receipt.LcmReceiptDataModelItems.LcmCollectionCreatedByAttribute;
import ch.local.crm.shared.receipt.LcmReceiptDataModelItems.LcmCollectionCreatedOnAttribute;
import ch.local.crm.shared.receipt.LcmReceiptDataModelItems.LcmCollectionHandoverAttribute;
import ch.local.crm.shared.receipt.LcmReceiptDataModelItems.LcmCollectionLcmReceiptEntity;
import ch.local.crm.shared.receipt.LcmReceiptDataModelItems.LcmCollectionOpenAmountAttribute;
import ch.local.crm.shared.receipt.LcmReceiptDataModelItems.LcmCollectionStatusAttribute;
import ch.local.crm.shared.receipt.LcmReceiptDataModelItems.LcmContractAttribute;
import ch.local.crm.shared.receipt.LcmReceiptDataModelItems.LcmDirectoryAttribute;
import ch.local.crm.shared.receipt.LcmReceiptDataModelItems.LcmDunningDateAttribute;
import ch.local.crm.shared.receipt.LcmReceiptDataModelItems.LcmInCollectionAttribute;
import ch.local.crm.shared.receipt.LcmReceiptDataModelItems.LcmInvoiceDateAttribute;
import ch.local.crm.shared.receipt.LcmReceiptDataModelItems.LcmInvoiceLcmInvoiceReceiptEntity;
import ch.local.crm.shared.receipt.LcmReceiptDataModelItems.LcmInvoiceLcmReceiptEntity;
import ch.local.crm.shared.receipt.LcmReceiptDataModelItems.LcmIsSapDuplicatenAttribute;
import ch.local.crm.shared.receipt.LcmReceiptDataModelItems.LcmModifiedByAttribute;
import ch.local.crm.shared.receipt.LcmReceiptDataModelItems.LcmModifiedOnAttribute;
import ch.local.crm.shared.receipt.LcmReceiptDataModelItems.LcmPaymentRemarkAttribute;
import ch.local.crm.shared.receipt.LcmReceiptDataModelItems.LcmReceiptAmountExclVatAttribute;
import ch.local.crm.shared.receipt.LcmReceiptDataModelItems.LcmReceiptAmountInclVatAttribute;
import ch.local.crm.shared.receipt.LcmReceiptDataModelItems.LcmReceiptBillingSystemOriginAttribute;
import ch.local.crm.shared.receipt.LcmReceiptDataModelItems.LcmReceiptClearingDateAttribute;
import ch.local.crm.shared.receipt.LcmReceiptDataModelItems.LcmReceiptClearingDocumentNoAttribute;
import ch.local.crm.shared.receipt.LcmReceiptDataModelItems.LcmReceiptCreateBookingDateAttribute;
import ch.local.crm.shared.receipt.LcmReceiptDataModelItems.LcmReceiptCreateDateAttribute;
import ch.local.crm.shared.receipt.LcmReceiptDataModelItems.LcmReceiptCurrencyAttribute;
import ch.local.crm.shared.receipt.LcmReceiptDataModelItems.LcmReceiptCustomerBalanceAttribute;
import ch.local.crm.shared.receipt.LcmReceiptDataModelItems.LcmReceiptCustomerNoAttribute;
import ch.local.crm.shared.receipt.LcmReceiptDataModelItems.LcmReceiptDueDateAttribute;
import ch.local.crm.shared.receipt.LcmReceiptDataModelItems.LcmReceiptEntity;
import ch.local.crm.shared.receipt.LcmReceiptDataModelItems.LcmReceiptMandatorAttribute;
import ch.local.crm.shared.receipt.LcmReceiptDataModelItems.LcmReceiptNrAttribute;
import ch.local.crm.shared.receipt.LcmReceiptDataModelItems.LcmReceiptOriginAttribute;
import ch.local.crm.shared.receipt.LcmReceiptDataModelItems.LcmReceiptOverdueBlockAttribute;
import ch.local.crm.shared.receipt.LcmReceiptDataModelItems.LcmReceiptOverdueLevelAttribute;
import ch.local.crm.shared.receipt.LcmReceiptDataModelItems.LcmReceiptOverdueProcedureAttribute;
import ch.local.crm.shared.receipt.LcmReceiptDataModelItems.LcmReceiptPaidAmountAttribute;
import ch.local.crm.shared.receipt.LcmReceiptDataModelItems.LcmReceiptPaymentTypeAttribute;
import ch.local.crm.shared.receipt.LcmReceiptDataModelItems.LcmReceiptSambaNoAttribute;
import ch.local.crm.shared.receipt.LcmReceiptDataModelItems.LcmReceiptSapNoAttribute;
import ch.local.crm.shared.receipt.LcmReceiptDataModelItems.LcmReceiptSapReceiptTypeAttribute;
import ch.local.crm.shared.receipt.LcmReceiptDataModelItems.LcmReceiptTypeAttribute;
import ch.local.crm.shared.receipt.LcmReceiptSearchFormData.AmountExclVatFrom;
import ch.local.crm.shared.receipt.LcmReceiptSearchFormData.AmountExclVatTo;
import ch.local.crm.shared.receipt.LcmReceiptSearchFormData.AmountInclVatFrom;
import ch.local.crm.shared.receipt.LcmReceiptSearchFormData.AmountInclVatTo;
import ch.local.crm.shared.receipt.LcmReceiptSearchFormData.ClearingDocumentNo;
import ch.local.crm.shared.receipt.LcmReceiptSearchFormData.Currency;
import ch.local.crm.shared.receipt.LcmReceiptSearchFormData.EvtClearingFrom;
import ch.local.crm.shared.receipt.LcmReceiptSearchFormData.EvtClearingTo;
import ch.local.crm.shared.receipt.LcmReceiptSearchFormData.EvtCreateBookingFrom;
import ch.local.crm.shared.receipt.LcmReceiptSearchFormData.EvtCreateBookingTo;
import ch.local.crm.shared.receipt.LcmReceiptSearchFormData.EvtCreateReceiptFrom;
import ch.local.crm.shared.receipt.LcmReceiptSearchFormData.EvtCreateReceiptTo;
import ch.local.crm.shared.receipt.LcmReceiptSearchFormData.EvtDueFrom;
import ch.local.crm.shared.receipt.LcmReceiptSearchFormData.EvtDueTo;
import ch.local.crm.shared.receipt.LcmReceiptSearchFormData.OverdueBlock;
import ch.local.crm.shared.receipt.LcmReceiptSearchFormData.OverdueLevel;
import ch.local.crm.shared.receipt.LcmReceiptSearchFormData.ReceiptBillingSystemOrigin;
import ch.local.crm.shared.receipt.LcmReceiptSearchFormData.SambaReceiptNo;
import ch.local.crm.shared.receipt.LcmReceiptSearchFormData.SapReceiptNo;
import ch.local.crm.shared.receipt.LcmReceiptSearchFormData.Type;

import com.drasavo.crm.server.core.common.qb.AbstractColumnPartByAttribute;
import com.drasavo.crm.server.core.common.qb.AbstractColumnPartByField;
import com.drasavo.crm.server.core.common.qb.AbstractEntityPart;
import com.drasavo.crm.server.core.common.qb.IEntityPart;
import com.drasavo.crm.server.core.common.qb.IJoinedEntityPart;
import com.drasavo.crm.server.core.common.qb.IQueryBuilder;
import com.drasavo.crm.server.core.company.CompanyBuilderParts;

import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.JoinType;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.ql.QL.ICondition;
import org.eclipse.scout.ql.QL.ISelectStatement;
import org.eclipse.scout.rt.shared.data.form.fields.composer.ComposerAttributeNodeData;
import org.eclipse.scout.rt.shared.data.model.DataModelConstants;

/**
 * Query builder parts for receipts.
 */
public class LcmReceiptBuilderParts implements DataModelConstants {

  /**
   * The class holds only static nested types and one static helper, so the private constructor
   * keeps it from being instantiated.
   */
  private LcmReceiptBuilderParts() {
  }

  /**
   * Common view offered by every receipt entity part: the aliased receipt table. All column parts
   * below are typed on this interface, so one column part serves whether the receipt is the root
   * entity or is joined under a company, invoice, collection or account statement item.
   */
  public static interface ILcmReceiptEntityPart extends IEntityPart {
    BsiXExtReceipt_aliased getLcmReceipt();

  }

  /**
   * Marks a receipt part joined under an invoice part. Both LcmInvoiceToLcmReceiptEntityPart and
   * LcmInvoiceToLcmInvoiceReceiptEntityPart implement it, so code typed on this interface accepts
   * either way of linking receipts to an invoice.
   */
  public static interface ILcmInvoiceToLcmReceiptEntityPart extends IJoinedEntityPart<LcmInvoiceBuilderParts.ILcmInvoiceEntityPart>,
      ILcmReceiptEntityPart {

  }

  /**
   * Marks a receipt part joined under a collection part; LcmCollectionToLcmReceiptEntityPart
   * implements it.
   */
  public static interface ILcmCollectionToLcmReceiptEntityPart extends IJoinedEntityPart<LcmCollectionBuilderParts.ILcmCollectionEntityPart>,
      ILcmReceiptEntityPart {

  }

  /**
   * Marks a receipt part joined under an account statement item part;
   * LcmAccountStatementItemToLcmReceiptEntityPart implements it.
   */
  public static interface ILcmAccountStatementItemToLcmReceiptEntityPart
      extends IJoinedEntityPart<LcmAccountStatementItemBuilderParts.ILcmAccountStatementItemEntityPart>, ILcmReceiptEntityPart {

  }

  /**
   * Marks a receipt part joined under a company part; CompanyToLcmReceiptEntityPart implements it.
   */
  public static interface ICompanyToLcmReceiptEntityPart extends IJoinedEntityPart<CompanyBuilderParts.ICompanyEntityPart>, ILcmReceiptEntityPart {

  }

  /**
   * Base for every receipt entity part in this class. It owns one receipt alias per instance and
   * reports the receipt key as primary attribute. Subclasses choose the table clause, and the
   * joined ones also supply the join condition and one-to-many flag.
   */
  public static abstract class AbstractLcmReceiptEntityPart<PARENT extends IEntityPart> extends AbstractEntityPart<PARENT> implements ILcmReceiptEntityPart {
    /**
     * Set in a field initializer, which Java runs after the superclass constructor returns, so
     * getBuilder() already sees the builder handed to super. Each part instance asks the builder
     * for its own alias based on "r", giving every receipt part in a query its own alias object.
     */
    private final BsiXExtReceipt_aliased m_lcmReceipt = new BsiXExtReceipt_aliased(getBuilder().newAlias("r"));

    protected AbstractLcmReceiptEntityPart(IQueryBuilder builder, PARENT parent) {
      super(builder, parent);
    }

    @Override
    public BsiXExtReceipt_aliased getLcmReceipt() {
      // Column parts reach receipt columns through this getter; it returns the same alias object
      // for the whole life of the part.
      return m_lcmReceipt;
    }

    @Override
    public String getPrimaryAttribute() {
      // The receipt key column is the primary attribute. LcmReceiptNrAttributePart returns the
      // same column, so the receipt number attribute and the primary attribute coincide.
      return m_lcmReceipt.key;
    }
  }

  /**
   * Receipt part built from a builder alone. Unlike LcmReceiptEntityPart it adds no default
   * where-condition, so a query built on it sees every row of the receipt table.
   */
  public static class LcmReceiptBuilderPart extends AbstractLcmReceiptEntityPart<IEntityPart> implements ILcmReceiptEntityPart {

    protected LcmReceiptBuilderPart(IQueryBuilder builder, IEntityPart parent) {
      // The parent argument is not forwarded; the superclass receives null, so this part is not
      // tied to any parent part.
      super(builder, null);
    }

    @Override
    protected CharSequence tableClause() {
      // Reads straight from the receipt table under this part's alias.
      return getLcmReceipt().TABLE;
    }
  }

  /**
   * Root receipt part for the receipt entity of the data model. The entity argument only picks
   * this constructor and is not stored.
   */
  public static class LcmReceiptEntityPart extends AbstractLcmReceiptEntityPart<IEntityPart> implements ILcmReceiptEntityPart {

    public LcmReceiptEntityPart(IQueryBuilder builder, LcmReceiptEntity entity) {
      // As in LcmReceiptBuilderPart, null goes to the superclass as parent, so the part stands at
      // the top of the join tree.
      super(builder, null);
    }

    @Override
    protected CharSequence tableClause() {
      return getLcmReceipt().TABLE;
    }

    @Override
    protected void appendPartDefaults(IContribution defaults) {
      super.appendPartDefaults(defaults);
      // Adds, after the superclass defaults, a where-condition that rejects the row whose receipt
      // key equals "0"; every query rooted in this part therefore leaves that row out.
      defaults.where(ne(getLcmReceipt().key, "0"));

    }
  }

  /**
   * This and the parts that follow pair one composer attribute (AttributePart) or one search-form
   * field (FormPart, FromPart, ToPart) with a receipt column; columnClause is their only logic and
   * reads the column from the parent's alias, so they work under any ILcmReceiptEntityPart.
   */
  public static class LcmReceiptNrAttributePart extends AbstractColumnPartByAttribute<ILcmReceiptEntityPart, LcmReceiptNrAttribute> {

    public LcmReceiptNrAttributePart(ILcmReceiptEntityPart parent, LcmReceiptNrAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      // The receipt number is the receipt key itself, not a separate number column.
      return getParent().getLcmReceipt().key;
    }
  }

  /**
   * Maps the SAP number attribute to the receiptNo column.
   */
  public static class LcmReceiptSapNoAttributePart extends AbstractColumnPartByAttribute<ILcmReceiptEntityPart, LcmReceiptSapNoAttribute> {

    public LcmReceiptSapNoAttributePart(ILcmReceiptEntityPart parent, LcmReceiptSapNoAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      // Same receiptNo column as LcmReceiptSapReceiptNoFormPart, so a composer search and a form
      // search on the SAP number agree.
      return getParent().getLcmReceipt().receiptNo;
    }
  }

  public static class LcmReceiptSapReceiptNoFormPart extends AbstractColumnPartByField<ILcmReceiptEntityPart, SapReceiptNo> {

    public LcmReceiptSapReceiptNoFormPart(ILcmReceiptEntityPart parent, SapReceiptNo data) {
      // Field parts hand an operator code to the superclass as third argument. This one uses 20,
      // as do the Samba number, type, overdue level, overdue block and currency fields.
      super(parent, data, 20);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getLcmReceipt().receiptNo;
    }
  }

  /**
   * Maps the Samba number attribute to the invoiceNo column, not to receiptNo.
   */
  public static class LcmReceiptSambaNoAttributePart extends AbstractColumnPartByAttribute<ILcmReceiptEntityPart, LcmReceiptSambaNoAttribute> {

    public LcmReceiptSambaNoAttributePart(ILcmReceiptEntityPart parent, LcmReceiptSambaNoAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      // Reads invoiceNo; LcmReceiptSambaReceiptNoFormPart uses the same column for the search
      // field.
      return getParent().getLcmReceipt().invoiceNo;
    }
  }

  public static class LcmReceiptSambaReceiptNoFormPart extends AbstractColumnPartByField<ILcmReceiptEntityPart, SambaReceiptNo> {

    public LcmReceiptSambaReceiptNoFormPart(ILcmReceiptEntityPart parent, SambaReceiptNo data) {
      super(parent, data, 20);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getLcmReceipt().invoiceNo;
    }
  }

  /**
   * Maps the receipt type attribute to the receiptTypeUid code column; LcmReceiptTypeFormPart
   * filters the same column.
   */
  public static class LcmReceiptTypeAttributePart extends AbstractColumnPartByAttribute<ILcmReceiptEntityPart, LcmReceiptTypeAttribute> {

    public LcmReceiptTypeAttributePart(ILcmReceiptEntityPart parent, LcmReceiptTypeAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getLcmReceipt().receiptTypeUid;
    }
  }

  public static class LcmReceiptTypeFormPart extends AbstractColumnPartByField<ILcmReceiptEntityPart, Type> {

    public LcmReceiptTypeFormPart(ILcmReceiptEntityPart parent, Type data) {
      super(parent, data, 20);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getLcmReceipt().receiptTypeUid;
    }
  }

  /**
   * Maps the receipt creation date attribute to evtCreateReceipt; the From and To parts below
   * filter the same column.
   */
  public static class LcmReceiptCreateDateAttributePart extends AbstractColumnPartByAttribute<ILcmReceiptEntityPart, LcmReceiptCreateDateAttribute> {

    public LcmReceiptCreateDateAttributePart(ILcmReceiptEntityPart parent, LcmReceiptCreateDateAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getLcmReceipt().evtCreateReceipt;
    }
  }

  public static class LcmReceiptCreateDateFromPart extends AbstractColumnPartByField<ILcmReceiptEntityPart, EvtCreateReceiptFrom> {

    public LcmReceiptCreateDateFromPart(ILcmReceiptEntityPart parent, EvtCreateReceiptFrom data) {
      // Date From parts pass operator code 51 and the matching To parts 55 on the same column;
      // only this code tells the two apart. The same 51/55 pair is used for due, booking and
      // clearing dates.
      super(parent, data, 51);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getLcmReceipt().evtCreateReceipt;
    }
  }

  public static class LcmReceiptCreateDateToPart extends AbstractColumnPartByField<ILcmReceiptEntityPart, EvtCreateReceiptTo> {

    public LcmReceiptCreateDateToPart(ILcmReceiptEntityPart parent, EvtCreateReceiptTo data) {
      // Operator code 55, the partner of the 51 used by LcmReceiptCreateDateFromPart on
      // evtCreateReceipt.
      super(parent, data, 55);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getLcmReceipt().evtCreateReceipt;
    }
  }

  /**
   * Maps the due date attribute to evtDue, shared with the due-date From and To field parts.
   */
  public static class LcmReceiptDueDateAttributePart extends AbstractColumnPartByAttribute<ILcmReceiptEntityPart, LcmReceiptDueDateAttribute> {

    public LcmReceiptDueDateAttributePart(ILcmReceiptEntityPart parent, LcmReceiptDueDateAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getLcmReceipt().evtDue;
    }
  }

  public static class LcmReceiptDueDateFromPart extends AbstractColumnPartByField<ILcmReceiptEntityPart, EvtDueFrom> {

    public LcmReceiptDueDateFromPart(ILcmReceiptEntityPart parent, EvtDueFrom data) {
      super(parent, data, 51);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getLcmReceipt().evtDue;
    }
  }

  public static class LcmReceiptDueDateToPart extends AbstractColumnPartByField<ILcmReceiptEntityPart, EvtDueTo> {

    public LcmReceiptDueDateToPart(ILcmReceiptEntityPart parent, EvtDueTo data) {
      super(parent, data, 55);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getLcmReceipt().evtDue;
    }
  }

  /**
   * Maps the overdue level attribute to overdueLevelUid; LcmReceiptOverdueLevelFormPart filters
   * the same column with code 20.
   */
  public static class LcmReceiptOverdueLevelAttributePart extends AbstractColumnPartByAttribute<ILcmReceiptEntityPart, LcmReceiptOverdueLevelAttribute> {

    public LcmReceiptOverdueLevelAttributePart(ILcmReceiptEntityPart parent, LcmReceiptOverdueLevelAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getLcmReceipt().overdueLevelUid;
    }
  }

  public static class LcmReceiptOverdueLevelFormPart extends AbstractColumnPartByField<ILcmReceiptEntityPart, OverdueLevel> {

    public LcmReceiptOverdueLevelFormPart(ILcmReceiptEntityPart parent, OverdueLevel data) {
      super(parent, data, 20);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getLcmReceipt().overdueLevelUid;
    }
  }

  /**
   * Maps the overdue block attribute to overdueBlockReceiptUid.
   */
  public static class LcmReceiptOverdueBlockAttributePart extends AbstractColumnPartByAttribute<ILcmReceiptEntityPart, LcmReceiptOverdueBlockAttribute> {

    public LcmReceiptOverdueBlockAttributePart(ILcmReceiptEntityPart parent, LcmReceiptOverdueBlockAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getLcmReceipt().overdueBlockReceiptUid;
    }
  }

  public static class LcmReceiptOverdueBlockFormPart extends AbstractColumnPartByField<ILcmReceiptEntityPart, OverdueBlock> {

    public LcmReceiptOverdueBlockFormPart(ILcmReceiptEntityPart parent, OverdueBlock data) {
      super(parent, data, 20);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getLcmReceipt().overdueBlockReceiptUid;
    }
  }

  /**
   * Maps the amount including VAT attribute to amountInclVat.
   */
  public static class LcmReceiptAmountInclVatAttributePart extends AbstractColumnPartByAttribute<ILcmReceiptEntityPart, LcmReceiptAmountInclVatAttribute> {

    public LcmReceiptAmountInclVatAttributePart(ILcmReceiptEntityPart parent, LcmReceiptAmountInclVatAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getLcmReceipt().amountInclVat;
    }
  }

  /**
   * Despite the invoice prefix, this part filters the receipt's own amountInclVat column from the
   * AmountInclVatFrom field.
   */
  public static class LcmInvoiceAmountInclVatPart extends AbstractColumnPartByField<ILcmReceiptEntityPart, AmountInclVatFrom> {

    public LcmInvoiceAmountInclVatPart(ILcmReceiptEntityPart parent, AmountInclVatFrom data) {
      // Amount ranges use code 22 for the From field and 25 for the To field; the excluding-VAT
      // pair below uses the same two codes.
      super(parent, data, 22);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getLcmReceipt().amountInclVat;
    }
  }

  public static class LcmInvoiceAmountInclVatToPart extends AbstractColumnPartByField<ILcmReceiptEntityPart, AmountInclVatTo> {

    public LcmInvoiceAmountInclVatToPart(ILcmReceiptEntityPart parent, AmountInclVatTo data) {
      super(parent, data, 25);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getLcmReceipt().amountInclVat;
    }
  }

  /**
   * Maps the booking date attribute to evtCreateBooking; the two field parts after it filter the
   * same column with codes 51 and 55.
   */
  public static class LcmReceiptCreateBookingDateAttributePart
      extends AbstractColumnPartByAttribute<ILcmReceiptEntityPart, LcmReceiptCreateBookingDateAttribute> {

    public LcmReceiptCreateBookingDateAttributePart(ILcmReceiptEntityPart parent, LcmReceiptCreateBookingDateAttribute attribute,
        ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getLcmReceipt().evtCreateBooking;
    }
  }

  public static class LcmReceiptCreateBookingDateDateFromPart extends AbstractColumnPartByField<ILcmReceiptEntityPart, EvtCreateBookingFrom> {

    public LcmReceiptCreateBookingDateDateFromPart(ILcmReceiptEntityPart parent, EvtCreateBookingFrom data) {
      super(parent, data, 51);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getLcmReceipt().evtCreateBooking;
    }
  }

  public static class LcmReceiptCreateBookingDateDateToPart extends AbstractColumnPartByField<ILcmReceiptEntityPart, EvtCreateBookingTo> {

    public LcmReceiptCreateBookingDateDateToPart(ILcmReceiptEntityPart parent, EvtCreateBookingTo data) {
      super(parent, data, 55);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getLcmReceipt().evtCreateBooking;
    }
  }

  /**
   * Maps the currency attribute to the currencyUid code column.
   */
  public static class LcmReceiptCurrencyAttributePart extends AbstractColumnPartByAttribute<ILcmReceiptEntityPart, LcmReceiptCurrencyAttribute> {

    public LcmReceiptCurrencyAttributePart(ILcmReceiptEntityPart parent, LcmReceiptCurrencyAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getLcmReceipt().currencyUid;
    }
  }

  public static class LcmReceiptCurrencyFormPart extends AbstractColumnPartByField<ILcmReceiptEntityPart, Currency> {

    public LcmReceiptCurrencyFormPart(ILcmReceiptEntityPart parent, Currency data) {
      super(parent, data, 20);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getLcmReceipt().currencyUid;
    }
  }

  /**
   * Maps the amount excluding VAT attribute to amountExclVat; the two field parts after it read
   * the receipt column too, despite their invoice prefix.
   */
  public static class LcmReceiptAmountExclVatAttributePart extends AbstractColumnPartByAttribute<ILcmReceiptEntityPart, LcmReceiptAmountExclVatAttribute> {

    public LcmReceiptAmountExclVatAttributePart(ILcmReceiptEntityPart parent, LcmReceiptAmountExclVatAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getLcmReceipt().amountExclVat;
    }
  }

  public static class LcmInvoiceAmountExclVatPart extends AbstractColumnPartByField<ILcmReceiptEntityPart, AmountExclVatFrom> {

    public LcmInvoiceAmountExclVatPart(ILcmReceiptEntityPart parent, AmountExclVatFrom data) {
      super(parent, data, 22);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getLcmReceipt().amountExclVat;
    }
  }

  public static class LcmInvoiceAmountExclVatToPart extends AbstractColumnPartByField<ILcmReceiptEntityPart, AmountExclVatTo> {

    public LcmInvoiceAmountExclVatToPart(ILcmReceiptEntityPart parent, AmountExclVatTo data) {
      super(parent, data, 25);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getLcmReceipt().amountExclVat;
    }
  }

  /**
   * Maps the clearing date attribute to evtClearing, shared with the clearing-date From and To
   * field parts.
   */
  public static class LcmReceiptClearingDateAttributePart extends AbstractColumnPartByAttribute<ILcmReceiptEntityPart, LcmReceiptClearingDateAttribute> {

    public LcmReceiptClearingDateAttributePart(ILcmReceiptEntityPart parent, LcmReceiptClearingDateAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getLcmReceipt().evtClearing;
    }
  }

  public static class LcmReceiptClearingDateDateFromPart extends AbstractColumnPartByField<ILcmReceiptEntityPart, EvtClearingFrom> {

    public LcmReceiptClearingDateDateFromPart(ILcmReceiptEntityPart parent, EvtClearingFrom data) {
      super(parent, data, 51);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getLcmReceipt().evtClearing;
    }
  }

  public static class LcmReceiptClearingDateDateToPart extends AbstractColumnPartByField<ILcmReceiptEntityPart, EvtClearingTo> {

    public LcmReceiptClearingDateDateToPart(ILcmReceiptEntityPart parent, EvtClearingTo data) {
      super(parent, data, 55);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getLcmReceipt().evtClearing;
    }
  }

  /**
   * Maps the clearing document number attribute to clearingDocumentNo.
   */
  public static class LcmReceiptClearingDocumentNoAttributePart
      extends AbstractColumnPartByAttribute<ILcmReceiptEntityPart, LcmReceiptClearingDocumentNoAttribute> {

    public LcmReceiptClearingDocumentNoAttributePart(ILcmReceiptEntityPart parent, LcmReceiptClearingDocumentNoAttribute attribute,
        ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getLcmReceipt().clearingDocumentNo;
    }
  }

  public static class LcmReceiptClearingDocumentNoFormPart extends AbstractColumnPartByField<ILcmReceiptEntityPart, ClearingDocumentNo> {

    public LcmReceiptClearingDocumentNoFormPart(ILcmReceiptEntityPart parent, ClearingDocumentNo data) {
      // Operator code 46, which LcmReceiptCustomerNoAttributePart also checks before replacing its
      // constraint.
      super(parent, data, 46);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getLcmReceipt().clearingDocumentNo;
    }
  }

  /**
   * The customer number is not a plain receipt column: it is computed per row, and its filter can
   * be swapped for a key lookup.
   */
  public static class LcmReceiptCustomerNoAttributePart extends AbstractColumnPartByAttribute<ILcmReceiptEntityPart, LcmReceiptCustomerNoAttribute> {

    /**
     * Alias for the ext join table read in the first CASE branch; each part instance gets its own.
     */
    private final BsiXExtJoin_aliased m_ej = new BsiXExtJoin_aliased(getBuilder().newAlias("ej"));
    /**
     * Alias for the interface config mapping table read in the otherwise branch.
     */
    private final BsiXIntfConfigMapping_aliased m_intfConfig = new BsiXIntfConfigMapping_aliased(getBuilder().newAlias("cm"));

    public LcmReceiptCustomerNoAttributePart(ILcmReceiptEntityPart parent, LcmReceiptCustomerNoAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      // Builds CASE WHEN receipt.originUid differs from the SearchChCode UID THEN joinNo of the
      // ext join row keyed by receipt.joinKey, ELSE a listagg of extKey from mapping rows whose
      // mappingKey is receipt.joinKey_key0, typeUid is 108224 and ssId is that UID. Both UIDs and
      // the integer go in as bind values. A receipt from another origin so shows one join number,
      // while a SearchChCode receipt with two mapping rows shows both ext keys in one string
      // joined by ", ".
      return QL.caseWhen()
          .when(
              QL.ne(
                  getParent().getLcmReceipt().originUid,
                  getBuilder().getBinds().setUid(LcmInterfaceCodeType.SearchChCode.UID)),
              QL.select(m_ej.joinNo)
                  .from(m_ej.TABLE)
                  .where(
                      QL.eq(m_ej.key, getParent().getLcmReceipt().joinKey)))
          .otherwise(
              QL.select(LcmQL.listagg(m_intfConfig.extKey, m_intfConfig.extKey, ", "))
                  .from(m_intfConfig.TABLE)
                  .where(
                      QL.eq(m_intfConfig.mappingKey, getParent().getLcmReceipt().joinKey_key0),
                      QL.eq(m_intfConfig.typeUid, getBuilder().getBinds().setInteger(Integer.valueOf(108224))),
                      QL.eq(m_intfConfig.ssId, getBuilder().getBinds().setUid(LcmInterfaceCodeType.SearchChCode.UID))));
    }

    @Override
    public IContribution createConstraints() {
      // For operator codes 20 and 46 with a non-null, non-empty value array whose first value is a
      // String, the CASE expression is not compared at all: receipt.joinKey_key0 must be in the
      // expression that LcmLegalEntityBuilderParts builds for that text, with null for both middle
      // arguments and this builder's binds. Only the first value counts. Example: code 46 with
      // values {"4711"} gives where joinKey_key0 in (expression for "4711").
      if ((getData().getOperator() == 20 || getData().getOperator() == 46) && getData().getValues() != null && getData().getValues().length > 0 && getData().getValues()[0] instanceof String) {
        return QL.contribution().where(QL.in(
            getParent().getLcmReceipt().joinKey_key0,
            LcmLegalEntityBuilderParts.getExtJoinKeysForInterfaceExpression((String) getData().getValues()[0], null, null, getBuilder().getBinds())));
      }
      else {
        // Any other operator, a null or empty value array, or a first value that is not a String
        // falls back to the default constraint, which compares the CASE expression from
        // columnClause.
        return super.createConstraints();
      }

    }
  }

  /**
   * Maps the mandator attribute to the mandatorUid code column.
   */
  public static class LcmReceiptMandatorAttributePart extends AbstractColumnPartByAttribute<ILcmReceiptEntityPart, LcmReceiptMandatorAttribute> {

    public LcmReceiptMandatorAttributePart(ILcmReceiptEntityPart parent, LcmReceiptMandatorAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getLcmReceipt().mandatorUid;
    }
  }

  /**
   * Maps the origin attribute to originUid, the same column the customer-number CASE tests against
   * the SearchChCode UID.
   */
  public static class LcmReceiptOriginAttributePart extends AbstractColumnPartByAttribute<ILcmReceiptEntityPart, LcmReceiptOriginAttribute> {

    public LcmReceiptOriginAttributePart(ILcmReceiptEntityPart parent, LcmReceiptOriginAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getLcmReceipt().originUid;
    }
  }

  /**
   * Maps the billing system origin attribute to billingSystemOriginUid, the column
   * LcmInvoiceToLcmInvoiceReceiptEntityPart filters in its join condition.
   */
  public static class LcmReceiptBillingSystemOriginAttributePart
      extends AbstractColumnPartByAttribute<ILcmReceiptEntityPart, LcmReceiptBillingSystemOriginAttribute> {

    public LcmReceiptBillingSystemOriginAttributePart(ILcmReceiptEntityPart parent, LcmReceiptBillingSystemOriginAttribute attribute,
        ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getLcmReceipt().billingSystemOriginUid;
    }
  }

  /**
   * Customer balance does not come from the receipt table but from a view matched on the receipt
   * key.
   */
  public static class LcmReceiptCustomerBalanceAttributePart
      extends AbstractColumnPartByAttribute<ILcmReceiptEntityPart, LcmReceiptCustomerBalanceAttribute> {

    /**
     * Alias for the customer balance view, one per part instance.
     */
    private final BsiXReceiptCustomerBalanceView_aliased m_custBal = new BsiXReceiptCustomerBalanceView_aliased(getBuilder().newAlias("cb"));

    public LcmReceiptCustomerBalanceAttributePart(ILcmReceiptEntityPart parent, LcmReceiptCustomerBalanceAttribute attribute,
        ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {

      // Scalar subquery returning customerBalance of the view row whose key equals this receipt's
      // key, wrapped by col so it serves as a column expression. Under SQL rules a receipt with no
      // view row gets NULL in this column.
      return col(
          QL.select(
              m_custBal.customerBalance)
              .from(m_custBal.TABLE)
              .where(eq(getParent().getLcmReceipt().key, m_custBal.key)));
    }

  }

  /**
   * Maps the in-collection attribute to the inCollection flag, the same flag the invoice union
   * helper uses to split its branches.
   */
  public static class LcmReceiptInCollectionAttributePart extends AbstractColumnPartByAttribute<ILcmReceiptEntityPart, LcmInCollectionAttribute> {

    public LcmReceiptInCollectionAttributePart(ILcmReceiptEntityPart parent, LcmInCollectionAttribute attribute,
        ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getLcmReceipt().inCollection;
    }
  }

  /**
   * Maps the SAP duplicate attribute to the duplicated column.
   */
  public static class LcmReceiptIsSapDuplicateAttributePart extends AbstractColumnPartByAttribute<ILcmReceiptEntityPart, LcmIsSapDuplicatenAttribute> {

    public LcmReceiptIsSapDuplicateAttributePart(ILcmReceiptEntityPart parent, LcmIsSapDuplicatenAttribute attribute,
        ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getLcmReceipt().duplicated;
    }
  }

  /**
   * Maps the contract attribute to contractKey.
   */
  public static class LcmReceiptContractAttributePart extends AbstractColumnPartByAttribute<ILcmReceiptEntityPart, LcmContractAttribute> {

    public LcmReceiptContractAttributePart(ILcmReceiptEntityPart parent, LcmContractAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getLcmReceipt().contractKey;
    }
  }

  /**
   * Maps the directory attribute to directoryUid.
   */
  public static class LcmReceiptDirectoryAttributePart extends AbstractColumnPartByAttribute<ILcmReceiptEntityPart, LcmDirectoryAttribute> {

    public LcmReceiptDirectoryAttributePart(ILcmReceiptEntityPart parent, LcmDirectoryAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getLcmReceipt().directoryUid;
    }
  }

  /**
   * Maps the invoice date attribute to evtInvoice, not to the creation or due dates above.
   */
  public static class LcmReceiptInvoiceDateAttributePart extends AbstractColumnPartByAttribute<ILcmReceiptEntityPart, LcmInvoiceDateAttribute> {

    public LcmReceiptInvoiceDateAttributePart(ILcmReceiptEntityPart parent, LcmInvoiceDateAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getLcmReceipt().evtInvoice;
    }
  }

  /**
   * Maps the dunning date attribute to evtDunning.
   */
  public static class LcmReceiptDunningDateAttributePart extends AbstractColumnPartByAttribute<ILcmReceiptEntityPart, LcmDunningDateAttribute> {

    public LcmReceiptDunningDateAttributePart(ILcmReceiptEntityPart parent, LcmDunningDateAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getLcmReceipt().evtDunning;
    }
  }

  /**
   * Maps the collection status attribute to collectionStatusUid on the receipt row.
   */
  public static class LcmReceiptCollectionStatusAttributePart extends AbstractColumnPartByAttribute<ILcmReceiptEntityPart, LcmCollectionStatusAttribute> {

    public LcmReceiptCollectionStatusAttributePart(ILcmReceiptEntityPart parent, LcmCollectionStatusAttribute attribute,
        ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getLcmReceipt().collectionStatusUid;
    }
  }

  /**
   * Maps the CIP dossier attribute to cipDossierNo.
   */
  public static class LcmReceiptCIPDossierAttributePart extends AbstractColumnPartByAttribute<ILcmReceiptEntityPart, LcmCIPDossierAttribute> {

    public LcmReceiptCIPDossierAttributePart(ILcmReceiptEntityPart parent, LcmCIPDossierAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getLcmReceipt().cipDossierNo;
    }
  }

  /**
   * Maps the payment remark attribute to paymentRemarkUid, a code column rather than free text.
   */
  public static class LcmReceiptPaymentRemarkAttributePart extends AbstractColumnPartByAttribute<ILcmReceiptEntityPart, LcmPaymentRemarkAttribute> {

    public LcmReceiptPaymentRemarkAttributePart(ILcmReceiptEntityPart parent, LcmPaymentRemarkAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getLcmReceipt().paymentRemarkUid;
    }
  }

  /**
   * The modified-on attribute reads evtChangeCollection, so it reports the collection change time
   * stored on the receipt.
   */
  public static class LcmReceiptModifiedOnAttributePart extends AbstractColumnPartByAttribute<ILcmReceiptEntityPart, LcmModifiedOnAttribute> {

    public LcmReceiptModifiedOnAttributePart(ILcmReceiptEntityPart parent, LcmModifiedOnAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getLcmReceipt().evtChangeCollection;
    }
  }

  /**
   * The modified-by attribute reads changeCollectionUserNo, the partner of evtChangeCollection.
   */
  public static class LcmReceiptModifiedByAttributePart extends AbstractColumnPartByAttribute<ILcmReceiptEntityPart, LcmModifiedByAttribute> {

    public LcmReceiptModifiedByAttributePart(ILcmReceiptEntityPart parent, LcmModifiedByAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getLcmReceipt().changeCollectionUserNo;
    }
  }

  /**
   * The collection open amount attribute reads amountCarryOver.
   */
  public static class LcmReceiptCollectionOpenAmountAttributePart
      extends AbstractColumnPartByAttribute<ILcmReceiptEntityPart, LcmCollectionOpenAmountAttribute> {

    public LcmReceiptCollectionOpenAmountAttributePart(ILcmReceiptEntityPart parent, LcmCollectionOpenAmountAttribute attribute,
        ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getLcmReceipt().amountCarryOver;
    }
  }

  /**
   * Maps the collection created-on attribute to evtCreateCollection.
   */
  public static class LcmReceiptollectionCreatedAttributePart extends AbstractColumnPartByAttribute<ILcmReceiptEntityPart, LcmCollectionCreatedOnAttribute> {

    public LcmReceiptollectionCreatedAttributePart(ILcmReceiptEntityPart parent, LcmCollectionCreatedOnAttribute attribute,
        ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getLcmReceipt().evtCreateCollection;
    }
  }

  /**
   * The collection created-by attribute reads createBatchUserNo.
   */
  public static class LcmReceiptCollectionCreatedByAttributePart extends AbstractColumnPartByAttribute<ILcmReceiptEntityPart, LcmCollectionCreatedByAttribute> {

    public LcmReceiptCollectionCreatedByAttributePart(ILcmReceiptEntityPart parent, LcmCollectionCreatedByAttribute attribute,
        ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getLcmReceipt().createBatchUserNo;
    }
  }

  /**
   * Maps the collection handover attribute to evtCollectionHandover.
   */
  public static class LcmReceiptCollectionHandoverAttributePart
      extends AbstractColumnPartByAttribute<ILcmReceiptEntityPart, LcmCollectionHandoverAttribute> {

    public LcmReceiptCollectionHandoverAttributePart(ILcmReceiptEntityPart parent, LcmCollectionHandoverAttribute attribute,
        ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getLcmReceipt().evtCollectionHandover;
    }
  }

  /**
   * Maps the collection confirmation attribute to evtCollectionConfirmation.
   */
  public static class LcmReceiptCollectionConfirmationAttributePart
      extends AbstractColumnPartByAttribute<ILcmReceiptEntityPart, LcmCollectionConfirmationAttribute> {

    public LcmReceiptCollectionConfirmationAttributePart(ILcmReceiptEntityPart parent, LcmCollectionConfirmationAttribute attribute,
        ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getLcmReceipt().evtCollectionConfirmation;
    }
  }

  /**
   * Maps the SAP receipt type attribute to sapReceiptTypeUid, separate from receiptTypeUid used by
   * the receipt type parts.
   */
  public static class LcmReceiptSapReceiptTypeAttributePart
      extends AbstractColumnPartByAttribute<ILcmReceiptEntityPart, LcmReceiptSapReceiptTypeAttribute> {

    public LcmReceiptSapReceiptTypeAttributePart(ILcmReceiptEntityPart parent, LcmReceiptSapReceiptTypeAttribute attribute,
        ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getLcmReceipt().sapReceiptTypeUid;
    }
  }

  /**
   * Maps the payment type attribute to paymentTypeUid.
   */
  public static class LcmReceiptPaymentTypeAttributePart
      extends AbstractColumnPartByAttribute<ILcmReceiptEntityPart, LcmReceiptPaymentTypeAttribute> {

    public LcmReceiptPaymentTypeAttributePart(ILcmReceiptEntityPart parent, LcmReceiptPaymentTypeAttribute attribute,
        ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getLcmReceipt().paymentTypeUid;
    }
  }

  /**
   * The overdue procedure attribute reads abacusOverdueProcedure.
   */
  public static class LcmReceiptOverdueProcedureAttributePart
      extends AbstractColumnPartByAttribute<ILcmReceiptEntityPart, LcmReceiptOverdueProcedureAttribute> {

    public LcmReceiptOverdueProcedureAttributePart(ILcmReceiptEntityPart parent, LcmReceiptOverdueProcedureAttribute attribute,
        ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getLcmReceipt().abacusOverdueProcedure;
    }

  }

  /**
   * The paid amount attribute reads amountPayed.
   */
  public static class LcmReceiptPaidAmountAttributePart extends AbstractColumnPartByAttribute<ILcmReceiptEntityPart, LcmReceiptPaidAmountAttribute> {

    public LcmReceiptPaidAmountAttributePart(ILcmReceiptEntityPart parent, LcmReceiptPaidAmountAttribute attribute,
        ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getLcmReceipt().amountPayed;
    }

  }

  /**
   * Search-field counterpart of LcmReceiptBillingSystemOriginAttributePart on
   * billingSystemOriginUid.
   */
  public static class LcmReceiptBillingSystemOriginFieldPart extends AbstractColumnPartByField<ILcmReceiptEntityPart, ReceiptBillingSystemOrigin> {

    public LcmReceiptBillingSystemOriginFieldPart(ILcmReceiptEntityPart parent, ReceiptBillingSystemOrigin data) {
      // Operator code 24; no other field part here uses it.
      super(parent, data, 24);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getLcmReceipt().billingSystemOriginUid;
    }
  }

  /**
   * Links a company to its receipts through the ext join join table rather than a key on the
   * receipt. The part's own table is that link table; the receipt table comes in as an extra join
   * so getLcmReceipt() columns resolve.
   */
  public static class CompanyToLcmReceiptEntityPart extends AbstractLcmReceiptEntityPart<CompanyBuilderParts.ICompanyEntityPart>
      implements ICompanyToLcmReceiptEntityPart {

    /**
     * Alias of the link table; tableClause, the extra join and the join constraint all refer to
     * it.
     */
    private final BsiXExtJoinJoin_aliased m_ejj = new BsiXExtJoinJoin_aliased(getBuilder().newAlias("ejj"));

    public CompanyToLcmReceiptEntityPart(CompanyBuilderParts.ICompanyEntityPart parent, CompanyLcmReceiptEntity entity) {
      // Takes the builder from the parent, so aliases and bind values land in the parent's query.
      super(parent.getBuilder(), parent);
    }

    @Override
    public boolean isOneToMany() {
      // A company can have many receipts, so the part reports one-to-many.
      return true;
    }

    @Override
    protected CharSequence tableClause() {
      return m_ejj.TABLE;
    }

    @Override
    public CharSequence manyToOneJoinAttribute() {
      // No many-to-one attribute; the link is expressed only through joinConstraint.
      return null;
    }

    @Override
    protected void additionalJoins(IContribution contrib, JoinType joinType) {
      // Superclass joins come first; then the receipt table is joined with the caller's join type
      // on receipt.joinKey = ejj.extJoinKey.
      super.additionalJoins(contrib, joinType);
      contrib.join(joinType, getLcmReceipt().TABLE,
          eq(getLcmReceipt().joinKey, m_ejj.extJoinKey));
    }

    @Override
    public ICondition joinConstraint() {
      // Picks link rows whose joinNr is the company key and whose extJoinKey_typeId is 108224, the
      // integer the customer-number subquery binds on typeUid. Example: company key 42 matches
      // link rows with joinNr 42 and that type id, and each row's extJoinKey then finds the
      // receipts whose joinKey equals it.
      return and(eq(m_ejj.joinNr, getParent().getCompany().key),
          eq(m_ejj.extJoinKey_typeId, getBuilder().getBinds().setInteger(108224)));
    }
  }

  /**
   * Links an invoice to all receipts that getReceiptsForInvoiceKeyInnerSelect returns for it:
   * cleared together, best matched, plainly keyed, or in collection.
   */
  public static class LcmInvoiceToLcmReceiptEntityPart extends AbstractLcmReceiptEntityPart<LcmInvoiceBuilderParts.ILcmInvoiceEntityPart>
      implements ILcmInvoiceToLcmReceiptEntityPart {

    /**
     * Second receipt alias, used only inside the inner select, so the subquery's table references
     * stay apart from this part's own alias that the IN condition tests.
     */
    private final BsiXExtReceipt_aliased m_receipt = new BsiXExtReceipt_aliased(getBuilder().newAlias("r"));

    public LcmInvoiceToLcmReceiptEntityPart(LcmInvoiceBuilderParts.ILcmInvoiceEntityPart parent, LcmInvoiceLcmReceiptEntity entity) {
      super(parent.getBuilder(), parent);
    }

    @Override
    public boolean isOneToMany() {
      // One invoice can yield many receipts, so the part reports one-to-many.
      return true;
    }

    @Override
    protected CharSequence tableClause() {
      // Selects from the receipt table directly; the link lies in joinConstraint.
      return getLcmReceipt().TABLE;
    }

    @Override
    public CharSequence manyToOneJoinAttribute() {
      // No many-to-one attribute; the IN condition carries the link.
      return null;
    }

    @Override
    public ICondition joinConstraint() {

      // The outer receipt key must appear in the union built with m_receipt and the parent invoice
      // key; receipts listed more than once by UNION ALL pass the IN test once.
      return in(
          getLcmReceipt().key, getReceiptsForInvoiceKeyInnerSelect(getParent().getLcmInvoice().key, m_receipt));

    }
  }

  /**
   * Links a collection to its receipts through the collection-receipt link table.
   */
  public static class LcmCollectionToLcmReceiptEntityPart extends AbstractLcmReceiptEntityPart<LcmCollectionBuilderParts.ILcmCollectionEntityPart>
      implements ILcmCollectionToLcmReceiptEntityPart {

    /**
     * Alias of the collection-receipt link table, used as this part's table clause.
     */
    private final BsiXCollectionReceipt_aliased m_collectionReceipt = new BsiXCollectionReceipt_aliased(getBuilder().newAlias("cr"));

    public LcmCollectionToLcmReceiptEntityPart(LcmCollectionBuilderParts.ILcmCollectionEntityPart parent, LcmCollectionLcmReceiptEntity entity) {
      super(parent.getBuilder(), parent);
    }

    @Override
    public boolean isOneToMany() {
      // A collection holds many receipts, so the part reports one-to-many.
      return true;
    }

    @Override
    protected CharSequence tableClause() {
      return m_collectionReceipt.TABLE;
    }

    @Override
    public CharSequence manyToOneJoinAttribute() {
      // No many-to-one attribute; the link row carries the relation.
      return null;
    }

    @Override
    protected void additionalJoins(IContribution contrib, JoinType joinType) {
      // Joins the receipt table on receipt.key = cr.receiptKey with the caller's join type, here
      // before the superclass joins, unlike the company part.
      contrib.join(joinType, getLcmReceipt().TABLE, eq(getLcmReceipt().key, m_collectionReceipt.receiptKey));
      super.additionalJoins(contrib, joinType);
    }

    @Override
    public ICondition joinConstraint() {

      // Keeps only link rows of the parent collection.
      return eq(
          m_collectionReceipt.collectionKey, getParent().getLcmCollection().key);

    }
  }

  /**
   * Links an invoice straight to the receipts that carry its key, as a many-to-one join, without
   * the union used by LcmInvoiceToLcmReceiptEntityPart.
   */
  public static class LcmInvoiceToLcmInvoiceReceiptEntityPart extends AbstractLcmReceiptEntityPart<LcmInvoiceBuilderParts.ILcmInvoiceEntityPart>
      implements ILcmInvoiceToLcmReceiptEntityPart {

    public LcmInvoiceToLcmInvoiceReceiptEntityPart(LcmInvoiceBuilderParts.ILcmInvoiceEntityPart parent, LcmInvoiceLcmInvoiceReceiptEntity entity) {
      super(parent.getBuilder(), parent);
    }

    @Override
    protected CharSequence tableClause() {
      return getLcmReceipt().TABLE;
    }

    @Override
    public ICondition joinConstraint() {
      // Requires receipt.invoiceKey to equal the invoice key and billingSystemOriginUid to differ
      // from the bound PaymentInfosCode UID. A receipt with a matching invoiceKey from that origin
      // is dropped here, though the union helper's branches do not test origin.
      return and(
          eq(getParent().getLcmInvoice().key,
              getLcmReceipt().invoiceKey),
          ne(getLcmReceipt().billingSystemOriginUid, getBuilder().getBinds().setUid(LcmInterfaceCodeType.AbacusCode.PaymentInfosCode.UID)));

    }

    @Override
    public boolean isOneToMany() {
      // Reported as not one-to-many, unlike the union-based invoice join.
      return false;
    }

    @Override
    public CharSequence manyToOneJoinAttribute() {
      // The invoice key serves as many-to-one join attribute.
      return getParent().getLcmInvoice().key;
    }
  }

  /**
   * Links an account statement item to the single receipt named by its receiptKey.
   */
  public static class LcmAccountStatementItemToLcmReceiptEntityPart
      extends AbstractLcmReceiptEntityPart<LcmAccountStatementItemBuilderParts.ILcmAccountStatementItemEntityPart>
      implements ILcmAccountStatementItemToLcmReceiptEntityPart {

    public LcmAccountStatementItemToLcmReceiptEntityPart(LcmAccountStatementItemBuilderParts.ILcmAccountStatementItemEntityPart parent,
        LcmAccountStatementItemLcmReceiptEntity entity) {
      super(parent.getBuilder(), parent);
    }

    @Override
    public boolean isOneToMany() {
      // Each item names at most one receipt key, so the part reports not one-to-many.
      return false;
    }

    @Override
    protected CharSequence tableClause() {
      return getLcmReceipt().TABLE;
    }

    @Override
    public CharSequence manyToOneJoinAttribute() {
      // The item's receiptKey serves as many-to-one join attribute.
      return getParent().getAccountStatementItem().receiptKey;
    }

    @Override
    public ICondition joinConstraint() {

      // Matches the receipt whose key equals the item's receiptKey, the same column returned as
      // join attribute.
      return eq(
          getLcmReceipt().key, getParent().getAccountStatementItem().receiptKey);

    }
  }

  /*
   * Helpers
   */

  /**
   * Union of the receipt keys linked to the invoice: via its clearing receipt, via best matching invoice, via invoice
   * key without a best match, and receipts in collection with that invoice key.
   */
  public static ISelectStatement getReceiptsForInvoiceKeyInnerSelect(CharSequence invoiceKey, BsiXExtReceipt_aliased receipt) {
    // Four selects joined by UNION ALL; the first three require inCollection FALSE, the last TRUE.
    // The first branch's subquery names the table and columns as plain strings and ignores
    // inCollection, so any receipt with this invoice key and a non-null clearing key pulls in
    // every receipt sharing that clearing key. Example: A has invoiceKey I, clearingReceiptKey C,
    // no best match; B has only C. B comes from the first branch; A comes from the first and
    // third, so it appears twice.
    return select(receipt.key)
        .from(receipt.TABLE)
        .where(
            eq(receipt.inCollection, FALSE),
            in(
                receipt.clearingReceiptKey,
                select("clearingReceiptKey")
                    .from("BsiXExtReceipt")
                    .where(
                        eq("invoiceKey", invoiceKey),
                        ne("clearingReceiptKey", NULL_KEY))))

        .unionAllSelect(receipt.key)
        .from(receipt.TABLE)
        .where(
            eq(receipt.inCollection, FALSE),
            eq(
                receipt.bestMatchingInvoiceKey,
                invoiceKey))

        .unionAllSelect(receipt.key)
        .from(receipt.TABLE)
        .where(
            eq(receipt.inCollection, FALSE),
            eq(
                receipt.invoiceKey,
                invoiceKey),

            eq(receipt.bestMatchingInvoiceKey, NULL_KEY))

        .unionAllSelect(receipt.key)
        .from(receipt.TABLE)
        .where(
            eq(receipt.inCollection, TRUE),
            eq(
                receipt.invoiceKey,
                invoiceKey));
  }
}
