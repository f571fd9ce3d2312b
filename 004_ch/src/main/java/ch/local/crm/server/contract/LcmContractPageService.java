/*
 * Serves the contract table pages: every page method builds one shared contract query, wraps it in
 * a page-specific wrapper that narrows the rows, and runs it with the caller's form data and
 * custom columns. The base query selects contract columns and left-joins the customer join record,
 * the customer person or company, the contract data row and the bill-to person or company.
 * Wrappers add their WHERE conditions in adaptContribution, binding values through the base
 * query's LcmBinds. The company and person pages first run a separate key query and then restrict
 * the page to those keys in IN-lists of at most 1000 entries.
 */
package ch.local.crm.server.contract;

import ch.local.crm.server.legalentity.LcmLegalEntityBuilderParts;
import ch.local.crm.server.persistence.LcmBinds;
import ch.local.crm.server.persistence.orm.BsiXCompany_aliased;
import ch.local.crm.server.persistence.orm.BsiXContractData_aliased;
import ch.local.crm.server.persistence.orm.BsiXExtContract_aliased;
import ch.local.crm.server.persistence.orm.BsiXExtInvoice_aliased;
import ch.local.crm.server.persistence.orm.BsiXExtJoinJoin_aliased;
import ch.local.crm.server.persistence.orm.BsiXExtJoin_aliased;
import ch.local.crm.server.persistence.orm.BsiXExtProduct_aliased;
import ch.local.crm.server.persistence.orm.BsiXInvoiceDetail_aliased;
import ch.local.crm.server.persistence.orm.BsiXPerson_aliased;
import ch.local.crm.shared.contract.AbstractLcmContractTablePageData;
import ch.local.crm.shared.contract.AbstractLcmContractTablePageParam;
import ch.local.crm.shared.contract.AllLcmContractTablePageData;
import ch.local.crm.shared.contract.AllLcmContractTablePageParam;
import ch.local.crm.shared.contract.CompanyLcmContractTablePageData;
import ch.local.crm.shared.contract.CompanyLcmContractTablePageParam;
import ch.local.crm.shared.contract.ContractKey;
import ch.local.crm.shared.contract.ILcmContractPageService;
import ch.local.crm.shared.contract.LcmContractConclusionCustomerQuadrantAfterParameter;
import ch.local.crm.shared.contract.LcmContractConclusionCustomerQuadrantBeforeParameter;
import ch.local.crm.shared.contract.LcmContractConclusionLcmContractTablePageData;
import ch.local.crm.shared.contract.LcmContractConclusionLcmContractTablePageParam;
import ch.local.crm.shared.contract.LcmInvoiceLcmContractTablePageData;
import ch.local.crm.shared.contract.LcmInvoiceLcmContractTablePageParam;
import ch.local.crm.shared.contract.LcmProductLcmContractTablePageData;
import ch.local.crm.shared.contract.LcmProductLcmContractTablePageParam;
import ch.local.crm.shared.contract.OwnLcmContractTablePageData;
import ch.local.crm.shared.contract.OwnLcmContractTablePageParam;
import ch.local.crm.shared.contract.PersonLcmContractTablePageData;
import ch.local.crm.shared.contract.PersonLcmContractTablePageParam;
import ch.local.crm.shared.interfaces.common.code.LcmInterfaceCodeType;

import com.drasavo.crm.server.core.common.qb.IQueryBuilder;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.persistence.query.AbstractTablePageQuery;
import com.drasavo.crm.server.core.persistence.query.AbstractTablePageQueryWrapper;
import com.drasavo.crm.shared.core.common.CustomColumnDescriptor;
import com.drasavo.crm.shared.core.configuration.parameter.PARAMETERS;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.holders.IHolder;
import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;
import org.eclipse.scout.service.AbstractService;

/**
 * All seven page methods follow the same order: create the base query through
 * execCreateLcmContractBaseQuery, wrap it, then call execute.
 */
public class LcmContractPageService extends AbstractService implements ILcmContractPageService {

  /*****************************
   * Base query between all table data pages and all table page param derivates
   *
   */
  protected static class LcmContractTablePageBaseQuery extends AbstractTablePageQuery<AbstractLcmContractTablePageData> {
    /**
     * The page parameter this query was built for, kept so callers can reach it through getParam.
     */
    private final AbstractLcmContractTablePageParam m_param;

