// Stand-in for the framework's NVPair: a named bind value (value or holder) for SQL statements.
package org.eclipse.scout.commons.holders;

import java.io.Serializable;

public class NVPair implements Serializable {
  private static final long serialVersionUID = 1L;

  private final String m_name;
  private final Object m_value;

  public NVPair(String name, Object value) {
    m_name = name;
    m_value = value;
  }

  public String getName() {
    return m_name;
  }

  public Object getValue() {
    return m_value;
  }

  @Override
  public String toString() {
    return m_name + "=" + m_value;
  }
}
