// Stand-in for the framework's AbstractCodeType: a code type whose codes are created from its inner ICode classes (or execCreateCodes).
package org.eclipse.scout.rt.shared.services.common.code;

import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public abstract class AbstractCodeType<T> implements ICodeType<T> {
  private static final long serialVersionUID = 1L;

  private final Map<T, ICode<T>> m_codes = new LinkedHashMap<T, ICode<T>>();

  public AbstractCodeType() {
    for (ICode<T> c : execCreateCodes()) {
      if (c instanceof AbstractCode) {
        ((AbstractCode<T>) c).setCodeTypeInternal(this);
      }
      m_codes.put(c.getId(), c);
    }
  }

  protected String getConfiguredText() {
    return null;
  }

  /**
   * Creates one instance of each concrete inner ICode class (of this class and its super classes).
   */
  @SuppressWarnings("unchecked")
  protected List<ICode<T>> execCreateCodes() {
    List<ICode<T>> list = new ArrayList<ICode<T>>();
    for (Class<?> c = getClass(); c != null && c != AbstractCodeType.class; c = c.getSuperclass()) {
      for (Class<?> inner : c.getDeclaredClasses()) {
        if (ICode.class.isAssignableFrom(inner) && !Modifier.isAbstract(inner.getModifiers()) && Modifier.isStatic(inner.getModifiers())) {
          try {
            java.lang.reflect.Constructor<?> ctor = inner.getDeclaredConstructor();
            ctor.setAccessible(true);
            list.add((ICode<T>) ctor.newInstance());
          }
          catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot create code " + inner.getName(), e);
          }
        }
      }
    }
    return list;
  }

  @Override
  public String getText() {
    return getConfiguredText();
  }

  @Override
  public ICode<T> getCode(T id) {
    return id == null ? null : m_codes.get(id);
  }

  @Override
  @SuppressWarnings("unchecked")
  public ICode<T>[] getCodes() {
    List<ICode<T>> active = new ArrayList<ICode<T>>();
    for (ICode<T> c : m_codes.values()) {
      if (c.isActive()) {
        active.add(c);
      }
    }
    return active.toArray(new ICode[active.size()]);
  }

  @Override
  public String toString() {
    return getClass().getSimpleName() + "[id=" + getId() + ", codes=" + m_codes.size() + "]";
  }
}
