package ch.local.crm.shared.complaint;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.AbstractCompositeDomainKey;

/**
 * Key of a causer of a complaint cause.
 */
public class LcmUcComplaintCauseCauserKey extends AbstractCompositeDomainKey {
  private static final long serialVersionUID = 1L;

  /**
   * The parameters are the key columns in column order.
   */
  private LcmUcComplaintCauseCauserKey(Uid complaintCauseUid, Uid complaintCauserUid) {
    // Index 0 is the cause Uid and index 1 the causer Uid; the getters read in this order.
    super(complaintCauseUid, complaintCauserUid);
  }

  /**
   * The pair is the whole key, so a causer appears at most once per cause.
   */
  public static LcmUcComplaintCauseCauserKey createEx(Uid complaintCauseUid, Uid complaintCauserUid) {
    return new LcmUcComplaintCauseCauserKey(complaintCauseUid, complaintCauserUid);
  }

  public Uid getComplaintCauseUid() {
    return (Uid) getValue(0);
  }

  public Uid getComplaintCauserUid() {
    return (Uid) getValue(1);
  }
}
