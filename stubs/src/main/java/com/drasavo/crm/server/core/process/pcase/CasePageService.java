// Stand-in for the host platform's CasePageService: the case table pages, each a base query over the cases (with their current step) narrowed by the page.
package com.drasavo.crm.server.core.process.pcase;

import com.drasavo.crm.server.core.persistence.query.AbstractTablePageBaseQuery;
import com.drasavo.crm.server.core.persistence.query.AbstractTablePageQueryWrapper;
import com.drasavo.crm.shared.core.common.CustomColumnDescriptor;
import com.drasavo.crm.shared.core.configuration.code.MessageChannelCodeType;
import com.drasavo.crm.shared.core.process.pcase.AbstractCaseTablePageParam;
import com.drasavo.crm.shared.core.process.pcase.AllCaseTablePageData;
import com.drasavo.crm.shared.core.process.pcase.AllCaseTablePageParam;
import com.drasavo.crm.shared.core.process.pcase.InProgressCaseTablePageData;
import com.drasavo.crm.shared.core.process.pcase.InProgressCaseTablePageParam;
import com.drasavo.crm.shared.core.process.pcase.OverdueCaseTablePageData;
import com.drasavo.crm.shared.core.process.pcase.OverdueCaseTablePageParam;
import com.drasavo.crm.shared.core.process.pcase.EscalatedCaseTablePageData;
import com.drasavo.crm.shared.core.process.pcase.EscalatedCaseTablePageParam;
import com.drasavo.crm.shared.core.process.pcase.OwnCaseTablePageData;
import com.drasavo.crm.shared.core.process.pcase.OwnCaseTablePageParam;
import com.drasavo.crm.shared.core.process.pcase.TeamCaseTablePageData;
import com.drasavo.crm.shared.core.process.pcase.TeamCaseTablePageParam;
import com.drasavo.crm.shared.core.process.pcase.ServiceLineCaseTablePageData;
import com.drasavo.crm.shared.core.process.pcase.ServiceLineCaseTablePageParam;
import com.drasavo.crm.shared.core.process.pcase.PersonRelationCaseTablePageData;
import com.drasavo.crm.shared.core.process.pcase.PersonRelationCaseTablePageParam;
import com.drasavo.crm.shared.core.process.pcase.TwitterCaseTablePageData;
import com.drasavo.crm.shared.core.process.pcase.TwitterCaseTablePageParam;
import com.drasavo.crm.shared.core.process.pcase.ActionCaseTablePageData;
import com.drasavo.crm.shared.core.process.pcase.ActionCaseTablePageParam;
import com.drasavo.crm.shared.core.process.pcase.ActionUserCaseTablePageData;
import com.drasavo.crm.shared.core.process.pcase.ActionUserCaseTablePageParam;
import com.drasavo.crm.shared.core.process.pcase.CompanyCaseTablePageData;
import com.drasavo.crm.shared.core.process.pcase.CompanyCaseTablePageParam;
import com.drasavo.crm.shared.core.process.pcase.CaseTablePageData;
import com.drasavo.crm.shared.core.process.pcase.ICasePageService;

import java.util.Date;
import java.util.List;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;
import org.eclipse.scout.service.AbstractService;

public class CasePageService extends AbstractService implements ICasePageService {

  /**
   * The base query of the case pages; subclasses may return their own.
   */
  protected CaseTablePageBaseQuery execCreateCaseBaseQuery(AbstractCaseTablePageParam param) throws ProcessingException {
    return new CaseTablePageBaseQuery(param);
  }

  /**
   * The cases with their current step's responsible (the case entity part joins the current step).
   */
  public static class CaseTablePageBaseQuery extends AbstractTablePageBaseQuery<CaseTablePageData> {
    private final AbstractCaseTablePageParam m_param;
    private final CaseBuilderParts.ICaseEntityPart m_root;

