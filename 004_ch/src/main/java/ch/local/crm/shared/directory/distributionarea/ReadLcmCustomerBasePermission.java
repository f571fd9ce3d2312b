package ch.local.crm.shared.directory.distributionarea;

import java.security.BasicPermission;

/**
 * Reading the customer base of distribution areas.
 */
public class ReadLcmCustomerBasePermission extends BasicPermission {
  private static final long serialVersionUID = 1L;

  public ReadLcmCustomerBasePermission() {
    // The name is fixed, so any two instances are equal as BasicPermissions.
    super("ReadLcmCustomerBasePermission");
  }
}
