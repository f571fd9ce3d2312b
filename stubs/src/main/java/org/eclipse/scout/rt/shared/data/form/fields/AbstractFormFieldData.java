// Stand-in for the framework's AbstractFormFieldData: the data of one form field inside a form data object.
package org.eclipse.scout.rt.shared.data.form.fields;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public abstract class AbstractFormFieldData implements Serializable {
  private static final long serialVersionUID = 1L;

  private boolean m_valueSet;

  /**
   * Validation rules of the field (rule name to value, e.g. "mandatory" to true, "maxLength" to 4000), as subclasses
   * declare them in {@link #initValidationRules(Map)}.
   */
  public Map<String, Object> getValidationRules() {
    Map<String, Object> rules = new HashMap<String, Object>();
    initValidationRules(rules);
    return rules;
  }

  protected void initValidationRules(Map<String, Object> ruleMap) {
  }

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
