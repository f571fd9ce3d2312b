// Stand-in for the host platform's business domain support.
package com.drasavo.crm.shared.core.business;

import com.drasavo.crm.shared.core.domain.AbstractDomainSupport;

public class BusinessDomainSupport extends AbstractDomainSupport implements IBusinessDomain {
  private static final long serialVersionUID = 1L;
}
