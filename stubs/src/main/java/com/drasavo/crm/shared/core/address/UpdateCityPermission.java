// Stand-in for the host platform's UpdateCityPermission: changing cities.
package com.drasavo.crm.shared.core.address;

import java.security.BasicPermission;

public class UpdateCityPermission extends BasicPermission {
  private static final long serialVersionUID = 1L;

  public UpdateCityPermission() {
    super("UpdateCityPermission");
  }
}
