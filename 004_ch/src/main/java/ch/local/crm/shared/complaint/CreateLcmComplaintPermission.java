/*
 * A named permission with no target: every instance carries the same fixed name, so
 * BasicPermission treats any two as equal.
 */
package ch.local.crm.shared.complaint;

import java.security.BasicPermission;

/**
 * Creating complaints.
 */
public class CreateLcmComplaintPermission extends BasicPermission {
  private static final long serialVersionUID = 1L;

  public CreateLcmComplaintPermission() {
    super("CreateLcmComplaintPermission");
  }
}
