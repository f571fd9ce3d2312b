// Stand-in for the host platform's DocumentRtData: the values of the variables of a template for one bind data, by kind.
package com.drasavo.crm.shared.core.report.common;

import com.drasavo.crm.shared.core.report.PlaceholderValue;

import java.io.Serializable;
import java.util.Map;

public class DocumentRtData implements Serializable {
  private static final long serialVersionUID = 1L;

  private final Map<String, PlaceholderValue> m_contributedVariables;
  private final Map<String, PlaceholderValue> m_customVariables;

  public DocumentRtData(Map<String, PlaceholderValue> contributedVariables, Map<String, PlaceholderValue> customVariables) {
    m_contributedVariables = contributedVariables;
    m_customVariables = customVariables;
  }

  public Map<String, PlaceholderValue> getContributedVariables() {
    return m_contributedVariables;
  }

  public Map<String, PlaceholderValue> getCustomVariables() {
    return m_customVariables;
  }
}
