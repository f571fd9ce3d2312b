/*
 * Combines the shared communication domain and server domain types without adding members.
 */
package ch.local.crm.server.communication;

import ch.local.crm.shared.communication.ILcmCommunicationDomain;

import com.drasavo.crm.server.core.domain.IServerDomain;

public interface ILcmCommunicationServerDomain extends ILcmCommunicationDomain, IServerDomain {

}
