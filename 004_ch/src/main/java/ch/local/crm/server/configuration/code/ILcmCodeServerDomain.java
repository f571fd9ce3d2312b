/*
 * Combines the code domain and server domain contracts into one type for LcmCodeServerDomain,
 * adding no members of its own.
 */
package ch.local.crm.server.configuration.code;

import com.drasavo.crm.server.core.configuration.code.ICodeServerDomain;
import com.drasavo.crm.server.core.domain.IServerDomain;

public interface ILcmCodeServerDomain extends ICodeServerDomain, IServerDomain {

}
