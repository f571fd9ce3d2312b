/*
 * Serves the offer table pages by building one shared base query and narrowing it for each page.
 * Each public getter creates a new base query through execCreateLcmOfferBaseQuery, wraps it in a
 * page-specific query holding the page parameter, and runs it with the form data and custom
 * columns. The base query selects the offer columns and a customer name, and the wrappers add
 * their filters through adaptContribution. The all-offers wrapper adds no filter. Because every
 * call builds its own base query, aliases and bind values are never shared between requests.
 */
package ch.local.crm.server.lbc;

import ch.local.crm.server.lbc.LcmOfferBuilderParts.ILcmOfferEntityPart;
import ch.local.crm.server.persistence.LcmBinds;
import ch.local.crm.server.persistence.orm.BsiXCompany_aliased;
import ch.local.crm.server.persistence.orm.BsiXOffer_aliased;
import ch.local.crm.server.persistence.orm.BsiXPerson_aliased;
import ch.local.crm.shared.lbc.AbstractLcmOfferTablePageData;
import ch.local.crm.shared.lbc.AbstractLcmOfferTablePageParam;
import ch.local.crm.shared.lbc.AllLcmOfferTablePageData;
import ch.local.crm.shared.lbc.AllLcmOfferTablePageParam;
import ch.local.crm.shared.lbc.CompanyLcmOfferTablePageData;
import ch.local.crm.shared.lbc.CompanyLcmOfferTablePageParam;
import ch.local.crm.shared.lbc.ILcmOfferPageService;
import ch.local.crm.shared.lbc.LcmOfferChooseTablePageData;
import ch.local.crm.shared.lbc.LcmOfferChooseTablePageParam;
import ch.local.crm.shared.lbc.LcmOfferStatusCodeType;
import ch.local.crm.shared.lbc.PersonLcmOfferTablePageData;
import ch.local.crm.shared.lbc.PersonLcmOfferTablePageParam;

import com.drasavo.crm.server.core.common.qb.IQueryBuilder;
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

public class LcmOfferPageService extends AbstractService implements ILcmOfferPageService {

  /**
   * Base query for every offer table page. It owns the query builder's root offer entity part, two
   * aliased customer tables and the typed bind map. The wrappers read these through the getters to
   * add their conditions.
   */
  protected static class LcmOfferTablePageBaseQuery extends AbstractTablePageQuery<AbstractLcmOfferTablePageData> {
    private final AbstractLcmOfferTablePageParam m_param;
    private final LcmBinds m_lcmBinds;
    private final ILcmOfferEntityPart m_lcmOfferEntity;
    private final BsiXCompany_aliased m_customerCompany;
    private final BsiXPerson_aliased m_customerPerson;

    public LcmOfferTablePageBaseQuery(final AbstractLcmOfferTablePageParam param) {
      m_param = param;
      // super.getBinds() is required here: the overridden getBinds returns m_lcmBinds, which is
      // still null while the constructor runs.
      m_lcmBinds = new LcmBinds(super.getBinds());

      final IQueryBuilder m_builder = this.getBuilder();
      // The root entity part supplies the offer table that getOffer exposes. The customer company
      // and person get separate aliases so that both can be joined to the same offer row.
      m_lcmOfferEntity = m_builder.newRootEntityPart(ILcmOfferEntityPart.class);
      m_customerCompany = new BsiXCompany_aliased(m_builder.newAlias("c_customer"));
      m_customerPerson = new BsiXPerson_aliased(m_builder.newAlias("p_customer"));
    }

    public AbstractLcmOfferTablePageParam getParam() {
      return m_param;
    }

    @Override
    public LcmBinds getBinds() {
      return m_lcmBinds;
    }

    @Override
    public ILcmOfferEntityPart getRootEntityPart() {
      return m_lcmOfferEntity;
    }

    /**
     * Reaches the offer table through the root entity part, so the select, the joins and the
     * wrapper filters all refer to the same alias.
     */
    public BsiXOffer_aliased getOffer() {
      return getRootEntityPart().getLcmOffer();
    }

    public BsiXCompany_aliased getCustomerCompany() {
      return m_customerCompany;
    }

    public BsiXPerson_aliased getCustomerPerson() {
      return m_customerPerson;
    }

    /**
     * The customer key can point to either a person or a company, so both tables are left-joined,
     * each only when customerKey_typeId matches its type. customerJoin takes the company display
     * name and falls back to the person's name, so it is null only when neither join matches.
     * Offers with key 0 are excluded.
     */
    @Override
    public IContribution createQueryContribution() {
      // 318596L: person type id, 318594L: company type id
      return QL.select(
          QL.col(getOffer().key, "lcmOfferKey"),
          QL.col(getOffer().offerNo, "offerNo"),
          QL.col(QL.coalesce(getCustomerCompany().displayName,
              getCustomerPerson().displayName), "customerJoin"),
          QL.col(getOffer().evtCreate, "evtCreate"),
          QL.col(getOffer().statusUid, "status"),
          QL.col(getOffer().price, "price"),
          QL.col(getOffer().offerAccepted, "isOfferAccepted"),
          QL.col(getOffer().product, "product"),
          QL.col(getOffer().creditPointsSector, "creditPointsSector"),
          QL.col(getOffer().creditPointsDirLoc, "creditPointsDirectoryLocation"),
          QL.col(getOffer().mainSector, "mainSector"),
          QL.col(getOffer().otherSectors, "otherSectors")
                          )
          .from(getOffer().TABLE)
          .leftOuterJoin(getCustomerPerson().TABLE, QL.eq(getCustomerPerson().key, getOffer().customerKey), QL.eq(getOffer().customerKey_typeId, 318596L))
          .leftOuterJoin(getCustomerCompany().TABLE, QL.eq(getCustomerCompany().key, getOffer().customerKey), QL.eq(getOffer().customerKey_typeId, 318594L))
          .where(
              QL.ne(this.getOffer().key, 0L)
              ).toContribution();
    }

  }

