// Stand-in for the host platform's IProcessDefinitionBaseService: the process definitions (versions of a process share a primary process id; one version is active).
package com.drasavo.crm.server.core.process;

import com.drasavo.crm.server.core.IServerService;
import com.drasavo.crm.shared.core.configuration.code.Uid;

import org.eclipse.scout.commons.exception.ProcessingException;

public interface IProcessDefinitionBaseService extends IServerService {

  /**
   * @return the active version (process uid) of the process with the primary process id, null if none
   */
  Uid getActiveVersionByPrimaryProcessId(String primaryProcessId) throws ProcessingException;

  /**
   * @return the primary process id of the process version, null if unknown
   */
  String getPrimaryProcessId(Uid processUid) throws ProcessingException;
}
