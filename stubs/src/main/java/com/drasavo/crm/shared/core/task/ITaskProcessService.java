// Stand-in for the host platform's ITaskProcessService: the service of the task forms.
package com.drasavo.crm.shared.core.task;

import org.eclipse.scout.service.IService;

public interface ITaskProcessService extends IService {
}
