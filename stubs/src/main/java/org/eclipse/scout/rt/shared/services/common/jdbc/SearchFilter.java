// Stand-in for the framework's SearchFilter: what a search form hands to a table page service (its form data).
package org.eclipse.scout.rt.shared.services.common.jdbc;

import java.io.Serializable;

import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public class SearchFilter implements Serializable {
  private static final long serialVersionUID = 1L;

  private AbstractFormData m_formData;

  public AbstractFormData getFormData() {
    return m_formData;
  }

  public void setFormData(AbstractFormData formData) {
    m_formData = formData;
  }
}
