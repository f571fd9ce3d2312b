// Stand-in for the host platform's CtiServerDomain: the CTI server domain; the platform's CTI part has no entities of its own here.
package com.drasavo.crm.server.core.cti;

import com.drasavo.crm.server.core.domain.AbstractServerDomain;
import com.drasavo.crm.shared.core.cti.ICtiDomain;

public class CtiServerDomain extends AbstractServerDomain implements ICtiServerDomain {

  protected CtiServerDomain(ICtiDomain domainSupport) {
    super(domainSupport);
  }

  @Override
  public ICtiDomain getDomainSupport() {
    return (ICtiDomain) super.getDomainSupport();
  }
}
