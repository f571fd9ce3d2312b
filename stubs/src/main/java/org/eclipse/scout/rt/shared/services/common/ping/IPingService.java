// Stand-in for the framework's IPingService: answers a ping to show the backend is reachable.
package org.eclipse.scout.rt.shared.services.common.ping;

import org.eclipse.scout.service.IService;

public interface IPingService extends IService {

  String ping(String s);
}
