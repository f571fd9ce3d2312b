// Stand-in for the host platform's IAssignCaseBaseService: assigning cases to users and teams.
package com.drasavo.crm.server.core.process.pcase;

import com.drasavo.crm.server.core.IServerService;

public interface IAssignCaseBaseService extends IServerService {
}
