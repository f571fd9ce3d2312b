// Stand-in for the host platform's parameter domain support.
package com.drasavo.crm.shared.core.configuration.parameter;

import com.drasavo.crm.shared.core.domain.AbstractDomainSupport;

public class ParameterDomainSupport extends AbstractDomainSupport implements IParameterDomain {
  private static final long serialVersionUID = 1L;
}
