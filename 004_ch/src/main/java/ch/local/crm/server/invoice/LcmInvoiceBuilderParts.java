/*
 * Defines the query-builder parts that let the search composer and the invoice search form read
 * and filter rows of the aliased external invoice table. AbstractLcmInvoiceEntityPart creates one
 * invoice alias per part instance. The column parts reach invoice columns through their parent's
 * getLcmInvoice(), so a column always renders against the alias of the entity part it sits under.
 * Most attribute parts return a single column. A few build correlated subqueries, a CASE
 * expression or their own WHERE contribution. The relation parts link invoices to companies,
 * persons, products, contracts, receipts, collections, cases and installment agreements: each
 * names a starting table in tableClause, ties it to the parent in joinConstraint, and, where that
 * table is not the invoice table, chains further joins in additionalJoins.
 */
package ch.local.crm.server.invoice;

import ch.local.crm.server.collection.LcmCollectionBuilderParts;
import ch.local.crm.server.common.ql.LcmQL;
import ch.local.crm.server.contract.LcmContractBuilderParts;
import ch.local.crm.server.invoice.installment.LcmInstallmentAgreementBuilderParts;
import ch.local.crm.server.legalentity.LcmLegalEntityBuilderParts;
import ch.local.crm.server.persistence.orm.BsiXCollectionReceipt_aliased;
import ch.local.crm.server.persistence.orm.BsiXExtInvoice_aliased;
import ch.local.crm.server.persistence.orm.BsiXExtJoinJoin_aliased;
import ch.local.crm.server.persistence.orm.BsiXExtJoin_aliased;
import ch.local.crm.server.persistence.orm.BsiXExtReceipt_aliased;
import ch.local.crm.server.persistence.orm.BsiXIntfConfigMapping_aliased;
import ch.local.crm.server.persistence.orm.BsiXInvoiceAgreement_aliased;
import ch.local.crm.server.product.LcmProductBuilderParts;
import ch.local.crm.server.receipt.LcmReceiptBuilderParts;
import ch.local.crm.shared.interfaces.common.code.LcmInterfaceCodeType;
import ch.local.crm.shared.invoice.LcmInvoiceDataModelItems;
import ch.local.crm.shared.invoice.LcmInvoiceKey;
import ch.local.crm.shared.invoice.LcmInvoiceSearchFormData;
import ch.local.crm.shared.invoice.LcmInvoiceStatusToExcludeFromCustomerBalanceParameter;

import com.drasavo.crm.server.core.common.qb.AbstractColumnPartByAttribute;
import com.drasavo.crm.server.core.common.qb.AbstractColumnPartByField;
import com.drasavo.crm.server.core.common.qb.AbstractEntityPart;
import com.drasavo.crm.server.core.common.qb.IEntityPart;
import com.drasavo.crm.server.core.common.qb.IJoinedEntityPart;
import com.drasavo.crm.server.core.common.qb.IQueryBuilder;
import com.drasavo.crm.server.core.common.qb.impl.AbstractCategoryAttributePart;
import com.drasavo.crm.server.core.company.CompanyBuilderParts;
import com.drasavo.crm.server.core.company.person.BsiCompanyPerson_aliased;
import com.drasavo.crm.server.core.person.PersonBuilderParts;
import com.drasavo.crm.server.core.process.pcase.BsiCaseStepItem_aliased;
import com.drasavo.crm.server.core.process.pcase.CaseBuilderParts;
import com.drasavo.crm.server.core.process.pcase.CaseToAnyLastItemPartHelper;
import com.drasavo.crm.server.core.process.pcase.ICaseToAnyLastEntityPart;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.configuration.parameter.PARAMETERS;
import com.drasavo.crm.shared.core.domain.IDomainKey;

import java.math.BigDecimal;

import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.JoinType;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.ql.QL.ICondition;
import org.eclipse.scout.rt.shared.data.form.fields.composer.ComposerAttributeNodeData;
import org.eclipse.scout.rt.shared.data.model.DataModelConstants;

/**
 * Serves only as a container for the nested parts. The private constructor keeps it from being
 * instantiated, and implementing DataModelConstants brings that interface's constants into scope
 * for every nested class.
 */
public class LcmInvoiceBuilderParts implements DataModelConstants {
  private LcmInvoiceBuilderParts() {
  }

  /**
   * Base class of every invoice entity part in this file. It creates the invoice alias once, in
   * the constructor, and fixes the primary attribute to that alias's key column. tableClause, the
   * join conditions and all child column parts therefore refer to one and the same alias for the
   * lifetime of the part.
   */
  public static abstract class AbstractLcmInvoiceEntityPart<PARENT extends IEntityPart> extends AbstractEntityPart<PARENT> implements ILcmInvoiceEntityPart {
    private final BsiXExtInvoice_aliased m_lcmInvoice;

    protected AbstractLcmInvoiceEntityPart(IQueryBuilder builder, PARENT parent) {
      super(builder, parent);
      // getBuilder() can be used here because super(builder, parent) has already run. Each part
      // instance asks the builder for its own alias with prefix "l" instead of sharing a static
      // one.
      m_lcmInvoice = new BsiXExtInvoice_aliased(getBuilder().newAlias("l"));
    }

    @Override
    public BsiXExtInvoice_aliased getLcmInvoice() {
      return m_lcmInvoice;
    }

    @Override
    public String getPrimaryAttribute() {
      // The count attribute parts further down render exactly this column, so changing it changes
      // what they count against.
      return m_lcmInvoice.key;
    }
  }

  /**
   * Column parts depend only on this contract. Any parent that exposes getLcmInvoice can carry the
   * invoice attribute and field parts, whether the invoice is the query root or is joined from
   * another entity.
   */
  public static interface ILcmInvoiceEntityPart extends IEntityPart {
    public BsiXExtInvoice_aliased getLcmInvoice();
  }

  /**
   * Invoice part built with a null parent and the invoice table itself as its FROM clause, so it
   * has no parent join to contribute.
   */
  public static class LcmInvoiceBuilderPart extends AbstractLcmInvoiceEntityPart<IEntityPart> implements ILcmInvoiceEntityPart {
    protected LcmInvoiceBuilderPart(IQueryBuilder builder, IEntityPart parent) {
      super(builder, null);
    }

    @Override
    protected CharSequence tableClause() {
      return getLcmInvoice().TABLE;
    }
  }

  /**
   * Exposes the invoice key column as a composer attribute. It is the same column
   * getPrimaryAttribute returns.
   */
  public static class LcmInvoiceNrAttributePart extends AbstractColumnPartByAttribute<ILcmInvoiceEntityPart, LcmInvoiceDataModelItems.LcmInvoiceKeyAttribute> {
    public LcmInvoiceNrAttributePart(ILcmInvoiceEntityPart parent, LcmInvoiceDataModelItems.LcmInvoiceKeyAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getLcmInvoice().key;
    }
  }

  /**
   * Data-model entity for invoices searched directly. Like LcmInvoiceBuilderPart, it passes a null
   * parent to the superclass and reads from the invoice table.
   */
  public static class LcmInvoiceEntityPart extends AbstractLcmInvoiceEntityPart<IEntityPart> implements ILcmInvoiceEntityPart {
    public LcmInvoiceEntityPart(IQueryBuilder builder, LcmInvoiceDataModelItems.LcmInvoiceEntity entity) {
      super(builder, null);
    }

