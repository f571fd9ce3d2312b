package ch.local.crm.shared.process;

import com.drasavo.crm.shared.core.process.ProcessStepDefinitionFormData;

/**
 * The step definition with the local process settings: whether the process needs a company, or a company or a person
 * (then the case company is offered as a source of the step's inputs).
 */
public class LcmProcessStepDefinitionFormData extends ProcessStepDefinitionFormData {
  private static final long serialVersionUID = 1L;

  /**
   * Both flags are false unless set.
   */
  private boolean m_processCompanyRequired;
  private boolean m_processCompanyOrPersonRequired;

  public boolean isProcessCompanyRequired() {
    return m_processCompanyRequired;
  }

  public void setProcessCompanyRequired(boolean processCompanyRequired) {
    m_processCompanyRequired = processCompanyRequired;
  }

  public boolean isProcessCompanyOrPersonRequired() {
    return m_processCompanyOrPersonRequired;
  }

  public void setProcessCompanyOrPersonRequired(boolean processCompanyOrPersonRequired) {
    m_processCompanyOrPersonRequired = processCompanyOrPersonRequired;
  }
}