    public CaseTablePageBaseQuery(AbstractCaseTablePageParam param) {
      m_param = param;
      m_root = getBuilder().newRootEntityPart(CaseBuilderParts.ICaseEntityPart.class);
    }

    public AbstractCaseTablePageParam getParam() {
      return m_param;
    }

    @Override
    public CaseBuilderParts.ICaseEntityPart getRootEntityPart() {
      return m_root;
    }

    public BsiCase_aliased getCase() {
      return m_root.getCase();
    }

    public BsiCaseStep_aliased getCaseStep() {
      return m_root.getCaseStep();
    }

    @Override
    public IContribution createQueryContribution() throws ProcessingException {
      BsiCase_aliased c = getCase();
      BsiCaseStep_aliased cs = getCaseStep();
      return QL.contribution()
          .select(QL.col(c.key, "caseKey"), QL.col(c.caseNo, "caseNo"), QL.col(c.processUid, "process"), QL.col(c.statusUid, "status"), QL.col(c.evtStart, "startDate"),
              QL.col(c.evtEnd, "endDate"), QL.col(c.personKey, "person"), QL.col(cs.responsibleUserKey, "responsible"), QL.col(cs.responsibleTeamUid, "responsibleTeam"))
          .from(c.TABLE);
    }
  }

  /**
   * The page with all cases.
   */
  public static class AllCaseTablePageQuery extends AbstractTablePageQueryWrapper<AllCaseTablePageData, CaseTablePageBaseQuery> {
    private final AllCaseTablePageParam m_param;

    public AllCaseTablePageQuery(AllCaseTablePageParam param, CaseTablePageBaseQuery baseQuery) {
      super(baseQuery);
      m_param = param;
    }

    public AllCaseTablePageParam getParam() {
      return m_param;
    }
  }

  /**
   * The page with the open cases.
   */
  public static class InProgressCaseTablePageQuery extends AbstractTablePageQueryWrapper<InProgressCaseTablePageData, CaseTablePageBaseQuery> {
    private final InProgressCaseTablePageParam m_param;

    public InProgressCaseTablePageQuery(InProgressCaseTablePageParam param, CaseTablePageBaseQuery baseQuery) {
      super(baseQuery);
      m_param = param;
    }

    public InProgressCaseTablePageParam getParam() {
      return m_param;
    }

    @Override
    protected void adaptContribution(IContribution contrib) throws ProcessingException {
      BsiCase_aliased c = getTablePageBaseQuery().getCase();
      BsiCaseStep_aliased cs = getTablePageBaseQuery().getCaseStep();
      contrib.where(QL.isNull(c.evtEnd));
    }
  }

  /**
   * The page with the open cases past their overdue date.
   */
  public static class OverdueCaseTablePageQuery extends AbstractTablePageQueryWrapper<OverdueCaseTablePageData, CaseTablePageBaseQuery> {
    private final OverdueCaseTablePageParam m_param;

    public OverdueCaseTablePageQuery(OverdueCaseTablePageParam param, CaseTablePageBaseQuery baseQuery) {
      super(baseQuery);
      m_param = param;
    }

    public OverdueCaseTablePageParam getParam() {
      return m_param;
    }

    @Override
    protected void adaptContribution(IContribution contrib) throws ProcessingException {
      BsiCase_aliased c = getTablePageBaseQuery().getCase();
      BsiCaseStep_aliased cs = getTablePageBaseQuery().getCaseStep();
      contrib.where(QL.isNull(c.evtEnd), QL.lt(c.evtOverdue, getBinds().setDate(new Date())));
    }
  }

  /**
   * The page with the open cases past their escalation date.
   */
  public static class EscalatedCaseTablePageQuery extends AbstractTablePageQueryWrapper<EscalatedCaseTablePageData, CaseTablePageBaseQuery> {
    private final EscalatedCaseTablePageParam m_param;

    public EscalatedCaseTablePageQuery(EscalatedCaseTablePageParam param, CaseTablePageBaseQuery baseQuery) {
      super(baseQuery);
      m_param = param;
    }