    @Override
    protected CharSequence tableClause() {
      return getLcmInvoice().TABLE;
    }
  }

  public static class LcmInvoiceNoAttributePart extends AbstractColumnPartByAttribute<ILcmInvoiceEntityPart, LcmInvoiceDataModelItems.LcmInvoiceNoAttribute> {
    public LcmInvoiceNoAttributePart(ILcmInvoiceEntityPart parent, LcmInvoiceDataModelItems.LcmInvoiceNoAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getLcmInvoice().invoiceNo;
    }
  }

  /**
   * Search-form counterpart of LcmInvoiceNoAttributePart. Both render invoiceNo: this one is fed
   * by the InvoiceNo form field, the other by composer attribute data.
   */
  public static class LcmInvoiceNoFieldPart extends AbstractColumnPartByField<ILcmInvoiceEntityPart, LcmInvoiceSearchFormData.InvoiceNo> {
    public LcmInvoiceNoFieldPart(ILcmInvoiceEntityPart parent, LcmInvoiceSearchFormData.InvoiceNo data) {
      super(parent, data, 20);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getLcmInvoice().invoiceNo;
    }
  }

  public static class LcmInvoiceTypeAttributePart extends AbstractColumnPartByAttribute<ILcmInvoiceEntityPart, LcmInvoiceDataModelItems.LcmInvoiceTypeAttribute> {
    public LcmInvoiceTypeAttributePart(ILcmInvoiceEntityPart parent, LcmInvoiceDataModelItems.LcmInvoiceTypeAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getLcmInvoice().typeUid;
    }
  }

  /**
   * Form-field version of the type filter. It renders the same typeUid column as
   * LcmInvoiceTypeAttributePart, so both kinds of search constrain one column.
   */
  public static class LcmInvoiceTypeFieldPart extends AbstractColumnPartByField<ILcmInvoiceEntityPart, LcmInvoiceSearchFormData.Type> {
    public LcmInvoiceTypeFieldPart(ILcmInvoiceEntityPart parent, LcmInvoiceSearchFormData.Type data) {
      super(parent, data, 20);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getLcmInvoice().typeUid;
    }
  }

  public static class LcmInvoiceEvtDateAttributePart extends AbstractColumnPartByAttribute<ILcmInvoiceEntityPart, LcmInvoiceDataModelItems.LcmInvoiceEvtDateAttribute> {
    public LcmInvoiceEvtDateAttributePart(ILcmInvoiceEntityPart parent, LcmInvoiceDataModelItems.LcmInvoiceEvtDateAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getLcmInvoice().evtDate;
    }
  }

  /**
   * This part and LcmInvoiceEvtDateToPart both render evtDate. They differ only in the form field
   * they read and in the number passed to the superclass constructor. Changing the column in one
   * without the other would make the From and To fields constrain different columns.
   */
  public static class LcmInvoiceEvtDatePart extends AbstractColumnPartByField<ILcmInvoiceEntityPart, LcmInvoiceSearchFormData.EvtDateFrom> {
    public LcmInvoiceEvtDatePart(ILcmInvoiceEntityPart parent, LcmInvoiceSearchFormData.EvtDateFrom data) {
      super(parent, data, 51);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getLcmInvoice().evtDate;
    }
  }

  public static class LcmInvoiceEvtDateToPart extends AbstractColumnPartByField<ILcmInvoiceEntityPart, LcmInvoiceSearchFormData.EvtDateTo> {
    public LcmInvoiceEvtDateToPart(ILcmInvoiceEntityPart parent, LcmInvoiceSearchFormData.EvtDateTo data) {
      super(parent, data, 55);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getLcmInvoice().evtDate;
    }
  }

  public static class LcmInvoiceAmountInclVatAttributePart extends AbstractColumnPartByAttribute<ILcmInvoiceEntityPart, LcmInvoiceDataModelItems.LcmInvoiceAmountInclVatAttribute> {
    public LcmInvoiceAmountInclVatAttributePart(ILcmInvoiceEntityPart parent, LcmInvoiceDataModelItems.LcmInvoiceAmountInclVatAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getLcmInvoice().amountInclVat;
    }
  }

  /**
   * This part and LcmInvoiceAmountInclVatToPart both bind to amountInclVat, with different form
   * fields and constructor numbers. Keep their columns in step, like the date pair above.
   */
  public static class LcmInvoiceAmountInclVatPart extends AbstractColumnPartByField<ILcmInvoiceEntityPart, LcmInvoiceSearchFormData.AmountInclVatFrom> {
    public LcmInvoiceAmountInclVatPart(ILcmInvoiceEntityPart parent, LcmInvoiceSearchFormData.AmountInclVatFrom data) {
      super(parent, data, 22);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getLcmInvoice().amountInclVat;
    }
  }

  public static class LcmInvoiceAmountInclVatToPart extends AbstractColumnPartByField<ILcmInvoiceEntityPart, LcmInvoiceSearchFormData.AmountInclVatTo> {
    public LcmInvoiceAmountInclVatToPart(ILcmInvoiceEntityPart parent, LcmInvoiceSearchFormData.AmountInclVatTo data) {
      super(parent, data, 25);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getLcmInvoice().amountInclVat;
    }
  }

  public static class LcmInvoiceStatusAttributePart extends AbstractColumnPartByAttribute<ILcmInvoiceEntityPart, LcmInvoiceDataModelItems.LcmInvoiceStatusAttribute> {
    public LcmInvoiceStatusAttributePart(ILcmInvoiceEntityPart parent, LcmInvoiceDataModelItems.LcmInvoiceStatusAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getLcmInvoice().statusUid;
    }
  }

  /**
   * Form-field filter on statusUid. LcmInvoiceCustomerBalanceAttributePart reads the same column
   * to decide whether a balance is forced to zero.
   */
  public static class LcmInvoiceStatusFieldPart extends AbstractColumnPartByField<ILcmInvoiceEntityPart, LcmInvoiceSearchFormData.Status> {
    public LcmInvoiceStatusFieldPart(ILcmInvoiceEntityPart parent, LcmInvoiceSearchFormData.Status data) {
      super(parent, data, 20);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getLcmInvoice().statusUid;
    }
  }

  public static class LcmInvoiceOriginAttributePart extends AbstractColumnPartByAttribute<ILcmInvoiceEntityPart, LcmInvoiceDataModelItems.LcmInvoiceOriginAttribute> {
    public LcmInvoiceOriginAttributePart(ILcmInvoiceEntityPart parent, LcmInvoiceDataModelItems.LcmInvoiceOriginAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getLcmInvoice().originUid;
    }
  }

  /**
   * Form-field filter on originUid. The customer number attribute uses the same column to choose
   * how the customer number is looked up.
   */
  public static class LcmInvoiceOriginFieldPart extends AbstractColumnPartByField<ILcmInvoiceEntityPart, LcmInvoiceSearchFormData.Origin> {
    public LcmInvoiceOriginFieldPart(ILcmInvoiceEntityPart parent, LcmInvoiceSearchFormData.Origin data) {
      super(parent, data, 20);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getLcmInvoice().originUid;
    }
  }

