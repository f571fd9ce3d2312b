// Stand-in for the host platform's ProcessWizardSupportService: the process engine's case operations over BsiCase/BsiCaseStep; a case runs through the steps of its process (the active child codes of the process in the code table, in sort order, each with its step data from the process step service), one current step at a time.
package com.drasavo.crm.server.core.process;

import com.drasavo.crm.server.core.AbstractCoreServerSession;
import com.drasavo.crm.server.core.advisor.BsiPersonAdvisor;
import com.drasavo.crm.server.core.common.semaphore.AbstractCountingSemaphoreRunnable;
import com.drasavo.crm.server.core.common.semaphore.ISemaphoreBaseService;
import com.drasavo.crm.server.core.communication.BsiCommunication;
import com.drasavo.crm.server.core.communication.ICommunicationBaseService;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.process.pcase.BsiCase;
import com.drasavo.crm.server.core.process.pcase.BsiCaseStep;
import com.drasavo.crm.server.core.user.team.BsiTeamUser;
import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.common.CoreUtility;
import com.drasavo.crm.shared.core.common.semaphore.SemaphoreToken;
import com.drasavo.crm.shared.core.communication.CommunicationFormData;
import com.drasavo.crm.shared.core.communication.CommunicationFormParam;
import com.drasavo.crm.shared.core.communication.CommunicationKey;
import com.drasavo.crm.shared.core.configuration.attribute.AttributeBean;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.domain.DomainUtility;
import com.drasavo.crm.shared.core.person.PersonKey;
import com.drasavo.crm.shared.core.process.AbstractProcessStepData;
import com.drasavo.crm.shared.core.process.AbstractProcessStepInputParameter;
import com.drasavo.crm.shared.core.process.AbstractProcessStepOutputParameter;
import com.drasavo.crm.shared.core.process.CaseData;
import com.drasavo.crm.shared.core.process.CaseParam;
import com.drasavo.crm.shared.core.process.CaseResponsibilityDescriptor;
import com.drasavo.crm.shared.core.process.CaseStepData;
import com.drasavo.crm.shared.core.process.IProcessData;
import com.drasavo.crm.shared.core.process.IProcessDomain;
import com.drasavo.crm.shared.core.process.IProcessStepData;
import com.drasavo.crm.shared.core.process.IProcessStepService;
import com.drasavo.crm.shared.core.process.IProcessWizardSupportService;
import com.drasavo.crm.shared.core.process.NewReminderDate;
import com.drasavo.crm.shared.core.process.ProcessAuthorityDescriptor;
import com.drasavo.crm.shared.core.process.ProcessCodeType;
import com.drasavo.crm.shared.core.process.ProcessResponsibleCodeType;
import com.drasavo.crm.shared.core.process.ProcessStatusCodeType;
import com.drasavo.crm.shared.core.process.ProcessStepCode;
import com.drasavo.crm.shared.core.process.ProcessStepParameterSource;
import com.drasavo.crm.shared.core.process.ProcessSwitchUserStepData;
import com.drasavo.crm.shared.core.process.ProcessUtility;
import com.drasavo.crm.shared.core.process.pcase.CaseKey;
import com.drasavo.crm.shared.core.process.pcase.CaseStepKey;
import com.drasavo.crm.shared.core.user.UserKey;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.eclipse.scout.commons.CompareUtility;
import org.eclipse.scout.commons.StringUtility;
import org.eclipse.scout.commons.TypeCastUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

public class ProcessWizardSupportService extends AbstractService implements IProcessWizardSupportService {

  /**
   * A new case without process at a customer service step of the creating user.
   */
  @Override
  public CaseData createDefaultCase(CaseParam param) throws ProcessingException {
    CaseData caseData = fillCaseDataFromParam(createCaseDataInternal(), param);
    CaseStepData<?> step = DomainRegistry.getDomain(IProcessDomain.class).getCaseSupport().addCustomerServiceStep(caseData);
    step.setStartDate(CoreUtility.now());
    step.setResponsibility(CaseResponsibilityDescriptor.user(caseData.getCreationUserKey()));
    return caseData;
  }

  @Override
  public CaseData createCaseByProcessUid(CaseParam param) throws ProcessingException {
    if (param == null || param.getProcessUid() == null) {
      return createDefaultCase(param);
    }
    return storeAndNext(assignProcess(fillCaseDataFromParam(createCaseDataInternal(), param), param.getProcessUid()));
  }

  /**
   * A new case of the process domain, created now by the current user.
   */
  protected CaseData createCaseDataInternal() throws ProcessingException {
    CaseData caseData = DomainRegistry.getDomain(IProcessDomain.class).getCaseSupport().createCaseData();
    caseData.setPartitionUid(PartitionUid.get());
    caseData.setStatusUid(ProcessStatusCodeType.NewEntryCode.UID);
    caseData.setCreationUserKey(AbstractCoreServerSession.get().getUserKey());
    caseData.setCreationDate(CoreUtility.now());
    return caseData;
  }

