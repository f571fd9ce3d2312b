/*
 * Marker interface that joins the server domain contract with the shared monitoring domain
 * contract.
 */
package ch.local.crm.server.monitoring;

import ch.local.crm.shared.monitoring.ILcmMonitoringDomain;

import com.drasavo.crm.server.core.domain.IServerDomain;

public interface ILcmMonitoringServerDomain extends IServerDomain, ILcmMonitoringDomain {

}
