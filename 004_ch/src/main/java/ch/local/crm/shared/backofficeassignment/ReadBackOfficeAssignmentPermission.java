/*
 * Named permission to read back-office assignments. Its name is fixed and it has no target, so it
 * covers every assignment alike.
 */
package ch.local.crm.shared.backofficeassignment;

import java.security.BasicPermission;

/**
 * Read of a back-office assignment.
 */
public class ReadBackOfficeAssignmentPermission extends BasicPermission {
  private static final long serialVersionUID = 1L;

  public ReadBackOfficeAssignmentPermission() {
    super("ReadBackOfficeAssignmentPermission");
  }
}