  /**
   * Renders the bill-to name as a correlated scalar subquery. The ext join row is matched on both
   * halves of the composite bill-to key, key0 and typeId, so two ext join rows that share key0 but
   * differ in type are not confused. As with any scalar subquery in SQL, more than one matching
   * row would be a runtime error, and no match yields NULL.
   */
  public static class LcmInvoiceBilltoJoinKeyAttributePart extends AbstractColumnPartByAttribute<ILcmInvoiceEntityPart, LcmInvoiceDataModelItems.LcmInvoiceBilltoJoinKeyAttribute> {
    private final BsiXExtJoin_aliased m_billtoJoin;

    public LcmInvoiceBilltoJoinKeyAttributePart(ILcmInvoiceEntityPart parent, LcmInvoiceDataModelItems.LcmInvoiceBilltoJoinKeyAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
      // Created once per part, so every call to columnClause renders the subquery against the same
      // "b" alias. The builder supplies the alias, which keeps it separate from the outer invoice
      // alias.
      m_billtoJoin = new BsiXExtJoin_aliased(getBuilder().newAlias("b"));
    }

    @Override
    protected CharSequence columnClause() {
      return QL.select(
          m_billtoJoin.name
          )
          .from(
              m_billtoJoin.TABLE
              )
          .where(
              QL.eq(m_billtoJoin.key_key0, getParent().getLcmInvoice().billtoJoinKey_key0),
              QL.eq(m_billtoJoin.key_typeId, getParent().getLcmInvoice().billtoJoinKey_typeId)
              );
    }
  }

  /**
   * Filters invoices by the company or person chosen in the BilltoJoinKey form field. columnClause
   * returns null because the part contributes no column of its own; the whole filter comes from
   * createConstraints.
   */
  public static class LcmInvoiceBillToJoinKeyFieldPart extends AbstractColumnPartByField<ILcmInvoiceEntityPart, LcmInvoiceSearchFormData.BilltoJoinKey> {
    private final BsiXExtJoinJoin_aliased m_billtoJoinJoin;

    public LcmInvoiceBillToJoinKeyFieldPart(ILcmInvoiceEntityPart parent, LcmInvoiceSearchFormData.BilltoJoinKey data) {
      super(parent, data, 0);
      // The ext join join alias is used only inside the IN subquery built in createConstraints.
      m_billtoJoinJoin = new BsiXExtJoinJoin_aliased(getBuilder().newAlias("ejj"));
    }

    @Override
    protected CharSequence columnClause() {
      return null;
    }

    /**
     * The type id is chosen by the runtime class of the form value. A CompanyKey gives 108224, and
     * anything else, null included, gives 108236. The same value is then cast to IDomainKey for
     * the bind, so a non-null value of another type throws ClassCastException at this point.
     */
    @Override
    public org.eclipse.scout.ql.IContribution createConstraints() {
      // either company or person join key type
      int keyDesc = getData().getValue() instanceof CompanyKey ? 108224 : 108236;
      // Both conditions must hold. First, the invoice's bill-to type id equals keyDesc. Second,
      // its bill-to key0 is among the extJoinKey_key0 values of ext join join rows whose joinNr is
      // the chosen key and whose type id is that same keyDesc. Example: choosing a CompanyKey
      // binds 108224 twice, so only invoices billed to a 108224-typed ext join mapped to that
      // company match. The outer type filter is needed because key0 alone does not identify the
      // ext join.
      return QL.contribution().where(
          QL.and(
              QL.eq(getParent().getLcmInvoice().billtoJoinKey_typeId, getBuilder().getBinds().setInteger(keyDesc)),
              QL.in(getParent().getLcmInvoice().billtoJoinKey_key0,
                  QL.select(
                      m_billtoJoinJoin.extJoinKey_key0
                      )
                      .from(
                          m_billtoJoinJoin.TABLE
                          )
                      .where(
                          QL.eq(m_billtoJoinJoin.joinNr, getBuilder().getBinds().setDomainKey((IDomainKey) getData().getValue())),
                          QL.eq(m_billtoJoinJoin.extJoinKey_typeId, getBuilder().getBinds().setInteger(keyDesc))
                          )
                  )
              )
          );
    }
  }

  /**
   * Customer number attribute whose value depends on each invoice's origin. It also overrides
   * createConstraints so that a plain string search goes through a key lookup instead of the CASE
   * expression.
   */
  public static class LcmInvoiceCustomerNoAttributePart extends AbstractColumnPartByAttribute<ILcmInvoiceEntityPart, LcmInvoiceDataModelItems.LcmInvoiceCustomerNoAttribute> {
    private final BsiXExtJoin_aliased m_ej;
    private final BsiXIntfConfigMapping_aliased m_intfConfig;

    public LcmInvoiceCustomerNoAttributePart(ILcmInvoiceEntityPart parent, LcmInvoiceDataModelItems.LcmInvoiceCustomerNoAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
      m_ej = new BsiXExtJoin_aliased(getBuilder().newAlias("ej"));
      // Both aliases are used only inside the CASE expression in columnClause. They are created
      // once per part, so repeated rendering reuses the same alias names.
      m_intfConfig = new BsiXIntfConfigMapping_aliased(getBuilder().newAlias("cm"));
    }

    @Override
    protected CharSequence columnClause() {
      // The value is chosen per row. When originUid differs from SearchChCode, the result is the
      // joinNo of the ext join whose key equals the invoice's customerJoinKey. Otherwise the
      // extKey values of matching interface config mappings are aggregated into one string
      // separated by ", " (mappingKey = customerJoinKey_key0, typeUid 108224, ssId SearchChCode).
      // Example: two mapping rows with extKeys A1 and B2 give a string containing both, joined by
      // ", ". Under SQL three-valued logic, a row whose originUid is NULL fails the <> test and
      // takes the aggregated branch.
      return QL.caseWhen()
          .when(
              QL.ne(getParent().getLcmInvoice().originUid, getBuilder().getBinds().setUid(LcmInterfaceCodeType.SearchChCode.UID)),
              QL.select(
                  m_ej.joinNo
                  )
                  .from(
                      m_ej.TABLE
                      )
                  .where(
                      QL.eq(m_ej.key, getParent().getLcmInvoice().customerJoinKey)
                      )
              )
          .otherwise(
              QL.select(LcmQL.listagg(m_intfConfig.extKey, m_intfConfig.extKey, ", "))
              .from(m_intfConfig.TABLE)
              .where(
                  QL.eq(m_intfConfig.mappingKey, getParent().getLcmInvoice().customerJoinKey_key0),
                  QL.eq(m_intfConfig.typeUid, getBuilder().getBinds().setInteger(108224)),
                  QL.eq(m_intfConfig.ssId, getBuilder().getBinds().setUid(LcmInterfaceCodeType.SearchChCode.UID))
                  )
              );
    }

