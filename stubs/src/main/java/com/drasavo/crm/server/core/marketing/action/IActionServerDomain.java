// Stand-in for the host platform's IActionServerDomain: the server side of the marketing action domain.
package com.drasavo.crm.server.core.marketing.action;

import com.drasavo.crm.server.core.domain.IServerDomain;
import com.drasavo.crm.shared.core.marketing.action.IActionDomain;

public interface IActionServerDomain extends IServerDomain, IActionDomain {
}
