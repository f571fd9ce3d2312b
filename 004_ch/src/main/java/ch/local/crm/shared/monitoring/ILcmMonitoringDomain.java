package ch.local.crm.shared.monitoring;

import com.drasavo.crm.shared.core.domain.IDomain;

/**
 * Shared side of the monitoring domain of this project.
 */
public interface ILcmMonitoringDomain extends IDomain {
}
