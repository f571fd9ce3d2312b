/*
 * Server-side tour domain, combining the server and shared domain contracts.
 */
package ch.local.crm.server.tour;

import ch.local.crm.shared.tour.ILcmTourDomain;

import com.drasavo.crm.server.core.domain.IServerDomain;

public interface ILcmTourServerDomain extends IServerDomain, ILcmTourDomain {
}
