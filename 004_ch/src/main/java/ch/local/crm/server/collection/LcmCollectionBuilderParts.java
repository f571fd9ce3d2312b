/*
 * Supplies the query-builder parts that let searches and composer trees run over the collection
 * table and its columns. A root entity part starts a query at the collection table, and three
 * joined entity parts reach collections from a person, a company or an invoice. The company route
 * goes through the external join table, and the invoice route goes through collection-receipt and
 * receipt rows. Every column part is typed on ILcmCollectionEntityPart, so the same part works
 * under the root entity or under any joined entity. Each part asks the builder for its own table
 * aliases when it is constructed.
 */
package ch.local.crm.server.collection;

import ch.local.crm.server.invoice.LcmInvoiceBuilderParts;
import ch.local.crm.server.legalentity.LcmLegalEntityBuilderParts;
import ch.local.crm.server.persistence.orm.BsiXCollectionReceipt_aliased;
import ch.local.crm.server.persistence.orm.BsiXCollection_aliased;
import ch.local.crm.server.persistence.orm.BsiXExtJoinJoin_aliased;
import ch.local.crm.server.persistence.orm.BsiXExtReceipt_aliased;
import ch.local.crm.shared.collection.LcmCollectionDataModelItems;
import ch.local.crm.shared.collection.LcmCollectionSearchFormData;
import ch.local.crm.shared.external.company.LcmExtCompanyKey;

import com.drasavo.crm.server.core.common.qb.AbstractColumnPartByAttribute;
import com.drasavo.crm.server.core.common.qb.AbstractColumnPartByField;
import com.drasavo.crm.server.core.common.qb.AbstractEntityPart;
import com.drasavo.crm.server.core.common.qb.IEntityPart;
import com.drasavo.crm.server.core.common.qb.IJoinedEntityPart;
import com.drasavo.crm.server.core.common.qb.IQueryBuilder;
import com.drasavo.crm.server.core.common.qb.impl.AbstractCategoryAttributePart;
import com.drasavo.crm.server.core.company.CompanyBuilderParts;
import com.drasavo.crm.server.core.person.PersonBuilderParts;

import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.JoinType;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.data.form.fields.composer.ComposerAttributeNodeData;
import org.eclipse.scout.rt.shared.data.model.DataModelConstants;

/**
 * Holds the nested part classes only; the private constructor keeps it from being instantiated,
 * and implementing DataModelConstants makes those constants usable unqualified inside the nested
 * classes.
 */
public class LcmCollectionBuilderParts implements DataModelConstants {
  private LcmCollectionBuilderParts() {
  }

  /**
   * Shared base for every collection entity part in this file: it creates one collection alias per
   * instance and reports that alias's key as the primary attribute. By default the part's table is
   * the collection table; subclasses that enter through another table override tableClause and
   * join the collection themselves.
   */
  public static abstract class AbstractLcmCollectionEntityPart<PARENT extends IEntityPart> extends AbstractEntityPart<PARENT> implements ILcmCollectionEntityPart {
    /**
     * Alias of the collection table that the column parts reach through getLcmCollection, so their
     * column references match the table this entity joined.
     */
    private final BsiXCollection_aliased m_lcmCollection;

    protected AbstractLcmCollectionEntityPart(IQueryBuilder builder, PARENT parent) {
      super(builder, parent);
      m_lcmCollection = new BsiXCollection_aliased(getBuilder().newAlias("Collection"));
    }

    @Override
    public BsiXCollection_aliased getLcmCollection() {
      return m_lcmCollection;
    }

    @Override
    public String getPrimaryAttribute() {
      return m_lcmCollection.key;
    }

    @Override
    protected CharSequence tableClause() {
      return m_lcmCollection.TABLE;
    }
  }

  /**
   * Contract the column parts depend on: any parent that can hand out its collection alias can
   * carry them, whichever entity it was joined from.
   */
  public interface ILcmCollectionEntityPart extends IEntityPart {
    BsiXCollection_aliased getLcmCollection();
  }

