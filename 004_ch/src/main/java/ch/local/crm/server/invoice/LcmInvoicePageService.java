/*
 * Serves the invoice table pages. Each public method builds the shared invoice base query and
 * wraps it in a page-specific query, then runs it with the caller's form data and custom columns.
 * The wrapper narrows the rows to one company, one person, a single invoice key, one contract, one
 * collection or a group of companies; the all-invoices wrapper adds nothing. The base query
 * selects the invoice columns and left-joins customer and bill-to data. The wrappers add their
 * WHERE conditions in adaptContribution, and the collection wrapper also adds two columns. Every
 * page gets its base query through execCreateLcmInvoiceBaseQuery, so overriding that one method
 * changes the query behind all seven pages.
 */
package ch.local.crm.server.invoice;

import ch.local.crm.server.common.ql.LcmQL;
import ch.local.crm.server.invoice.LcmInvoiceBuilderParts.ILcmInvoiceEntityPart;
import ch.local.crm.server.persistence.LcmBinds;
import ch.local.crm.server.persistence.orm.BsiXCollectionReceipt_aliased;
import ch.local.crm.server.persistence.orm.BsiXExtInvoice_aliased;
import ch.local.crm.server.persistence.orm.BsiXExtJoinJoin_aliased;
import ch.local.crm.server.persistence.orm.BsiXExtJoin_aliased;
import ch.local.crm.server.persistence.orm.BsiXExtReceipt_aliased;
import ch.local.crm.server.persistence.orm.BsiXInvoiceDetail_aliased;
import ch.local.crm.shared.interfaces.common.code.LcmInterfaceCodeType;
import ch.local.crm.shared.invoice.AbstractLcmInvoiceTablePageData;
import ch.local.crm.shared.invoice.AbstractLcmInvoiceTablePageParam;
import ch.local.crm.shared.invoice.AllLcmInvoiceTablePageData;
import ch.local.crm.shared.invoice.AllLcmInvoiceTablePageParam;
import ch.local.crm.shared.invoice.CompanyLcmInvoiceTablePageData;
import ch.local.crm.shared.invoice.CompanyLcmInvoiceTablePageParam;
import ch.local.crm.shared.invoice.GroupStructureLcmInvoiceTablePageData;
import ch.local.crm.shared.invoice.GroupStructureLcmInvoiceTablePageParam;
import ch.local.crm.shared.invoice.ILcmInvoicePageService;
import ch.local.crm.shared.invoice.LcmCollectionLcmInvoiceTablePageData;
import ch.local.crm.shared.invoice.LcmCollectionLcmInvoiceTablePageParam;
import ch.local.crm.shared.invoice.LcmContractLcmInvoiceTablePageData;
import ch.local.crm.shared.invoice.LcmContractLcmInvoiceTablePageParam;
import ch.local.crm.shared.invoice.LcmReceiptLcmInvoiceTablePageData;
import ch.local.crm.shared.invoice.LcmReceiptLcmInvoiceTablePageParam;
import ch.local.crm.shared.invoice.PersonLcmInvoiceTablePageData;
import ch.local.crm.shared.invoice.PersonLcmInvoiceTablePageParam;

import com.drasavo.crm.db.bsiutl_;
import com.drasavo.crm.server.core.AbstractCoreServerSession;
import com.drasavo.crm.server.core.common.qb.IQueryBuilder;
import com.drasavo.crm.server.core.company.relation.BsiCompanyCompany;
import com.drasavo.crm.server.core.persistence.query.AbstractTablePageQuery;
import com.drasavo.crm.server.core.persistence.query.AbstractTablePageQueryWrapper;
import com.drasavo.crm.shared.core.common.CustomColumnDescriptor;
import com.drasavo.crm.shared.core.company.CompanyKey;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.AggregationType;
import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;
import org.eclipse.scout.service.AbstractService;

/**
 * Each service method follows the same two steps: create the base query through the factory hook,
 * then pass it to a page-specific wrapper and return the result of execute.
 */
public class LcmInvoicePageService extends AbstractService implements ILcmInvoicePageService {