  protected CaseData fillCaseDataFromParam(CaseData caseData, CaseParam param) throws ProcessingException {
    if (param != null) {
      if (param.getPartitionUid() != null) {
        caseData.setPartitionUid(param.getPartitionUid());
      }
      caseData.setPersonKey(param.getPersonKey());
      caseData.setCaseFrameKey(param.getCaseFrameKey());
    }
    return caseData;
  }

  /**
   * Sets the process; the steps still ahead of the case become the process's steps.
   */
  @Override
  public CaseData assignProcess(CaseData caseData, Uid processUid) throws ProcessingException {
    caseData.setProcessUid(processUid);
    caseData.setProcessData(ProcessUtility.getProcessData(processUid));
    caseData.setProcessUidToAssign(null);
    caseData.getForecastStepList().clear();
    caseData.getForecastStepList().addAll(getProcessStepDataList(processUid, null));
    return caseData;
  }

  /**
   * The steps still ahead of the case become the process's steps from the given step code on (just that step if it is
   * none of the process).
   */
  protected void replaceForecastStepList(CaseData caseData, ProcessStepCode stepCode) throws ProcessingException {
    caseData.getForecastStepList().clear();
    caseData.getForecastStepList().addAll(getProcessStepDataList(caseData.getProcessUid(), stepCode.getId()));
    if (caseData.getForecastStepList().isEmpty()) {
      IProcessStepData stepData = SERVICES.getService(IProcessStepService.class).getProcessStepData(stepCode.getId());
      if (stepData != null) {
        caseData.getForecastStepList().add(stepData);
      }
    }
  }

  @Override
  public CaseData loadAndLock(CaseKey caseKey) throws ProcessingException {
    return loadImpl(caseKey, SERVICES.getService(ISemaphoreBaseService.class).acquire(caseKey));
  }

  /**
   * The case with its steps; the process's steps after its last step are still ahead of it.
   */
  protected CaseData loadImpl(CaseKey caseKey, SemaphoreToken semaphore) throws ProcessingException {
    CaseData caseData = createCaseDataInternal();
    caseData.setCaseKey(caseKey);
    caseData.setSemaphore(semaphore);
    if (!fillCaseData(caseData)) {
      SERVICES.getService(ISemaphoreBaseService.class).release(semaphore);
      throw new ProcessingException("case " + caseKey + " not found");
    }
    fillCaseStepDataList(caseData);
    Uid lastStepUid = null;
    for (CaseStepData<? extends IProcessStepData> step : caseData.getCaseStepList()) {
      lastStepUid = step.getStepData().getStepUid() != null ? step.getStepData().getStepUid() : lastStepUid;
    }
    List<IProcessStepData> steps = getProcessStepDataList(caseData.getProcessUid(), lastStepUid);
    caseData.getForecastStepList().addAll(lastStepUid != null && !steps.isEmpty() ? steps.subList(1, steps.size()) : steps);
    return caseData;
  }

  protected boolean fillCaseData(CaseData caseData) throws ProcessingException {
    BsiCase bean = JPA.get(BsiCase.class, caseData.getCaseKey());
    if (bean == null) {
      return false;
    }
    if (bean.getProcessUid() != null) {
      caseData.setProcessData(ProcessUtility.getProcessData(bean.getProcessUid()));
    }
    caseData.setProcessUid(bean.getProcessUid());
    caseData.setCurrentCaseStepNrInternal(bean.getCurrentCaseStepKey());
    caseData.setPartitionUid(bean.getPartitionUid());
    caseData.setCaseNo(bean.getCaseNo());
    caseData.setStatusUid(bean.getStatusUid());
    caseData.setCaseFrameKey(bean.getCaseFrameKey());
    caseData.setPersonKey(bean.getPersonKey());
    caseData.setCreationUserKey(bean.getCreateUserKey());
    caseData.setCreationDate(bean.getEvtStart());
    caseData.setFinishDate(bean.getEvtEnd());
    caseData.setReminderDate(bean.getEvtRemind());
    caseData.setDisplayName(bean.getDisplayName());
    return true;
  }