    /**
     * Wraps the inherited bind collection, so values set through the typed LcmBinds setters land
     * in the same binds the executed query uses.
     */
    private final LcmBinds m_binds;

    /**
     * Root entity part obtained from the builder; it supplies the contract alias returned by
     * getContract.
     */
    private final LcmContractBuilderParts.ILcmContractEntityPart m_contractEntity;

    /**
     * Join-record alias that links a contract's customer key to the person or company row.
     * Wrappers reach it through getCustomerJoinJoin.
     */
    private BsiXExtJoinJoin_aliased m_customerJoinJoin;
    /**
     * Separate company and person aliases for the customer and the bill-to side, so both pairs can
     * be joined in one statement.
     */
    private BsiXCompany_aliased m_customerCompany, m_billtoCompany;
    private BsiXPerson_aliased m_customerPerson, m_billtoPerson;
    /**
     * Contract data alias; it carries the bill-to key and number used by the bill-to joins.
     */
    private BsiXContractData_aliased m_contractData;

    /**
     * Builds all aliases in the constructor, so they exist before createQueryContribution or any
     * wrapper's adaptContribution refers to them.
     */
    public LcmContractTablePageBaseQuery(AbstractLcmContractTablePageParam param) {
      m_param = param;
      // Must run after the superclass has created its binds, because the wrapper is built around
      // super.getBinds().
      m_binds = new LcmBinds(super.getBinds());

      IQueryBuilder m_builder = getBuilder();
      // The root part has to come from the same builder as the aliases below so that they all
      // belong to one query.
      m_contractEntity = m_builder.newRootEntityPart(LcmContractBuilderParts.ILcmContractEntityPart.class);

      // Each alias is allocated from the builder under a fixed prefix; wrappers that join extra
      // tables also take their aliases from this builder.
      m_customerJoinJoin = new BsiXExtJoinJoin_aliased(m_builder.newAlias("c_join"));
      m_customerCompany = new BsiXCompany_aliased(m_builder.newAlias("c_customer"));
      m_customerPerson = new BsiXPerson_aliased(m_builder.newAlias("p_customer"));

      // Bill-to aliases are distinct from the customer aliases above, because the same person and
      // company tables are joined twice.
      m_billtoCompany = new BsiXCompany_aliased(m_builder.newAlias("c_billto"));
      m_billtoPerson = new BsiXPerson_aliased(m_builder.newAlias("p_billto"));

      // Contract data is joined one-to-one on the contract key and feeds both the bill-to joins
      // and the billToJoinNo column.
      m_contractData = new BsiXContractData_aliased(m_builder.newAlias("cd"));
    }

    public AbstractLcmContractTablePageParam getParam() {
      return m_param;
    }

    /**
     * Narrows the return type to LcmBinds so that wrappers can call typed setters such as
     * setContractKey or setUserKey without a cast.
     */
    @Override
    public LcmBinds getBinds() {
      return m_binds;
    }

    /**
     * Narrowed to the contract entity part type so getContract can reach getLcmContract directly.
     */
    @Override
    public LcmContractBuilderParts.ILcmContractEntityPart getRootEntityPart() {
      return m_contractEntity;
    }

    /**
     * The contract alias is not stored in a field; it is read from the root entity part on every
     * call, so it is always the root's alias.
     */
    public BsiXExtContract_aliased getContract() {
      return getRootEntityPart().getLcmContract();
    }

    public BsiXExtJoinJoin_aliased getCustomerJoinJoin() {
      return m_customerJoinJoin;
    }

    public BsiXCompany_aliased getCustomerCompany() {
      return m_customerCompany;
    }

    public BsiXPerson_aliased getCustomerPerson() {
      return m_customerPerson;
    }

    public BsiXCompany_aliased getBilltoCompany() {
      return m_billtoCompany;
    }

    public BsiXPerson_aliased getBilltoPerson() {
      return m_billtoPerson;
    }

    public BsiXContractData_aliased getContractData() {
      return m_contractData;

    }

