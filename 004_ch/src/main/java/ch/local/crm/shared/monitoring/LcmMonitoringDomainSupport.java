package ch.local.crm.shared.monitoring;

/**
 * Shared support of the monitoring domain of this project.
 */
public class LcmMonitoringDomainSupport implements ILcmMonitoringDomain {
}
