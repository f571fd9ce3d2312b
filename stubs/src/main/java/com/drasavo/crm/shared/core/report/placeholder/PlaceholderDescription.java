// Stand-in for the host platform's PlaceholderDescription: a placeholder of a template (its name, kind and parameters); equal when name and kind are.
package com.drasavo.crm.shared.core.report.placeholder;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import com.drasavo.crm.shared.core.report.ReportingPlaceholderType;

public class PlaceholderDescription implements Serializable {
  private static final long serialVersionUID = 1L;

  private final String m_name;
  private final ReportingPlaceholderType m_type;
  private final Map<String, Object> m_parameters;

  public PlaceholderDescription(String name, ReportingPlaceholderType type) {
    this(name, type, new HashMap<String, Object>());
  }

  /**
   * A placeholder with parameters (#{Name;key=value}); they do not take part in equals.
   */
  public PlaceholderDescription(String name, ReportingPlaceholderType type, Map<String, Object> parameters) {
    m_name = name;
    m_type = type;
    m_parameters = parameters;
  }

  public Map<String, Object> getParameters() {
    return m_parameters;
  }

  public String getName() {
    return m_name;
  }

  public ReportingPlaceholderType getType() {
    return m_type;
  }

  @Override
  public boolean equals(Object obj) {
    if (!(obj instanceof PlaceholderDescription)) {
      return false;
    }
    PlaceholderDescription o = (PlaceholderDescription) obj;
    return Objects.equals(m_name, o.m_name) && m_type == o.m_type;
  }

  @Override
  public int hashCode() {
    return Objects.hash(m_name, m_type);
  }

  @Override
  public String toString() {
    return m_type + ":" + m_name;
  }
}
