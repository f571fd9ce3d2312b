// Stand-in for the host platform's AbstractProcessStepParameter: a typed value a process step takes (input) or gives (output), with its index in the step, label and connection criteria (the key descriptor a source must match).
package com.drasavo.crm.shared.core.process;

import java.io.Serializable;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class AbstractProcessStepParameter<T extends Serializable> implements Serializable {
  private static final long serialVersionUID = 1L;

  private T m_value;

  /**
   * The position of the parameter among the inputs (or outputs) of its step.
   */
  public abstract int getIndex();

  protected String getConfiguredLabel() {
    return null;
  }

  protected Object getConfiguredConnectionCriteria() {
    return null;
  }

  public String getLabel() {
    return getConfiguredLabel();
  }

  /**
   * What a source must offer to be bound to this parameter (e.g. a key descriptor), null if anything.
   */
  public Object getConnectionCriteria() {
    return getConfiguredConnectionCriteria();
  }

  public T getValue() {
    return m_value;
  }

  public void setValue(T value) {
    m_value = value;
  }

  /**
   * The value type: the type argument the parameter class gives (Serializable if none is given).
   */
  public Class<?> getValueType() {
    for (Class<?> c = getClass(); c != AbstractProcessStepParameter.class; c = c.getSuperclass()) {
      Type t = c.getGenericSuperclass();
      if (t instanceof ParameterizedType && ((ParameterizedType) t).getActualTypeArguments()[0] instanceof Class) {
        return (Class<?>) ((ParameterizedType) t).getActualTypeArguments()[0];
      }
    }
    return Serializable.class;
  }
}
