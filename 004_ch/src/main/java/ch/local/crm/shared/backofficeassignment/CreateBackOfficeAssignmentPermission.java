/*
 * Named permission to create a back-office assignment. It has a fixed name and no target, so a
 * user either holds it for all assignments or not at all.
 */
package ch.local.crm.shared.backofficeassignment;

import java.security.BasicPermission;

/**
 * Create of a back-office assignment.
 */
public class CreateBackOfficeAssignmentPermission extends BasicPermission {
  private static final long serialVersionUID = 1L;

  public CreateBackOfficeAssignmentPermission() {
    super("CreateBackOfficeAssignmentPermission");
  }
}
