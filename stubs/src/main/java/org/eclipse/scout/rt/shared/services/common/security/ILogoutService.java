// Stand-in for the framework's ILogoutService: the client's logout, called through the service tunnel.
package org.eclipse.scout.rt.shared.services.common.security;

import org.eclipse.scout.service.IService;

public interface ILogoutService extends IService {

  void logout();
}