    /**
     * Produces the select that every contract page shares. The wrappers then append their own
     * WHERE conditions to this contribution.
     */
    @Override
    public IContribution createQueryContribution() {
      // isEnabled is 1 when the contract's origin UID equals the bound interface code UID,
      // otherwise 0. All joins are left outer, so a contract without a customer or bill-to match
      // still appears with null names. Each join's type-id condition sits in its ON clause, so for
      // one row at most one of the person and company joins on each side can match. COALESCE then
      // shows the company name first and falls back to the person name. The final condition drops
      // the contract with key 0.
      return QL.select(
          QL.col(getContract().key, "contractKey"),
          QL.col(QL.caseWhen()
              .when(QL.eq(getContract().originUid, getBinds().setUid(LcmInterfaceCodeType.LtvGelbeSeitenAgSambaCode.UID)), 1L)
              .otherwise(0L),
              "isEnabled"),
          QL.col(getCustomerJoinJoin().joinKey, "customerJoinKey"),
          QL.col(getContract().contractNo, "lcmContractNo"),
          QL.col(getContract().statusUid, "status"),
          QL.col(getContract().valueTotal, "valueTotal"),
          QL.col(getContract().currencyUid, "currency"),
          QL.col(getContract().evtConclusion, "evtConclusion"),
          QL.col(getContract().evtReceipt, "evtReceipt"),
          QL.col(getContract().evtRelease, "evtRelease"),
          QL.col(getContract().duration, "duration"),
          QL.col(getContract().subscriber, "subscriber"),
          QL.col(getContract().publishingMail, "publishingMail"),
          QL.col(getContract().originUid, "origin"),
          QL.col(QL.coalesce(getCustomerCompany().displayName, getCustomerPerson().displayName), "customerJoin"),
          QL.col(getCustomerJoinJoin().joinNo, "customerJoinNo"),
          QL.col(QL.coalesce(getBilltoCompany().displayName, getBilltoPerson().displayName), "billToJoin"),
          QL.col(getContractData().billtoJoinNo, "billToJoinNo"),
          QL.col(getContract().admUserKey, "admUserKey"),
          QL.col(getContract().rdUserKey, "rdUserKey"),
          QL.col(getContract().vklUserKey, "vklUserKey"),
          QL.col(getContract().vklStvUserKey, "vklStvUserKey"))
          .from(
              getContract().TABLE)
          .leftOuterJoin(
              getCustomerJoinJoin().TABLE,
              QL.eq(getCustomerJoinJoin().extJoinKey_key0, getContract().customerJoinKey_key0),
              QL.eq(getCustomerJoinJoin().extJoinKey_typeId, getContract().customerJoinKey_typeId))
          .leftOuterJoin(
              getCustomerPerson().TABLE,
              QL.eq(getCustomerPerson().key, getCustomerJoinJoin().joinNr), QL.eq(getContract().customerJoinKey_typeId, 108236L))
          .leftOuterJoin(
              getCustomerCompany().TABLE,
              QL.eq(getCustomerCompany().key, getCustomerJoinJoin().joinNr), QL.eq(getContract().customerJoinKey_typeId, 108224L))
          .leftOuterJoin(
              getContractData().TABLE,
              QL.eq(getContractData().contractKey, getContract().key))
          .leftOuterJoin(
              getBilltoPerson().TABLE,
              QL.eq(getBilltoPerson().key, getContractData().billtoJoinKey), QL.eq(getContractData().billtoJoinKey_typeId, 318596L))
          .leftOuterJoin(
              getBilltoCompany().TABLE,
              QL.eq(getBilltoCompany().key, getContractData().billtoJoinKey), QL.eq(getContractData().billtoJoinKey_typeId, 318594L))
          .where(
              QL.ne(getContract().key, 0L))
          .toContribution();
    }
  }

  /*****************************
   * AllLcmContractTableData
   *
   */
  @Override
  public AbstractTablePageData getAllLcmContractTableData(AllLcmContractTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
    // The parameter goes to the base-query factory as well as to the wrapper; the wrapper adds no
    // condition, so this page lists every contract the base query returns.
    AllLcmContractTablePageQuery pageQuery = new AllLcmContractTablePageQuery(param, execCreateLcmContractBaseQuery(param));
    // execute combines the base contribution with the wrapper's changes and applies the form data
    // and custom columns. The rows come back as AllLcmContractTablePageData.
    return pageQuery.execute(formData, customColumns);
  }

