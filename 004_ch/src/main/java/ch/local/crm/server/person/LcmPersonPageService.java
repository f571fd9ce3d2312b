/*
 * Extends the core person page service so that each person table page query returns its
 * Lcm-specific table data and also selects the person number, advisory status and partner name.
 * Each public get...TableData method builds an LcmPersonTablePageBaseQuery without the default
 * address view join, wraps it in the matching query class and calls execute with the form data and
 * custom columns. The base query supplies the shared select list and joins the default postal,
 * phone, mobile and email addresses. Most query classes let the parent adapt the contribution
 * first and then append the extra columns through adaptLcmBasicContribution; the own-person and
 * duplicate queries build their restrictions themselves.
 */
package ch.local.crm.server.person;

import ch.local.crm.server.address.LcmAddressBuilderParts;
import ch.local.crm.server.persistence.orm.BsiXPerson_aliased;
import ch.local.crm.shared.advisor.LcmAdvisorTablePageData;
import ch.local.crm.shared.person.AllLcmPersonTablePageData;
import ch.local.crm.shared.person.DuplicateLcmPersonTablePageData;
import ch.local.crm.shared.person.DuplicateLcmPersonTablePageParam;
import ch.local.crm.shared.person.ILcmPersonPageService;
import ch.local.crm.shared.person.LcmCompanyRoleLcmPersonTablePageData;
import ch.local.crm.shared.person.LcmPersonChooseTablePageData;
import ch.local.crm.shared.person.OwnLcmPersonTablePageData;
import ch.local.crm.shared.person.TeamLcmPersonTablePageData;
import ch.local.crm.shared.person.relation.RelationLcmPersonTablePageData;

import com.drasavo.crm.server.core.address.BsiAddress_aliased;
import com.drasavo.crm.server.core.advisor.BsiPersonAdvisor_aliased;
import com.drasavo.crm.server.core.common.qb.IQueryBuilder;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.query.AbstractTablePageQueryWrapper;
import com.drasavo.crm.server.core.person.BsiPersonRelation_aliased;
import com.drasavo.crm.server.core.person.BsiPerson_aliased;
import com.drasavo.crm.server.core.person.PersonPageService;
import com.drasavo.crm.server.core.person.relation.BsiRelation_aliased;
import com.drasavo.crm.server.core.user.BsiUserNotify_aliased;
import com.drasavo.crm.shared.core.address.AddressChannelCodeType;
import com.drasavo.crm.shared.core.advisor.AdvisorTablePageData;
import com.drasavo.crm.shared.core.advisor.AdvisorTablePageParam;
import com.drasavo.crm.shared.core.common.CustomColumnDescriptor;
import com.drasavo.crm.shared.core.person.AbstractPersonTablePageParam;
import com.drasavo.crm.shared.core.person.AllPersonTablePageData;
import com.drasavo.crm.shared.core.person.AllPersonTablePageParam;
import com.drasavo.crm.shared.core.person.CompanyRolePersonTablePageData;
import com.drasavo.crm.shared.core.person.CompanyRolePersonTablePageParam;
import com.drasavo.crm.shared.core.person.OwnPersonTablePageData;
import com.drasavo.crm.shared.core.person.OwnPersonTablePageParam;
import com.drasavo.crm.shared.core.person.PersonChooseTablePageData;
import com.drasavo.crm.shared.core.person.PersonChooseTablePageParam;
import com.drasavo.crm.shared.core.person.PersonKey;
import com.drasavo.crm.shared.core.person.RelationPersonTablePageData;
import com.drasavo.crm.shared.core.person.RelationPersonTablePageParam;
import com.drasavo.crm.shared.core.person.TeamPersonTablePageData;
import com.drasavo.crm.shared.core.person.TeamPersonTablePageParam;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.scout.commons.annotations.Priority;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;

@Priority(+2000)
public class LcmPersonPageService extends PersonPageService implements ILcmPersonPageService {

