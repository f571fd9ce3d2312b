/*
 * Serves the server-side data for the company table pages, replacing the core page service's
 * queries with ones that add local columns, joins and filters. Each public get...TableData method
 * first builds a base query through execCreateCompanyBaseQuery or execCreateLcmCompanyBaseQuery.
 * It then wraps that base query in the page query class for its page and returns the result of
 * execute with the caller's form data and custom columns. Each page query extends the contribution
 * in adaptContribution, most of them through the shared static adaptLcmBasicContribution, and
 * several also run LcmCompanyDefaultQueryContributor on the base query. The base query classes
 * create all their table aliases in the constructor, so createQueryContribution can use them when
 * the contribution is built. The region and tour pages check a read permission first and veto the
 * request when it is missing.
 */
package ch.local.crm.server.company;

import static org.eclipse.scout.ql.QL.*;

import ch.local.crm.server.address.LcmAddressBuilderParts;
import ch.local.crm.server.common.ql.LcmQL;
import ch.local.crm.server.persistence.LcmBinds;
import ch.local.crm.server.persistence.orm.BsiXCity_aliased;
import ch.local.crm.server.persistence.orm.BsiXCompanyVariety_aliased;
import ch.local.crm.server.persistence.orm.BsiXCompany_aliased;
import ch.local.crm.server.persistence.orm.BsiXCustomerQuadrant_aliased;
import ch.local.crm.server.persistence.orm.BsiXExtJoinJoin_aliased;
import ch.local.crm.server.persistence.orm.BsiXExtKuBaData_aliased;
import ch.local.crm.server.precomputedcustomerdata.BsiXPrecomputedCustomerData_aliased;
import ch.local.crm.server.tour.BsiXTourMapping_aliased;
import ch.local.crm.server.tour.BsiXTour_aliased;
import ch.local.crm.shared.advisor.LcmAdvisorCodeType;
import ch.local.crm.shared.company.AbstractLcmCompanyTablePageParam;
import ch.local.crm.shared.company.AllLcmCompanyTablePageData;
import ch.local.crm.shared.company.DuplicateLcmCompanyTablePageData;
import ch.local.crm.shared.company.DuplicateLcmCompanyTablePageParam;
import ch.local.crm.shared.company.GroupStructureLcmCompanyTablePageData;
import ch.local.crm.shared.company.ILcmCompanyPageService;
import ch.local.crm.shared.company.LcmCompanySearchFormData;
import ch.local.crm.shared.company.LcmRegionAllLcmCompanyTablePageData;
import ch.local.crm.shared.company.LcmRegionAllLcmCompanyTablePageParam;
import ch.local.crm.shared.company.LcmRegionWithAdLcmCompanyTablePageData;
import ch.local.crm.shared.company.LcmRegionWithAdLcmCompanyTablePageParam;
import ch.local.crm.shared.company.LcmTourCompanyTablePageData;
import ch.local.crm.shared.company.LcmTourCompanyTablePageParam;
import ch.local.crm.shared.company.OwnLcmCompanyTablePageData;
import ch.local.crm.shared.company.PersonRelationLcmCompanyTablePageData;
import ch.local.crm.shared.company.PersonRelationRoleLcmCompanyTablePageData;
import ch.local.crm.shared.company.PersonRoleLcmCompanyTablePageData;
import ch.local.crm.shared.company.ProductLcmCompanyTablePageData;
import ch.local.crm.shared.company.TeamLcmCompanyTablePageData;
import ch.local.crm.shared.configuration.code.LcmNogaCodeCode;
import ch.local.crm.shared.directory.distributionarea.ReadLcmCustomerBaseDetailPermission;
import ch.local.crm.shared.tour.ReadLcmTourPermission;

import com.drasavo.crm.db.bsiutl_;
import com.drasavo.crm.server.core.AbstractCoreServerSession;
import com.drasavo.crm.server.core.address.BsiAddress_aliased;
import com.drasavo.crm.server.core.advisor.BsiCompanyAdvisor_aliased;
import com.drasavo.crm.server.core.common.qb.IQueryBuilder;
import com.drasavo.crm.server.core.company.BsiCompanySegmentation_aliased;
import com.drasavo.crm.server.core.company.CompanyPageService;
import com.drasavo.crm.server.core.company.relation.BsiCompanyCompany_aliased;
import com.drasavo.crm.server.core.configuration.code.BsiUc_aliased;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.query.AbstractTablePageQueryWrapper;
import com.drasavo.crm.server.core.user.BsiUserNotify_aliased;
import com.drasavo.crm.shared.core.address.AddressChannelCodeType;
import com.drasavo.crm.shared.core.common.CoreUtility;
import com.drasavo.crm.shared.core.common.CustomColumnDescriptor;
import com.drasavo.crm.shared.core.common.security.CoreAccess;
import com.drasavo.crm.shared.core.company.AbstractCompanyTablePageParam;
import com.drasavo.crm.shared.core.company.AllCompanyTablePageData;
import com.drasavo.crm.shared.core.company.AllCompanyTablePageParam;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.company.GroupStructureCompanyTablePageData;
import com.drasavo.crm.shared.core.company.GroupStructureCompanyTablePageParam;
import com.drasavo.crm.shared.core.company.OwnCompanyTablePageData;
import com.drasavo.crm.shared.core.company.OwnCompanyTablePageParam;
import com.drasavo.crm.shared.core.company.PersonRelationCompanyTablePageData;
import com.drasavo.crm.shared.core.company.PersonRelationCompanyTablePageParam;
import com.drasavo.crm.shared.core.company.PersonRelationRoleCompanyTablePageData;
import com.drasavo.crm.shared.core.company.PersonRelationRoleCompanyTablePageParam;
import com.drasavo.crm.shared.core.company.PersonRoleCompanyTablePageData;
import com.drasavo.crm.shared.core.company.PersonRoleCompanyTablePageParam;
import com.drasavo.crm.shared.core.company.ProductCompanyTablePageData;
import com.drasavo.crm.shared.core.company.ProductCompanyTablePageParam;
import com.drasavo.crm.shared.core.company.TeamCompanyTablePageData;
import com.drasavo.crm.shared.core.company.TeamCompanyTablePageParam;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.eclipse.scout.commons.BooleanUtility;
import org.eclipse.scout.commons.DateUtility;
import org.eclipse.scout.commons.annotations.Priority;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;
import org.eclipse.scout.rt.shared.services.common.code.ICode;

/**
 * The priority ranks this implementation among registrations of the company page service. The
 * class keeps the core page machinery and overrides only how the queries are built.
 */
