// Stand-in for the framework's AbstractValueFieldData: form field data holding one value of type T.
package org.eclipse.scout.rt.shared.data.form.fields;

import org.eclipse.scout.commons.holders.IHolder;
import org.eclipse.scout.commons.TypeCastUtility;

public abstract class AbstractValueFieldData<T> extends AbstractFormFieldData implements IHolder<T> {
  private static final long serialVersionUID = 1L;

  private T m_value;

  @Override
  public T getValue() {
    return m_value;
  }

  @Override
  public void setValue(T value) {
    m_value = value;
    setValueSet(true);
  }

  @Override
  @SuppressWarnings("unchecked")
  public Class<T> getHolderType() {
    Class<?> c = TypeCastUtility.getGenericsParameterClass(getClass(), AbstractValueFieldData.class);
    return (Class<T>) (c != null ? c : Object.class);
  }

  @Override
  public String toString() {
    return getFieldId() + "[" + m_value + "]";
  }
}
