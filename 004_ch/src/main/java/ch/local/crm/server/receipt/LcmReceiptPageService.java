/*
 * Serves the receipt table pages. One base query selects receipt columns and left-joins the
 * company link, the join, the invoice and the contract. Each page-specific wrapper narrows that
 * query by adding where or join clauses in adaptContribution. Every get*TableData method builds a
 * fresh base query through execCreateLcmReceiptBaseQuery, wraps it in the matching page query and
 * executes it with the form data and custom columns. The wrappers build their restrictions from
 * the base query's aliases and binds.
 */
package ch.local.crm.server.receipt;

import ch.local.crm.server.common.ql.LcmQL;
import ch.local.crm.server.persistence.LcmBinds;
import ch.local.crm.server.persistence.orm.BsiXCollectionReceipt_aliased;
import ch.local.crm.server.persistence.orm.BsiXExtContract_aliased;
import ch.local.crm.server.persistence.orm.BsiXExtInvoice_aliased;
import ch.local.crm.server.persistence.orm.BsiXExtJoinJoin_aliased;
import ch.local.crm.server.persistence.orm.BsiXExtJoin_aliased;
import ch.local.crm.server.persistence.orm.BsiXExtReceipt_aliased;
import ch.local.crm.shared.interfaces.common.code.LcmInterfaceCodeType;
import ch.local.crm.shared.invoice.LcmInvoiceKey;
import ch.local.crm.shared.receipt.AbstractLcmReceiptTablePageData;
import ch.local.crm.shared.receipt.AbstractLcmReceiptTablePageParam;
import ch.local.crm.shared.receipt.AllLcmReceiptTablePageData;
import ch.local.crm.shared.receipt.AllLcmReceiptTablePageParam;
import ch.local.crm.shared.receipt.CompanyLcmReceiptTablePageData;
import ch.local.crm.shared.receipt.CompanyLcmReceiptTablePageParam;
import ch.local.crm.shared.receipt.ILcmReceiptPageService;
import ch.local.crm.shared.receipt.LcmCollectionLcmReceiptTablePageData;
import ch.local.crm.shared.receipt.LcmCollectionLcmReceiptTablePageParam;
import ch.local.crm.shared.receipt.LcmInvoiceLcmReceiptTablePageData;
import ch.local.crm.shared.receipt.LcmInvoiceLcmReceiptTablePageParam;
import ch.local.crm.shared.receipt.LcmReceiptReceiptTablePageData;
import ch.local.crm.shared.receipt.LcmReceiptReceiptTablePageParam;

import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.persistence.query.AbstractTablePageQuery;
import com.drasavo.crm.server.core.persistence.query.AbstractTablePageQueryWrapper;
import com.drasavo.crm.shared.core.common.CustomColumnDescriptor;

import java.util.List;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;
import org.eclipse.scout.service.AbstractService;

public class LcmReceiptPageService extends AbstractService implements ILcmReceiptPageService {

  /**
   * Builds the shared receipt select. The aliases are created on the builder as fields are
   * initialised, so they exist before createQueryContribution references them. Because every join
   * is a left outer join, a receipt with no company link, join, invoice or contract still appears,
   * with null in the columns from the missing table.
   */
  protected static class LcmReceiptTablePageBaseQuery extends AbstractTablePageQuery<AbstractLcmReceiptTablePageData> {

    /**
     * Root entity part created on this query's builder; getLcmReceipt reads its receipt alias, and
     * the FROM table, every receipt column and every join condition refer to it.
     */
    private final LcmReceiptBuilderParts.ILcmReceiptEntityPart m_lcmReceiptEntity = getBuilder()
        .newRootEntityPart(LcmReceiptBuilderParts.ILcmReceiptEntityPart.class);
    /**
     * The alias names ejj, ej, invoice and contract, and the wrappers' rr, r and cr, are kept
     * distinct so each table reference in the generated SQL is unambiguous.
     */
    private final BsiXExtJoinJoin_aliased m_ejj = new BsiXExtJoinJoin_aliased(getBuilder().newAlias("ejj"));
    private final BsiXExtJoin_aliased m_ej = new BsiXExtJoin_aliased(getBuilder().newAlias("ej"));
    private final BsiXExtInvoice_aliased m_invoice = new BsiXExtInvoice_aliased(getBuilder().newAlias("invoice"));
    private final BsiXExtContract_aliased m_contract = new BsiXExtContract_aliased(getBuilder().newAlias("contract"));
    /**
     * Read only through three scalar subqueries, each matched on the receipt key, that yield
     * amountPaid, sumAmountPaid and invoiceBalance.
     */
    private final BsiXReceiptCustomerBalanceView_aliased m_customerBalance = new BsiXReceiptCustomerBalanceView_aliased();

