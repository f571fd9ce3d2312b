// Stand-in for the host platform's IJobServerDomain: the server side of the job domain.
package com.drasavo.crm.server.core.common.monitoring;

import com.drasavo.crm.server.core.domain.IServerDomain;
import com.drasavo.crm.shared.core.common.monitoring.IJobDomain;

public interface IJobServerDomain extends IServerDomain, IJobDomain {
}
