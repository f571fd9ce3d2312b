// Stand-in for the host platform's IParameterServerDomain: server domain of the configuration parameters.
package com.drasavo.crm.server.core.configuration.parameter;

import com.drasavo.crm.server.core.domain.IServerDomain;

public interface IParameterServerDomain extends IServerDomain {
}
