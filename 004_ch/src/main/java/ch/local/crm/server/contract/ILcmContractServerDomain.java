/*
 * Combines the shared contract domain with the server-side domain contract, adding no members.
 */
package ch.local.crm.server.contract;

import ch.local.crm.shared.contract.ILcmContractDomain;

import com.drasavo.crm.server.core.domain.IServerDomain;

public interface ILcmContractServerDomain extends ILcmContractDomain, IServerDomain {

}