  /**
   * Thin wrapper that only keeps its typed parameter; it does not override adaptContribution.
   */
  protected static class AllLcmContractTablePageQuery extends AbstractTablePageQueryWrapper<AllLcmContractTablePageData, LcmContractTablePageBaseQuery> {
    private final AllLcmContractTablePageParam m_param;

    public AllLcmContractTablePageQuery(AllLcmContractTablePageParam param, LcmContractTablePageBaseQuery baseQuery) {
      super(baseQuery);
      m_param = param;
    }

    public AllLcmContractTablePageParam getParam() {
      return m_param;
    }
  }

  /*****************************
   * CompanyLcmContractTableData
   *
   */
  @Override
  public AbstractTablePageData getCompanyLcmContractTableData(CompanyLcmContractTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
    // Same sequence as the other pages; the company restriction is added later, when execute calls
    // adaptContribution.
    CompanyLcmContractTablePageQuery pageQuery = new CompanyLcmContractTablePageQuery(param, execCreateLcmContractBaseQuery(param));
    return pageQuery.execute(formData, customColumns);
  }

  /**
   * Restricts the page to contracts whose customer or bill-to party is the company in the
   * parameter.
   */
  protected static class CompanyLcmContractTablePageQuery extends AbstractTablePageQueryWrapper<CompanyLcmContractTablePageData, LcmContractTablePageBaseQuery> {
    private final CompanyLcmContractTablePageParam m_param;

    public CompanyLcmContractTablePageQuery(CompanyLcmContractTablePageParam param, LcmContractTablePageBaseQuery baseQuery) {
      super(baseQuery);
      m_param = param;
    }

    public CompanyLcmContractTablePageParam getParam() {
      return m_param;
    }

    /**
     * Runs a standalone pre-query with its own LcmBinds and fixed aliases, separate from the page
     * query's binds, and then feeds the resulting keys into the page query.
     */
    @Override
    protected void adaptContribution(IContribution contrib) throws ProcessingException {
      LcmBinds lcmBinds = new LcmBinds();
      // The aliases here are fixed strings and are not taken from the page builder, because this
      // SQL is executed on its own and never merged into the page statement.
      BsiXExtContract_aliased contract = new BsiXExtContract_aliased("cc");
      BsiXExtJoinJoin_aliased ejj = new BsiXExtJoinJoin_aliased("ejj");
      BsiXContractData_aliased contractData = new BsiXContractData_aliased("cd");
      // Two branches are combined by UNION. The first finds contracts whose customer join record
      // points at the company key, with the same type id the base query pairs with the company
      // table. The second finds contracts whose contract data bill-to key equals the company key.
      // The company key is bound twice, once per branch.
      List<ContractKey> list = lcmBinds.applyQueryParameters(
          JPA.createSQL92Query(
              ContractKey.class,
              QL.select(
                  contract.key)
                  .from(
                      contract.TABLE)
                  .join(
                      ejj.TABLE,
                      QL.eq(ejj.extJoinKey_key0, contract.customerJoinKey_key0), QL.eq(ejj.extJoinKey_typeId, contract.customerJoinKey_typeId))
                  .where(
                      QL.eq(ejj.joinNr, lcmBinds.setCompanyKey(m_param.getCompanyKey())), QL.eq(ejj.extJoinKey_typeId, lcmBinds.setInteger(108224)))
                  .unionSelect(
                      contractData.contractKey)
                  .from(
                      contractData.TABLE)
                  .where(
                      QL.eq(contractData.billtoJoinKey, lcmBinds.setCompanyKey(m_param.getCompanyKey())))))
          .list();
      // Turns the collected keys into IN conditions on the page's contract key. An empty list
      // yields no rows rather than all contracts.
      addSplittedContractNrInList(getTablePageBaseQuery(), contrib, list);
    }
  }

  /*****************************
   * PersonLcmContractTableData
   *
   */
  @Override
  public AbstractTablePageData getPersonLcmContractTableData(PersonLcmContractTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
    PersonLcmContractTablePageQuery pageQuery = new PersonLcmContractTablePageQuery(param, execCreateLcmContractBaseQuery(param));
    return pageQuery.execute(formData, customColumns);
  }

