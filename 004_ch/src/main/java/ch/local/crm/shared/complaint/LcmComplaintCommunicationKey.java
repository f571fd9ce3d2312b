package ch.local.crm.shared.complaint;

import com.drasavo.crm.shared.core.communication.CommunicationKey;
import com.drasavo.crm.shared.core.domain.AbstractCompositeDomainKey;

/**
 * Key of a communication of a complaint.
 */
public class LcmComplaintCommunicationKey extends AbstractCompositeDomainKey {
  private static final long serialVersionUID = 1L;

  /**
   * The parameters are the key columns in column order.
   */
  private LcmComplaintCommunicationKey(LcmComplaintKey complaintKey, CommunicationKey communicationKey) {
    super(complaintKey, communicationKey);
  }

  public LcmComplaintKey getComplaintKey() {
    // Index 0 is the complaint and index 1 the communication, as in the constructor. Reordering
    // the super call breaks these casts.
    return (LcmComplaintKey) getValue(0);
  }

  public CommunicationKey getCommunicationKey() {
    return (CommunicationKey) getValue(1);
  }
}
