/*
 * A permission whose name is its class name; BasicPermission matches permissions by that name.
 */
package ch.local.crm.shared.contract;

import java.security.BasicPermission;

/**
 * Changing contracts.
 */
public class UpdateLcmContractPermission extends BasicPermission {
  private static final long serialVersionUID = 1L;

  public UpdateLcmContractPermission() {
    super("UpdateLcmContractPermission");
  }
}
