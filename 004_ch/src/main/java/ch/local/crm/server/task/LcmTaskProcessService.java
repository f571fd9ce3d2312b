/*
 * Reassigns selected tasks to a new responsible user and loads the current responsible user for
 * the assign-tasks form. Reassignment first checks the update permission and then changes each
 * task entity loaded through JPA. Loading fills the initial user only when exactly one task is
 * selected.
 */
package ch.local.crm.server.task;

import ch.local.crm.shared.task.ILcmTaskProcessService;
import ch.local.crm.shared.task.LcmAssignTasksFormData;
import ch.local.crm.shared.task.UpdateLcmAssignTasksPermission;

import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.task.BsiTask;
import com.drasavo.crm.server.core.task.TaskProcessService;
import com.drasavo.crm.shared.core.common.security.CoreAccess;
import com.drasavo.crm.shared.core.task.TaskKey;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.rt.shared.TEXTS;

public class LcmTaskProcessService extends TaskProcessService implements ILcmTaskProcessService {

  public LcmAssignTasksFormData assignTasksToUser(LcmAssignTasksFormData formData) throws ProcessingException {
	  // Without the permission a VetoException aborts the call before any task is touched.
	  if (!CoreAccess.check(new UpdateLcmAssignTasksPermission())) {
      throw new VetoException(TEXTS.get("YouAreNotAllowedToChangeThisData"));
    }
	  
	  // Every listed task gets the same new responsible user, and the form data is returned as it
	  // came in.
	  for (TaskKey taskKey : formData.getTasks()) {
	    BsiTask task = JPA.get(BsiTask.class, taskKey);
	    task.setResponsibleUserKey(formData.getNewResponsible().getValue());
    }
	  
	  return formData;
  }
	
	public LcmAssignTasksFormData loadAssignedUser(LcmAssignTasksFormData formData) throws ProcessingException {
		if(formData.getTasks() != null){
			// With zero or several selected tasks there is no single current user, so the initial
			// user is left unchanged; a null entry is skipped too.
			if(formData.getTasks().length == 1){
				TaskKey singleSelectedTask = formData.getTasks()[0];
				if(singleSelectedTask != null){
					BsiTask task = JPA.get(BsiTask.class, singleSelectedTask);
					formData.setInitialUser(task.getResponsibleUserKey());
				}
			}
		}
		
		return formData;
	}	
}