  /**
   * The stored steps of the case in the order they follow each other; the stored current step is current.
   */
  protected void fillCaseStepDataList(CaseData caseData) throws ProcessingException {
    CoreBinds binds = new CoreBinds();
    List<BsiCaseStep> steps = binds.applyQueryParameters(JPA.createSQL92Query(BsiCaseStep.class,
        QL.select("*").from("BsiCaseStep").where(QL.eq("caseKey", binds.setCaseKey(caseData.getCaseKey()))).orderBy("evtCreate", "key"))).list();
    for (BsiCaseStep step : steps) {
      IProcessStepData stepData = step.getStepUid() != null ? SERVICES.getService(IProcessStepService.class).getProcessStepData(step.getStepUid()) : ProcessUtility.getProcessStepData(step.getStepDefinitionKey());
      if (stepData == null) {
        continue;
      }
      CaseStepData<? extends IProcessStepData> caseStepData = DomainRegistry.getDomain(IProcessDomain.class).getCaseSupport().createCaseStepData(stepData);
      CaseResponsibilityDescriptor responsibility = DomainRegistry.getDomain(IProcessDomain.class).createResponsibilityDescriptor();
      responsibility.setResponsibleTypeUid(step.getResponsibleUid());
      responsibility.setUserKey(step.getResponsibleUserKey());
      responsibility.setAdvisorUid(step.getResponsibleAdvisorUid());
      responsibility.setTeamUid(step.getResponsibleTeamUid());
      responsibility.setTeamRoleUid(step.getResponsibleTeamRoleUid());
      caseStepData.setResponsibility(responsibility);
      caseStepData.setCaseStepKey(step.getKey());
      caseStepData.setCreationDate(step.getEvtCreate());
      caseStepData.setStartDate(step.getEvtStart());
      caseStepData.setCompletionDate(step.getEvtEnd());
      caseStepData.setCompletionUserKey(step.getEndUserKey());
      caseStepData.setFormStateXml(StringUtility.decompress(step.getFormStateXml()));
      caseData.addCaseStepData(caseStepData);
      caseStepData.setSaveNeeded(false);
    }
    caseData.setCurrentCaseStepData(caseData.getCaseStepData(caseData.getCurrentCaseStepNrInternal()));
  }

  /**
   * Stores the case, its new or changed steps (each after the one before it) and which step is current; a case that
   * turns out to continue another case is handed over to that one.
   */
  @Override
  public CaseData store(CaseData caseData) throws ProcessingException {
    if (caseData.getProcessUidToAssign() != null) {
      assignProcess(caseData, caseData.getProcessUidToAssign());
    }
    if (caseData.getEditCaseKey() != null) {
      return editOrReopenCase(caseData);
    }
    updateStatus(caseData);
    storeCaseData(caseData);
    CaseStepData<? extends IProcessStepData> ancestor = null;
    for (CaseStepData<? extends IProcessStepData> step : caseData.getCaseStepList()) {
      if (step.getCaseStepKey() == null || step.isSaveNeeded()) {
        storeCaseStepData(step, ancestor);
      }
      ancestor = step;
    }
    CaseStepData<? extends IProcessStepData> current = caseData.getCurrentCaseStepData();
    if (current == null) {
      JPA.get(BsiCase.class, caseData.getCaseKey()).setCurrentCaseStepKey(null);
    }
    else if (!CompareUtility.equals(current.getCaseStepKey(), getCurrentCaseStepKey(caseData.getCaseKey()))) {
      updateCurrentCaseStepKey(caseData.getCaseKey(), current.getCaseStepKey());
    }
    return caseData;
  }

  /**
   * Done once finished, in progress with a process, else a new entry.
   */
  protected void updateStatus(CaseData caseData) throws ProcessingException {
    caseData.setStatusUid(caseData.getFinishDate() != null ? ProcessStatusCodeType.DoneCode.UID : caseData.getProcessUid() != null ? ProcessStatusCodeType.InProgressCode.UID : ProcessStatusCodeType.NewEntryCode.UID);
  }

  /**
   * Stores the case itself (a new one gets its number) and then the communications to store with it.
   */
  protected void storeCaseData(CaseData caseData) throws ProcessingException {
    BsiCase bean = caseData.getCaseKey() == null ? ServerDomainRegistry.newJPAEntity(BsiCase.class) : JPA.get(BsiCase.class, caseData.getCaseKey());
    if (!StringUtility.hasText(caseData.getCaseNo())) {
      caseData.setCaseNo("" + JPA.generateSequenceNextValue("BSI_CASE_NO_SEQ"));
    }
    ensureSlaDate(caseData);
    checkCaseData(caseData);
    bean.setCaseNo(caseData.getCaseNo());
    bean.setPartitionUid(caseData.getPartitionUid());
    bean.setProcessUid(caseData.getProcessUid());
    bean.setStatusUid(caseData.getStatusUid());
    bean.setCaseFrameKey(caseData.getCaseFrameKey());
    bean.setPersonKey(caseData.getPersonKey());
    bean.setCreateUserKey(caseData.getCreationUserKey());
    bean.setEvtStart(caseData.getCreationDate());
    bean.setEvtEnd(caseData.getFinishDate());
    bean.setEvtRemind(caseData.getReminderDate());
    bean.setEvtEscalation(caseData.getEscalationDate());
    bean.setEvtOverdue(caseData.getOverdueDate());
    bean.setDisplayName(caseData.getDisplayName());
    JPA.persist(bean);
    caseData.setCaseKey(bean.getKey());
    if (caseData.getCurrentCaseStepData() != null) {
      for (CommunicationFormParam param : caseData.getCommunicationsToStore()) {
        param.setCaseStepKey(caseData.getCurrentCaseStepData().getCaseStepKey());
        param.setCaseKeys(new CaseKey[]{caseData.getCaseKey()});
        storeCaseCommunication(param);
      }
      caseData.clearCommunicationsToStore();
    }
  }

