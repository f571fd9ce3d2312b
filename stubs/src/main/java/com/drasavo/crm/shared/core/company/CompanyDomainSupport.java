// Stand-in for the host platform's CompanyDomainSupport: the default shared support of the company domain.
package com.drasavo.crm.shared.core.company;

public class CompanyDomainSupport implements ICompanyDomain {

  @Override
  public String getCompanyNameSingleLined(String... nameLines) {
    return join(nameLines, " ");
  }

  @Override
  public String getCompanyNameSingleLined(CompanyFormData.Name name) {
    return name == null ? null : getCompanyNameSingleLined(name.getName1().getValue(), name.getName2().getValue(), name.getName3().getValue());
  }

  @Override
  public CompanyFormData createCompanyFormData() {
    return new CompanyFormData();
  }

  @Override
  public String getCompanyNameMultiLined(String[] nameLines) {
    return join(nameLines, "\n");
  }

  /**
   * The non-empty trimmed parts joined with the separator, null if there are none.
   */
  protected static String join(String[] parts, String separator) {
    StringBuilder b = new StringBuilder();
    if (parts != null) {
      for (String p : parts) {
        if (p != null && !p.trim().isEmpty()) {
          if (b.length() > 0) {
            b.append(separator);
          }
          b.append(p.trim());
        }
      }
    }
    return b.length() > 0 ? b.toString() : null;
  }
}
