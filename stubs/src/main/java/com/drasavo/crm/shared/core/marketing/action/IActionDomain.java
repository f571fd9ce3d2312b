// Stand-in for the host platform's IActionDomain: the shared side of the marketing action domain.
package com.drasavo.crm.shared.core.marketing.action;

import com.drasavo.crm.shared.core.domain.IDomain;

public interface IActionDomain extends IDomain {
}
