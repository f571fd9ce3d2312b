// Stand-in for the host platform's IAdvisorBaseService: server-side access to the advisors (users advising companies and persons).
package com.drasavo.crm.server.core.advisor;

import com.drasavo.crm.server.core.IServerService;

public interface IAdvisorBaseService extends IServerService {
}