    public LcmReceiptTablePageBaseQuery(AbstractLcmReceiptTablePageParam param) {

    }

    /**
     * Supplies the framework hook with the receipt entity part created at field initialisation.
     */
    @Override
    public LcmReceiptBuilderParts.ILcmReceiptEntityPart getRootEntityPart() {
      return m_lcmReceiptEntity;
    }

    public BsiXExtReceipt_aliased getLcmReceipt() {
      return getRootEntityPart().getLcmReceipt();
    }

    public BsiXExtJoinJoin_aliased getExtJoinJoin() {
      return m_ejj;
    }

    public BsiXExtJoin_aliased getExtJoin() {
      return m_ej;
    }

    public BsiXExtInvoice_aliased getInvoice() {
      return m_invoice;
    }

    public BsiXExtContract_aliased getContract() {
      return m_contract;
    }

    /**
     * Each QL.col pairs an expression with its result column name. customerNo is chosen by origin:
     * if originUid differs from LcmInterfaceCodeType.SearchChCode.UID, it is the join's joinNo;
     * otherwise it is a listagg of extKey over BsiXIntfConfigMapping rows whose mappingKey equals
     * the invoice's customerJoinKey_key0, with typeUid 108224 and ssId equal to that same UID. For
     * example, two such rows with extKeys A and B give "A, B". The contract is reached only
     * through the invoice's contractKey, so a receipt without an invoice has no contractNo.
     */
    public IContribution createQueryContribution() throws ProcessingException {
      //@formatter:off
      return QL
      .select(
          QL.col(getLcmReceipt().key, "lcmReceiptKey"),
          QL.col(getExtJoinJoin().joinKey, "company"),
          // receipts from SearchCh take the customer number from the interface mapping
          QL.col(QL.caseWhen()
              .when(QL.ne(getLcmReceipt().originUid, getBuilder().getBinds().setUid(LcmInterfaceCodeType.SearchChCode.UID)), getExtJoin().joinNo)
              .otherwise(QL.select(LcmQL.listagg("extKey", "extKey", ", "))
                  .from("BsiXIntfConfigMapping")
                  .where(
                      QL.eq("mappingKey", getInvoice().customerJoinKey_key0),
                      QL.eq("typeUid", getBuilder().getBinds().setInteger(108224)),
                      QL.eq("ssId", getBuilder().getBinds().setUid(LcmInterfaceCodeType.SearchChCode.UID)))),
              "customerNo"),
          QL.col(getLcmReceipt().receiptNo, "receiptNo"),
          QL.col(getLcmReceipt().invoiceKey, "invoiceKey"),
          QL.col(getLcmReceipt().invoiceNo, "invoiceNo"),
          QL.col(getLcmReceipt().receiptTypeUid, "type"),
          QL.col(getLcmReceipt().paymentTypeUid, "paymentType"),
          QL.col(getContract().contractNo, "contractNo"),
          QL.col(getLcmReceipt().evtCreateReceipt, "evtCreateReceipt"),
          QL.col(getLcmReceipt().evtCreateBooking, "evtCreateBooking"),
          QL.col(getLcmReceipt().evtDue, "evtDue"),
          QL.col(getLcmReceipt().overdueLevelUid, "overdueLevel"),
          QL.col(getLcmReceipt().overdueBlockReceiptUid, "overdueBlock"),
          QL.col(getLcmReceipt().currencyUid, "currency"),
          QL.col(QL.select(m_customerBalance.amountPaid).from(m_customerBalance.TABLE).where(QL.eq(m_customerBalance.key, getLcmReceipt().key)), "amountPaid"),
          QL.col(QL.select(m_customerBalance.sumAmountPaid).from(m_customerBalance.TABLE).where(QL.eq(m_customerBalance.key, getLcmReceipt().key)), "sumAmountPaid"),
          QL.col(QL.select(m_customerBalance.customerBalance).from(m_customerBalance.TABLE).where(QL.eq(m_customerBalance.key, getLcmReceipt().key)), "invoiceBalance"),
          QL.col(getLcmReceipt().amountExclVat, "amountExclVat"),
          QL.col(getLcmReceipt().amountInclVat, "amountInclVat"),
          QL.col(getLcmReceipt().evtClearing, "evtClearing"),
          QL.col(getLcmReceipt().clearingDocumentNo, "clearingDocumentNo"),
          QL.col(getLcmReceipt().inCollection, "collection"))
      .from(getLcmReceipt().TABLE)
      .leftOuterJoin(getExtJoinJoin().TABLE, QL.eq(getExtJoinJoin().extJoinKey, getLcmReceipt().joinKey))
      .leftOuterJoin(getExtJoin().TABLE, QL.eq(getExtJoin().key, getLcmReceipt().joinKey))
      .leftOuterJoin(getInvoice().TABLE, QL.eq(getInvoice().key, getLcmReceipt().invoiceKey))
      .leftOuterJoin(getContract().TABLE, QL.eq(getContract().key, getInvoice().contractKey))
      .toContribution();
      //@formatter:on
    }
  }