@Priority(2000)
public class LcmCompanyPageService extends CompanyPageService implements ILcmCompanyPageService {

  /**
   * Select aliases used by adaptLcmBasicContribution. ADVISORY_STATUS_UID and VARIETY_UID are also
   * used by the Lcm base query, so both paths name these columns alike.
   */
  private static final String ADVISORY_STATUS_UID = "advisoryStatusUid";
  private static final String PARTNERNAME = "partnername";
  private static final String VARIETY_UID = "varietyUid";
  private static final String LOCKED = "locked";

  /**
   * Query for the page listing all companies: it keeps the core contribution, then adds the basic
   * Lcm columns and the default sub query contributor.
   */
  protected static class AllLcmCompanyTablePageQuery extends CompanyPageService.AllCompanyTablePageQuery {
    /**
     * Company extension table bound to the base query's own company alias, so its columns read
     * from the same row as the base query's company instead of from a second join.
     */
    private final BsiXCompany_aliased m_company;
    private final BsiCompanyCompany_aliased m_companyCompany;

    public AllLcmCompanyTablePageQuery(AllCompanyTablePageParam param, CompanyTablePageBaseQuery baseQuery) {
      super(param, baseQuery);
      m_company = new BsiXCompany_aliased(baseQuery.getCompany().ALIAS);
      // A fresh alias with prefix cc from the shared builder, which is passed on to
      // adaptLcmBasicContribution.
      m_companyCompany = new BsiCompanyCompany_aliased(getBuilder().newAlias("cc"));
    }

    @Override
    protected AllCompanyTablePageData createTablePageData() throws ProcessingException {
      // Returns the Lcm subclass of the page data so the rows can hold the extra columns added in
      // adaptContribution.
      return new AllLcmCompanyTablePageData();
    }

    @Override
    protected CompanyTablePageBaseQuery getTablePageBaseQuery() {
      // Narrows the type to this file's base query. The cast holds because getAllCompanyTableData
      // always passes one made by execCreateCompanyBaseQuery; any other base query type would
      // raise ClassCastException here.
      return (CompanyTablePageBaseQuery) super.getTablePageBaseQuery();
    }

    @Override
    protected void adaptContribution(IContribution contrib) throws ProcessingException {
      // The core contribution is applied first, and the Lcm columns and join are appended to it.
      super.adaptContribution(contrib);

      adaptLcmBasicContribution(contrib, m_company, m_companyCompany, getBuilder(), getBinds());

      // Default sub query contributor
      new LcmCompanyDefaultQueryContributor(getTablePageBaseQuery()).adapt(contrib);
    }
  }

  /**
   * Query for the group structure page. It applies the same extension as the all-companies query,
   * but without the default sub query contributor.
   */
  protected static class GroupStructureLcmCompanyTablePageQuery extends CompanyPageService.GroupStructureCompanyTablePageQuery {
    private final BsiXCompany_aliased m_company;
    private final BsiCompanyCompany_aliased m_companyCompany;

    public GroupStructureLcmCompanyTablePageQuery(GroupStructureCompanyTablePageParam param, CompanyTablePageBaseQuery baseQuery) {
      super(param, baseQuery);
      m_company = new BsiXCompany_aliased(baseQuery.getCompany().ALIAS);
      m_companyCompany = new BsiCompanyCompany_aliased(getBuilder().newAlias("cc"));
    }

    @Override
    protected GroupStructureCompanyTablePageData createTablePageData() throws ProcessingException {
      // Lcm page data, so the group structure rows can carry the added columns.
      return new GroupStructureLcmCompanyTablePageData();
    }

    @Override
    protected void adaptContribution(IContribution contrib) throws ProcessingException {
      super.adaptContribution(contrib);

      adaptLcmBasicContribution(contrib, m_company, m_companyCompany, getBuilder(), getBinds());
    }
  }

  /**
   * Base query for the region and tour pages. It extends this file's base query with aliases for
   * the variety, customer quadrant, segmentation, code, email address and advisor tables, and
   * createQueryContribution selects from and joins them.
   */
  protected static class LcmCompanyTablePageBaseQuery extends LcmCompanyPageService.CompanyTablePageBaseQuery {
    private final BsiXCompany_aliased m_company;
    private final BsiXCompanyVariety_aliased m_variety;
    private final BsiXCustomerQuadrant_aliased m_customerQuadrant;
    private final BsiCompanySegmentation_aliased m_companySegmentation;
    private final BsiUc_aliased m_uc;
    private final BsiAddress_aliased m_defaultEmailAddress;
    private final BsiCompanyAdvisor_aliased m_companyAdvisor;

    /**
     * includeAddresses becomes the parent's joinDefaultAddressView flag.
     * execCreateLcmCompanyBaseQuery passes false, so these pages never join the default address
     * view.
     */
    public LcmCompanyTablePageBaseQuery(AbstractLcmCompanyTablePageParam param, boolean includeAddresses) {
      super(param, includeAddresses);
      // Shares the company alias of the base query, as the page queries above do.
      m_company = new BsiXCompany_aliased(getCompany().ALIAS);
      m_variety = new BsiXCompanyVariety_aliased(getBuilder().newAlias("cv"));
      m_customerQuadrant = new BsiXCustomerQuadrant_aliased(getBuilder().newAlias("cq"));
      m_companySegmentation = new BsiCompanySegmentation_aliased(getBuilder().newAlias("cs"));
      // Alias for the default email address, kept separate from the postal and phone address
      // aliases that the parent creates.
      m_defaultEmailAddress = new BsiAddress_aliased(getBuilder().newAlias("a"));
      m_uc = new BsiUc_aliased(getBuilder().newAlias("uc"));
      m_companyAdvisor = new BsiCompanyAdvisor_aliased(getBuilder().newAlias("ca"));

    }

    @Override
    public AbstractLcmCompanyTablePageParam getParam() {
      // The cast holds because the only constructor takes an AbstractLcmCompanyTablePageParam.
      return (AbstractLcmCompanyTablePageParam) super.getParam();
    }

    public BsiXCompany_aliased getXCompany() {
      return m_company;
    }

    public BsiXCompanyVariety_aliased getVariety() {
      return m_variety;
    }

    public BsiXCustomerQuadrant_aliased getCustomerQuadrant() {
      return m_customerQuadrant;
    }

    public BsiCompanySegmentation_aliased getCompanySegmentation() {
      return m_companySegmentation;
    }

    public BsiUc_aliased getUc() {
      return m_uc;
    }

