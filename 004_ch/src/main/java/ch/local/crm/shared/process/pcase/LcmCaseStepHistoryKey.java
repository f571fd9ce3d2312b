package ch.local.crm.shared.process.pcase;

import com.drasavo.crm.shared.core.domain.AbstractCompositeDomainKey;
import com.drasavo.crm.shared.core.process.pcase.CaseStepKey;

import java.util.Date;

/**
 * Key of a history entry of a case step.
 */
public class LcmCaseStepHistoryKey extends AbstractCompositeDomainKey {
  private static final long serialVersionUID = 1L;

  /**
   * The parameters are the key columns in column order.
   */
  private LcmCaseStepHistoryKey(CaseStepKey caseStepKey, Date evtChange) {
    super(caseStepKey, evtChange);
  }

  public static LcmCaseStepHistoryKey createEx(CaseStepKey caseStepKey, Date evtChange) {
    return new LcmCaseStepHistoryKey(caseStepKey, evtChange);
  }

  /**
   * Values are read by position in constructor order: 0 is the case step key, 1 the change date;
   * the casts depend on it.
   */
  public CaseStepKey getCaseStepKey() {
    return (CaseStepKey) getValue(0);
  }

  public Date getEvtChange() {
    return (Date) getValue(1);
  }
}
