/*
 * Serves the product table pages of the client (all products, history, links, company, person,
 * back-office assignment, listing, listing products, condensed product, group structure and
 * contract) from one shared product query. Each public method creates a fresh
 * LcmProductTablePageBaseQuery through execCreateLcmProductBaseQuery, wraps it in a page-specific
 * query class and runs execute with the form data and custom columns. The base query builds the
 * common column list and the left outer joins around the product table. Each wrapper then narrows
 * or extends that contribution in adaptContribution with extra where conditions, columns or joins.
 * Some wrapper constructors also hand a join key to the base query, which the base query reads to
 * fill the isReferenceProduct column.
 */
package ch.local.crm.server.product;

import ch.local.crm.server.common.ql.LcmQL;
import ch.local.crm.server.directory.BsiXUcDirectoryLocation_aliased;
import ch.local.crm.server.directory.BsiXUcDirectory_aliased;
import ch.local.crm.server.persistence.LcmBinds;
import ch.local.crm.server.persistence.orm.BsiXCompany_aliased;
import ch.local.crm.server.persistence.orm.BsiXExtContract_aliased;
import ch.local.crm.server.persistence.orm.BsiXExtInitialProduct_aliased;
import ch.local.crm.server.persistence.orm.BsiXExtJoinJoin_aliased;
import ch.local.crm.server.persistence.orm.BsiXExtListing_aliased;
import ch.local.crm.server.persistence.orm.BsiXExtProduct_aliased;
import ch.local.crm.server.persistence.orm.BsiXIntfConfigMapping_aliased;
import ch.local.crm.server.persistence.orm.BsiXProductTreeMeta_aliased;
import ch.local.crm.shared.company.GroupStructureLcmProductTablePageParam;
import ch.local.crm.shared.interfaces.common.code.LcmInterfaceCodeType;
import ch.local.crm.shared.listing.LcmListingKey;
import ch.local.crm.shared.product.AbstractLcmProductTablePageData;
import ch.local.crm.shared.product.AbstractLcmProductTablePageParam;
import ch.local.crm.shared.product.AllLcmProductTablePageData;
import ch.local.crm.shared.product.AllLcmProductTablePageParam;
import ch.local.crm.shared.product.CompanyLcmProductTablePageData;
import ch.local.crm.shared.product.CompanyLcmProductTablePageParam;
import ch.local.crm.shared.product.GroupStructureLcmProductTablePageData;
import ch.local.crm.shared.product.ILcmProductPageService;
import ch.local.crm.shared.product.LcmBackOfficeAssignmentLcmProductTablePageData;
import ch.local.crm.shared.product.LcmBackOfficeAssignmentLcmProductTablePageParam;
import ch.local.crm.shared.product.LcmContractLcmProductTablePageData;
import ch.local.crm.shared.product.LcmContractLcmProductTablePageParam;
import ch.local.crm.shared.product.LcmListingLcmProductTablePageData;
import ch.local.crm.shared.product.LcmListingLcmProductTablePageParam;
import ch.local.crm.shared.product.LcmListingProductTablePageData;
import ch.local.crm.shared.product.LcmListingProductTablePageParam;
import ch.local.crm.shared.product.LcmProductCondensedLcmProductTablePageData;
import ch.local.crm.shared.product.LcmProductCondensedLcmProductTablePageParam;
import ch.local.crm.shared.product.LcmProductHistoryTablePageData;
import ch.local.crm.shared.product.LcmProductHistoryTablePageParam;
import ch.local.crm.shared.product.LcmProductKey;
import ch.local.crm.shared.product.LcmProductLinkTablePageData;
import ch.local.crm.shared.product.LcmProductLinkTablePageParam;
import ch.local.crm.shared.product.LcmProductSearchFormData;
import ch.local.crm.shared.product.LcmProductStatusCodeType;
import ch.local.crm.shared.product.LcmProductTypeCodeType;
import ch.local.crm.shared.product.LcmSellingProcessConsiderationPeriodProductsParameter;
import ch.local.crm.shared.product.PersonLcmProductTablePageData;
import ch.local.crm.shared.product.PersonLcmProductTablePageParam;

import com.drasavo.crm.db.bsiutl_;
import com.drasavo.crm.server.core.AbstractCoreServerSession;
import com.drasavo.crm.server.core.common.qb.IQueryBuilder;
import com.drasavo.crm.server.core.company.relation.BsiCompanyCompany;
import com.drasavo.crm.server.core.company.relation.BsiCompanyCompany_aliased;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.persistence.query.AbstractTablePageQuery;
import com.drasavo.crm.server.core.persistence.query.AbstractTablePageQueryWrapper;
import com.drasavo.crm.shared.core.common.CustomColumnDescriptor;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.configuration.code.IPartitionedCodeTypeService;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.configuration.parameter.PARAMETERS;
import com.drasavo.crm.shared.core.domain.IDomainRootKey;
import com.drasavo.crm.shared.core.legalentity.ILegalEntityKey;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;
import java.util.Set;

import org.eclipse.scout.commons.StringUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.AggregationType;
import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.ql.SelectElement;
import org.eclipse.scout.rt.persistence.HQuery;
import org.eclipse.scout.rt.persistence.TableBeanDataResultTransformer;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;
import org.eclipse.scout.rt.shared.services.common.code.CODES;
import org.eclipse.scout.rt.shared.services.common.code.ICode;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

/**
 * Every page method follows the same two steps: build a new base query for the page parameter,
 * then execute a wrapper that adapts it, so no query state is shared between calls.
 */
public class LcmProductPageService extends AbstractService implements ILcmProductPageService {

