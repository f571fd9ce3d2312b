// Stand-in for the host platform's utility domain support.
package com.drasavo.crm.shared.core.common;

import com.drasavo.crm.shared.core.domain.AbstractDomainSupport;

public class UtilityDomainSupport extends AbstractDomainSupport implements IUtilityDomain {
  private static final long serialVersionUID = 1L;
}
