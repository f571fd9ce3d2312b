// Stand-in for the host platform's CodeSearchFormData: the search form of code tables.
package com.drasavo.crm.shared.core.configuration.code;

import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

public class CodeSearchFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;

  public StateBox getStateBox() {
    return getFieldByClass(StateBox.class);
  }

  /**
   * Active codes only (true), inactive only (false), or all (null).
   */
  public static class StateBox extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }
}
