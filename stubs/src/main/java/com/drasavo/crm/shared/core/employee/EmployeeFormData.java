// Stand-in for the host platform's EmployeeFormData: the data of the employee form (the person employed, its office and department).
package com.drasavo.crm.shared.core.employee;

import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.person.PersonKey;

import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

public class EmployeeFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;

  public Person getPerson() {
    return getFieldByClass(Person.class);
  }

  public Office getOffice() {
    return getFieldByClass(Office.class);
  }

  public Department getDepartment() {
    return getFieldByClass(Department.class);
  }

  public static class Person extends AbstractValueFieldData<PersonKey> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * The company (office) the employee works at.
   */
  public static class Office extends AbstractValueFieldData<CompanyKey> {
    private static final long serialVersionUID = 1L;
  }

  public static class Department extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }
}
