// Stand-in for the framework's ServiceTunnelResponse: the serialized answer to a ServiceTunnelRequest (result, out variables or exception, and the client notifications for the caller's session).
package org.eclipse.scout.rt.shared.servicetunnel;

import java.io.Serializable;
import java.util.Set;

import org.eclipse.scout.rt.shared.services.common.clientnotification.IClientNotification;

public class ServiceTunnelResponse implements Serializable {
  private static final long serialVersionUID = 1L;

  private final Object m_data;
  private final Object[] m_outVars;
  private final Throwable m_exception;
  private Long m_processingDuration;
  private Set<IClientNotification> m_clientNotifications;

  public ServiceTunnelResponse(Object data, Object[] outVars, Throwable exception) {
    m_data = data;
    m_outVars = outVars;
    m_exception = exception;
  }

  public Object getData() {
    return m_data;
  }

  public Object[] getOutVars() {
    return m_outVars;
  }

  public Throwable getException() {
    return m_exception;
  }

  /**
   * @return server processing time in ms, null if not measured
   */
  public Long getProcessingDuration() {
    return m_processingDuration;
  }

  public void setProcessingDuration(long millis) {
    m_processingDuration = millis;
  }

  public Set<IClientNotification> getClientNotifications() {
    return m_clientNotifications;
  }

  public void setClientNotifications(Set<IClientNotification> clientNotifications) {
    m_clientNotifications = clientNotifications;
  }

  @Override
  public String toString() {
    return "ServiceTunnelResponse[data=" + m_data + ", exception=" + m_exception + ", duration=" + m_processingDuration + "ms]";
  }
}