  /**
   * Mirror of the company page: it restricts to contracts whose customer or bill-to party is the
   * person in the parameter.
   */
  protected static class PersonLcmContractTablePageQuery extends AbstractTablePageQueryWrapper<PersonLcmContractTablePageData, LcmContractTablePageBaseQuery> {
    private final PersonLcmContractTablePageParam m_param;

    public PersonLcmContractTablePageQuery(PersonLcmContractTablePageParam param, LcmContractTablePageBaseQuery baseQuery) {
      super(baseQuery);
      m_param = param;
    }

    public PersonLcmContractTablePageParam getParam() {
      return m_param;
    }

    /**
     * Same two-step approach as the company page: a separate key query, then IN-lists added to the
     * page contribution.
     */
    @Override
    protected void adaptContribution(IContribution contrib) throws ProcessingException {
      LcmBinds lcmBinds = new LcmBinds();
      BsiXExtContract_aliased contract = new BsiXExtContract_aliased("cc");
      BsiXExtJoinJoin_aliased ejj = new BsiXExtJoinJoin_aliased("ejj");
      BsiXContractData_aliased contractData = new BsiXContractData_aliased("cd");
      // The customer branch matches the person key with the type id the base query pairs with the
      // person table. The bill-to branch compares only the bill-to key with the person key.
      List<ContractKey> list = lcmBinds.applyQueryParameters(
          JPA.createSQL92Query(
              ContractKey.class,
              QL.select(
                  contract.key)
                  .from(
                      contract.TABLE)
                  .join(
                      ejj.TABLE,
                      QL.eq(ejj.extJoinKey_key0, contract.customerJoinKey_key0), QL.eq(ejj.extJoinKey_typeId, contract.customerJoinKey_typeId))
                  .where(
                      QL.eq(ejj.joinNr, lcmBinds.setPersonKey(m_param.getPersonKey())), QL.eq(ejj.extJoinKey_typeId, lcmBinds.setInteger(108236)))
                  .unionSelect(
                      contractData.contractKey)
                  .from(
                      contractData.TABLE)
                  .where(
                      QL.eq(contractData.billtoJoinKey, lcmBinds.setPersonKey(m_param.getPersonKey())))))
          .list();
      // A person with no matching contracts leads to an always-false condition, so the page stays
      // empty.
      addSplittedContractNrInList(getTablePageBaseQuery(), contrib, list);
    }
  }

  /*****************************
   * LcmProductLcmContractTableData
   *
   */
  @Override
  public AbstractTablePageData getLcmProductLcmContractTableData(LcmProductLcmContractTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
    LcmProductLcmContractTablePageQuery pageQuery = new LcmProductLcmContractTablePageQuery(param, execCreateLcmContractBaseQuery(param));
    return pageQuery.execute(formData, customColumns);
  }

  /**
   * Shows the single contract whose key is in the parameter.
   */
  protected static class LcmProductLcmContractTablePageQuery extends AbstractTablePageQueryWrapper<LcmProductLcmContractTablePageData, LcmContractTablePageBaseQuery> {
    private final LcmProductLcmContractTablePageParam m_param;

    public LcmProductLcmContractTablePageQuery(LcmProductLcmContractTablePageParam param, LcmContractTablePageBaseQuery baseQuery) {
      super(baseQuery);
      m_param = param;
    }

    public LcmProductLcmContractTablePageParam getParam() {
      return m_param;
    }

    @Override
    protected void adaptContribution(IContribution contrib) throws ProcessingException {
      // The contract key is bound through the base query's binds, the same collection the executed
      // statement uses.
      contrib.where(
          QL.eq(getTablePageBaseQuery().getBinds().setContractKey(getParam().getContractKey()), getTablePageBaseQuery().getContract().key));
    }
  }

  /*****************************
   * LcmInvoiceLcmContractTableData
   *
   */
  @Override
  public AbstractTablePageData getLcmInvoiceLcmContractTableData(LcmInvoiceLcmContractTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
    LcmInvoiceLcmContractTablePageQuery pageQuery = new LcmInvoiceLcmContractTablePageQuery(param, execCreateLcmContractBaseQuery(param));
    return pageQuery.execute(formData, customColumns);
  }

