// Stand-in for the framework's PingService: answers a ping with its own text.
package org.eclipse.scout.rt.server.services.common.ping;

import org.eclipse.scout.rt.shared.services.common.ping.IPingService;
import org.eclipse.scout.service.AbstractService;

public class PingService extends AbstractService implements IPingService {

  @Override
  public String ping(String s) {
    return s;
  }
}