  @Override
  public AbstractTablePageData getAllLcmInvoiceTableData(AllLcmInvoiceTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns)
      throws ProcessingException {
    // AllLcmInvoiceTablePageQuery has no adaptContribution override, so this page gets the base
    // query's rows with no page-specific condition added.
    AllLcmInvoiceTablePageQuery pageQuery = new AllLcmInvoiceTablePageQuery(param, execCreateLcmInvoiceBaseQuery(param));
    return pageQuery.execute(formData, customColumns);
  }

  /**
   * Holds the page parameter only so getParam can expose it; all querying is inherited from the
   * wrapper base class.
   */
  protected static class AllLcmInvoiceTablePageQuery extends AbstractTablePageQueryWrapper<AllLcmInvoiceTablePageData, LcmInvoiceTablePageBaseQuery> {
    private final AllLcmInvoiceTablePageParam m_param;

    public AllLcmInvoiceTablePageQuery(AllLcmInvoiceTablePageParam param, LcmInvoiceTablePageBaseQuery baseQuery) {
      super(baseQuery);
      m_param = param;
    }

    public AllLcmInvoiceTablePageParam getParam() {
      return m_param;
    }
  }

  @Override
  public AbstractTablePageData getCompanyLcmInvoiceTableData(CompanyLcmInvoiceTablePageParam param, AbstractFormData formData,
      List<CustomColumnDescriptor> customColumns) throws ProcessingException {
    CompanyLcmInvoiceTablePageQuery pageQuery = new CompanyLcmInvoiceTablePageQuery(param, execCreateLcmInvoiceBaseQuery(param));
    return pageQuery.execute(formData, customColumns);
  }

  protected static class CompanyLcmInvoiceTablePageQuery extends AbstractTablePageQueryWrapper<CompanyLcmInvoiceTablePageData, LcmInvoiceTablePageBaseQuery> {

    private final CompanyLcmInvoiceTablePageParam m_param;
    private final BsiXExtJoinJoin_aliased m_customerJoinJoin;

    public CompanyLcmInvoiceTablePageQuery(CompanyLcmInvoiceTablePageParam param, LcmInvoiceTablePageBaseQuery baseQuery) {
      super(baseQuery);
      m_param = param;
      // The alias "ejj" differs from the base query's "cejj" and "bejj", so the join-join table in
      // this subselect does not collide with the copies the base query joins in.
      m_customerJoinJoin = new BsiXExtJoinJoin_aliased(getBuilder().newAlias("ejj"));
    }

    public CompanyLcmInvoiceTablePageParam getParam() {
      return m_param;
    }

    /**
     * Adds a condition to the joins. The join is done as a sub-select.
     */
    @Override
    protected void adaptContribution(IContribution contrib) {
      // Both conditions are needed. The subselect matches only key0 values, so the outer check
      // that the invoice's own customerJoinKey_typeId is 108224 stops an invoice whose customer
      // key has another type but the same key0 from slipping through. An invoice passes only if
      // its key0 appears as extJoinKey_key0 of a join-join row with joinNr equal to the company
      // key and extJoinKey_typeId 108224.
      contrib.where(QL.and(
          QL.in(getTablePageBaseQuery().getInvoice().customerJoinKey_key0,
              QL.select(m_customerJoinJoin.extJoinKey_key0).
                  from(m_customerJoinJoin.TABLE)
                  .where(
                      QL.eq(m_customerJoinJoin.joinNr, getBinds().setCompanyKey(m_param.getCompanyKey())),
                      QL.eq(m_customerJoinJoin.extJoinKey_typeId, getBinds().setInteger(108224))
                  )
          ),
          QL.eq(getTablePageBaseQuery().getInvoice().customerJoinKey_typeId, getBinds().setInteger(108224))
      ));
    }
  }

  @Override
  public AbstractTablePageData getPersonLcmInvoiceTableData(PersonLcmInvoiceTablePageParam param, AbstractFormData formData,
      List<CustomColumnDescriptor> customColumns) throws ProcessingException {
    PersonLcmInvoiceTablePageQuery pageQuery = new PersonLcmInvoiceTablePageQuery(param, execCreateLcmInvoiceBaseQuery(param));
    return pageQuery.execute(formData, customColumns);
  }

