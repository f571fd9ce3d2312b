// Stand-in for the host platform's ITaskDomain: the shared side of the task domain.
package com.drasavo.crm.shared.core.task;

import com.drasavo.crm.shared.core.domain.IDomain;

public interface ITaskDomain extends IDomain {
}
