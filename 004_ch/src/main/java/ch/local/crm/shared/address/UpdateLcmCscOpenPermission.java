package ch.local.crm.shared.address;

import java.security.BasicPermission;

/**
 * Changing the customer service center opening dates of cities.
 */
public class UpdateLcmCscOpenPermission extends BasicPermission {
  private static final long serialVersionUID = 1L;

  public UpdateLcmCscOpenPermission() {
    // The name is the class name, and BasicPermission matches grants by class and this name.
    super("UpdateLcmCscOpenPermission");
  }
}
