// Stand-in for the host platform's ReviewStatusFormData: a recipient of a marketing action (person, company, address) with its review state.
package com.drasavo.crm.shared.core.marketing.action.reviewstatus;

import com.drasavo.crm.shared.core.address.AddressKey;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.person.PersonKey;

import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

public class ReviewStatusFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;

  public Person getPerson() {
    return getFieldByClass(Person.class);
  }

  public Company getCompany() {
    return getFieldByClass(Company.class);
  }

  public Address getAddress() {
    return getFieldByClass(Address.class);
  }

  public Status getStatus() {
    return getFieldByClass(Status.class);
  }

  public static class Person extends AbstractValueFieldData<PersonKey> {
    private static final long serialVersionUID = 1L;
  }

  public static class Company extends AbstractValueFieldData<CompanyKey> {
    private static final long serialVersionUID = 1L;
  }

  public static class Address extends AbstractValueFieldData<AddressKey> {
    private static final long serialVersionUID = 1L;
  }

  public static class Status extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }
}
