// Stand-in for the host platform's TaskDomainSupport: the default shared support of the task domain.
package com.drasavo.crm.shared.core.task;

public class TaskDomainSupport implements ITaskDomain {
}