  protected static class PersonLcmInvoiceTablePageQuery extends AbstractTablePageQueryWrapper<PersonLcmInvoiceTablePageData, LcmInvoiceTablePageBaseQuery> {

    private final PersonLcmInvoiceTablePageParam m_param;
    private final BsiXExtJoinJoin_aliased m_customerJoinJoin;

    public PersonLcmInvoiceTablePageQuery(PersonLcmInvoiceTablePageParam param, LcmInvoiceTablePageBaseQuery baseQuery) {
      super(baseQuery);
      m_param = param;
      // Uses its own "ejj" alias, separate from the base query's aliases, for the person subselect
      // below.
      m_customerJoinJoin = new BsiXExtJoinJoin_aliased(getBuilder().newAlias("ejj"));
    }

    public PersonLcmInvoiceTablePageParam getParam() {
      return m_param;
    }

    /**
     * Adds a condition to the joins. The join is done as a sub-select.
     */
    @Override
    protected void adaptContribution(IContribution contrib) {
      // The shape is the same as the company page, with the person key and type id 108236. A
      // customer key typed 108224 never matches here, even when its key0 equals one returned by
      // the subselect, because the outer condition requires customerJoinKey_typeId 108236.
      contrib.where(QL.and(
          QL.in(getTablePageBaseQuery().getInvoice().customerJoinKey_key0,
              QL.select(m_customerJoinJoin.extJoinKey_key0).
                  from(m_customerJoinJoin.TABLE)
                  .where(
                      QL.eq(m_customerJoinJoin.joinNr, getBinds().setPersonKey(m_param.getPersonKey())),
                      QL.eq(m_customerJoinJoin.extJoinKey_typeId, getBinds().setInteger(108236))
                  )
          ),
          QL.eq(getTablePageBaseQuery().getInvoice().customerJoinKey_typeId, getBinds().setInteger(108236))
      ));
    }
  }

  @Override
  public AbstractTablePageData getLcmReceiptLcmInvoiceTableData(LcmReceiptLcmInvoiceTablePageParam param,
      AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
    LcmReceiptLcmInvoiceTablePageQuery pageQuery = new LcmReceiptLcmInvoiceTablePageQuery(param, execCreateLcmInvoiceBaseQuery(param));
    return pageQuery.execute(formData, customColumns);
  }

  protected static class LcmReceiptLcmInvoiceTablePageQuery
      extends AbstractTablePageQueryWrapper<LcmReceiptLcmInvoiceTablePageData, LcmInvoiceTablePageBaseQuery> {

    private final LcmReceiptLcmInvoiceTablePageParam m_param;

    public LcmReceiptLcmInvoiceTablePageQuery(LcmReceiptLcmInvoiceTablePageParam param, LcmInvoiceTablePageBaseQuery baseQuery) {
      super(baseQuery);
      m_param = param;
    }

    public LcmReceiptLcmInvoiceTablePageParam getParam() {
      return m_param;
    }

    @Override
    protected void adaptContribution(IContribution contrib) {
      // Restricts the page to the invoice whose key equals the bound invoice key. The value is
      // bound through getTablePageBaseQuery().getBinds(), the base query's LcmBinds, because that
      // type provides setLcmInvoiceKey.
      contrib.where(QL.eq(
          getTablePageBaseQuery().getBinds().setLcmInvoiceKey(m_param.getLcmInvoiceKey()),
          getTablePageBaseQuery().getInvoice().key)
      );
    }
  }

  @Override
  public AbstractTablePageData getLcmContractLcmInvoiceTableData(LcmContractLcmInvoiceTablePageParam param,
      AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
    LcmContractLcmInvoiceTablePageQuery pageQuery = new LcmContractLcmInvoiceTablePageQuery(param, execCreateLcmInvoiceBaseQuery(param));
    return pageQuery.execute(formData, customColumns);
  }

