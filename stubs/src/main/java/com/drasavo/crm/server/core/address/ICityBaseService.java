// Stand-in for the host platform's ICityBaseService: the server-side service of cities (a project extends it with its own lookups).
package com.drasavo.crm.server.core.address;

import org.eclipse.scout.service.IService;

public interface ICityBaseService extends IService {
}