  /**
   * The escalation and overdue dates of the process's rules (seconds after the case's creation), unless set.
   */
  protected void ensureSlaDate(CaseData caseData) throws ProcessingException {
    IProcessData process = caseData.getProcessData();
    Date start = caseData.getCreationDate() != null ? caseData.getCreationDate() : CoreUtility.now();
    if (process == null) {
      return;
    }
    if (caseData.getEscalationDate() == null && process.getEscalationSeconds() != null) {
      caseData.setEscalationDate(new Date(start.getTime() + process.getEscalationSeconds() * 1000L));
      ProcessAuthorityDescriptor authority = process.getEscalationAuthority();
      if (authority != null) {
        caseData.setEscalationTypeUid(authority.getResponsibleTypeUid());
        caseData.setEscalationTeamUid(authority.getTeamUid());
        caseData.setEscalationTeamRoleUid(authority.getTeamRoleUid());
      }
    }
    if (caseData.getOverdueDate() == null && process.getOverdueSeconds() != null) {
      caseData.setOverdueDate(new Date(start.getTime() + process.getOverdueSeconds() * 1000L));
      ProcessAuthorityDescriptor authority = process.getOverdueAuthority();
      if (authority != null) {
        caseData.setOverdueTypeUid(authority.getResponsibleTypeUid());
        caseData.setOverdueTeamUid(authority.getTeamUid());
        caseData.setOverdueTeamRoleUid(authority.getTeamRoleUid());
      }
    }
  }

  /**
   * A case of a process that needs a person must have one.
   */
  protected void checkCaseData(CaseData caseData) throws ProcessingException {
    if (caseData.getProcessData() != null && caseData.getProcessData().isPersonRequired() && caseData.getPersonKey() == null) {
      throw new VetoException(TEXTS.get("PersonRequired"));
    }
  }

  protected void storeCaseStepData(CaseStepData<? extends IProcessStepData> caseStepData, CaseStepData<? extends IProcessStepData> ancestorCaseStepData) throws ProcessingException {
    BsiCaseStep bean = caseStepData.getCaseStepKey() != null ? JPA.get(BsiCaseStep.class, caseStepData.getCaseStepKey()) : ServerDomainRegistry.newJPAEntity(BsiCaseStep.class);
    if (caseStepData.getCreationDate() == null) {
      caseStepData.setCreationDate(CoreUtility.now());
    }
    IProcessStepData stepData = caseStepData.getStepData();
    bean.setCaseKey(caseStepData.getCaseKey());
    bean.setAncestorCaseStepKey(ancestorCaseStepData != null ? ancestorCaseStepData.getCaseStepKey() : CaseStepKey.create(0));
    bean.setStepUid(stepData.getStepUid());
    bean.setStepDefinitionKey(stepData instanceof AbstractProcessStepData ? ((AbstractProcessStepData) stepData).getStepKey() : null);
    bean.setEvtCreate(caseStepData.getCreationDate());
    bean.setEvtStart(caseStepData.getStartDate());
    bean.setEvtPlannedStart(caseStepData.getPlannedStartDate());
    bean.setEvtPlanned(caseStepData.getDueDate());
    bean.setEvtEnd(caseStepData.getCompletionDate());
    bean.setEndUserKey(caseStepData.getCompletionUserKey());
    bean.setFormStateXml(StringUtility.compress(caseStepData.getFormStateXml()));
    CaseResponsibilityDescriptor responsibility = caseStepData.getResponsibility();
    bean.setResponsibleUid(responsibility != null ? responsibility.getResponsibleTypeUid() : null);
    bean.setResponsibleUserKey(responsibility != null ? responsibility.getUserKey() : null);
    bean.setResponsibleAdvisorUid(responsibility != null ? responsibility.getAdvisorUid() : null);
    bean.setResponsibleTeamUid(responsibility != null ? responsibility.getTeamUid() : null);
    bean.setResponsibleTeamRoleUid(responsibility != null ? responsibility.getTeamRoleUid() : null);
    JPA.persist(bean);
    caseStepData.setCaseStepKey(bean.getKey());
    caseStepData.setSaveNeeded(false);
  }

  /**
   * Stores the step as it is now (a new step, such as a switch user step, is stored after the step before it).
   */
  public void storeCurrentActiveTimeOnCaseStep(CaseStepData<? extends IProcessStepData> currentCaseStepData) throws ProcessingException {
    List<CaseStepData<? extends IProcessStepData>> steps = currentCaseStepData.getCaseData().getCaseStepList();
    int i = steps.indexOf(currentCaseStepData);
    storeCaseStepData(currentCaseStepData, i > 0 ? steps.get(i - 1) : null);
  }

