/*
 * Parameter object naming which log entry to load, with the partition and a call duration passed
 * along with it; all three fields are plain nullable references set through accessors.
 */
package ch.local.crm.shared.webservice;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import java.io.Serializable;

/**
 * Which logged SOAP call the web service log form loads, with the call duration shown with it.
 */
public class LcmWebserviceLogFormParam implements Serializable {
  private static final long serialVersionUID = 1L;

  private Uid m_partitionUid;
  private LcmWebserviceLogKey m_webserviceLogKey;
  private Long m_callDuration;

  /**
   * Leaves partition, key and duration null; the second constructor sets only the partition, so
   * the key and duration stay null until their setters are called.
   */
  public LcmWebserviceLogFormParam() {
  }

  public LcmWebserviceLogFormParam(Uid partitionUid) {
    m_partitionUid = partitionUid;
  }

  public Uid getPartitionUid() {
    return m_partitionUid;
  }

  public void setPartitionUid(Uid partitionUid) {
    m_partitionUid = partitionUid;
  }

  public LcmWebserviceLogKey getWebserviceLogKey() {
    return m_webserviceLogKey;
  }

  public void setWebserviceLogKey(LcmWebserviceLogKey webserviceLogKey) {
    m_webserviceLogKey = webserviceLogKey;
  }

  public Long getCallDuration() {
    return m_callDuration;
  }

  public void setCallDuration(Long callDuration) {
    m_callDuration = callDuration;
  }
}
