// Stand-in for the host platform's TaskProcessService: the service of the task forms (the local subclass adds the task assignment).
package com.drasavo.crm.server.core.task;

import com.drasavo.crm.shared.core.task.ITaskProcessService;

import org.eclipse.scout.service.AbstractService;

public class TaskProcessService extends AbstractService implements ITaskProcessService {
}
