/*
 * Named permission to update back-office assignments. It has a fixed name and no target, so it
 * grants the change for all assignments or none.
 */
package ch.local.crm.shared.backofficeassignment;

import java.security.BasicPermission;

/**
 * Update of a back-office assignment.
 */
public class UpdateBackOfficeAssignmentPermission extends BasicPermission {
  private static final long serialVersionUID = 1L;

  public UpdateBackOfficeAssignmentPermission() {
    super("UpdateBackOfficeAssignmentPermission");
  }
}
