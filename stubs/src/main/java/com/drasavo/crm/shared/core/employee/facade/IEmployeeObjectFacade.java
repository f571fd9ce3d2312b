// Stand-in for the host platform's IEmployeeObjectFacade: the employee form data seen as an employee object (each setX sets the form's field X).
package com.drasavo.crm.shared.core.employee.facade;

import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.person.PersonKey;

public interface IEmployeeObjectFacade {

  void setPerson(PersonKey personKey);

  void setOffice(CompanyKey officeKey);

  void setDepartment(Uid departmentUid);
}