  protected static class LcmContractLcmInvoiceTablePageQuery
      extends AbstractTablePageQueryWrapper<LcmContractLcmInvoiceTablePageData, LcmInvoiceTablePageBaseQuery> {

    private final LcmContractLcmInvoiceTablePageParam m_param;
    private final BsiXInvoiceDetail_aliased m_invoiceDetail;

    public LcmContractLcmInvoiceTablePageQuery(LcmContractLcmInvoiceTablePageParam param, LcmInvoiceTablePageBaseQuery baseQuery) {
      super(baseQuery);
      m_param = param;
      // The alias "id" is used only inside the subselect below, so it needs no join in the main
      // query.
      m_invoiceDetail = new BsiXInvoiceDetail_aliased(getBuilder().newAlias("id"));
    }

    public LcmContractLcmInvoiceTablePageParam getParam() {
      return m_param;
    }

    @Override
    protected void adaptContribution(IContribution contrib) {
      // An invoice is kept if at least one of its detail rows carries the contract key. Because IN
      // tests membership instead of joining, an invoice with several matching detail rows still
      // appears once.
      contrib.where(QL.in(
          getTablePageBaseQuery().getInvoice().key,
          QL.select(m_invoiceDetail.invoiceKey).
              from(m_invoiceDetail.TABLE)
              .where(
                  QL.eq(m_invoiceDetail.contractKey, getBinds().setDomainKey(getParam().getContractKey()))))
      );
    }
  }

  @Override
  public AbstractTablePageData getLcmCollectionLcmInvoiceTableData(LcmCollectionLcmInvoiceTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
    LcmCollectionLcmInvoiceTablePageQuery pageQuery = new LcmCollectionLcmInvoiceTablePageQuery(param, execCreateLcmInvoiceBaseQuery(param));
    return pageQuery.execute(formData, customColumns);
  }

  protected static class LcmCollectionLcmInvoiceTablePageQuery extends AbstractTablePageQueryWrapper<LcmCollectionLcmInvoiceTablePageData, LcmInvoiceTablePageBaseQuery> {

    private final LcmCollectionLcmInvoiceTablePageParam m_param;
    private final BsiXExtReceipt_aliased m_receipt;
    private final BsiXCollectionReceipt_aliased m_collectionReceipt;
    private final BsiXInvoiceDetail_aliased m_invoiceDetail;

    public LcmCollectionLcmInvoiceTablePageQuery(LcmCollectionLcmInvoiceTablePageParam param, LcmInvoiceTablePageBaseQuery baseQuery) {
      super(baseQuery);
      m_param = param;
      m_receipt = new BsiXExtReceipt_aliased(getBuilder().newAlias("rec"));
      m_collectionReceipt = new BsiXCollectionReceipt_aliased(getBuilder().newAlias("colRec"));
      // All three aliases are used only inside the subselects added in adaptContribution; none is
      // joined into the main query.
      m_invoiceDetail = new BsiXInvoiceDetail_aliased(getBuilder().newAlias("id"));
    }

    public LcmCollectionLcmInvoiceTablePageParam getParam() {
      return m_param;
    }

    @Override
    protected void adaptContribution(IContribution contrib) {
      // Adds a "directory" column computed per invoice as the largest directoryUid among its
      // detail rows. MAX keeps the subselect to one value even when an invoice has several detail
      // rows. An invoice without detail rows gets null.
      contrib.select(
          QL.col(QL.select(QL.max(m_invoiceDetail.directoryUid)).
              from(m_invoiceDetail.TABLE).
              where(QL.eq(m_invoiceDetail.invoiceKey, getTablePageBaseQuery().getInvoice().key)),
              "directory", AggregationType.CONSTANT_VALUE)
      );

      // The "edition" column is built the same way from the detail rows' edition. Reusing the
      // m_invoiceDetail alias in both subselects works because each subselect is its own scope.
      contrib.select(
          QL.col(QL.select(QL.max(m_invoiceDetail.edition)).
              from(m_invoiceDetail.TABLE).
              where(QL.eq(m_invoiceDetail.invoiceKey, getTablePageBaseQuery().getInvoice().key)),
              "edition", AggregationType.CONSTANT_VALUE)
      );

      // Keeps an invoice only if one of its receipts is linked, through the collection-receipt
      // table, to the requested collection key. The cast relies on the wrapper's getBinds()
      // returning the LcmBinds instance, which provides setLcmCollectionKey; any other binds type
      // would fail with a ClassCastException.
      contrib.where(
          QL.exists(
              QL.select("1")
                  .from(m_receipt.TABLE)
                  .join(m_collectionReceipt.TABLE, QL.eq(m_collectionReceipt.receiptKey, m_receipt.key))
                  .where(
                      QL.eq(m_receipt.invoiceKey, getTablePageBaseQuery().getInvoice().key),
                      QL.eq(m_collectionReceipt.collectionKey, ((LcmBinds) getBinds()).setLcmCollectionKey(getParam().getCollectionKey()))
          )
      ));

    }
  }

