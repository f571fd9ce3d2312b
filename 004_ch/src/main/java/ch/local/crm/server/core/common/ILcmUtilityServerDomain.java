/*
 * Combines the shared utility domain contract and the server domain contract in one server-side
 * type.
 */
package ch.local.crm.server.core.common;

import ch.local.crm.shared.core.common.ILcmUtilityDomain;

import com.drasavo.crm.server.core.domain.IServerDomain;

public interface ILcmUtilityServerDomain extends ILcmUtilityDomain, IServerDomain {

}