    public BsiCompanyAdvisor_aliased getCompanyAdvisor() {
      return m_companyAdvisor;
    }

    public BsiAddress_aliased getDefaultEmailAddress() {
      return m_defaultEmailAddress;
    }

    @Override
    public IContribution createQueryContribution() {
      // Row-level constraints are turned off for the email and advisor aliases before the parent
      // builds its contribution, and the parent does the same for the postal and phone aliases.
      enableRowLevelConstraintForTableAlias(getDefaultEmailAddress().ALIAS, false);
      enableRowLevelConstraintForTableAlias(getCompanyAdvisor().ALIAS, false);

      IContribution contrib = super.createQueryContribution();

      // Advisory status uses the same column name as adaptLcmBasicContribution.
      contrib.select(col(getXCompany().advisoryStatusUid, ADVISORY_STATUS_UID));
      contrib.select(col(getCustomerQuadrant().customerQuadrantUid, "customerQuadrant"));
      // fSAdvisor is the user key of the field sales advisor from the left outer join below, and
      // it is null when a company has none.
      contrib.select(col(getCompanyAdvisor().advisorUserKey, "fSAdvisor"));
      // The lock flag is named isLocked here, not locked as in adaptLcmBasicContribution. The
      // correlated sub query that follows concatenates, per company, the session-language texts of
      // its active segmentation codes, separated by a comma and a space, and passes each code's
      // sortcode as the second listagg argument.
      contrib.select(col(getXCompany().locked, "isLocked"));

      // Segmentation
      contrib.select(col(select(LcmQL.listagg(bsiutl_.ucText(getCompanySegmentation().segmentationUid, getBinds().setUid(AbstractCoreServerSession.get().getLanguageUid())), getUc().sortcode, ", "))
          .from(getCompanySegmentation().TABLE)
          .join(getUc().TABLE,
              eq(getUc().key, getCompanySegmentation().segmentationUid))
          .where(
              eq(getCompanySegmentation().companyKey, getCompany().key),
              eq(getUc().active, TRUE)),
          "segmentation"));

      // Address
      contrib.select(col(getDefaultPostalAddress().postalDisplayStreet, "street"));
      // Street comes from the postal address alias joined by the parent, and email from the email
      // alias joined at the end of this method.
      contrib.select(col(getDefaultEmailAddress().channelValue, "email"));

      // Join variety
      contrib.select(col(getVariety().varietyUid, VARIETY_UID));
      // An inner join, so companies with no variety row are left out of the region and tour pages.
      contrib.join(getVariety().TABLE, eq(getVariety().companyKey, getCompany().key));

      // Joins
      contrib.leftOuterJoin(getCustomerQuadrant().TABLE, eq(getCustomerQuadrant().legalEntityKey, getCompany().key),
          eq(getCustomerQuadrant().customerTypeId, getBinds().setInteger(318594)));

      // Like the customer quadrant join above, this is a left outer join, so companies without a
      // matching row still appear with null columns. The advisor uid in the join condition limits
      // matches to the field sales advisor role.
      contrib.leftOuterJoin(getCompanyAdvisor().TABLE, eq(getCompanyAdvisor().companyKey, getCompany().key),
          eq(getCompanyAdvisor().advisorUid, getBinds().setUid(LcmAdvisorCodeType.FieldsalesCode.UID)));

      // Join Address
      LcmAddressBuilderParts.joinDefaultAddress(contrib, getBuilder(), getDefaultEmailAddress(), getCompany().key, CompanyKey.DESCRIPTOR.getKeyId(),
          AddressChannelCodeType.EmailCode.UID);

      return contrib;
    }

  }

  /**
   * Query for the page of companies related to the user in the param. It adds a font column, the
   * own-relation filter, the basic Lcm columns and the default sub query contributor.
   */
  protected static class OwnLcmCompanyTablePageQuery extends CompanyPageService.OwnCompanyTablePageQuery {
    private final BsiXCompany_aliased m_company;
    private final BsiCompanyCompany_aliased m_companyCompany;
    /**
     * Whether the own-relation filter also takes in structure sales children.
     * getOwnCompanyTableData sets it from the search form.
     */
    private final boolean m_includeStructureSalesChildren;

    public OwnLcmCompanyTablePageQuery(OwnCompanyTablePageParam param, CompanyTablePageBaseQuery baseQuery, boolean includeStructureSalesChildren) {
      super(param, baseQuery);
      m_company = new BsiXCompany_aliased(baseQuery.getCompany().ALIAS);
      m_companyCompany = new BsiCompanyCompany_aliased(getBuilder().newAlias("cc"));
      m_includeStructureSalesChildren = includeStructureSalesChildren;
    }

    @Override
    protected OwnCompanyTablePageData createTablePageData() throws ProcessingException {
      return new OwnLcmCompanyTablePageData();
    }

    @Override
    protected CompanyTablePageBaseQuery getTablePageBaseQuery() {
      return (CompanyTablePageBaseQuery) super.getTablePageBaseQuery();
    }

    protected void adaptContribution(IContribution contrib) throws ProcessingException {
      // The font column holds the constant bold when a notification row exists for this company,
      // the item type id bound below and the param's user, and it is null otherwise.
      BsiUserNotify_aliased userNotify = new BsiUserNotify_aliased(getBuilder().newAlias("n"));
      contrib.select(col(
          select(getBinds().setString("bold"))
              .from(userNotify.TABLE)
              .where(eq(userNotify.itemKey_key0, getTablePageBaseQuery().getCompany().key),
                  eq(userNotify.itemKey_typeId, getBinds().setInteger(318594)),
                  eq(userNotify.userKey, getBinds().setUserKey(getParam().getUserKey()))),
          "font"));
      // Row-level constraints are turned off for the notification alias, as for the address
      // aliases in the base query. The own-relation filter added next uses the shared company key,
      // the param's user and the constructor flag.
      getTablePageBaseQuery().enableRowLevelConstraintForTableAlias(userNotify.ALIAS, false);

      // Filter
      contrib.where(LcmCompanyBuilderParts.getWhereForOwnRelationCompany(m_company.key, getBuilder(), getParam().getUserKey(), m_includeStructureSalesChildren));
      adaptLcmBasicContribution(contrib, m_company, m_companyCompany, getBuilder(), getBinds());

      // Default sub query contributor
      new LcmCompanyDefaultQueryContributor(getTablePageBaseQuery()).adapt(contrib);
    }
  }