  public void updateCurrentCaseStepKey(CaseKey caseKey, CaseStepKey caseStepKey) throws ProcessingException {
    JPA.get(BsiCase.class, caseKey).setCurrentCaseStepKey(caseStepKey);
  }

  public CaseStepKey getCurrentCaseStepKey(CaseKey caseKey) throws ProcessingException {
    BsiCase bean = caseKey != null ? JPA.get(BsiCase.class, caseKey) : null;
    return bean != null ? bean.getCurrentCaseStepKey() : null;
  }

  public boolean isCaseFinished(CaseKey caseKey) throws ProcessingException {
    BsiCase bean = caseKey != null ? JPA.get(BsiCase.class, caseKey) : null;
    return bean != null && bean.getEvtEnd() != null;
  }

  /**
   * Stores the case and moves it on; a case without further step is finished.
   */
  @Override
  public CaseData storeAndNext(CaseData caseData) throws ProcessingException {
    storeAndNextImpl(caseData);
    return store(caseData);
  }

  /**
   * Completes the current step and makes the next step of the case (else the next step ahead) current.
   */
  protected void storeAndNextImpl(CaseData caseData) throws ProcessingException {
    store(caseData);
    CaseStepData<? extends IProcessStepData> current = caseData.getCurrentCaseStepData();
    boolean allowComplete = doCompleteStep(caseData);
    if (current != null && current.getCompletionDate() == null && allowComplete) {
      current.setCompletionDate(CoreUtility.now());
      current.setCompletionUserKey(AbstractCoreServerSession.get().getUserKey());
      updateReminderDate(caseData);
    }
    CaseStepData<? extends IProcessStepData> next = caseData.getNextCaseStepData(current);
    if (next == null && !caseData.getForecastStepList().isEmpty()) {
      next = DomainRegistry.getDomain(IProcessDomain.class).getCaseSupport().createCaseStepData(caseData.getForecastStepList().remove(0));
      caseData.addCaseStepData(next);
    }
    if (!allowComplete) {
      return;
    }
    if (next == null) {
      caseData.setCurrentCaseStepData(null);
      caseData.setFinishDate(CoreUtility.now());
    }
    else {
      updateResponsibility(next);
      setCurrentStepAndStartIfNecessary(caseData, next);
      bindStep(caseData, next);
    }
  }

  /**
   * A step is completed only when its mandatory input parameters have values.
   */
  protected boolean doCompleteStep(CaseData caseData) throws ProcessingException {
    IProcessStepData stepData = caseData.getCurrentStepData();
    if (stepData != null) {
      for (AbstractProcessStepInputParameter<?> parameter : stepData.getAllInputParameters()) {
        if (parameter.isMandatory() && parameter.getValue() == null) {
          return false;
        }
      }
    }
    return true;
  }

  protected void setCurrentStepAndStartIfNecessary(CaseData caseData, CaseStepData<? extends IProcessStepData> caseStepData) throws ProcessingException {
    caseData.setCurrentCaseStepData(caseStepData);
    if (caseStepData.getStartDate() == null) {
      caseStepData.setStartDate(CoreUtility.now());
    }
  }

  /**
   * Removes a step from the stored case.
   */
  protected void removeCaseStepData(CaseStepData<? extends IProcessStepData> caseStepData) throws ProcessingException {
    if (caseStepData.getCaseStepKey() != null) {
      JPA.delete(BsiCaseStep.class, caseStepData.getCaseStepKey());
    }
  }

  /**
   * The reminder date entered with the step replaces the case's reminder date (none entered: no reminder).
   */
  protected void updateReminderDate(CaseData caseData) throws ProcessingException {
    caseData.setReminderDate(caseData.getNewReminderDate() != null ? caseData.getNewReminderDate().getDate() : null);
    caseData.setNewReminderDate((NewReminderDate) null);
  }

  @Override
  public void updateReminderDate(CaseKey caseKey, Date reminderDate) throws ProcessingException {
    BsiCase bean = JPA.get(BsiCase.class, caseKey);
    if (bean != null) {
      bean.setEvtRemind(reminderDate);
    }
  }

  /**
   * A step without responsibility gets the one of its authority (none: the current user edits it; the creator of the
   * case: the case's creator); the responsible is shown as text.
   */
  protected void updateResponsibility(CaseStepData<? extends IProcessStepData> caseStepData) throws ProcessingException {
    CaseData caseData = caseStepData.getCaseData();
    CaseResponsibilityDescriptor responsibility = caseStepData.getResponsibility();
    if (responsibility == null) {
      IProcessStepData stepData = caseStepData.getStepData();
      ProcessAuthorityDescriptor authority = stepData instanceof AbstractProcessStepData ? ((AbstractProcessStepData) stepData).getAuthority() : null;
      if (authority == null || authority.getResponsibleTypeUid() == null || ProcessResponsibleCodeType.Editor.UID.equals(authority.getResponsibleTypeUid())) {
        responsibility = CaseResponsibilityDescriptor.editor(AbstractCoreServerSession.get().getUserKey());
      }
      else if (ProcessResponsibleCodeType.CreatorOfTheCase.UID.equals(authority.getResponsibleTypeUid())) {
        responsibility = CaseResponsibilityDescriptor.user(caseData.getCreationUserKey());
      }
      else {
        responsibility = calculateResponsibility(authority, null, null, caseData.getPersonKey());
      }
      caseStepData.setResponsibility(responsibility);
    }
    caseStepData.setResponsibleDisplayTextInternal(resolveResponsibleDisplayText(responsibility, caseData.getPersonKey()));
  }

