/*
 * Serves the listing table pages. Each of the five public getters puts a shared base query, which
 * selects the listing columns, inside a page-specific wrapper. The wrapper narrows the rows to one
 * company, one person, a company group or a single listing; the All page adds no narrowing. The
 * base query always comes from execCreateLcmListingBaseQuery, so a subclass can replace it for
 * every page at once. The wrapper's execute then runs the query with the caller's search form data
 * and custom columns and returns the page data.
 */
package ch.local.crm.server.listing;

import ch.local.crm.server.persistence.LcmBinds;
import ch.local.crm.server.persistence.orm.BsiXListing_aliased;
import ch.local.crm.shared.listing.AbstractLcmListingTablePageData;
import ch.local.crm.shared.listing.AbstractLcmListingTablePageParam;
import ch.local.crm.shared.listing.AllLcmListingTablePageData;
import ch.local.crm.shared.listing.AllLcmListingTablePageParam;
import ch.local.crm.shared.listing.CompanyLcmListingTablePageData;
import ch.local.crm.shared.listing.CompanyLcmListingTablePageParam;
import ch.local.crm.shared.listing.GroupStructureLcmListingTablePageData;
import ch.local.crm.shared.listing.GroupStructureLcmListingTablePageParam;
import ch.local.crm.shared.listing.ILcmListingPageService;
import ch.local.crm.shared.listing.LcmProductLcmListingTablePageData;
import ch.local.crm.shared.listing.LcmProductLcmListingTablePageParam;
import ch.local.crm.shared.listing.PersonLcmListingTablePageData;
import ch.local.crm.shared.listing.PersonLcmListingTablePageParam;

import com.drasavo.crm.server.core.common.qb.IQueryBuilder;
import com.drasavo.crm.server.core.company.relation.BsiCompanyCompany;
import com.drasavo.crm.server.core.persistence.query.AbstractTablePageQuery;
import com.drasavo.crm.server.core.persistence.query.AbstractTablePageQueryWrapper;
import com.drasavo.crm.shared.core.common.CustomColumnDescriptor;
import com.drasavo.crm.shared.core.company.CompanyKey;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;
import org.eclipse.scout.service.AbstractService;

public class LcmListingPageService extends AbstractService implements ILcmListingPageService {
  /**
   * Root query shared by every page. It holds the parameter, the binds that receive every bound
   * value, and the listing entity part that all columns are taken from.
   */
  protected static class LcmListingTablePageBaseQuery extends AbstractTablePageQuery<AbstractLcmListingTablePageData> {

    /**
     * Kept as the abstract type so that one base query class serves all five page parameter types.
     */
    private final AbstractLcmListingTablePageParam m_param;
    private final LcmBinds m_lcmBinds;
    private final LcmListingBuilderParts.ILcmListingEntityPart m_lcmListingEntity;

    public LcmListingTablePageBaseQuery(AbstractLcmListingTablePageParam param) {
      m_param = param;
      // super.getBinds() is called on purpose: the override below returns m_lcmBinds, which is
      // still null while this line runs.
      m_lcmBinds = new LcmBinds(super.getBinds());
      // The root entity part is created once here, so every column reference in this query and in
      // the wrappers goes through the same entity part.
      IQueryBuilder m_builder = getBuilder();
      m_lcmListingEntity = m_builder.newRootEntityPart(LcmListingBuilderParts.ILcmListingEntityPart.class);
    }

    public AbstractLcmListingTablePageParam getParam() {
      return m_param;
    }

    /**
     * The narrowed LcmBinds return type lets the wrappers call setCompanyKey, setPersonKey,
     * setList and setLcmListingKey without a cast.
     */
    @Override
    public LcmBinds getBinds() {
      return m_lcmBinds;
    }

    @Override
    public LcmListingBuilderParts.ILcmListingEntityPart getRootEntityPart() {
      return m_lcmListingEntity;
    }

    /**
     * Every column and filter reference in this file, in the base query and in the wrappers, goes
     * through this alias.
     */
    public BsiXListing_aliased getLcmListing() {
      return getRootEntityPart().getLcmListing();
    }