  @Override
  public AbstractTablePageData getGroupStructureLcmInvoiceTableData(GroupStructureLcmInvoiceTablePageParam param,
      AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
    GroupStructureLcmInvoiceTablePageQuery pageQuery = new GroupStructureLcmInvoiceTablePageQuery(param, execCreateLcmInvoiceBaseQuery(param));
    return pageQuery.execute(formData, customColumns);
  }

  protected static class GroupStructureLcmInvoiceTablePageQuery extends AbstractTablePageQueryWrapper<GroupStructureLcmInvoiceTablePageData, LcmInvoiceTablePageBaseQuery> {

    private final GroupStructureLcmInvoiceTablePageParam m_param;
    private final BsiXExtJoinJoin_aliased m_customerJoinJoin;

    public GroupStructureLcmInvoiceTablePageQuery(GroupStructureLcmInvoiceTablePageParam param, LcmInvoiceTablePageBaseQuery baseQuery) {
      super(baseQuery);
      m_param = param;
      m_customerJoinJoin = new BsiXExtJoinJoin_aliased(getBuilder().newAlias("ejj"));
    }

    public GroupStructureLcmInvoiceTablePageParam getParam() {
      return m_param;
    }

    /**
     * Adds a condition to the joins. The join is done as a sub-select over the group company and its related
     * companies.
     */
    @Override
    protected void adaptContribution(IContribution contrib) throws ProcessingException {
      // The group company key is always in the list, so the filter still covers the group company
      // itself when no related rows are found.
      List<CompanyKey> companyKeys = new ArrayList<>();
      companyKeys.add(getParam().getGroupCompanyKey());
      // find is called with the group company key as its only non-null argument, and each returned
      // row contributes its company key. This lookup runs while the contribution is built, which
      // is why adaptContribution declares ProcessingException. A key listed twice does no harm,
      // because it is only used in an IN list.
      List<BsiCompanyCompany> companyCompanyList = BsiCompanyCompany.find(null, getParam().getGroupCompanyKey(), null);
      for (BsiCompanyCompany bsiCompanyCompany : companyCompanyList) {
        companyKeys.add(bsiCompanyCompany.getCompanyKey());
      }

      // The filter has the same two-part shape as the company page, except that joinNr is tested
      // against the whole bound key list, so invoices of any listed company match.
      contrib.where(QL.and(
          QL.in(getTablePageBaseQuery().getInvoice().customerJoinKey_key0,
              QL.select(m_customerJoinJoin.extJoinKey_key0).
                  from(m_customerJoinJoin.TABLE)
                  .where(
                      QL.in(m_customerJoinJoin.joinNr, getTablePageBaseQuery().getBinds().setList(companyKeys, CompanyKey.class)),
                      QL.eq(m_customerJoinJoin.extJoinKey_typeId, getBinds().setInteger(108224))
                  )
          ),
          QL.eq(getTablePageBaseQuery().getInvoice().customerJoinKey_typeId, getBinds().setInteger(108224))
      ));
    }
  }

  /**
   * Factory hook used by every service method. A subclass can return a subclass of
   * LcmInvoiceTablePageBaseQuery to change the columns or joins of all invoice pages at once.
   */
  protected LcmInvoiceTablePageBaseQuery execCreateLcmInvoiceBaseQuery(AbstractLcmInvoiceTablePageParam param) throws ProcessingException {
    return new LcmInvoiceTablePageBaseQuery(param);
  }