  /**
   * The responsible user's name, else the advisor kind or the team (with its role).
   */
  protected String resolveResponsibleDisplayText(CaseResponsibilityDescriptor responsibility, PersonKey personKey) throws ProcessingException {
    if (responsibility == null) {
      return null;
    }
    if (responsibility.getUserKey() != null) {
      return DomainUtility.getDisplayName(responsibility.getUserKey());
    }
    if (responsibility.isAdvisor()) {
      return CoreUtility.getCodeText(responsibility.getAdvisorUid());
    }
    return StringUtility.join(" - ", CoreUtility.getCodeText(responsibility.getTeamUid()), CoreUtility.getCodeText(responsibility.getTeamRoleUid()));
  }

  /**
   * Who may work on a step, as text: the advisor kind, the team (with its role) or the kind of responsible.
   */
  @Override
  public String resolveAuthorityDisplayText(ProcessAuthorityDescriptor authority) throws ProcessingException {
    if (authority == null) {
      return null;
    }
    if (authority.getAdvisorUid() != null) {
      return CoreUtility.getCodeText(authority.getAdvisorUid());
    }
    if (authority.getTeamUid() != null) {
      return StringUtility.join(" - ", CoreUtility.getCodeText(authority.getTeamUid()), CoreUtility.getCodeText(authority.getTeamRoleUid()));
    }
    return CoreUtility.getCodeText(authority.getResponsibleTypeUid());
  }

  /**
   * A switch user step for the step the current user may not work on (the message says who may); the current user
   * edits it.
   */
  protected CaseStepData<? extends IProcessStepData> getProcessSwitchUserStepForStep(CaseStepData<? extends IProcessStepData> caseStepData, String message, String shortMessage) throws ProcessingException {
    ProcessSwitchUserStepData stepData = new ProcessSwitchUserStepData();
    stepData.setStepNameInternal(shortMessage);
    stepData.setInstructionsInternal(message);
    CaseStepData<ProcessSwitchUserStepData> switchStep = DomainRegistry.getDomain(IProcessDomain.class).getCaseSupport().createCaseStepData(stepData);
    switchStep.setCaseDataInternal(caseStepData.getCaseData());
    switchStep.setResponsibility(CaseResponsibilityDescriptor.editor(AbstractCoreServerSession.get().getUserKey()));
    switchStep.setStartDate(CoreUtility.now());
    return switchStep;
  }

  /**
   * Fills the step's input parameters from its bindings, first the configured then the case's own ones.
   */
  protected void bindStep(CaseData caseData, CaseStepData<? extends IProcessStepData> caseStepData) throws ProcessingException {
    bindConfiguredStep(caseData, caseStepData);
    bindDynamicStep(caseData, caseStepData);
  }

  /**
   * An input bound to an output of another step gets the value of the latest case step of that step.
   */
  protected void bindConfiguredStep(CaseData caseData, CaseStepData<? extends IProcessStepData> caseStepData) throws ProcessingException {
    CoreBinds binds = new CoreBinds();
    for (BsiUcStepBinding binding : binds.applyQueryParameters(JPA.createSQL92Query(BsiUcStepBinding.class,
        QL.select("*").from("BsiUcStepBinding").where(QL.eq("stepUid", binds.setUid(caseStepData.getStepData().getStepUid()))).orderBy("paramIndex", "sortcode"))).list()) {
      AbstractProcessStepInputParameter<Serializable> parameter = ProcessUtility.castOrNull(caseStepData.getStepData().getParameterByInputIndex(binding.getParamIndex()), Serializable.class);
      for (int i = caseData.getCaseStepList().size() - 1; parameter != null && i >= 0; i--) {
        CaseStepData<? extends IProcessStepData> source = caseData.getCaseStepList().get(i);
        if (CompareUtility.equals(source.getStepData().getStepUid(), binding.getSrcStepUid())) {
          AbstractProcessStepOutputParameter<?> output = source.getStepData().getParameterByOutputIndex(binding.getSrcParamIndex());
          parameter.setValue(output != null ? output.getValue() : null);
          break;
        }
      }
    }
  }