  /**
   * Root-level part: the constructor hands null to the base class, so this part has no parent
   * whatever argument is passed, and it reads straight from the collection table.
   */
  public static class LcmCollectionBuilderPart extends AbstractLcmCollectionEntityPart<IEntityPart> implements ILcmCollectionEntityPart {
    protected LcmCollectionBuilderPart(IQueryBuilder builder, IEntityPart parent) {
      super(builder, null);
    }

    @Override
    protected CharSequence tableClause() {
      return getLcmCollection().TABLE;
    }
  }

  /**
   * Root entity used by the data model: it has no parent, selects from the collection table and
   * adds a default filter on top of the base defaults.
   */
  public static class LcmCollectionEntityPart extends AbstractLcmCollectionEntityPart<IEntityPart> implements ILcmCollectionEntityPart {
    @SuppressWarnings("unused")
    public LcmCollectionEntityPart(IQueryBuilder builder, LcmCollectionDataModelItems.LcmCollectionEntity tableItem) {
      super(builder, null);
    }

    @Override
    protected CharSequence tableClause() {
      return getLcmCollection().TABLE;
    }

    @Override
    protected void appendPartDefaults(IContribution contrib) {
      super.appendPartDefaults(contrib);
      // filter of '0' dataset
      contrib.where(QL.ne(getLcmCollection().key, "0"));
    }
  }

  /**
   * Typed marker that pairs the joined-part contract for a given parent with access to the
   * collection alias; the company and invoice interfaces below follow the same pattern.
   */
  public interface ILcmPersonToLcmCollectionEntityPart extends IJoinedEntityPart<PersonBuilderParts.IPersonEntityPart>, ILcmCollectionEntityPart {
  }

  public interface ILcmCompanyToLcmCollectionEntityPart extends IJoinedEntityPart<CompanyBuilderParts.ICompanyEntityPart>, ILcmCollectionEntityPart {
  }

  public interface ILcmInvoiceToLcmCollectionEntityPart extends IJoinedEntityPart<LcmInvoiceBuilderParts.ILcmInvoiceEntityPart>, ILcmCollectionEntityPart {
  }

  /**
   * Joins collections to a person directly on the collection table, one person to many
   * collections.
   */
  public static class LcmPersonToLcmCollectionEntityPart extends AbstractLcmCollectionEntityPart<PersonBuilderParts.IPersonEntityPart> implements ILcmPersonToLcmCollectionEntityPart {
    @SuppressWarnings("unused")
    public LcmPersonToLcmCollectionEntityPart(PersonBuilderParts.IPersonEntityPart parent, LcmCollectionDataModelItems.LcmPersonCollectionEntity tableItem) {
      super(parent.getBuilder(), parent);
    }

    @Override
    public boolean isOneToMany() {
      return true;
    }

    @Override
    public CharSequence manyToOneJoinAttribute() {
      // no m-1 join
      return null;
    }

    @Override
    public QL.ICondition joinConstraint() {
      // Only one condition is combined here: a collection belongs to the person when its
      // contactPersonKey equals the person's primary attribute.
      return QL.and(
          QL.eq(getParent().getPrimaryAttribute(), getLcmCollection().contactPersonKey)
          );
    }
  }

  /**
   * Reaches collections from a company in two steps: company to external join rows, then external
   * join rows to collections.
   */
  public static class LcmCompanyToLcmCollectionEntityPart extends AbstractLcmCollectionEntityPart<CompanyBuilderParts.ICompanyEntityPart> implements ILcmCompanyToLcmCollectionEntityPart {
    /**
     * Alias of the external join table that bridges company keys and the collection's
     * extCompanyKey.
     */
    private final BsiXExtJoinJoin_aliased m_ejj;

    @SuppressWarnings("unused")
    public LcmCompanyToLcmCollectionEntityPart(CompanyBuilderParts.ICompanyEntityPart parent, LcmCollectionDataModelItems.LcmCompanyCollectionEntity tableItem) {
      super(parent.getBuilder(), parent);
      m_ejj = new BsiXExtJoinJoin_aliased(getBuilder().newAlias("ejj"));
    }

    @Override
    public boolean isOneToMany() {
      return true;
    }