    /**
     * Each column gets an alias that names its value in the result, such as key as lcmListingKey
     * or connectionActive as isActivated. Rows without a listing address are always left out,
     * whichever page asks.
     */
    @Override
    public IContribution createQueryContribution() {
      return QL.select(
          QL.col(getLcmListing().key, "lcmListingKey"),
          QL.col(getLcmListing().listingAddress, "listingAddress"),
          QL.col(getLcmListing().connectionTypeUid, "connectionType"),
          QL.col(getLcmListing().languageUid, "languageType"),
          QL.col(getLcmListing().active, "isActive"),
          QL.col(getLcmListing().evtActiveChanged, "activeSince"),
          QL.col(getLcmListing().adBanTypeUid, "advertisingBanType"),
          QL.col(getLcmListing().listTypeUid, "listType"),
          QL.col(getLcmListing().evtChanged, "evtLastMod"),
          QL.col(getLcmListing().changedByNr, "lastModBy"),
          QL.col(getLcmListing().evtExpectedActivation, "evtActivationExpected"),
          QL.col(getLcmListing().connectionActive, "isActivated"),
          QL.col(getLcmListing().evtConnectionChanged, "evtActivation"),
          QL.col(getLcmListing().telcoUid, "telecomCompany"),
          QL.col(getLcmListing().serviceTypeUid, "serviceType")
          ).from(getLcmListing().TABLE).where(QL.isNotNull(getLcmListing().listingAddress)).toContribution();
    }

  }

  /**
   * Builds the base query from the same parameter and hands both to the wrapper; the other four
   * getters follow the same pattern.
   */
  @Override
  public AbstractTablePageData getAllLcmListingTableData(AllLcmListingTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
    AllLcmListingTablePageQuery pageQuery = new AllLcmListingTablePageQuery(param, execCreateLcmListingBaseQuery(param));
    return pageQuery.execute(formData, customColumns);
  }

  /**
   * Does not override adaptContribution, so it adds no filter beyond the base query's non-null
   * address condition.
   */
  protected static class AllLcmListingTablePageQuery extends AbstractTablePageQueryWrapper<AllLcmListingTablePageData, LcmListingTablePageBaseQuery> {
    private final AllLcmListingTablePageParam m_param;

    public AllLcmListingTablePageQuery(AllLcmListingTablePageParam param, LcmListingTablePageBaseQuery baseQuery) {
      super(baseQuery);
      m_param = param;
    }

    public AllLcmListingTablePageParam getParam() {
      return m_param;
    }
  }

  @Override
  public AbstractTablePageData getCompanyLcmListingTableData(CompanyLcmListingTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
    CompanyLcmListingTablePageQuery pageQuery = new CompanyLcmListingTablePageQuery(param, execCreateLcmListingBaseQuery(param));
    return pageQuery.execute(formData, customColumns);
  }

  protected static class CompanyLcmListingTablePageQuery extends AbstractTablePageQueryWrapper<CompanyLcmListingTablePageData, LcmListingTablePageBaseQuery> {
    private final CompanyLcmListingTablePageParam m_param;

    public CompanyLcmListingTablePageQuery(CompanyLcmListingTablePageParam param, LcmListingTablePageBaseQuery baseQuery) {
      super(baseQuery);
      m_param = param;
    }

    public CompanyLcmListingTablePageParam getParam() {
      return m_param;
    }

    /**
     * Puts the bound company key first and the listing's joinKey column second, so only rows whose
     * joinKey matches that company remain.
     */
    @Override
    protected void adaptContribution(IContribution contrib) throws ProcessingException {
      contrib.where(QL.in(getTablePageBaseQuery().getBinds().setCompanyKey(m_param.getCompanyKey()), getTablePageBaseQuery().getLcmListing().joinKey));
    }
  }

  @Override
  public AbstractTablePageData getPersonLcmListingTableData(PersonLcmListingTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
    PersonLcmListingTablePageQuery pageQuery = new PersonLcmListingTablePageQuery(param, execCreateLcmListingBaseQuery(param));
    return pageQuery.execute(formData, customColumns);
  }

  protected static class PersonLcmListingTablePageQuery extends AbstractTablePageQueryWrapper<PersonLcmListingTablePageData, LcmListingTablePageBaseQuery> {
    private final PersonLcmListingTablePageParam m_param;