  /**
   * Query for the person relation page: the core contribution plus the basic Lcm columns.
   */
  protected static class PersonRelationLcmCompanyTablePageQuery extends CompanyPageService.PersonRelationCompanyTablePageQuery {
    private final BsiXCompany_aliased m_company;
    private final BsiCompanyCompany_aliased m_companyCompany;

    public PersonRelationLcmCompanyTablePageQuery(PersonRelationCompanyTablePageParam param, CompanyTablePageBaseQuery baseQuery) {
      super(param, baseQuery);
      m_company = new BsiXCompany_aliased(baseQuery.getCompany().ALIAS);
      m_companyCompany = new BsiCompanyCompany_aliased(getBuilder().newAlias("cc"));
    }

    @Override
    protected PersonRelationCompanyTablePageData createTablePageData() throws ProcessingException {
      return new PersonRelationLcmCompanyTablePageData();
    }

    @Override
    protected void adaptContribution(IContribution contrib) throws ProcessingException {
      super.adaptContribution(contrib);

      adaptLcmBasicContribution(contrib, m_company, m_companyCompany, getBuilder(), getBinds());
    }
  }

  /**
   * Query for the person relation role page: the core contribution plus the basic Lcm columns.
   */
  protected static class PersonRelationRoleLcmCompanyTablePageQuery extends CompanyPageService.PersonRelationRoleCompanyTablePageQuery {
    private final BsiXCompany_aliased m_company;
    private final BsiCompanyCompany_aliased m_companyCompany;

    public PersonRelationRoleLcmCompanyTablePageQuery(PersonRelationRoleCompanyTablePageParam param, CompanyTablePageBaseQuery baseQuery) {
      super(param, baseQuery);
      m_company = new BsiXCompany_aliased(baseQuery.getCompany().ALIAS);
      m_companyCompany = new BsiCompanyCompany_aliased(getBuilder().newAlias("cc"));
    }

    @Override
    protected PersonRelationRoleCompanyTablePageData createTablePageData() throws ProcessingException {
      return new PersonRelationRoleLcmCompanyTablePageData();
    }

    @Override
    protected void adaptContribution(IContribution contrib) throws ProcessingException {
      super.adaptContribution(contrib);

      adaptLcmBasicContribution(contrib, m_company, m_companyCompany, getBuilder(), getBinds());
    }
  }

  /**
   * Query for the person role page: the core contribution, the basic Lcm columns and the default
   * sub query contributor, which needs this file's base query type.
   */
  protected static class PersonRoleLcmCompanyTablePageQuery extends CompanyPageService.PersonRoleCompanyTablePageQuery {
    private final BsiXCompany_aliased m_company;
    private final BsiCompanyCompany_aliased m_companyCompany;

    public PersonRoleLcmCompanyTablePageQuery(PersonRoleCompanyTablePageParam param, CompanyTablePageBaseQuery baseQuery) {
      super(param, baseQuery);
      m_company = new BsiXCompany_aliased(baseQuery.getCompany().ALIAS);
      m_companyCompany = new BsiCompanyCompany_aliased(getBuilder().newAlias("cc"));
    }

    @Override
    protected PersonRoleCompanyTablePageData createTablePageData() throws ProcessingException {
      return new PersonRoleLcmCompanyTablePageData();
    }

    @Override
    protected CompanyTablePageBaseQuery getTablePageBaseQuery() {
      // The cast holds because getPersonRoleCompanyTableData passes a base query from
      // execCreateCompanyBaseQuery.
      return (CompanyTablePageBaseQuery) super.getTablePageBaseQuery();
    }

    @Override
    protected void adaptContribution(IContribution contrib) throws ProcessingException {
      super.adaptContribution(contrib);

      adaptLcmBasicContribution(contrib, m_company, m_companyCompany, getBuilder(), getBinds());

      // Default sub query contributor
      new LcmCompanyDefaultQueryContributor(getTablePageBaseQuery()).adapt(contrib);
    }
  }

  /**
   * Query for the product page: the core contribution plus the basic Lcm columns.
   */
  protected static class ProductLcmCompanyTablePageQuery extends CompanyPageService.ProductCompanyTablePageQuery {
    private final BsiXCompany_aliased m_company;
    private final BsiCompanyCompany_aliased m_companyCompany;

    public ProductLcmCompanyTablePageQuery(ProductCompanyTablePageParam param, CompanyTablePageBaseQuery baseQuery) {
      super(param, baseQuery);
      m_company = new BsiXCompany_aliased(baseQuery.getCompany().ALIAS);
      m_companyCompany = new BsiCompanyCompany_aliased(getBuilder().newAlias("cc"));
    }

    @Override
    protected ProductCompanyTablePageData createTablePageData() throws ProcessingException {
      return new ProductLcmCompanyTablePageData();
    }

    @Override
    protected void adaptContribution(IContribution contrib) throws ProcessingException {
      super.adaptContribution(contrib);

      adaptLcmBasicContribution(contrib, m_company, m_companyCompany, getBuilder(), getBinds());

    }
  }

  /**
   * Query for the team page: the core contribution plus the basic Lcm columns.
   */
  protected static class TeamLcmCompanyTablePageQuery extends CompanyPageService.TeamCompanyTablePageQuery {
    private final BsiXCompany_aliased m_company;
    private final BsiCompanyCompany_aliased m_companyCompany;

    public TeamLcmCompanyTablePageQuery(TeamCompanyTablePageParam param, CompanyTablePageBaseQuery baseQuery) {
      super(param, baseQuery);
      m_company = new BsiXCompany_aliased(baseQuery.getCompany().ALIAS);
      m_companyCompany = new BsiCompanyCompany_aliased(getBuilder().newAlias("cc"));
    }

    @Override
    protected TeamCompanyTablePageData createTablePageData() throws ProcessingException {
      return new TeamLcmCompanyTablePageData();
    }

    @Override
    protected void adaptContribution(IContribution contrib) throws ProcessingException {
      super.adaptContribution(contrib);

      adaptLcmBasicContribution(contrib, m_company, m_companyCompany, getBuilder(), getBinds());
    }
  }

  /**
   * This one-argument override joins the default address view. Every page method in this class
   * instead calls the two-argument form with false or uses the Lcm base query.
   */
  @Override
  protected CompanyTablePageBaseQuery execCreateCompanyBaseQuery(AbstractCompanyTablePageParam param) {
    return new CompanyTablePageBaseQuery(param, true);
  }

  /**
   * Lets the caller choose whether the default address view is joined.
   */
  protected CompanyTablePageBaseQuery execCreateCompanyBaseQuery(AbstractCompanyTablePageParam param, boolean includeAddresses) {
    return new CompanyTablePageBaseQuery(param, includeAddresses);
  }

