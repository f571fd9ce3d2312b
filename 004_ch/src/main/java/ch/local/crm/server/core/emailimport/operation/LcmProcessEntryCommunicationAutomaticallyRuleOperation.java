/*
 * Handles an incoming email by identifying the sender as a person, creating a case frame for the
 * email and, for most combinations, a case linked to that frame. run records the message key,
 * identifies the person from the sender address and reads whether the process requires a person.
 * It then creates the frame through the inherited createProcessFrame and, when the process is
 * mapped to the service line, creates a case. The four case predicates split every pair of person
 * found or not and person required or not. The identified person, the mandatory flag and the frame
 * key are instance state set during run and read by the overridden hooks.
 */
package ch.local.crm.server.core.emailimport.operation;

import ch.local.crm.shared.core.emailimport.operation.LcmEmailRuleOperationConfigBean;

import com.drasavo.crm.server.core.AbstractCoreServerSession;
import com.drasavo.crm.server.core.emailimport.EmailHeaderData;
import com.drasavo.crm.server.core.process.pcase.ICaseBaseService;
import com.drasavo.crm.shared.core.address.AddressChannelCodeType;
import com.drasavo.crm.shared.core.common.CoreUtility;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.configuration.parameter.PARAMETERS;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.emailimport.DefaultTeamParameter;
import com.drasavo.crm.shared.core.emailimport.EmailRuleOperationChoosePersonCodeType;
import com.drasavo.crm.shared.core.person.IPersonProcessService;
import com.drasavo.crm.shared.core.person.PersonKey;
import com.drasavo.crm.shared.core.process.CaseData;
import com.drasavo.crm.shared.core.process.CaseParam;
import com.drasavo.crm.shared.core.process.CaseResponsibilityDescriptor;
import com.drasavo.crm.shared.core.process.IProcessDefinitionProcessService;
import com.drasavo.crm.shared.core.process.IProcessDomain;
import com.drasavo.crm.shared.core.process.IProcessWizardSupportService;
import com.drasavo.crm.shared.core.process.ProcessAuthorityDescriptor;
import com.drasavo.crm.shared.core.process.ProcessCodeType;
import com.drasavo.crm.shared.core.process.serviceline.IServiceLineProcessService;
import com.drasavo.crm.shared.core.processframe.CaseFrameData;
import com.drasavo.crm.shared.core.processframe.CaseFrameKey;
import com.drasavo.crm.shared.core.processframe.ICaseFrameSupportService;
import com.drasavo.crm.shared.core.user.UserLookupCall;
import com.drasavo.crm.shared.core.user.team.TeamCodeType;
import com.drasavo.crm.shared.core.user.team.TeamRoleCodeType;

import java.util.Date;

import org.eclipse.scout.commons.NumberUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.rt.shared.services.common.code.CODES;
import org.eclipse.scout.rt.shared.services.common.code.ICode;
import org.eclipse.scout.service.SERVICES;

public class LcmProcessEntryCommunicationAutomaticallyRuleOperation extends AbstractLcmCreateCaseEmailRuleOperation {

  private static final IScoutLogger LOG = ScoutLogManager.getLogger(LcmProcessEntryCommunicationAutomaticallyRuleOperation.class);

  public LcmProcessEntryCommunicationAutomaticallyRuleOperation(LcmEmailRuleOperationConfigBean bean) {
    super(bean);
  }

  /**
   * Null means no person was found, or the configuration said to go without one; every case
   * predicate depends on it.
   */
  private PersonKey m_identifiedPerson = null;
  /**
   * Stays true until run reads the process definition, so the predicates are only meaningful after
   * that point.
   */
  private boolean m_personMandatory = true;
  /**
   * Set when the frame is stored and read by createProcess to link the new case to that frame.
   */
  private CaseFrameKey m_caseFrameKey;

  public PersonKey getIdentifiedPerson() {
    return m_identifiedPerson;
  }

  public void setIdentifiedPerson(PersonKey identifiedPerson) {
    this.m_identifiedPerson = identifiedPerson;
  }

  public boolean isPersonMandatory() {
    return m_personMandatory;
  }

  public void setPersonMandatory(boolean personMandatory) {
    this.m_personMandatory = personMandatory;
  }

