/*
 * Monitoring service contract: storing takes one LcmPerformanceMonitoringBean, notifying takes
 * nothing, and each may fail with ProcessingException.
 */
package ch.local.crm.shared.monitoring;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

/**
 * Service interface of LcmMonitoringService.
 */
public interface ILcmMonitoringService extends IService {

  void storePerformanceMonitoringSample(LcmPerformanceMonitoringBean bean) throws ProcessingException;

  void notifyAllClients() throws ProcessingException;
}
