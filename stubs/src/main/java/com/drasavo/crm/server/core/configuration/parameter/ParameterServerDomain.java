// Stand-in for the host platform's parameter server domain: the configuration parameters (values kept by the parameter services).
package com.drasavo.crm.server.core.configuration.parameter;

import com.drasavo.crm.server.core.domain.AbstractServerDomain;
import com.drasavo.crm.shared.core.configuration.parameter.IParameterDomain;
import com.drasavo.crm.shared.core.configuration.parameter.ParameterDomainSupport;

public class ParameterServerDomain extends AbstractServerDomain implements IParameterServerDomain {

  public ParameterServerDomain() {
    this(new ParameterDomainSupport());
  }

  protected ParameterServerDomain(IParameterDomain domainSupport) {
    super(domainSupport);
  }
}
