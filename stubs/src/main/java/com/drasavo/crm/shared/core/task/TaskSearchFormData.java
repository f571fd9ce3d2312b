// Stand-in for the host platform's TaskSearchFormData: the search form of the tasks (keyword search).
package com.drasavo.crm.shared.core.task;

import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

public class TaskSearchFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;

  public Keywords getKeywords() {
    return getFieldByClass(Keywords.class);
  }

  public static class Keywords extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }
}
