// Stand-in for the host platform's ProcessFrameServerDomain: the processframe server domain.
package com.drasavo.crm.server.core.processframe;

import com.drasavo.crm.server.core.domain.AbstractServerDomain;
import com.drasavo.crm.shared.core.processframe.IProcessFrameDomain;
import com.drasavo.crm.shared.core.processframe.ProcessFrameDomainSupport;

public class ProcessFrameServerDomain extends AbstractServerDomain implements IProcessFrameServerDomain {

  public ProcessFrameServerDomain() {
    this(new ProcessFrameDomainSupport());
  }

  protected ProcessFrameServerDomain(IProcessFrameDomain domainSupport) {
    super(domainSupport);
  }

  @Override
  public IProcessFrameDomain getDomainSupport() {
    return (IProcessFrameDomain) super.getDomainSupport();
  }
}
