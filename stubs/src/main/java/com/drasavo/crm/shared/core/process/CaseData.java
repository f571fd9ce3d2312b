// Stand-in for the host platform's CaseData: a case of a process with its person and contact details, its steps and the communications to store with it.
package com.drasavo.crm.shared.core.process;

import com.drasavo.crm.shared.core.common.semaphore.SemaphoreToken;
import com.drasavo.crm.shared.core.communication.CommunicationFormParam;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.marketing.action.ActionKey;
import com.drasavo.crm.shared.core.person.PersonKey;
import com.drasavo.crm.shared.core.process.pcase.CaseKey;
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

  public void addCaseStepData(CaseStepData<? extends IProcessStepData> caseStepData) {
    m_caseStepList.add(caseStepData);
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
}
