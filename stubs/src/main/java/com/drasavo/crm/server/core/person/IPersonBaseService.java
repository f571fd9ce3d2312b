// Stand-in for the host platform's IPersonBaseService: server-side access to the persons.
package com.drasavo.crm.server.core.person;

import com.drasavo.crm.server.core.IServerService;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.person.PersonKey;

import org.eclipse.scout.commons.exception.ProcessingException;

public interface IPersonBaseService extends IServerService {

  /**
   * The company the person works for (a company person role that counts for the display name),
   * null if none.
   */
  CompanyKey getDefaultCompanyKey(PersonKey personKey) throws ProcessingException;
}
