// Stand-in for the host platform's IPersonServerDomain: the server side of the person domain.
package com.drasavo.crm.server.core.person;

import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.domain.IServerDomain;
import com.drasavo.crm.shared.core.person.IPersonDomain;

public interface IPersonServerDomain extends IServerDomain, IPersonDomain {

  /**
   * SQL expression "last name, first name" of the person (the comma only with a first name).
   */
  String formatPersonLastFirstNameColumn(CoreBinds binds, BsiPerson_aliased person);
}