  /**
   * An input bound to an output of a given case step gets that output's value.
   */
  protected void bindDynamicStep(CaseData caseData, CaseStepData<? extends IProcessStepData> caseStepData) throws ProcessingException {
    if (caseStepData.getCaseStepKey() == null) {
      return;
    }
    CoreBinds binds = new CoreBinds();
    for (BsiStepBindingDynamic binding : binds.applyQueryParameters(JPA.createSQL92Query(BsiStepBindingDynamic.class,
        QL.select("*").from("BsiStepBindingDynamic").where(QL.eq("caseStepKey", binds.setCaseStepKey(caseStepData.getCaseStepKey()))).orderBy("paramIndex"))).list()) {
      AbstractProcessStepInputParameter<Serializable> parameter = ProcessUtility.castOrNull(caseStepData.getStepData().getParameterByInputIndex(binding.getParamIndex()), Serializable.class);
      CaseStepData<? extends IProcessStepData> source = caseData.getCaseStepData(binding.getSrcCaseStepKey());
      if (parameter != null && source != null) {
        AbstractProcessStepOutputParameter<?> output = source.getStepData().getParameterByOutputIndex(binding.getSrcParamIndex());
        parameter.setValue(output != null ? output.getValue() : null);
      }
    }
  }

  /**
   * The value of a parameter source for the step: the case's person or the case itself, else the output of the latest
   * case step of the source step.
   */
  protected <T extends Serializable> T getInputValue(CaseStepData<? extends IProcessStepData> currentCaseStepData, ProcessStepParameterSource parameterSource, Class<T> parameterType) throws ProcessingException {
    CaseData caseData = currentCaseStepData.getCaseData();
    if (CompareUtility.equals(parameterSource.getStepUid(), ProcessCodeType.PROCESS_PERSON_PARAMETER_UID)) {
      return TypeCastUtility.castValue(caseData.getPersonKey(), parameterType);
    }
    if (CompareUtility.equals(parameterSource.getStepUid(), ProcessCodeType.PROCESS_CASE_PARAMETER_UID)) {
      return TypeCastUtility.castValue(caseData.getCaseKey(), parameterType);
    }
    for (int i = caseData.getCaseStepList().size() - 1; i >= 0; i--) {
      IProcessStepData stepData = caseData.getCaseStepList().get(i).getStepData();
      if (CompareUtility.equals(stepData.getStepUid(), parameterSource.getStepUid())) {
        AbstractProcessStepOutputParameter<?> output = stepData.getParameterByOutputIndex(parameterSource.getParameterIndex());
        return output != null ? TypeCastUtility.castValue(output.getValue(), parameterType) : null;
      }
    }
    return null;
  }

  /**
   * A loaded step's outputs that name the case's person or the case itself get them.
   */
  protected void fillOutputValues(CaseStepData<? extends IProcessStepData> caseStepData) throws ProcessingException {
    IProcessStepData stepData = caseStepData.getStepData();
    if (!(stepData instanceof AbstractProcessStepData)) {
      return;
    }
    for (AbstractProcessStepOutputParameter<?> output : ((AbstractProcessStepData) stepData).getAllOutputParameters()) {
      @SuppressWarnings("unchecked")
      AbstractProcessStepOutputParameter<Serializable> parameter = (AbstractProcessStepOutputParameter<Serializable>) output;
      if (output.getValue() == null && PersonKey.class.equals(output.getValueType())) {
        parameter.setValue(caseStepData.getCaseData().getPersonKey());
      }
      else if (output.getValue() == null && CaseKey.class.equals(output.getValueType())) {
        parameter.setValue(caseStepData.getCaseKey());
      }
    }
  }

  /**
   * Stores the communication (its case step and cases set) and answers its form data with its new key.
   */
  public AbstractFormData storeCaseCommunication(CommunicationFormParam param) throws ProcessingException {
    AbstractFormData formData = DomainRegistry.newFormData(CommunicationFormData.class);
    ICommunicationBaseService communicationService = SERVICES.getService(ICommunicationBaseService.class);
    communicationService.prepareCreate(param, formData);
    communicationService.create(formData);
    return formData;
  }

  /**
   * The communications of the case's steps, each loaded as communication form data.
   */
  protected List<AbstractFormData> getCaseCommunicationHistory(CaseKey caseKey) throws ProcessingException {
    List<AbstractFormData> result = new ArrayList<AbstractFormData>();
    if (caseKey == null) {
      return result;
    }
    CoreBinds binds = new CoreBinds();
    List<CommunicationKey> keys = binds.applyQueryParameters(JPA.createSQL92Query(CommunicationKey.class,
        QL.select("key").from("BsiCommunication").where(QL.in("caseStepKey", QL.select("key").from("BsiCaseStep").where(QL.eq("caseKey", binds.setCaseKey(caseKey))))).orderBy("key"))).list();
    for (CommunicationKey key : keys) {
      CommunicationFormParam param = DomainRegistry.<CommunicationFormParam> newFormParam(CommunicationFormParam.class, PartitionUid.get());
      param.setCommunicationKey(key);
      result.add(SERVICES.getService(ICommunicationBaseService.class).loadFlat(param, DomainRegistry.newFormData(CommunicationFormData.class)));
    }
    return result;
  }

