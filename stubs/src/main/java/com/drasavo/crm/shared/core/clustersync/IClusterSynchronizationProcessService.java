// Stand-in for the host platform's IClusterSynchronizationProcessService: the identity of this server node among the nodes of a cluster.
package com.drasavo.crm.shared.core.clustersync;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

public interface IClusterSynchronizationProcessService extends IService {

  /**
   * The id of this server node, the same for the whole life of the server.
   */
  String getClusterNodeId();

  /**
   * Starts the exchange of changes with the other nodes.
   */
  void initClusterSynchronization() throws ProcessingException;
}