  /**
   * Uses the plain page wrapper, which adds no restriction of its own. The result is therefore the
   * base select, as filtered by the form data when executed.
   */
  public AbstractTablePageData getReceiptTableData(AbstractLcmReceiptTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
    LcmReceiptTablePageQuery pageQuery = new LcmReceiptTablePageQuery(param, execCreateLcmReceiptBaseQuery(param));
    return pageQuery.execute(formData, customColumns);
  }

  /**
   * Hook called by every get*TableData method, so one override changes the base query for all
   * receipt pages. Each call returns a new instance, so aliases and binds are never shared between
   * requests.
   */
  protected LcmReceiptTablePageBaseQuery execCreateLcmReceiptBaseQuery(AbstractLcmReceiptTablePageParam param) {
    return new LcmReceiptTablePageBaseQuery(param);
  }

  /**
   * Restricts to receipts linked to the company in param.
   */
  public AbstractTablePageData getCompanyLcmReceiptTableData(CompanyLcmReceiptTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
    CompanyLcmReceiptTablePageQuery pageQuery = new CompanyLcmReceiptTablePageQuery(param, execCreateLcmReceiptBaseQuery(param));
    return pageQuery.execute(formData, customColumns);
  }

  /**
   * Shows the receipts related to one receipt through its invoice, or only that receipt if it has
   * no invoice.
   */
  public AbstractTablePageData getReceiptReceiptTableData(LcmReceiptReceiptTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
    LcmReceiptReceiptTablePageQuery pageQuery = new LcmReceiptReceiptTablePageQuery(param, execCreateLcmReceiptBaseQuery(param));
    return pageQuery.execute(formData, customColumns);
  }

  /**
   * Restricts to receipts returned by the invoice inner select for the given invoice key.
   */
  public AbstractTablePageData getLcmInvoiceLcmReceiptTableData(LcmInvoiceLcmReceiptTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
    LcmInvoiceLcmReceiptTablePageQuery pageQuery = new LcmInvoiceLcmReceiptTablePageQuery(param, execCreateLcmReceiptBaseQuery(param));
    return pageQuery.execute(formData, customColumns);
  }

