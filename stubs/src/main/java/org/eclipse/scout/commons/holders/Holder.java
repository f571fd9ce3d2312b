// Stand-in for the framework's Holder: plain IHolder implementation that knows the type of its value.
package org.eclipse.scout.commons.holders;

import java.io.Serializable;

public class Holder<T> implements IHolder<T>, Serializable {
  private static final long serialVersionUID = 1L;

  private final Class<T> m_clazz;
  private volatile T m_value;

  public Holder(Class<T> clazz) {
    this(clazz, null);
  }

  public Holder(Class<T> clazz, T value) {
    m_clazz = clazz;
    m_value = value;
  }

  @Override
  public T getValue() {
    return m_value;
  }

  @Override
  public void setValue(T value) {
    m_value = value;
  }

  @Override
  public Class<T> getHolderType() {
    return m_clazz;
  }

  @Override
  public String toString() {
    return "Holder[" + m_value + "]";
  }
}
