// Stand-in for the host platform's CaseData: a case of a process with its person and contact details, its steps and the communications to store with it.
package com.drasavo.crm.shared.core.process;

import com.drasavo.crm.shared.core.common.semaphore.SemaphoreToken;
import com.drasavo.crm.shared.core.configuration.attribute.AttributeBean;
import com.drasavo.crm.shared.core.communication.CommunicationFormParam;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.marketing.action.ActionKey;
import com.drasavo.crm.shared.core.person.PersonKey;
import com.drasavo.crm.shared.core.process.pcase.CaseKey;
import com.drasavo.crm.shared.core.process.pcase.CaseStepKey;
import com.drasavo.crm.shared.core.process.serviceline.ServiceLineKey;
import com.drasavo.crm.shared.core.processframe.CaseFrameKey;
import com.drasavo.crm.shared.core.user.UserKey;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class CaseData implements Serializable {
  private static final long serialVersionUID = 1L;

  private Uid m_partitionUid;
  private CaseKey m_caseKey;
  private String m_caseNo;
  private Uid m_processUid;
  private Uid m_processUidToAssign;
  private Uid m_statusUid;
  private CaseFrameKey m_caseFrameKey;
  private PersonKey m_personKey;
  private ActionKey m_actionKey;
  private UserKey m_creationUserKey;
  private Date m_creationDate;
  private Uid m_inputChannelUid;
  private String m_email;
  private Uid m_salutationUid;
  private String m_displayName;
  private String m_firstName;
  private String m_lastName;
  private String m_street;
  private String m_zipCode;
  private String m_city;
  private Uid m_countryUid;
  private String m_phone;
  private String m_fax;
  private SemaphoreToken m_semaphore;

  public Uid getPartitionUid() {
    return m_partitionUid;
  }

  public void setPartitionUid(Uid partitionUid) {
    m_partitionUid = partitionUid;
  }

  public CaseKey getCaseKey() {
    return m_caseKey;
  }

  public void setCaseKey(CaseKey caseKey) {
    m_caseKey = caseKey;
  }

  public String getCaseNo() {
    return m_caseNo;
  }

  public void setCaseNo(String caseNo) {
    m_caseNo = caseNo;
  }

  public Uid getProcessUid() {
    return m_processUid;
  }

  public void setProcessUid(Uid processUid) {
    m_processUid = processUid;
  }

  public Uid getProcessUidToAssign() {
    return m_processUidToAssign;
  }

  public void setProcessUidToAssign(Uid processUidToAssign) {
    m_processUidToAssign = processUidToAssign;
  }

  public Uid getStatusUid() {
    return m_statusUid;
  }

  public void setStatusUid(Uid statusUid) {
    m_statusUid = statusUid;
  }

  public CaseFrameKey getCaseFrameKey() {
    return m_caseFrameKey;
  }

  public void setCaseFrameKey(CaseFrameKey caseFrameKey) {
    m_caseFrameKey = caseFrameKey;
  }

  public PersonKey getPersonKey() {
    return m_personKey;
  }

  public void setPersonKey(PersonKey personKey) {
    m_personKey = personKey;
  }

  public ActionKey getActionKey() {
    return m_actionKey;
  }

  public void setActionKey(ActionKey actionKey) {
    m_actionKey = actionKey;
  }

  public UserKey getCreationUserKey() {
    return m_creationUserKey;
  }

  public void setCreationUserKey(UserKey creationUserKey) {
    m_creationUserKey = creationUserKey;
  }

  public Date getCreationDate() {
    return m_creationDate;
  }

  public void setCreationDate(Date creationDate) {
    m_creationDate = creationDate;
  }

  public Uid getInputChannelUid() {
    return m_inputChannelUid;
  }

  public void setInputChannelUid(Uid inputChannelUid) {
    m_inputChannelUid = inputChannelUid;
  }

  public String getEmail() {
    return m_email;
  }

  public void setEmail(String email) {
    m_email = email;
  }

  public Uid getSalutationUid() {
    return m_salutationUid;
  }

  public void setSalutationUid(Uid salutationUid) {
    m_salutationUid = salutationUid;
  }

  public String getDisplayName() {
    return m_displayName;
  }

  public void setDisplayName(String displayName) {
    m_displayName = displayName;
  }

  public String getFirstName() {
    return m_firstName;
  }

  public void setFirstName(String firstName) {
    m_firstName = firstName;
  }

  public String getLastName() {
    return m_lastName;
  }

  public void setLastName(String lastName) {
    m_lastName = lastName;
  }

  public String getStreet() {
    return m_street;
  }

  public void setStreet(String street) {
    m_street = street;
  }

  public String getZipCode() {
    return m_zipCode;
  }

  public void setZipCode(String zipCode) {
    m_zipCode = zipCode;
  }

  public String getCity() {
    return m_city;
  }

  public void setCity(String city) {
    m_city = city;
  }

  public Uid getCountryUid() {
    return m_countryUid;
  }

  public void setCountryUid(Uid countryUid) {
    m_countryUid = countryUid;
  }

  public String getPhone() {
    return m_phone;
  }

  public void setPhone(String phone) {
    m_phone = phone;
  }

  public String getFax() {
    return m_fax;
  }

  public void setFax(String fax) {
    m_fax = fax;
  }

  public SemaphoreToken getSemaphore() {
    return m_semaphore;
  }

  public void setSemaphore(SemaphoreToken semaphore) {
    m_semaphore = semaphore;
  }

  private final List<CaseStepData<? extends IProcessStepData>> m_caseStepList = new ArrayList<CaseStepData<? extends IProcessStepData>>();
  private CaseStepData<? extends IProcessStepData> m_currentCaseStepData;
  private final List<CommunicationFormParam> m_communicationsToStore = new ArrayList<CommunicationFormParam>();

  /**
   * The steps of the case, oldest first.
   */
  public List<CaseStepData<? extends IProcessStepData>> getCaseStepList() {
    return m_caseStepList;
  }

  /**
   * Adds the step to the case (it belongs to the case then and is marked to be stored).
   */
  public void addCaseStepData(CaseStepData<? extends IProcessStepData> caseStepData) {
    m_caseStepList.add(caseStepData);
    caseStepData.setCaseDataInternal(this);
    caseStepData.setSaveNeeded(true);
  }

  /**
   * The step the case is at (it may not be stored yet).
   */
  public CaseStepData<? extends IProcessStepData> getCurrentCaseStepData() {
    return m_currentCaseStepData;
  }

  public void setCurrentCaseStepData(CaseStepData<? extends IProcessStepData> currentCaseStepData) {
    m_currentCaseStepData = currentCaseStepData;
  }

  /**
   * The step the case is really at: the current step, else the last step; null if none.
   */
  public CaseStepData<? extends IProcessStepData> getRealCurrentCaseStepData() {
    if (m_currentCaseStepData != null) {
      return m_currentCaseStepData;
    }
    return m_caseStepList.isEmpty() ? null : m_caseStepList.get(m_caseStepList.size() - 1);
  }

  /**
   * The step before the current one, null if none.
   */
  public CaseStepData<? extends IProcessStepData> getAncestorCaseStepData() {
    int i = m_caseStepList.indexOf(m_currentCaseStepData);
    if (i < 0) {
      return m_caseStepList.isEmpty() ? null : m_caseStepList.get(m_caseStepList.size() - 1);
    }
    return i > 0 ? m_caseStepList.get(i - 1) : null;
  }

  /**
   * The communications stored with the case on its next store.
   */
  public List<CommunicationFormParam> getCommunicationsToStore() {
    return m_communicationsToStore;
  }

  public void addCommunicationToStore(CommunicationFormParam param) {
    m_communicationsToStore.add(param);
  }

  public void clearCommunicationsToStore() {
    m_communicationsToStore.clear();
  }
  private Date m_finishDate;
  private Date m_reminderDate;
  private NewReminderDate m_newReminderDate;
  private Date m_escalationDate;
  private Uid m_escalationTypeUid;
  private Uid m_escalationTeamUid;
  private Uid m_escalationTeamRoleUid;
  private Date m_overdueDate;
  private Uid m_overdueTypeUid;
  private Uid m_overdueTeamUid;
  private Uid m_overdueTeamRoleUid;
  private Uid m_outputChannelUid;
  private Uid m_finishReasonUid;
  private Uid m_emotionUid;
  private ServiceLineKey m_serviceLineKey;
  private String m_personNo;
  private boolean m_caseFrameOpen;
  private AttributeBean[] m_visibleAttributes;
  private IProcessData m_processData;
  private CaseStepKey m_currentCaseStepNr;
  private CaseStepKey m_nextCaseStepKey;
  private Uid m_nextStepUid;
  private CaseResponsibilityDescriptor m_nextStepResponsibility;
  private boolean m_disableNotification;
  private CaseKey m_editCaseKey;
  private final List<IProcessStepData> m_forecastStepList = new ArrayList<IProcessStepData>();

  public Date getFinishDate() {
    return m_finishDate;
  }

  public void setFinishDate(Date finishDate) {
    m_finishDate = finishDate;
  }

  public Date getReminderDate() {
    return m_reminderDate;
  }

  public void setReminderDate(Date reminderDate) {
    m_reminderDate = reminderDate;
  }

  /**
   * The reminder date entered with the current step: it replaces the case's reminder date when the step is completed
   * (none: the reminder is cleared).
   */
  public NewReminderDate getNewReminderDate() {
    return m_newReminderDate;
  }

  public void setNewReminderDate(NewReminderDate newReminderDate) {
    m_newReminderDate = newReminderDate;
  }

  public Date getEscalationDate() {
    return m_escalationDate;
  }

  public void setEscalationDate(Date escalationDate) {
    m_escalationDate = escalationDate;
  }

  public Uid getEscalationTypeUid() {
    return m_escalationTypeUid;
  }

  public void setEscalationTypeUid(Uid escalationTypeUid) {
    m_escalationTypeUid = escalationTypeUid;
  }

  public Uid getEscalationTeamUid() {
    return m_escalationTeamUid;
  }

  public void setEscalationTeamUid(Uid escalationTeamUid) {
    m_escalationTeamUid = escalationTeamUid;
  }

  public Uid getEscalationTeamRoleUid() {
    return m_escalationTeamRoleUid;
  }

  public void setEscalationTeamRoleUid(Uid escalationTeamRoleUid) {
    m_escalationTeamRoleUid = escalationTeamRoleUid;
  }

  public Date getOverdueDate() {
    return m_overdueDate;
  }

  public void setOverdueDate(Date overdueDate) {
    m_overdueDate = overdueDate;
  }

  public Uid getOverdueTypeUid() {
    return m_overdueTypeUid;
  }

  public void setOverdueTypeUid(Uid overdueTypeUid) {
    m_overdueTypeUid = overdueTypeUid;
  }

  public Uid getOverdueTeamUid() {
    return m_overdueTeamUid;
  }

  public void setOverdueTeamUid(Uid overdueTeamUid) {
    m_overdueTeamUid = overdueTeamUid;
  }

  public Uid getOverdueTeamRoleUid() {
    return m_overdueTeamRoleUid;
  }

  public void setOverdueTeamRoleUid(Uid overdueTeamRoleUid) {
    m_overdueTeamRoleUid = overdueTeamRoleUid;
  }

  public Uid getOutputChannelUid() {
    return m_outputChannelUid;
  }

  public void setOutputChannelUid(Uid outputChannelUid) {
    m_outputChannelUid = outputChannelUid;
  }

  public Uid getFinishReasonUid() {
    return m_finishReasonUid;
  }

  public void setFinishReasonUid(Uid finishReasonUid) {
    m_finishReasonUid = finishReasonUid;
  }

  public Uid getEmotionUid() {
    return m_emotionUid;
  }

  public void setEmotionUid(Uid emotionUid) {
    m_emotionUid = emotionUid;
  }

  public ServiceLineKey getServiceLineKey() {
    return m_serviceLineKey;
  }

  public void setServiceLineKey(ServiceLineKey serviceLineKey) {
    m_serviceLineKey = serviceLineKey;
  }

  public String getPersonNo() {
    return m_personNo;
  }

  public void setPersonNo(String personNo) {
    m_personNo = personNo;
  }

  public boolean isCaseFrameOpen() {
    return m_caseFrameOpen;
  }

  public void setCaseFrameOpen(boolean caseFrameOpen) {
    m_caseFrameOpen = caseFrameOpen;
  }

  public AttributeBean[] getVisibleAttributes() {
    return m_visibleAttributes;
  }

  public void setVisibleAttributes(AttributeBean[] visibleAttributes) {
    m_visibleAttributes = visibleAttributes;
  }

  /**
   * The definition of the case's process (null without process).
   */
  public IProcessData getProcessData() {
    return m_processData;
  }

  public void setProcessData(IProcessData processData) {
    m_processData = processData;
    if (processData != null) {
      m_processUid = processData.getProcessUid();
    }
  }

  public Uid getProcessAnonymousUnitUid() {
    return m_processData != null ? m_processData.getAnonymousUnitUid() : null;
  }

  public Long getProcessAnonymousSeconds() {
    return m_processData != null ? m_processData.getAnonymousSeconds() : null;
  }

  /**
   * The key of the current step as stored with the case (set on load, before the steps are read).
   */
  public CaseStepKey getCurrentCaseStepNrInternal() {
    return m_currentCaseStepNr;
  }

  public void setCurrentCaseStepNrInternal(CaseStepKey currentCaseStepNr) {
    m_currentCaseStepNr = currentCaseStepNr;
  }

  /**
   * A step of the case to go to on the next store-and-next (consumed then).
   */
  public CaseStepKey getNextCaseStepKey() {
    return m_nextCaseStepKey;
  }

  public void setNextCaseStepKey(CaseStepKey nextCaseStepKey) {
    m_nextCaseStepKey = nextCaseStepKey;
  }

  /**
   * The step code to continue with on the next store-and-next (the end step ends the process).
   */
  public Uid getNextStepUid() {
    return m_nextStepUid;
  }

  public void setNextStepUid(Uid nextStepUid) {
    m_nextStepUid = nextStepUid;
  }

  /**
   * The responsibility the next step gets on the next store-and-next.
   */
  public CaseResponsibilityDescriptor getNextStepResponsibility() {
    return m_nextStepResponsibility;
  }

  public void setNextStepResponsibility(CaseResponsibilityDescriptor nextStepResponsibility) {
    m_nextStepResponsibility = nextStepResponsibility;
  }

  public boolean isDisableNotification() {
    return m_disableNotification;
  }

  public void setDisableNotification(boolean disableNotification) {
    m_disableNotification = disableNotification;
  }

  /**
   * The case this one's communications go to instead (when a new case turns out to continue an existing one).
   */
  public CaseKey getEditCaseKey() {
    return m_editCaseKey;
  }

  public void setEditCaseKey(CaseKey editCaseKey) {
    m_editCaseKey = editCaseKey;
  }

  /**
   * The steps of the process still ahead of the case, in order.
   */
  public List<IProcessStepData> getForecastStepList() {
    return m_forecastStepList;
  }

  /**
   * The step list itself, to insert or remove steps.
   */
  public List<CaseStepData<? extends IProcessStepData>> getCaseStepListInternal() {
    return m_caseStepList;
  }

  public CaseStepData<? extends IProcessStepData> getCaseStepData(CaseStepKey caseStepKey) {
    for (CaseStepData<? extends IProcessStepData> step : m_caseStepList) {
      if (caseStepKey != null && caseStepKey.equals(step.getCaseStepKey())) {
        return step;
      }
    }
    return null;
  }

  /**
   * The step after the given one in the case's step list (null if it is the last or not in the list).
   */
  public CaseStepData<? extends IProcessStepData> getNextCaseStepData(CaseStepData<? extends IProcessStepData> caseStepData) {
    int i = m_caseStepList.indexOf(caseStepData);
    return i >= 0 && i + 1 < m_caseStepList.size() ? m_caseStepList.get(i + 1) : null;
  }

  /**
   * The step data of the current step (null without current step).
   */
  public IProcessStepData getCurrentStepData() {
    return m_currentCaseStepData != null ? m_currentCaseStepData.getStepData() : null;
  }
}
