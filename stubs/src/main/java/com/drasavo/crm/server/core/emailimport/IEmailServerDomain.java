// Stand-in for the host platform's IEmailServerDomain: the server side of the e-mail domain.
package com.drasavo.crm.server.core.emailimport;

import com.drasavo.crm.server.core.domain.IServerDomain;
import com.drasavo.crm.shared.core.emailimport.IEmailDomain;

public interface IEmailServerDomain extends IServerDomain, IEmailDomain {
}
