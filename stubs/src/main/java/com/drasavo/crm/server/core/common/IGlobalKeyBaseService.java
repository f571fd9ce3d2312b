// Stand-in for the host platform's IGlobalKeyBaseService: makes the global key of a new person or company (unique across systems).
package com.drasavo.crm.server.core.common;

import org.eclipse.scout.service.IService;

public interface IGlobalKeyBaseService extends IService {

  String createGlobalKey();
}
