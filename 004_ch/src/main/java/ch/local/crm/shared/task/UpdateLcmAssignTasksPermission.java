/*
 * Permission identified only by its fixed name and carrying no other data, so any two instances
 * imply each other under BasicPermission's name comparison.
 */
package ch.local.crm.shared.task;

import java.security.BasicPermission;

/**
 * Assigning tasks to other users.
 */
public class UpdateLcmAssignTasksPermission extends BasicPermission {
  private static final long serialVersionUID = 1L;

  public UpdateLcmAssignTasksPermission() {
    super("UpdateLcmAssignTasksPermission");
  }
}
