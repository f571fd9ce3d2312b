/*
 * Server-side job domain type that also carries the shared job domain contract.
 */
package ch.local.crm.server.common.monitoring;

import ch.local.crm.shared.common.monitoring.ILcmJobDomain;

import com.drasavo.crm.server.core.common.monitoring.IJobServerDomain;

public interface ILcmJobServerDomain extends IJobServerDomain, ILcmJobDomain {

}
