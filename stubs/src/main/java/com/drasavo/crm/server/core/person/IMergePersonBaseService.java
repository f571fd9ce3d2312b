// Stand-in for the host platform's IMergePersonBaseService: merges one person into another.
package com.drasavo.crm.server.core.person;

import com.drasavo.crm.server.core.IServerService;
import com.drasavo.crm.shared.core.person.MergePersonFormData;

import org.eclipse.scout.commons.exception.ProcessingException;

public interface IMergePersonBaseService extends IServerService {

  /**
   * Moves what belongs to the old person over to the new one and deletes the old person.
   */
  void store(MergePersonFormData formData) throws ProcessingException;
}
