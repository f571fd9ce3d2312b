/*
 * Builds the contact center inbox table by running two sub queries and merging their rows: open
 * cases first, then case frames. The case query runs first, and its row count is handed to the
 * case frame query before that query executes. Both sub queries read the same responsible-group
 * value from the search form data to switch between the user's own work and the work of the user's
 * organization units. Summary previews for case step keys are produced as HTML by the case process
 * service; other keys go to the inherited preview.
 */
package ch.local.crm.server.core.processframe;

import ch.local.crm.server.core.process.ILcmProcessServerDomain;
import ch.local.crm.server.persistence.orm.BsiXBackOfficeAssignment_aliased;
import ch.local.crm.server.persistence.orm.BsiXCaseStepHistory_aliased;
import ch.local.crm.server.persistence.orm.BsiXCase_aliased;
import ch.local.crm.server.process.LcmCaseSearchHelper;
import ch.local.crm.shared.core.processframe.wizard.LcmContactCenterInboxSearchFormData;
import ch.local.crm.shared.core.processframe.wizard.LcmContactCenterInboxTablePageData;
import ch.local.crm.shared.process.pcase.ILcmCaseProcessService;

import com.drasavo.crm.db.bsiutl_;
import com.drasavo.crm.server.core.AbstractCoreServerSession;
import com.drasavo.crm.server.core.configuration.code.BsiUc_aliased;
import com.drasavo.crm.server.core.marketing.action.BsiAction_aliased;
import com.drasavo.crm.server.core.person.BsiPerson_aliased;
import com.drasavo.crm.server.core.person.IPersonServerDomain;
import com.drasavo.crm.server.core.process.pcase.BsiCaseStep_aliased;
import com.drasavo.crm.server.core.process.pcase.BsiCase_aliased;
import com.drasavo.crm.server.core.processframe.CaseFramePageService;
import com.drasavo.crm.server.core.user.BsiUserNotify_aliased;
import com.drasavo.crm.shared.core.common.ArrayUtility;
import com.drasavo.crm.shared.core.common.CustomColumnDescriptor;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.domain.IDomainKey;
import com.drasavo.crm.shared.core.process.CaseSummaryPreviewBean;
import com.drasavo.crm.shared.core.process.IProcessDomain;
import com.drasavo.crm.shared.core.process.ProcessResponsibleCodeType;
import com.drasavo.crm.shared.core.process.pcase.CaseStepKey;
import com.drasavo.crm.shared.core.processframe.wizard.ContactCenterInboxTablePageData;
import com.drasavo.crm.shared.core.processframe.wizard.ContactCenterInboxTablePageParam;
import com.drasavo.crm.shared.core.user.team.TeamCodeType;

import java.util.List;

import org.eclipse.scout.commons.annotations.Priority;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;
import org.eclipse.scout.service.SERVICES;

/**
 * The priority annotation ranks this implementation among the registered services of the same
 * type.
 */
@Priority(2000)
public class LcmCaseFramePageService extends CaseFramePageService {

  /**
   * Runs the case query first; if that result is already limited, it is returned alone and no case
   * frames are fetched. Otherwise the case frame rows are appended after the case rows into a new
   * page data object. The form data is cast to the Lcm search form data inside both sub queries,
   * so any other non-null form data type fails there.
   */
  public AbstractTablePageData getCaseFrameInboxTableData(ContactCenterInboxTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumnDescriptors) throws ProcessingException {
    //combination of CaseFrame + Case handling
    //1. Cases
    LcmContactCenterInboxTablePageCaseSubQuery casesSubQuery = new LcmContactCenterInboxTablePageCaseSubQuery(param, formData);
    ContactCenterInboxTablePageData casesData = casesSubQuery.execute(formData, customColumnDescriptors);
    // An early return here means a limited inbox shows cases only, never a mix with case frames.
    if (casesData.isLimitedResult()) {
      //max entries exceeded
      return casesData;
    }
    //2. CaseFrames
    LcmContactCenterInboxTablePageCaseFrameSubQuery caseFrameSubQuery = new LcmContactCenterInboxTablePageCaseFrameSubQuery(param, formData);
    // Must be set before execute on the next line so the case frame query knows how many rows the
    // case query has already produced.
    caseFrameSubQuery.setNumberOfRowsFetchedByOtherQueries(casesData.getRowCount());
    ContactCenterInboxTablePageData caseFrameData = caseFrameSubQuery.execute(formData, customColumnDescriptors);

    // Row order is fixed: every case row comes before every case frame row.
    ContactCenterInboxTablePageData.ContactCenterInboxTableRowData[] allRows = ArrayUtility.append(casesData.getRows(), caseFrameData.getRows());
    ContactCenterInboxTablePageData result = DomainRegistry.newPageData(ContactCenterInboxTablePageData.class);
    // Only the case frame flag is copied, because reaching this point means the case result was
    // not limited.
    result.setLimitedResult(caseFrameData.isLimitedResult());
    result.setRows(allRows);
    return result;
  }