  /**
   * Uses the base query unchanged, so every offer with a key other than 0 is listed.
   */
  @Override
  public AbstractTablePageData getAllLcmOfferTableData(AllLcmOfferTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
    AllLcmOfferTablePageQuery pageQuery = new AllLcmOfferTablePageQuery(param, execCreateLcmOfferBaseQuery(param));
    return pageQuery.execute(formData, customColumns);
  }

  /**
   * Overrides no adaptContribution, which is why the all-offers page has no extra filter.
   */
  protected static class AllLcmOfferTablePageQuery extends AbstractTablePageQueryWrapper<AllLcmOfferTablePageData, LcmOfferTablePageBaseQuery> {
    private final AllLcmOfferTablePageParam m_param;

    public AllLcmOfferTablePageQuery(AllLcmOfferTablePageParam param, LcmOfferTablePageBaseQuery baseQuery) {
      super(baseQuery);
      m_param = param;
    }

    public AllLcmOfferTablePageParam getParam() {
      return m_param;
    }
  }

  @Override
  public AbstractTablePageData getCompanyLcmOfferTableData(CompanyLcmOfferTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
    CompanyLcmOfferTablePageQuery pageQuery = new CompanyLcmOfferTablePageQuery(param, execCreateLcmOfferBaseQuery(param));
    return pageQuery.execute(formData, customColumns);
  }

  protected static class CompanyLcmOfferTablePageQuery extends AbstractTablePageQueryWrapper<CompanyLcmOfferTablePageData, LcmOfferTablePageBaseQuery> {
    private final CompanyLcmOfferTablePageParam m_param;

    public CompanyLcmOfferTablePageQuery(CompanyLcmOfferTablePageParam param, LcmOfferTablePageBaseQuery baseQuery) {
      super(baseQuery);
      m_param = param;
    }

    public CompanyLcmOfferTablePageParam getParam() {
      return m_param;
    }

    /**
     * Keeps only offers whose customerKey_key0 matches the company key from the page parameter.
     * The key reaches the query as a bind value set through LcmBinds.
     */
    @Override
    protected void adaptContribution(IContribution contrib) throws ProcessingException {
      contrib.where(QL.in(getTablePageBaseQuery().getBinds().setCompanyKey(m_param.getCompanyKey()), getTablePageBaseQuery().getOffer().customerKey_key0));
    }
  }

  @Override
  public AbstractTablePageData getPersonLcmOfferTableData(PersonLcmOfferTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
    PersonLcmOfferTablePageQuery pageQuery = new PersonLcmOfferTablePageQuery(param, execCreateLcmOfferBaseQuery(param));
    return pageQuery.execute(formData, customColumns);
  }

  protected static class PersonLcmOfferTablePageQuery extends AbstractTablePageQueryWrapper<PersonLcmOfferTablePageData, LcmOfferTablePageBaseQuery> {
    private final PersonLcmOfferTablePageParam m_param;

    public PersonLcmOfferTablePageQuery(PersonLcmOfferTablePageParam param, LcmOfferTablePageBaseQuery baseQuery) {
      super(baseQuery);
      m_param = param;
    }

    public PersonLcmOfferTablePageParam getParam() {
      return m_param;
    }

    /**
     * Does the same as the company page, but binds the person key from the parameter against the
     * offer's customerKey_key0.
     */
    @Override
    protected void adaptContribution(IContribution contrib) throws ProcessingException {
      contrib.where(QL.in(getTablePageBaseQuery().getBinds().setPersonKey(m_param.getPersonKey()), getTablePageBaseQuery().getOffer().customerKey_key0));
    }
  }

  @Override
  public AbstractTablePageData getLcmOfferChooseTableData(LcmOfferChooseTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
    LcmOfferChooseTablePageQuery pageQuery = new LcmOfferChooseTablePageQuery(param, execCreateLcmOfferBaseQuery(param));
    return pageQuery.execute(formData, customColumns);
  }

  protected static class LcmOfferChooseTablePageQuery extends AbstractTablePageQueryWrapper<LcmOfferChooseTablePageData, LcmOfferTablePageBaseQuery> {
    private final LcmOfferChooseTablePageParam m_param;

    public LcmOfferChooseTablePageQuery(LcmOfferChooseTablePageParam param, LcmOfferTablePageBaseQuery baseQuery) {
      super(baseQuery);
      m_param = param;
    }

    public LcmOfferChooseTablePageParam getParam() {
      return m_param;
    }

    /**
     * The choose page adds two restrictions. The offer must belong to the parameter's customer
     * key, and its status must equal the Sent code of LcmOfferStatusCodeType. Both values are
     * passed as binds.
     */
    @Override
    protected void adaptContribution(IContribution contrib) throws ProcessingException {
      contrib.where(QL.in(getTablePageBaseQuery().getOffer().customerKey_key0, getTablePageBaseQuery().getBinds().setDomainKey(m_param.getCustomerKey())));
      contrib.where(QL.eq(getTablePageBaseQuery().getOffer().statusUid,getTablePageBaseQuery().getBinds().setUid(LcmOfferStatusCodeType.SentCode.UID)));
    }
  }

  /**
   * Factory used by all four getters, so a subclass can supply a different base query without
   * changing the wrappers.
   */
  protected LcmOfferTablePageBaseQuery execCreateLcmOfferBaseQuery(AbstractLcmOfferTablePageParam param) throws ProcessingException {
    return new LcmOfferTablePageBaseQuery(param);
  }
}