    @Override
    public IContribution createConstraints() {
      // The default constraint is replaced only for operators 20 and 46 when a value array is
      // present. In that case a String first value is matched against the key set built by
      // getExtJoinKeysForInterfaceExpression and compared with customerJoinKey_key0, not with the
      // CASE column. Only values[0] is used on this path, and any later values do not take part.
      if ((getData().getOperator() == 20
          || getData().getOperator() == 46)
          && getData().getValues() != null) {
        if (getData().getValues().length > 0 && getData().getValues()[0] instanceof String) {
          return QL.contribution()
              .where(
                  QL.in(
                      getParent().getLcmInvoice().customerJoinKey_key0,
                      LcmLegalEntityBuilderParts.getExtJoinKeysForInterfaceExpression((String) getData().getValues()[0], null, null, getBuilder().getBinds())
                      )
                  );
        }
      }

      // Reached for every other operator, a null or empty value array, or a first value that is
      // not a String. The superclass's default constraint then applies.
      return super.createConstraints();
    }
  }

  /**
   * Form-field customer number filter with no column of its own. Whatever the invoice origin, the
   * entered value always goes through the same key-set expression that the attribute part uses on
   * its string branch, compared against customerJoinKey_key0.
   */
  public static class LcmInvoiceCustomerNoFieldPart extends AbstractColumnPartByField<ILcmInvoiceEntityPart, LcmInvoiceSearchFormData.CustomerNo> {
    public LcmInvoiceCustomerNoFieldPart(ILcmInvoiceEntityPart parent, LcmInvoiceSearchFormData.CustomerNo data) {
      super(parent, data, 0);
    }

    @Override
    protected CharSequence columnClause() {
      return null;
    }

    @Override
    public IContribution createConstraints() {
      return QL.contribution().where(
          QL.in(
              getParent().getLcmInvoice().customerJoinKey_key0,
              LcmLegalEntityBuilderParts.getExtJoinKeysForInterfaceExpression(getData().getValue(), null, null, getBuilder().getBinds())
              )
          );
    }
  }

  /**
   * Renders the customer's name through a correlated scalar subquery on the ext join table. The
   * row is matched on customerJoinKey_key0 and customerJoinKey_typeId, so, as for the bill-to
   * name, both parts of the composite key must match, and no match yields NULL.
   */
  public static class LcmInvoiceCustomerNameAttributePart extends AbstractColumnPartByAttribute<ILcmInvoiceEntityPart, LcmInvoiceDataModelItems.LcmInvoiceCustomerNameAttribute> {
    private final BsiXExtJoin_aliased m_customertoJoin;

    public LcmInvoiceCustomerNameAttributePart(ILcmInvoiceEntityPart parent, LcmInvoiceDataModelItems.LcmInvoiceCustomerNameAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
      // Each part gets its own ext join alias from the builder. The subquery therefore stays
      // separate from the ext join alias used by the customer number part, even when both parts
      // appear in one query.
      m_customertoJoin = new BsiXExtJoin_aliased(getBuilder().newAlias("ej"));
    }

    @Override
    protected CharSequence columnClause() {
      return QL.select(
          m_customertoJoin.name
          )
          .from(
              m_customertoJoin.TABLE
              )
          .where(
              QL.eq(m_customertoJoin.key_key0, getParent().getLcmInvoice().customerJoinKey_key0),
              QL.eq(m_customertoJoin.key_typeId, getParent().getLcmInvoice().customerJoinKey_typeId)
              );
    }
  }

  public static class LcmInvoicePhoneAttributePart extends AbstractColumnPartByAttribute<ILcmInvoiceEntityPart, LcmInvoiceDataModelItems.LcmInvoicePhoneAttribute> {
    public LcmInvoicePhoneAttributePart(ILcmInvoiceEntityPart parent, LcmInvoiceDataModelItems.LcmInvoicePhoneAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getLcmInvoice().phoneNumber;
    }
  }

  public static class LcmInvoiceBillingSystemAttributePart extends AbstractColumnPartByAttribute<ILcmInvoiceEntityPart, LcmInvoiceDataModelItems.LcmInvoiceBillingSystemAttribute> {
    public LcmInvoiceBillingSystemAttributePart(ILcmInvoiceEntityPart parent, LcmInvoiceDataModelItems.LcmInvoiceBillingSystemAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getLcmInvoice().billingSystem;
    }
  }

  /**
   * The first and second dunning dates are stored in separate invoice columns. Each has its own
   * attribute, so the two can be searched independently.
   */
  public static class LcmInvoiceEvtDunning1AttributePart extends AbstractColumnPartByAttribute<ILcmInvoiceEntityPart, LcmInvoiceDataModelItems.LcmInvoiceEvtDunning1Attribute> {
    public LcmInvoiceEvtDunning1AttributePart(ILcmInvoiceEntityPart parent, LcmInvoiceDataModelItems.LcmInvoiceEvtDunning1Attribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getLcmInvoice().evtDunning1;
    }
  }

  public static class LcmInvoiceEvtDunning2AttributePart extends AbstractColumnPartByAttribute<ILcmInvoiceEntityPart, LcmInvoiceDataModelItems.LcmInvoiceEvtDunning2Attribute> {
    public LcmInvoiceEvtDunning2AttributePart(ILcmInvoiceEntityPart parent, LcmInvoiceDataModelItems.LcmInvoiceEvtDunning2Attribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getLcmInvoice().evtDunning2;
    }
  }

  public static class LcmInvoiceEvtAccountingAttributePart extends AbstractColumnPartByAttribute<ILcmInvoiceEntityPart, LcmInvoiceDataModelItems.LcmInvoiceEvtAccountingAttribute> {
    public LcmInvoiceEvtAccountingAttributePart(ILcmInvoiceEntityPart parent, LcmInvoiceDataModelItems.LcmInvoiceEvtAccountingAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getLcmInvoice().evtAccounting;
    }
  }

  /**
   * Exposes the raw paid amount, which may be NULL. The customer balance part below treats a NULL
   * here as nothing paid.
   */
  public static class LcmInvoicePaidAmountAttributePart extends AbstractColumnPartByAttribute<ILcmInvoiceEntityPart, LcmInvoiceDataModelItems.LcmInvoicePaidAmountAttribute> {
    public LcmInvoicePaidAmountAttributePart(ILcmInvoiceEntityPart parent, LcmInvoiceDataModelItems.LcmInvoicePaidAmountAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getLcmInvoice().paidAmount;
    }
  }

  public static class LcmInvoiceEvtStatusAttributePart extends AbstractColumnPartByAttribute<ILcmInvoiceEntityPart, LcmInvoiceDataModelItems.LcmInvoiceEvtStatusAttribute> {
    public LcmInvoiceEvtStatusAttributePart(ILcmInvoiceEntityPart parent, LcmInvoiceDataModelItems.LcmInvoiceEvtStatusAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getLcmInvoice().evtStatus;
    }
  }

