/*
 * Serves the case table pages and adds an extra company display-name column to each of them; the
 * own-cases page also gets a notify column for the session user. Every public get...CaseTableData
 * method works the same way: it builds the base query with execCreateCaseBaseQuery(param), wraps
 * it in a nested query subclass, and returns what execute produces from the form data and custom
 * column descriptors. Each subclass overrides adaptContribution. Most call super first and then
 * add the company join. The company and own-cases variants skip super and replace the inherited
 * contribution. Two static helpers do the joins, using the builder, binds and base query that each
 * query object provides.
 */
package ch.local.crm.server.core.process.pcase;

import ch.local.crm.server.core.process.ILcmProcessServerDomain;
import ch.local.crm.server.persistence.orm.BsiXCase_aliased;
import ch.local.crm.server.persistence.orm.BsiXCompany_aliased;

import com.drasavo.crm.server.core.AbstractCoreServerSession;
import com.drasavo.crm.server.core.common.qb.IQueryBuilder;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.process.pcase.BsiCaseStep_aliased;
import com.drasavo.crm.server.core.process.pcase.BsiCase_aliased;
import com.drasavo.crm.server.core.process.pcase.CasePageService;
import com.drasavo.crm.server.core.user.BsiUserNotify_aliased;
import com.drasavo.crm.shared.core.common.CustomColumnDescriptor;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.process.pcase.ActionCaseTablePageParam;
import com.drasavo.crm.shared.core.process.pcase.ActionUserCaseTablePageParam;
import com.drasavo.crm.shared.core.process.pcase.AllCaseTablePageParam;
import com.drasavo.crm.shared.core.process.pcase.CompanyCaseTablePageParam;
import com.drasavo.crm.shared.core.process.pcase.EscalatedCaseTablePageParam;
import com.drasavo.crm.shared.core.process.pcase.InProgressCaseTablePageParam;
import com.drasavo.crm.shared.core.process.pcase.OverdueCaseTablePageParam;
import com.drasavo.crm.shared.core.process.pcase.OwnCaseTablePageParam;
import com.drasavo.crm.shared.core.process.pcase.PersonRelationCaseTablePageParam;
import com.drasavo.crm.shared.core.process.pcase.ServiceLineCaseTablePageParam;
import com.drasavo.crm.shared.core.process.pcase.TeamCaseTablePageParam;
import com.drasavo.crm.shared.core.process.pcase.TwitterCaseTablePageParam;

import java.util.List;

import org.eclipse.scout.commons.annotations.Priority;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;

/**
 * The Scout priority ranks this implementation against other registrations of the same case page
 * service.
 */
@Priority(2000f)
public class LcmCasePageService extends CasePageService {

  /**
   * Selects the company display name under the given result column name by left outer joining the
   * company table to the case row. Because the join is outer, cases whose company does not match
   * still appear, with a null display name.
   */
  private static void addCompanyContribution(IContribution contrib, IQueryBuilder builder, CoreBinds coreBinds, CasePageService.CaseTablePageBaseQuery baseQuery, String lcmCompanyDisplayNameCol) {
    //Join TABLE BsiXCompany c
    BsiXCompany_aliased c = new BsiXCompany_aliased(builder.newAlias("c"));
    // Re-wraps the base query's case alias in the local case view, so that companyKey refers to
    // the same case row already in the query.
    BsiXCase_aliased ca = new BsiXCase_aliased(baseQuery.getCase().ALIAS);
    contrib.select(QL.col(c.displayName, lcmCompanyDisplayNameCol));
    // The companyKey greater than "0" test is part of the join condition, not a WHERE filter. A
    // case with companyKey 0 still returns a row, but no company is joined and the display name is
    // null.
    contrib.leftOuterJoin(c.TABLE, QL.eq(c.key, ca.companyKey), QL.gt(ca.companyKey, "0"));
  }

