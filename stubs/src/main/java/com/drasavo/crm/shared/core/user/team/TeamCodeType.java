// Stand-in for the host platform's TeamCodeType: the teams users belong to (code type 109730, the type of the team uid columns); its codes are the teams configured in the database.
package com.drasavo.crm.shared.core.user.team;

import com.drasavo.crm.shared.core.configuration.code.AbstractCoreCodeType;

public class TeamCodeType extends AbstractCoreCodeType {
  private static final long serialVersionUID = 1L;
  public static final Long ID = 109730L;
}
