// Stand-in for the framework's AbstractPropertyData: a form property (non-field value) inside a form data object.
package org.eclipse.scout.rt.shared.data.form.properties;

import java.io.Serializable;

import org.eclipse.scout.commons.holders.IHolder;
import org.eclipse.scout.commons.TypeCastUtility;

public abstract class AbstractPropertyData<T> implements IHolder<T>, Serializable {
  private static final long serialVersionUID = 1L;

  private T m_value;
  private boolean m_valueSet;

  @Override
  public T getValue() {
    return m_value;
  }

  @Override
  public void setValue(T value) {
    m_value = value;
    m_valueSet = true;
  }

  public boolean isValueSet() {
    return m_valueSet;
  }

  @Override
  @SuppressWarnings("unchecked")
  public Class<T> getHolderType() {
    Class<?> c = TypeCastUtility.getGenericsParameterClass(getClass(), AbstractPropertyData.class);
    return (Class<T>) (c != null ? c : Object.class);
  }
}
