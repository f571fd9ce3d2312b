/*
 * Composite key of one solution of a complaint, made of the complaint key at position 0 and the
 * solution code's uid at position 1. The base class stores both parts by position, and the getters
 * read them back by the same indexes.
 */
package ch.local.crm.shared.complaint;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.AbstractCompositeDomainKey;

/**
 * Key of a solution of a complaint.
 */
public class LcmComplaintSolutionKey extends AbstractCompositeDomainKey {
  private static final long serialVersionUID = 1L;

  /**
   * The parameters are the key columns in column order.
   */
  private LcmComplaintSolutionKey(LcmComplaintKey complaintKey, Uid complaintSolutionUid) {
    super(complaintKey, complaintSolutionUid);
  }

  /**
   * The constructor is private, so every key is built here. Both arguments are passed on
   * unchecked.
   */
  public static LcmComplaintSolutionKey createEx(LcmComplaintKey complaintKey, Uid complaintSolutionUid) {
    return new LcmComplaintSolutionKey(complaintKey, complaintSolutionUid);
  }

  public LcmComplaintKey getComplaintKey() {
    return (LcmComplaintKey) getValue(0);
  }

  public Uid getComplaintSolutionUid() {
    return (Uid) getValue(1);
  }
}