  /**
   * Returns the unrestricted product list: the wrapper adds no where condition of its own, so only
   * the base query and whatever the form data contributes shape the rows.
   */
  public AbstractTablePageData getAllLcmProductTableData(AllLcmProductTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {

    AllLcmProductTablePageQuery pageQuery = new AllLcmProductTablePageQuery(param, execCreateLcmProductBaseQuery(param));
    return pageQuery.execute(formData, customColumns);
  }

  /**
   * Holds the parameter only; it overrides neither adaptContribution nor the fetch, so the base
   * query's contribution is used as it stands.
   */
  protected static class AllLcmProductTablePageQuery extends AbstractTablePageQueryWrapper<AllLcmProductTablePageData, LcmProductTablePageBaseQuery> {
    private AllLcmProductTablePageParam m_param;

    public AllLcmProductTablePageQuery(AllLcmProductTablePageParam param, LcmProductTablePageBaseQuery baseQuery) {
      super(baseQuery);
      m_param = param;
    }

    public AllLcmProductTablePageParam getParam() {
      return m_param;
    }

  }// end class AllLcmProductTablePageQuery

  /**
   * Lists the earlier versions of one product, meaning all products that share the parameter's
   * initial product key except the newest one.
   */
  public AbstractTablePageData getLcmProductHistoryTableData(LcmProductHistoryTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {

    LcmProductHistoryTablePageQuery pageQuery = new LcmProductHistoryTablePageQuery(param, execCreateLcmProductBaseQuery(param));
    return pageQuery.execute(formData, customColumns);
  }

  /**
   * The two where conditions added here must be used together; the first picks the product family,
   * the second drops its current version.
   */
  protected static class LcmProductHistoryTablePageQuery extends AbstractTablePageQueryWrapper<LcmProductHistoryTablePageData, LcmProductTablePageBaseQuery> {
    private LcmProductHistoryTablePageParam m_param;

    public LcmProductHistoryTablePageQuery(LcmProductHistoryTablePageParam param, LcmProductTablePageBaseQuery baseQuery) {
      super(baseQuery);
      m_param = param;
    }

    public LcmProductHistoryTablePageParam getParam() {
      return m_param;
    }

    /**
     * For example, if products 7, 9 and 12 share initial product 7, the subquery yields 12 and the
     * page shows only 7 and 9.
     */
    @Override
    protected void adaptContribution(IContribution contrib) {
      // A separate builder alias keeps the correlated subquery's product table apart from the root
      // product table of the outer query.
      BsiXExtProduct_aliased pp = new BsiXExtProduct_aliased(getBuilder().newAlias("pp"));
      contrib.where(QL.eq(getTablePageBaseQuery().getLcmProduct().initialProductKey, getTablePageBaseQuery().getBinds().setLcmProductKey(m_param.getInitialProductKey())));
      // do not select the "main" product (the one with highest productnr per initialproductnr)
      contrib.where(QL.ne(getTablePageBaseQuery().getLcmProduct().key, QL.select(QL.max(pp.key)).from(pp.TABLE).where(QL.eq(getTablePageBaseQuery().getLcmProduct().initialProductKey, pp.initialProductKey))));
    }

  }

  /**
   * Lists the products linked to a given product, either as its children or through the reference
   * relation, as worked out in the wrapper below.
   */
  public AbstractTablePageData getLcmProductLinkTableData(LcmProductLinkTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {

    LcmProductLinkTablePageQuery pageQuery = new LcmProductLinkTablePageQuery(param, execCreateLcmProductBaseQuery(param));
    return pageQuery.execute(formData, customColumns);
  }

  /**
   * Its adaptContribution reads the database once while the contribution is built, to collect the
   * referenced keys, before the page query itself runs.
   */
  protected static class LcmProductLinkTablePageQuery extends AbstractTablePageQueryWrapper<LcmProductLinkTablePageData, LcmProductTablePageBaseQuery> {
    private LcmProductLinkTablePageParam m_param;

    public LcmProductLinkTablePageQuery(LcmProductLinkTablePageParam param, LcmProductTablePageBaseQuery baseQuery) {
      super(baseQuery);
      m_param = param;
    }

    public LcmProductLinkTablePageParam getParam() {
      return m_param;
    }

    @Override
    protected void adaptContribution(IContribution contrib) {
      // When no parent key is given, the product key stands in as parent; this writes back into
      // the parameter object, so later reads of getParentProductKey see the product key.
      if (m_param.getParentProductKey() == null) {
        m_param.setParentProductKey(m_param.getProductKey());
      }
      // With neither a parent nor a reference key there is nothing to link to, so the bound
      // condition '0' = '1' is added, which is never true and makes the page empty.
      if (m_param.getParentProductKey() == null && m_param.getReferenceProductKey() == null) {
        contrib.where(QL.eq(getTablePageBaseQuery().getBinds().setString("0"), getTablePageBaseQuery().getBinds().setString("1")));
      }
      else {
        // Stays null when there is no parent key; the reference key step below then creates the
        // list if needed.
        List<LcmProductKey> advancedReferenceProductKeys = null;
        if (m_param.getParentProductKey() != null) {
          LcmBinds lcmBinds = new LcmBinds();
          BsiXExtProduct_aliased p1 = new BsiXExtProduct_aliased("p1");
          BsiXExtProduct_aliased p2 = new BsiXExtProduct_aliased("p2");
          // Runs at once on its own binds: it unions the parent product's own parent key with the
          // distinct keys of all products whose reference key is the parent. For parent 10 with
          // parent 5 and products 11 and 12 referencing 10, the list is 5, 11, 12.
          advancedReferenceProductKeys = lcmBinds.applyQueryParameters(JPA.createSQL92Query(LcmProductKey.class, QL.select(p1.parentProductKey).from(p1.TABLE)
              .where(QL.eq(p1.key, lcmBinds.setLcmProductKey(m_param.getParentProductKey())))
              .unionSelectDistinct(p2.key).from(p2.TABLE).where(QL.eq(p2.referenceProductKey, lcmBinds.setLcmProductKey(m_param.getParentProductKey())))
          )).list();
        }

        // The explicit reference key is appended to the looked-up keys, or becomes the only entry
        // when no lookup was done.
        if (m_param.getReferenceProductKey() != null) {
          if (advancedReferenceProductKeys == null) {
            advancedReferenceProductKeys = new ArrayList<LcmProductKey>();
          }
          advancedReferenceProductKeys.add(m_param.getReferenceProductKey());
        }

        // Starts as the never-true '0' = '1' condition so that the OR below still works when there
        // is no parent key.
        QL.ICondition productIsChild = QL.eq(getTablePageBaseQuery().getBinds().setString("0"), getTablePageBaseQuery().getBinds().setString("1"));
        if (m_param.getParentProductKey() != null) {
          productIsChild = QL.eq(getTablePageBaseQuery().getLcmProduct().parentProductKey, getTablePageBaseQuery().getBinds().setLcmProductKey(m_param.getParentProductKey()));
        }

        // Also starts never true; an empty key list would give an IN with no values, so the IN
        // condition is only used when at least one key was found.
        QL.ICondition productIsReferenced = QL.eq(getTablePageBaseQuery().getBinds().setString("0"), getTablePageBaseQuery().getBinds().setString("1"));
        if (advancedReferenceProductKeys != null && !advancedReferenceProductKeys.isEmpty()) {
          productIsReferenced = QL.in(getTablePageBaseQuery().getLcmProduct().key, getTablePageBaseQuery().getBinds().setList(advancedReferenceProductKeys, LcmProductKey.class));
        }
        // Rows match when they are children of the parent or appear in the key list; with parent
        // 10 and the keys above, the page shows the children of 10 plus products 5, 11 and 12.
        contrib.where(QL.or(productIsChild, productIsReferenced));
      }
    }
  }

  /**
   * Lists the products of one company; the company key serves both as the join key for
   * isReferenceProduct and as the restriction.
   */
  public AbstractTablePageData getCompanyLcmProductTableData(CompanyLcmProductTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {

    CompanyLcmProductTablePageQuery pageQuery = new CompanyLcmProductTablePageQuery(param, execCreateLcmProductBaseQuery(param));
    return pageQuery.execute(formData, customColumns);
  }

  protected static class CompanyLcmProductTablePageQuery extends AbstractTablePageQueryWrapper<CompanyLcmProductTablePageData, LcmProductTablePageBaseQuery> {
    private CompanyLcmProductTablePageParam m_param;

    public CompanyLcmProductTablePageQuery(CompanyLcmProductTablePageParam param, LcmProductTablePageBaseQuery baseQuery) {
      super(baseQuery);
      // Set here, before execute is called, so the isReferenceProduct column compares the customer
      // and bill-to join numbers against this company.
      baseQuery.setParamLcmJoinKey(param.getCompanyKey());
      m_param = param;
    }

    public CompanyLcmProductTablePageParam getParam() {
      return m_param;
    }

    @Override
    protected void adaptContribution(IContribution contrib) {
      // Keeps only products tied to the company through
      // LcmProductBuilderParts.limitProductsByLegalKey.
      LcmProductBuilderParts.limitProductsByLegalKey(contrib, getBuilder(), m_param.getCompanyKey(), getTablePageBaseQuery().getLcmProduct().key);
    }
  }

  /**
   * Same as the company page, with the person key taking the company key's place for the join key
   * and the restriction.
   */
  public AbstractTablePageData getPersonLcmProductTableData(PersonLcmProductTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {

    PersonLcmProductTablePageQuery pageQuery = new PersonLcmProductTablePageQuery(param, execCreateLcmProductBaseQuery(param));
    return pageQuery.execute(formData, customColumns);
  }

  protected static class PersonLcmProductTablePageQuery extends AbstractTablePageQueryWrapper<PersonLcmProductTablePageData, LcmProductTablePageBaseQuery> {
    private PersonLcmProductTablePageParam m_param;

    public PersonLcmProductTablePageQuery(PersonLcmProductTablePageParam param, LcmProductTablePageBaseQuery baseQuery) {
      super(baseQuery);
      baseQuery.setParamLcmJoinKey(param.getPersonKey());

      m_param = param;
    }

    public PersonLcmProductTablePageParam getParam() {
      return m_param;
    }

    @Override
    protected void adaptContribution(IContribution contrib) {
      LcmProductBuilderParts.limitProductsByLegalKey(contrib, getBuilder(), m_param.getPersonKey(), getTablePageBaseQuery().getLcmProduct().key);
    }
  }

  /**
   * Fills the status and type filters of the search form before running the query, so any values
   * the caller set for these two fields are replaced.
   */
  @Override
  public AbstractTablePageData getLcmBackOfficeAssignmentLcmProductTableData(LcmBackOfficeAssignmentLcmProductTablePageParam param, LcmProductSearchFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {

    // Selects every product status except Deleted and Completed; a status added to the code type
    // later is included automatically.
    ICode[] codes = CODES.getCodeType(LcmProductStatusCodeType.class).getCodes();
    List<Uid> selectedCodes = new ArrayList<Uid>();
    for (ICode<Uid> code : codes) {
      if (!code.getId().equals(LcmProductStatusCodeType.DeletedCode.UID) && !code.getId().equals(LcmProductStatusCodeType.CompletedCode.UID)) {
        selectedCodes.add(code.getId());
      }
    }
    // The list is turned into an array sized to its content, as the status field takes a Uid
    // array.
    formData.getStatus().setValue(selectedCodes.toArray(new Uid[selectedCodes.size()]));

    // Only products of the listing type are searched on this page.
    formData.getType().setValue(LcmProductTypeCodeType.ListingCode.UID);

    LcmBackOfficeAssignmentLcmProductTablePageQuery pageQuery = new LcmBackOfficeAssignmentLcmProductTablePageQuery(param, execCreateLcmProductBaseQuery(param));
    return pageQuery.execute(formData, customColumns);
  }

  protected static class LcmBackOfficeAssignmentLcmProductTablePageQuery extends AbstractTablePageQueryWrapper<LcmBackOfficeAssignmentLcmProductTablePageData, LcmProductTablePageBaseQuery> {
    private LcmBackOfficeAssignmentLcmProductTablePageParam m_param;

    public LcmBackOfficeAssignmentLcmProductTablePageQuery(LcmBackOfficeAssignmentLcmProductTablePageParam param, LcmProductTablePageBaseQuery baseQuery) {
      super(baseQuery);
      // The customer key is set as join key whether or not it is a legal entity key, so
      // isReferenceProduct is always computed against it.
      baseQuery.setParamLcmJoinKey(param.getCustomerKey());
      m_param = param;
    }

    public LcmBackOfficeAssignmentLcmProductTablePageParam getParam() {
      return m_param;
    }

    @Override
    protected void adaptContribution(IContribution contrib) {
      // Only a legal entity key can be passed to limitProductsByLegalKey; for any other key type
      // no restriction is added here and the rows are limited only by the form data.
      if (m_param.getCustomerKey() instanceof ILegalEntityKey) {
        LcmProductBuilderParts.limitProductsByLegalKey(contrib, getBuilder(), (ILegalEntityKey) m_param.getCustomerKey(), getTablePageBaseQuery().getLcmProduct().key);
      }
    }

    /**
     * Replaces the default fetch: the query is run with max results set to 0 and each row is
     * mapped directly into the page data by TableBeanDataResultTransformer.
     */
    @Override
    public void fetchTablePageData(HQuery<?> query, LcmBackOfficeAssignmentLcmProductTablePageData tablePageData) throws ProcessingException {
      query.setMaxResults(0);
      query.setResultTransformer(new TableBeanDataResultTransformer(tablePageData)).list();
    }
  }

  /**
   * Runs the listing product query, then rewrites the content of the returned rows.
   */
  @Override
  public AbstractTablePageData getLcmListingProductTableData(LcmListingProductTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumnDescriptors) throws ProcessingException {
    LcmListingProductTablePageQuery pageQuery = new LcmListingProductTablePageQuery(param, execCreateLcmProductBaseQuery(param));
    LcmListingProductTablePageData result = pageQuery.execute(formData, customColumnDescriptors);

    // Each "<br>" in a row's content becomes "<br/>", e.g. "a<br>b" turns into "a<br/>b"; rows
    // with null or blank content are left as they are.
    for (LcmListingProductTablePageData.LcmListingProductTableRowData row : result.getRows()) {
      if (StringUtility.hasText(row.getContent())) {
        row.setContent(row.getContent().replace("<br>", "<br/>"));
      }
    }

    return result;
  }

  /**
   * Adds listing-specific columns to the base query: external identifiers from the configuration
   * mapping, the root product, the company complex number, the entry id, the latest book close
   * date, the sector text and the consideration period flag.
   */
  protected static class LcmListingProductTablePageQuery extends AbstractTablePageQueryWrapper<LcmListingProductTablePageData, LcmProductTablePageBaseQuery> {
    private LcmListingProductTablePageParam m_param;

    /**
     * Aliases for the extra tables joined only by this page; they are created once per query so
     * the joins and the column references refer to the same alias.
     */
    private final BsiXExtInitialProduct_aliased m_initialProduct;
    private final BsiXIntfConfigMapping_aliased m_intfConfigMapping;
    private final BsiXCompany_aliased m_company;

    public LcmListingProductTablePageQuery(LcmListingProductTablePageParam param, LcmProductTablePageBaseQuery baseQuery) {
      super(baseQuery);
      // Uses the company key as join key even when the restriction below falls back to the person
      // key.
      baseQuery.setParamLcmJoinKey(param.getCompanyKey());
      m_param = param;
      m_initialProduct = new BsiXExtInitialProduct_aliased(getBuilder().newAlias("ip"));
      // Unlike the initial product alias, these two aliases are fixed strings rather than names
      // from the builder.
      m_intfConfigMapping = new BsiXIntfConfigMapping_aliased("icm");
      m_company = new BsiXCompany_aliased("c");
    }

    public LcmListingProductTablePageParam getParam() {
      return m_param;
    }

    @Override
    protected void adaptContribution(IContribution contrib) {
      // The company key takes precedence; only when it is null are the products limited by the
      // person key.
      if (m_param.getCompanyKey() != null) {
        LcmProductBuilderParts.limitProductsByLegalKey(contrib, getBuilder(), m_param.getCompanyKey(), getTablePageBaseQuery().getLcmProduct().key);
      }
      else {
        LcmProductBuilderParts.limitProductsByLegalKey(contrib, getBuilder(), m_param.getPersonKey(), getTablePageBaseQuery().getLcmProduct().key);
      }

      // type must be listing or a child
      List<Uid> childCodes = SERVICES.getService(IPartitionedCodeTypeService.class).getAllChildrenOrderedBySiblings(LcmProductTypeCodeType.class, LcmProductTypeCodeType.ListingCode.UID);
      // Lets the type filter accept the listing type itself as well as every type below it in the
      // code hierarchy, which the service returns as children.
      List<Uid> allCodes = new ArrayList<Uid>();
      allCodes.add(LcmProductTypeCodeType.ListingCode.UID);
      allCodes.addAll(childCodes);
      // Products of any other type are excluded from this page.
      contrib.where(QL.in(getTablePageBaseQuery().getLcmProduct().typeUid, getBuilder().getBinds().setList(allCodes, Uid.class)));

      // adid
      contrib.select(QL.col(QL.select("extKey").from("LcmConfigMapping")
          .where(
              QL.eq("typeUid", getBinds().setDomainKeyDescriptor(LcmProductKey.DESCRIPTOR)),
              QL.eq("ssId", getBinds().setUid(LcmInterfaceCodeType.SwisscomDirectoriesAgNxDsmpCode.ProductCode.UID)),
              QL.eq("joinNr", getTablePageBaseQuery().getLcmProduct().key)
          ), "adId"));

      // listing id
      contrib.select(QL.col(QL.select("extKey").from("LcmConfigMapping")
          .where(
              QL.eq("typeUid", getBinds().setDomainKeyDescriptor(LcmListingKey.DESCRIPTOR)),
              QL.eq("ssId", getBinds().setUid(LcmInterfaceCodeType.SwisscomDirectoriesAgNxDsmpCode.ListingCode.UID)),
              QL.eq("joinNr", getTablePageBaseQuery().getLcmProduct().listingKey)
          ), "listingId"));

      // rootproductkey
      contrib.select(QL.col(getTablePageBaseQuery().getProductTreeMeta().rootProductKey, "rootProductKey"));

      // complexNo
      contrib.select(QL.col(m_company.complexNo, "complexNo"));
      // A left outer join keeps products whose customer join number matches no company; their
      // complexNo is then null.
      contrib.leftOuterJoin(m_company.TABLE, QL.eq(m_company.key, getTablePageBaseQuery().getCustomerExtJoinJoin().joinNr));

      // entryId
      contrib.select(QL.col(m_intfConfigMapping.extKey, "entryId"));
      // The initial product row supplies the condensed product key that links the entry id
      // mapping; both joins are outer, so products without a mapping still appear with a null
      // entryId.
      contrib.leftOuterJoin(m_initialProduct.TABLE, QL.eq(getTablePageBaseQuery().getLcmProduct().initialProductKey, m_initialProduct.initialProductKey));
      // The mapping must match both the condensed product key and the condensed product type code,
      // so mappings of other types for the same key are ignored.
      contrib.leftOuterJoin(m_intfConfigMapping.TABLE,
          QL.and(
              QL.eq(m_intfConfigMapping.mappingKey, m_initialProduct.productCondensedKey),
              QL.eq(m_intfConfigMapping.typeUid, getBuilder().getBinds().setUid(LcmInterfaceCodeType.EMediaCode.ProductCondensedCode.UID))
          ));

      // latest closing date: the newest "evtBookClose" of all existing directory editions
      String editionAlias = getBuilder().newAlias("de");
      String ucAlias = getBuilder().newAlias("uc");
      // Takes the highest evtBookClose of the editions of the product's directory, counting only
      // editions whose key has an active BsiUc row; with no such edition the column is null.
      contrib.select(QL.col(
          QL.select(QL.max(editionAlias + ".evtBookClose")).from("BsiXUcDirectoryEdition " + editionAlias)
              .where(
                  QL.eq(editionAlias + ".directoryUid", getTablePageBaseQuery().getLcmDirectory().key),
                  QL.exists(
                      QL.select("1").from("BsiUc " + ucAlias)
                          .where(
                              QL.eq(ucAlias + ".key", editionAlias + ".key"),
                              QL.eq(ucAlias + ".active", QL.TRUE))

                  )
              )
      , "evtBookClose"));

      // Resolves the product's sector code to its text in the product's own sector language rather
      // than in the session language.
      contrib.select(QL.col(bsiutl_.ucText(getTablePageBaseQuery().getLcmProduct().sectorUid, getTablePageBaseQuery().getLcmProduct().sectorLanguageUid), "sectorInSectorLanguage"));

      // The parameter lists the product types whose current, unexpired children put a product in
      // its consideration period.
      Uid[] inConsiderationProducts = PARAMETERS.getValue(LcmSellingProcessConsiderationPeriodProductsParameter.class);
      // The flag is TRUE when at least one child product has one of those types, status Current
      // and an end date on or after today; otherwise FALSE.
      if (inConsiderationProducts != null && inConsiderationProducts.length > 0) {
        contrib.select(QL.col(
            QL.caseWhen()
                    .when(QL.exists(QL.select("1").from("BsiXExtProduct").where(
                            QL.eq("parentProductKey", getTablePageBaseQuery().getLcmProduct().key),
                            QL.in("typeUid", getTablePageBaseQuery().getBinds().setList(inConsiderationProducts)),
                            QL.ge("evtEnd", LcmQL.SYSDATE),
                            QL.eq("statusUid", getTablePageBaseQuery().getBinds().setUid(LcmProductStatusCodeType.CurrentCode.UID)))), QL.TRUE)
                    .otherwise(QL.FALSE),
              "isInConsiderationPeriod")
        );
      }
      else {
        // Without configured types the column is still selected, as a constant FALSE, so the page
        // data always receives isInConsiderationPeriod.
        contrib.select(QL.col(QL.FALSE, "isInConsiderationPeriod"));
      }
    }

    /**
     * Same fetch override as the back-office page: max results set to 0 and rows mapped straight
     * into the page data.
     */
    @Override
    public void fetchTablePageData(HQuery<?> query, LcmListingProductTablePageData tablePageData) throws ProcessingException {
      query.setMaxResults(0);
      query.setResultTransformer(new TableBeanDataResultTransformer(tablePageData)).list();
    }
  }

  /**
   * Lists the products attached to one listing.
   */
  public AbstractTablePageData getLcmListingLcmProductTableData(LcmListingLcmProductTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {

    LcmListingLcmProductTablePageQuery pageQuery = new LcmListingLcmProductTablePageQuery(param, execCreateLcmProductBaseQuery(param));
    return pageQuery.execute(formData, customColumns);
  }

  protected static class LcmListingLcmProductTablePageQuery extends AbstractTablePageQueryWrapper<LcmListingLcmProductTablePageData, LcmProductTablePageBaseQuery> {
    private LcmListingLcmProductTablePageParam m_param;

    public LcmListingLcmProductTablePageQuery(LcmListingLcmProductTablePageParam param, LcmProductTablePageBaseQuery baseQuery) {
      super(baseQuery);
      m_param = param;
    }

    public LcmListingLcmProductTablePageParam getParam() {
      return m_param;
    }

    @Override
    protected void adaptContribution(IContribution contrib) {
      // The cast expects the wrapper's binds to be an LcmBinds; any other binds type makes it
      // throw a ClassCastException.
      contrib.where(QL.eq(getTablePageBaseQuery().getLcmProduct().listingKey, ((LcmBinds) getBinds()).setLcmListingKey(m_param.getLcmListingKey())));

    }
  }

  /**
   * Lists products for a condensed product and marks which of them belong to it through the
   * isReferenceProduct column.
   */
  public AbstractTablePageData getLcmProductCondensedLcmProductTableData(LcmProductCondensedLcmProductTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
    LcmProductCondensedLcmProductTablePageQuery pageQuery = new LcmProductCondensedLcmProductTablePageQuery(param, execCreateLcmProductBaseQuery(param));
    return pageQuery.execute(formData, customColumns);
  }

  protected static class LcmProductCondensedLcmProductTablePageQuery extends AbstractTablePageQueryWrapper<LcmProductCondensedLcmProductTablePageData, LcmProductTablePageBaseQuery> {
    private LcmProductCondensedLcmProductTablePageParam m_param;
    private BsiXExtInitialProduct_aliased m_initialProduct;

    public LcmProductCondensedLcmProductTablePageQuery(LcmProductCondensedLcmProductTablePageParam param, LcmProductTablePageBaseQuery baseQuery) {
      super(baseQuery);
      // The join number is the join key for the base query's isReferenceProduct column, although
      // that column is replaced in adaptContribution.
      baseQuery.setParamLcmJoinKey(param.getJoinNr());
      m_param = param;
      m_initialProduct = new BsiXExtInitialProduct_aliased(getBuilder().newAlias("ip"));
    }

    public LcmProductCondensedLcmProductTablePageParam getParam() {
      return m_param;
    }

    /**
     * Restricts to the join number's products, then swaps the base isReferenceProduct expression
     * for one based on the condensed product.
     */
    @Override
    protected void adaptContribution(IContribution contrib) {
      LcmProductBuilderParts.limitProductsByLegalKey(contrib, getBuilder(), m_param.getJoinNr(), getTablePageBaseQuery().getLcmProduct().key);

      // Select parts are copied into a linked list so one element can be replaced in place while
      // iterating.
      List<QL.ISelectElement> selectElements = new LinkedList<QL.ISelectElement>(contrib.getSelectParts());
      ListIterator<QL.ISelectElement> it = selectElements.listIterator();
      while (it.hasNext()) {
        QL.ISelectElement selEl = it.next();
        // Only the first element aliased isReferenceProduct is replaced; if none exists the select
        // list is re-added unchanged.
        if ("isReferenceProduct".equals(selEl.getAlias())) {
          // remove and replace
          it.remove();
          // ListIterator.add inserts at the removed element's position, so the column order stays
          // the same. The value is 0 when the product's initial product belongs to the parameter's
          // condensed product and 1 otherwise, since coalesce turns a missing row into "1".
          it.add(new SelectElement(
              QL.coalesce(
                  QL.select("0")
                      .from(m_initialProduct.TABLE)
                      .where(
                          QL.eq(m_initialProduct.initialProductKey, getTablePageBaseQuery().getLcmProduct().initialProductKey),
                          QL.eq(m_initialProduct.productCondensedKey, getTablePageBaseQuery().getBinds().setLcmProductCondensedKey(m_param.getLcmProductCondensedKey()))
                      )
                  , "1")
              , "isReferenceProduct", AggregationType.NOT_AGGREGATED)
          );
          // Stops after the replacement, since adding through the iterator shifts the position
          // past the new element.
          break;
        }
      }
      // All select parts are cleared and re-added from the edited list, as the contribution is
      // only modified through its select calls.
      contrib.clearSelectParts();
      for (QL.ISelectElement selEl : selectElements) {
        contrib.select(selEl);
      }
    }
  }

  /**
   * Lists the products of a company group: the group company itself plus every company related to
   * it.
   */
  public AbstractTablePageData getGroupStructureLcmProductTableData(GroupStructureLcmProductTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {

    GroupStructureLcmProductTablePageQuery pageQuery = new GroupStructureLcmProductTablePageQuery(param, execCreateLcmProductBaseQuery(param));
    return pageQuery.execute(formData, customColumns);
  }

  protected static class GroupStructureLcmProductTablePageQuery extends AbstractTablePageQueryWrapper<GroupStructureLcmProductTablePageData, LcmProductTablePageBaseQuery> {
    private GroupStructureLcmProductTablePageParam m_param;

    public GroupStructureLcmProductTablePageQuery(GroupStructureLcmProductTablePageParam param, LcmProductTablePageBaseQuery baseQuery) {
      super(baseQuery);
      m_param = param;
    }

    public GroupStructureLcmProductTablePageParam getParam() {
      return m_param;
    }

    @Override
    protected void adaptContribution(IContribution contrib) {
      // A set avoids passing the same company key twice when the group company also shows up among
      // its related companies.
      Set<CompanyKey> companyKeys = new HashSet<CompanyKey>();
      companyKeys.add(getParam().getGroupCompanyKey());
      // Finds relations with the group key as second argument and the other two left open; each
      // relation's company key is added to the set.
      List<BsiCompanyCompany> companyCompanyList = BsiCompanyCompany.find(null, getParam().getGroupCompanyKey(), null);

      for (BsiCompanyCompany bsiCompanyCompany : companyCompanyList) {
        companyKeys.add(bsiCompanyCompany.getCompanyKey());
      }

      // Products of any company in the set are kept.
      LcmProductBuilderParts.limitProductsByLegalKey(contrib, getBuilder(), companyKeys, getTablePageBaseQuery().getLcmProduct().key);
    }
  }

  /**
   * Lists the products that belong to one contract.
   */
  public AbstractTablePageData getLcmContractLcmProductTableData(LcmContractLcmProductTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {

    LcmContractLcmProductTablePageQuery pageQuery = new LcmContractLcmProductTablePageQuery(param, execCreateLcmProductBaseQuery(param));
    return pageQuery.execute(formData, customColumns);
  }

  protected static class LcmContractLcmProductTablePageQuery extends AbstractTablePageQueryWrapper<LcmContractLcmProductTablePageData, LcmProductTablePageBaseQuery> {
    private LcmContractLcmProductTablePageParam m_param;

    public LcmContractLcmProductTablePageQuery(LcmContractLcmProductTablePageParam param, LcmProductTablePageBaseQuery baseQuery) {
      super(baseQuery);
      m_param = param;
    }

    public LcmContractLcmProductTablePageParam getParam() {
      return m_param;
    }

    @Override
    protected void adaptContribution(IContribution contrib) {
      // Needs the wrapper's binds to be an LcmBinds, as the contract key setter exists only there.
      contrib.where(QL.eq(getTablePageBaseQuery().getLcmProduct().contractKey, ((LcmBinds) getBinds()).setContractKey(m_param.getContractKey())));
    }
  }

  /**
   * Hook for subclasses to supply another base query; each call returns a new instance, so aliases
   * and binds are never shared between requests.
   */
  protected LcmProductTablePageBaseQuery execCreateLcmProductBaseQuery(AbstractLcmProductTablePageParam param) throws ProcessingException {
    return new LcmProductTablePageBaseQuery(param);
  }

  /**
   * Builds the shared product query: one root product entity, aliases for every joined table and
   * an LcmBinds that routes all bind values through the base binds.
   */
  protected static class LcmProductTablePageBaseQuery extends AbstractTablePageQuery<AbstractLcmProductTablePageData> {
    private final AbstractLcmProductTablePageParam m_param;
    /**
     * Wraps the superclass binds; getBinds returns this wrapper, so everything bound through
     * getBinds ends up in the same bind set.
     */
    private final LcmBinds m_lcmBinds;

    /**
     * Null unless a wrapper sets it; the isReferenceProduct expression reads it when the
     * contribution is built.
     */
    private IDomainRootKey m_paramLcmJoinKey;

    /**
     * Root entity part whose getLcmProduct supplies the product table alias used by all wrappers.
     */
    private final LcmProductBuilderParts.ILcmProductEntityPart m_lcmProductEntity;
    private BsiXProductTreeMeta_aliased m_productTreeMeta;

    /**
     * Two aliases of the same join table, one joined on the product's bill-to join key and one on
     * its customer join key; the columns of the two roles must be read through the matching alias.
     */
    private BsiXExtJoinJoin_aliased m_billtoJoin;
    private BsiXExtJoinJoin_aliased m_customerJoin;

    private BsiXExtContract_aliased m_lcmContract;
    private BsiXExtListing_aliased m_lcmListing;
    private BsiXUcDirectory_aliased m_lcmDirectory;
    private BsiXUcDirectoryLocation_aliased m_lcmDirectoryLocation;
    private BsiCompanyCompany_aliased m_bsiCompanyCompany;

    /**
     * All aliases are taken from the builder in the constructor, so wrappers can use them in their
     * own constructors and in adaptContribution.
     */
    public LcmProductTablePageBaseQuery(AbstractLcmProductTablePageParam param) {
      super();
      m_param = param;
      // Created after super() so the wrapper shares the bind set the superclass already set up.
      m_lcmBinds = new LcmBinds(super.getBinds());

      IQueryBuilder m_builder = getBuilder();
      m_lcmProductEntity = m_builder.newRootEntityPart(LcmProductBuilderParts.ILcmProductEntityPart.class);
      m_productTreeMeta = new BsiXProductTreeMeta_aliased(m_builder.newAlias("ptm"));

      m_billtoJoin = new BsiXExtJoinJoin_aliased(m_builder.newAlias("ejj"));
      m_customerJoin = new BsiXExtJoinJoin_aliased(m_builder.newAlias("ejj"));

      m_lcmContract = new BsiXExtContract_aliased(m_builder.newAlias("c"));
      m_lcmListing = new BsiXExtListing_aliased(m_builder.newAlias("l"));
      m_lcmDirectory = new BsiXUcDirectory_aliased(m_builder.newAlias("d"));
      m_lcmDirectoryLocation = new BsiXUcDirectoryLocation_aliased(m_builder.newAlias("dl"));

      m_bsiCompanyCompany = new BsiCompanyCompany_aliased(m_builder.newAlias("cc"));
    }

    public AbstractLcmProductTablePageParam getParam() {
      return m_param;
    }

    /**
     * Overridden so callers receive the LcmBinds type with its product-specific setters rather
     * than the plain binds.
     */
    @Override
    public LcmBinds getBinds() {
      return m_lcmBinds;
    }

    @Override
    public LcmProductBuilderParts.ILcmProductEntityPart getRootEntityPart() {
      return m_lcmProductEntity;
    }

    public BsiXExtProduct_aliased getLcmProduct() {
      return getRootEntityPart().getLcmProduct();
    }

    public BsiXProductTreeMeta_aliased getProductTreeMeta() {
      return m_productTreeMeta;
    }

    public BsiXExtJoinJoin_aliased getBilltoExtJoinJoin() {
      return m_billtoJoin;
    }

    public BsiXExtJoinJoin_aliased getCustomerExtJoinJoin() {
      return m_customerJoin;
    }

    public BsiXExtContract_aliased getLcmContract() {
      return m_lcmContract;
    }

    public BsiXExtListing_aliased getLcmListing() {
      return m_lcmListing;
    }

    public BsiXUcDirectory_aliased getLcmDirectory() {
      return m_lcmDirectory;
    }

    public BsiXUcDirectoryLocation_aliased getLcmDirectoryLocation() {
      return m_lcmDirectoryLocation;
    }

    public BsiCompanyCompany_aliased getBsiCompanyCompany() {
      return m_bsiCompanyCompany;
    }

    /**
     * Builds the SQL call text with the three arguments appended verbatim, e.g. ("p.key",
     * "p.listingKey", "1") gives "get_product_content(p.key, p.listingKey, 1)".
     */
    public static String getProductContent(CharSequence productNr, CharSequence listingNr, CharSequence level) {
      return new StringBuilder("get_product_content(").append(productNr).append(", ").append(listingNr).append(", ").append(level).append(")").toString();
    }

    /**
     * Must be called before the contribution is created, as wrapper constructors do; the value is
     * bound when createQueryContribution runs.
     */
    public void setParamLcmJoinKey(IDomainRootKey paramLcmJoinKey) {
      this.m_paramLcmJoinKey = paramLcmJoinKey;
    }

    /**
     * Returns the select over the product table with a left outer join to each related table, so a
     * product appears even when its tree metadata, join rows, contract, listing or directory rows
     * are missing; those columns are then null.
     */
    public IContribution createQueryContribution() {

      // Missing tree metadata defaults to sort order 0, level 1 and leaf 1. isReferenceProduct is
      // 0 when the join key equals the customer or bill-to join number, or when the coalesced key
      // equals 0 (so a null key is 0 too), and 1 otherwise. The outline column joins the type text
      // in the session language with the contract number in parentheses unless that number is
      // empty. A separate contract alias feeds the contractPositionManus column.
      return QL.select(
          // internal
          QL.col(getLcmProduct().key, "lcmProductKey"),
          QL.col(QL.coalesce(getProductTreeMeta().sortOrder, "0"), "rowOrder"),
          QL.col(QL.coalesce(getProductTreeMeta().productLevel, "1"), "level"),
          QL.col(QL.coalesce(getProductTreeMeta().leaf, "1"), "isLeaf"),
          QL.col(
              QL.caseWhen()
                  .when(QL.eq(getBinds().setDomainKey(m_paramLcmJoinKey), getCustomerExtJoinJoin().joinNr), 0L )
                  .when(QL.eq(getBinds().setDomainKey(m_paramLcmJoinKey), getBilltoExtJoinJoin().joinNr), 0L )
                  .when(QL.eq(QL.coalesce(getBinds().setDomainKey(m_paramLcmJoinKey), "0"), 0L), 0L)
                  .otherwise(1L),
              "isReferenceProduct"),

          // columns
          QL.col(getBinds().printf("%s %s",
              bsiutl_.ucText(getLcmProduct().typeUid, getBinds().setUid(AbstractCoreServerSession.get().getLanguageUid())),
              QL.unlessEmptyString(getLcmContract().contractNo, getBinds().printf("(%s)", getLcmContract().contractNo))
          ), "outlineColumn"),

          QL.col(getBinds().printf("%s (%s)", bsiutl_.ucText(getLcmProduct().typeUid, getBinds().setUid(AbstractCoreServerSession.get().getLanguageUid())), "text"), "name"),
          QL.col(getLcmProduct().statusUid, "status"),
          QL.col(getLcmProduct().evtStart, "evtStart"),
          QL.col(getLcmProduct().evtEnd, "evtEnd"),
          // content via the database function get_product_content(...)
          QL.col(QL.trim(getBinds().printf("%s ", getProductContent(getLcmProduct().key, getLcmProduct().listingKey, QL.coalesce(getProductTreeMeta().productLevel, "1")))), "content"),
          QL.col(getLcmProduct().priceList, "priceList"),
          QL.col(getLcmProduct().priceExludingVat, "priceExcludingVat"),
          QL.col(getLcmProduct().priceIncludingVat, "priceIncludingVat"),
          QL.col(getLcmListing().connectionAddress, "listingAddress"),
          QL.col(getLcmProduct().billingSystem, "billingSystem"),
          QL.col(getLcmProduct().free, "free"),
          QL.col(getLcmProduct().regulaHeading, "regulaHeading"),
          QL.col(getLcmProduct().sectorUid, "sector"),
          QL.col(getLcmProduct().sectorLanguageUid, "sectorLanguage"),
          QL.col("parentUid", "productGroup"),
          QL.col(getLcmProduct().propertyUid, "property"),
          QL.col(getLcmProduct().typeUid, "type"),
          QL.col(getCustomerExtJoinJoin().joinKey, "customerJoin"),
          QL.col(getBilltoExtJoinJoin().joinKey, "billToJoin"),
          QL.col(getBilltoExtJoinJoin().joinNo, "billToJoinNo"),
          QL.col(getCustomerExtJoinJoin().joinNo, "customerJoinNo"),
          QL.col(getLcmProduct().directoryUid, "directory"),
          QL.col(getLcmProduct().directoryLocationUid, "directoryLocation"),
          QL.col(getLcmDirectory().directoryNo, "directoryNo"),
          QL.col(getLcmDirectoryLocation().language1Uid, "directoryLocationLanguage1"),
          QL.col(getLcmDirectoryLocation().language2Uid, "directoryLocationLanguage2"),
          QL.col(getLcmProduct().directorySectionUid, "directorySection"),
          QL.col(getLcmProduct().initialProductKey, "initialProductKey"),
          QL.col(getLcmProduct().parentProductKey, "parentProductKey"),
          QL.col(getLcmProduct().referenceProductKey, "referenceProductKey"),
          QL.col(getLcmContract().contractNo, "contractNo"),
          QL.col(getLcmProduct().contractPosition, "contractPosition"),
          QL.col(getLcmProduct().confirmedOnline, "confirmedOnline"),
          QL.col(getLcmProduct().duration, "duration"),
          QL.col(getLcmProduct().periodicityUid, "periodicity"),
          QL.col(getLcmProduct().numberDeliveries, "numberDeliveries"),
          QL.col(getLcmProduct().manuscriptNo, "manuscriptNo"),
          QL.col(getLcmProduct().linked, "linked"),
          QL.col(getLcmProduct().referenceProductNo, "referenceProductNo"),
          QL.col(getLcmProduct().initialProductNo, "initialProductNo"),

          QL.col(getLcmProduct().adStatusDsmp, "adStatusDsmp"),
          QL.col(getLcmProduct().evtEffective, "evtEffective"),
          QL.col(getLcmProduct().quantity, "quantity"),
          QL.col(getLcmProduct().listingKey, "listingKey"),
          QL.col(getCustomerExtJoinJoin().joinKey, "customerJoinKey"),
          QL.col(getLcmProduct().evtLastMod, "modifiedOn"),
          QL.col(getLcmProduct().lastModBy, "modifiedBy"),
          QL.col(getLcmProduct().yearOfIssue, "yearOfIssue"),
          QL.col(getLcmProduct().createdBy, "createdBy"),

          QL.col(getLcmProduct().contractKey, "contractKey"),
          QL.col(getLcmProduct().productMediumUid, "productMedium"),
          QL.col(getLcmProduct().productPlacementUid, "productPlacement"),
          QL.col(
              LcmProductBuilderParts.getContractPositionManusColumn(getBinds(), new BsiXExtContract_aliased(getBuilder().newAlias("c")), getLcmProduct()),
              "contractPositionManus")
      )
          .from(getLcmProduct().TABLE)
          .leftOuterJoin(getProductTreeMeta().TABLE, QL.eq(getProductTreeMeta().key, getLcmProduct().key))
          .leftOuterJoin(getBilltoExtJoinJoin().TABLE, QL.eq(getBilltoExtJoinJoin().extJoinKey, getLcmProduct().billtoJoinKey))
          .leftOuterJoin(getCustomerExtJoinJoin().TABLE, QL.eq(getCustomerExtJoinJoin().extJoinKey, getLcmProduct().customerJoinKey))
          .leftOuterJoin("BsiUc", QL.eq("key", getLcmProduct().typeUid))
          .leftOuterJoin(getLcmContract().TABLE, QL.eq(getLcmContract().key, getLcmProduct().contractKey))
          .leftOuterJoin(getLcmListing().TABLE, QL.eq(getLcmListing().key, getLcmProduct().listingKey))
          .leftOuterJoin(getLcmDirectoryLocation().TABLE, QL.eq(getLcmDirectoryLocation().key, getLcmProduct().directoryLocationUid))
          .leftOuterJoin(getLcmDirectory().TABLE, QL.eq(getLcmDirectory().key, getLcmProduct().directoryUid))
      .toContribution();
    }
  }// end class LcmProductTablePageBaseQuery

}
