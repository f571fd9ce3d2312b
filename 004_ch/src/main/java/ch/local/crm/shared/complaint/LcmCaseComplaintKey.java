package ch.local.crm.shared.complaint;

import com.drasavo.crm.shared.core.domain.AbstractCompositeDomainKey;
import com.drasavo.crm.shared.core.process.pcase.CaseKey;

/**
 * Key of a complaint of a case.
 */
public class LcmCaseComplaintKey extends AbstractCompositeDomainKey {
  private static final long serialVersionUID = 1L;

  /**
   * The parameters are the key columns in column order.
   */
  private LcmCaseComplaintKey(CaseKey caseKey, LcmComplaintKey complaintKey) {
    super(caseKey, complaintKey);
  }

  public CaseKey getCaseKey() {
    // Indexes 0 and 1 follow the constructor's argument order. Swapping the arguments in the super
    // call breaks these casts.
    return (CaseKey) getValue(0);
  }

  public LcmComplaintKey getComplaintKey() {
    return (LcmComplaintKey) getValue(1);
  }
}