  public CaseFrameKey getCaseFrameKey() {
    return m_caseFrameKey;
  }

  public void setCaseFrameKey(CaseFrameKey caseFrameKey) {
    this.m_caseFrameKey = caseFrameKey;
  }

  @Override
  public boolean run(EmailHeaderData emailMessage, boolean automated) throws ProcessingException {
    setEmailMessageKey(emailMessage.getEmailMessageKey());

    if (LOG.isDebugEnabled()) {
      String user = CoreUtility.getKeyLookupText(UserLookupCall.class, getUserKey());
      ICode<Uid> team = CODES.getCodeType(TeamCodeType.class).getCode(getTeamUid());
      ICode<?> role = CODES.getCodeType(TeamRoleCodeType.class).getCode(getRoleUid());
      ICode<Uid> process = CODES.getCodeType(ProcessCodeType.class).getCode(getProcessUid());
      LOG.debug(new StringBuilder("start operation '")
          .append(getClass().getSimpleName())
          .append("': assign email ").append(emailMessage.getEmailMessageKey())
          .append(" to team ").append(team == null ? "<team>" : team.getText())
          .append(" (").append(role == null ? "<role>" : role.getText()).append(")")
          .append(" or user ").append(getUserKey() == null ? "<user>" : user)
          .append(" and process ").append(process == null ? "<process>" : process.getText()).toString());
    }

    // This must run before any case predicate is evaluated, since all of them test the identified
    // person.
    setIdentifiedPerson(identifyPerson(emailMessage.getFrom()));

    // The flag decides between case1 and case2, or between case3 and case4, for the rest of the
    // run.
    setPersonMandatory(SERVICES.getService(IProcessDefinitionProcessService.class).isPersonRequired(getProcessUid()));

    Uid defaultTeamUid = PARAMETERS.getValue(DefaultTeamParameter.class);

    boolean belongsProcessToServiceLine = SERVICES.getService(IServiceLineProcessService.class).isProcessMappedWithServiceLine(getProcessUid(), getServiceLineKey());
    // The process is passed only if it is mapped to the service line; the team falls back to the
    // default team parameter as in the case below.
    boolean resultCaseFrame = createProcessFrame(emailMessage, getConfiguredInputMessageChannelUid(), belongsProcessToServiceLine ? getProcessUid() : null,
        ProcessAuthorityDescriptor.team(NumberUtility.nvl(getTeamUid(), defaultTeamUid), getRoleUid()));

    boolean resultProcess = false;
    // The three disjuncts amount to a created frame and anything but case3; for example, no person
    // with a required person is case3, so no case is made and run returns false even though the
    // frame exists.
    if(belongsProcessToServiceLine && ((case1() && resultCaseFrame) || (case2() && resultCaseFrame) || (case4() && resultCaseFrame))) {
      resultProcess = createProcess(emailMessage, getConfiguredInputMessageChannelUid(), getProcessUid(),
          ProcessAuthorityDescriptor.team(NumberUtility.nvl(getTeamUid(), defaultTeamUid), getRoleUid()));
    }

    // The run is logged whatever the two results were.
    logRun(emailMessage.getEmailMessageKey(), automated);

    if (LOG.isDebugEnabled()) {
      LOG.debug(new StringBuilder("end operation '")
          .append(getClass().getSimpleName())
          .append("' - return ").append(resultCaseFrame && resultProcess).toString());
    }

    // Success needs both a frame and a case, so an unmapped process or case3 always ends in false.
    if(resultCaseFrame && resultProcess) {
      return true;
    }
    return false;
  }

  protected PersonKey identifyPerson(String senderEmail) {
    // When the configuration says to go without a person, the lookup is skipped, and the email
    // ends up in case3 or case4 depending on the process.
    if (EmailRuleOperationChoosePersonCodeType.WithoutPersonIfItsAllowedForChoosenProcessCode.UID.equals(getChoosePersonUid())) {
      return null;
    }

    // choose person from email address
    try {
      // The person is looked up by the sender address, treated as an email channel value.
      return SERVICES.getService(IPersonProcessService.class).getPersonKeyByChannelValue(senderEmail, AddressChannelCodeType.EmailCode.UID);
    }
    catch (ProcessingException e) {
      LOG.warn("Person could not be identified, EntryCommunication could maybe not be closed automatically.");
    }
    return null;
  }