  /**
   * Computes a derived open balance per invoice in SQL rather than reading a stored column. Its
   * result therefore follows the current status, amount and paid amount of each row at query time.
   */
  public static class LcmInvoiceCustomerBalanceAttributePart extends AbstractColumnPartByAttribute<ILcmInvoiceEntityPart, LcmInvoiceDataModelItems.LcmInvoiceCustomerBalanceAttribute> {
    public LcmInvoiceCustomerBalanceAttributePart(ILcmInvoiceEntityPart parent, LcmInvoiceDataModelItems.LcmInvoiceCustomerBalanceAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      // The excluded-status list is read from configuration each time the column is rendered, so a
      // changed parameter affects the next query built. A null parameter means no status is
      // excluded.
      Uid[] statusToExclude = PARAMETERS.getValue(LcmInvoiceStatusToExcludeFromCustomerBalanceParameter.class);
      // When branches are evaluated in order, so the exclusion test comes first. An invoice in an
      // excluded status yields 0 even if paid is NULL. Without exclusion, paid NULL yields the
      // full amount: amount 100, paid NULL gives 100. Otherwise the result is amount minus paid:
      // amount 100, paid 30 gives 70, and an overpayment of 120 gives -20. When the parameter is
      // null, the chain starts without the exclusion branch and the same two rules apply.
      return (statusToExclude == null ? QL.caseWhen() : QL.caseWhen()
          .when(
              QL.in(getParent().getLcmInvoice().statusUid, getBuilder().getBinds().setList(statusToExclude)),
              getBuilder().getBinds().setBigDecimal(BigDecimal.ZERO)
              ))
          .when(
              QL.isNull(getParent().getLcmInvoice().paidAmount),
              getParent().getLcmInvoice().amountInclVat
              )
          .otherwise(
              QL.minusDec(getParent().getLcmInvoice().amountInclVat, getParent().getLcmInvoice().paidAmount)
              );
    }
  }

  /**
   * Exposes the collection date column. Collection and withdraw-collection dates are kept in
   * separate columns and mapped to separate attributes.
   */
  public static class LcmCollectionDateAttributePart extends AbstractColumnPartByAttribute<ILcmInvoiceEntityPart, LcmInvoiceDataModelItems.LcmCollectionDateAttribute> {
    public LcmCollectionDateAttributePart(ILcmInvoiceEntityPart parent, LcmInvoiceDataModelItems.LcmCollectionDateAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getLcmInvoice().evtCollection;
    }
  }

  public static class LcmWriteOffDateAttributePart extends AbstractColumnPartByAttribute<ILcmInvoiceEntityPart, LcmInvoiceDataModelItems.LcmWriteOffDateAttribute> {
    public LcmWriteOffDateAttributePart(ILcmInvoiceEntityPart parent, LcmInvoiceDataModelItems.LcmWriteOffDateAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getLcmInvoice().evtWriteOff;
    }
  }

  public static class LcmWithdrawCollectionDateAttributePart extends AbstractColumnPartByAttribute<ILcmInvoiceEntityPart, LcmInvoiceDataModelItems.LcmWithdrawCollectionDateAttribute> {
    public LcmWithdrawCollectionDateAttributePart(ILcmInvoiceEntityPart parent, LcmInvoiceDataModelItems.LcmWithdrawCollectionDateAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getLcmInvoice().evtWithdrawCollection;
    }
  }

  public static class LcmAlphapayRefNoAttributePart extends AbstractColumnPartByAttribute<ILcmInvoiceEntityPart, LcmInvoiceDataModelItems.LcmAlphapayRefNoAttribute> {
    public LcmAlphapayRefNoAttributePart(ILcmInvoiceEntityPart parent, LcmInvoiceDataModelItems.LcmAlphapayRefNoAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getLcmInvoice().alphapayRefNo;
    }
  }

  /**
   * The two billing invoice ids live in distinct columns, billingInvoiceId1 and billingInvoiceId2,
   * each exposed through its own attribute.
   */
  public static class LcmBillingInvoiceId1AttributePart extends AbstractColumnPartByAttribute<ILcmInvoiceEntityPart, LcmInvoiceDataModelItems.LcmBillingInvoiceId1Attribute> {
    public LcmBillingInvoiceId1AttributePart(ILcmInvoiceEntityPart parent, LcmInvoiceDataModelItems.LcmBillingInvoiceId1Attribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getLcmInvoice().billingInvoiceId1;
    }
  }

  public static class LcmBillingInvoiceId2AttributePart extends AbstractColumnPartByAttribute<ILcmInvoiceEntityPart, LcmInvoiceDataModelItems.LcmBillingInvoiceId2Attribute> {
    public LcmBillingInvoiceId2AttributePart(ILcmInvoiceEntityPart parent, LcmInvoiceDataModelItems.LcmBillingInvoiceId2Attribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getLcmInvoice().billingInvoiceId2;
    }
  }

  public static class LcmAccumulativeInvoiceAttributePart extends AbstractColumnPartByAttribute<ILcmInvoiceEntityPart, LcmInvoiceDataModelItems.LcmAccumulativeInvoiceAttribute> {
    public LcmAccumulativeInvoiceAttributePart(ILcmInvoiceEntityPart parent, LcmInvoiceDataModelItems.LcmAccumulativeInvoiceAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getLcmInvoice().accumulativeInvoice;
    }
  }

  public static class LcmAccumulativeInvoiceNoAttributePart extends AbstractColumnPartByAttribute<ILcmInvoiceEntityPart, LcmInvoiceDataModelItems.LcmAccumulativeInvoiceNoAttribute> {
    public LcmAccumulativeInvoiceNoAttributePart(ILcmInvoiceEntityPart parent, LcmInvoiceDataModelItems.LcmAccumulativeInvoiceNoAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getLcmInvoice().accumulativeInvoiceNo;
    }
  }

  /**
   * The attribute name says invoice number, but the column rendered is originalVoucherNo.
   */
  public static class LcmOriginalInvoiceNoAttributePart extends AbstractColumnPartByAttribute<ILcmInvoiceEntityPart, LcmInvoiceDataModelItems.LcmOriginalInvoiceNoAttribute> {
    public LcmOriginalInvoiceNoAttributePart(ILcmInvoiceEntityPart parent, LcmInvoiceDataModelItems.LcmOriginalInvoiceNoAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getLcmInvoice().originalVoucherNo;
    }
  }

  /**
   * *** child and join relations **
   */
  public static class CompanyToLcmInvoiceEntityPart extends AbstractLcmInvoiceEntityPart<CompanyBuilderParts.ICompanyEntityPart> implements ICompanyToLcmInvoiceEntityPart {
    /**
     * Company-to-invoice relation. Its FROM table is this ext join join alias, not the invoice
     * table, and the invoice is reached through a second join in additionalJoins. The "cejj" alias
     * is created per part.
     */
    private final BsiXExtJoinJoin_aliased m_customerJoinJoin;

    public CompanyToLcmInvoiceEntityPart(CompanyBuilderParts.ICompanyEntityPart parent, LcmInvoiceDataModelItems.CompanyLcmInvoiceEntity entity) {
      super(parent.getBuilder(), parent);
      m_customerJoinJoin = new BsiXExtJoinJoin_aliased(getBuilder().newAlias("cejj"));
    }

    @Override
    public boolean isOneToMany() {
      // One company can map to several ext join rows, and each of those can carry several
      // invoices, so the relation is reported as one-to-many and manyToOneJoinAttribute is null.
      return true;
    }

    @Override
    protected CharSequence tableClause() {
      return m_customerJoinJoin.TABLE;
    }