  /**
   * Lists contracts tied to one invoice, either through the invoice header or through its detail
   * lines.
   */
  protected static class LcmInvoiceLcmContractTablePageQuery extends AbstractTablePageQueryWrapper<LcmInvoiceLcmContractTablePageData, LcmContractTablePageBaseQuery> {
    private final LcmInvoiceLcmContractTablePageParam m_param;

    /**
     * Invoice and invoice-detail aliases are used inside a subquery that is embedded in the page
     * statement.
     */
    private BsiXExtInvoice_aliased m_invoice;
    private BsiXInvoiceDetail_aliased m_invoiceDetail;

    public LcmInvoiceLcmContractTablePageQuery(LcmInvoiceLcmContractTablePageParam param, LcmContractTablePageBaseQuery baseQuery) {
      super(baseQuery);
      m_param = param;
      // These aliases are allocated from the base query's builder, so they share the naming scope
      // of the outer page query.
      m_invoice = new BsiXExtInvoice_aliased(baseQuery.getBuilder().newAlias("i"));
      m_invoiceDetail = new BsiXInvoiceDetail_aliased(baseQuery.getBuilder().newAlias("id"));
    }

    public LcmInvoiceLcmContractTablePageParam getParam() {
      return m_param;
    }

    /**
     * Adds key IN (subquery). The subquery unions the invoice header's contract key with the
     * distinct contract keys of the invoice's detail lines. Both branches keep only contract keys
     * greater than the bound key 0, so header or detail rows without a contract do not match.
     */
    @Override
    protected void adaptContribution(IContribution contrib) {

      // The invoice key is bound once per branch, and the lower-bound contract key once per branch
      // as well.
      contrib.where(
          QL.in(
              getTablePageBaseQuery().getContract().key,
              QL.select(
                  m_invoice.contractKey)
                  .from(
                      m_invoice.TABLE)
                  .where(
                      QL.eq(m_invoice.key, ((LcmBinds) getBinds()).setLcmInvoiceKey(m_param.getLcmInvoiceKey())),
                      QL.gt(m_invoice.contractKey, ((LcmBinds) getBinds()).setContractKey(ContractKey.create(0L))))
                  .unionSelectDistinct(
                      m_invoiceDetail.contractKey)
                  .from(
                      m_invoiceDetail.TABLE)
                  .where(
                      QL.eq(m_invoiceDetail.invoiceKey, ((LcmBinds) getBinds()).setLcmInvoiceKey(m_param.getLcmInvoiceKey())),
                      QL.gt(m_invoiceDetail.contractKey, ((LcmBinds) getBinds()).setContractKey(ContractKey.create(0L))))));
    }
  }

  /*****************************
   * OwnLcmContractTableData
   *
   */
  @Override
  public AbstractTablePageData getOwnLcmContractTableData(OwnLcmContractTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
    OwnLcmContractTablePageQuery pageQuery = new OwnLcmContractTablePageQuery(param, execCreateLcmContractBaseQuery(param));
    return pageQuery.execute(formData, customColumns);
  }

  /**
   * Lists the contracts in which the given user holds one of the four user-key roles.
   */
  protected static class OwnLcmContractTablePageQuery extends AbstractTablePageQueryWrapper<OwnLcmContractTablePageData, LcmContractTablePageBaseQuery> {
    private final OwnLcmContractTablePageParam m_param;

    public OwnLcmContractTablePageQuery(OwnLcmContractTablePageParam param, LcmContractTablePageBaseQuery baseQuery) {
      super(baseQuery);
      m_param = param;
    }

    public OwnLcmContractTablePageParam getParam() {
      return m_param;
    }

    @Override
    protected void adaptContribution(IContribution contrib) throws ProcessingException {
      // One bind name is reused in all four comparisons, so the user key is bound a single time.
      String userBind = getTablePageBaseQuery().getBinds().setUserKey(m_param.getUserKey());
      // A contract matches if the user is its adm, vkl, vkl-stv or rd user; one matching role is
      // enough.
      contrib.where(
          QL.or(
              QL.eq(userBind, getTablePageBaseQuery().getContract().admUserKey),
              QL.eq(userBind, getTablePageBaseQuery().getContract().vklUserKey),
              QL.eq(userBind, getTablePageBaseQuery().getContract().vklStvUserKey),
              QL.eq(userBind, getTablePageBaseQuery().getContract().rdUserKey)));
    }
  }

