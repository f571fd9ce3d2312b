/*
 * Shared process domain support that swaps in the local types. Its factories return local case
 * parameters, process data, case data and case step data, and they map the interaction step key to
 * its step data class. Any other step key goes to the base support.
 */
package ch.local.crm.shared.process;

import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.process.AbstractProcessStepData;
import com.drasavo.crm.shared.core.process.CaseData;
import com.drasavo.crm.shared.core.process.CaseParam;
import com.drasavo.crm.shared.core.process.CaseStepData;
import com.drasavo.crm.shared.core.process.CaseSupport;
import com.drasavo.crm.shared.core.process.IProcessData;
import com.drasavo.crm.shared.core.process.IProcessStepData;
import com.drasavo.crm.shared.core.process.ProcessDomainSupport;
import com.drasavo.crm.shared.core.process.ProcessStepDefinitionKey;

/**
 * Shared support of the local process (case) domain: local cases, case steps, case parameters, process data and the
 * interaction step.
 */
public class LcmProcessDomainSupport extends ProcessDomainSupport implements ILcmProcessDomain {

  @Override
  public CaseParam createCaseParam() {
    // The new parameter takes the current partition before it is returned.
    CaseParam param = new LcmCaseParam();
    param.setPartitionUid(PartitionUid.get());
    return param;
  }

  @Override
  public IProcessData createProcessData() {
    return new LcmProcessData();
  }

  @Override
  public AbstractProcessStepData createStepData(ProcessStepDefinitionKey stepDefinitionKey) {
    // Calling equals on STEP_KEY works even for a null argument, which then falls through to the
    // base class.
    if (LcmInteractionStepData.STEP_KEY.equals(stepDefinitionKey)) {
      return new LcmInteractionStepData();
    }
    return super.createStepData(stepDefinitionKey);
  }

  @Override
  public CaseSupport getCaseSupport() {
    // Each call returns a new anonymous support whose overrides create the local case and step
    // data.
    return new CaseSupport() {
      private static final long serialVersionUID = 1L;

      @Override
      public CaseData createCaseData() {
        return new LcmCaseData();
      }

      @Override
      public <T extends IProcessStepData> CaseStepData<T> createCaseStepData(T stepData) {
        CaseStepData<T> caseStepData = new LcmCaseStepData<T>();
        // The step data is attached before returning, so callers get a wrapper that already holds
        // its payload.
        caseStepData.setStepData(stepData);
        return caseStepData;
      }
    };
  }
}
