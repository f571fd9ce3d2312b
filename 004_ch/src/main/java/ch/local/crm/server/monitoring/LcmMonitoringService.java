/*
 * Server service behind the shared monitoring interface. It turns a client performance sample into
 * a BsiXPerformanceMonitor row persisted through JPA. It also broadcasts a performance-monitoring
 * client notification to all users. The two operations share no state and can be called in any
 * order.
 */
package ch.local.crm.server.monitoring;

import ch.local.crm.server.persistence.orm.BsiXPerformanceMonitor;
import ch.local.crm.shared.monitoring.ILcmMonitoringService;
import ch.local.crm.shared.monitoring.LcmPerformanceMonitoringBean;
import ch.local.crm.shared.monitoring.LcmPerformanceMonitoringClientNotification;

import com.drasavo.crm.server.core.common.clientnotification.ICoreClientNotificationService;
import com.drasavo.crm.server.core.persistence.JPA;

import java.util.Date;

import org.eclipse.scout.commons.StringUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.server.services.common.clientnotification.AllUserFilter;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

public class LcmMonitoringService extends AbstractService implements ILcmMonitoringService {

  @Override
  public void storePerformanceMonitoringSample(LcmPerformanceMonitoringBean bean)
      throws ProcessingException {
    BsiXPerformanceMonitor monitor = new BsiXPerformanceMonitor();
    // The server's own receive time is stored next to the client-reported timestamp, so both
    // clocks are kept for each sample.
    monitor.setEvtServer(new Date());
    monitor.setEvtClient(bean.getTimestamp());
    monitor.setHost(bean.getHost());
    monitor.setUsername(bean.getUserId());
    monitor.setNetworkLatency(bean.getNetworkLatency());
    monitor.setServerExecutionTime(bean.getServerExecutionTime());
    // Recent service calls are flattened into one newline-separated string, e.g. the list [a, b]
    // becomes "a\nb".
    monitor.setLastServiceCalls(StringUtility.join("\n", bean.getLatestServiceCalls().toArray()));
    JPA.persist(monitor);
  }

  @Override
  public void notifyAllClients() throws ProcessingException {
    ICoreClientNotificationService notifyService = SERVICES.getService(ICoreClientNotificationService.class);
    // The notification goes to every user through an AllUserFilter built with 60000L * 2L =
    // 120000.
    notifyService.putNotification(new LcmPerformanceMonitoringClientNotification(), new AllUserFilter(60000L * 2L));
  }

}
