package ch.local.crm.shared.directory.distributionarea;

import java.security.BasicPermission;

/**
 * Changing distribution areas and their assignment to cities.
 */
public class UpdateLcmDistributionAreaPermission extends BasicPermission {
  private static final long serialVersionUID = 1L;

  public UpdateLcmDistributionAreaPermission() {
    // The name is fixed, so any two instances are equal as BasicPermissions.
    super("UpdateLcmDistributionAreaPermission");
  }
}
