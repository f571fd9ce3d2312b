// Stand-in for the host platform's EmployeeProcessService: creates the employee (BsiEmployee) of a person from the employee form data.
package com.drasavo.crm.server.core.employee;

import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.employee.EmployeeFormData;
import com.drasavo.crm.shared.core.employee.EmployeeKey;
import com.drasavo.crm.shared.core.employee.IEmployeeProcessService;

import java.util.Date;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.AbstractService;

public class EmployeeProcessService extends AbstractService implements IEmployeeProcessService {

  /**
   * The employee is active and employed from now on.
   */
  @Override
  public AbstractFormData create(AbstractFormData abstractFormData) throws ProcessingException {
    EmployeeFormData formData = (EmployeeFormData) abstractFormData;
    if (formData.getPerson().getValue() == null) {
      throw new ProcessingException("employee without person");
    }
    BsiEmployee employee = ServerDomainRegistry.newJPAEntity(BsiEmployee.class);
    employee.setKey(EmployeeKey.create(formData.getPerson().getValue().unwrap()));
    employee.setActive(true);
    employee.setEvtStart(new Date());
    employee.setOfficeKey(formData.getOffice().getValue());
    employee.setDepartmentUid(formData.getDepartment().getValue());
    JPA.persist(employee);
    return formData;
  }
}
