// Stand-in for the host platform's ITaskServerDomain: the server side of the task domain.
package com.drasavo.crm.server.core.task;

import com.drasavo.crm.server.core.domain.IServerDomain;
import com.drasavo.crm.shared.core.task.ITaskDomain;

public interface ITaskServerDomain extends IServerDomain, ITaskDomain {
}