  /**
   * Defines the invoice query that every page shares. The wrappers reach its invoice alias and
   * binds through getTablePageBaseQuery() and add conditions that refer to them.
   */
  protected static class LcmInvoiceTablePageBaseQuery extends AbstractTablePageQuery<AbstractLcmInvoiceTablePageData> {

    private final AbstractLcmInvoiceTablePageParam m_param;
    /**
     * Returned by the overridden getBinds, so code reaching the binds through this query gets the
     * LcmBinds setters.
     */
    private final LcmBinds m_binds;

    /**
     * The root entity part that owns the invoice table alias returned by getInvoice.
     * getRootEntityPart and getInvoiceEntity both return it.
     */
    private final ILcmInvoiceEntityPart m_invoiceEntity;

    /**
     * There are two pairs of aliases: the customer pair joins on the invoice's customerJoinKey,
     * and the bill-to pair joins on its billtoJoinKey.
     */
    private final BsiXExtJoinJoin_aliased m_customerExtJoinJoin;
    private final BsiXExtJoin_aliased m_customerExtJoin;
    private final BsiXExtJoinJoin_aliased m_billtoExtJoinJoin;
    private final BsiXExtJoin_aliased m_billtoExtJoin;

    public LcmInvoiceTablePageBaseQuery(AbstractLcmInvoiceTablePageParam param) {
      m_param = param;
      // Built from super.getBinds() because getBinds is overridden to return this field, and
      // calling it here would return the still-unassigned null.
      m_binds = new LcmBinds(super.getBinds());

      // Despite its prefix, m_builder is a local variable; it is used only to create the root
      // entity part.
      IQueryBuilder m_builder = getBuilder();
      m_invoiceEntity = m_builder.newRootEntityPart(ILcmInvoiceEntityPart.class);

      m_customerExtJoinJoin = new BsiXExtJoinJoin_aliased(getBuilder().newAlias("cejj"));
      m_customerExtJoin = new BsiXExtJoin_aliased(getBuilder().newAlias("cej"));
      m_billtoExtJoinJoin = new BsiXExtJoinJoin_aliased(getBuilder().newAlias("bejj"));
      m_billtoExtJoin = new BsiXExtJoin_aliased(getBuilder().newAlias("bej"));
    }

    public AbstractLcmInvoiceTablePageParam getParam() {
      return m_param;
    }

    @Override
    public LcmBinds getBinds() {
      return m_binds;
    }

    @Override
    public ILcmInvoiceEntityPart getRootEntityPart() {
      return m_invoiceEntity;
    }

    public ILcmInvoiceEntityPart getInvoiceEntity() {
      return m_invoiceEntity;
    }

    /**
     * All selected columns, joins and wrapper conditions refer to this one invoice alias, so every
     * condition applies to the same table copy.
     */
    public BsiXExtInvoice_aliased getInvoice() {
      return getRootEntityPart().getLcmInvoice();
    }

    public BsiXExtJoinJoin_aliased getCustomerExtJoinJoin() {
      return m_customerExtJoinJoin;
    }

    public BsiXExtJoin_aliased getCustomerExtJoin() {
      return m_customerExtJoin;
    }

    public BsiXExtJoinJoin_aliased getBilltoExtJoinJoin() {
      return m_billtoExtJoinJoin;
    }

    public BsiXExtJoin_aliased getBilltoExtJoin() {
      return m_billtoExtJoin;
    }

