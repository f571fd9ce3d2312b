/*
 * Serializable bean for one client performance sample, with one getter and setter per field and no
 * checks, so it can be passed to the server through storePerformanceMonitoringSample.
 */
package ch.local.crm.shared.monitoring;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * One performance sample a client sends: when and where it was taken, the user, network latency and server execution time (ms) and the latest service calls.
 */
public class LcmPerformanceMonitoringBean implements Serializable {
  private static final long serialVersionUID = 1L;

  /**
   * Every field is an object type and starts null, so an unset latency or execution time reads as
   * null, not 0.
   */
  private Date m_timestamp;
  private String m_host;
  private String m_userId;
  private Long m_networkLatency;
  private Long m_serverExecutionTime;
  /**
   * Kept by reference; for the bean to serialize, the list put here must itself be serializable,
   * else a NotSerializableException is thrown.
   */
  private List<String> m_latestServiceCalls;

  public Date getTimestamp() {
    return m_timestamp;
  }

  public void setTimestamp(Date timestamp) {
    m_timestamp = timestamp;
  }

  public String getHost() {
    return m_host;
  }

  public void setHost(String host) {
    m_host = host;
  }

  public String getUserId() {
    return m_userId;
  }

  public void setUserId(String userId) {
    m_userId = userId;
  }

  public Long getNetworkLatency() {
    return m_networkLatency;
  }

  public void setNetworkLatency(Long networkLatency) {
    m_networkLatency = networkLatency;
  }

  public Long getServerExecutionTime() {
    return m_serverExecutionTime;
  }

  public void setServerExecutionTime(Long serverExecutionTime) {
    m_serverExecutionTime = serverExecutionTime;
  }

  public List<String> getLatestServiceCalls() {
    return m_latestServiceCalls;
  }

  public void setLatestServiceCalls(List<String> latestServiceCalls) {
    m_latestServiceCalls = latestServiceCalls;
  }
}
