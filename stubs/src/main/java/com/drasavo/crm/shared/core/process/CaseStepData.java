// Stand-in for the host platform's CaseStepData: one step of a case (its key, step definition data, dates and responsibility).
package com.drasavo.crm.shared.core.process;

import com.drasavo.crm.shared.core.process.pcase.CaseKey;
import com.drasavo.crm.shared.core.process.pcase.CaseStepKey;
import com.drasavo.crm.shared.core.user.UserKey;

import java.io.Serializable;
import java.util.Date;

public class CaseStepData<T extends IProcessStepData> implements Serializable {
  private static final long serialVersionUID = 1L;

  private CaseStepKey m_caseStepKey;
  private T m_stepData;
  private Date m_startDate;
  private Date m_completionDate;
  private CaseResponsibilityDescriptor m_responsibility;
  private boolean m_saveNeeded;

  public CaseStepKey getCaseStepKey() {
    return m_caseStepKey;
  }

  public void setCaseStepKey(CaseStepKey caseStepKey) {
    m_caseStepKey = caseStepKey;
  }

  public T getStepData() {
    return m_stepData;
  }

  public void setStepData(T stepData) {
    m_stepData = stepData;
  }

  public Date getStartDate() {
    return m_startDate;
  }

  public void setStartDate(Date startDate) {
    m_startDate = startDate;
    m_saveNeeded = true;
  }

  public Date getCompletionDate() {
    return m_completionDate;
  }

  public void setCompletionDate(Date completionDate) {
    m_completionDate = completionDate;
    m_saveNeeded = true;
  }

  public CaseResponsibilityDescriptor getResponsibility() {
    return m_responsibility;
  }

  public void setResponsibility(CaseResponsibilityDescriptor responsibility) {
    m_responsibility = responsibility;
    m_saveNeeded = true;
  }

  /**
   * Whether the step was changed and must be stored with the case (changing its data sets it).
   */
  public boolean isSaveNeeded() {
    return m_saveNeeded;
  }

  public void setSaveNeeded(boolean saveNeeded) {
    m_saveNeeded = saveNeeded;
  }
  private CaseData m_caseData;
  private Date m_creationDate;
  private Date m_plannedStartDate;
  private Date m_dueDate;
  private UserKey m_completionUserKey;
  private String m_responsibleDisplayText;
  private String m_formStateXml;

  /**
   * The case the step belongs to (set when it is added to the case).
   */
  public CaseData getCaseData() {
    return m_caseData;
  }

  public void setCaseDataInternal(CaseData caseData) {
    m_caseData = caseData;
  }

  public CaseKey getCaseKey() {
    return m_caseData != null ? m_caseData.getCaseKey() : null;
  }

  public Date getCreationDate() {
    return m_creationDate;
  }

  public void setCreationDate(Date creationDate) {
    m_creationDate = creationDate;
    m_saveNeeded = true;
  }

  public Date getPlannedStartDate() {
    return m_plannedStartDate;
  }

  public void setPlannedStartDate(Date plannedStartDate) {
    m_plannedStartDate = plannedStartDate;
    m_saveNeeded = true;
  }

  public Date getDueDate() {
    return m_dueDate;
  }

  public void setDueDate(Date dueDate) {
    m_dueDate = dueDate;
    m_saveNeeded = true;
  }

  public UserKey getCompletionUserKey() {
    return m_completionUserKey;
  }

  public void setCompletionUserKey(UserKey completionUserKey) {
    m_completionUserKey = completionUserKey;
    m_saveNeeded = true;
  }

  /**
   * Who is responsible, as text (user, team or advisor name).
   */
  public String getResponsibleDisplayText() {
    return m_responsibleDisplayText;
  }

  public void setResponsibleDisplayTextInternal(String responsibleDisplayText) {
    m_responsibleDisplayText = responsibleDisplayText;
  }

  /**
   * The saved state of the step's form (XML), null if none.
   */
  public String getFormStateXml() {
    return m_formStateXml;
  }

  public void setFormStateXml(String formStateXml) {
    m_formStateXml = formStateXml;
    m_saveNeeded = true;
  }
}