  /**
   * Result column aliases under which adaptLcmBasicContribution selects the extra person fields;
   * these three are shared by every query class below.
   */
  private static final String CUSTOMER_NO = "customerNo";
  private static final String ADVISORY_STATUS_UID = "advisoryStatusUid";
  private static final String PARTNERNAME = "partnername";


  /**
   * All-persons query that returns AllLcmPersonTablePageData rows and adds the extra person
   * columns on top of what the parent query contributes.
   */
  protected static class AllLcmPersonTablePageQuery extends AllPersonTablePageQuery {
    /**
     * Person table view bound to the base query's person alias, so the extra columns read from the
     * person row the base query already selects instead of adding a second join.
     */
    private final BsiXPerson_aliased m_person;

    public AllLcmPersonTablePageQuery(AllPersonTablePageParam param, PersonTablePageBaseQuery baseQuery) {
      super(param, baseQuery);
      // Reuses the alias from the base query rather than creating a new one; a fresh alias would
      // refer to a table that is never joined in the statement.
      m_person = new BsiXPerson_aliased(baseQuery.getPerson().ALIAS);
    }

    @Override
    protected AllPersonTablePageData createTablePageData() throws ProcessingException {
      // Supplies the Lcm data class so the rows can carry the extra columns added in
      // adaptContribution.
      return new AllLcmPersonTablePageData();
    }

    @Override
    protected void adaptContribution(IContribution contrib) throws ProcessingException {
      super.adaptContribution(contrib);
      // Runs after the parent's adaptation so the extra columns are appended to the parent's
      // select list rather than being replaced by it.
      adaptLcmBasicContribution(contrib, m_person, getBuilder(), getBinds());
    }

  }

  /**
   * Advisor list query; same pattern as the all-persons query, returning LcmAdvisorTablePageData.
   */
  protected static class LcmAdvisorTablePageQuery extends AdvisorTablePageQuery {
    private final BsiXPerson_aliased m_person;

    public LcmAdvisorTablePageQuery(AdvisorTablePageParam param, PersonTablePageBaseQuery baseQuery) {
      super(param, baseQuery);
      m_person = new BsiXPerson_aliased(baseQuery.getPerson().ALIAS);
    }

    @Override
    protected AdvisorTablePageData createTablePageData() throws ProcessingException {
      return new LcmAdvisorTablePageData();
    }

    @Override
    protected void adaptContribution(IContribution contrib) throws ProcessingException {
      super.adaptContribution(contrib);
      adaptLcmBasicContribution(contrib, m_person, getBuilder(), getBinds());
    }

  }

  /**
   * Company role person query; same pattern, returning LcmCompanyRoleLcmPersonTablePageData.
   */
  protected static class LcmCompanyRoleLcmPersonTablePageQuery extends CompanyRolePersonTablePageQuery {
    private final BsiXPerson_aliased m_person;

    public LcmCompanyRoleLcmPersonTablePageQuery(CompanyRolePersonTablePageParam param, PersonTablePageBaseQuery baseQuery) {
      super(param, baseQuery);
      m_person = new BsiXPerson_aliased(baseQuery.getPerson().ALIAS);
    }

    @Override
    protected CompanyRolePersonTablePageData createTablePageData() throws ProcessingException {
      return new LcmCompanyRoleLcmPersonTablePageData();
    }

    @Override
    protected void adaptContribution(IContribution contrib) throws ProcessingException {
      super.adaptContribution(contrib);
      adaptLcmBasicContribution(contrib, m_person, getBuilder(), getBinds());
    }
  }

  /**
   * Person chooser query; same pattern, returning LcmPersonChooseTablePageData.
   */
  protected static class LcmPersonChooseTablePageQuery extends PersonChooseTablePageQuery {
    private final BsiXPerson_aliased m_person;

    public LcmPersonChooseTablePageQuery(PersonChooseTablePageParam param, PersonTablePageBaseQuery baseQuery) {
      super(param, baseQuery);
      m_person = new BsiXPerson_aliased(baseQuery.getPerson().ALIAS);
    }

