// Stand-in for the host platform's MergeCompanyFormData: which company (old) is merged into which (new).
package com.drasavo.crm.shared.core.company;

import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

public class MergeCompanyFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;

  public OldCompany getOldCompany() {
    return getFieldByClass(OldCompany.class);
  }

  public NewCompany getNewCompany() {
    return getFieldByClass(NewCompany.class);
  }

  public static class OldCompany extends AbstractValueFieldData<CompanyKey> {
    private static final long serialVersionUID = 1L;
  }

  public static class NewCompany extends AbstractValueFieldData<CompanyKey> {
    private static final long serialVersionUID = 1L;
  }
}