  /**
   * Restricts to receipts attached to the given collection.
   */
  public AbstractTablePageData getLcmCollectionLcmReceiptTableData(LcmCollectionLcmReceiptTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumnDescriptors) throws ProcessingException {
    LcmCollectionLcmReceiptTablePageQuery pageQuery = new LcmCollectionLcmReceiptTablePageQuery(param, execCreateLcmReceiptBaseQuery(param));
    return pageQuery.execute(formData, customColumnDescriptors);
  }

  /**
   * Uses the All wrapper, which adds no restriction of its own.
   */
  public AbstractTablePageData getAllLcmReceiptTableData(AllLcmReceiptTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumnDescriptors) throws ProcessingException {
    AllLcmReceiptTablePageQuery pageQuery = new AllLcmReceiptTablePageQuery(param, execCreateLcmReceiptBaseQuery(param));
    return pageQuery.execute(formData, customColumnDescriptors);
  }

  /**
   * Declared static, unlike the other wrappers, and overrides no adaptContribution, so this class
   * adds no filter.
   */
  protected static class AllLcmReceiptTablePageQuery extends AbstractTablePageQueryWrapper<AllLcmReceiptTablePageData, LcmReceiptTablePageBaseQuery> {

    private final AllLcmReceiptTablePageParam m_param;

    public AllLcmReceiptTablePageQuery(AllLcmReceiptTablePageParam param, LcmReceiptTablePageBaseQuery baseQuery) {
      super(baseQuery);
      m_param = param;
    }

    public AllLcmReceiptTablePageParam getParam() {
      return m_param;
    }
  }

  /**
   * Adds no adaptContribution override of its own; getParam only exposes the param it was given.
   */
  protected class LcmReceiptTablePageQuery extends AbstractTablePageQueryWrapper<AbstractLcmReceiptTablePageData, LcmReceiptTablePageBaseQuery> {

    private final AbstractLcmReceiptTablePageParam m_param;

    public LcmReceiptTablePageQuery(AbstractLcmReceiptTablePageParam param, LcmReceiptTablePageBaseQuery tablePageBaseQuery) {
      super(tablePageBaseQuery);
      m_param = param;
    }

    public AbstractLcmReceiptTablePageParam getParam() {
      return m_param;
    }
  }

  protected class LcmReceiptReceiptTablePageQuery extends AbstractTablePageQueryWrapper<LcmReceiptReceiptTablePageData, LcmReceiptTablePageBaseQuery> {

    private final LcmReceiptReceiptTablePageParam m_param;
    /**
     * Separate receipt alias for the inner select, so its rows do not clash with the outer receipt
     * alias.
     */
    private final BsiXExtReceipt_aliased m_innerReceipt;

    public LcmReceiptReceiptTablePageQuery(LcmReceiptReceiptTablePageParam param, LcmReceiptTablePageBaseQuery tablePageBaseQuery) {
      super(tablePageBaseQuery);
      m_param = param;
      m_innerReceipt = new BsiXExtReceipt_aliased(getBuilder().newAlias("rr"));
    }

    public LcmReceiptReceiptTablePageParam getParam() {
      return m_param;
    }

    /**
     * Runs its own query before the page query, with separate LcmBinds, to find the invoice key of
     * the given receipt.
     */
    @Override
    protected void adaptContribution(IContribution contrib) throws ProcessingException {
      LcmBinds binds = new LcmBinds();
      LcmInvoiceKey invoiceKey = binds.applyQueryParameters(JPA.createSQL92Query(
          LcmInvoiceKey.class,
          QL.select("invoiceKey").from("BsiXExtReceipt")
            .where(QL.eq("key", binds.setLcmReceiptKey(getParam().getReceiptKey()))))
        ).uniqueResult();
      // A null invoice key limits the page to the receipt itself.
      if (invoiceKey == null) {
        contrib.where(QL.eq(getTablePageBaseQuery().getLcmReceipt().key, getBinds().setDomainKey(getParam().getReceiptKey())));
      }
      else {
        contrib.where(QL.in(getTablePageBaseQuery().getLcmReceipt().key,
            LcmReceiptBuilderParts.getReceiptsForInvoiceKeyInnerSelect(getTablePageBaseQuery().getBinds().setDomainKey(invoiceKey), m_innerReceipt)));
      }
    }
  }