    @Override
    protected PersonChooseTablePageData createTablePageData() throws ProcessingException {
      return new LcmPersonChooseTablePageData();
    }

    @Override
    protected void adaptContribution(IContribution contrib) throws ProcessingException {
      super.adaptContribution(contrib);
      adaptLcmBasicContribution(contrib, m_person, getBuilder(), getBinds());
    }

  }

  /**
   * Own-persons query that restricts rows to people connected to the current user and marks rows
   * the user has a notification entry for.
   */
  protected static class OwnLcmPersonTablePageQuery extends OwnPersonTablePageQuery {
    private final BsiXPerson_aliased m_person;

    public OwnLcmPersonTablePageQuery(OwnPersonTablePageParam param, PersonTablePageBaseQuery baseQuery) {
      super(param, baseQuery);
      m_person = new BsiXPerson_aliased(baseQuery.getPerson().ALIAS);
    }

    @Override
    protected OwnPersonTablePageData createTablePageData() throws ProcessingException {
      return new OwnLcmPersonTablePageData();
    }

    @Override
    protected void adaptContribution(IContribution contrib) throws ProcessingException {
      // Notification table alias, joined below and read by the font column.
      BsiUserNotify_aliased userNotify = new BsiUserNotify_aliased(getBuilder().newAlias("n"));

      // Simple CASE on the joined notification's user key: it yields "bold" only when that key
      // equals the current user's key, otherwise NULL. Because the join is outer, a person with no
      // matching notification row has a NULL user key and so gets a NULL font.
      contrib.select(QL.col(QL.caseWhen(userNotify.userKey)
          .when(getBinds().setUserKey(getParam().getUserKey()), getBinds().setString("bold"))
          .otherwise(QL.NULL_STRING), "font"));
      // Left outer join on both item and user key, so persons without a notification for this user
      // stay in the result and the join adds at most the rows matching this user.
      contrib.leftOuterJoin(userNotify.TABLE, new QL.ICondition[]{
          QL.eq(userNotify.itemKey, getTablePageBaseQuery().getPerson().key),
          QL.eq(userNotify.userKey, getBinds().setUserKey(getParam().getUserKey()))
      });
      ((LcmPersonTablePageBaseQuery) getTablePageBaseQuery()).enableRowLevelConstraintForTableAlias(userNotify.ALIAS, false);
      ((LcmPersonTablePageBaseQuery) getTablePageBaseQuery()).selectLastCommunicationDateColumn(contrib, "lastCommunicationDate");

      // Current user key bind reused by both branches of the membership subquery below.
      CharSequence personBind = getBuilder().getBinds().setUserKey(getParam().getUserKey());

      // Alias for the direct advisor assignment table, used by the second branch of the union.
      BsiPersonAdvisor_aliased personAdvisor = new BsiPersonAdvisor_aliased(getBuilder().newAlias("pa"));

      // Two aliases over the same person-relation table: "ar" finds the relations of the current
      // user's key, "pr" finds the other persons in those relations.
      BsiPersonRelation_aliased personRelation = new BsiPersonRelation_aliased(getBuilder().newAlias("pr"));
      BsiPersonRelation_aliased advisorRelation = new BsiPersonRelation_aliased(getBuilder().newAlias("ar"));
      // Relation table alias; the inner join on it keeps only relation links whose relation row
      // exists.
      BsiRelation_aliased relation = new BsiRelation_aliased(getBuilder().newAlias("r"));

      // Keeps a person if either branch lists them. Example: if key U is linked to relation R, and
      // persons P and U are both linked to R, the first branch yields P, and the ne condition
      // drops U itself. The union adds every person whose advisor user key is U. The row-level
      // constraint is then switched off for all four subquery aliases.
      contrib.where(QL.in(getTablePageBaseQuery().getPerson().key, QL
          .select(personRelation.personKey)
          .from(advisorRelation.TABLE)
          .join(relation.TABLE, new QL.ICondition[]{
              QL.eq(advisorRelation.relationKey, relation.key)
          })
          .join(personRelation.TABLE, new QL.ICondition[]{
              QL.eq(advisorRelation.relationKey, personRelation.relationKey),
              QL.ne(personRelation.personKey, advisorRelation.personKey)
          })
          .where(new QL.ICondition[]{
              QL.eq(advisorRelation.personKey, personBind)
          })
          .unionSelect(personAdvisor.personKey)
          .from(personAdvisor.TABLE)
          .where(new QL.ICondition[]{
              QL.eq(personAdvisor.advisorUserKey, personBind)
          })
      ));
      ((LcmPersonTablePageBaseQuery) getTablePageBaseQuery()).enableRowLevelConstraintForTableAlias(personAdvisor.ALIAS, false);
      ((LcmPersonTablePageBaseQuery) getTablePageBaseQuery()).enableRowLevelConstraintForTableAlias(personRelation.ALIAS, false);
      ((LcmPersonTablePageBaseQuery) getTablePageBaseQuery()).enableRowLevelConstraintForTableAlias(advisorRelation.ALIAS, false);
      ((LcmPersonTablePageBaseQuery) getTablePageBaseQuery()).enableRowLevelConstraintForTableAlias(relation.ALIAS, false);
      // super.adaptContribution is not called here, so this method alone defines what is added to
      // the base query for this page; the extra columns are appended last.
      adaptLcmBasicContribution(contrib, m_person, getBuilder(), getBinds());
    }
  }

