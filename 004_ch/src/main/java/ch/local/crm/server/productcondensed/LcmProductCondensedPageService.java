/*
 * Builds and runs the table-page queries that list product condensed entries for a company, a
 * person or a listing. Each public method gets a new base query from the overridable
 * execCreateLcmProductCondensedBaseQuery hook. It wraps that query in a type-specific wrapper
 * whose adaptContribution adds one where condition, then calls execute with the caller's form data
 * and custom columns. The base query reads the product condensed table and left-joins the
 * interface config mapping to get an external entry number. Every fetched row then passes through
 * LcmProductCondensedTablePageDataResultTransformer. Wrappers reach the base query's binds and
 * table alias through getTablePageBaseQuery, so their bound values go into the base query's
 * LcmBinds.
 */
package ch.local.crm.server.productcondensed;

import ch.local.crm.server.persistence.LcmBinds;
import ch.local.crm.server.persistence.orm.BsiXExtInitialProduct_aliased;
import ch.local.crm.server.persistence.orm.BsiXExtProduct_aliased;
import ch.local.crm.server.persistence.orm.BsiXIntfConfigMapping_aliased;
import ch.local.crm.server.persistence.orm.BsiXProductCondensed_aliased;
import ch.local.crm.server.product.LcmProductCondensedBuilderParts;
import ch.local.crm.shared.interfaces.common.code.LcmInterfaceCodeType;
import ch.local.crm.shared.productcondensed.AbstractLcmProductCondensedTablePageData;
import ch.local.crm.shared.productcondensed.AbstractLcmProductCondensedTablePageParam;
import ch.local.crm.shared.productcondensed.CompanyLcmProductCondensedTablePageData;
import ch.local.crm.shared.productcondensed.CompanyLcmProductCondensedTablePageParam;
import ch.local.crm.shared.productcondensed.ILcmProductCondensedPageService;
import ch.local.crm.shared.productcondensed.LcmListingLcmProductCondensedTablePageParam;
import ch.local.crm.shared.productcondensed.PersonLcmProductCondensedTablePageData;
import ch.local.crm.shared.productcondensed.PersonLcmProductCondensedTablePageParam;

import com.drasavo.crm.server.core.common.qb.IQueryBuilder;
import com.drasavo.crm.server.core.persistence.query.AbstractTablePageQuery;
import com.drasavo.crm.server.core.persistence.query.AbstractTablePageQueryWrapper;
import com.drasavo.crm.shared.core.common.CustomColumnDescriptor;

import java.util.List;

import org.eclipse.scout.commons.StringUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.persistence.HQuery;
import org.eclipse.scout.rt.persistence.TableBeanDataResultTransformer;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;
import org.eclipse.scout.service.AbstractService;