  /**
   * Left joins the user notify rows that match both this case's key and the session user's key. It
   * then selects "bold" into the given column when such a row exists, and null when it does not.
   */
  private static void addNotifyContribution(IContribution contrib, IQueryBuilder builder, CoreBinds coreBinds, CasePageService.CaseTablePageBaseQuery baseQuery, String lcmNotifyCol) {
    //Join TABLE un
    BsiUserNotify_aliased userNotify = new BsiUserNotify_aliased(builder.newAlias("un"));
    // The join already restricts userKey to the session user, so the CASE yields "bold" exactly
    // when the outer join found a row; an unmatched row has a null userKey and falls to the
    // otherwise branch. The session user key is bound separately for the CASE and for the join
    // condition.
    contrib.select(QL.col(QL.caseWhen(userNotify.userKey).when(coreBinds.setUserKey(AbstractCoreServerSession.get().getUserKey()), coreBinds.setString("bold")).otherwise(QL.NULL_STRING), lcmNotifyCol))
        .leftOuterJoin(userNotify.TABLE, QL.eq(userNotify.itemKey, baseQuery.getCase().key), QL.eq(userNotify.userKey, coreBinds.setUserKey(AbstractCoreServerSession.get().getUserKey())));
  }

  @Override
  public AbstractTablePageData getAllCaseTableData(AllCaseTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumnDescriptors) throws ProcessingException {
    // The base query is built from the param before the page query is constructed, because the
    // page query receives it through its constructor. execute then produces the table page data
    // from the form data and custom column descriptors.
    AllLcmCaseTablePageQuery pageQuery = new AllLcmCaseTablePageQuery(param, execCreateCaseBaseQuery(param));
    return pageQuery.execute(formData, customColumnDescriptors);
  }

  /**
   * The all-cases page keeps every inherited select, join and filter, and adds the company column
   * on top.
   */
  protected static class AllLcmCaseTablePageQuery extends CasePageService.AllCaseTablePageQuery {

    public AllLcmCaseTablePageQuery(AllCaseTablePageParam param, CasePageService.CaseTablePageBaseQuery baseQuery) {
      super(param, baseQuery);
    }

    @Override
    protected void adaptContribution(IContribution contrib) throws ProcessingException {
      // super runs first so the inherited contribution stays in place. Without it, the result
      // would hold only the company column and its join.
      super.adaptContribution(contrib);
      // Each page here selects the company name under the same result column name,
      // "lcmCompanyDisplayName".
      addCompanyContribution(contrib, getBuilder(), getBinds(), getTablePageBaseQuery(), "lcmCompanyDisplayName");
    }

  }

  @Override
  public AbstractTablePageData getInProgressCaseTableData(InProgressCaseTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumnDescriptors) throws ProcessingException {
    // Follows the same pattern as the all-cases page: the base query is built from the in-progress
    // param and passed into the nested query.
    InProgressLcmCaseTablePageQuery pageQuery = new InProgressLcmCaseTablePageQuery(param, execCreateCaseBaseQuery(param));
    return pageQuery.execute(formData, customColumnDescriptors);
  }

  /**
   * Adds the company column to the inherited in-progress query.
   */
  protected static class InProgressLcmCaseTablePageQuery extends CasePageService.InProgressCaseTablePageQuery {

    public InProgressLcmCaseTablePageQuery(InProgressCaseTablePageParam param, CasePageService.CaseTablePageBaseQuery baseQuery) {
      super(param, baseQuery);
    }

    @Override
    protected void adaptContribution(IContribution contrib) throws ProcessingException {
      super.adaptContribution(contrib);
      addCompanyContribution(contrib, getBuilder(), getBinds(), getTablePageBaseQuery(), "lcmCompanyDisplayName");
    }

  }

  @Override
  public AbstractTablePageData getOverdueCaseTableData(OverdueCaseTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumnDescriptors) throws ProcessingException {
    // Builds the overdue base query and runs it through the subclass that adds the company column.
    OverdueLcmCaseTablePageQuery pageQuery = new OverdueLcmCaseTablePageQuery(param, execCreateCaseBaseQuery(param));
    return pageQuery.execute(formData, customColumnDescriptors);
  }