  /**
   * Relation person query; same pattern, returning RelationLcmPersonTablePageData.
   */
  protected static class RelationLcmPersonTablePageQuery extends RelationPersonTablePageQuery {
    private final BsiXPerson_aliased m_person;

    public RelationLcmPersonTablePageQuery(RelationPersonTablePageParam param, PersonTablePageBaseQuery baseQuery) {
      super(param, baseQuery);
      m_person = new BsiXPerson_aliased(baseQuery.getPerson().ALIAS);
    }

    @Override
    protected RelationPersonTablePageData createTablePageData() throws ProcessingException {
      return new RelationLcmPersonTablePageData();
    }

    @Override
    protected void adaptContribution(IContribution contrib) throws ProcessingException {
      super.adaptContribution(contrib);
      adaptLcmBasicContribution(contrib, m_person, getBuilder(), getBinds());
    }

  }

  /**
   * Team person query; same pattern, returning TeamLcmPersonTablePageData.
   */
  protected static class TeamLcmPersonTablePageQuery extends TeamPersonTablePageQuery {
    private final BsiXPerson_aliased m_person;

    public TeamLcmPersonTablePageQuery(TeamPersonTablePageParam param, PersonTablePageBaseQuery baseQuery) {
      super(param, baseQuery);
      m_person = new BsiXPerson_aliased(baseQuery.getPerson().ALIAS);
    }

    @Override
    protected TeamPersonTablePageData createTablePageData() throws ProcessingException {
      return new TeamLcmPersonTablePageData();
    }

    @Override
    protected void adaptContribution(IContribution contrib) throws ProcessingException {
      super.adaptContribution(contrib);
      adaptLcmBasicContribution(contrib, m_person, getBuilder(), getBinds());
    }

  }

  /**
   * Parent hook; this override joins the default address view, while the get...TableData methods
   * below use the two-argument overload with false.
   */
  @Override
  protected PersonTablePageBaseQuery execCreatePersonBaseQuery(AbstractPersonTablePageParam param) {
    return new LcmPersonTablePageBaseQuery(param, true);
  }

  /**
   * Lets callers decide whether createQueryContribution joins the person's default address view.
   */
  protected PersonTablePageBaseQuery execCreatePersonBaseQuery(AbstractPersonTablePageParam param, boolean joinDefaultAddressView) {
    return new LcmPersonTablePageBaseQuery(param, joinDefaultAddressView);
  }

  /**
   * Shared base query for every page in this service: it selects the common person columns and
   * joins one default address per channel.
   */
  protected static class LcmPersonTablePageBaseQuery extends PersonTablePageBaseQuery {

