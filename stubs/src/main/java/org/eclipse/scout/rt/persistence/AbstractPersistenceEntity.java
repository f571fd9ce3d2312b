// Stand-in for the framework's entity base: the property values of an entity bean, kept by property name.
package org.eclipse.scout.rt.persistence;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public abstract class AbstractPersistenceEntity implements Serializable {
  private static final long serialVersionUID = 1L;

  private final Map<String, Object> m_properties = new HashMap<String, Object>();

  @SuppressWarnings("unchecked")
  protected <T> T getPropertyImpl(String name) {
    return (T) m_properties.get(name);
  }

  protected void setPropertyImpl(String name, Object value) {
    m_properties.put(name, value);
  }

  @Override
  public String toString() {
    return getClass().getSimpleName() + m_properties;
  }
}