  /**
   * Builds the extended base query for the region and tour pages, always without the default
   * address view.
   */
  protected LcmCompanyTablePageBaseQuery execCreateLcmCompanyBaseQuery(AbstractLcmCompanyTablePageParam param) {
    return new LcmCompanyTablePageBaseQuery(param, false);
  }

  /**
   * Base query under every page of this service. It adds default postal and phone address aliases
   * to the core company base query and builds the select list, table and joins that the page
   * queries then extend.
   */
  protected static class CompanyTablePageBaseQuery extends CompanyPageService.CompanyTablePageBaseQuery {
    private final BsiAddress_aliased m_defaultPostalAddress;
    private final BsiAddress_aliased m_defaultPhoneAddress;
    /**
     * When true, createQueryContribution adds an implicit left outer join to the company's default
     * address view.
     */
    private final boolean m_joinDefaultAddressView;

    public CompanyTablePageBaseQuery(AbstractCompanyTablePageParam param, boolean joinDefaultAddressView) {
      super(param);
      m_joinDefaultAddressView = joinDefaultAddressView;
      // The postal alias also serves getAddress, so a caller asking for the generic address gets
      // the postal one.
      m_defaultPostalAddress = new BsiAddress_aliased(getBuilder().newAlias("a"));
      m_defaultPhoneAddress = new BsiAddress_aliased(getBuilder().newAlias("a"));
    }

    /**
     * Same alias as getDefaultPostalAddress.
     */
    public BsiAddress_aliased getAddress() {
      return m_defaultPostalAddress;
    }

    public BsiAddress_aliased getDefaultPostalAddress() {
      return m_defaultPostalAddress;
    }

    public BsiAddress_aliased getDefaultPhoneAddress() {
      return m_defaultPhoneAddress;
    }

    public IContribution createQueryContribution() {
      // Row-level constraints are switched off for both address aliases before they are joined
      // below.
      enableRowLevelConstraintForTableAlias(getDefaultPostalAddress().ALIAS, false);
      enableRowLevelConstraintForTableAlias(getDefaultPhoneAddress().ALIAS, false);
      // base query
      IContribution contrib = select(
          col(getCompany().key, "companyKey"),
          col(getCompany().displayName, "companyShortName"),
          col(newObjectArray(String.class.getName(), getCompany().name1, getCompany().name2, getCompany().name3), "companyName"),
          col(getCompany().companyNo, "companyNo"),
          col(getDefaultPhoneAddress().channelValue, "phone"),
          col(getCity().zipCode, "zipCode"),
          col(getCity().city, "city"),
          col(getCity().countryUid, "country"),
          col(getCompany().ratingUid, "rating"))
                      .from(getCompany().TABLE)
                      .where(ne(getCompany().key, NULL_KEY))
                      .toContribution();
      // The select above returns the three company name parts as one object array, along with the
      // phone, city data and rating, and it excludes the NULL_KEY row. This postal join also
      // brings in the city alias that feeds zipCode, city and country.
      LcmAddressBuilderParts.joinDefaultAddress(contrib, getBuilder(), getDefaultPostalAddress(), getCity(), getCompany().key, CompanyKey.DESCRIPTOR.getKeyId(),
          AddressChannelCodeType.AddressCode.UID);
      // The phone address uses the same helper without a city and feeds the phone column.
      LcmAddressBuilderParts.joinDefaultAddress(contrib, getBuilder(), getDefaultPhoneAddress(), getCompany().key, CompanyKey.DESCRIPTOR.getKeyId(),
          AddressChannelCodeType.PhoneCode.UID);

      if (m_joinDefaultAddressView) {
        // Added only when the flag is set; it uses the default address alias of the core base
        // query.
        contrib.leftOuterJoinImplicit(getCompany().joinDefaultAddressView, getDefaultAddresses().ALIAS);
      }

      return contrib;
    }

    @Override
    protected void enableRowLevelConstraintForTableAlias(String tableAlias, boolean enable) {
      super.enableRowLevelConstraintForTableAlias(tableAlias, enable);
    }

  }

  /**
   * Like the other standard pages below, this builds the base query without the default address
   * view, wraps it in the Lcm page query and executes it with the form data and custom columns.
   */
  @Override
  public AbstractTablePageData getAllCompanyTableData(AllCompanyTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns)
      throws ProcessingException {
    AllLcmCompanyTablePageQuery pageQuery = new AllLcmCompanyTablePageQuery(param, execCreateCompanyBaseQuery(param, false));
    return pageQuery.execute(formData, customColumns);
  }

  @Override
  public AbstractTablePageData getPersonRoleCompanyTableData(PersonRoleCompanyTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns)
      throws ProcessingException {
    PersonRoleLcmCompanyTablePageQuery pageQuery = new PersonRoleLcmCompanyTablePageQuery(param, execCreateCompanyBaseQuery(param, false));
    return pageQuery.execute(formData, customColumns);
  }

  @Override
  public AbstractTablePageData getGroupStructureCompanyTableData(GroupStructureCompanyTablePageParam param, AbstractFormData formData,
      List<CustomColumnDescriptor> customColumns) throws ProcessingException {
    GroupStructureLcmCompanyTablePageQuery pageQuery = new GroupStructureLcmCompanyTablePageQuery(param, execCreateCompanyBaseQuery(param, false));
    return pageQuery.execute(formData, customColumns);
  }

  @Override
  public AbstractTablePageData getOwnCompanyTableData(OwnCompanyTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns)
      throws ProcessingException {
    // The form data must be LcmCompanySearchFormData; any other type fails here with
    // ClassCastException.
    LcmCompanySearchFormData searchFormData = (LcmCompanySearchFormData) formData;
    // A null structure sales value counts as false.
    OwnLcmCompanyTablePageQuery pageQuery = new OwnLcmCompanyTablePageQuery(param, execCreateCompanyBaseQuery(param, false),
        BooleanUtility.nvl(searchFormData.getOwnStructureSales().getValue(), false));
    // The value is cleared on the caller's form data after it is read. It reaches the query only
    // through the constructor flag, not through the form data passed to execute.
    searchFormData.getOwnStructureSales().setValue(null);
    return pageQuery.execute(searchFormData, customColumns);
  }

  @Override
  public AbstractTablePageData getProductCompanyTableData(ProductCompanyTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns)
      throws ProcessingException {
    ProductLcmCompanyTablePageQuery pageQuery = new ProductLcmCompanyTablePageQuery(param, execCreateCompanyBaseQuery(param, false));
    return pageQuery.execute(formData, customColumns);
  }