    @Override
    public CharSequence manyToOneJoinAttribute() {
      return null;
    }

    @Override
    public ICondition joinConstraint() {
      // Keeps ext join join rows whose joinNr is the parent company key and whose ext join type id
      // is 108224. This is the same id the bill-to field part binds for a CompanyKey, so person
      // mappings are not picked up here.
      return QL.and(
          QL.eq(m_customerJoinJoin.joinNr, getParent().getCompany().key),
          QL.eq(m_customerJoinJoin.extJoinKey_typeId, getBuilder().getBinds().setInteger(108224))
          );
    }

    @Override
    protected void additionalJoins(IContribution contrib, JoinType joinType) {
      // use customerJoinKey of invoice and not only the default "joinNr" of the extJoin
      contrib.join(joinType, getLcmInvoice().TABLE, QL.eq(getLcmInvoice().customerJoinKey, m_customerJoinJoin.extJoinKey));
      // The invoice table must be joined explicitly here, because tableClause returns the ext join
      // join table. The superclass's additionalJoins is called afterwards, so any joins it adds
      // are kept together with this one.
      super.additionalJoins(contrib, joinType);
    }
  }

  /**
   * Renders the invoice key of the joined CompanyToLcmInvoiceEntityPart through
   * getPrimaryAttribute, so it works against that part's invoice alias.
   */
  public static class CompanyToLcmInvoiceCountAttributePart extends AbstractColumnPartByAttribute<ICompanyToLcmInvoiceEntityPart, LcmInvoiceDataModelItems.CompanyLcmInvoiceCountAttribute> {
    public CompanyToLcmInvoiceCountAttributePart(ICompanyToLcmInvoiceEntityPart parent, LcmInvoiceDataModelItems.CompanyLcmInvoiceCountAttribute attribute,
        ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getPrimaryAttribute();
    }
  }

  public static interface ICompanyToLcmInvoiceEntityPart extends IJoinedEntityPart<CompanyBuilderParts.ICompanyEntityPart>, ILcmInvoiceEntityPart {
  }

  public static class PersonToLcmInvoiceEntityPart extends AbstractLcmInvoiceEntityPart<PersonBuilderParts.IPersonEntityPart> implements IPersonToLcmInvoiceEntityPart {
    /**
     * Person-side mirror of the company relation. It also starts from an ext join join alias and
     * joins the invoice on customerJoinKey.
     */
    private final BsiXExtJoinJoin_aliased m_customerJoinJoin;

    public PersonToLcmInvoiceEntityPart(PersonBuilderParts.IPersonEntityPart parent, LcmInvoiceDataModelItems.PersonLcmInvoiceEntity entity) {
      super(parent.getBuilder(), parent);
      m_customerJoinJoin = new BsiXExtJoinJoin_aliased(getBuilder().newAlias("cejj"));
    }

    @Override
    public boolean isOneToMany() {
      return true;
    }

    @Override
    protected CharSequence tableClause() {
      return m_customerJoinJoin.TABLE;
    }

    @Override
    public CharSequence manyToOneJoinAttribute() {
      return null;
    }

    @Override
    public ICondition joinConstraint() {
      // Matches joinNr against the parent person key and restricts the ext join type to 108236.
      // This is the id the bill-to field part binds for any value that is not a CompanyKey.
      return QL.and(
          QL.eq(m_customerJoinJoin.joinNr, getParent().getPerson().key),
          QL.eq(m_customerJoinJoin.extJoinKey_typeId, getBuilder().getBinds().setInteger(108236))
          );
    }

    @Override
    protected void additionalJoins(IContribution contrib, JoinType joinType) {
      // use customerJoinKey of invoice and not only the default "joinNr" of the extJoin
      contrib.join(joinType, getLcmInvoice().TABLE, QL.eq(getLcmInvoice().customerJoinKey, m_customerJoinJoin.extJoinKey));
      // As in the company relation, the invoice join is what makes getLcmInvoice() columns
      // resolvable. The super call comes after it.
      super.additionalJoins(contrib, joinType);
    }
  }

  /**
   * Counts against the invoice key of the joined person-to-invoice part via getPrimaryAttribute.
   */
  public static class PersonToLcmInvoiceCountAttributePart extends AbstractColumnPartByAttribute<IPersonToLcmInvoiceEntityPart, LcmInvoiceDataModelItems.PersonLcmInvoiceCountAttribute> {
    public PersonToLcmInvoiceCountAttributePart(IPersonToLcmInvoiceEntityPart parent, LcmInvoiceDataModelItems.PersonLcmInvoiceCountAttribute attribute,
        ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getPrimaryAttribute();
    }
  }

  public static interface IPersonToLcmInvoiceEntityPart extends IJoinedEntityPart<PersonBuilderParts.IPersonEntityPart>, ILcmInvoiceEntityPart {
  }

  /**
   * Starts at the invoice table itself and filters it with an IN subquery on the invoice detail
   * table, so no additional joins are needed. Because IN does not multiply rows, an invoice with
   * several detail rows for the same contract still appears once per product.
   */
  public static class LcmProductToLcmInvoiceEntityPart extends AbstractLcmInvoiceEntityPart<LcmProductBuilderParts.ILcmProductEntityPart> implements
      ILcmProductToLcmInvoiceEntityPart {
    public LcmProductToLcmInvoiceEntityPart(LcmProductBuilderParts.ILcmProductEntityPart parent, LcmInvoiceDataModelItems.LcmProductLcmInvoiceEntity entity) {
      super(parent.getBuilder(), parent);
    }

    @Override
    public boolean isOneToMany() {
      return true;
    }

    @Override
    protected CharSequence tableClause() {
      return getLcmInvoice().TABLE;
    }

    @Override
    public CharSequence manyToOneJoinAttribute() {
      return null;
    }

    /**
     * The detail table and its columns are referenced by plain names, not through an aliased ORM
     * class. The subquery correlates to the parent through the product's contractKey column.
     */
    @Override
    public ICondition joinConstraint() {
      // invoices linked to the product's contract via the invoice details
      return QL.in(getLcmInvoice().key, QL.select("invoiceKey").from("BsiXInvoiceDetail")
          .where(
              QL.eq("contractKey", getParent().getLcmProduct().contractKey)
              ));
    }
  }

  /**
   * Renders the invoice key of the joined product-to-invoice part, so it counts through the same
   * IN-filtered relation.
   */
  public static class LcmProductToLcmInvoiceCountAttributePart extends AbstractColumnPartByAttribute<ILcmProductToLcmInvoiceEntityPart, LcmInvoiceDataModelItems.LcmProductLcmInvoiceCountAttribute> {
    public LcmProductToLcmInvoiceCountAttributePart(ILcmProductToLcmInvoiceEntityPart parent, LcmInvoiceDataModelItems.LcmProductLcmInvoiceCountAttribute attribute,
        ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getPrimaryAttribute();
    }
  }

  public static interface ILcmProductToLcmInvoiceEntityPart extends IJoinedEntityPart<LcmProductBuilderParts.ILcmProductEntityPart>, ILcmInvoiceEntityPart {
  }

