/*
 * Communication form parameter that adds to CommunicationFormParam the key of a complaint, null
 * until setComplaintKey is called.
 */
package ch.local.crm.shared.communication;

import ch.local.crm.shared.complaint.LcmComplaintKey;

import com.drasavo.crm.shared.core.communication.CommunicationFormParam;
import com.drasavo.crm.shared.core.configuration.code.Uid;

/**
 * The communication form parameter with the complaint a new communication belongs to.
 */
public class LcmCommunicationFormParam extends CommunicationFormParam {
  private static final long serialVersionUID = 1L;

  private LcmComplaintKey m_complaintKey;

  public LcmCommunicationFormParam() {
  }

  /**
   * Only forwards partitionUid to the parent; neither constructor sets the complaint key.
   */
  public LcmCommunicationFormParam(Uid partitionUid) {
    super(partitionUid);
  }

  public LcmComplaintKey getComplaintKey() {
    return m_complaintKey;
  }

  public void setComplaintKey(LcmComplaintKey complaintKey) {
    m_complaintKey = complaintKey;
  }
}