  @Override
  public AbstractTablePageData getPersonRelationRoleCompanyTableData(PersonRelationRoleCompanyTablePageParam param, AbstractFormData formData,
      List<CustomColumnDescriptor> customColumns) throws ProcessingException {
    PersonRelationRoleLcmCompanyTablePageQuery pageQuery = new PersonRelationRoleLcmCompanyTablePageQuery(param, execCreateCompanyBaseQuery(param, false));
    return pageQuery.execute(formData, customColumns);
  }

  @Override
  public AbstractTablePageData getPersonRelationCompanyTableData(PersonRelationCompanyTablePageParam param, AbstractFormData formData,
      List<CustomColumnDescriptor> customColumns) throws ProcessingException {
    PersonRelationLcmCompanyTablePageQuery pageQuery = new PersonRelationLcmCompanyTablePageQuery(param, execCreateCompanyBaseQuery(param, false));
    return pageQuery.execute(formData, customColumns);
  }

  @Override
  public AbstractTablePageData getTeamCompanyTableData(TeamCompanyTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns)
      throws ProcessingException {
    TeamLcmCompanyTablePageQuery pageQuery = new TeamLcmCompanyTablePageQuery(param, execCreateCompanyBaseQuery(param, false));
    return pageQuery.execute(formData, customColumns);
  }

  @Override
  public AbstractTablePageData getDuplicateCompanyTableData(DuplicateLcmCompanyTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns)
      throws ProcessingException {
    // The duplicate page uses the standard base query, even though its param is the Lcm duplicate
    // param.
    DuplicateLcmCompanyTablePageQuery pageQuery = new DuplicateLcmCompanyTablePageQuery(param, execCreateCompanyBaseQuery(param, false));
    return pageQuery.execute(formData, customColumns);
  }

  @Override
  public AbstractTablePageData getLcmRegionAllLcmCompanyTableData(LcmRegionAllLcmCompanyTablePageParam param, AbstractFormData formData,
      List<CustomColumnDescriptor> customColumns) throws ProcessingException {
    // The permission check runs only when a distribution area is given. With no area there is no
    // check, and the page query adds no area filter, so rows are not limited by area.
    if (param.getDistributionAreaUid() != null && !CoreAccess.check(new ReadLcmCustomerBaseDetailPermission(param.getDistributionAreaUid()))) {
      // The VetoException stops the request with the localized NotAllowedToSeeThisData text.
      throw new VetoException(TEXTS.get("NotAllowedToSeeThisData"));
    }
    LcmRegionAllLcmCompanyTablePageQuery pageQuery = new LcmRegionAllLcmCompanyTablePageQuery(param, execCreateLcmCompanyBaseQuery(param));
    return pageQuery.execute(formData, customColumns);
  }

  @Override
  public AbstractTablePageData getLcmRegionWithAdLcmCompanyTableData(LcmRegionWithAdLcmCompanyTablePageParam param, AbstractFormData formData,
      List<CustomColumnDescriptor> customColumns) throws ProcessingException {
    // Same area permission check as the all-companies region page.
    if (param.getDistributionAreaUid() != null && !CoreAccess.check(new ReadLcmCustomerBaseDetailPermission(param.getDistributionAreaUid()))) {
      throw new VetoException(TEXTS.get("NotAllowedToSeeThisData"));
    }
    LcmRegionWithAdLcmCompanyTablePageQuery pageQuery = new LcmRegionWithAdLcmCompanyTablePageQuery(param, execCreateLcmCompanyBaseQuery(param));
    return pageQuery.execute(formData, customColumns);
  }

  /**
   * Query for comparing two companies. It selects the basic Lcm columns and keeps only the source
   * and target companies named in the param.
   */
  protected static class DuplicateLcmCompanyTablePageQuery extends AbstractTablePageQueryWrapper<DuplicateLcmCompanyTablePageData, CompanyTablePageBaseQuery> {
    private final BsiXCompany_aliased m_company;
    private final BsiCompanyCompany_aliased m_companyCompany;
    private final DuplicateLcmCompanyTablePageParam m_param;

    public DuplicateLcmCompanyTablePageQuery(DuplicateLcmCompanyTablePageParam param, CompanyTablePageBaseQuery baseQuery) {
      super(baseQuery);
      m_param = param;
      m_company = new BsiXCompany_aliased(baseQuery.getCompany().ALIAS);
      m_companyCompany = new BsiCompanyCompany_aliased(getBuilder().newAlias("cc"));
    }

    public DuplicateLcmCompanyTablePageParam getParam() {
      return m_param;
    }

    @Override
    protected void adaptContribution(IContribution contrib) throws ProcessingException {
      adaptLcmBasicContribution(contrib, m_company, m_companyCompany, getBuilder(), getBinds());

      // Example: source key 12 and target key 34 give the list [12, 34] and the condition key IN
      // (12, 34). Equal keys match one company.
      List<CompanyKey> companyKeyList = new ArrayList<>();
      companyKeyList.add(getParam().getSourceCompanyKey());
      companyKeyList.add(getParam().getTargetCompanyKey());

      contrib.where(in(m_company.key, getBinds().setList(companyKeyList)));
    }
  }

  /**
   * Query for the region page listing all companies. On top of the Lcm base query it adds customer
   * base data columns, the earliest product end, current tours and an optional distribution area
   * filter, and it fills the super sector after loading.
   */
  protected static class LcmRegionAllLcmCompanyTablePageQuery extends AbstractTablePageQueryWrapper<LcmRegionAllLcmCompanyTablePageData, LcmCompanyTablePageBaseQuery> {
    /**
     * These initializers run after super(baseQuery) in the constructor, so getBuilder already sees
     * what the superclass set up.
     */
    private final BsiXPrecomputedCustomerData_aliased m_precomp = new BsiXPrecomputedCustomerData_aliased(getBuilder().newAlias("pre"));
    private final BsiXExtJoinJoin_aliased m_ejj = new BsiXExtJoinJoin_aliased(getBuilder().newAlias("ejj"));
    /**
     * Second link alias, used only inside the NOT EXISTS test of the link join so that the sub
     * query can compare two link rows.
     */
    private final BsiXExtJoinJoin_aliased m_iejj = new BsiXExtJoinJoin_aliased(getBuilder().newAlias("ejj"));
    private final BsiXExtKuBaData_aliased m_kubaCompany = new BsiXExtKuBaData_aliased(getBuilder().newAlias("kc"));
    /**
     * Customer base alias used only in the EXISTS tests, apart from m_kubaCompany, which supplies
     * the selected columns.
     */
    private final BsiXExtKuBaData_aliased m_innerKubaCompany = new BsiXExtKuBaData_aliased(getBuilder().newAlias("ikc"));
    private final BsiXCity_aliased m_city = new BsiXCity_aliased(getBuilder().newAlias("c"));
    private final LcmRegionAllLcmCompanyTablePageParam m_param;
    private final BsiXTourMapping_aliased m_tourMapping = new BsiXTourMapping_aliased(getBuilder().newAlias("tm"));
    private final BsiXTour_aliased m_tour = new BsiXTour_aliased(getBuilder().newAlias("t"));