  /**
   * Same pattern as the product relation. The parent contract's own key is compared with the
   * detail rows' contractKey instead of a product's contract reference.
   */
  public static class LcmContractToLcmInvoiceEntityPart extends AbstractLcmInvoiceEntityPart<LcmContractBuilderParts.ILcmContractEntityPart> implements
      ILcmContractToLcmInvoiceEntityPart {
    public LcmContractToLcmInvoiceEntityPart(LcmContractBuilderParts.ILcmContractEntityPart parent, LcmInvoiceDataModelItems.LcmContractLcmInvoiceEntity entity) {
      super(parent.getBuilder(), parent);
    }

    @Override
    public boolean isOneToMany() {
      return true;
    }

    @Override
    protected CharSequence tableClause() {
      return getLcmInvoice().TABLE;
    }

    @Override
    public CharSequence manyToOneJoinAttribute() {
      return null;
    }

    @Override
    public ICondition joinConstraint() {
      // invoices linked to the contract via the invoice details
      return QL.in(getLcmInvoice().key, QL.select("invoiceKey").from("BsiXInvoiceDetail")
          .where(
              QL.eq("contractKey", getParent().getLcmContract().key)
              ));
    }
  }

  /**
   * The only many-to-one relation in this file. Each receipt names at most one invoice through
   * bestMatchingInvoiceKey, which is returned as the join attribute and also compared with the
   * invoice key in joinConstraint.
   */
  public static class LcmReceiptToLcmInvoiceEntityPart extends AbstractLcmInvoiceEntityPart<LcmReceiptBuilderParts.ILcmReceiptEntityPart> implements
      ILcmReceiptToLcmInvoiceEntityPart {
    public LcmReceiptToLcmInvoiceEntityPart(LcmReceiptBuilderParts.ILcmReceiptEntityPart parent, LcmInvoiceDataModelItems.LcmReceiptLcmInvoiceEntity entity) {
      super(parent.getBuilder(), parent);
    }

    @Override
    public boolean isOneToMany() {
      return false;
    }

    @Override
    protected CharSequence tableClause() {
      return getLcmInvoice().TABLE;
    }

    @Override
    public CharSequence manyToOneJoinAttribute() {
      // Receipts whose bestMatchingInvoiceKey matches no invoice key find no invoice through this
      // join.
      return getParent().getLcmReceipt().bestMatchingInvoiceKey;
    }

    public ICondition joinConstraint() {
      return QL.eq(getParent().getLcmReceipt().bestMatchingInvoiceKey, getLcmInvoice().key);
    }
  }

  /**
   * Renders the invoice key of the joined contract-to-invoice part via getPrimaryAttribute.
   */
  public static class LcmContractToLcmInvoiceCountAttributePart extends AbstractColumnPartByAttribute<ILcmContractToLcmInvoiceEntityPart, LcmInvoiceDataModelItems.LcmContractLcmInvoiceCountAttribute> {
    public LcmContractToLcmInvoiceCountAttributePart(ILcmContractToLcmInvoiceEntityPart parent, LcmInvoiceDataModelItems.LcmContractLcmInvoiceCountAttribute attribute,
        ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getPrimaryAttribute();
    }
  }

  public static interface ILcmContractToLcmInvoiceEntityPart extends IJoinedEntityPart<LcmContractBuilderParts.ILcmContractEntityPart>, ILcmInvoiceEntityPart {
  }

  public static interface ILcmReceiptToLcmInvoiceEntityPart extends IJoinedEntityPart<LcmReceiptBuilderParts.ILcmReceiptEntityPart>, ILcmInvoiceEntityPart {
  }

  /**
   * All behaviour comes from AbstractCategoryAttributePart. This class only ties it to parents
   * that expose an invoice alias.
   */
  public static class LcmInvoiceCategoryAttributePart extends AbstractCategoryAttributePart<ILcmInvoiceEntityPart, LcmInvoiceDataModelItems.LcmInvoiceCategoryAttribute> {
    public LcmInvoiceCategoryAttributePart(ILcmInvoiceEntityPart parent, LcmInvoiceDataModelItems.LcmInvoiceCategoryAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }
  }

  public static class PersonCompanyToLcmInvoiceEntityPart extends AbstractLcmInvoiceEntityPart<PersonBuilderParts.IPersonEntityPart> implements IPersonCompanyToLcmInvoiceEntityPart {
    /**
     * Both aliases are needed because this relation walks three tables: company-person link, then
     * ext join join, then invoice. Each alias is created once per part.
     */
    private final BsiXExtJoinJoin_aliased m_customerJoinJoin;
    private final BsiCompanyPerson_aliased m_companyPerson;

    public PersonCompanyToLcmInvoiceEntityPart(PersonBuilderParts.IPersonEntityPart parent, LcmInvoiceDataModelItems.PersonCompanyLcmInvoiceEntity entity) {
      super(parent.getBuilder(), parent);
      m_customerJoinJoin = new BsiXExtJoinJoin_aliased(getBuilder().newAlias("cejj"));
      m_companyPerson = new BsiCompanyPerson_aliased(getBuilder().newAlias("cp"));
    }

    @Override
    public boolean isOneToMany() {
      // A person can belong to several companies, and each company can reach several invoices, so
      // the relation is one-to-many.
      return true;
    }

    @Override
    protected CharSequence tableClause() {
      // The walk starts at the company-person link table, so the invoices reached are those of the
      // person's companies, not invoices tied to the person directly.
      return m_companyPerson.TABLE;
    }

    @Override
    public CharSequence manyToOneJoinAttribute() {
      return null;
    }

    @Override
    public ICondition joinConstraint() {
      // Selects every company-person link row for the parent person. Each such row supplies a
      // companyKey for the next join.
      return QL.eq(m_companyPerson.personKey, getParent().getPerson().key);
    }

    @Override
    protected void additionalJoins(IContribution contrib, JoinType joinType) {
      // Maps each linked company to its ext join rows of type 108224, the same type the company
      // relation uses. The invoice join that follows reads m_customerJoinJoin, so this join must
      // stay first.
      contrib.join(joinType, m_customerJoinJoin.TABLE,
          QL.eq(m_customerJoinJoin.joinNr, m_companyPerson.companyKey),
          QL.eq(m_customerJoinJoin.extJoinKey_typeId, getBuilder().getBinds().setInteger(108224))
          );

      // use customerJoinKey of invoice and not only the default "joinNr" of the extJoin
      contrib.join(joinType, getLcmInvoice().TABLE, QL.eq(getLcmInvoice().customerJoinKey, m_customerJoinJoin.extJoinKey));
      // Called last, after both joins this part adds, so any joins from the superclass come in
      // addition to the three-table chain.
      super.additionalJoins(contrib, joinType);
    }
  }

  public static interface IPersonCompanyToLcmInvoiceEntityPart extends IJoinedEntityPart<PersonBuilderParts.IPersonEntityPart>, ILcmInvoiceEntityPart {
  }