  protected class CompanyLcmReceiptTablePageQuery extends AbstractTablePageQueryWrapper<CompanyLcmReceiptTablePageData, LcmReceiptTablePageBaseQuery> {

    private final CompanyLcmReceiptTablePageParam m_param;

    public CompanyLcmReceiptTablePageQuery(CompanyLcmReceiptTablePageParam param, LcmReceiptTablePageBaseQuery baseQuery) {
      super(baseQuery);
      m_param = param;
    }

    public CompanyLcmReceiptTablePageParam getParam() {
      return m_param;
    }

    @Override
    protected void adaptContribution(IContribution contrib) throws ProcessingException {
      // Both conditions must hold: the company link's joinNr must match the company key, and its
      // extJoinKey_typeId must equal 108224, the same type value used in the customerNo mapping
      // lookup.
      contrib.where(QL.and(
          QL.in(getTablePageBaseQuery().getExtJoinJoin().joinNr, getBuilder().getBinds().setCompanyKey(m_param.getCompanyKey())),
          QL.eq(getTablePageBaseQuery().getExtJoinJoin().extJoinKey_typeId, getBuilder().getBinds().setInteger(108224))));
    }
  }

  protected class LcmInvoiceLcmReceiptTablePageQuery extends AbstractTablePageQueryWrapper<LcmInvoiceLcmReceiptTablePageData, LcmReceiptTablePageBaseQuery> {

    private final LcmInvoiceLcmReceiptTablePageParam m_param;
    private final BsiXExtReceipt_aliased m_innerReceipt;

    public LcmInvoiceLcmReceiptTablePageQuery(LcmInvoiceLcmReceiptTablePageParam param, LcmReceiptTablePageBaseQuery baseQuery) {
      super(baseQuery);
      m_param = param;
      // Inner alias r keeps the subquery's receipt separate from the outer receipt alias.
      m_innerReceipt = new BsiXExtReceipt_aliased(getBuilder().newAlias("r"));
    }

    public LcmInvoiceLcmReceiptTablePageParam getParam() {
      return m_param;
    }

    @Override
    protected void adaptContribution(IContribution contrib) throws ProcessingException {
      // The same inner select as the receipt-receipt page, but the invoice key comes straight from
      // the param with no lookup.
      contrib.where(QL.in(getTablePageBaseQuery().getLcmReceipt().key,
          LcmReceiptBuilderParts.getReceiptsForInvoiceKeyInnerSelect(getTablePageBaseQuery().getBinds().setDomainKey(m_param.getLcmInvoiceKey()), m_innerReceipt)));
    }
  }

  protected class LcmCollectionLcmReceiptTablePageQuery extends AbstractTablePageQueryWrapper<LcmCollectionLcmReceiptTablePageData, LcmReceiptTablePageBaseQuery> {

    private final LcmCollectionLcmReceiptTablePageParam m_param;
    private final BsiXCollectionReceipt_aliased m_collectionReceipt;

    public LcmCollectionLcmReceiptTablePageQuery(LcmCollectionLcmReceiptTablePageParam param, LcmReceiptTablePageBaseQuery baseQuery) {
      super(baseQuery);
      m_param = param;
      m_collectionReceipt = new BsiXCollectionReceipt_aliased(getBuilder().newAlias("cr"));
    }

    public LcmCollectionLcmReceiptTablePageParam getParam() {
      return m_param;
    }

    @Override
    protected void adaptContribution(IContribution contrib) throws ProcessingException {
      // The inner join drops receipts with no collection-receipt row, and the where clause keeps
      // only rows for the given collection key. A receipt with several matching rows for that
      // collection would appear once per row.
      contrib
          .join(m_collectionReceipt.TABLE, QL.eq(m_collectionReceipt.receiptKey, getTablePageBaseQuery().getLcmReceipt().key))
          .where(QL.eq(getTablePageBaseQuery().getBinds().setDomainKey(m_param.getLcmCollectionKey()), m_collectionReceipt.collectionKey));

    }
  }
}
