// Stand-in for the host platform's ICompanyServerDomain: the server side of the company domain.
package com.drasavo.crm.server.core.company;

import com.drasavo.crm.server.core.domain.IServerDomain;
import com.drasavo.crm.shared.core.company.ICompanyDomain;

public interface ICompanyServerDomain extends IServerDomain, ICompanyDomain {
}
