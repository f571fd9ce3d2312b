// Stand-in for the host platform's ProcessWizardSupportService: the process engine's case operations over BsiCase/BsiCaseStep; a process runs through its step codes (the active child codes of the process in the code table) in sort order.
package com.drasavo.crm.server.core.process;

import com.drasavo.crm.server.core.AbstractCoreServerSession;
import com.drasavo.crm.server.core.advisor.BsiPersonAdvisor;
import com.drasavo.crm.server.core.common.semaphore.ISemaphoreBaseService;
import com.drasavo.crm.server.core.communication.ICommunicationBaseService;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.process.pcase.BsiCase;
import com.drasavo.crm.server.core.process.pcase.BsiCaseStep;
import com.drasavo.crm.server.core.user.team.BsiTeamUser;
import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.common.CoreUtility;
import com.drasavo.crm.shared.core.communication.CommunicationFormData;
import com.drasavo.crm.shared.core.communication.CommunicationFormParam;
import com.drasavo.crm.shared.core.configuration.attribute.AttributeBean;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.person.PersonKey;
import com.drasavo.crm.shared.core.process.CaseData;
import com.drasavo.crm.shared.core.process.CaseParam;
import com.drasavo.crm.shared.core.process.CaseResponsibilityDescriptor;
import com.drasavo.crm.shared.core.process.CaseStepData;
import com.drasavo.crm.shared.core.process.IProcessStepData;
import com.drasavo.crm.shared.core.process.IProcessWizardSupportService;
import com.drasavo.crm.shared.core.process.ProcessAuthorityDescriptor;
import com.drasavo.crm.shared.core.process.ProcessStatusCodeType;
import com.drasavo.crm.shared.core.process.pcase.CaseKey;
import com.drasavo.crm.shared.core.process.pcase.CaseStepKey;
import com.drasavo.crm.shared.core.user.UserKey;

import java.util.Date;
import java.util.List;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

public class ProcessWizardSupportService extends AbstractService implements IProcessWizardSupportService {

  /**
   * The data of a step: its step code (none for the step a new case starts at).
   */
  protected static class StepData implements IProcessStepData {
    private static final long serialVersionUID = 1L;
    private final Uid m_stepUid;

    public StepData(Uid stepUid) {
      m_stepUid = stepUid;
    }

    @Override
    public Uid getStepUid() {
      return m_stepUid;
    }
  }

  @Override
  public CaseData createDefaultCase(CaseParam param) throws ProcessingException {
    CaseData caseData = new CaseData();
    caseData.setPartitionUid(param != null && param.getPartitionUid() != null ? param.getPartitionUid() : PartitionUid.get());
    if (param != null) {
      caseData.setPersonKey(param.getPersonKey());
      caseData.setCaseFrameKey(param.getCaseFrameKey());
    }
    caseData.setStatusUid(ProcessStatusCodeType.NewEntryCode.UID);
    caseData.setCreationUserKey(AbstractCoreServerSession.get().getUserKey());
    caseData.setCreationDate(CoreUtility.now());
    addStep(caseData, null, CaseResponsibilityDescriptor.user(caseData.getCreationUserKey()));
    return caseData;
  }

  @Override
  public CaseData createCaseByProcessUid(CaseParam param) throws ProcessingException {
    CaseData caseData = createDefaultCase(param);
    if (param == null || param.getProcessUid() == null) {
      return caseData;
    }
    return store(assignProcess(caseData, param.getProcessUid()));
  }

  /**
   * Sets the process; a case at no step or at the step of a new case (no step code) goes on to the process's first
   * step, with the responsibility it had (else the current user's).
   */
  @Override
  public CaseData assignProcess(CaseData caseData, Uid processUid) throws ProcessingException {
    caseData.setProcessUid(processUid);
    caseData.setProcessUidToAssign(null);
    CaseStepData<? extends IProcessStepData> current = caseData.getCurrentCaseStepData();
    List<Uid> steps = getStepUids(processUid);
    if (steps.isEmpty() || (current != null && current.getCompletionDate() == null && current.getStepData().getStepUid() != null)) {
      return caseData;
    }
    CaseResponsibilityDescriptor responsibility = CaseResponsibilityDescriptor.user(AbstractCoreServerSession.get().getUserKey());
    if (current != null && current.getCompletionDate() == null) {
      current.setCompletionDate(CoreUtility.now());
      current.setSaveNeeded(true);
      responsibility = current.getResponsibility() != null ? current.getResponsibility() : responsibility;
    }
    addStep(caseData, steps.get(0), responsibility);
    return caseData;
  }