  /**
   * Moves the communications to the current step of the case (the case numbers they came from are not kept).
   */
  protected void moveCommunication(CaseKey caseKey, String[] fromCaseNos, CommunicationKey[] communicationKeys) throws ProcessingException {
    CaseStepKey caseStepKey = getCurrentCaseStepKey(caseKey);
    for (CommunicationKey key : communicationKeys) {
      BsiCommunication communication = key != null ? JPA.get(BsiCommunication.class, key) : null;
      if (communication != null) {
        communication.setCaseStepKey(caseStepKey);
      }
    }
  }

  /**
   * Hands a case over to the case it continues: its communications are stored with that case, which is loaded.
   */
  protected CaseData editOrReopenCase(CaseData caseData) throws ProcessingException {
    CaseKey editCaseKey = caseData.getEditCaseKey();
    for (CommunicationFormParam param : caseData.getCommunicationsToStore()) {
      param.setCaseKeys(new CaseKey[]{editCaseKey});
      param.setCaseStepKey(getCurrentCaseStepKey(editCaseKey));
      storeCaseCommunication(param);
    }
    caseData.clearCommunicationsToStore();
    return loadAndLock(editCaseKey);
  }

  /**
   * Opens a finished case again at a new customer service step (given to the current user if asked).
   */
  @Override
  public void reopenCase(CaseKey caseKey, boolean assignToCurrentUser) throws ProcessingException {
    CaseData caseData = loadAndLock(caseKey);
    try {
      caseData.setFinishDate(null);
      caseData.setReminderDate(null);
      CaseStepData<?> step = DomainRegistry.getDomain(IProcessDomain.class).getCaseSupport().addCustomerServiceStep(caseData);
      step.setStartDate(CoreUtility.now());
      step.setResponsibility(assignToCurrentUser ? CaseResponsibilityDescriptor.editor(AbstractCoreServerSession.get().getUserKey()) : DomainRegistry.getDomain(IProcessDomain.class).createResponsibilityDescriptor());
      store(caseData);
    }
    finally {
      SERVICES.getService(ISemaphoreBaseService.class).release(caseData.getSemaphore());
    }
  }

  /**
   * Deletes the locked case.
   */
  public int remove(SemaphoreToken semaphore) throws ProcessingException {
    return remove(true, (CaseKey) semaphore.getItemKey());
  }

  /**
   * Deletes the cases with their steps (cases another user has locked only if forced); answers how many were deleted.
   */
  public int remove(boolean force, CaseKey... caseKeys) throws ProcessingException {
    AbstractCountingSemaphoreRunnable<CaseKey> removal = new AbstractCountingSemaphoreRunnable<CaseKey>() {
      @Override
      public void runWithinSemaphore(boolean forced, boolean singleKey, CaseKey caseKey) throws ProcessingException {
        BsiCase bean = JPA.get(BsiCase.class, caseKey);
        if (bean != null) {
          CoreBinds binds = new CoreBinds();
          for (BsiCaseStep step : binds.applyQueryParameters(JPA.createSQL92Query(BsiCaseStep.class, QL.select("*").from("BsiCaseStep").where(QL.eq("caseKey", binds.setCaseKey(caseKey))))).list()) {
            JPA.delete(step);
          }
          JPA.delete(bean);
          incrementExecutionCounter();
        }
      }
    };
    SERVICES.getService(ISemaphoreBaseService.class).runWithinSemaphore(removal, force, (Object[]) caseKeys);
    return removal.getExecutionCounter();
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
   * The step data of the process's steps (its active child codes in sort order), from the given step on (all if no
   * step is given, none if the step is not one of the process).
   */
  protected List<IProcessStepData> getProcessStepDataList(Uid processUid, Uid fromStepUid) throws ProcessingException {
    List<IProcessStepData> steps = new ArrayList<IProcessStepData>();
    if (processUid == null) {
      return steps;
    }
    CoreBinds binds = new CoreBinds();
    List<Uid> stepUids = binds.applyQueryParameters(JPA.createSQL92Query(Uid.class, QL.select("key").from("BsiUc").where(
        QL.eq("parentUid", binds.setUid(processUid)),
        QL.eq("active", binds.setBoolean(Boolean.TRUE))).orderBy("sortcode", "key"))).list();
    int from = fromStepUid != null ? stepUids.indexOf(fromStepUid) : 0;
    for (Uid stepUid : stepUids.subList(from >= 0 ? from : stepUids.size(), stepUids.size())) {
      IProcessStepData stepData = SERVICES.getService(IProcessStepService.class).getProcessStepData(stepUid);
      if (stepData != null) {
        steps.add(stepData);
      }
    }
    return steps;
  }
}
