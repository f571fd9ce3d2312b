// Stand-in for the host platform's CaseFrameData: a case frame (the frame of an incoming contact): state, responsible, identified customer, master communication values.
package com.drasavo.crm.shared.core.processframe;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.document.DocumentData;
import com.drasavo.crm.shared.core.domain.IDomainKey;
import com.drasavo.crm.shared.core.person.PersonKey;
import com.drasavo.crm.shared.core.user.UserKey;
import java.io.Serializable;
import java.util.Date;

public class CaseFrameData implements Serializable {
  private static final long serialVersionUID = 1L;

  private Uid m_partitionUid;
  private CaseFrameKey m_caseFrameKey;
  private Uid m_statusUid;
  private Uid m_inputChannelUid;
  private Date m_startDate;
  private Date m_endDate;
  private UserKey m_endUserKey;
  private PersonKey m_identifiedPersonKey;
  private Uid m_responsibleTypeUid;
  private UserKey m_responsibleUserKey;
  private Uid m_responsibleTeamUid;
  private Uid m_responsibleTeamRoleUid;
  private Uid m_currentStepDefinitionUid;
  private CaseFrameItemBean<? extends IDomainKey> m_masterItemBean;
  private String m_communicationSubject;
  private String m_communicationNotes;
  private String m_communicationLocation;
  private Uid m_communicationEmotionUid;
  private DocumentData[] m_communicationDocumentData;

  public Uid getPartitionUid() {
    return m_partitionUid;
  }

  public void setPartitionUid(Uid partitionUid) {
    m_partitionUid = partitionUid;
  }

  public CaseFrameKey getCaseFrameKey() {
    return m_caseFrameKey;
  }

  public void setCaseFrameKey(CaseFrameKey caseFrameKey) {
    m_caseFrameKey = caseFrameKey;
  }

  public Uid getStatusUid() {
    return m_statusUid;
  }

  public void setStatusUid(Uid statusUid) {
    m_statusUid = statusUid;
  }

  public Uid getInputChannelUid() {
    return m_inputChannelUid;
  }

  public void setInputChannelUid(Uid inputChannelUid) {
    m_inputChannelUid = inputChannelUid;
  }

  public Date getStartDate() {
    return m_startDate;
  }

  public void setStartDate(Date startDate) {
    m_startDate = startDate;
  }

  public Date getEndDate() {
    return m_endDate;
  }

  public void setEndDate(Date endDate) {
    m_endDate = endDate;
  }

  public UserKey getEndUserKey() {
    return m_endUserKey;
  }

  public void setEndUserKey(UserKey endUserKey) {
    m_endUserKey = endUserKey;
  }

  public PersonKey getIdentifiedPersonKey() {
    return m_identifiedPersonKey;
  }

  public void setIdentifiedPersonKey(PersonKey identifiedPersonKey) {
    m_identifiedPersonKey = identifiedPersonKey;
  }

  public Uid getResponsibleTypeUid() {
    return m_responsibleTypeUid;
  }

  public void setResponsibleTypeUid(Uid responsibleTypeUid) {
    m_responsibleTypeUid = responsibleTypeUid;
  }

  public UserKey getResponsibleUserKey() {
    return m_responsibleUserKey;
  }

  public void setResponsibleUserKey(UserKey responsibleUserKey) {
    m_responsibleUserKey = responsibleUserKey;
  }

  public Uid getResponsibleTeamUid() {
    return m_responsibleTeamUid;
  }

  public void setResponsibleTeamUid(Uid responsibleTeamUid) {
    m_responsibleTeamUid = responsibleTeamUid;
  }

  public Uid getResponsibleTeamRoleUid() {
    return m_responsibleTeamRoleUid;
  }

  public void setResponsibleTeamRoleUid(Uid responsibleTeamRoleUid) {
    m_responsibleTeamRoleUid = responsibleTeamRoleUid;
  }

  public Uid getCurrentStepDefinitionUid() {
    return m_currentStepDefinitionUid;
  }

  public void setCurrentStepDefinitionUid(Uid currentStepDefinitionUid) {
    m_currentStepDefinitionUid = currentStepDefinitionUid;
  }

  public CaseFrameItemBean<? extends IDomainKey> getMasterItemBean() {
    return m_masterItemBean;
  }

  public void setMasterItemBean(CaseFrameItemBean<? extends IDomainKey> masterItemBean) {
    m_masterItemBean = masterItemBean;
  }

  public String getCommunicationSubject() {
    return m_communicationSubject;
  }

  public void setCommunicationSubject(String communicationSubject) {
    m_communicationSubject = communicationSubject;
  }

  public String getCommunicationNotes() {
    return m_communicationNotes;
  }

  public void setCommunicationNotes(String communicationNotes) {
    m_communicationNotes = communicationNotes;
  }

  public String getCommunicationLocation() {
    return m_communicationLocation;
  }

  public void setCommunicationLocation(String communicationLocation) {
    m_communicationLocation = communicationLocation;
  }

  public Uid getCommunicationEmotionUid() {
    return m_communicationEmotionUid;
  }

  public void setCommunicationEmotionUid(Uid communicationEmotionUid) {
    m_communicationEmotionUid = communicationEmotionUid;
  }

  public DocumentData[] getCommunicationDocumentData() {
    return m_communicationDocumentData;
  }

  public void setCommunicationDocumentData(DocumentData[] communicationDocumentData) {
    m_communicationDocumentData = communicationDocumentData;
  }
}