    public EscalatedCaseTablePageParam getParam() {
      return m_param;
    }

    @Override
    protected void adaptContribution(IContribution contrib) throws ProcessingException {
      BsiCase_aliased c = getTablePageBaseQuery().getCase();
      BsiCaseStep_aliased cs = getTablePageBaseQuery().getCaseStep();
      contrib.where(QL.isNull(c.evtEnd), QL.lt(c.evtEscalation, getBinds().setDate(new Date())));
    }
  }

  /**
   * The page with the open cases whose current step the user is responsible for.
   */
  public static class OwnCaseTablePageQuery extends AbstractTablePageQueryWrapper<OwnCaseTablePageData, CaseTablePageBaseQuery> {
    private final OwnCaseTablePageParam m_param;

    public OwnCaseTablePageQuery(OwnCaseTablePageParam param, CaseTablePageBaseQuery baseQuery) {
      super(baseQuery);
      m_param = param;
    }

    public OwnCaseTablePageParam getParam() {
      return m_param;
    }

    @Override
    protected void adaptContribution(IContribution contrib) throws ProcessingException {
      BsiCase_aliased c = getTablePageBaseQuery().getCase();
      BsiCaseStep_aliased cs = getTablePageBaseQuery().getCaseStep();
      contrib.where(QL.isNull(c.evtEnd), QL.eq(cs.responsibleUserKey, getBinds().setDomainKey(getParam().getUserKey())));
    }
  }

  /**
   * The page with the open cases whose current step is with the team.
   */
  public static class TeamCaseTablePageQuery extends AbstractTablePageQueryWrapper<TeamCaseTablePageData, CaseTablePageBaseQuery> {
    private final TeamCaseTablePageParam m_param;

    public TeamCaseTablePageQuery(TeamCaseTablePageParam param, CaseTablePageBaseQuery baseQuery) {
      super(baseQuery);
      m_param = param;
    }

    public TeamCaseTablePageParam getParam() {
      return m_param;
    }

    @Override
    protected void adaptContribution(IContribution contrib) throws ProcessingException {
      BsiCase_aliased c = getTablePageBaseQuery().getCase();
      BsiCaseStep_aliased cs = getTablePageBaseQuery().getCaseStep();
      contrib.where(QL.isNull(c.evtEnd), QL.eq(cs.responsibleTeamUid, getBinds().setUid(getParam().getTeamUid())));
    }
  }

  /**
   * The page with the cases of the service line.
   */
  public static class ServiceLineCaseTablePageQuery extends AbstractTablePageQueryWrapper<ServiceLineCaseTablePageData, CaseTablePageBaseQuery> {
    private final ServiceLineCaseTablePageParam m_param;

    public ServiceLineCaseTablePageQuery(ServiceLineCaseTablePageParam param, CaseTablePageBaseQuery baseQuery) {
      super(baseQuery);
      m_param = param;
    }

    public ServiceLineCaseTablePageParam getParam() {
      return m_param;
    }

    @Override
    protected void adaptContribution(IContribution contrib) throws ProcessingException {
      BsiCase_aliased c = getTablePageBaseQuery().getCase();
      BsiCaseStep_aliased cs = getTablePageBaseQuery().getCaseStep();
      contrib.where(QL.eq(c.serviceLineKey, getBinds().setDomainKey(getParam().getServiceLineKey())));
    }
  }

  /**
   * The page with the cases of the person.
   */
  public static class PersonRelationCaseTablePageQuery extends AbstractTablePageQueryWrapper<PersonRelationCaseTablePageData, CaseTablePageBaseQuery> {
    private final PersonRelationCaseTablePageParam m_param;

    public PersonRelationCaseTablePageQuery(PersonRelationCaseTablePageParam param, CaseTablePageBaseQuery baseQuery) {
      super(baseQuery);
      m_param = param;
    }