    /**
     * One address alias per channel, so the same address table can be joined four times, each join
     * filtered to a different channel code.
     */
    private final BsiAddress_aliased m_defaultPostalAddress;
    private final BsiAddress_aliased m_defaultPhoneAddress;
    private final BsiAddress_aliased m_defaultMobileAddress;
    private final BsiAddress_aliased m_defaultEmailAddress;

    /**
     * Read only in createQueryContribution, where it decides whether the default address view is
     * outer-joined.
     */
    private final boolean m_joinDefaultAddressView;

    public LcmPersonTablePageBaseQuery(AbstractPersonTablePageParam param, boolean joinDefaultAddressView) {
      super(param);
      m_joinDefaultAddressView = joinDefaultAddressView;
      // Aliases are created in the constructor so the getters return the same alias objects that
      // createQueryContribution later joins.
      m_defaultPostalAddress = new BsiAddress_aliased(getBuilder().newAlias("a"));
      m_defaultPhoneAddress = new BsiAddress_aliased(getBuilder().newAlias("a"));
      m_defaultMobileAddress = new BsiAddress_aliased(getBuilder().newAlias("a"));
      m_defaultEmailAddress = new BsiAddress_aliased(getBuilder().newAlias("a"));
    }

    @Override
    public BsiAddress_aliased getAddress() {
      // Parent code asking for "the" address gets the default postal address, the only one joined
      // together with its city.
      return m_defaultPostalAddress;
    }

    public BsiAddress_aliased getDefaultPostalAddress() {
      return m_defaultPostalAddress;
    }

    public BsiAddress_aliased getDefaultPhoneAddress() {
      return m_defaultPhoneAddress;
    }

    public BsiAddress_aliased getDefaultMobileAddress() {
      return m_defaultMobileAddress;
    }

    public BsiAddress_aliased getDefaultEmailAddress() {
      return m_defaultEmailAddress;
    }

    @Override
    public IContribution createQueryContribution() {
      // The four address aliases are exempted from row-level constraints before the contribution
      // is built.
      enableRowLevelConstraintForTableAlias(getDefaultPostalAddress().ALIAS, false);
      enableRowLevelConstraintForTableAlias(getDefaultPhoneAddress().ALIAS, false);
      enableRowLevelConstraintForTableAlias(getDefaultMobileAddress().ALIAS, false);
      enableRowLevelConstraintForTableAlias(getDefaultEmailAddress().ALIAS, false);

      // Base select list; phone, mobile and email come from their channel aliases, and zip code,
      // city and country come from the city joined with the postal address. The where clause skips
      // rows whose key equals the null key.
      IContribution contrib = QL.select(
          QL.col(getPerson().key, "personKey"),
          QL.col(getPerson().displayName, "outline"),
          QL.col(getPerson().lastName, "lastName"),
          QL.col(getPerson().firstName, "firstName"),
          QL.col(getPerson().companyDisplayNames, "company"),
          QL.col(getPerson().languageUid, "language"),
          QL.col(getPerson().functionTypeUid, "function"),
          QL.col(getPerson().functionLevelUid, "level"),
          QL.col(getDefaultPhoneAddress().channelValue, "phone"),
          QL.col(getDefaultMobileAddress().channelValue, "mobile"),
          QL.col(getDefaultEmailAddress().channelValue, "email"),
          QL.col(getCity().zipCode, "zipCode"),
          QL.col(getCity().city, "city"),
          QL.col(getCity().countryUid, "country")
      ).from(getPerson().TABLE)
          .where(QL.ne(getPerson().key, QL.NULL_KEY))
          .toContribution();

      // The postal join also brings in the city, which feeds the zipCode, city and country
      // columns; the other three channel joins below do not join a city.
      LcmAddressBuilderParts.joinDefaultAddress(contrib, getBuilder(), getDefaultPostalAddress(), getCity(), getPerson().key,
          PersonKey.DESCRIPTOR.getKeyId(), AddressChannelCodeType.AddressCode.UID);

      LcmAddressBuilderParts.joinDefaultAddress(contrib, getBuilder(), getDefaultPhoneAddress(), getPerson().key,
          PersonKey.DESCRIPTOR.getKeyId(), AddressChannelCodeType.PhoneCode.UID);

      LcmAddressBuilderParts.joinDefaultAddress(contrib, getBuilder(), getDefaultMobileAddress(), getPerson().key,
          PersonKey.DESCRIPTOR.getKeyId(), AddressChannelCodeType.MobileCode.UID);

      LcmAddressBuilderParts.joinDefaultAddress(contrib, getBuilder(), getDefaultEmailAddress(), getPerson().key,
          PersonKey.DESCRIPTOR.getKeyId(), AddressChannelCodeType.EmailCode.UID);

      // Optional join of the person's default address view under the parent's default-addresses
      // alias; every caller in this service passes false.
      if (m_joinDefaultAddressView) {
        contrib.leftOuterJoinImplicit(getPerson().joinDefaultAddressView, getDefaultAddresses().ALIAS);
      }

      return contrib;
    }

