// Stand-in for the host platform's PersonSearchFormData: the fields of the person search: person name, company name, zip code, city and keywords.
package com.drasavo.crm.shared.core.person;

import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

public class PersonSearchFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;

  public PersonName getPersonName() {
    return getFieldByClass(PersonName.class);
  }

  public CompanyName getCompanyName() {
    return getFieldByClass(CompanyName.class);
  }

  public ZipCode getZipCode() {
    return getFieldByClass(ZipCode.class);
  }

  public City getCity() {
    return getFieldByClass(City.class);
  }

  public Keywords getKeywords() {
    return getFieldByClass(Keywords.class);
  }

  public static class PersonName extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public static class CompanyName extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public static class ZipCode extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public static class City extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public static class Keywords extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }
}
