// Stand-in for the host platform's DocumentSearchFormData: the search form of the documents (keyword search).
package com.drasavo.crm.shared.core.document;

import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

public class DocumentSearchFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;

  public Keywords getKeywords() {
    return getFieldByClass(Keywords.class);
  }

  public static class Keywords extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }
}
