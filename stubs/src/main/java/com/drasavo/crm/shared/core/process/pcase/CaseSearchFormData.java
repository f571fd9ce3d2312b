// Stand-in for the host platform's CaseSearchFormData: the search form of the cases (company and company name).
package com.drasavo.crm.shared.core.process.pcase;

import com.drasavo.crm.shared.core.company.CompanyKey;

import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

public class CaseSearchFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;

  public Company getCompany() {
    return getFieldByClass(Company.class);
  }

  public CompanyName getCompanyName() {
    return getFieldByClass(CompanyName.class);
  }

  public static class Company extends AbstractValueFieldData<CompanyKey> {
    private static final long serialVersionUID = 1L;
  }

  public static class CompanyName extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }
}
