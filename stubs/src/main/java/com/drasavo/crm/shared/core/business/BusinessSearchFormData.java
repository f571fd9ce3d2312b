// Stand-in for the host platform's BusinessSearchFormData: the search form of businesses (its keywords field).
package com.drasavo.crm.shared.core.business;

import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

public class BusinessSearchFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;

  public Keywords getKeywords() {
    return getFieldByClass(Keywords.class);
  }

  /**
   * Words the text of the business contains.
   */
  public static class Keywords extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }
}
