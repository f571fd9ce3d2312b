// Stand-in for the host platform's IProcessDuplicator: copies a process definition to a new process (id, version, name).
package com.drasavo.crm.shared.core.process;

import com.drasavo.crm.shared.core.configuration.code.Uid;

import org.eclipse.scout.commons.exception.ProcessingException;

public interface IProcessDuplicator {

  /**
   * Makes the copy and answers the uid of the new process.
   */
  Uid duplicate() throws ProcessingException;
}