  @Override
  public CaseData loadAndLock(CaseKey caseKey) throws ProcessingException {
    BsiCase bean = JPA.get(BsiCase.class, caseKey);
    if (bean == null) {
      throw new ProcessingException("case " + caseKey + " not found");
    }
    CaseData caseData = new CaseData();
    caseData.setSemaphore(SERVICES.getService(ISemaphoreBaseService.class).acquire(caseKey));
    caseData.setCaseKey(bean.getKey());
    caseData.setPartitionUid(bean.getPartitionUid());
    caseData.setCaseNo(bean.getCaseNo());
    caseData.setProcessUid(bean.getProcessUid());
    caseData.setStatusUid(bean.getStatusUid());
    caseData.setCaseFrameKey(bean.getCaseFrameKey());
    caseData.setPersonKey(bean.getPersonKey());
    caseData.setActionKey(bean.getActionKey());
    caseData.setCreationUserKey(bean.getCreateUserKey());
    caseData.setCreationDate(bean.getEvtStart());
    caseData.setInputChannelUid(bean.getInputChannelUid());
    caseData.setEmail(bean.getEmailAddress());
    caseData.setSalutationUid(bean.getSalutationUid());
    caseData.setDisplayName(bean.getDisplayName());
    caseData.setFirstName(bean.getFirstName());
    caseData.setLastName(bean.getLastName());
    caseData.setStreet(bean.getStreet());
    caseData.setZipCode(bean.getZipCode());
    caseData.setCity(bean.getCity());
    caseData.setCountryUid(bean.getCountryUid());
    caseData.setPhone(bean.getPhoneNo());
    caseData.setFax(bean.getFaxNo());
    CoreBinds binds = new CoreBinds();
    List<BsiCaseStep> steps = binds.applyQueryParameters(JPA.createSQL92Query(BsiCaseStep.class,
        QL.select("*").from("BsiCaseStep").where(QL.eq("caseKey", binds.setCaseKey(caseKey))).orderBy("evtCreate", "key"))).list();
    for (BsiCaseStep step : steps) {
      CaseStepData<StepData> stepData = new CaseStepData<StepData>();
      stepData.setCaseStepKey(step.getKey());
      stepData.setStepData(new StepData(step.getStepUid()));
      stepData.setStartDate(step.getEvtStart());
      stepData.setCompletionDate(step.getEvtEnd());
      CaseResponsibilityDescriptor responsibility = new CaseResponsibilityDescriptor();
      responsibility.setResponsibleTypeUid(step.getResponsibleUid());
      responsibility.setUserKey(step.getResponsibleUserKey());
      responsibility.setTeamUid(step.getResponsibleTeamUid());
      responsibility.setTeamRoleUid(step.getResponsibleTeamRoleUid());
      stepData.setResponsibility(responsibility);
      caseData.addCaseStepData(stepData);
      if (step.getKey().equals(bean.getCurrentCaseStepKey())) {
        caseData.setCurrentCaseStepData(stepData);
      }
    }
    return caseData;
  }

