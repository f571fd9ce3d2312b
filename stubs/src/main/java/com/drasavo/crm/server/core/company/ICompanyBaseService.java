// Stand-in for the host platform's ICompanyBaseService: server-side access to the companies.
package com.drasavo.crm.server.core.company;

import com.drasavo.crm.server.core.IServerService;

public interface ICompanyBaseService extends IServerService {
}
