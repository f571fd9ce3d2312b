/*
 * Permission whose name is the class name, fixed by the no-argument constructor, so instances
 * cannot differ.
 */
package ch.local.crm.shared.novis;

import java.security.BasicPermission;

public class UpdateLcmNovisOverdueLevelPermission extends BasicPermission {
  private static final long serialVersionUID = 1L;

  public UpdateLcmNovisOverdueLevelPermission() {
    super(UpdateLcmNovisOverdueLevelPermission.class.getName());
  }
}
