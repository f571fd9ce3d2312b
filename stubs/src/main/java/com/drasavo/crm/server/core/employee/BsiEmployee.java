// Stand-in for the host platform's BsiEmployee entity: a person who works for the own organisation (same number as the person and the user), with the period of employment, its office (a company) and department.
package com.drasavo.crm.server.core.employee;

import java.util.Date;

import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.employee.EmployeeKey;

import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;

@Table(name = "BSI_EMPLOYEE")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@Entity
public class BsiEmployee extends AbstractPersistenceEntityWithSingleKey<EmployeeKey> {
  private static final long serialVersionUID = 1L;

  @Override
  @Id
  @Column(name = "EMPLOYEE_NR", nullable = false)
  public EmployeeKey getKey() {
    return (EmployeeKey) getPropertyImpl("key");
  }

  @Override
  public void setKey(EmployeeKey key) {
    setPropertyImpl("key", key);
  }

  @Column(name = "EVT_START")
  @Temporal(TemporalType.TIMESTAMP)
  public Date getEvtStart() {
    return (Date) getPropertyImpl("evtStart");
  }

  public void setEvtStart(Date evtStart) {
    setPropertyImpl("evtStart", evtStart);
  }

  @Column(name = "EVT_END")
  @Temporal(TemporalType.TIMESTAMP)
  public Date getEvtEnd() {
    return (Date) getPropertyImpl("evtEnd");
  }

  public void setEvtEnd(Date evtEnd) {
    setPropertyImpl("evtEnd", evtEnd);
  }

  @Column(name = "IS_ACTIVE")
  public boolean isActive() {
    Boolean value = (Boolean) getPropertyImpl("active");
    return value != null && value;
  }

  public void setActive(boolean active) {
    setPropertyImpl("active", active);
  }

  @Column(name = "OFFICE_COMPANY_NR")
  public CompanyKey getOfficeKey() {
    return (CompanyKey) getPropertyImpl("officeKey");
  }

  public void setOfficeKey(CompanyKey officeKey) {
    setPropertyImpl("officeKey", officeKey);
  }

  @Column(name = "DEPARTMENT_UID")
  public Uid getDepartmentUid() {
    return (Uid) getPropertyImpl("departmentUid");
  }

  public void setDepartmentUid(Uid departmentUid) {
    setPropertyImpl("departmentUid", departmentUid);
  }
}