  /**
   * Sub query for case frames.
   */
  protected static class LcmContactCenterInboxTablePageCaseFrameSubQuery extends ContactCenterInboxTablePageCaseFrameSubQuery {

    /**
     * May be null; it is only read to check the responsible group value.
     */
    private LcmContactCenterInboxSearchFormData m_searchFormData;

    public LcmContactCenterInboxTablePageCaseFrameSubQuery(ContactCenterInboxTablePageParam param, AbstractFormData formData) {
      super(param);
      this.m_searchFormData = (LcmContactCenterInboxSearchFormData) formData;
    }

    /**
     * Selects case frames that have no end user, that match the responsibility condition, and that
     * match the case frame key when the parameter gives one. By default the user sees frames
     * assigned to them directly, or frames assigned to one of their teams with no responsible
     * user, when the frame's team role is the user's role in that team or 0. A responsible group
     * value of 3 replaces this with frames whose responsible user belongs to the user's
     * organization units.
     */
    public IContribution createQueryContribution() throws ProcessingException {
      // Separate aliases for the end user and the responsible person, used only inside the nested
      // selects of the responsible column.
      final BsiPerson_aliased innerEndUser = new BsiPerson_aliased(getBuilder().newAlias("u"));
      final BsiPerson_aliased innerResponsiblePerson = new BsiPerson_aliased(getBuilder().newAlias("r"));

      // Row level constraints are turned off for every joined or nested person, communication and
      // service line alias, so only the case frame table itself keeps them.
      enableRowLevelConstraintForTableAlias(innerEndUser.ALIAS, false);
      enableRowLevelConstraintForTableAlias(getIdentifiedPerson().ALIAS, false);
      enableRowLevelConstraintForTableAlias(innerResponsiblePerson.ALIAS, false); //nested query, no row level constraints
      enableRowLevelConstraintForTableAlias(getCommunication().ALIAS, false);
      enableRowLevelConstraintForTableAlias(getServiceLine().ALIAS, false);

      // One language bind is shared by all code text lookups below, so team, role and responsible
      // codes are shown in the session language.
      String languageBind = getBinds().setUid(AbstractCoreServerSession.get().getLanguageUid());
      // The team branch only matches frames whose responsible user key is empty, so a frame
      // assigned to a specific user is never shown to that user's teammates.
      QL.ICondition responsibility = QL.or(
          QL.eq(getCaseFrame().responsibleUserKey, getBinds().setUserKey(AbstractCoreServerSession.get().getUserKey())),
          //or in teams the user belongs to
          QL.in(getCaseFrame().responsibleTeamUid,
              QL.select("teamUid").from("BsiTeamUser").where(QL.and(
                  QL.eq(getCaseFrame().responsibleUserKey, QL.NULL_KEY),
                  QL.eq("userKey", getBinds().setUserKey(AbstractCoreServerSession.get().getUserKey())),
                  QL.in(getCaseFrame().responsibleTeamRoleUid, "roleUid, 0 ")))));

      // A missing form data object or any value other than 3 keeps the default responsibility
      // condition.
      if (this.m_searchFormData != null && Long.valueOf(3L).equals(this.m_searchFormData.getLcmResponsibleGroup().getValue())) {
        //case frames for organization units
        ILcmProcessServerDomain processDomain = DomainRegistry.getDomain(ILcmProcessServerDomain.class);
        LcmCaseSearchHelper caseSearchHelper = processDomain.getCaseSearchHelper();
        CharSequence users = caseSearchHelper.getOrganisationStructureUsers(
            getBinds().setUserKey(AbstractCoreServerSession.get().getUserKey()));
        // The condition is replaced rather than combined, so with value 3 the user's own team
        // frames show up only if the responsible user is among the organization unit users.
        responsibility = QL.in(getCaseFrame().responsibleUserKey, users);
      }

      // The responsible column is chosen in order. An open frame with a Team responsible shows the
      // team text, followed by " (role) " when the role is not 0. An open frame with a User or
      // Editor responsible shows the person's formatted name, followed by " (team)" or " (team
      // (role))" when the team is not 0. Any other open frame shows the text of its responsible
      // code. A closed frame shows the end user's name, or the responsible code text if that
      // person has no last name.
      return QL.select(
          QL.col(getCaseFrame().key, "caseFrameKey"),
          QL.col(getCaseFrame().evtCreate, "creationDate"),
          QL.col(getCaseFrame().createUserKey, "creationUser"),
          QL.col(getCaseFrame().inputChannelUid, "channel"),
          QL.col(getCommunication().key, "masterEntityDomainKey"),
          QL.col(
              // responsible team, user or end user
              QL.castString(QL.caseWhen()
              .when(
                  QL.and(
                      QL.isNull(getCaseFrame().evtEnd),
                      QL.eq(getCaseFrame().responsibleUid, getBinds().setUid(ProcessResponsibleCodeType.Team.UID))),

                  getBinds().printf("%s%s", bsiutl_.ucText(getCaseFrame().responsibleTeamUid, languageBind),
                      QL.caseWhen()
                      .when(QL.eq(getCaseFrame().responsibleTeamRoleUid, 0l), "''")
                      .otherwise(
                          getBinds().printf(" (%s) ",
                              bsiutl_.ucText(getCaseFrame().responsibleTeamRoleUid, languageBind))

                      )))
              .when(
                  QL.and(
                      QL.isNull(getCaseFrame().evtEnd),
                      QL.in(getCaseFrame().responsibleUid, getBinds().setList(new Uid[]{ProcessResponsibleCodeType.User.UID, ProcessResponsibleCodeType.Editor.UID}))),

                  QL.select(getBinds().printf("%s%s",
                      DomainRegistry.getDomain(IPersonServerDomain.class).formatPersonLastFirstNameColumn(getBinds(), innerResponsiblePerson),
                      QL.caseWhen()
                      .when(QL.eq(getCaseFrame().responsibleTeamUid, 0l), "''")
                      .otherwise(
                          getBinds().printf(" (%s%s)",
                              bsiutl_.ucText(getCaseFrame().responsibleTeamUid, languageBind),
                              QL.caseWhen()
                              .when(QL.eq(getCaseFrame().responsibleTeamRoleUid, 0l), "''")
                              .otherwise(getBinds().printf(" (%s)",
                                  bsiutl_.ucText(getCaseFrame().responsibleTeamRoleUid, languageBind))))))
                      ).from(innerResponsiblePerson.TABLE)
                  .where(QL.eq(innerResponsiblePerson.key, getCaseFrame().responsibleUserKey)))
              .when(QL.isNull(getCaseFrame().evtEnd), bsiutl_.ucText(getCaseFrame().responsibleUid, languageBind))
              .otherwise(
                  QL.select(
                      QL.caseWhen()
                      .when(
                          QL.isNull(innerEndUser.lastName),
                          bsiutl_.ucText(getCaseFrame().responsibleUid, languageBind))
                      .otherwise(
                          DomainRegistry.getDomain(IPersonServerDomain.class).formatPersonLastFirstNameColumn(getBinds(), innerEndUser)

                      ))
                  .from(innerEndUser.TABLE)
                  .where(QL.eq(innerEndUser.key, getCaseFrame().endUserKey)))), "responsible"),

          QL.col(getCaseFrame().languageUid, "language"),
          QL.col(getCommunication().location, "sender"),
          QL.col(getCaseFrame().statusUid, "status"),
          QL.col(getCaseFrame().identifiedPersonKey, "identifiedPersonKey"),
          QL.col(getIdentifiedPerson().displayName, "person"),
          QL.col(getCommunication().displayName, "subject"),
          QL.col(getServiceLine().displayName, "serviceLine"),
          QL.col(getCaseFrame().defaultProcessUid, "process"))
          .from(getCaseFrame().TABLE)
          .leftOuterJoin(
              getIdentifiedPerson().TABLE,
              QL.eq(getIdentifiedPerson().key, getCaseFrame().identifiedPersonKey))
          .leftOuterJoin(
              getServiceLine().TABLE,
              QL.eq(getServiceLine().key, getCaseFrame().serviceLineKey))
          .where(responsibility,
              //only caseFrames without end user
              QL.eq(getCaseFrame().endUserKey, "0"),
              //CaseFrameKey
              getParam().getCaseFrameKey() == null ? null : QL.eq(getCaseFrame().key, getBinds().setCaseFrameKey(getParam().getCaseFrameKey()))

          ).toContribution();
    }
  }