  public static class LcmCollectionToLcmInvoiceEntityPart extends AbstractLcmInvoiceEntityPart<LcmCollectionBuilderParts.ILcmCollectionEntityPart> implements
      ILcmCollectionToLcmInvoiceEntityPart {
    /**
     * The collection relation walks from collection-receipt links to receipts and then to
     * invoices. These two aliases hold the first two tables of that chain.
     */
    private final BsiXCollectionReceipt_aliased m_collectionReceipt;
    private final BsiXExtReceipt_aliased m_receipt;

    public LcmCollectionToLcmInvoiceEntityPart(LcmCollectionBuilderParts.ILcmCollectionEntityPart parent, LcmInvoiceDataModelItems.LcmCollectionLcmInvoiceEntity entity) {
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
      return m_collectionReceipt.TABLE;
    }

    @Override
    public CharSequence manyToOneJoinAttribute() {
      return null;
    }

    @Override
    public ICondition joinConstraint() {
      // Correlates the collection-receipt link rows to the parent collection by its key. Every
      // receipt in the collection becomes a candidate row before the receipt and invoice joins
      // narrow it.
      return QL.eq(getParent().getLcmCollection().key, m_collectionReceipt.collectionKey);
    }

    @Override
    protected void additionalJoins(IContribution contrib, JoinType joinType) {
      // always join receipt and invoice
      contrib.join(joinType, m_receipt.TABLE,
          QL.eq(m_receipt.key, m_collectionReceipt.receiptKey),
          // only receipts allocated to an invoice
          QL.ne(m_receipt.invoiceKey, QL.NULL_KEY)
          );
      // Must come after the receipt join, because its condition reads m_receipt.invoiceKey.
      // Swapping the two would reference the receipt alias before it is joined. A collection
      // holding several receipts for one invoice yields that invoice once per receipt.
      contrib.join(joinType, getLcmInvoice().TABLE, QL.eq(getLcmInvoice().key, m_receipt.invoiceKey));
      super.additionalJoins(contrib, joinType);
    }
  }

  /**
   * Renders the invoice key reached through the collection, receipt and invoice chain. Several
   * receipts for the same invoice therefore each contribute a row.
   */
  public static class LcmCollectionToLcmInvoiceCountAttributePart extends AbstractColumnPartByAttribute<ILcmCollectionToLcmInvoiceEntityPart, LcmInvoiceDataModelItems.LcmCollectionLcmInvoiceCountAttribute> {
    public LcmCollectionToLcmInvoiceCountAttributePart(ILcmCollectionToLcmInvoiceEntityPart parent, LcmInvoiceDataModelItems.LcmCollectionLcmInvoiceCountAttribute attribute,
        ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getPrimaryAttribute();
    }
  }

  public static interface ILcmCollectionToLcmInvoiceEntityPart extends IJoinedEntityPart<LcmCollectionBuilderParts.ILcmCollectionEntityPart>, ILcmInvoiceEntityPart {
  }

  /**
   * Case-to-invoice relation. Join shape, table and conditions all come from
   * CaseToAnyLastItemPartHelper. This class supplies the invoice table, its key column and the
   * LcmInvoiceKey descriptor, so the helper can pick out invoice items among case step items.
   */
  public static class CaseToLinkedInvoiceEntityPart extends AbstractLcmInvoiceEntityPart<CaseBuilderParts.ICaseEntityPart> implements ICaseToAnyLastEntityPart {
    private final CaseToAnyLastItemPartHelper m_helper;

    public CaseToLinkedInvoiceEntityPart(CaseBuilderParts.ICaseEntityPart parent, LcmInvoiceDataModelItems.CaseLinkedInvoiceEntity entity) {
      super(parent.getBuilder(), parent);
      // The helper is built from the parent case part. Every relation method below delegates to
      // this single instance, so they share its state, including the case step item alias.
      m_helper = new CaseToAnyLastItemPartHelper(parent);
    }

    @Override
    public boolean isOneToMany() {
      return m_helper.isOneToMany();
    }

    @Override
    protected CharSequence tableClause() {
      return m_helper.tableClause();
    }

    @Override
    public CharSequence manyToOneJoinAttribute() {
      return m_helper.manyToOneJoinAttribute();
    }

    @Override
    public ICondition joinConstraint() {
      // Passing LcmInvoiceKey.DESCRIPTOR lets the helper restrict linked items to invoice keys.
      // The same descriptor is passed to additionalJoins, so the two stay in step.
      return m_helper.joinConstraint(LcmInvoiceKey.DESCRIPTOR);
    }

    @Override
    protected void additionalJoins(IContribution contrib, JoinType joinType) {
      // Hands the helper the invoice table and the invoice key from getPrimaryAttribute, so the
      // helper's join ends at this part's invoice alias. The superclass joins run afterwards.
      m_helper.additionalJoins(contrib, joinType, getLcmInvoice().TABLE, getPrimaryAttribute(), LcmInvoiceKey.DESCRIPTOR);
      super.additionalJoins(contrib, joinType);
    }

    @Override
    public BsiCaseStepItem_aliased getCaseStepItem() {
      // Exposes the helper's case step item alias, so column parts for case step items can render
      // against the same alias the helper joined.
      return m_helper.getCaseStepItem();
    }
  }

  public static class LcmInstallmentAgreementToLcmInvoiceEntityPart extends AbstractLcmInvoiceEntityPart<LcmInstallmentAgreementBuilderParts.ILcmInstallmentAgreementEntityPart> implements ILcmInstallmentAgreementToLcmInvoiceEntityPart {
    /**
     * Link table between installment agreements and invoices. It is the FROM table of this
     * relation, and the invoice is joined from it in additionalJoins.
     */
    private final BsiXInvoiceAgreement_aliased m_invoiceAgreement;

    public LcmInstallmentAgreementToLcmInvoiceEntityPart(LcmInstallmentAgreementBuilderParts.ILcmInstallmentAgreementEntityPart parent, LcmInvoiceDataModelItems.LcmInstallmentAgreementLcmInvoiceEntity entity) {
      super(parent.getBuilder(), parent);
      m_invoiceAgreement = new BsiXInvoiceAgreement_aliased(getBuilder().newAlias("invAgr"));
    }

    @Override
    public boolean isOneToMany() {
      // An agreement can cover several invoices through the link table, so the relation is
      // one-to-many.
      return true;
    }

    @Override
    protected CharSequence tableClause() {
      return m_invoiceAgreement.TABLE;
    }

    @Override
    public CharSequence manyToOneJoinAttribute() {
      return null;
    }

    @Override
    public ICondition joinConstraint() {
      // Correlates the link rows to the parent agreement's key. Each link row then contributes one
      // invoice through the join below.
      return QL.eq(m_invoiceAgreement.installmentAgreementKey, getParent().getInstallmentAgreement().key);
    }

    @Override
    protected void additionalJoins(IContribution contrib, JoinType joinType) {
      // Joins the invoice on the link row's invoiceKey, which makes getLcmInvoice() columns
      // resolvable for parts under this relation. Unlike the other relations here, this override
      // does not call super.additionalJoins.
      contrib.join(joinType, getLcmInvoice().TABLE, QL.eq(getLcmInvoice().key, m_invoiceAgreement.invoiceKey));
    }
  }

  public static interface ILcmInstallmentAgreementToLcmInvoiceEntityPart extends IJoinedEntityPart<LcmInstallmentAgreementBuilderParts.ILcmInstallmentAgreementEntityPart>, ILcmInvoiceEntityPart {
  }
}
