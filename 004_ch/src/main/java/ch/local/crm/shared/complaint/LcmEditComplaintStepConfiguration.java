package ch.local.crm.shared.complaint;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import java.io.Serializable;

/**
 * The configuration of a process step that edits a complaint: the status the complaint gets.
 */
public class LcmEditComplaintStepConfiguration implements Serializable {
  private static final long serialVersionUID = 1L;

  /**
   * Null until set; nothing here limits it to the codes of LcmComplaintStatusCodeType.
   */
  private Uid m_newComplaintStatusUid;

  public Uid getNewComplaintStatusUid() {
    return m_newComplaintStatusUid;
  }

  public void setNewComplaintStatusUid(Uid newComplaintStatusUid) {
    m_newComplaintStatusUid = newComplaintStatusUid;
  }
}