    /**
     * Overridden only to delegate, so that nested classes of this service, which share its
     * package, can call it through the cast base query; protected access from the parent's package
     * would not allow that.
     */
    @Override
    protected void enableRowLevelConstraintForTableAlias(String tableAlias, boolean on) {
      super.enableRowLevelConstraintForTableAlias(tableAlias, on);
    }

    /**
     * Delegating override for the same access reason; the own-persons query uses it to add the
     * last communication date column.
     */
    @Override
    protected void selectLastCommunicationDateColumn(IContribution contrib, String alias) {
      super.selectLastCommunicationDateColumn(contrib, alias);
    }

  }

  /**
   * Each getter follows the same sequence: build the base query without the address view, wrap it
   * in the page-specific query, then execute with the form data and custom columns.
   */
  @Override
  public AbstractTablePageData getAllPersonTableData(AllPersonTablePageParam param,
                                                     AbstractFormData formData,
                                                     List<CustomColumnDescriptor> customColumns) throws ProcessingException {
    AllLcmPersonTablePageQuery pageQuery = new AllLcmPersonTablePageQuery(param, execCreatePersonBaseQuery(param, false));
    return pageQuery.execute(formData, customColumns);
  }

  @Override
  public AbstractTablePageData getOwnPersonTableData(OwnPersonTablePageParam param,
                                                     AbstractFormData formData,
                                                     List<CustomColumnDescriptor> customColumns) throws ProcessingException {
    // Uses the own-persons query, whose adaptContribution adds the user-based restriction and the
    // font column.
    OwnLcmPersonTablePageQuery pageQuery = new OwnLcmPersonTablePageQuery(param, execCreatePersonBaseQuery(param, false));
    return pageQuery.execute(formData, customColumns);
  }

  @Override
  public AbstractTablePageData getTeamPersonTableData(TeamPersonTablePageParam param,
                                                      AbstractFormData formData,
                                                      List<CustomColumnDescriptor> customColumns) throws ProcessingException {
    TeamLcmPersonTablePageQuery pageQuery = new TeamLcmPersonTablePageQuery(param, execCreatePersonBaseQuery(param, false));
    return pageQuery.execute(formData, customColumns);
  }

  @Override
  public AbstractTablePageData getCompanyPersonTableData(CompanyRolePersonTablePageParam param,
                                                         AbstractFormData formData,
                                                         List<CustomColumnDescriptor> customColumns) throws ProcessingException {
    LcmCompanyRoleLcmPersonTablePageQuery pageQuery = new LcmCompanyRoleLcmPersonTablePageQuery(param, execCreatePersonBaseQuery(param, false));
    return pageQuery.execute(formData, customColumns);
  }

