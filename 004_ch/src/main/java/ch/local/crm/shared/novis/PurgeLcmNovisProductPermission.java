/*
 * Permission named by this class's fully qualified name, so any two instances imply each other.
 */
package ch.local.crm.shared.novis;

import java.security.BasicPermission;

public class PurgeLcmNovisProductPermission extends BasicPermission {
  private static final long serialVersionUID = 1L;

  public PurgeLcmNovisProductPermission() {
    super(PurgeLcmNovisProductPermission.class.getName());
  }
}