    @Override
    public CharSequence manyToOneJoinAttribute() {
      // no m-1 join
      return null;
    }

    /**
     * The joined part starts at the external join table rather than the collection table; the
     * collection table is brought in by additionalJoins.
     */
    @Override
    protected CharSequence tableClause() {
      return m_ejj.TABLE;
    }

    @Override
    protected void additionalJoins(IContribution contrib, JoinType joinType) {
      // The collection is joined with the same join type as the whole part, before the super call,
      // and matched where its extCompanyKey equals the bridge row's extJoinKey_key0.
      contrib.join(joinType, getLcmCollection().TABLE, QL.eq(getLcmCollection().extCompanyKey, m_ejj.extJoinKey_key0));
      super.additionalJoins(contrib, joinType);
    }

    @Override
    public QL.ICondition joinConstraint() {
      // Example: for company key K, bridge rows with joinNr = K and type id 108224 are kept, and
      // their extJoinKey_key0 values then pick the collections. The type id is bound as an integer
      // parameter, the same value used by the other company and customer-number parts here.
      return QL.and(
          QL.eq(getParent().getCompany().key, m_ejj.joinNr),
          QL.eq(m_ejj.extJoinKey_typeId, getBuilder().getBinds().setInteger(108224))
          );
    }
  }

  /**
   * Reaches collections from an invoice through collection-receipt links and receipts, one invoice
   * to many collections.
   */
  public static class LcmInvoiceToLcmCollectionEntityPart extends AbstractLcmCollectionEntityPart<LcmInvoiceBuilderParts.ILcmInvoiceEntityPart> implements ILcmInvoiceToLcmCollectionEntityPart {
    /**
     * Receipt alias whose invoiceKey ties the chain to the parent invoice.
     */
    private final BsiXExtReceipt_aliased m_receipt;
    /**
     * Link-table alias connecting a collection key to a receipt key.
     */
    private final BsiXCollectionReceipt_aliased m_collectionReceipt;

    @SuppressWarnings("unused")
    public LcmInvoiceToLcmCollectionEntityPart(LcmInvoiceBuilderParts.ILcmInvoiceEntityPart parent, LcmCollectionDataModelItems.LcmInvoiceLcmCollectionEntity tableItem) {
      super(parent.getBuilder(), parent);
      m_receipt = new BsiXExtReceipt_aliased(getBuilder().newAlias("rec"));
      m_collectionReceipt = new BsiXCollectionReceipt_aliased(getBuilder().newAlias("colRec"));
    }

    @Override
    public boolean isOneToMany() {
      return true;
    }

    @Override
    protected CharSequence tableClause() {
      return getLcmCollection().TABLE;
    }

    @Override
    public CharSequence manyToOneJoinAttribute() {
      // no m-1 join
      return null;
    }

    @Override
    public QL.ICondition joinConstraint() {
      // The condition uses the receipt alias, which only enters the query through additionalJoins,
      // so the two methods must be emitted together.
      return QL.eq(getParent().getLcmInvoice().key, m_receipt.invoiceKey);
    }

    @Override
    protected void additionalJoins(IContribution contrib, JoinType joinType) {
      // The link table is joined before the receipt table because the receipt's ON condition
      // refers to the link alias, and in SQL an ON clause can only use aliases introduced earlier.
      contrib.join(joinType, m_collectionReceipt.TABLE, QL.eq(m_collectionReceipt.collectionKey, getLcmCollection().key));
      contrib.join(joinType, m_receipt.TABLE, QL.eq(m_receipt.key, m_collectionReceipt.receiptKey));
      super.additionalJoins(contrib, joinType);
    }

  }

  /**
   * Search-form filter on customer number; it returns no column, because all of its filtering is
   * built in createConstraints.
   */
  public static class CustomerNoFieldPart extends AbstractColumnPartByField<ILcmCollectionEntityPart, LcmCollectionSearchFormData.CustomerNo> {

    private final BsiXExtJoinJoin_aliased m_lcmExtJoinJoin;