  /**
   * Keeps the inherited overdue conditions and appends the company column.
   */
  protected static class OverdueLcmCaseTablePageQuery extends CasePageService.OverdueCaseTablePageQuery {

    public OverdueLcmCaseTablePageQuery(OverdueCaseTablePageParam param, CasePageService.CaseTablePageBaseQuery baseQuery) {
      super(param, baseQuery);
    }

    @Override
    protected void adaptContribution(IContribution contrib) throws ProcessingException {
      super.adaptContribution(contrib);
      addCompanyContribution(contrib, getBuilder(), getBinds(), getTablePageBaseQuery(), "lcmCompanyDisplayName");
    }

  }

  @Override
  public AbstractTablePageData getEscalatedCaseTableData(EscalatedCaseTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumnDescriptors) throws ProcessingException {
    // Builds the escalated base query and runs it through the subclass that adds the company
    // column.
    EscalatedLcmCaseTablePageQuery pageQuery = new EscalatedLcmCaseTablePageQuery(param, execCreateCaseBaseQuery(param));
    return pageQuery.execute(formData, customColumnDescriptors);
  }

  /**
   * Keeps the inherited escalated conditions and appends the company column.
   */
  protected static class EscalatedLcmCaseTablePageQuery extends CasePageService.EscalatedCaseTablePageQuery {

    public EscalatedLcmCaseTablePageQuery(EscalatedCaseTablePageParam param, CasePageService.CaseTablePageBaseQuery baseQuery) {
      super(param, baseQuery);
    }

    @Override
    protected void adaptContribution(IContribution contrib) throws ProcessingException {
      super.adaptContribution(contrib);
      addCompanyContribution(contrib, getBuilder(), getBinds(), getTablePageBaseQuery(), "lcmCompanyDisplayName");
    }

  }

  @Override
  public AbstractTablePageData getCompanyCaseTableData(CompanyCaseTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumnDescriptors) throws ProcessingException {
    CompanyLcmCaseTablePageQuery pageQuery = new CompanyLcmCaseTablePageQuery(param, execCreateCaseBaseQuery(param));
    return pageQuery.execute(formData, customColumnDescriptors);
  }

  /**
   * Unlike most pages here, this variant does not call super, so the inherited company-page
   * contribution is replaced rather than extended.
   */
  protected static class CompanyLcmCaseTablePageQuery extends CasePageService.CompanyCaseTablePageQuery {

    public CompanyLcmCaseTablePageQuery(CompanyCaseTablePageParam param, CasePageService.CaseTablePageBaseQuery baseQuery) {
      super(param, baseQuery);
    }

    @Override
    protected void adaptContribution(IContribution contrib) throws ProcessingException {
      // DISTINCT collapses duplicate result rows. Apart from that, only the company join is
      // contributed; nothing from the base company page's own adaptContribution is applied.
      contrib.distinct();
      addCompanyContribution(contrib, getBuilder(), getBinds(), getTablePageBaseQuery(), "lcmCompanyDisplayName");
    }

  }

  @Override
  public AbstractTablePageData getActionCaseTableData(ActionCaseTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumnDescriptors) throws ProcessingException {
    ActionLcmCaseTablePageQuery pageQuery = new ActionLcmCaseTablePageQuery(param, execCreateCaseBaseQuery(param));
    return pageQuery.execute(formData, customColumnDescriptors);
  }

  /**
   * Keeps the inherited action-page contribution and appends the company column.
   */
  protected static class ActionLcmCaseTablePageQuery extends CasePageService.ActionCaseTablePageQuery {

    public ActionLcmCaseTablePageQuery(ActionCaseTablePageParam param, CasePageService.CaseTablePageBaseQuery baseQuery) {
      super(param, baseQuery);
    }

    @Override
    protected void adaptContribution(IContribution contrib) throws ProcessingException {
      super.adaptContribution(contrib);
      addCompanyContribution(contrib, getBuilder(), getBinds(), getTablePageBaseQuery(), "lcmCompanyDisplayName");
    }

  }

