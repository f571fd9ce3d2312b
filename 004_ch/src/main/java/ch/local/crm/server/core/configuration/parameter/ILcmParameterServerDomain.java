/*
 * Groups the parameter domain and server domain contracts under one type, adding no members.
 */
package ch.local.crm.server.core.configuration.parameter;

import com.drasavo.crm.server.core.configuration.parameter.IParameterServerDomain;
import com.drasavo.crm.server.core.domain.IServerDomain;

public interface ILcmParameterServerDomain extends IParameterServerDomain, IServerDomain {

}