    public CustomerNoFieldPart(ILcmCollectionEntityPart parent, LcmCollectionSearchFormData.CustomerNo tableItem) {
      super(parent, tableItem, 0);
      // A separate external join alias for the subquery, kept apart from any alias the parent
      // entity uses.
      m_lcmExtJoinJoin = new BsiXExtJoinJoin_aliased(getBuilder().newAlias("ejj"));
    }

    @Override
    protected CharSequence columnClause() {
      return null;
    }

    @Override
    public IContribution createConstraints() {
      // Expects a non-null field value, since toLowerCase on null throws NullPointerException; the
      // value is lowercased and trimmed first, so "  AB12 " is searched as "ab12".
      String value = getData().getValue().toLowerCase().trim();
      // Keeps collections whose extCompanyKey is among the extJoinKey_key0 values of bridge rows
      // that have type id 108224 and whose key is also in the key set that
      // LcmLegalEntityBuilderParts builds for the normalized value.
      return QL.contribution().where(
          QL.in(getParent().getLcmCollection().extCompanyKey,
              QL.select(m_lcmExtJoinJoin.extJoinKey_key0).from(m_lcmExtJoinJoin.TABLE).where(
                  QL.eq(m_lcmExtJoinJoin.extJoinKey_typeId, getBuilder().getBinds().setInteger(108224)),
                  QL.in(m_lcmExtJoinJoin.extJoinKey_key0,
                      LcmLegalEntityBuilderParts.getExtJoinKeysForInterfaceExpression(value, LcmExtCompanyKey.DESCRIPTOR, null, getBuilder().getBinds()))
                  )
              )
          );
    }
  }

