// Stand-in for the host platform's CaseSupport: shared helpers of the process domain for cases (display texts, new cases and case steps).
package com.drasavo.crm.shared.core.process;

import com.drasavo.crm.shared.core.configuration.code.Uid;

import java.io.Serializable;
import java.util.Date;

import org.eclipse.scout.commons.DateUtility;
import org.eclipse.scout.commons.StringUtility;
import org.eclipse.scout.rt.shared.services.common.code.CODES;
import org.eclipse.scout.rt.shared.services.common.code.ICode;

public class CaseSupport implements Serializable {
  private static final long serialVersionUID = 1L;

  /**
   * A new, empty case.
   */
  public CaseData createCaseData() {
    return new CaseData();
  }

  /**
   * A new case step for the step data (not yet added to a case).
   */
  public <T extends IProcessStepData> CaseStepData<T> createCaseStepData(T stepData) {
    CaseStepData<T> caseStepData = new CaseStepData<T>();
    caseStepData.setStepData(stepData);
    return caseStepData;
  }

  /**
   * Adds a customer service step to the case and makes it the current step.
   */
  public CaseStepData<CustomerServiceStepData> addCustomerServiceStep(CaseData caseData) {
    CaseStepData<CustomerServiceStepData> caseStepData = createCaseStepData(new CustomerServiceStepData());
    caseData.addCaseStepData(caseStepData);
    caseData.setCurrentCaseStepData(caseStepData);
    return caseStepData;
  }

  /**
   * The case step typed to its step data's kind, null if its step data is not of that kind.
   */
  @SuppressWarnings("unchecked")
  public <T extends IProcessStepData> CaseStepData<T> castOrNull(CaseStepData<? extends IProcessStepData> caseStepData, Class<T> stepDataType) {
    return caseStepData != null && stepDataType.isInstance(caseStepData.getStepData()) ? (CaseStepData<T>) caseStepData : null;
  }

  /**
   * "caseNo displayName (date, process)", leaving out what is missing.
   */
  public String getDefaultCaseDisplayText(String caseNo, String displayName, Date evtStart, Uid processUid) {
    ICode<?> process = processUid != null ? CODES.getCodeType(ProcessCodeType.class).getCode(processUid) : null;
    String details = StringUtility.join(", ", evtStart != null ? DateUtility.formatDate(evtStart) : null, process != null ? process.getText() : null);
    return StringUtility.join(" ", caseNo, displayName, StringUtility.hasText(details) ? "(" + details + ")" : null);
  }
}