    public PersonRelationCaseTablePageParam getParam() {
      return m_param;
    }

    @Override
    protected void adaptContribution(IContribution contrib) throws ProcessingException {
      BsiCase_aliased c = getTablePageBaseQuery().getCase();
      BsiCaseStep_aliased cs = getTablePageBaseQuery().getCaseStep();
      contrib.where(QL.eq(c.personKey, getBinds().setDomainKey(getParam().getPersonKey())));
    }
  }

  /**
   * The page with the cases that came in over the web (social media).
   */
  public static class TwitterCaseTablePageQuery extends AbstractTablePageQueryWrapper<TwitterCaseTablePageData, CaseTablePageBaseQuery> {
    private final TwitterCaseTablePageParam m_param;

    public TwitterCaseTablePageQuery(TwitterCaseTablePageParam param, CaseTablePageBaseQuery baseQuery) {
      super(baseQuery);
      m_param = param;
    }

    public TwitterCaseTablePageParam getParam() {
      return m_param;
    }

    @Override
    protected void adaptContribution(IContribution contrib) throws ProcessingException {
      BsiCase_aliased c = getTablePageBaseQuery().getCase();
      BsiCaseStep_aliased cs = getTablePageBaseQuery().getCaseStep();
      contrib.where(QL.eq(c.inputChannelUid, getBinds().setUid(MessageChannelCodeType.WebCode.UID)));
    }
  }

  /**
   * The page with the cases of the marketing action.
   */
  public static class ActionCaseTablePageQuery extends AbstractTablePageQueryWrapper<ActionCaseTablePageData, CaseTablePageBaseQuery> {
    private final ActionCaseTablePageParam m_param;

    public ActionCaseTablePageQuery(ActionCaseTablePageParam param, CaseTablePageBaseQuery baseQuery) {
      super(baseQuery);
      m_param = param;
    }

    public ActionCaseTablePageParam getParam() {
      return m_param;
    }

    @Override
    protected void adaptContribution(IContribution contrib) throws ProcessingException {
      BsiCase_aliased c = getTablePageBaseQuery().getCase();
      BsiCaseStep_aliased cs = getTablePageBaseQuery().getCaseStep();
      contrib.where(QL.eq(c.actionKey, getBinds().setDomainKey(getParam().getActionKey())));
    }
  }

  /**
   * The page with the cases of the marketing action the user is responsible for.
   */
  public static class ActionUserCaseTablePageQuery extends AbstractTablePageQueryWrapper<ActionUserCaseTablePageData, CaseTablePageBaseQuery> {
    private final ActionUserCaseTablePageParam m_param;

    public ActionUserCaseTablePageQuery(ActionUserCaseTablePageParam param, CaseTablePageBaseQuery baseQuery) {
      super(baseQuery);
      m_param = param;
    }

    public ActionUserCaseTablePageParam getParam() {
      return m_param;
    }

    @Override
    protected void adaptContribution(IContribution contrib) throws ProcessingException {
      BsiCase_aliased c = getTablePageBaseQuery().getCase();
      BsiCaseStep_aliased cs = getTablePageBaseQuery().getCaseStep();
      contrib.where(QL.eq(c.actionKey, getBinds().setDomainKey(getParam().getActionKey())), QL.eq(cs.responsibleUserKey, getBinds().setDomainKey(getParam().getUserKey())));
    }
  }

  /**
   * The page with the cases of the persons working for the company.
   */
  public static class CompanyCaseTablePageQuery extends AbstractTablePageQueryWrapper<CompanyCaseTablePageData, CaseTablePageBaseQuery> {
    private final CompanyCaseTablePageParam m_param;

    public CompanyCaseTablePageQuery(CompanyCaseTablePageParam param, CaseTablePageBaseQuery baseQuery) {
      super(baseQuery);
      m_param = param;
    }

    public CompanyCaseTablePageParam getParam() {
      return m_param;
    }

