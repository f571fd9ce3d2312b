// Stand-in for the host platform's item summary domain support.
package com.drasavo.crm.shared.core.itemsummary;

import com.drasavo.crm.shared.core.domain.AbstractDomainSupport;

public class ItemSummaryDomainSupport extends AbstractDomainSupport implements IItemSummaryDomain {
  private static final long serialVersionUID = 1L;
}
