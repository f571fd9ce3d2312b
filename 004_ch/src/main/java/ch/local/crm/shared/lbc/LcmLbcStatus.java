package ch.local.crm.shared.lbc;

import java.io.Serializable;

/**
 * Outcome of creating an offer document or a service overview: the kind and a message.
 */
public class LcmLbcStatus implements Serializable {
  private static final long serialVersionUID = 1L;

  public enum StatusType {
    OK, FAILURE, DATA_NOT_READY
  }

  private final StatusType m_statusType;
  private final String m_message;

  /**
   * Either argument may be null; a null type prints as "null" in toString.
   */
  public LcmLbcStatus(StatusType statusType, String message) {
    m_statusType = statusType;
    m_message = message;
  }

  public StatusType getStatusType() {
    return m_statusType;
  }

  public String getMessage() {
    return m_message;
  }

  @Override
  public String toString() {
    // For example FAILURE with message "no data" gives "FAILURE: no data"; a null message gives
    // just "FAILURE".
    return m_statusType + (m_message != null ? ": " + m_message : "");
  }
}