  @Override
  public AbstractTablePageData getActionUserCaseTableData(ActionUserCaseTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumnDescriptors) throws ProcessingException {
    ActionUserLcmCaseTablePageQuery pageQuery = new ActionUserLcmCaseTablePageQuery(param, execCreateCaseBaseQuery(param));
    return pageQuery.execute(formData, customColumnDescriptors);
  }

  /**
   * Keeps the inherited user action-page contribution and appends the company column.
   */
  protected static class ActionUserLcmCaseTablePageQuery extends CasePageService.ActionUserCaseTablePageQuery {

    public ActionUserLcmCaseTablePageQuery(ActionUserCaseTablePageParam param, CasePageService.CaseTablePageBaseQuery baseQuery) {
      super(param, baseQuery);
    }

    @Override
    protected void adaptContribution(IContribution contrib) throws ProcessingException {
      super.adaptContribution(contrib);
      addCompanyContribution(contrib, getBuilder(), getBinds(), getTablePageBaseQuery(), "lcmCompanyDisplayName");
    }
  }

  @Override
  public AbstractTablePageData getOwnCaseTableData(OwnCaseTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumnDescriptors) throws ProcessingException {
    OwnLcmCaseTablePageQuery pageQuery = new OwnLcmCaseTablePageQuery(param, execCreateCaseBaseQuery(param));
    return pageQuery.execute(formData, customColumnDescriptors);
  }

  /**
   * Replaces the inherited own-cases filter with an IN subselect from the domain's case search
   * helper, and adds the company and notify columns.
   */
  protected static class OwnLcmCaseTablePageQuery extends CasePageService.OwnCaseTablePageQuery {

    /**
     * Case and case step aliases that are used only inside the own-cases subselect, kept apart
     * from the outer query's case alias.
     */
    private final BsiCase_aliased m_bsiCase;
    private final BsiCaseStep_aliased m_bsiCaseStep;

    public OwnLcmCaseTablePageQuery(OwnCaseTablePageParam param, CasePageService.CaseTablePageBaseQuery baseQuery) {
      super(param, baseQuery);
      // The aliases are created once per query object, after super has set up the builder, so
      // every adaptContribution call on this object hands the same aliases to getOwnCasesSelect.
      m_bsiCase = new BsiCase_aliased(getBuilder().newAlias("c"));
      m_bsiCaseStep = new BsiCaseStep_aliased(getBuilder().newAlias("cs"));
    }

    /**
     * Does not call super. Cases are limited to keys returned by getOwnCasesSelect, which is bound
     * to the param's user key. The notify column, by contrast, is computed for the session user's
     * key.
     */
    @Override
    protected void adaptContribution(IContribution contrib) throws ProcessingException {
      //Where c.key IN (Select...)
      contrib.where(QL.in(getTablePageBaseQuery().getCase().key, DomainRegistry.getDomain(ILcmProcessServerDomain.class).getCaseSearchHelper().getOwnCasesSelect(getBinds().setUserKey(getParam().getUserKey()), m_bsiCase, m_bsiCaseStep)));
      // The company join comes after the WHERE restriction and does not change which cases
      // qualify, since it is an outer join.
      addCompanyContribution(contrib, getBuilder(), getBinds(), getTablePageBaseQuery(), "lcmCompanyDisplayName");
      // The notify value goes into the "font" column: "bold" when the session user has a notify
      // row for the case, otherwise null.
      addNotifyContribution(contrib, getBuilder(), getBinds(), getTablePageBaseQuery(), "font");
    }

  }

  @Override
  public AbstractTablePageData getPersonRelationCaseTableData(PersonRelationCaseTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumnDescriptors) throws ProcessingException {
    PersonRelationLcmCaseTablePageQuery pageQuery = new PersonRelationLcmCaseTablePageQuery(param, execCreateCaseBaseQuery(param));
    return pageQuery.execute(formData, customColumnDescriptors);
  }