public class LcmProductCondensedPageService extends AbstractService implements
    ILcmProductCondensedPageService {

  /**
   * Shared base query for all three page types: it owns the root entity part, the mapping alias
   * and the bind wrapper, and it defines the select list that the wrappers narrow down.
   */
  protected static class LcmProductCondensedTablePageBaseQuery extends
      AbstractTablePageQuery<AbstractLcmProductCondensedTablePageData> {

    private final AbstractLcmProductCondensedTablePageParam m_param;

    /**
     * Root entity part created from the builder; getLcmProductCondensed reads the table alias from
     * it, so every column reference in this query and in the wrappers uses the same alias.
     */
    private final LcmProductCondensedBuilderParts.ILcmProductCondensedEntityPart m_LcmProductCondensedEntity;

    /**
     * Alias "im" for the interface config mapping table, used only in the left outer join that
     * supplies the entryNo column.
     */
    private final BsiXIntfConfigMapping_aliased m_intfConfigMapping;

    private final LcmBinds m_lcmBinds;

    public LcmProductCondensedTablePageBaseQuery(AbstractLcmProductCondensedTablePageParam param) {
      m_param = param;
      // Uses super.getBinds() because getBinds() is overridden to return m_lcmBinds, which is
      // still null at this point in the constructor; calling the override here would wrap null.
      m_lcmBinds = new LcmBinds(super.getBinds());

      IQueryBuilder m_builder = getBuilder();

      m_LcmProductCondensedEntity = m_builder
          .newRootEntityPart(LcmProductCondensedBuilderParts.ILcmProductCondensedEntityPart.class);
      m_intfConfigMapping = new BsiXIntfConfigMapping_aliased(getBuilder().newAlias("im"));
    }

    public AbstractLcmProductCondensedTablePageParam getParam() {
      return m_param;
    }

    /**
     * Returns the LcmBinds wrapper, so callers such as the wrappers can use its typed setters
     * (setCompanyKey, setPersonKey, setLcmListingKey).
     */
    @Override
    public LcmBinds getBinds() {
      return m_lcmBinds;
    }

    public BsiXProductCondensed_aliased getLcmProductCondensed() {
      return this.getRootEntityPart().getLcmProductCondensed();
    }

    @Override
    public LcmProductCondensedBuilderParts.ILcmProductCondensedEntityPart getRootEntityPart() {
      return m_LcmProductCondensedEntity;
    }

    public IContribution createQueryContribution() {

      // summary and content both read the content column; the result transformer derives the summary from it
      LcmBinds b = getBinds();

      // The column aliases must match the names the result transformer looks up ("summary",
      // "content", "activeProductSector", "activeDirectoryLocation"), because it finds each value
      // by alias index and fails if one is missing. The join is a left outer join, so an entry
      // with no matching mapping row is still listed with a null entryNo. The mapping row must
      // match the entry key, and both its typeUid and its ssId must equal the ProductCondensedCode
      // UID.
      return QL.select(QL.col(getLcmProductCondensed().content,
          "summary"), QL.col(getLcmProductCondensed().key,
          "productCondensedNr"),
          QL.col(getLcmProductCondensed().content, "content"),
          QL.col(QL.unlessEmptyString(getLcmProductCondensed().actProductSector, b.printf(
              "%s", getLcmProductCondensed().actProductSector)),
              "activeProductSector"),
          QL.col(QL.unlessEmptyString(getLcmProductCondensed().actDirectoryLocation, b.printf(
              "%s", getLcmProductCondensed().actDirectoryLocation)),
              "activeDirectoryLocation"),
          QL.col(getLcmProductCondensed().joinKey, "joinNr"),
          QL.col(m_intfConfigMapping.extKey, "entryNo")).from(
          getLcmProductCondensed().TABLE)
          .leftOuterJoin(
              m_intfConfigMapping.TABLE,
              new QL.ICondition[] { QL.eq(getLcmProductCondensed().key,
                  m_intfConfigMapping.mappingKey),
                  QL.eq(m_intfConfigMapping.typeUid, getBuilder().getBinds().setUid(
                      LcmInterfaceCodeType.EMediaCode.ProductCondensedCode.UID)),
                  QL.eq(m_intfConfigMapping.ssId, getBuilder().getBinds().setUid(
                      LcmInterfaceCodeType.EMediaCode.ProductCondensedCode.UID)) }).toContribution();

    }

    /**
     * Plugs in the row post-processor that rewrites summary, content and the two active columns of
     * each tuple before it is copied into the table page data.
     */
    @Override
    protected TableBeanDataResultTransformer createResultTransformer(HQuery<?> query,
                                                                     AbstractLcmProductCondensedTablePageData tablePageData)
        throws ProcessingException {
      return new LcmProductCondensedTablePageDataResultTransformer(query, tablePageData);

    }
  }

  /**
   * Flow shared by all three getters: a fresh base query per call, so binds from one request never
   * carry into the next, wrapped by the page-specific query that adds its filter.
   */
  public AbstractTablePageData getCompanyLcmProductCondensedTableData(CompanyLcmProductCondensedTablePageParam param,
                                                                      AbstractFormData formData,
                                                                      List<CustomColumnDescriptor> customColumns) throws
      ProcessingException {
    final CompanyLcmProductCondensedTablePageQuery pageQuery =
        new CompanyLcmProductCondensedTablePageQuery(param, execCreateLcmProductCondensedBaseQuery(param));

    return pageQuery.execute(formData, customColumns);
  }

  public AbstractTablePageData getPersonLcmProductCondensedTableData(PersonLcmProductCondensedTablePageParam param,
                                                                     AbstractFormData formData,
                                                                     List<CustomColumnDescriptor> customColumns) throws
      ProcessingException {
    final PersonLcmProductCondensedTablePageQuery pageQuery =
        new PersonLcmProductCondensedTablePageQuery(param, execCreateLcmProductCondensedBaseQuery(param));

    return pageQuery.execute(formData, customColumns);
  }

  public AbstractTablePageData getLcmListingLcmProductCondensedTableData(LcmListingLcmProductCondensedTablePageParam param,
                                                                         AbstractFormData formData,
                                                                         List<CustomColumnDescriptor> customColumns) throws
      ProcessingException {
    final LcmListingLcmProductCondensedTablePageQuery pageQuery =
        new LcmListingLcmProductCondensedTablePageQuery(param, execCreateLcmProductCondensedBaseQuery(param));

    return pageQuery.execute(formData, customColumns);
  }

  /**
   * Wrapper for the company page; it only adds a filter on the join key.
   */
  protected static class CompanyLcmProductCondensedTablePageQuery extends
      AbstractTablePageQueryWrapper<CompanyLcmProductCondensedTablePageData, LcmProductCondensedTablePageBaseQuery> {

    private final CompanyLcmProductCondensedTablePageParam m_param;

    public CompanyLcmProductCondensedTablePageQuery(CompanyLcmProductCondensedTablePageParam param,
                                                    LcmProductCondensedTablePageBaseQuery baseQuery) {
      super(baseQuery);
      m_param = param;
    }

    @Override
    protected void adaptContribution(IContribution contrib) throws ProcessingException {
      // Binds the company key from the page param and requires the entry's joinKey to equal it, so
      // only entries linked to that company are returned.
      contrib.where(QL.eq(getTablePageBaseQuery().getBinds().setCompanyKey(m_param.getCompanyKey()),
          getTablePageBaseQuery().getLcmProductCondensed().joinKey));

    }

  }

  /**
   * Wrapper for the person page; same shape as the company wrapper but with the person key.
   */
  protected static class PersonLcmProductCondensedTablePageQuery extends
      AbstractTablePageQueryWrapper<PersonLcmProductCondensedTablePageData, LcmProductCondensedTablePageBaseQuery> {

    private final PersonLcmProductCondensedTablePageParam m_param;

    public PersonLcmProductCondensedTablePageQuery(PersonLcmProductCondensedTablePageParam param,
                                                   LcmProductCondensedTablePageBaseQuery baseQuery) {
      super(baseQuery);
      m_param = param;
    }

    @Override
    protected void adaptContribution(IContribution contrib) throws ProcessingException {
      // Binds the person key and compares it with the same joinKey column the company filter uses.
      contrib.where(QL.eq(getTablePageBaseQuery().getBinds().setPersonKey(m_param.getPersonKey()),
          getTablePageBaseQuery().getLcmProductCondensed().joinKey));

    }

  }

  //@formatter:off
  protected static class LcmListingLcmProductCondensedTablePageQuery
  extends AbstractTablePageQueryWrapper<PersonLcmProductCondensedTablePageData, LcmProductCondensedTablePageBaseQuery> {

  /**
   * Carries the listing key read in adaptContribution.
   */
  private final LcmListingLcmProductCondensedTablePageParam m_param;

  public LcmListingLcmProductCondensedTablePageQuery(
      LcmListingLcmProductCondensedTablePageParam param,
      LcmProductCondensedTablePageBaseQuery baseQuery) {
    super(baseQuery);
    m_param = param;
  }

  // restricts to the product condensed entries referenced by the initial products of the listing's products
  @Override
  protected void adaptContribution(IContribution contrib) throws ProcessingException {
    // Fresh aliases "ip" and "p" for the subquery, separate from the outer query's aliases.
    BsiXExtInitialProduct_aliased ip = new BsiXExtInitialProduct_aliased("ip");
    BsiXExtProduct_aliased p = new BsiXExtProduct_aliased("p");

    // Keeps an entry only if its key appears among the distinct productCondensedKey values of
    // initial products that are joined to a product whose listingKey equals the bound listing key;
    // if no product matches, the IN list is empty and the page has no rows.
    contrib.where(QL.in(getTablePageBaseQuery().getLcmProductCondensed().key,
        QL.selectDistinct(ip.productCondensedKey)
        .from(ip.TABLE)
        .join(p.TABLE,
            QL.eq(ip.initialProductKey,
                p.initialProductKey))
        .where(
            QL.eq(p.listingKey,getTablePageBaseQuery().getBinds().setLcmListingKey(m_param.getLcmListingKey()))
            )
        ));
  }
  }
//@formatter:on
  protected LcmProductCondensedTablePageBaseQuery execCreateLcmProductCondensedBaseQuery(AbstractLcmProductCondensedTablePageParam param) throws
      ProcessingException {
    // Hook that subclasses can override to supply a different base query; each public getter calls
    // it once per request.
    return new LcmProductCondensedTablePageBaseQuery(param);
  }

  /**
   * Wraps the given SQL fragment in TO_CLOB(...) using StringUtility.box.
   */
  public static String toClob(String value) {
    return StringUtility.box("TO_CLOB(", value, ")");
  }

}