  /**
   * Stores the case (a new one gets its number; it is in progress once it has a process), its changed or new steps and
   * the communications to store with it.
   */
  @Override
  public CaseData store(CaseData caseData) throws ProcessingException {
    if (caseData.getProcessUidToAssign() != null) {
      assignProcess(caseData, caseData.getProcessUidToAssign());
    }
    BsiCase bean;
    if (caseData.getCaseKey() == null) {
      bean = ServerDomainRegistry.newJPAEntity(BsiCase.class);
      caseData.setCaseNo("" + JPA.generateSequenceNextValue("BSI_CASE_NO_SEQ"));
    }
    else {
      bean = JPA.get(BsiCase.class, caseData.getCaseKey());
    }
    if (caseData.getStatusUid() == null || ProcessStatusCodeType.NewEntryCode.UID.equals(caseData.getStatusUid())) {
      caseData.setStatusUid(caseData.getProcessUid() != null ? ProcessStatusCodeType.InProgressCode.UID : ProcessStatusCodeType.NewEntryCode.UID);
    }
    bean.setCaseNo(caseData.getCaseNo());
    bean.setPartitionUid(caseData.getPartitionUid());
    bean.setProcessUid(caseData.getProcessUid());
    bean.setStatusUid(caseData.getStatusUid());
    bean.setCaseFrameKey(caseData.getCaseFrameKey());
    bean.setPersonKey(caseData.getPersonKey());
    bean.setActionKey(caseData.getActionKey());
    bean.setCreateUserKey(caseData.getCreationUserKey());
    bean.setEvtStart(caseData.getCreationDate());
    bean.setInputChannelUid(caseData.getInputChannelUid());
    bean.setEmailAddress(caseData.getEmail());
    bean.setSalutationUid(caseData.getSalutationUid());
    bean.setDisplayName(caseData.getDisplayName());
    bean.setFirstName(caseData.getFirstName());
    bean.setLastName(caseData.getLastName());
    bean.setStreet(caseData.getStreet());
    bean.setZipCode(caseData.getZipCode());
    bean.setCity(caseData.getCity());
    bean.setCountryUid(caseData.getCountryUid());
    bean.setPhoneNo(caseData.getPhone());
    bean.setFaxNo(caseData.getFax());
    JPA.persist(bean);
    caseData.setCaseKey(bean.getKey());
    CaseStepKey ancestor = null;
    for (CaseStepData<? extends IProcessStepData> stepData : caseData.getCaseStepList()) {
      if (stepData.getCaseStepKey() == null || stepData.isSaveNeeded()) {
        storeCaseStep(caseData.getCaseKey(), stepData, ancestor);
      }
      ancestor = stepData.getCaseStepKey();
    }
    CaseStepData<? extends IProcessStepData> current = caseData.getCurrentCaseStepData();
    bean.setCurrentCaseStepKey(current != null ? current.getCaseStepKey() : null);
    for (CommunicationFormParam param : caseData.getCommunicationsToStore()) {
      param.setCaseKeys(new CaseKey[]{caseData.getCaseKey()});
      if (param.getCaseStepKey() == null && current != null) {
        param.setCaseStepKey(current.getCaseStepKey());
      }
      AbstractFormData formData = DomainRegistry.newFormData(CommunicationFormData.class);
      ICommunicationBaseService communicationService = SERVICES.getService(ICommunicationBaseService.class);
      communicationService.prepareCreate(param, formData);
      communicationService.create(formData);
    }
    caseData.clearCommunicationsToStore();
    return caseData;
  }

  /**
   * Stores the case, completes its current step and starts the next step of the process; after the last step the case is done.
   */
  @Override
  public CaseData storeAndNext(CaseData caseData) throws ProcessingException {
    CaseStepData<? extends IProcessStepData> current = caseData.getCurrentCaseStepData();
    if (current == null) {
      return store(caseData);
    }
    if (current.getCompletionDate() == null) {
      current.setCompletionDate(CoreUtility.now());
      current.setSaveNeeded(true);
    }
    List<Uid> steps = getStepUids(caseData.getProcessUid());
    int index = current.getStepData().getStepUid() != null ? steps.indexOf(current.getStepData().getStepUid()) : -1;
    if (index >= 0 && index + 1 < steps.size()) {
      addStep(caseData, steps.get(index + 1), current.getResponsibility());
    }
    else {
      caseData.setStatusUid(ProcessStatusCodeType.DoneCode.UID);
    }
    store(caseData);
    if (ProcessStatusCodeType.DoneCode.UID.equals(caseData.getStatusUid())) {
      JPA.get(BsiCase.class, caseData.getCaseKey()).setEvtEnd(CoreUtility.now());
    }
    return caseData;
  }

  /**
   * Opens a done case again at its last step (given to the current user if asked).
   */
  @Override
  public void reopenCase(CaseKey caseKey, boolean assignToCurrentUser) throws ProcessingException {
    CaseData caseData = loadAndLock(caseKey);
    try {
      List<CaseStepData<? extends IProcessStepData>> steps = caseData.getCaseStepList();
      if (!steps.isEmpty()) {
        CaseStepData<? extends IProcessStepData> last = steps.get(steps.size() - 1);
        last.setCompletionDate(null);
        if (assignToCurrentUser) {
          last.setResponsibility(CaseResponsibilityDescriptor.user(AbstractCoreServerSession.get().getUserKey()));
        }
        last.setSaveNeeded(true);
        caseData.setCurrentCaseStepData(last);
      }
      caseData.setStatusUid(ProcessStatusCodeType.InProgressCode.UID);
      store(caseData);
      BsiCase bean = JPA.get(BsiCase.class, caseKey);
      bean.setEvtEnd(null);
      bean.setEvtRemind(null);
    }
    finally {
      SERVICES.getService(ISemaphoreBaseService.class).release(caseData.getSemaphore());
    }
  }

