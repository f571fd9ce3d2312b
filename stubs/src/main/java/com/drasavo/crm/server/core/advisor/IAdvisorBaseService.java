// Stand-in for the host platform's IAdvisorBaseService: server-side access to the advisors (users advising companies and persons).
package com.drasavo.crm.server.core.advisor;

import com.drasavo.crm.server.core.IServerService;
import com.drasavo.crm.shared.core.advisor.AbstractAdvisorTableData;
import com.drasavo.crm.shared.core.legalentity.ILegalEntityKey;

import org.eclipse.scout.commons.exception.ProcessingException;

public interface IAdvisorBaseService extends IServerService {

  /**
   * Fills the table with the advisors of the company or person (one unchanged row each).
   */
  void loadAdvisorTable(ILegalEntityKey entityKey, AbstractAdvisorTableData table) throws ProcessingException;

  /**
   * Stores the changed rows of the table (inserted, updated, deleted) as advisors of the company or person.
   */
  void storeAdvisorTable(ILegalEntityKey entityKey, AbstractAdvisorTableData table) throws ProcessingException;
}