  /*****************************
   * LcmContractConclusionLcmContractTableData
   *
   */
  @Override
  public AbstractTablePageData getLcmContractConclusionLcmContractTableData(LcmContractConclusionLcmContractTablePageParam pageParam, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
    LcmContractConclusionLcmContractTablePageQuery pageQuery = new LcmContractConclusionLcmContractTablePageQuery(pageParam, execCreateLcmContractBaseQuery(pageParam));
    return pageQuery.execute(formData, customColumns);
  }

  /**
   * Filters contracts by conclusion date range, by assigned users and by the customer's quadrant
   * before or after conclusion.
   */
  protected static class LcmContractConclusionLcmContractTablePageQuery extends AbstractTablePageQueryWrapper<LcmContractConclusionLcmContractTablePageData, LcmContractTablePageBaseQuery> {
    private final LcmContractConclusionLcmContractTablePageParam m_param;

    public LcmContractConclusionLcmContractTablePageQuery(LcmContractConclusionLcmContractTablePageParam param, LcmContractTablePageBaseQuery baseQuery) {
      super(baseQuery);
      m_param = param;
    }

    public LcmContractConclusionLcmContractTablePageParam getParam() {
      return m_param;
    }

    /**
     * Each filter is added only when its parameter is non-null, and all added conditions are
     * combined as separate WHERE terms.
     */
    @Override
    protected void adaptContribution(IContribution contrib) throws ProcessingException {
      BsiXExtContract_aliased contract = getTablePageBaseQuery().getContract();
      // The date bounds are inclusive: from uses >= and to uses <=. Either bound can be given
      // alone.
      if (getParam().getConclusionDateFrom() != null) {
        contrib.where(QL.ge(contract.evtConclusion, getBinds().setDate(getParam().getConclusionDateFrom())));
      }
      if (getParam().getConclusionDateTo() != null) {
        contrib.where(QL.le(contract.evtConclusion, getBinds().setDate(getParam().getConclusionDateTo())));
      }
      // A null holder skips the filter. A holder whose value is null does not skip it; it instead
      // matches contracts whose adm user column equals QL.NULL_KEY. The region leader and region
      // director filters below follow the same rule on the vkl and rd columns.
      if (getParam().getAdmUser() != null) {
        contrib.where(QL
            .eq(
                contract.admUserKey,
                getParam().getAdmUser().getValue() != null ? getBinds().setUserKey((IHolder) getParam().getAdmUser()) : QL.NULL_KEY));
      }
      if (getParam().getRegionLeaderUser() != null) {
        contrib.where(QL
            .eq(
                contract.vklUserKey,
                getParam().getRegionLeaderUser().getValue() != null ? getBinds().setUserKey((IHolder) getParam().getRegionLeaderUser()) : QL.NULL_KEY));
      }
      if (getParam().getRegionDirectorUser() != null) {
        contrib.where(QL
            .eq(
                contract.rdUserKey,
                getParam().getRegionDirectorUser().getValue() != null ? getBinds().setUserKey((IHolder) getParam().getRegionDirectorUser()) : QL.NULL_KEY));
      }
      // The extra aliases are created only when at least one quadrant filter is requested. The
      // before and after constraints share them.
      if (getParam().getCustomerQuadrantBefore() != null || getParam().getCustomerQuadrantAfter() != null) {
        // Allocated from this query's builder so that they do not collide with the base query's
        // aliases.
        BsiXExtJoinJoin_aliased iejj = new BsiXExtJoinJoin_aliased(getBuilder().newAlias("iejj"));
        BsiXExtJoin_aliased iej = new BsiXExtJoin_aliased(getBuilder().newAlias("iej"));
        BsiXExtContract_aliased c = new BsiXExtContract_aliased(getBuilder().newAlias("c"));
        BsiXExtProduct_aliased p = new BsiXExtProduct_aliased(getBuilder().newAlias("p"));

        // The quadrant is evaluated at the conclusion date moved back by the before parameter's
        // number of days. With a parameter of 30, the local and search expressions are computed
        // for the day 30 days before evtConclusion, for the customer identified by the base
        // query's join record number and type id.
        if (getParam().getCustomerQuadrantBefore() != null) {
          contrib.where(
              LcmLegalEntityBuilderParts.getCustomerQuadrantConstraint(
                  getParam().getCustomerQuadrantBefore(),
                  LcmLegalEntityBuilderParts.getIsLocalColumnExpression(
                      getBinds(),
                      c,
                      p,
                      iejj,
                      iej,
                      getTablePageBaseQuery().getCustomerJoinJoin().joinNr,
                      getTablePageBaseQuery().getCustomerJoinJoin().extJoinKey_typeId,
                      QL.addDays(contract.evtConclusion, -PARAMETERS.getValue(LcmContractConclusionCustomerQuadrantBeforeParameter.class))),
                  LcmLegalEntityBuilderParts.getIsSearchColumnExpression(
                      getBinds(),
                      c,
                      p,
                      iejj,
                      iej,
                      getTablePageBaseQuery().getCustomerJoinJoin().joinNr,
                      getTablePageBaseQuery().getCustomerJoinJoin().extJoinKey_typeId,
                      QL.addDays(contract.evtConclusion, -PARAMETERS.getValue(LcmContractConclusionCustomerQuadrantBeforeParameter.class)))));
        }
        // The same constraint for the after quadrant, but the conclusion date is moved forward by
        // the after parameter's days. If both quadrants are set, a contract must satisfy both.
        if (getParam().getCustomerQuadrantAfter() != null) {
          contrib.where(
              LcmLegalEntityBuilderParts.getCustomerQuadrantConstraint(
                  getParam().getCustomerQuadrantAfter(),
                  LcmLegalEntityBuilderParts.getIsLocalColumnExpression(
                      getBinds(),
                      c,
                      p,
                      iejj,
                      iej,
                      getTablePageBaseQuery().getCustomerJoinJoin().joinNr,
                      getTablePageBaseQuery().getCustomerJoinJoin().extJoinKey_typeId,
                      QL.addDays(contract.evtConclusion, PARAMETERS.getValue(LcmContractConclusionCustomerQuadrantAfterParameter.class))),
                  LcmLegalEntityBuilderParts.getIsSearchColumnExpression(
                      getBinds(),
                      c,
                      p,
                      iejj,
                      iej,
                      getTablePageBaseQuery().getCustomerJoinJoin().joinNr,
                      getTablePageBaseQuery().getCustomerJoinJoin().extJoinKey_typeId,
                      QL.addDays(contract.evtConclusion, PARAMETERS.getValue(LcmContractConclusionCustomerQuadrantAfterParameter.class)))));
        }
      }
    }
  }

