// Stand-in for the host platform's item summary server domain.
package com.drasavo.crm.server.core.itemsummary;

import com.drasavo.crm.server.core.domain.IServerDomain;
import com.drasavo.crm.shared.core.itemsummary.IItemSummaryDomain;

public interface IItemSummaryServerDomain extends IItemSummaryDomain, IServerDomain {
}
