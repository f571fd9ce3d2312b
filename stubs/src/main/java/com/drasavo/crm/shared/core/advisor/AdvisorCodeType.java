// Stand-in for the host platform's AdvisorCodeType: the kinds of advisors (codes that are AdvisorCodes); this server declares none.
package com.drasavo.crm.shared.core.advisor;

import com.drasavo.crm.shared.core.configuration.code.AbstractCoreCodeType;
import com.drasavo.crm.shared.core.configuration.code.ICoreCode;

public class AdvisorCodeType extends AbstractCoreCodeType {
  private static final long serialVersionUID = 1L;
  public static final Long ID = 995400L;

  /**
   * The advisor code of the uid, null if the uid is no advisor code.
   */
  @Override
  public AdvisorCode getCode(Object id) {
    ICoreCode code = super.getCode(id);
    return code instanceof AdvisorCode ? (AdvisorCode) code : null;
  }
}
