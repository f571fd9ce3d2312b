// Stand-in for the host platform's IMergeCompanyBaseService: merges one company into another.
package com.drasavo.crm.server.core.company;

import com.drasavo.crm.server.core.IServerService;
import com.drasavo.crm.shared.core.company.MergeCompanyFormData;

import org.eclipse.scout.commons.exception.ProcessingException;

public interface IMergeCompanyBaseService extends IServerService {

  /**
   * Moves what belongs to the old company over to the new one and deletes the old company.
   */
  void store(MergeCompanyFormData formData) throws ProcessingException;
}