  @Override
  public AbstractTablePageData getPersonChooseTableData(PersonChooseTablePageParam param,
                                                        AbstractFormData formData,
                                                        List<CustomColumnDescriptor> customColumns) throws ProcessingException {
    LcmPersonChooseTablePageQuery pageQuery = new LcmPersonChooseTablePageQuery(param, execCreatePersonBaseQuery(param, false));
    return pageQuery.execute(formData, customColumns);
  }

  @Override
  public AbstractTablePageData getAdvisorTableData(AdvisorTablePageParam param,
                                                   AbstractFormData formData,
                                                   List<CustomColumnDescriptor> customColumns) throws ProcessingException {
    LcmAdvisorTablePageQuery pageQuery = new LcmAdvisorTablePageQuery(param, execCreatePersonBaseQuery(param, false));
    return pageQuery.execute(formData, customColumns);
  }

  /**
   * Takes the Lcm duplicate parameter, which carries the source and target person keys used to
   * filter.
   */
  @Override
  public AbstractTablePageData getDuplicatePersonTableData(DuplicateLcmPersonTablePageParam param,
                                                           AbstractFormData formData,
                                                           List<CustomColumnDescriptor> customColumns) throws ProcessingException {
    // The duplicate query wraps the base query directly instead of extending a parent page query.
    DuplicateLcmPersonTablePageQuery pageQuery = new DuplicateLcmPersonTablePageQuery(param, execCreatePersonBaseQuery(param, false));
    return pageQuery.execute(formData, customColumns);
  }

  @Override
  public AbstractTablePageData getRelationPersonTableData(RelationPersonTablePageParam param,
                                                          AbstractFormData formData,
                                                          List<CustomColumnDescriptor> customColumns) throws ProcessingException {
    RelationLcmPersonTablePageQuery pageQuery = new RelationLcmPersonTablePageQuery(param, execCreatePersonBaseQuery(param, false));
    return pageQuery.execute(formData, customColumns);
  }

  /**
   * Compares two persons side by side: the result holds the base query's columns plus the extra
   * columns, limited to the source and target keys.
   */
  protected static class DuplicateLcmPersonTablePageQuery extends AbstractTablePageQueryWrapper<DuplicateLcmPersonTablePageData, PersonTablePageBaseQuery> {
    private final BsiXPerson_aliased m_person;
    /**
     * Held here because the wrapper base class receives only the base query, not the parameter.
     */
    private final DuplicateLcmPersonTablePageParam m_param;

    public DuplicateLcmPersonTablePageQuery(DuplicateLcmPersonTablePageParam param, PersonTablePageBaseQuery baseQuery) {
      super(baseQuery);
      m_param = param;
      m_person = new BsiXPerson_aliased(baseQuery.getPerson().ALIAS);
    }

    public DuplicateLcmPersonTablePageParam getParam() {
      return m_param;
    }

    @Override
    protected void adaptContribution(IContribution contrib) throws ProcessingException {
      // Extra columns are added before the key restriction; the order does not change the result
      // because both only append to the contribution.
      adaptLcmBasicContribution(contrib, m_person, getBuilder(), getBinds());

      // Normally yields two rows; if source and target are the same key, the IN list matches only
      // one person.
      ArrayList<PersonKey> personKeyList = new ArrayList<>();
      personKeyList.add(getParam().getSourcePersonKey());
      personKeyList.add(getParam().getTargetPersonKey());
      // Filters on the shared person alias, the same table the base query selects from.
      contrib.where(QL.in(m_person.key, getBinds().setList(personKeyList)));
    }
  }

  /**
   * Appends person number, advisory status and partner name under the fixed column aliases;
   * builder and binds are accepted but not used by these three selects.
   */
  private static void adaptLcmBasicContribution(IContribution contrib, BsiXPerson_aliased person, IQueryBuilder builder, CoreBinds coreBinds) throws ProcessingException {
    contrib.select(QL.col(person.personNo, CUSTOMER_NO));
    contrib.select(QL.col(person.advisoryStatusUid, ADVISORY_STATUS_UID));
    contrib.select(QL.col(person.partnername, PARTNERNAME));
  }
}