  /**
   * Sub query for open cases.
   */
  protected static class LcmContactCenterInboxTablePageCaseSubQuery extends ContactCenterInboxTablePageCasesSubQuery {

    /**
     * These aliases come from the builder so that they do not clash with the aliases of the
     * inherited case query.
     */
    private BsiXBackOfficeAssignment_aliased m_backOfficeAssignment = new BsiXBackOfficeAssignment_aliased(getBuilder().newAlias("boa"));

    private BsiUc_aliased m_ucTeam = new BsiUc_aliased(getBuilder().newAlias("tu"));

    private BsiPerson_aliased m_person = new BsiPerson_aliased(getBuilder().newAlias("p"));
    private BsiAction_aliased m_action = new BsiAction_aliased("a");
    private BsiXCaseStepHistory_aliased m_lcmCaseStepHistory = new BsiXCaseStepHistory_aliased(getBuilder().newAlias("csh"));
    private BsiXCaseStepHistory_aliased m_innerlcmCaseStepHistory = new BsiXCaseStepHistory_aliased(getBuilder().newAlias("csh_inner"));
    private BsiUserNotify_aliased m_userNotify = new BsiUserNotify_aliased(getBuilder().newAlias("un"));
    /**
     * Reuses the case alias so the extension columns are read from the same case row as the
     * inherited columns.
     */
    private BsiXCase_aliased m_lcmCase = new BsiXCase_aliased(getCase().ALIAS);
    private LcmContactCenterInboxSearchFormData m_searchFormData;