    public PersonLcmListingTablePageQuery(PersonLcmListingTablePageParam param, LcmListingTablePageBaseQuery baseQuery) {
      super(baseQuery);
      m_param = param;
    }

    public PersonLcmListingTablePageParam getParam() {
      return m_param;
    }

    /**
     * Same shape as the company filter, but binds the person key against the same joinKey column.
     */
    @Override
    protected void adaptContribution(IContribution contrib) throws ProcessingException {
      contrib.where(QL.in(getTablePageBaseQuery().getBinds().setPersonKey(m_param.getPersonKey()), getTablePageBaseQuery().getLcmListing().joinKey));
    }
  }

  @Override
  public AbstractTablePageData getGroupStructureLcmListingTableData(GroupStructureLcmListingTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
    GroupStructureLcmListingTablePageQuery pageQuery = new GroupStructureLcmListingTablePageQuery(param, execCreateLcmListingBaseQuery(param));
    return pageQuery.execute(formData, customColumns);
  }

  protected static class GroupStructureLcmListingTablePageQuery extends AbstractTablePageQueryWrapper<GroupStructureLcmListingTablePageData, LcmListingTablePageBaseQuery> {
    private final GroupStructureLcmListingTablePageParam m_param;

    public GroupStructureLcmListingTablePageQuery(GroupStructureLcmListingTablePageParam param, LcmListingTablePageBaseQuery baseQuery) {
      super(baseQuery);
      m_param = param;
    }

    public GroupStructureLcmListingTablePageParam getParam() {
      return m_param;
    }

    @Override
    protected void adaptContribution(IContribution contrib) throws ProcessingException {
      // The group company itself is added first, so its own listings appear alongside those of its
      // related companies.
      List<CompanyKey> companyKeys = new ArrayList<CompanyKey>();
      companyKeys.add(getParam().getGroupCompanyKey());

      // Each relation that BsiCompanyCompany.find returns for the group key, passed as its second
      // argument, adds its company key. Example: group G related to C1 and C2 gives G, C1, C2. A
      // repeated key does no harm inside IN.
      List<BsiCompanyCompany> companyCompanyList = BsiCompanyCompany.find(null, getParam().getGroupCompanyKey(), null);
      for (BsiCompanyCompany bsiCompanyCompany : companyCompanyList) {
        companyKeys.add(bsiCompanyCompany.getCompanyKey());
      }
      // Unlike the company and person filters, this one uses joinKey_key0 and binds the whole key
      // list as one IN list.
      contrib.where(QL.in(getTablePageBaseQuery().getLcmListing().joinKey_key0, getTablePageBaseQuery().getBinds().setList(companyKeys, CompanyKey.class)));
    }
  }

  @Override
  public AbstractTablePageData getLcmProductLcmListingTableData(LcmProductLcmListingTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns)
      throws ProcessingException {
    LcmProductLcmListingTablePageQuery pageQuery = new LcmProductLcmListingTablePageQuery(param, execCreateLcmListingBaseQuery(param));
    return pageQuery.execute(formData, customColumns);
  }

  protected static class LcmProductLcmListingTablePageQuery extends AbstractTablePageQueryWrapper<LcmProductLcmListingTablePageData, LcmListingTablePageBaseQuery> {
    private final LcmProductLcmListingTablePageParam m_param;

    public LcmProductLcmListingTablePageQuery(LcmProductLcmListingTablePageParam param, LcmListingTablePageBaseQuery baseQuery) {
      super(baseQuery);
      m_param = param;
    }

    public LcmProductLcmListingTablePageParam getParam() {
      return m_param;
    }

    /**
     * Keeps only the row whose listing key equals the key bound from the parameter.
     */
    @Override
    protected void adaptContribution(IContribution contrib) {
      contrib.where(QL.eq(getTablePageBaseQuery().getLcmListing().key, getTablePageBaseQuery().getBinds().setLcmListingKey(m_param.getLcmListingKey())));
    }
  }

  /**
   * Factory used by all five getters. Overriding it in a subclass changes the base query for every
   * page, while each wrapper keeps its own filter.
   */
  protected LcmListingTablePageBaseQuery execCreateLcmListingBaseQuery(AbstractLcmListingTablePageParam param) throws ProcessingException {
    return new LcmListingTablePageBaseQuery(param);
  }
}
