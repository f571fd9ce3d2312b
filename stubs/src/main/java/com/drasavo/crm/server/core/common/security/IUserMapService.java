// Stand-in for the host platform's IUserMapService: the map of user ids to display names that the server hands out.
package com.drasavo.crm.server.core.common.security;

import java.util.Map;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

public interface IUserMapService extends IService {

  /**
   * Rebuilds the map from the users and publishes it, naming who caused the change on which node.
   */
  void publishUserMapInternal(String changedUserId, String changedClusterNodeId) throws ProcessingException;

  /**
   * The last published map (user id to display name).
   */
  Map<String, String> getUserMap();
}