    public LcmContactCenterInboxTablePageCaseSubQuery(ContactCenterInboxTablePageParam param, AbstractFormData formData) {
      super(param);
      m_searchFormData = (LcmContactCenterInboxSearchFormData) formData;
    }

    /**
     * Extends the inherited case query with extra columns, then discards its conditions and
     * applies its own: open cases only, restricted to own or organization unit cases, and paired
     * with the latest history entry of the current step.
     */
    @Override
    public IContribution createQueryContribution() throws ProcessingException {
      enableRowLevelConstraintForTableAlias(m_backOfficeAssignment.ALIAS, false);
      enableRowLevelConstraintForTableAlias(m_ucTeam.ALIAS, false);
      enableRowLevelConstraintForTableAlias(m_person.ALIAS, false);
      enableRowLevelConstraintForTableAlias(m_action.ALIAS, false);
      enableRowLevelConstraintForTableAlias(m_lcmCaseStepHistory.ALIAS, false);
      enableRowLevelConstraintForTableAlias(m_innerlcmCaseStepHistory.ALIAS, false);
      enableRowLevelConstraintForTableAlias(m_userNotify.ALIAS, false);

      // Row level constraints for the extra aliases are disabled before the inherited contribution
      // is created, and all added columns are appended to that inherited select.
      IContribution contribution = super.createQueryContribution();
      contribution.select(QL.col(getCase().caseNo, "caseNo"));
      contribution.select(QL.col(m_lcmCase.remindReasonUid, "followUpReason"));
      contribution.select(QL.col(getCase().channelUid, "exitChannel"));
      contribution.select(QL.col(getCase().evtEnd, "caseCloseDate"));
      contribution.select(QL.col(QL.select(m_action.displayName).from(m_action.TABLE).where(QL.eq(m_action.key, getCase().actionKey)), "action"));

      contribution.select(QL.col(getCaseStep().stepUid, "stepUid"));
      contribution.select(QL.col(getCaseStep().stepDefinitionKey, "stepDefinitionKey"));
      // A null placeholder keeps the column in the result; postProcessData fills it in later.
      contribution.select(QL.col(QL.NULL_STRING, "stepName")); //will be filled with postprocessData
      // Taking the maximum yields at most one user key per case, even when several back office
      // assignments exist. The value is null when there are none.
      contribution.select(QL.col(QL.select(QL.max(m_backOfficeAssignment.userKey))
          .from(m_backOfficeAssignment.TABLE)
          .where(QL.eq(m_backOfficeAssignment.caseKey, getCase().key)), "editedByCaseStep"));
      // The next column derives the current step status from today's date and the planned date. No
      // step gives null. An ended step gives 75959. An open step gives 75958 when today is on or
      // before the planned date, because the least of the two dates is then today; otherwise it
      // gives 75960.
      contribution.select(QL.col(getCaseStep().evtStart, "evtStartCurrentCaseStep"));

      //status of the current case step
      contribution.select(QL.col(
          QL.castUid(
              QL.caseWhen(getCaseStep().stepUid)
              .when(QL.NULL_LONG, QL.NULL_LONG)
              .otherwise(QL.caseWhen()
              .when(QL.isNull(getCaseStep().evtEnd),
                  QL.caseWhen(QL.dateLeast(QL.currentDate(), getCaseStep().evtPlanned))
                  .when(QL.currentDate(), 75958L)
                  .otherwise(75960L)
              )
              .otherwise(75959L)),
              75956L),
          "statusUidCurrentCaseStep"));
      // Shows the responsible person as "last, first", where the comma part is added only when the
      // first name is not empty (last name "A", first name "B" gives "A, B"). When no person row
      // matches, it falls back to the responsible team's code text in the session language.
      contribution.select(QL.col(
          QL.coalesce(
              QL.select(
                  getBinds().printf("%s%s",
                      QL.unlessEmptyString(m_person.lastName,
                          getBinds().printf("%s", m_person.lastName)),
                      QL.unlessEmptyString(m_person.firstName,
                          getBinds().printf(", %s", m_person.firstName))
                  ))
                  .from(m_person.TABLE)
                  .where(QL.eq(m_person.key, getCaseStep().responsibleUserKey)),
              QL.select(bsiutl_.ucText(m_ucTeam.key, getBinds().setUid(AbstractCoreServerSession.get().getLanguageUid()))).from(m_ucTeam.TABLE).where(QL.eq(m_ucTeam.key, getCaseStep().responsibleTeamUid), QL.eq(m_ucTeam.codeType, getBuilder().getBinds().setLong(TeamCodeType.ID)))),
          "responsibleCurrentCaseStep"));
      // The user and change time come from the step history row of the current step that the where
      // condition below selects.
      contribution.select(QL.col(m_lcmCaseStepHistory.userKey, "userNrCurrentCaseStep"));
      contribution.select(QL.col(m_lcmCaseStepHistory.evtChange, "evtChangeCurrentCaseStep"));
      // A left outer join keeps cases that have no history row for their current step.
      contribution.leftOuterJoin(m_lcmCaseStepHistory.TABLE,
          QL.eq(m_lcmCaseStepHistory.caseStepKey, getCase().currentCaseStepKey),
          QL.gt(m_lcmCaseStepHistory.caseStepKey, getBuilder().getBinds().setCaseStepKey(CaseStepKey.create(0L))));

      // Selects the literal "bold" once when the current user has at least one notification for
      // this case, and null otherwise. The distinct keeps several notifications from producing
      // more than one value.
      contribution.select(QL.col(
          QL.selectDistinct(getBinds().setString("bold"))
          .from(m_userNotify.TABLE)
          .where(QL.eq(m_userNotify.userKey, getBinds().setUserKey(AbstractCoreServerSession.get().getUserKey())), QL.eq(m_userNotify.itemKey, getCase().key)),
          "font"));

      // Drops every inherited where part, so only the conditions added below filter the rows. It
      // must come after the super call, which adds those parts.
      contribution.clearWhereParts();
      contribution.where(QL.isNull(getCase().evtEnd));
      // Fresh case and case step aliases are handed to the search helper for use inside its
      // subselect.
      BsiCase_aliased bsiCase = new BsiCase_aliased(getBuilder().newAlias("c"));
      final BsiCaseStep_aliased bsiCaseStep = new BsiCaseStep_aliased(getBuilder().newAlias("cs"));
      ILcmProcessServerDomain processDomain = DomainRegistry.getDomain(ILcmProcessServerDomain.class);
      LcmCaseSearchHelper caseSearchHelper = processDomain.getCaseSearchHelper();

      // As in the case frame sub query, missing form data or an empty responsible group value
      // selects own cases. Value 3 switches to cases of
      // the user's organization units.
      if (this.m_searchFormData != null && Long.valueOf(3L).equals(this.m_searchFormData.getLcmResponsibleGroup().getValue())) {
        // cases for organization units
        contribution.where(QL.in(getCase().key, caseSearchHelper.getOrganisationStructureCasesSelect(getBinds().setUserKey(AbstractCoreServerSession.get().getUserKey()), bsiCaseStep)));
      }
      else {
        // Without the organization unit value, only the cases the helper counts as the user's own
        // are shown.
        contribution.where(QL.in(getCase().key, caseSearchHelper.getOwnCasesSelect(getBinds().setUserKey(AbstractCoreServerSession.get().getUserKey()), bsiCase, bsiCaseStep)));
      }

      // Keeps the joined history row whose change time equals the latest change time of the
      // current step. When there is no history, both sides fall back to the current date, so the
      // case still passes.
      contribution.where(QL.eq(
          QL.coalesce(m_lcmCaseStepHistory.evtChange, QL.currentDate()),
          QL.coalesce(
              QL.select(QL.max(m_innerlcmCaseStepHistory.evtChange))
              .from(m_innerlcmCaseStepHistory.TABLE)
              .where(QL.eq(m_innerlcmCaseStepHistory.caseStepKey, getCase().currentCaseStepKey),
                  QL.gt(m_lcmCaseStepHistory.caseStepKey, getBuilder().getBinds().setCaseStepKey(CaseStepKey.create(Long.valueOf(0L))))), QL.currentDate())));

      // The caller executes this contribution and then passes the resulting data to
      // postProcessData.
      return contribution;
    }

