// Stand-in for the host platform's CaseStepData: one step of a case (its key, step definition data, dates and responsibility).
package com.drasavo.crm.shared.core.process;

import com.drasavo.crm.shared.core.process.pcase.CaseStepKey;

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
  }

  public Date getCompletionDate() {
    return m_completionDate;
  }

  public void setCompletionDate(Date completionDate) {
    m_completionDate = completionDate;
  }

  public CaseResponsibilityDescriptor getResponsibility() {
    return m_responsibility;
  }

  public void setResponsibility(CaseResponsibilityDescriptor responsibility) {
    m_responsibility = responsibility;
  }

  /**
   * Whether the step was changed and must be stored with the case.
   */
  public boolean isSaveNeeded() {
    return m_saveNeeded;
  }

  public void setSaveNeeded(boolean saveNeeded) {
    m_saveNeeded = saveNeeded;
  }
}
