// Stand-in for the host platform's JobSearchFormData: the search form of scheduled jobs (name).
package com.drasavo.crm.shared.core.common.monitoring;

import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

public class JobSearchFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;

  public Name getName() {
    return getFieldByClass(Name.class);
  }

  public static class Name extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }
}