    /**
     * After the inherited post processing, fills each row's step name from its step uid and step
     * definition key through the process domain.
     */
    @Override
    public void postProcessData(ContactCenterInboxTablePageData tablePageData) throws ProcessingException {
      super.postProcessData(tablePageData);
      IProcessDomain processDomain = DomainRegistry.getDomain(IProcessDomain.class);
      //fill step display names
      for (LcmContactCenterInboxTablePageData.LcmContactCenterInboxTableRowData row : ((LcmContactCenterInboxTablePageData) (Object) tablePageData).getRows()) {
        // The double cast requires the page data to really be the Lcm subtype; otherwise a
        // ClassCastException is thrown.
        String stepName = processDomain.getStepDisplayName(row.getStepUid(), row.getStepDefinitionKey());
        row.setStepName(stepName);
      }
    }
  }

  /**
   * Only case step keys get the Lcm HTML summary, wrapped in a bean together with the key. A null
   * key or any other key type goes to the inherited implementation.
   */
  @Override
  public CaseSummaryPreviewBean getHtmlPreviewForCaseSummaryEntry(IDomainKey domainKey) throws ProcessingException {
    if (domainKey != null && domainKey instanceof CaseStepKey) {

      // The service is looked up on every call rather than kept in a field.
      ILcmCaseProcessService svc = SERVICES.getService(ILcmCaseProcessService.class);
      String memoHtml = svc.getHtmlPreviewForSummary((CaseStepKey) domainKey);

      CaseSummaryPreviewBean bean = new CaseSummaryPreviewBean();
      bean.setItemKey(domainKey);
      bean.setHtmlDisplayValue(memoHtml);
      return bean;
    }
    else {
      return super.getHtmlPreviewForCaseSummaryEntry(domainKey);
    }
  }
}
