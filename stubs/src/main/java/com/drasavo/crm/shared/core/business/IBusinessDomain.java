// Stand-in for the host platform's IBusinessDomain: domain of businesses (sales opportunities).
package com.drasavo.crm.shared.core.business;

import com.drasavo.crm.shared.core.domain.IDomain;

public interface IBusinessDomain extends IDomain {
}
