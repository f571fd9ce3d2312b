// Stand-in for the host platform's IEmployeeBaseService: data of employees (persons who are users), here their internal phone.
package com.drasavo.crm.server.core.employee;

import com.drasavo.crm.server.core.IServerService;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.person.PersonKey;

import org.eclipse.scout.commons.exception.ProcessingException;

public interface IEmployeeBaseService extends IServerService {

  /**
   * Stores the internal phone number of the employee as its internal phone address; an empty
   * number deletes that address.
   */
  void storeInternalPhoneAddress(PersonKey personKey, String phoneNo) throws ProcessingException;

  void storeInternalPhoneAddress(PersonKey personKey, CompanyKey companyKey, String phoneNo) throws ProcessingException;
}