  /**
   * Keeps the inherited person-relation contribution and appends the company column.
   */
  protected static class PersonRelationLcmCaseTablePageQuery extends CasePageService.PersonRelationCaseTablePageQuery {

    public PersonRelationLcmCaseTablePageQuery(PersonRelationCaseTablePageParam param, CasePageService.CaseTablePageBaseQuery baseQuery) {
      super(param, baseQuery);
    }

    @Override
    protected void adaptContribution(IContribution contrib) throws ProcessingException {
      super.adaptContribution(contrib);
      addCompanyContribution(contrib, getBuilder(), getBinds(), getTablePageBaseQuery(), "lcmCompanyDisplayName");
    }

  }

  @Override
  public AbstractTablePageData getServiceLineCaseTableData(ServiceLineCaseTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumnDescriptors) throws ProcessingException {
    ServiceLineLcmCaseTablePageQuery pageQuery = new ServiceLineLcmCaseTablePageQuery(param, execCreateCaseBaseQuery(param));
    return pageQuery.execute(formData, customColumnDescriptors);
  }

  /**
   * Keeps the inherited service-line contribution and appends the company column.
   */
  protected static class ServiceLineLcmCaseTablePageQuery extends CasePageService.ServiceLineCaseTablePageQuery {

    public ServiceLineLcmCaseTablePageQuery(ServiceLineCaseTablePageParam param, CasePageService.CaseTablePageBaseQuery baseQuery) {
      super(param, baseQuery);
    }

    @Override
    protected void adaptContribution(IContribution contrib) throws ProcessingException {
      super.adaptContribution(contrib);
      addCompanyContribution(contrib, getBuilder(), getBinds(), getTablePageBaseQuery(), "lcmCompanyDisplayName");
    }

  }

  @Override
  public AbstractTablePageData getTeamCaseTableData(TeamCaseTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumnDescriptors) throws ProcessingException {
    TeamLcmCaseTablePageQuery pageQuery = new TeamLcmCaseTablePageQuery(param, execCreateCaseBaseQuery(param));
    return pageQuery.execute(formData, customColumnDescriptors);
  }

  /**
   * Keeps the inherited team contribution and appends the company column.
   */
  protected static class TeamLcmCaseTablePageQuery extends CasePageService.TeamCaseTablePageQuery {

    public TeamLcmCaseTablePageQuery(TeamCaseTablePageParam param, CasePageService.CaseTablePageBaseQuery baseQuery) {
      super(param, baseQuery);
    }

    @Override
    protected void adaptContribution(IContribution contrib) throws ProcessingException {
      super.adaptContribution(contrib);
      addCompanyContribution(contrib, getBuilder(), getBinds(), getTablePageBaseQuery(), "lcmCompanyDisplayName");
    }

  }

  @Override
  public AbstractTablePageData getTwitterCaseTableData(TwitterCaseTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumnDescriptors) throws ProcessingException {
    TwitterLcmCaseTablePageQuery pageQuery = new TwitterLcmCaseTablePageQuery(param, execCreateCaseBaseQuery(param));
    return pageQuery.execute(formData, customColumnDescriptors);
  }

  /**
   * Keeps the inherited Twitter-page contribution and appends the company column.
   */
  protected static class TwitterLcmCaseTablePageQuery extends CasePageService.TwitterCaseTablePageQuery {

    public TwitterLcmCaseTablePageQuery(TwitterCaseTablePageParam param, CasePageService.CaseTablePageBaseQuery baseQuery) {
      super(param, baseQuery);
    }

    @Override
    protected void adaptContribution(IContribution contrib) throws ProcessingException {
      // super runs before the company join, as on the other extending pages, so the inherited
      // selects and filters come first in the contribution.
      super.adaptContribution(contrib);
      addCompanyContribution(contrib, getBuilder(), getBinds(), getTablePageBaseQuery(), "lcmCompanyDisplayName");
    }

  }

}
