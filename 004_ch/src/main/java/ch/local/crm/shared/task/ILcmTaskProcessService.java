/*
 * Extends the core task process service with two calls, assigning tasks to a user and loading the
 * assigned user. Each takes an LcmAssignTasksFormData and returns one.
 */
package ch.local.crm.shared.task;

import com.drasavo.crm.shared.core.task.ITaskProcessService;

import org.eclipse.scout.commons.exception.ProcessingException;

public interface ILcmTaskProcessService extends ITaskProcessService {

  LcmAssignTasksFormData assignTasksToUser(LcmAssignTasksFormData formData) throws ProcessingException;

  LcmAssignTasksFormData loadAssignedUser(LcmAssignTasksFormData formData) throws ProcessingException;
}
