// Stand-in for the host platform's IServerService: marker of services that run only on the server.
package com.drasavo.crm.server.core;

import org.eclipse.scout.service.IService;

public interface IServerService extends IService {
}
