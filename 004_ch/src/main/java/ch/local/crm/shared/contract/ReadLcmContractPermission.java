/*
 * A permission whose name is its class name; BasicPermission matches permissions by that name.
 */
package ch.local.crm.shared.contract;

import java.security.BasicPermission;

/**
 * Reading contracts.
 */
public class ReadLcmContractPermission extends BasicPermission {
  private static final long serialVersionUID = 1L;

  public ReadLcmContractPermission() {
    super("ReadLcmContractPermission");
  }
}
