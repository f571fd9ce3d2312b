// Stand-in for the host platform's AddressUsageCodeType: what an address is used for (code type 113497, the type of the USAGE_UID columns).
package com.drasavo.crm.shared.core.address;

import com.drasavo.crm.shared.core.configuration.code.AbstractCoreCodeType;

public class AddressUsageCodeType extends AbstractCoreCodeType {
  private static final long serialVersionUID = 1L;
  public static final Long ID = 113497L;
}
