// Stand-in for the host platform's item summary domain: summaries (short overviews) of items shown to the user.
package com.drasavo.crm.shared.core.itemsummary;

import com.drasavo.crm.shared.core.domain.IDomain;

public interface IItemSummaryDomain extends IDomain {
}
