// Stand-in for the framework's AbstractFormFieldData: the data of one form field inside a form data object.
package org.eclipse.scout.rt.shared.data.form.fields;

import java.io.Serializable;

public abstract class AbstractFormFieldData implements Serializable {
  private static final long serialVersionUID = 1L;

  private boolean m_valueSet;

  public String getFieldId() {
    return getClass().getSimpleName();
  }

  public boolean isValueSet() {
    return m_valueSet;
  }

  public void setValueSet(boolean valueSet) {
    m_valueSet = valueSet;
  }
}