    public LcmRegionAllLcmCompanyTablePageQuery(LcmRegionAllLcmCompanyTablePageParam param, LcmCompanyTablePageBaseQuery baseQuery) {
      super(baseQuery);
      m_param = param;
    }

    @Override
    protected void adaptContribution(IContribution contrib) throws ProcessingException {
      super.adaptContribution(contrib);

      // Today with the time cut off, used below to keep tours whose end is today or later.
      Date today = DateUtility.truncDate(new Date());

      // These customer base columns come from the left outer join further down and are null when a
      // company has no linked record.
      contrib.select(col(m_kubaCompany.federalCompanyId, "kuBaFederalCompanyId"));
      contrib.select(col(m_kubaCompany.numberOfEmployeesUid, "kuBaNumberOfEmployees"));
      contrib.select(col(m_kubaCompany.turnover, "kuBaTurnover"));
      contrib.select(col(m_kubaCompany.nogaCode1Uid, "kuBaNoga1Code"));

      // nextEndOf holds the earlier of the two end dates. If online is on or before print, online
      // is used. If online is null, print is used. If print alone is null, online is used.
      // Otherwise print is used. For
      // example, online later than print gives print, and online set with print null gives online.
      contrib.select(col(caseWhen().
          when(le(m_precomp.minEndOfOnline, m_precomp.minEndOfPrint), m_precomp.minEndOfOnline)
          .when(isNull(m_precomp.minEndOfOnline), m_precomp.minEndOfPrint)
          .when(isNull(m_precomp.minEndOfPrint), m_precomp.minEndOfOnline)
          .otherwise(m_precomp.minEndOfPrint),
          "nextEndOf"));

      // tours lists, comma separated, the names of the tours mapped to the company whose evtEnd is
      // today or later.
      contrib.select(col(
          select(LcmQL.listagg(m_tour.name, m_tour.name, ", ")
      )
              .from(m_tourMapping.TABLE)
              .leftOuterJoin(m_tour.TABLE, eq(m_tour.key, m_tourMapping.tourKey))
              .where(eq(m_tourMapping.companyKey, getTablePageBaseQuery().getCompany().key),
                  le(getBuilder().getBinds().setDate(today), m_tour.evtEnd)),
          "tours"));

      // Picks at most one link per company, with the given type id, whose target exists in the
      // customer base table: the one with the smallest extJoinKey_key0. Example: links with key0 5
      // and 9 both pointing to existing records. Row 9 fails NOT EXISTS because 5 is smaller, so
      // only 5 is joined.
      contrib.leftOuterJoin(m_ejj.TABLE,
          eq(m_ejj.joinNr, getTablePageBaseQuery().getCompany().key),
          eq(m_ejj.extJoinKey_typeId, getBuilder().getBinds().setInteger(108224)),
          exists(select("1").from(m_innerKubaCompany.TABLE).where(eq(m_innerKubaCompany.key, m_ejj.extJoinKey))),
          notExists(
              select("0").from(m_iejj.TABLE).where(
                  eq(m_iejj.joinNr, m_ejj.joinNr),
                  eq(m_iejj.extJoinKey_typeId, getBuilder().getBinds().setInteger(108224)),
                  lt(m_iejj.extJoinKey_key0, m_ejj.extJoinKey_key0),
                  exists(select("1").from(m_innerKubaCompany.TABLE).where(eq(m_innerKubaCompany.key, m_iejj.extJoinKey))))));

      // A left outer join, so companies without a chosen link still appear.
      contrib.leftOuterJoin(m_kubaCompany.TABLE, eq(m_kubaCompany.key, m_ejj.extJoinKey));
      // An inner join, so companies without a precomputed data row are left out.
      contrib.join(m_precomp.TABLE, eq(m_precomp.key, getTablePageBaseQuery().getCompany().key));

      // where
      if (m_param.getDistributionAreaUid() != null) {
        // Keeps companies whose precomputed default address city lies in the requested
        // distribution area.
        contrib.where(in(m_precomp.defaultAddressCityKey,
            select(m_city.key).from(m_city.TABLE).where(eq(m_city.distributionAreaUid, getBuilder().getBinds().setUid(m_param.getDistributionAreaUid())))));
      }

      // Default sub query contributor
      new LcmCompanyDefaultQueryContributor(getTablePageBaseQuery()).adapt(contrib);
    }

    @Override
    public void postProcessData(LcmRegionAllLcmCompanyTablePageData tablePageData) throws ProcessingException {
      super.postProcessData(tablePageData);

      // The super sector is not a database column. Each row with a NOGA code gets it from the code
      // object, and rows without a code, or whose code is not an LcmNogaCodeCode, keep it unset.
      for (LcmRegionAllLcmCompanyTablePageData.LcmRegionAllLcmCompanyTableRowData row : tablePageData.getRows()) {
        if (row.getKuBaNoga1Code() != null) {
          ICode<?> codeType = CoreUtility.getCode(row.getKuBaNoga1Code());
          if (codeType instanceof LcmNogaCodeCode) {
            row.setKuBaSuperSector(((LcmNogaCodeCode) codeType).getSuperSector());
          }
        }
      }
    }
  }

  /**
   * Region page limited to advertising customers and ordered by their summed product end values,
   * highest first.
   */
  protected static class LcmRegionWithAdLcmCompanyTablePageQuery extends AbstractTablePageQueryWrapper<LcmRegionWithAdLcmCompanyTablePageData, LcmCompanyTablePageBaseQuery> {
    private final BsiXPrecomputedCustomerData_aliased m_precomp = new BsiXPrecomputedCustomerData_aliased(getBuilder().newAlias("pre"));
    private final BsiXCity_aliased m_city = new BsiXCity_aliased(getBuilder().newAlias("c"));
    private final LcmRegionWithAdLcmCompanyTablePageParam m_param;
    private final BsiXTourMapping_aliased m_tourMapping = new BsiXTourMapping_aliased(getBuilder().newAlias("tm"));
    private final BsiXTour_aliased m_tour = new BsiXTour_aliased(getBuilder().newAlias("t"));

