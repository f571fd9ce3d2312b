// Stand-in for the framework's ICtiProviderService: the connection of the user's phone (agent) to the CTI provider.
package org.eclipse.scout.rt.cti.shared.provider;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

public interface ICtiProviderService extends IService {

  /**
   * Signs the user's agent on at the CTI provider with the phone the agent answers calls on (the
   * client's CTI sign-on).
   */
  void register(String agentId, String phoneNo) throws ProcessingException;

  /**
   * Signs the user's agent off at the CTI provider (a VetoException if the agent is not signed on).
   */
  void unregister() throws ProcessingException;
}