  /**
   * Factory hook used by all seven page methods; a subclass can override it to supply its own base
   * query for every page at once.
   */
  protected LcmContractTablePageBaseQuery execCreateLcmContractBaseQuery(AbstractLcmContractTablePageParam param) throws ProcessingException {
    return new LcmContractTablePageBaseQuery(param);
  }

  /*****************************
   * Add splitted contract key in list, split in max. 1000 ContractKey by in condition
   *
   */
  private static void addSplittedContractNrInList(LcmContractTablePageBaseQuery baseQuery, IContribution contrib, List<ContractKey> contractKeys) {
    // Each IN condition holds at most 1000 keys; the chunks are ORed, which is the same as
    // membership in the whole list.
    if (contractKeys.size() > 0) {
      // Chunk size. For 2500 keys the loop makes subLists [0,1000), [1000,2000) and [2000,2500),
      // giving three IN conditions.
      int splitSize = 1000;
      List<QL.ICondition> inConditions = new ArrayList<>();
      // The end index of each subList is capped at the list size, so the last chunk may be
      // shorter. Every chunk is bound as a list through the base query's binds.
      for (int i = 0; i < contractKeys.size(); i = i + splitSize) {
        inConditions.add(
            QL.in(
                baseQuery.getContract().key,
                baseQuery.getBinds().setList(
                    contractKeys.subList(
                        i,
                        contractKeys.size() < i + splitSize ? contractKeys.size() : i + splitSize),
                    ContractKey.class)));
      }
      // A single chunk still goes through OR, with one operand.
      contrib.where(QL.or(inConditions.toArray(new QL.ICondition[inConditions.size()])));
    }
    else {
      // An empty key list adds 1 = 0, so the page returns no rows instead of dropping the
      // restriction and showing all contracts.
      contrib.where(QL.eq(1L, 0L));
    }
  }
}
