package ch.local.crm.shared.monitoring;

import org.eclipse.scout.rt.shared.services.common.clientnotification.IClientNotification;

/**
 * Tells the clients to send a performance monitoring sample.
 */
public class LcmPerformanceMonitoringClientNotification implements IClientNotification {
  /**
   * Carries no data; its type alone tells the clients to report a sample.
   */
  private static final long serialVersionUID = 1L;
}
