// Stand-in for the host platform's ImportDataSearchFormData: the search of the lines of one CSV import (names start with the given texts).
package com.drasavo.crm.shared.core.csvimport;

import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

public class ImportDataSearchFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;

  public LastName getLastName() {
    return getFieldByClass(LastName.class);
  }

  public FirstName getFirstName() {
    return getFieldByClass(FirstName.class);
  }

  public CompanyShortName getCompanyShortName() {
    return getFieldByClass(CompanyShortName.class);
  }

  public CompanyName getCompanyName() {
    return getFieldByClass(CompanyName.class);
  }

  public static class LastName extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public static class FirstName extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public static class CompanyShortName extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public static class CompanyName extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }
}
