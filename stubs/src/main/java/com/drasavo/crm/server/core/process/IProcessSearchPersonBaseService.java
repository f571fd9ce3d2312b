// Stand-in for the host platform's IProcessSearchPersonBaseService: finding the person of a case in the process wizard.
package com.drasavo.crm.server.core.process;

import com.drasavo.crm.server.core.IServerService;

public interface IProcessSearchPersonBaseService extends IServerService {
}