    /**
     * "isBillcandidate" is 1 when the invoice has no invoiceNo and 0 otherwise. "outlineColumn"
     * formats the invoiceNo followed by the result of QL.unlessEmptyString, which receives the
     * invoice type text in the session language and that same text wrapped in parentheses.
     * "billingSystem" is returned upper-cased.
     */
    @Override
    public IContribution createQueryContribution() {

      // "customerNo" is the customer join's joinNo unless the invoice's originUid equals the
      // SearchChCode UID. For those invoices it is instead the extKey values of config-mapping
      // rows, joined with ", ". Those rows must match the invoice's customerJoinKey_key0, type
      // 108224 and the SearchChCode UID. All four joins are left outer joins, so an invoice
      // without customer or bill-to rows still appears, with those columns null.
      return QL.select(
          QL.col(getInvoice().key, "lcmInvoiceKey"),
          QL.col(QL.caseWhen()
                  .when(QL.isNull(getInvoice().invoiceNo), 1L)
                  .otherwise(0L),
              "isBillcandidate"),

          QL.col(getBinds().printf("%s %s", getInvoice().invoiceNo,
              QL.unlessEmptyString(
                  bsiutl_.ucText(getInvoice().typeUid, getBinds().setUid(AbstractCoreServerSession.get().getLanguageUid())),
                  getBinds().printf("(%s)", bsiutl_.ucText(getInvoice().typeUid, getBinds().setUid(AbstractCoreServerSession.get().getLanguageUid()))))
          ), "outlineColumn"),
          QL.col(getCustomerExtJoinJoin().joinNo, "linkedCustomerNo"),

          QL.col(getInvoice().invoiceNo, "invoiceNo"),
          QL.col(getInvoice().originalVoucherNo, "originalInvoiceNo"),
          QL.col(getInvoice().accumulativeInvoiceNo, "accumulativeInvoiceNo"),
          QL.col(getInvoice().customerServiceCaseId, "customerServiceCaseId"),
          QL.col(getInvoice().evtDate, "evtDate"),
          QL.col(getInvoice().amountInclVat, "amountInclVat"),
          QL.col(getInvoice().amountExclVat, "amountExclVat"),
          QL.col(getInvoice().typeUid, "type"),
          QL.col(getInvoice().statusUid, "status"),
          QL.col(getInvoice().evtStatus, "evtStatus"),
          QL.col(getInvoice().originUid, "origin"),
          QL.col(QL.upper(getInvoice().billingSystem), "billingSystem"),

          QL.col(getBilltoExtJoinJoin().joinKey, "billtoJoinKey"),
          QL.col(getBilltoExtJoin().name, "billToName"),

          // invoices from search.ch take their customer numbers from the interface config mapping
          QL.col(QL.caseWhen()
                  .when(QL.ne(getInvoice().originUid, getBuilder().getBinds().setUid(LcmInterfaceCodeType.SearchChCode.UID)), m_customerExtJoin.joinNo)
                  .otherwise(
                      QL.select(LcmQL.listagg("extKey", "extKey", ", "))
                          .from("BsiXIntfConfigMapping")
                          .where(
                              QL.eq("mappingKey", getInvoice().customerJoinKey_key0),
                              QL.eq("typeUid", getBuilder().getBinds().setInteger(108224)),
                              QL.eq("ssId", getBuilder().getBinds().setUid(LcmInterfaceCodeType.SearchChCode.UID)))
                  ), "customerNo"),
          QL.col(getCustomerExtJoinJoin().joinKey, "customerJoinKey"),
          QL.col(getCustomerExtJoin().name, "customerName"),
          QL.col(LcmQL.decode(getInvoice().customerJoinKey_typeId, String.valueOf(108224), String.valueOf(318594),
              String.valueOf(318596)), "customerTypeId"),

          QL.col(getInvoice().evtAccounting,"evtAccounting"),
          QL.col(getInvoice().paidAmount, "paidAmount")
      )
          .from(getInvoice().TABLE)
          .leftOuterJoin(getCustomerExtJoinJoin().TABLE,
              QL.eq(getCustomerExtJoinJoin().extJoinKey, getInvoice().customerJoinKey)
          )
          .leftOuterJoin(getCustomerExtJoin().TABLE,
              QL.eq(getCustomerExtJoin().key, getInvoice().customerJoinKey)
          )
          .leftOuterJoin(getBilltoExtJoinJoin().TABLE,
              QL.eq(getBilltoExtJoinJoin().extJoinKey, getInvoice().billtoJoinKey)
          )
          .leftOuterJoin(getBilltoExtJoin().TABLE,
              QL.eq(getBilltoExtJoin().key, getInvoice().billtoJoinKey)
          ).toContribution();
    }
  }
}
