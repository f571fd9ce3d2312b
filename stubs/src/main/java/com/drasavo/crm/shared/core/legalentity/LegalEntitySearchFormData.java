// Stand-in for the host platform's LegalEntitySearchFormData: the search form of customers (companies and persons); here its keywords field.
package com.drasavo.crm.shared.core.legalentity;

import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

public class LegalEntitySearchFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;

  public Keywords getKeywords() {
    return getFieldByClass(Keywords.class);
  }

  public static class Keywords extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }
}