  /**
   * Composer attribute on the collection case number; the search-form part below maps the same
   * column.
   */
  public static class LcmCollectionCollectionNoAttributePart
      extends
      AbstractColumnPartByAttribute<ILcmCollectionEntityPart, LcmCollectionDataModelItems.LcmCollectionCollectionNoAttribute> {

    public LcmCollectionCollectionNoAttributePart(ILcmCollectionEntityPart parent, LcmCollectionDataModelItems.LcmCollectionCollectionNoAttribute tableItem, ComposerAttributeNodeData data) {
      super(parent, tableItem, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getLcmCollection().collectionCaseNo;
    }
  }

  public static class LcmCollectionCollectionNoFormPart
      extends
      AbstractColumnPartByField<ILcmCollectionEntityPart, LcmCollectionSearchFormData.CollectionCaseNo> {

    public LcmCollectionCollectionNoFormPart(ILcmCollectionEntityPart parent, LcmCollectionSearchFormData.CollectionCaseNo tableItem) {
      // The third constructor argument 46 is passed to the base field part unchanged; the external
      // case number form part passes the same value.
      super(parent, tableItem, 46);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getLcmCollection().collectionCaseNo;
    }
  }

  /**
   * Composer attribute on the external case number column.
   */
  public static class LcmCollectionExternalCaseNoAttributePart
      extends
      AbstractColumnPartByAttribute<ILcmCollectionEntityPart, LcmCollectionDataModelItems.LcmCollectionExternalCaseNoAttribute> {

    public LcmCollectionExternalCaseNoAttributePart(ILcmCollectionEntityPart parent, LcmCollectionDataModelItems.LcmCollectionExternalCaseNoAttribute tableItem,
        ComposerAttributeNodeData data) {
      super(parent, tableItem, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getLcmCollection().externalCaseNo;
    }
  }

  /**
   * Search-form counterpart of the external case number attribute, reading the same column.
   */
  public static class LcmCollectionExternalCaseNoFormPart
      extends
      AbstractColumnPartByField<ILcmCollectionEntityPart, LcmCollectionSearchFormData.ExternalCaseNo> {

    public LcmCollectionExternalCaseNoFormPart(ILcmCollectionEntityPart parent, LcmCollectionSearchFormData.ExternalCaseNo tableItem) {
      super(parent, tableItem, 46);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getLcmCollection().externalCaseNo;
    }
  }

  /**
   * Composer attribute on the collection's typeUid column.
   */
  public static class LcmCollectionTypeAttributePart
      extends AbstractColumnPartByAttribute<ILcmCollectionEntityPart, LcmCollectionDataModelItems.LcmCollectionTypeAttribute> {

    public LcmCollectionTypeAttributePart(ILcmCollectionEntityPart parent, LcmCollectionDataModelItems.LcmCollectionTypeAttribute tableItem, ComposerAttributeNodeData data) {
      super(parent, tableItem, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getLcmCollection().typeUid;
    }
  }

  public static class LcmCollectionTypeFormPart extends AbstractColumnPartByField<ILcmCollectionEntityPart, LcmCollectionSearchFormData.Type> {

    public LcmCollectionTypeFormPart(ILcmCollectionEntityPart parent, LcmCollectionSearchFormData.Type tableItem) {
      // Passes 20 to the base field part, as the agreement, status and person form parts do.
      super(parent, tableItem, 20);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getLcmCollection().typeUid;
    }
  }

  /**
   * Composer attribute on agreementUid; the form part below filters the same column.
   */
  public static class LcmCollectionAgreementAttributePart
      extends AbstractColumnPartByAttribute<ILcmCollectionEntityPart, LcmCollectionDataModelItems.LcmCollectionAgreementAttribute> {

    public LcmCollectionAgreementAttributePart(ILcmCollectionEntityPart parent, LcmCollectionDataModelItems.LcmCollectionAgreementAttribute tableItem, ComposerAttributeNodeData data) {
      super(parent, tableItem, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getLcmCollection().agreementUid;
    }
  }

  public static class LcmCollectionAgreementFormPart
      extends AbstractColumnPartByField<ILcmCollectionEntityPart, LcmCollectionSearchFormData.Agreement> {

    public LcmCollectionAgreementFormPart(ILcmCollectionEntityPart parent, LcmCollectionSearchFormData.Agreement tableItem) {
      super(parent, tableItem, 20);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getLcmCollection().agreementUid;
    }
  }

  /**
   * Composer attribute on statusUid, paired with the status form part below.
   */
  public static class LcmCollectionStatusAttributePart
      extends AbstractColumnPartByAttribute<ILcmCollectionEntityPart, LcmCollectionDataModelItems.LcmCollectionStatusAttribute> {

    public LcmCollectionStatusAttributePart(ILcmCollectionEntityPart parent, LcmCollectionDataModelItems.LcmCollectionStatusAttribute tableItem, ComposerAttributeNodeData data) {
      super(parent, tableItem, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getLcmCollection().statusUid;
    }
  }

  public static class LcmCollectionStatusFormPart extends AbstractColumnPartByField<ILcmCollectionEntityPart, LcmCollectionSearchFormData.Status> {

    public LcmCollectionStatusFormPart(ILcmCollectionEntityPart parent, LcmCollectionSearchFormData.Status tableItem) {
      super(parent, tableItem, 20);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getLcmCollection().statusUid;
    }
  }

  /**
   * Despite the FollowUpDate in its name, this attribute is typed on the confirmation date item
   * and reads evtConfirmation.
   */
  public static class LcmCollectionFollowUpDateAttributePart
      extends
      AbstractColumnPartByAttribute<ILcmCollectionEntityPart, LcmCollectionDataModelItems.LcmCollectionConfirmationDateAttribute> {

    public LcmCollectionFollowUpDateAttributePart(ILcmCollectionEntityPart parent, LcmCollectionDataModelItems.LcmCollectionConfirmationDateAttribute tableItem, ComposerAttributeNodeData data) {
      super(parent, tableItem, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getLcmCollection().evtConfirmation;
    }
  }

  /**
   * Lower bound of the confirmation date range; it shares the column with the upper bound part and
   * differs only in the third argument, 51 against 55.
   */
  public static class LcmCollectionFollowUpDateFromFormPart
      extends
      AbstractColumnPartByField<ILcmCollectionEntityPart, LcmCollectionSearchFormData.ConfirmationDateFrom> {

    public LcmCollectionFollowUpDateFromFormPart(ILcmCollectionEntityPart parent, LcmCollectionSearchFormData.ConfirmationDateFrom tableItem) {
      super(parent, tableItem, 51); // get [date from]
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getLcmCollection().evtConfirmation;
    }
  }

  /**
   * Upper bound of the confirmation date range on the same evtConfirmation column.
   */
  public static class LcmCollectionFollowUpDateToFormPart
      extends
      AbstractColumnPartByField<ILcmCollectionEntityPart, LcmCollectionSearchFormData.ConfirmationDateTo> {

    public LcmCollectionFollowUpDateToFormPart(ILcmCollectionEntityPart parent, LcmCollectionSearchFormData.ConfirmationDateTo tableItem) {
      super(parent, tableItem, 55); // get [date to]
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getLcmCollection().evtConfirmation;
    }
  }

  /**
   * Despite the TargetDate in its name, this attribute is typed on the handover date item and
   * reads evtHandover.
   */
  public static class LcmCollectionTargetDateAttributePart
      extends
      AbstractColumnPartByAttribute<ILcmCollectionEntityPart, LcmCollectionDataModelItems.LcmCollectionHandoverDateAttribute> {

    public LcmCollectionTargetDateAttributePart(ILcmCollectionEntityPart parent, LcmCollectionDataModelItems.LcmCollectionHandoverDateAttribute tableItem, ComposerAttributeNodeData data) {
      super(parent, tableItem, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getLcmCollection().evtHandover;
    }
  }

  /**
   * Lower bound of the handover date range; it pairs with the upper bound part below, which passes
   * 55 instead of 51.
   */
  public static class LcmCollectionTargetDateFromFormPart
      extends AbstractColumnPartByField<ILcmCollectionEntityPart, LcmCollectionSearchFormData.HandoverDateFrom> {

    public LcmCollectionTargetDateFromFormPart(ILcmCollectionEntityPart parent, LcmCollectionSearchFormData.HandoverDateFrom tableItem) {
      super(parent, tableItem, 51); // get [date from]
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getLcmCollection().evtHandover;
    }
  }

  /**
   * Upper bound of the handover date range on evtHandover.
   */
  public static class LcmCollectionTargetDateToFormPart
      extends AbstractColumnPartByField<ILcmCollectionEntityPart, LcmCollectionSearchFormData.HandoverDateTo> {

    public LcmCollectionTargetDateToFormPart(ILcmCollectionEntityPart parent, LcmCollectionSearchFormData.HandoverDateTo tableItem) {
      super(parent, tableItem, 55); // get [date to]
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getLcmCollection().evtHandover;
    }
  }

  /**
   * Composer attribute exposing the notes column.
   */
  public static class LcmCollectionNotesAttributePart extends AbstractColumnPartByAttribute<ILcmCollectionEntityPart, LcmCollectionDataModelItems.LcmCollectionNotesAttribute> {

    public LcmCollectionNotesAttributePart(ILcmCollectionEntityPart parent, LcmCollectionDataModelItems.LcmCollectionNotesAttribute tableItem, ComposerAttributeNodeData data) {
      super(parent, tableItem, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getLcmCollection().notes;
    }
  }

  /**
   * Search-form filter comparing the chosen value directly with the collection's contactPersonKey.
   */
  public static class LcmCollectionPersonFormPart extends AbstractColumnPartByField<ILcmCollectionEntityPart, LcmCollectionSearchFormData.Person> {

    public LcmCollectionPersonFormPart(ILcmCollectionEntityPart parent, LcmCollectionSearchFormData.Person tableItem) {
      super(parent, tableItem, 20);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getLcmCollection().contactPersonKey;
    }
  }

  /**
   * Composer attribute on contactPersonKey, the same column the person join uses.
   */
  public static class LcmCollectionPersonAttributePart
      extends AbstractColumnPartByAttribute<ILcmCollectionEntityPart, LcmCollectionDataModelItems.LcmCollectionPersonAttribute> {

    public LcmCollectionPersonAttributePart(ILcmCollectionEntityPart parent, LcmCollectionDataModelItems.LcmCollectionPersonAttribute tableItem, ComposerAttributeNodeData data) {
      super(parent, tableItem, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getLcmCollection().contactPersonKey;
    }
  }

  /**
   * Search-form filter on a selected company; like the customer-number part, it returns no column
   * and filters through a subquery.
   */
  @SuppressWarnings("serial")
  public static class LcmCollectionCompanyFormPart extends AbstractColumnPartByField<ILcmCollectionEntityPart, LcmCollectionSearchFormData.Company> {

    private final BsiXExtJoinJoin_aliased m_ejj;

    public LcmCollectionCompanyFormPart(ILcmCollectionEntityPart parent, LcmCollectionSearchFormData.Company tableItem) {
      super(parent, tableItem, 0);
      m_ejj = new BsiXExtJoinJoin_aliased(getBuilder().newAlias("ejj"));
    }

    @Override
    protected CharSequence columnClause() {
      return null;
    }

    @Override
    public IContribution createConstraints() {

      // Example: with company key K selected, the subquery takes extJoinKey_key0 from bridge rows
      // with joinNr = K and type id 108224, and only collections whose extCompanyKey is in that
      // list remain.
      return QL.contribution().where(
          QL.in(getParent().getLcmCollection().extCompanyKey,
              QL.select(m_ejj.extJoinKey_key0).from(m_ejj.TABLE).where(
                  QL.eq(m_ejj.joinNr, getBuilder().getBinds().setCompanyKey(getData().getValue())),
                  QL.eq(m_ejj.extJoinKey_typeId, getBuilder().getBinds().setInteger(108224))
                  )
              )
          );
    }
  }

  /**
   * Composer attribute resolving a collection's external company key to a company through the
   * bridge table, either as a joined select column or as a correlated subquery.
   */
  public static class LcmCollectionCompanyAttributePart
      extends AbstractColumnPartByAttribute<ILcmCollectionEntityPart, LcmCollectionDataModelItems.LcmCollectionCompanyAttribute> {
    private final BsiXExtJoinJoin_aliased m_ejj;

    public LcmCollectionCompanyAttributePart(ILcmCollectionEntityPart parent, LcmCollectionDataModelItems.LcmCollectionCompanyAttribute tableItem, ComposerAttributeNodeData data) {
      super(parent, tableItem, data);
      m_ejj = new BsiXExtJoinJoin_aliased(getBuilder().newAlias("ejj"));
    }

    @Override
    public IContribution createColumns() {
      // An optional column uses a left outer join, so collections without a matching bridge row
      // stay in the result with a null value. Otherwise an inner join drops them. The selected
      // bridge joinKey is labeled with this part's alias.
      return QL.contribution()
          .select(QL.col(m_ejj.joinKey, getAlias()))
          .join(isOptionalColumn() ? JoinType.LEFT_OUTER_JOIN : JoinType.JOIN, m_ejj.TABLE,
              QL.eq(m_ejj.extJoinKey_key0, getParent().getLcmCollection().extCompanyKey),
              QL.eq(m_ejj.extJoinKey_typeId, getBuilder().getBinds().setInteger(108224))
              );
    }

    @Override
    protected CharSequence columnClause() {
      // Correlated subquery returning the bridge row's joinNr for this collection's extCompanyKey
      // under type id 108224.
      return QL.select(m_ejj.joinNr).from(m_ejj.TABLE)
          .where(
              QL.eq(m_ejj.extJoinKey_key0, getParent().getLcmCollection().extCompanyKey),
              QL.eq(m_ejj.extJoinKey_typeId, getBuilder().getBinds().setInteger(108224))
              );
    }
  }

  /**
   * Composer attribute exposing the stored extCompanyKey as it is, without going through the
   * bridge table.
   */
  public static class LcmCollectionExternalCompanyAttributePart
      extends
      AbstractColumnPartByAttribute<ILcmCollectionEntityPart, LcmCollectionDataModelItems.LcmCollectionExternalCompanyAttribute> {

    public LcmCollectionExternalCompanyAttributePart(ILcmCollectionEntityPart parent, LcmCollectionDataModelItems.LcmCollectionExternalCompanyAttribute tableItem, ComposerAttributeNodeData data) {
      super(parent, tableItem, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getLcmCollection().extCompanyKey;
    }
  }

  /**
   * Composer attribute on the externalCreditorNo column.
   */
  public static class LcmCollectionExternalCreditorNoAttributePart
      extends
      AbstractColumnPartByAttribute<ILcmCollectionEntityPart, LcmCollectionDataModelItems.LcmCollectionExternalCreditorNoAttribute> {

    public LcmCollectionExternalCreditorNoAttributePart(ILcmCollectionEntityPart parent, LcmCollectionDataModelItems.LcmCollectionExternalCreditorNoAttribute tableItem,
        ComposerAttributeNodeData data) {
      super(parent, tableItem, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getLcmCollection().externalCreditorNo;
    }
  }

  /**
   * Composer attribute on collectionCompanyUid.
   */
  public static class LcmCollectionCollectionCompanyAttributePart
      extends
      AbstractColumnPartByAttribute<ILcmCollectionEntityPart, LcmCollectionDataModelItems.LcmCollectionCollectionCompanyAttribute> {

    public LcmCollectionCollectionCompanyAttributePart(ILcmCollectionEntityPart parent, LcmCollectionDataModelItems.LcmCollectionCollectionCompanyAttribute tableItem,
        ComposerAttributeNodeData data) {
      super(parent, tableItem, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getLcmCollection().collectionCompanyUid;
    }
  }

  /**
   * Composer attribute computing the sum of amountCarryOver over all receipts linked to the
   * collection.
   */
  public static class LcmCollectionAmountOpenAttributePart
      extends
      AbstractColumnPartByAttribute<ILcmCollectionEntityPart, LcmCollectionDataModelItems.LcmCollectionAmountOpenAttribute> {

    /**
     * Link-table alias private to the subquery, named separately from the invoice join's aliases.
     */
    private final BsiXCollectionReceipt_aliased m_collectionReceipt;
    private final BsiXExtReceipt_aliased m_receipt;

    public LcmCollectionAmountOpenAttributePart(ILcmCollectionEntityPart parent, LcmCollectionDataModelItems.LcmCollectionAmountOpenAttribute tableItem, ComposerAttributeNodeData data) {
      super(parent, tableItem, data);
      m_collectionReceipt = new BsiXCollectionReceipt_aliased(getBuilder().newAlias("cr"));
      m_receipt = new BsiXExtReceipt_aliased(getBuilder().newAlias("r"));
    }

    @Override
    protected CharSequence columnClause() {
      // Example: a collection linked to receipts carrying 100 and 50 yields 150. With no linked
      // receipts, SQL SUM yields NULL rather than 0.
      return QL.select(QL.sum(m_receipt.amountCarryOver)).from(m_receipt.TABLE).
          join(m_collectionReceipt.TABLE, QL.eq(m_collectionReceipt.receiptKey, m_receipt.key)).
          where(QL.eq(m_collectionReceipt.collectionKey, getParent().getLcmCollection().key));
    }
  }

  /**
   * Adds no overrides, so all column and constraint logic comes from
   * AbstractCategoryAttributePart.
   */
  public static class LcmCollectionCategoryAttributePart
      extends AbstractCategoryAttributePart<ILcmCollectionEntityPart, LcmCollectionDataModelItems.LcmCollectionCategoryAttribute> {

    public LcmCollectionCategoryAttributePart(ILcmCollectionEntityPart parent, LcmCollectionDataModelItems.LcmCollectionCategoryAttribute tableItem, ComposerAttributeNodeData data) {
      super(parent, tableItem, data);
    }
  }

  /**
   * Composer attribute on the responsibleUserKey column.
   */
  public static class LcmCollectionResponsibleAttributePart
      extends AbstractColumnPartByAttribute<ILcmCollectionEntityPart, LcmCollectionDataModelItems.LcmCollectionResponsibleAttribute> {

    public LcmCollectionResponsibleAttributePart(ILcmCollectionEntityPart parent, LcmCollectionDataModelItems.LcmCollectionResponsibleAttribute tableItem,
        ComposerAttributeNodeData data) {
      super(parent, tableItem, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getLcmCollection().responsibleUserKey;
    }
  }
}