    @Override
    protected void adaptContribution(IContribution contrib) throws ProcessingException {
      BsiCase_aliased c = getTablePageBaseQuery().getCase();
      BsiCaseStep_aliased cs = getTablePageBaseQuery().getCaseStep();
      contrib.where(QL.in(c.personKey, QL.select("cp.personKey").from("BsiCompanyPerson AS cp").where(QL.eq("cp.companyKey", getBinds().setDomainKey(getParam().getCompanyKey())))));
    }
  }

  @Override
  public AbstractTablePageData getAllCaseTableData(AllCaseTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumnDescriptors) throws ProcessingException {
    return new AllCaseTablePageQuery(param, execCreateCaseBaseQuery(param)).execute(formData, customColumnDescriptors);
  }

  @Override
  public AbstractTablePageData getInProgressCaseTableData(InProgressCaseTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumnDescriptors) throws ProcessingException {
    return new InProgressCaseTablePageQuery(param, execCreateCaseBaseQuery(param)).execute(formData, customColumnDescriptors);
  }

  @Override
  public AbstractTablePageData getOverdueCaseTableData(OverdueCaseTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumnDescriptors) throws ProcessingException {
    return new OverdueCaseTablePageQuery(param, execCreateCaseBaseQuery(param)).execute(formData, customColumnDescriptors);
  }

  @Override
  public AbstractTablePageData getEscalatedCaseTableData(EscalatedCaseTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumnDescriptors) throws ProcessingException {
    return new EscalatedCaseTablePageQuery(param, execCreateCaseBaseQuery(param)).execute(formData, customColumnDescriptors);
  }

  @Override
  public AbstractTablePageData getOwnCaseTableData(OwnCaseTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumnDescriptors) throws ProcessingException {
    return new OwnCaseTablePageQuery(param, execCreateCaseBaseQuery(param)).execute(formData, customColumnDescriptors);
  }

  @Override
  public AbstractTablePageData getTeamCaseTableData(TeamCaseTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumnDescriptors) throws ProcessingException {
    return new TeamCaseTablePageQuery(param, execCreateCaseBaseQuery(param)).execute(formData, customColumnDescriptors);
  }

  @Override
  public AbstractTablePageData getServiceLineCaseTableData(ServiceLineCaseTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumnDescriptors) throws ProcessingException {
    return new ServiceLineCaseTablePageQuery(param, execCreateCaseBaseQuery(param)).execute(formData, customColumnDescriptors);
  }

  @Override
  public AbstractTablePageData getPersonRelationCaseTableData(PersonRelationCaseTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumnDescriptors) throws ProcessingException {
    return new PersonRelationCaseTablePageQuery(param, execCreateCaseBaseQuery(param)).execute(formData, customColumnDescriptors);
  }

  @Override
  public AbstractTablePageData getTwitterCaseTableData(TwitterCaseTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumnDescriptors) throws ProcessingException {
    return new TwitterCaseTablePageQuery(param, execCreateCaseBaseQuery(param)).execute(formData, customColumnDescriptors);
  }

  @Override
  public AbstractTablePageData getActionCaseTableData(ActionCaseTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumnDescriptors) throws ProcessingException {
    return new ActionCaseTablePageQuery(param, execCreateCaseBaseQuery(param)).execute(formData, customColumnDescriptors);
  }

  @Override
  public AbstractTablePageData getActionUserCaseTableData(ActionUserCaseTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumnDescriptors) throws ProcessingException {
    return new ActionUserCaseTablePageQuery(param, execCreateCaseBaseQuery(param)).execute(formData, customColumnDescriptors);
  }

  @Override
  public AbstractTablePageData getCompanyCaseTableData(CompanyCaseTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumnDescriptors) throws ProcessingException {
    return new CompanyCaseTablePageQuery(param, execCreateCaseBaseQuery(param)).execute(formData, customColumnDescriptors);
  }
}