  @Override
  protected void addDataToCaseFrameAndStore(CaseFrameData cfData) throws ProcessingException {
    // The key is recorded before any branch, so createProcess can link to this frame in every
    // path.
    setCaseFrameKey(cfData.getCaseFrameKey());
    // A single timestamp is used, so start and end are equal and the frame is opened and closed in
    // one step.
    Date now = CoreUtility.now();
    boolean belongsProcessToServiceLine = SERVICES.getService(IServiceLineProcessService.class).isProcessMappedWithServiceLine(getProcessUid(), getServiceLineKey());
    // In case1 and case2 the identified person is attached, and the frame is closed by the user of
    // the current server session.
    if(belongsProcessToServiceLine && (case1() || case2())) {
      cfData.setIdentifiedPersonKey(getIdentifiedPerson());
      cfData.setStartDate(now);
      cfData.setEndDate(now);
      cfData.setEndUserKey(AbstractCoreServerSession.get().getUserKey());
    }
    else if(case3()) {
      return;
    }
    else if(belongsProcessToServiceLine && case4()) {
      cfData.setStartDate(now);
      cfData.setEndDate(now);
      cfData.setEndUserKey(AbstractCoreServerSession.get().getUserKey());
    }
    // Reached by every path except case3; when the process is not mapped, the frame is stored with
    // no dates or person added.
    SERVICES.getService(ICaseFrameSupportService.class).store(cfData);
  }

  @Override
  protected boolean createProcess(EmailHeaderData emailMessage, Uid messageChannelUid, Uid processUid, ProcessAuthorityDescriptor authority) throws ProcessingException {
    IProcessWizardSupportService processSvc = SERVICES.getService(IProcessWizardSupportService.class);

    //
    //create case
    //
    CaseParam caseParam = DomainRegistry.getDomain(IProcessDomain.class).createCaseParam();
    caseParam.setProcessUid(processUid);
    // The person is null in case4, which is allowed because that process does not require one.
    caseParam.setPersonKey(getIdentifiedPerson());
    // Null if no frame was stored before this call.
    caseParam.setCaseFrameKey(getCaseFrameKey());

    CaseData caseData = processSvc.createCaseByProcessUid(caseParam);

    //
    //add responsibility to this case
    //
    CaseResponsibilityDescriptor caseResponsibility = new CaseResponsibilityDescriptor();
    caseResponsibility.setUserKey(getUserKey());
    caseResponsibility.setResponsibleTypeUid(authority.getResponsibleTypeUid());
    caseResponsibility.setTeamUid(authority.getTeamUid());
    caseResponsibility.setTeamRoleUid(authority.getTeamRoleUid());
    // The responsibility is set on the current step before the store, so the stored case carries
    // it.
    caseData.getCurrentCaseStepData().setResponsibility(caseResponsibility);

    //
    //store case
    //
    processSvc.store(caseData);

    // The notification is sent only after the store, using the key of the stored case.
    SERVICES.getService(ICaseBaseService.class).notifyCaseSilent(caseData.getCaseKey());
    // Always true; any failure surfaces as a ProcessingException.
    return true;
  }

  /**
   * The four predicates are mutually exclusive and together cover every pair of person found and
   * person required.
   */
  protected boolean case1() {
    //Enitity gefunden UND Prozess zeigt auf Enitity
    if(getIdentifiedPerson() != null && isPersonMandatory()) {
      return true;
    }
    return false;
  }

  protected boolean case2() {
    //Entity gefunden UND Prozess zeigt NICHT auf Entity
    if(getIdentifiedPerson() != null && !isPersonMandatory()) {
      return true;
    }
    return false;
  }

  protected boolean case3() {
    //keine Entity gefunden UND Prozess zeigt auf Entity
    if(getIdentifiedPerson() == null && isPersonMandatory()) {
      return true;
    }
    return false;
  }

  protected boolean case4() {
    //keine Entity gefunden UND Prozess zeigt NICHT auf Entity
    if(getIdentifiedPerson() == null && !isPersonMandatory()) {
      return true;
    }
    return false;
  }
}
