// Stand-in for the host platform's CompanySearchFormData: the fields of the company search: own companies only, company name, zip code, city and keywords.
package com.drasavo.crm.shared.core.company;

import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

public class CompanySearchFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;

  public Own getOwn() {
    return getFieldByClass(Own.class);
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

  public static class Own extends AbstractValueFieldData<Boolean> {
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