  @Override
  public void updateReminderDate(CaseKey caseKey, Date reminderDate) throws ProcessingException {
    BsiCase bean = JPA.get(BsiCase.class, caseKey);
    if (bean != null) {
      bean.setEvtRemind(reminderDate);
    }
  }

  @Override
  public CaseResponsibilityDescriptor calculateResponsibility(ProcessAuthorityDescriptor authority, UserKey userKey, Uid teamUid, PersonKey personKey) throws ProcessingException {
    if (authority == null) {
      return CaseResponsibilityDescriptor.user(userKey != null ? userKey : AbstractCoreServerSession.get().getUserKey());
    }
    CaseResponsibilityDescriptor responsibility = new CaseResponsibilityDescriptor();
    responsibility.setResponsibleTypeUid(authority.getResponsibleTypeUid());
    responsibility.setTeamUid(teamUid != null ? teamUid : authority.getTeamUid());
    responsibility.setTeamRoleUid(authority.getTeamRoleUid());
    responsibility.setAdvisorUid(authority.getAdvisorUid());
    if (authority.getAdvisorUid() != null && personKey != null) {
      for (BsiPersonAdvisor advisor : BsiPersonAdvisor.find(personKey, null, authority.getAdvisorUid())) {
        responsibility.setUserKey(advisor.getAdvisorUserKey());
        return responsibility;
      }
    }
    if (userKey != null && (responsibility.getTeamUid() == null || !BsiTeamUser.find(responsibility.getTeamUid(), null, responsibility.getTeamRoleUid(), userKey).isEmpty())) {
      responsibility.setUserKey(userKey);
    }
    return responsibility;
  }

  /**
   * None: the platform defines no attributes per process here.
   */
  @Override
  public AttributeBean[] getVisibleAttributeBeans(CaseKey caseKey, Uid processUid) throws ProcessingException {
    return new AttributeBean[0];
  }

  /**
   * The step codes of the process (its active child codes) in sort order.
   */
  protected List<Uid> getStepUids(Uid processUid) throws ProcessingException {
    CoreBinds binds = new CoreBinds();
    return binds.applyQueryParameters(JPA.createSQL92Query(Uid.class, QL.select("key").from("BsiUc").where(
        QL.eq("parentUid", binds.setUid(processUid)),
        QL.eq("active", binds.setBoolean(Boolean.TRUE))).orderBy("sortcode", "key"))).list();
  }

  protected void addStep(CaseData caseData, Uid stepUid, CaseResponsibilityDescriptor responsibility) {
    CaseStepData<StepData> stepData = new CaseStepData<StepData>();
    stepData.setStepData(new StepData(stepUid));
    stepData.setStartDate(CoreUtility.now());
    stepData.setResponsibility(responsibility);
    stepData.setSaveNeeded(true);
    caseData.addCaseStepData(stepData);
    caseData.setCurrentCaseStepData(stepData);
  }

  protected void storeCaseStep(CaseKey caseKey, CaseStepData<? extends IProcessStepData> stepData, CaseStepKey ancestorKey) throws ProcessingException {
    BsiCaseStep bean = stepData.getCaseStepKey() != null ? JPA.get(BsiCaseStep.class, stepData.getCaseStepKey()) : ServerDomainRegistry.newJPAEntity(BsiCaseStep.class);
    if (stepData.getCaseStepKey() == null) {
      bean.setEvtCreate(CoreUtility.now());
    }
    bean.setCaseKey(caseKey);
    bean.setAncestorCaseStepKey(ancestorKey);
    bean.setStepUid(stepData.getStepData().getStepUid());
    bean.setEvtStart(stepData.getStartDate());
    bean.setEvtEnd(stepData.getCompletionDate());
    bean.setEndUserKey(stepData.getCompletionDate() != null ? AbstractCoreServerSession.get().getUserKey() : null);
    CaseResponsibilityDescriptor responsibility = stepData.getResponsibility();
    bean.setResponsibleUid(responsibility != null ? responsibility.getResponsibleTypeUid() : null);
    bean.setResponsibleUserKey(responsibility != null ? responsibility.getUserKey() : null);
    bean.setResponsibleTeamUid(responsibility != null ? responsibility.getTeamUid() : null);
    bean.setResponsibleTeamRoleUid(responsibility != null ? responsibility.getTeamRoleUid() : null);
    JPA.persist(bean);
    stepData.setCaseStepKey(bean.getKey());
    stepData.setSaveNeeded(false);
  }
}
