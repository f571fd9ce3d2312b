// Stand-in for the host platform's CreateActionPermission: may create marketing actions (and their reactions).
package com.drasavo.crm.shared.core.marketing.action;

import java.security.BasicPermission;

public class CreateActionPermission extends BasicPermission {
  private static final long serialVersionUID = 1L;

  public CreateActionPermission() {
    super(CreateActionPermission.class.getName());
  }
}
