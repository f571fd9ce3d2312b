package ch.local.crm.shared.process.pcase;

import com.drasavo.crm.shared.core.process.ProcessStepDefinitionKey;
import com.drasavo.crm.shared.core.process.pcase.CaseKey;
import com.drasavo.crm.shared.core.process.pcase.CaseStepKey;
import com.drasavo.crm.shared.core.process.pcase.ICaseProcessService;

/**
 * The case form with the stored form states of the case steps.
 */
public interface ILcmCaseProcessService extends ICaseProcessService {

  /**
   * The newest step of the case with that step definition (only steps with a stored form state if asked), null if none.
   */
  CaseStepKey getLastCaseStepForCaseKey(CaseKey caseKey, ProcessStepDefinitionKey stepDefinitionKey, boolean onlyIncludeStepsWithFormState);

  /**
   * The stored form state of the step, null if none.
   */
  byte[] loadXMLFormDataForCaseStepKey(CaseStepKey caseStepKey);
}