    public LcmRegionWithAdLcmCompanyTablePageQuery(LcmRegionWithAdLcmCompanyTablePageParam param, LcmCompanyTablePageBaseQuery baseQuery) {
      super(baseQuery);
      m_param = param;
    }

    @Override
    protected void adaptContribution(IContribution contrib) throws ProcessingException {
      super.adaptContribution(contrib);

      Date today = DateUtility.truncDate(new Date());

      // sumEndOfProducts adds the print and online sums; for example, print 300 and online 200
      // give 500. The same expression drives the ordering below.
      contrib.select(col(plusDec(m_precomp.sumEndOfPrint, m_precomp.sumEndOfOnline), "sumEndOfProducts"));
      contrib.select(col(m_precomp.sumEndOfPrint, "sumEndOfPrintProducts"));
      contrib.select(col(m_precomp.sumEndOfOnline, "sumEndOfOnlineProducts"));
      contrib.select(col(select(LcmQL.listagg(m_tour.name, m_tour.name, ", ")
      )
          .from(m_tourMapping.TABLE)
          .leftOuterJoin(m_tour.TABLE, eq(m_tour.key, m_tourMapping.tourKey))
          .where(eq(m_tourMapping.companyKey, getTablePageBaseQuery().getCompany().key),
              le(getBuilder().getBinds().setDate(today), m_tour.evtEnd)),
          "tours"));
      // Same earliest-end rule as on the all-companies region page: online when on or before
      // print, print when online is null, online when print is null, and otherwise print.
      contrib.select(col(caseWhen().
          when(le(m_precomp.minEndOfOnline, m_precomp.minEndOfPrint), m_precomp.minEndOfOnline)
          .when(isNull(m_precomp.minEndOfOnline), m_precomp.minEndOfPrint)
          .when(isNull(m_precomp.minEndOfPrint), m_precomp.minEndOfOnline)
          .otherwise(m_precomp.minEndOfPrint),
          "nextEndOf"));

      // An inner join, so only companies with precomputed data appear.
      contrib.join(m_precomp.TABLE, eq(m_precomp.key, getTablePageBaseQuery().getCompany().key));

      // where
      if (m_param.getDistributionAreaUid() != null) {
        contrib.where(in(m_precomp.defaultAddressCityKey,
            select(m_city.key).from(m_city.TABLE).where(eq(m_city.distributionAreaUid, getBuilder().getBinds().setUid(m_param.getDistributionAreaUid())))));
      }
      // Keeps only rows flagged as advertising customers.
      contrib.where(eq(m_precomp.advertisingCustomer, getBuilder().getBinds().setBoolean(true)));
      // Sorts by the summed value, descending, so a company at 500 comes before one at 300.
      contrib.orderBy(desc(plusDec(m_precomp.sumEndOfPrint, m_precomp.sumEndOfOnline)));

      // Default sub query contributor
      new LcmCompanyDefaultQueryContributor(getTablePageBaseQuery()).adapt(contrib);
    }

  }

  /**
   * Query for the tour page, listing the companies mapped to the tour in the param.
   */
  protected static class LcmTourCompanyTablePageQuery extends AbstractTablePageQueryWrapper<LcmTourCompanyTablePageData, LcmCompanyTablePageBaseQuery> {
    private final LcmTourCompanyTablePageParam m_param;
    private final BsiXTourMapping_aliased m_tourMapping = new BsiXTourMapping_aliased(getBuilder().newAlias("tm"));

    public LcmTourCompanyTablePageQuery(LcmTourCompanyTablePageParam param, LcmCompanyTablePageBaseQuery baseQuery) {
      super(baseQuery);
      m_param = param;
    }

    @Override
    protected void adaptContribution(IContribution contrib) throws ProcessingException {
      super.adaptContribution(contrib);

      // setLcmTourKey exists only on LcmBinds, so the builder's binds are used directly when they
      // already are LcmBinds and are wrapped otherwise.
      LcmBinds binds = null;
      if (getBuilder().getBinds() instanceof LcmBinds) {
        binds = (LcmBinds) getBuilder().getBinds();
      }
      else {
        binds = new LcmBinds(getBuilder().getBinds());
      }

      contrib.leftOuterJoin(m_tourMapping.TABLE, eq(getTablePageBaseQuery().getCompany().key, m_tourMapping.companyKey));
      // The condition on the mapping's tour key keeps only companies mapped to the requested tour,
      // so rows without a mapping from the left outer join drop out.
      contrib.where(eq(m_tourMapping.tourKey, binds.setLcmTourKey(m_param.getTourKey())));

      // Default sub query contributor
      new LcmCompanyDefaultQueryContributor(getTablePageBaseQuery()).adapt(contrib);
    }
  }

  /**
   * Adds the columns and join shared by most page queries: the company's advisory status, partner
   * name, variety uid and lock flag, plus the variety table joined by company key.
   */
  private static void adaptLcmBasicContribution(IContribution contrib, BsiXCompany_aliased company, BsiCompanyCompany_aliased companyCompany, IQueryBuilder builder,
      CoreBinds coreBinds) throws ProcessingException {

    // Select
    contrib.select(col(company.advisoryStatusUid, ADVISORY_STATUS_UID));
    contrib.select(col(company.partnername, PARTNERNAME));
    // The variety uid is given by its bare column name, which resolves against the variety table
    // joined below.
    contrib.select(col(VARIETY_UID, VARIETY_UID));
    // After this column comes an inner join on the variety table by name and companyKey, so
    // companies without a variety row drop out.
    contrib.select(col(company.locked, LOCKED));

    // Join variety
    contrib.join("BsiXCompanyVariety", eq("companyKey", company.key));
  }

  @Override
  public AbstractTablePageData getLcmTourCompanyTableData(LcmTourCompanyTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns)
      throws ProcessingException {
    // The tour permission check runs only when a tour key is given.
    if (param.getTourKey() != null && !CoreAccess.check(new ReadLcmTourPermission(param.getTourKey()))) {
      throw new VetoException(TEXTS.get("NotAllowedToSeeThisData"));
    }
    // Uses the Lcm base query, whose contribution brings the segmentation, quadrant, advisor and
    // email columns.
    LcmTourCompanyTablePageQuery pageQuery = new LcmTourCompanyTablePageQuery(param, execCreateLcmCompanyBaseQuery(param));
    return pageQuery.execute(formData, customColumns);
  }

}
