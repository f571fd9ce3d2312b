// Stand-in for the host platform's ProcessingInstructions: named options a caller passes to a service call.
package com.drasavo.crm.shared.core;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class ProcessingInstructions implements Serializable {
  private static final long serialVersionUID = 1L;
  private final Map<String, Object> m_values = new HashMap<String, Object>();

  public ProcessingInstructions set(String name, Object value) {
    m_values.put(name, value);
    return this;
  }

  public Object get(String name) {
    return m_values.get(name);
  }

  /**
   * The boolean option, or the default when it is not set.
   */
  public boolean getBoolean(String name, boolean defaultValue) {
    Object v = m_values.get(name);
    return v instanceof Boolean ? (Boolean) v : defaultValue;
  }
}
